package com.norrinix.bullseye.proto;

import java.util.List;

/**
 * Bullseye's ad server messages.
 */
public class BullseyeClient {
    public static class Response {
        /** An ad space of the answer. */
        public static class AdSpace {
        }

        public static class Creative {
            private final AppInfo appInfo;

            public Creative(AppInfo appInfo) {
                this.appInfo = appInfo;
            }

            public AppInfo getAppInfo() {
                return appInfo;
            }
        }

        public static class AppInfo {
            private final List<Track> trackList;

            public AppInfo(List<Track> trackList) {
                this.trackList = trackList;
            }

            public List<Track> getTrackList() {
                return trackList;
            }
        }

        /** Tracking URLs for one event type; a COMMON track serves every event through placeholders. */
        public static class Track {
            private final TrackType trackType;
            private final List<String> trackUrlList;

            public Track(TrackType trackType, List<String> trackUrlList) {
                this.trackType = trackType;
                this.trackUrlList = trackUrlList;
            }

            public TrackType getTrackType() {
                return trackType;
            }

            public List<String> getTrackUrlList() {
                return trackUrlList;
            }
        }

        public enum TrackType {
            COMMON, CLICK, IMPRESSION, DOWNLOAD_BEGIN, DOWNLOAD_END, INSTALL, OPEN
        }
    }
}
