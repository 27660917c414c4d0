/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: the JSON array, which is
 * the served fastjson 1.2.83's own.
 */
package com.norrinix.thirdparty.fastjson;

public class JSONArray extends com.alibaba.fastjson.JSONArray {
}
