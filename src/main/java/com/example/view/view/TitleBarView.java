/*
 * Builds the title bar in code, without a layout file: a back label pinned to the start edge and a
 * title centred in the frame, at least 48 dp tall. getTitle and setTitle read and write the
 * centred text.
 */
package com.example.view.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back button on the left and the title in the middle. The back button
 * finishes the activity, unless a listener has been set to take the click.
 */
public class TitleBarView extends FrameLayout {
    private final TextView tvTitle;
    /**
     * Null until setListener is called; a later call replaces it, and null restores the default
     * action.
     */
    private TitleBarListener listener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        setBackgroundColor(Color.WHITE);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.parseColor("#333333"));
        back.setGravity(Gravity.CENTER);
        back.setPadding(40, 0, 40, 0);
        back.setOnClickListener(v -> {
            // A set listener takes the click; otherwise only an Activity context is finished, and
            // in any other context the click does nothing.
            if (listener != null) {
                listener.onclickLeft();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The title is centred in the whole bar, whatever the back label's width.
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setListener(TitleBarListener listener) {
        this.listener = listener;
    }
}
