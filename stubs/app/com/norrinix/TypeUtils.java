/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: type conversion, handed on
 * to the served fastjson 1.2.83.
 */
package com.norrinix;

import com.alibaba.fastjson.parser.ParserConfig;

public class TypeUtils {
    /** cast */
    public static <T> T a(Object object, Class<T> clazz, ParserConfig config) {
        return com.alibaba.fastjson.util.TypeUtils.cast(object, clazz, config);
    }
}
