/*
 * Vendored Lottie-style pair of floats (such as a scale x and y) under the SDK's renamed classes.
 */
package com.norrinix;

public class FloatPair {
    private final float first;
    private final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }

    public float getFirst() {
        return first;
    }

    public float getSecond() {
        return second;
    }
}
