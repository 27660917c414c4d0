/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): ad requests. */
package com.alimm.tanx.core.ad.loader;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.reward.ITanxRewardVideoAd;
import com.alimm.tanx.core.request.TanxError;

import java.util.List;

public interface ITanxRequestLoader {
    void loadFeedAd(String pid, ITanxRequestListener<ITanxFeedAd> listener);

    void loadRewardVideoAd(String pid, ITanxRewardVideoAd.OnRewardLoadListener listener);

    /** A request's answer, on the main thread: the ads (an empty list is no fill), an error or a timeout. */
    interface ITanxRequestListener<T> {
        void onError(TanxError error);

        void onSuccess(List<T> ads);

        void onTimeOut();
    }
}
