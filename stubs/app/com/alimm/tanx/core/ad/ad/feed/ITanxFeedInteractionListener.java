/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): what a shown feed ad reports. */
package com.alimm.tanx.core.ad.ad.feed;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.view.TanxAdView;

public interface ITanxFeedInteractionListener {
    void onAdShow(ITanxAd ad);

    void onAdClicked(TanxAdView adView, ITanxAd ad);

    void onAdClose();

    void onAdDislike();
}
