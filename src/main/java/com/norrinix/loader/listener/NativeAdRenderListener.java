package com.norrinix.loader.listener;

public interface NativeAdRenderListener {
    void onRenderFail(NativeAdCallBack ad, String msg);

    void onRenderSuccess(NativeAdCallBack ad);
}
