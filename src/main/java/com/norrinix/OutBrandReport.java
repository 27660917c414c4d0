package com.norrinix;

import com.norrinix.common.ReaperJSONObject;

import java.util.HashMap;

public class OutBrandReport extends ReportBase {
    public String brandType;

    @Override // com.norrinix.ReportBase
    public HashMap<String, String> a() {
        HashMap<String, String> map = super.a();
        String str = this.brandType;
        if (str == null) {
            str = "";
        }
        map.put(AdConstants.OUT_BR_T, str);
        return map;
    }

    @Override // com.norrinix.ReportBase
    public void a(ReaperJSONObject reaperJSONObject) {
        String str = this.brandType;
        if (str == null) {
            str = "";
        }
        reaperJSONObject.put(AdConstants.OUT_BR_T, str);
    }
}
