/*
 * Click listener that passes the position fixed at construction to onClick(View, int).
 * onClick(View) is final, so subclasses implement only the two-argument form.
 */
package com.welritro.abstracts;

import android.view.View;

/**
 * 携带位置的点击监听，点击时把构造时传入的position交给onClick(View, int)
 */
public abstract class OnClickListener implements View.OnClickListener {

    private int position;

    public OnClickListener(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        onClick(v, position);
    }

    public abstract void onClick(View v, int position);
}
