/*
 * Draws a numeric password field as six boxes. onDraw never calls super, so the text itself is not
 * shown. Input is capped at six digits, and each typed digit appears as a dot in its box.
 */
package com.example.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a six-digit password: six boxes side by side, a dot in each box that holds a digit.
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter keeps the text at most LENGTH long; onDraw relies on this, since extra
        // characters would get no dot.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        border.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, converted to pixels by the screen density.
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        border.setColor(Color.parseColor("#CCCCCC"));
        dot.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each box is a sixth of the width, inset by half the stroke so the border is not clipped
        // at the edges; for a 600 px wide view at density 3, box is 100 and half is 3.
        float box = (float) getWidth() / LENGTH, h = getHeight(), half = border.getStrokeWidth() / 2;
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * box + half, half, (i + 1) * box - half, h - half, border);
            if (i < filled) canvas.drawCircle(i * box + box / 2, h / 2, Math.min(box, h) / 8, dot);
        }
    }
}
