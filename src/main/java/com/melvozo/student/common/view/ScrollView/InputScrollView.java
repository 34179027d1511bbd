/*
 * Keeps the focused registered EditText visible above the soft keyboard. Call addFocusListener for
 * each field first, then addFocusListenerEnd. A layout-change listener infers the keyboard from
 * how much this view's bottom moves, and a shared focus listener records the focused field. When
 * both a keyboard and a focused field exist, the scroll puts that field about a third of the way
 * down the visible area.
 */
package com.melvozo.student.common.view.ScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

public class InputScrollView extends ScrollView {

    private int screenHeight;
    private int inputheight;

    private View.OnFocusChangeListener onFocusChangeListener;
    public InputScrollView(Context context) {
        this(context, null);
    }

    public InputScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context mContext;

    public InputScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        onFocusChangeListener = ((v, hasFocus) -> {
            // Forwards the event to the caller's listener stored under the view's id, so each
            // field keeps its own focus behaviour.
            sparseArray.get(v.getId()).onFocusChange(v, hasFocus);
            if (hasFocus) {
                focusview = v;
                if (keyboardInput) {
                    // Scrolls on focus only if the keyboard is already up; otherwise the layout
                    // listener triggers the scroll when it appears.
                    scrollToFocusView();
                }
            } else {
                focusview = null;
            }
        });
    }

    private View focusview;
    boolean keyboardInput;

    /**
     * 获取焦点，滚动到控件左上角
     */
    private void scrollToFocusView() {
        if (focusview == null) return;
        post(() -> {
            int[] xy = new int[1];
            getLocation(xy, focusview);
            // Example: screenHeight 2000, inputheight 800 and field top 1000 give a scroll to 1000
            // - 1200/3 = 600.
            smoothScrollTo(0, xy[0] - (screenHeight - inputheight) / 3);
        });
    }

    private void getLocation(int[] xy, View v) {
        if (v.getParent() == null) return;
        // Stops before adding the top of this ScrollView's direct child, so the sum is the field's
        // offset inside the scrolled content.
        if (v.getParent() == this) return;
        xy[0] += v.getTop();
        getLocation(xy, (View) v.getParent());
    }

    private SparseArray<OnFocusChangeListener> sparseArray = new SparseArray<>();

    private OnLayoutChangeListener onLayoutChangeListener;

    public class OnLayoutChangeListener implements View.OnLayoutChangeListener {
        private int keyHeight = 0;

        public OnLayoutChangeListener(int keyHeight) {
            this.keyHeight = keyHeight;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // 只要控件将Activity向上推的高度超过keyHeight，就认为软键盘弹起
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                inputheight = oldBottom - bottom;
                scrollToFocusView();
                keyboardInput = true;
            } else {
                if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    keyboardInput = false;
                }
            }
        }
    }

    public void addFocusListenerEnd() {
        postDelayed(() -> {
            // Runs after a 200 ms delay; until then keyboard detection is inactive.
            screenHeight = getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
            onLayoutChangeListener = new OnLayoutChangeListener(screenHeight / 4);
            addOnLayoutChangeListener(onLayoutChangeListener);
        }, 200);
    }

    public void addFocusListener(EditText editText, OnFocusChangeListener onFocusChangeListener) {
        editText.setOnFocusChangeListener(this.onFocusChangeListener);
        // Fields sharing an id share one stored listener slot.
        sparseArray.append(editText.getId(), onFocusChangeListener);
    }

}
