/*
 * Builds each subclass screen inside a shared bar layout. The title bar and back button are set up
 * first. The subclass layout from bindLayoutId is then inflated into bar_content, and only after
 * that is init called, so init can find the subclass views. The back button goes through onFinish.
 */
package com.melvozo.zwt.ui.basics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvozo.zwt.R;

/**
 * 带标题栏的Activity，内容布局由bindLayoutId提供
 */
public abstract class BaseBarActivity extends BaseActivity {

    private TextView titleView;
    private View backButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_bar);
        titleView = findViewById(R.id.headbar_title);
        backButton = findViewById(R.id.headbar_left_btn_container);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish();
            }
        });
        ViewGroup content = findViewById(R.id.bar_content);
        getLayoutInflater().inflate(bindLayoutId(), content, true);
        init();
    }

    public abstract int bindLayoutId();

    public abstract void init();

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleView is set in onCreate; a title set before then only reaches the window title.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public View getBackButton() {
        return backButton;
    }
}
