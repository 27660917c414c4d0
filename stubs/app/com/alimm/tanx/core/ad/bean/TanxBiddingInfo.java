/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): an ad's price, and the bidding result sent back. */
package com.alimm.tanx.core.ad.bean;

public class TanxBiddingInfo {
    private double adPrice;
    private boolean bidResult;
    private long winPrice;

    public double getAdPrice() {
        return adPrice;
    }

    public void setBidResult(boolean bidResult) {
        this.bidResult = bidResult;
    }

    public void setWinPrice(long winPrice) {
        this.bidResult = true;
        this.winPrice = winPrice;
    }
}
