package com.example.common.ui;

/**
 * Generic single-result callback; GlideUtil passes an empty String as the value.
 */
public interface BaseCallback<T> {
    void response(T t);
}
