package com.norrinix;

import com.norrinix.thirdparty.fastjson.JSONObject;

public class JsonUtil {
    /** Parses a JSON object; null for null or empty text, and malformed text throws. */
    public static JSONObject parseObject(String text) {
        com.alibaba.fastjson.JSONObject parsed = com.alibaba.fastjson.JSON.parseObject(text);
        return parsed == null ? null : new JSONObject(parsed.getInnerMap());
    }
}
