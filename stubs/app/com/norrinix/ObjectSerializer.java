/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: the serializer interface.
 * Hands on to the served fastjson 1.2.83: every implementation is also a fastjson ObjectSerializer,
 * so it can be registered in a fastjson SerializeConfig, and is called with a view of fastjson's
 * JSONSerializer. The fastjson context in force before the call is restored after it.
 */
package com.norrinix;

import java.io.IOException;
import java.lang.reflect.Type;

public interface ObjectSerializer extends com.alibaba.fastjson.serializer.ObjectSerializer {
    void a(JSONSerializer serializer, Object object, Object fieldName, Type fieldType) throws IOException;

    @Override
    default void write(com.alibaba.fastjson.serializer.JSONSerializer serializer, Object object, Object fieldName,
                       Type fieldType, int features) throws IOException {
        com.alibaba.fastjson.serializer.SerialContext context = serializer.getContext();
        try {
            a(new JSONSerializer(serializer), object, fieldName, fieldType);
        } finally {
            serializer.setContext(context);
        }
    }
}
