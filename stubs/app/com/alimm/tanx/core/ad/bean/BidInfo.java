/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): what an ad shows. */
package com.alimm.tanx.core.ad.bean;

public class BidInfo {
    private final CreativeItem creativeItem;

    public BidInfo(CreativeItem creativeItem) {
        this.creativeItem = creativeItem;
    }

    public CreativeItem getCreativeItem() {
        return creativeItem;
    }

    public static class CreativeItem {
        private final String title;
        private final String description;

        public CreativeItem(String title, String description) {
            this.title = title;
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
