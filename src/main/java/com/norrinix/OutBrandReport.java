/*
 * Extends the base report with a brand type, sent under OUT_BR_T as an empty string when unset,
 * both in the parameter map built from the base fields and in the JSON object.
 */
package com.norrinix;

import com.norrinix.common.ReaperJSONObject;

import java.util.HashMap;

public class OutBrandReport extends ReportBase {
    public String brandType;

    @Override // com.norrinix.ReportBase
    public HashMap<String, String> toParams() {
        HashMap<String, String> map = super.toParams();
        String value = this.brandType;
        if (value == null) {
            value = "";
        }
        map.put(AdConstants.OUT_BR_T, value);
        return map;
    }

    @Override // com.norrinix.ReportBase
    public void writeTo(ReaperJSONObject json) {
        String value = this.brandType;
        if (value == null) {
            value = "";
        }
        json.put(AdConstants.OUT_BR_T, value);
    }
}
