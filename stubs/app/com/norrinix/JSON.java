/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: the JSON facade, which is
 * the served fastjson 1.2.83's own.
 */
package com.norrinix;

public abstract class JSON extends com.alibaba.fastjson.JSON {
}
