/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: the serializer features
 * the SDK reads, which are the served fastjson 1.2.83's own.
 */
package com.norrinix.thirdparty.fastjson.serializer;

public final class SerializerFeature {
    public static final com.alibaba.fastjson.serializer.SerializerFeature WriteNullListAsEmpty =
            com.alibaba.fastjson.serializer.SerializerFeature.WriteNullListAsEmpty;
    public static final com.alibaba.fastjson.serializer.SerializerFeature PrettyFormat =
            com.alibaba.fastjson.serializer.SerializerFeature.PrettyFormat;
}
