package com.norrinix.loader.listener;

/**
 * An ad handed to the host (native or rewarded video); AdInfo keeps the one that carries it.
 */
public interface AdCallBack {
}
