package com.norrinix.loader.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container a native ad is rendered into; tells a listener when it is attached to or detached
 * from a window.
 */
public class GdtFrameLayout extends FrameLayout {
    public interface AttachedToWindowListener {
        void onAttachedToWindow();

        void onDetachedFromWindow();
    }

    private AttachedToWindowListener listener;

    public GdtFrameLayout(Context context) {
        super(context);
    }

    public void setOnAttachedToWindowListener(AttachedToWindowListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetachedFromWindow();
        }
    }
}
