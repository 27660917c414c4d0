/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): the
 * network's answers. Every answer comes on the main thread. A request is filled with one plain ad
 * (a title and a description, no price) unless {@link #noFill} is set, which only tests do; before
 * TanxSdk.init every request fails. A feed ad reports its exposure once its view is attached to a
 * window and a click on that view; a rewarded video plays nothing and reports show, reward and
 * completion. After destroy() nothing more is reported.
 */
package com.alimm.tanx.ui.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedInteractionListener;
import com.alimm.tanx.core.ad.ad.reward.ITanxRewardVideoAd;
import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.TanxSdk;

import java.util.Collections;

public class TanxAdLoader implements ITanxAdLoader {
    /** While true every request is answered with no fill. */
    public static volatile boolean noFill;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean destroyed;

    public TanxAdLoader(Context context) {
    }

    @Override
    public void loadFeedAd(String pid, ITanxRequestListener<ITanxFeedAd> listener) {
        answer(() -> {
            if (!TanxSdk.isInit()) {
                listener.onError(new TanxError(-1, "sdk not initialised"));
            } else {
                listener.onSuccess(noFill ? Collections.emptyList() : Collections.singletonList(new FeedAd(pid)));
            }
        });
    }

    @Override
    public void loadRewardVideoAd(String pid, ITanxRewardVideoAd.OnRewardLoadListener listener) {
        answer(() -> {
            if (!TanxSdk.isInit()) {
                listener.onError(new TanxError(-1, "sdk not initialised"));
            } else if (noFill) {
                listener.onSuccess(Collections.emptyList());
            } else {
                RewardVideoAd ad = new RewardVideoAd(pid);
                listener.onSuccess(Collections.singletonList(ad));
                answer(() -> listener.onVideoCached(ad));
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    private void answer(Runnable answer) {
        main.post(() -> {
            if (!destroyed) {
                answer.run();
            }
        });
    }

    private class Ad implements ITanxAd {
        private final TanxBiddingInfo biddingInfo = new TanxBiddingInfo();
        private final BidInfo bidInfo;

        Ad(String pid) {
            bidInfo = new BidInfo(new BidInfo.CreativeItem("示例广告", "广告位 " + pid + " 的示例广告"));
        }

        @Override
        public TanxBiddingInfo getBiddingInfo() {
            return biddingInfo;
        }

        @Override
        public void setBiddingResult(TanxBiddingInfo info) {
        }

        @Override
        public BidInfo getBidInfo() {
            return bidInfo;
        }
    }

    private class FeedAd extends Ad implements ITanxFeedAd {
        private boolean exposed;

        FeedAd(String pid) {
            super(pid);
        }

        @Override
        public void bindFeedAdView(TanxAdView adView, View closeView, ITanxFeedInteractionListener listener) {
            adView.setOnClickListener(v -> {
                if (!destroyed) {
                    listener.onAdClicked(adView, this);
                }
            });
            if (adView.isAttachedToWindow()) {
                expose(listener);
            }
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    expose(listener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        private void expose(ITanxFeedInteractionListener listener) {
            if (!exposed && !destroyed) {
                exposed = true;
                listener.onAdShow(this);
            }
        }
    }

    private class RewardVideoAd extends Ad implements ITanxRewardVideoAd {
        RewardVideoAd(String pid) {
            super(pid);
        }

        @Override
        public void showAd(Activity activity, int orientation, OnRewardAdListener listener) {
            answer(() -> {
                listener.onAdShow(this);
                listener.onRewardArrived(true, 1, "reward");
                listener.onVideoComplete();
            });
        }
    }
}
