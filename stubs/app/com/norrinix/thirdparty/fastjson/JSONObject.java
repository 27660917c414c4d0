/*
 * Vendored fastjson (com.alibaba:fastjson) under the SDK's renamed classes: the JSON object, which is
 * the served fastjson 1.2.83's own.
 */
package com.norrinix.thirdparty.fastjson;

import java.util.Map;

public class JSONObject extends com.alibaba.fastjson.JSONObject {
    public JSONObject() {
    }

    public JSONObject(Map<String, Object> map) {
        super(map);
    }
}
