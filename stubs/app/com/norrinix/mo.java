/*
 * Vendored Glide (com.github.bumptech.glide) under the SDK's renamed classes: ViewPropertyTransition,
 * whose animator mo.a is the served glide 4.12.0's ViewPropertyTransition.Animator.
 */
package com.norrinix;

import com.bumptech.glide.request.transition.ViewPropertyTransition;

public interface mo {
    interface a extends ViewPropertyTransition.Animator {
    }
}
