package com.norrinix;

import com.norrinix.common.ReaperJSONObject;

import java.util.HashMap;

/**
 * Base of the SDK's report payloads: each report adds its own fields to a new parameter map and to
 * the JSON it is written into.
 */
public class ReportBase {
    public HashMap<String, String> toParams() {
        return new HashMap<>();
    }

    public void writeTo(ReaperJSONObject json) {
    }
}
