package com.example.view.view;

/**
 * Takes the title bar's back click in place of its default (finishing the activity).
 */
public interface TitleBarListener {
    /**
     * This is called instead of finishing, so the listener decides whether the screen closes.
     */
    void onclickLeft();
}
