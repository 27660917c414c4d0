/*
 * Vendored Lottie-style JSON value parser interface under the SDK's renamed classes (Lottie reads
 * with its own JsonReader, not Android's, so it cannot be handed on): reads one value, scaled.
 */
package com.norrinix;

import android.util.JsonReader;

import java.io.IOException;

public interface Deserializer<T> {
    T parse(JsonReader reader, float scale) throws IOException;
}
