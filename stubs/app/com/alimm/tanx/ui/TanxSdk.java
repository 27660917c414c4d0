/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): the
 * host's registration with the network. It accepts any app id and key as given and checks neither. */
package com.alimm.tanx.ui;

import android.content.Context;

public class TanxSdk {
    private static volatile String appId;

    public static void init(Context context, String appId, String appKey) {
        TanxSdk.appId = appId;
    }

    public static boolean isInit() {
        return appId != null && !appId.isEmpty();
    }
}
