/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: a view of a fastjson
 * DefaultJSONParser with the renamed members: e (lexer), b (parser config).
 */
package com.norrinix;

import com.alibaba.fastjson.parser.ParserConfig;

import java.lang.reflect.Type;
import java.util.Collection;

public class DefaultJSONParser {
    public final com.alibaba.fastjson.parser.DefaultJSONParser p;
    public final JSONLexer e;
    public final ParserConfig b;

    public DefaultJSONParser(com.alibaba.fastjson.parser.DefaultJSONParser parser) {
        p = parser;
        e = new JSONLexer(parser.lexer);
        b = parser.getConfig();
    }

    /** parse: the next value. */
    public Object G() {
        return p.parse();
    }

    /** The next value as a string: a string or number as written, anything else as its text. */
    public String I() {
        return com.alibaba.fastjson.serializer.StringCodec.deserialze(p);
    }

    /** parseArray: the next array's items, each read as type, into array. */
    public void a(Type type, Collection array, Object fieldName) {
        p.parseArray(type, array, fieldName);
    }
}
