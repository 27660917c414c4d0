/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: the deserializer interface.
 * Hands on to the served fastjson 1.2.83: every implementation is also a fastjson
 * ObjectDeserializer, called with a view of fastjson's DefaultJSONParser.
 */
package com.norrinix;

import java.lang.reflect.Type;

public interface ObjectDeserializer extends com.alibaba.fastjson.parser.deserializer.ObjectDeserializer {
    <T> T a(DefaultJSONParser parser, Type type, Object fieldName);

    @Override
    default <T> T deserialze(com.alibaba.fastjson.parser.DefaultJSONParser parser, Type type, Object fieldName) {
        return a(new DefaultJSONParser(parser), type, fieldName);
    }

    /** No token to match ahead: the lexer moves on as usual. */
    @Override
    default int getFastMatchToken() {
        return 0;
    }
}
