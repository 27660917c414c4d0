/*
 * Collects, for each load request, the ads it produced. They are kept in a list guarded by the
 * state object's lock, with a finished flag beside it.
 */
package com.norrinix;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the ads that one load request produced.
 */
public class AdLoadTracker {
    public static class AdLoadTrackerState {
        private final List<AdInfo> adInfoList = new ArrayList<>();
        private boolean finished;

        public synchronized void addAdInfo(AdInfo adInfo) {
            adInfoList.add(adInfo);
        }

        public synchronized List<AdInfo> getAdInfoList() {
            // Returns a copy, so callers can iterate it while other threads keep adding.
            return new ArrayList<>(adInfoList);
        }

        public synchronized void setFinished(boolean finished) {
            this.finished = finished;
        }
    }
}
