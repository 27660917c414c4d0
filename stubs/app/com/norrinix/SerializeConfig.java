/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: the serializer lookup of
 * a JSONSerializer. Renamed serializers are used as they are; fastjson's own are adapted.
 */
package com.norrinix;

public class SerializeConfig {
    private final JSONSerializer serializer;

    public SerializeConfig(JSONSerializer serializer) {
        this.serializer = serializer;
    }

    public ObjectSerializer a(Class<?> clazz) {
        com.alibaba.fastjson.serializer.ObjectSerializer writer = serializer.s.getObjectWriter(clazz);
        if (writer instanceof ObjectSerializer) {
            return (ObjectSerializer) writer;
        }
        return (view, object, fieldName, fieldType) -> {
            view.sync();
            writer.write(view.s, object, fieldName, fieldType, 0);
        };
    }
}
