/*
 * Stand-in for the SDK's API client to its config and report servers, an outside service that cannot
 * be reached here. Nothing is sent over the network and no server answers: each call is recorded as
 * path?sorted params against the base URL, and gives null (no answer).
 */
package com.norrinix;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiClient {
    /** Every call made through any client, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    public String baseUrl;
    public boolean debug;

    public ApiClient(String host, String[] urls) {
        this.baseUrl = urls.length > 0 ? urls[0] : host;
    }

    public JSONObject request(String path, Map<String, String> params, Map<String, String> headers) {
        StringBuilder call = new StringBuilder(baseUrl).append('/').append(path);
        char separator = '?';
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            call.append(separator).append(param.getKey()).append('=').append(param.getValue());
            separator = '&';
        }
        requests.add(call.toString());
        return null;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
