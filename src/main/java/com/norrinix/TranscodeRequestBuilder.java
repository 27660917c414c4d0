package com.norrinix;

/**
 * Options whose static helpers create a new instance with a single option applied.
 *
 * @param <TranscodeType> The resource type the options apply to.
 */
public final class TranscodeRequestBuilder<TranscodeType>
        extends af<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {

    /**
     * Each static helper starts from a new instance, so calls never share option state through the
     * builder they create.
     */
    public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> withResourceId(
            int resourceId) {
        return new TranscodeRequestBuilder<TranscodeType>().a(resourceId);
    }

    public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> newInstance() {
        return new TranscodeRequestBuilder<TranscodeType>().a();
    }

    public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> withTransition(
            mo.a transition) {
        return new TranscodeRequestBuilder<TranscodeType>().a(transition);
    }

    public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> withListener(
            jo<? super TranscodeType> requestListener) {
        return new TranscodeRequestBuilder<TranscodeType>().a(requestListener);
    }
}
