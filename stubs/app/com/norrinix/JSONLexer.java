/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: a view of fastjson's lexer.
 */
package com.norrinix;

public class JSONLexer {
    public final com.alibaba.fastjson.parser.JSONLexer l;

    public JSONLexer(com.alibaba.fastjson.parser.JSONLexer lexer) {
        l = lexer;
    }

    /** token */
    public int u() {
        return l.token();
    }

    /** nextToken(expect) */
    public void b(int expect) {
        l.nextToken(expect);
    }

    /** stringVal */
    public String t() {
        return l.stringVal();
    }

    /** integerValue */
    public Number f() {
        return l.integerValue();
    }

    /** bytesValue: a base64 string token's bytes. */
    public byte[] a() {
        return l.bytesValue();
    }
}
