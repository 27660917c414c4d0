/*
 * Reports ad lifecycle events (show, click, download start and end, install, open) for a creative
 * by requesting the tracking URLs carried in the creative's app info. Each public event method
 * picks a TrackType and calls analystTrack, which moves the work to a TaskRunner task when called
 * on the main thread. onAnalystTrack then runs the work inside a catch, so any exception is logged
 * instead of reaching the caller. A track of the event's own type has its URLs requested
 * unchanged; a COMMON track has its URLs filled in with the event type and optional failure text
 * first; tracks of other types are skipped. Requests are queued on the shared HttpManager, and
 * their callbacks only log.
 */
package com.norrinix.bullseye.ad;

import android.os.Looper;
import android.text.TextUtils;

import com.norrinix.bullseye.common.MessageBuilder;
import com.norrinix.bullseye.net.HttpManager;
import com.norrinix.bullseye.util.BullseyeLog;
import com.norrinix.bullseye.util.TaskRunner;
import com.norrinix.bullseye.http.Callback;
import com.norrinix.bullseye.http.Request;
import com.norrinix.bullseye.http.Response;
import com.norrinix.bullseye.proto.BullseyeClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class BullseyeNativeAd {

    public static final String TAG = "Bullseye-BullseyeNativeAd";

    /**
     * Set and read only through the accessors below; reporting does not use it.
     */
    public BullseyeClient.Response.AdSpace mAdSpace;

    private void analystTrack(final BullseyeClient.Response.Creative creative,
                              final BullseyeClient.Response.TrackType type) {
        analystTrack(creative, type, null);
    }

    /**
     * msg is null for every event except a failed download, where it carries the failure text.
     */
    private void analystTrack(final BullseyeClient.Response.Creative creative,
                              final BullseyeClient.Response.TrackType type, final String msg) {
        // Reporting must not run on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The caller returns right away; the report runs later inside the TaskRunner task.
            TaskRunner.post(new TaskRunner.Task<Object>() {
                @Override
                public Object run() {
                    onAnalystTrack(creative, type, msg);
                    return null;
                }
            }, 0L);
        } else {
            onAnalystTrack(creative, type, msg);
        }
    }

    /**
     * One event can fire several tracks. With a CLICK event and tracks [CLICK, COMMON,
     * IMPRESSION], the CLICK URLs go out as-is, the COMMON URLs go out with the type filled in,
     * and the IMPRESSION track is ignored. A null track list sends nothing.
     */
    private void doAnalystTrackWork(BullseyeClient.Response.Creative creative,
                                    BullseyeClient.Response.TrackType type, String msg) {
        List<BullseyeClient.Response.Track> trackList = creative.getAppInfo().getTrackList();
        if (trackList != null) {
            for (BullseyeClient.Response.Track track : trackList) {
                if (track.getTrackType() == type) {
                    doDirectReportWork(track);
                } else if (track.getTrackType() == BullseyeClient.Response.TrackType.COMMON) {
                    doReplaceReportWork(track, type, msg);
                }
            }
        }
    }

    /**
     * Every URL is queued separately and failures are only logged, so one failed URL does not stop
     * the rest. A null or empty list logs an error and sends nothing.
     */
    private void doDirectReportWork(BullseyeClient.Response.Track track) {
        BullseyeLog.info(TAG, "doDirectReportWork start. type: %s", track.getTrackType());
        List<String> trackUrlList = track.getTrackUrlList();
        if (trackUrlList != null && trackUrlList.size() > 0) {
            for (final String url : trackUrlList) {
                BullseyeLog.info(TAG, "try report url: %s", url);
                // url is final per loop pass, so each callback logs the URL it was created for.
                Callback callback = new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BullseyeLog.error(TAG, MessageBuilder.create("doDirectReportWork failed. ")
                                .append("response onFailure!").append(e.getMessage()).toString());
                        BullseyeLog.info(TAG, "report url failed: %s", url);
                    }

                    @Override
                    public void onResponse(Request request, Response response) {
                        BullseyeLog.info(TAG, "doDirectReportWork success. response onResponse!");
                        BullseyeLog.info(TAG, "report url success: %s", url);
                    }
                };
                HttpManager.getInstance().enqueue(url, callback);
            }
        } else {
            BullseyeLog.error(TAG, MessageBuilder.create("doDirectReportWork failed. ")
                    .append("track type: ").append(track.getTrackType()).toString());
        }
    }

    private void doReplaceReportWork(BullseyeClient.Response.Track track,
                                     BullseyeClient.Response.TrackType type, String msg) {
        BullseyeLog.info(TAG, "doReplaceReportWork start. type: %s", track.getTrackType());
        List<String> trackUrlList = track.getTrackUrlList();
        if (trackUrlList != null && trackUrlList.size() > 0) {
            for (final String trackUrl : trackUrlList) {
                // Example: "…?type=__TYPE__" becomes "…?type=IMPRESSION" for a show event; URLs
                // without that exact placeholder keep that part unchanged.
                String url = trackUrl.replace("type=__TYPE__",
                        MessageBuilder.create("type=").append(type.name()).toString());
                // The failure placeholder is filled only for DOWNLOAD_END with non-empty text, so
                // a successful download (msg null) leaves "fail=__FAILD__" in the URL as written.
                if (type == BullseyeClient.Response.TrackType.DOWNLOAD_END
                        && !TextUtils.isEmpty(msg)) {
                    String failMsg = msg;
                    try {
                        // Encoding keeps the text from breaking the query: "no space left" becomes
                        // "no+space+left". If encoding throws, the raw text is used instead.
                        failMsg = URLEncoder.encode(msg, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    url = url.replace("fail=__FAILD__", "fail=" + failMsg);
                }

                BullseyeLog.info(TAG, "try report url: %s", url);
                // url is reassigned above, so the anonymous callback needs this final copy to
                // capture it.
                final String finalUrl = url;
                Callback callback = new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BullseyeLog.error(TAG, MessageBuilder.create("doReplaceReportWork failed. ")
                                .append("response onFailure!").append(e.getMessage()).toString());
                        BullseyeLog.info(TAG, "report url failed: %s", finalUrl);
                    }

                    @Override
                    public void onResponse(Request request, Response response) {
                        BullseyeLog.info(TAG,
                                "doReplaceReportWork success. response onResponse!");
                        BullseyeLog.info(TAG, "report url success: %s", finalUrl);
                    }
                };
                HttpManager.getInstance().enqueue(url, callback);
            }
        } else {
            BullseyeLog.error(TAG, MessageBuilder.create("doReplaceReportWork failed. ")
                    .append("track type: ").append(track.getTrackType()).toString());
        }
    }

    /**
     * Catching Exception here keeps a malformed creative or a failing enqueue from propagating
     * into the TaskRunner task or the caller's thread. The stack trace is printed only when
     * logging is enabled.
     */
    private void onAnalystTrack(BullseyeClient.Response.Creative creative,
                                BullseyeClient.Response.TrackType type, String msg) {
        try {
            doAnalystTrackWork(creative, type, msg);
        } catch (Exception e) {
            BullseyeLog.error(TAG, MessageBuilder.create("onAnalystTrack failed. ")
                    .append("exception: ").append(e.getMessage()).toString());
            if (BullseyeLog.sEnabled) {
                e.printStackTrace();
            }
        }
    }

    public BullseyeClient.Response.AdSpace getAdSpace() {
        return mAdSpace;
    }

    public void onAdClick(BullseyeClient.Response.Creative creative) {
        analystTrack(creative, BullseyeClient.Response.TrackType.CLICK);
    }

    /**
     * Both outcomes report DOWNLOAD_END; only the failure path passes msg, which fills the fail
     * placeholder in COMMON tracks.
     */
    public void onAdDownloadComplete(BullseyeClient.Response.Creative creative,
                                     boolean success, String msg) {
        if (success) {
            BullseyeLog.info(TAG, "onAdDownloadComplete success!");
            analystTrack(creative, BullseyeClient.Response.TrackType.DOWNLOAD_END);
        } else {
            BullseyeLog.info(TAG, "onAdDownloadComplete failed! msg: %s", msg);
            analystTrack(creative, BullseyeClient.Response.TrackType.DOWNLOAD_END, msg);
        }
    }

    public void onAdDownloadStart(BullseyeClient.Response.Creative creative) {
        analystTrack(creative, BullseyeClient.Response.TrackType.DOWNLOAD_BEGIN);
    }

    public void onAdShow(BullseyeClient.Response.Creative creative) {
        analystTrack(creative, BullseyeClient.Response.TrackType.IMPRESSION);
    }

    public void onAppInstalled(BullseyeClient.Response.Creative creative) {
        analystTrack(creative, BullseyeClient.Response.TrackType.INSTALL);
    }

    public void onAppOpened(BullseyeClient.Response.Creative creative) {
        analystTrack(creative, BullseyeClient.Response.TrackType.OPEN);
    }

    public void setAdSpace(BullseyeClient.Response.AdSpace adSpace) {
        this.mAdSpace = adSpace;
    }

}
