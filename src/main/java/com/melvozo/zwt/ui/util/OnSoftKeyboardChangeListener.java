/*
 * Callback for keyboard state; ResizeLinearLayout passes STATE_SHOW (1) or STATE_HIDE (0).
 */
package com.melvozo.zwt.ui.util;

public interface OnSoftKeyboardChangeListener {

    void OnStateChange(int state);
}
