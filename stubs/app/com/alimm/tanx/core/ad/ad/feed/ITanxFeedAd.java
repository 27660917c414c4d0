/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): a feed (native) ad. */
package com.alimm.tanx.core.ad.ad.feed;

import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.view.TanxAdView;

public interface ITanxFeedAd extends ITanxAd {
    /** The ad is shown in adView: its exposure and clicks are reported to the listener. */
    void bindFeedAdView(TanxAdView adView, View closeView, ITanxFeedInteractionListener listener);
}
