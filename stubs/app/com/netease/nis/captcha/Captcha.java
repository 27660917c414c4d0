// Stand-in for the NetEase captcha SDK (a verification service, not rebuilt here): validate() shows no puzzle and,
// on the main thread, tells the listener the check was passed, handing it a fresh validate token.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;
import java.util.UUID;

public final class Captcha {
    public enum CloseType { VERIFIED }

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    private Captcha() {}

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaListener listener = configuration.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onCaptchaShow();
            listener.onValidate("true", UUID.randomUUID().toString().replace("-", ""), "");
            listener.onClose(CloseType.VERIFIED);
        });
    }
}
