package com.norrinix.common;

/**
 * The SDK's JSON object for reports and debug output; keeps keys in insertion order.
 */
public class ReaperJSONObject extends com.alibaba.fastjson.JSONObject {
    public ReaperJSONObject() {
        super(true);
    }
}
