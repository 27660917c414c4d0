package com.norrinix;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JsonUtil {
    /** Parses a JSON object; null for null or empty text, and malformed text throws. */
    public static JSONObject parseObject(String text) {
        return JSON.parseObject(text);
    }
}
