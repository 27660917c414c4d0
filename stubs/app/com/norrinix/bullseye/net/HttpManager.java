/*
 * Stand-in for Bullseye's HTTP transport to its ad tracking servers, an outside service that cannot
 * be reached here. Nothing is sent over the network and no server answers: each URL is kept, in
 * order, as a pending request until cancelAll drops them.
 */
package com.norrinix.bullseye.net;

import com.norrinix.bullseye.http.Callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    /** The URLs enqueued and not cancelled, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void enqueue(String url, Callback callback) {
        requests.add(url);
    }

    public void cancelAll() {
        requests.clear();
    }
}
