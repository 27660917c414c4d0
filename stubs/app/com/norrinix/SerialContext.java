/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: a serialization context
 * (the path of the value being written), wrapping fastjson's.
 */
package com.norrinix;

public class SerialContext {
    public final com.alibaba.fastjson.serializer.SerialContext c;

    private SerialContext(com.alibaba.fastjson.serializer.SerialContext context) {
        c = context;
    }

    static SerialContext of(com.alibaba.fastjson.serializer.SerialContext context) {
        return context == null ? null : new SerialContext(context);
    }
}
