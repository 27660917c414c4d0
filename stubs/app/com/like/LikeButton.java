package com.like;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the LikeButton library (com.github.jd-alexander:LikeButton, not served by the registries): a heart
 * that a click likes or unlikes, telling the OnLikeListener. The heart is a plain dot, red when liked, grey when not.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {
    private final ImageView icon;
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The library's own XML attributes, such as the starting liked state, are not read here,
        // so a button starts unliked.
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
        showState();
    }

    public boolean isLiked() {
        return liked;
    }

    /** Sets the state without telling the listener. */
    public void setLiked(boolean liked) {
        this.liked = liked;
        showState();
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    @Override
    public void onClick(View v) {
        setLiked(!liked);
        if (onLikeListener == null) return;
        if (liked) onLikeListener.liked(this);
        else onLikeListener.unLiked(this);
    }

    private void showState() {
        GradientDrawable heart = new GradientDrawable();
        heart.setShape(GradientDrawable.OVAL);
        heart.setColor(liked ? 0xFFE53935 : 0xFFBDBDBD);
        icon.setImageDrawable(heart);
    }
}
