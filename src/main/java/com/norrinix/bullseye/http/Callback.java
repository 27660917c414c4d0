package com.norrinix.bullseye.http;

import java.io.IOException;

/**
 * The answer to one queued request.
 */
public interface Callback {
    void onFailure(Request request, IOException e);

    void onResponse(Request request, Response response);
}
