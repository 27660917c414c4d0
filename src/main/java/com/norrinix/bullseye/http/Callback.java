package com.norrinix.bullseye.http;

import java.io.IOException;

/**
 * The answer to one queued request.
 */
public interface Callback {
    void onFailure(Request2 request, IOException e);

    void onResponse(Request2 request, Response2 response);
}
