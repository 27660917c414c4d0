/*
 * Builds the device-identifying parameters sent with each request to one API path and hands them
 * to an ApiClient, which returns the JSON reply. The constructor creates the client and fills the
 * static serialNumber and romVersion, which buildParams then reads. Because those fields are
 * static, every instance shares them, and each new construction overwrites them. setBaseUrl and
 * setDebug only forward to the client.
 */
package com.norrinix;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.norrinix.common.Device;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class AppConfig {
    /**
     * Static, so each new AppConfig recomputes it for all instances.
     */
    public static String serialNumber;
    public static String romVersion;
    public String apiPath = "api/list";
    public ApiClient client;

    public AppConfig() throws Exception {
        try {
            URL url = new URL("http://api.os.vendor.example");
            this.client = new ApiClient(url.getHost(), new String[]{"http://api.os.vendor.example"});
            Log.i("AppConf", url.getHost());
        } catch (MalformedURLException e) {
            this.client = new ApiClient(null, new String[]{"http://api.os.vendor.example"});
        }
        romVersion = Build.MODEL + "_" + Build.VERSION.INCREMENTAL;
        serialNumber = null;
        try {
            Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
            // Reads the gsm.serial system property through reflection, with unknown as the default
            // when the property is absent.
            serialNumber = (String) propertiesClass.getMethod("get", String.class, String.class).invoke(propertiesClass, "gsm.serial", "unknown");
            if (serialNumber.equals("unknown")) {
                // No serial available: derive an id from a hash of the device id.
                serialNumber = Device.getAndroidId();
                MessageDigest sha1 = MessageDigest.getInstance("sha1");
                sha1.update(serialNumber.getBytes("utf-8"));
                // Nine digest bytes encode to exactly 12 URL-safe characters with no padding;
                // appending the first four characters of the Android id gives 16 characters in
                // all, so an id starting abcd yields 12 encoded characters followed by abcd.
                serialNumber = Base64.encodeToString(sha1.digest(), 0, 9,
                        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + serialNumber.substring(0, 4);
            } else if (serialNumber.length() > 15) {
                // A serial of 20 characters keeps only its first 15.
                serialNumber = serialNumber.substring(0, 15);
            }
        } catch (Exception e) {
            // Any failure falls back to unknown, such as a missing SystemProperties class, a null
            // Android id (getBytes throws) or an id shorter than four characters (substring
            // throws).
            serialNumber = "unknown";
        }
    }

    public static boolean isAbroad() {
        // True only when the property reads exactly 1; an unset property defaults to 0 and gives
        // false.
        return TextUtils.equals("1", Device.getSystemProperty("persist.qiku.operators.isabroad", "0"));
    }

    public JSONObject buildParams(String app, String version, String api, String time, Map<String, String> extra) {
        // TreeMap keeps its keys in sorted order, so the client receives the parameters
        // alphabetically.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app", app);
        params.put("version", version);
        params.put("api", api);
        params.put("time", time);
        if (!params.containsKey("_wd")) {
            params.put("_wd", serialNumber);
        }
        if (!params.containsKey("_v")) {
            params.put("_v", "2.0.6");
        }
        params.put("_rom", romVersion);
        if (extra != null) {
            // Added last, so an extra entry with the same key replaces app, time, _wd, _rom or any
            // other built-in value; a null key in extra makes TreeMap throw.
            params.putAll(extra);
        }
        return this.client.request(this.apiPath, params, null);
    }

    public void setBaseUrl(String url) {
        this.client.setBaseUrl(url);
    }

    public void setDebug(boolean debug) {
        this.client.setDebug(debug);
    }
}
