/*
 * Vendored Glide (com.github.bumptech.glide) under the SDK's renamed classes: TransitionOptions. Hands
 * on to the served glide 4.12.0: an af is Glide's TransitionOptions, usable in a RequestBuilder.
 */
package com.norrinix;

import com.bumptech.glide.TransitionOptions;

public abstract class af<C extends af<C, T>, T> extends TransitionOptions<C, T> {
    /** transition(animation resource id) */
    public final C a(int viewAnimationId) {
        return transition(viewAnimationId);
    }

    /** dontTransition */
    public final C a() {
        return dontTransition();
    }

    /** transition(animator) */
    public final C a(mo.a animator) {
        return transition(animator);
    }

    /** transition(factory) */
    public final C a(jo<? super T> transitionFactory) {
        return transition(transitionFactory);
    }
}
