/*
 * Reads a pair of floats from JSON, given either bare or inside an array, ignores any values after
 * the first two, and scales both from percent; for [50, 25, 9] with scale 2 it returns 1.0 and
 * 0.5.
 */
package com.norrinix;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class PointPairParser implements Deserializer<FloatPair> {
    public static final PointPairParser INSTANCE = new PointPairParser();

    @Override
    public FloatPair parse(JsonReader jsonReader, float scale) throws IOException {
        boolean isArray = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        float first = (float) jsonReader.nextDouble();
        float second = (float) jsonReader.nextDouble();
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (isArray) {
            jsonReader.endArray();
        }
        // Values are given in percent and are converted to fractions of the scale.
        return new FloatPair(first / 100.0f * scale, second / 100.0f * scale);
    }
}
