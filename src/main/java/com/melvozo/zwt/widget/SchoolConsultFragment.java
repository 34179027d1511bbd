/*
 * Shows a centered dialog that lists the users the host activity's SchoolControl already holds in
 * its LiveData. Tapping a row's button closes the dialog and opens ChatPrivateActivity with that
 * user's details. The list is filled once in onCreateView from the LiveData's current value, so
 * later updates don't reach an open dialog. onCreateDialog removes the title and sets the window
 * animation, and onStart sizes the window to 80% of the screen width with a light dim.
 */
package com.melvozo.zwt.widget;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.melvozo.student.common.listener.OnPositionClickListener;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.RongyUser;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.student.common.utils.SysUtils;
import com.melvozo.student.common.view.abslist.adapter.AbsAdapter;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.control.SchoolControl;
import com.melvozo.zwt.ui.activity.ChatPrivateActivity;
import com.melvozo.zwt.ui.entity.ChatPrivateAttr;

import java.util.List;
import java.util.Objects;

/**
 * 咨询: lists every admissions teacher of the school shown by the activity's SchoolControl; a
 * row's button opens a private chat with that teacher.
 */
public class SchoolConsultFragment extends DialogFragment {

    /**
     * Created in onCreateView; the row click handler reads rows back from it by position.
     */
    private AbsAdapter<RongyUser> adapter;

    /**
     * Takes no arguments, because the data comes from the activity's ViewModel and not from
     * fragment arguments.
     */
    public static SchoolConsultFragment create() {
        SchoolConsultFragment dialogFragment = new SchoolConsultFragment();
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_school_consult, container, false);
        ListView listView = view.findViewById(R.id.listView);
        // The empty text shows in place of the list while the adapter has no rows, for example
        // when nothing has loaded yet.
        listView.setEmptyView(view.findViewById(R.id.empty_text1));
        // text2 in the dialog layout closes the dialog.
        view.findViewById(R.id.text2).setOnClickListener(v -> dismiss());

        adapter = new AbsAdapter<RongyUser>(getContext(), R.layout.item_school_teacher) {
            @Override
            protected void bindView(View itemView, int position, RongyUser item) {
                // Hides the divider on the first row, so dividers appear only between rows.
                itemView.findViewById(R.id.tv_divider).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                GlideUtils.getInstance().LoadContextCircleBitmap(item.getPicRealPath(), itemView.findViewById(R.id.image1));
                setText(itemView, R.id.text1, item.getName());
                // Rows are recycled, so a new listener holding this bind's position is set on
                // every bind. This keeps the stored position matched to the row currently shown.
                itemView.findViewById(R.id.text2).setOnClickListener(new OnPositionClickListener(position) {
                    @Override
                    public void onPositionClick(View view, int position) {
                        // The user is looked up through the adapter by the position stored in the
                        // listener.
                        RongyUser rongyUser = (RongyUser) adapter.getItem(position);
                        ChatPrivateAttr chatPrivateAttr = new ChatPrivateAttr();
                        chatPrivateAttr.setTitle(rongyUser.getName());
                        // The chat target is the account id sent as a string, not the user's name.
                        chatPrivateAttr.setTargetId(String.valueOf(rongyUser.getAccount_id()));
                        // Only a have_question value of 1 reads as true; any other value gives
                        // false.
                        chatPrivateAttr.setHasComProblem(rongyUser.getHave_question() == 1);
                        chatPrivateAttr.setSchoolId(String.valueOf(rongyUser.getSchool_id()));
                        chatPrivateAttr.setSchoolName(rongyUser.getSchool_name());
                        Intent intent = new Intent(getContext(), ChatPrivateActivity.class);
                        intent.putExtra("ChatPrivateAttr", chatPrivateAttr);
                        // Dismisses first, so the dialog is gone when the user returns from the
                        // chat.
                        dismiss();
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(adapter);

        // The teachers were requested by the school screen once the school loaded.
        SchoolControl control = ViewModelProviders.of(getActivity()).get(SchoolControl.class);
        // The current value is read only once. A null model, which means nothing has loaded yet,
        // or null data leaves the list empty and shows the empty text.
        ApiModel<List<RongyUser>> model = control.getRongUserLiveData().getValue();
        if (model != null && model.getData() != null) {
            adapter.addCollection(model.getData());
            // addCollection doesn't notify by itself, so the ListView is told about the new rows
            // here.
            adapter.notifyDataSetChanged();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Replaces the default dialog background with a transparent one, so only the inflated
            // layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 80% of the display width: a 1080-pixel-wide screen gives an 864-pixel
            // dialog.
            lp.width = (int) (SysUtils.getInstance().getDisplayMetrics().widthPixels * 0.8);
            // A dim of 0.2 only lightly darkens the screen behind the dialog.
            lp.dimAmount = 0.2f;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must run before content is set, and DialogFragment sets the content
        // later, so this is done here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        // requireNonNull turns a missing window into an immediate exception instead of a later
        // null dereference.
        Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.MyDialogStyleTop);
        return dialog;
    }
}
