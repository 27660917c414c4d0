package com.norrinix.loader;

/**
 * A binder for banner positions: the rendered ad wraps its content instead of filling its parent.
 */
public class BannerPositionViewBinder extends NativeViewBinder {
}
