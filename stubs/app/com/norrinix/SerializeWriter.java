/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: a view of a fastjson
 * SerializeWriter; c holds the writer's serializer feature bits.
 */
package com.norrinix;

import com.alibaba.fastjson.serializer.SerializerFeature;

public class SerializeWriter {
    public final com.alibaba.fastjson.serializer.SerializeWriter w;
    public final int c;

    public SerializeWriter(com.alibaba.fastjson.serializer.SerializeWriter writer) {
        w = writer;
        int features = 0;
        for (SerializerFeature feature : SerializerFeature.values()) {
            if (writer.isEnabled(feature.mask)) {
                features |= feature.mask;
            }
        }
        c = features;
    }

    public void write(String text) {
        w.write(text);
    }

    public void write(int c) {
        w.write(c);
    }

    public SerializeWriter append(CharSequence text) {
        w.append(text);
        return this;
    }

    /** writeNull */
    public void i() {
        w.writeNull();
    }

    /** writeString: the text as a quoted, escaped JSON string. */
    public void c(String text) {
        w.writeString(text);
    }
}
