/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): the view a feed ad is shown in. */
package com.alimm.tanx.core.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

public class TanxAdView extends FrameLayout {
    public TanxAdView(Context context) {
        super(context);
    }
}
