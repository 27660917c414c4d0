package com.norrinix.bullseye.http;

public class Response2 {
    public final int code;

    public Response2(int code) {
        this.code = code;
    }
}
