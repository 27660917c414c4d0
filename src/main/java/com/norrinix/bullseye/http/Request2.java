package com.norrinix.bullseye.http;

public class Request2 {
    public final String url;

    public Request2(String url) {
        this.url = url;
    }
}
