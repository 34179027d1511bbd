/*
 * Click listener bound to a fixed position: it disables the clicked view, forwards the view and
 * position to onPositionClick, then makes the view clickable again 500 ms later so rapid double
 * taps are ignored.
 */
package com.melvozo.student.common.listener;

import android.view.View;

public abstract class OnPositionClickListener implements View.OnClickListener {
    private int position;

    public OnPositionClickListener(int position){
        this.position = position;
    }

    public abstract void onPositionClick(View v, int position);

    @Override
    public void onClick(final View v) {
        v.setClickable(false);
        onPositionClick(v, position);
        v.postDelayed(new TRunnable<View>(v) {
            @Override
            public void run(View o) {
                o.setClickable(true);
            }
        },500);
    }

}
