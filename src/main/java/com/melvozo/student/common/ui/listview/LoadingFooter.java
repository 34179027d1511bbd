/*
 * Owns the footer view of a paged list and shows its state: Idle hides the content, Loading shows
 * a progress bar with loading text, TheEnd shows only the end text. AutoLoadListView reads
 * getState to decide whether to load.
 */
package com.melvozo.student.common.ui.listview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvozo.student.common.R;

/**
 * 列表底部的加载状态：Idle（空闲）、Loading（加载中）、TheEnd（没有更多）
 */
public class LoadingFooter {

    public enum State {
        Idle, Loading, TheEnd
    }

    private final View footerView;
    private final View contentView;
    private final View progressView;
    private final TextView textView;
    private State state = State.Idle;

    public LoadingFooter(Context context) {
        footerView = View.inflate(context, R.layout.view_loading_footer, null);
        contentView = footerView.findViewById(R.id.footer_content);
        progressView = footerView.findViewById(R.id.progressBar);
        textView = footerView.findViewById(R.id.text1);
        // Applied once so the inflated footer starts hidden whatever its layout sets.
        setState(State.Idle);
    }

    public View getView() {
        return footerView;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case Loading:
                contentView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                textView.setText(R.string.footer_loading);
                break;
            case TheEnd:
                contentView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                textView.setText(R.string.footer_the_end);
                break;
            // Idle lands here; progress and text are left as they were because the whole content
            // is hidden, and both Loading and TheEnd set them again.
            default:
                contentView.setVisibility(View.GONE);
                break;
        }
    }
}
