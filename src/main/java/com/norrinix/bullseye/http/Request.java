package com.norrinix.bullseye.http;

/** A queued request, as handed back to its Callback. */
public class Request {
}
