package com.norrinix;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringCodec implements ObjectSerializer, ObjectDeserializer {
    public static StringCodec INSTANCE = new StringCodec();

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type type, int features)
            throws IOException {
        String text = (String) object;
        SerializeWriter serializeWriter = serializer.out;
        // Null goes through the writer's writeNull() rather than writeString(), so writeString()
        // never receives null.
        if (text == null) {
            serializeWriter.writeNull();
        } else {
            serializeWriter.writeString(text);
        }
    }

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // type and fieldName are ignored, so every target type is read the same way.
        return com.alibaba.fastjson.serializer.StringCodec.deserialze(parser);
    }

    /** No token to match ahead: the lexer moves on as usual. */
    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
