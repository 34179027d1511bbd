/*
 * A dialog fragment where the user types an 18-character code and submits it through
 * SchoolRepository.schoolSubscribe. Either button first closes the dialog and hides the soft
 * keyboard; only the text1 button then checks the input and sends the request. The repository
 * reports back through a LiveData, and the observer set up in onCreateView shows the returned
 * message as a toast. onCreateDialog and onStart set up the window: no title, 80% of the screen
 * width, centred and lightly dimmed.
 */
package com.melvozo.zwt.widget;

import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melvozo.student.common.listener.MultiClickUtil;
import com.melvozo.student.common.module.SchoolRepository;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.utils.SysUtils;
import com.melvozo.student.common.utils.ToastUtils;
import com.melvozo.zwt.R;

import java.util.Objects;

public class SchoolSubscribeFragment extends DialogFragment {


    private EditText edit1;
    /**
     * Shared by both buttons. dismiss() runs before any check, so even rejected input closes the
     * dialog; for example, an empty field just closes it with no message.
     */
    private View.OnClickListener clickListener = v -> {
        dismiss();
        if (getActivity()!=null){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            //当前没有焦点时跳过，避免空指针
            if (imm != null && getActivity().getCurrentFocus()!=null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Also sets the activity window's soft input state to hidden, so the keyboard does
                // not come back when focus returns.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }

        // Goes on only when MultiClickUtil.isFastClick returns true for this view; otherwise it
        // stops here, with the dialog already closed.
        if (!MultiClickUtil.isFastClick(v)) {
            return;
        }
        // Only text1 has a case, so a text2 click ends once the dialog is closed.
        switch (v.getId()) {
            case R.id.text1:
                String text1 = edit1.getText().toString();
                if (TextUtils.isEmpty(text1)) return;

                // Only exactly 18 characters pass; 17 or 19 characters show the format error toast
                // and stop.
                if (text1.length() != 18) {
                    ToastUtils.toast(getContext(), "输入格式错误");
                    return;
                }

                this.repository.schoolSubscribe(this.liveData, text1);
                break;
        }
    };

    /**
     * One per fragment instance; the repository writes the result here and the observer in
     * onCreateView reads it.
     */
    private MutableLiveData<ApiModel<String>> liveData = new MutableLiveData<>();
    private SchoolRepository repository = new SchoolRepository();


    public static SchoolSubscribeFragment create() {
        return new SchoolSubscribeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_school_subscribe, container, false);
        edit1 = view.findViewById(R.id.edit1);
        view.findViewById(R.id.text1).setOnClickListener(clickListener);
        view.findViewById(R.id.text2).setOnClickListener(clickListener);


        // The activity is the lifecycle owner, as every click closes the dialog before the answer
        // comes. Null results and codes other than 1 show nothing.
        liveData.observe(getActivity(), new Observer<ApiModel<String>>() {
            @Override
            public void onChanged(@Nullable ApiModel<String> baseModel) {
                if (baseModel != null && baseModel.getCode() == 1) {
                    ToastUtils.toast(view.getContext(), baseModel.getMsg());
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog has been created, so its window attributes can be changed here.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a screen 1080 pixels wide gives 864; the int cast drops any fraction.
            lp.width = (int) (SysUtils.getInstance().getDisplayMetrics().widthPixels * 0.8); // 宽度为屏宽的80%
            // 0.2 dims the content behind the dialog only lightly, on a scale from 0 (no dimming)
            // to 1 (fully dark).
            lp.dimAmount = 0.2f;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Android requires window features to be requested before content is added, which is why
        // this is done here and not in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        // requireNonNull throws at once if the dialog has no window, so nothing fails later on a
        // null window.
        Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.MyDialogStyleTop);

        return dialog;
    }


}
