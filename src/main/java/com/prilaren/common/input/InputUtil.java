/*
 * Opens and closes the soft keyboard through the InputMethodManager taken from a view's context,
 * and sets a window to resize when the keyboard shows.
 */
package com.prilaren.common.input;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class InputUtil {
    public static final InputUtil instance = new InputUtil();

    private InputUtil() {
    }

    /**
     * The window shrinks when the keyboard opens; KeyBoardWatcher needs this.
     */
    public void resizeInput(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void hideInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused the decor view stands in, since only a view attached to the window
        // is needed for its window token.
        hideInput(view != null ? view : activity.getWindow().getDecorView());
    }

    public void hideInput(View view) {
        // The keyboard is closed for the window the view belongs to, found through its window
        // token.
        getManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showInput(View view) {
        // Focus comes first because the keyboard is shown for the view that has focus.
        view.requestFocus();
        getManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private InputMethodManager getManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
