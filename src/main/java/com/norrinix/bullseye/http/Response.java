package com.norrinix.bullseye.http;

/** A server's answer to a queued request, as handed to its Callback. */
public class Response {
}
