/*
 * Glide transition options for a loaded resource, offered through static factories that each start
 * from a fresh instance.
 */
package com.norrinix;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

/**
 * Options whose static helpers create a new instance with a single option applied.
 *
 * @param <TranscodeType> The resource type the options apply to.
 */
public final class TranscodeRequestBuilder<TranscodeType>
        extends TransitionOptions<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {

    public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> withResourceId(
            int resourceId) {
        // The int is an animation resource id that Glide applies to the view when the resource
        // arrives.
        return new TranscodeRequestBuilder<TranscodeType>().transition(resourceId);
    }

    public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> withNoTransition() {
        // Turns off any transition, so the resource appears at once.
        return new TranscodeRequestBuilder<TranscodeType>().dontTransition();
    }

    public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> withTransition(
            ViewPropertyTransition.Animator animator) {
        // The animator runs against the target view's properties when the resource is displayed.
        return new TranscodeRequestBuilder<TranscodeType>().transition(animator);
    }

    public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> withTransitionFactory(
            TransitionFactory<? super TranscodeType> transitionFactory) {
        // Uses the given factory to build the transition for each load.
        return new TranscodeRequestBuilder<TranscodeType>().transition(transitionFactory);
    }
}
