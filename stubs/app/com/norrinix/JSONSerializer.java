/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: a view of a fastjson
 * JSONSerializer with the renamed members: a (config), b (writer), l (written references),
 * m (current context). m is the context in force whenever the view hands on to fastjson.
 */
package com.norrinix;

import java.util.IdentityHashMap;

public class JSONSerializer {
    public final com.alibaba.fastjson.serializer.JSONSerializer s;
    public final SerializeConfig a;
    public final SerializeWriter b;
    /** Answers containsKey with fastjson's record of what was written and can be referred to. */
    public final IdentityHashMap<Object, SerialContext> l = new IdentityHashMap<Object, SerialContext>() {
        @Override
        public boolean containsKey(Object key) {
            return s.containsReference(key);
        }
    };
    public SerialContext m;

    public JSONSerializer(com.alibaba.fastjson.serializer.JSONSerializer serializer) {
        s = serializer;
        a = new SerializeConfig(this);
        b = new SerializeWriter(serializer.out);
        m = SerialContext.of(serializer.getContext());
    }

    /** setContext: enters the context of object under parent. */
    public void a(SerialContext parent, Object object, Object fieldName, int features) {
        s.setContext(parent == null ? null : parent.c, object, fieldName, features);
        m = SerialContext.of(s.getContext());
    }

    void sync() {
        s.setContext(m == null ? null : m.c);
    }

    /** incrementIndent */
    public void m() {
        s.incrementIndent();
    }

    /** println */
    public void n() {
        s.println();
    }

    /** write */
    public void a(Object object) {
        sync();
        s.write(object);
    }

    /** decrementIndent */
    public void b() {
        s.decrementIdent();
    }

    /** writeReference */
    public void b(Object object) {
        sync();
        s.writeReference(object);
    }

    /** writeWithFieldName */
    public void b(Object object, Object fieldName) {
        sync();
        s.writeWithFieldName(object, fieldName);
    }
}
