package com.lornelio.xiaohuoshop.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen shown as a dialog over the adapter demo; a touch outside closes it.
 */
public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Padding is in pixels, so the visible margin varies with screen density.
        text.setPadding(60, 60, 60, 60);
        text.setText("刷新");
        setContentView(text);
        // A tap outside the dialog window finishes the activity.
        setFinishOnTouchOutside(true);
    }
}
