package com.norrinix;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringCodec implements ObjectSerializer, ObjectDeserializer {
    public static StringCodec INSTANCE = new StringCodec();

    @Override // com.norrinix.ObjectSerializer
    public void a(JSONSerializer serializer, Object object, Object fieldName, Type type) throws IOException {
        String text = (String) object;
        SerializeWriter serializeWriter = serializer.b;
        // Null goes through the writer's i() rather than c(), so c() never receives null.
        if (text == null) {
            serializeWriter.i();
        } else {
            serializeWriter.c(text);
        }
    }

    @Override // com.norrinix.ObjectDeserializer
    public <T> T a(DefaultJSONParser parser, Type type, Object fieldName) {
        // type and fieldName are ignored, so every target type is read the same way.
        return (T) parser.I();
    }
}
