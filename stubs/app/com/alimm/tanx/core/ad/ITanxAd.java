/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): one ad it served. */
package com.alimm.tanx.core.ad;

import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;

public interface ITanxAd {
    TanxBiddingInfo getBiddingInfo();

    /** Tells the network whether the ad won the host's bidding, and at what price. */
    void setBiddingResult(TanxBiddingInfo info);

    BidInfo getBidInfo();
}
