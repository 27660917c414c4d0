/*
 * Stand-in for Bullseye's HTTP transport to its ad tracking servers, an outside service that cannot
 * be reached here. Nothing is sent over the network: each URL is recorded in order and answered at
 * once as the server would accept it (200), so nothing is ever left pending for cancelAll.
 */
package com.norrinix.bullseye.net;

import com.norrinix.bullseye.http.Callback;
import com.norrinix.bullseye.http.Request2;
import com.norrinix.bullseye.http.Response2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    /** Every URL enqueued, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void enqueue(String url, Callback callback) {
        requests.add(url);
        callback.onResponse(new Request2(url), new Response2(200));
    }

    public void cancelAll() {
    }
}
