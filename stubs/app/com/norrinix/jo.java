/*
 * Vendored Glide (com.github.bumptech.glide) under the SDK's renamed classes: TransitionFactory, which
 * is the served glide 4.12.0's.
 */
package com.norrinix;

import com.bumptech.glide.request.transition.TransitionFactory;

public interface jo<T> extends TransitionFactory<T> {
}
