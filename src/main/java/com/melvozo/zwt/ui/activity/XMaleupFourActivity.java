/*
 * Lets the user pick at most one study-abroad region from the six bound check items, then sends
 * its numeric code to the server and refreshes the stored user. init binds the views and loads the
 * current user. onClick keeps the items single-select and swaps the mark images. onViewClicked
 * builds the code string through postChecked and abroadCode, or uses "0" for the clear button, and
 * hands it to submit after a 1.5 second delay. A successful submit calls updateUserInfo, which
 * replaces the locally saved user, posts a login event, reinitialises UserManager and finishes
 * this activity and three related ones.
 */
package com.melvozo.zwt.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welritro.tools.ActivityManager;
import com.welritro.tools.JsonUtils;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.even.LoginEven;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.User;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.util.AbroadType;
import com.melvozo.zwt.ui.util.ContrastImageView;
import com.melvozo.zwt.ui.util.LiteOrmUtil;
import com.melvozo.zwt.ui.util.QToast;

import io.rong.eventbus.EventBus;

import java.util.Arrays;

public class XMaleupFourActivity extends BaseBarActivity {
    @BindView(R.id.ctv1)
    CheckedTextView ctv1;
    @BindView(R.id.ctv2)
    CheckedTextView ctv2;
    @BindView(R.id.ctv3)
    CheckedTextView ctv3;
    @BindView(R.id.ctv4)
    CheckedTextView ctv4;
    @BindView(R.id.ctv5)
    CheckedTextView ctv5;
    @BindView(R.id.ctv6)
    CheckedTextView ctv6;
    @BindView(R.id.img1)
    ContrastImageView img1;
    @BindView(R.id.img2)
    ContrastImageView img2;
    @BindView(R.id.img3)
    ContrastImageView img3;
    @BindView(R.id.img4)
    ContrastImageView img4;
    @BindView(R.id.img5)
    ContrastImageView img5;
    @BindView(R.id.img6)
    ContrastImageView img6;
    @BindView(R.id.imgs1)
    ImageView imgs1;
    @BindView(R.id.imgs2)
    ImageView imgs2;
    @BindView(R.id.imgs3)
    ImageView imgs3;
    @BindView(R.id.imgs4)
    ImageView imgs4;
    @BindView(R.id.imgs5)
    ImageView imgs5;
    @BindView(R.id.imgs6)
    ImageView imgs6;
    /**
     * Filled by initCheckView and keyed by the view id of each AbroadType whose view exists in
     * this layout.
     */
    private SparseArray<CheckedTextView> viewList = null;
    /**
     * The current user. updateUserInfo reuses its account id, password and telephone.
     */
    private User   user;
    /**
     * Holds the ButterKnife binding created in init.
     */
    private Unbinder bind = null;
    @BindView(R.id.btn_result)
    TextView btn_result;
    @BindView(R.id.tv1)
    TextView tv1;

    @Override
    public int bindLayoutId() {
        return R.layout.activity_xmaleup_four;
    }


    /**
     * Binding must happen first so the annotated fields are set before initCheckView and any later
     * click. The user is loaded from UserManager only when it is not already set.
     */
    @Override
    public void init() {
        bind = ButterKnife.bind(this);

        if (user == null)
            user = UserManager.SINGLETON.getInstance().getUser();

        setTitle("完善信息");

        initCheckView();
    }

    /**
     * 初始化留学地选项
     */
    private void initCheckView() {

        // The capacity of 11 only sizes the array at first; it grows if AbroadType has more
        // values.
        viewList = new SparseArray<>(11);

        CheckedTextView item = null;
        for (AbroadType abroadType : AbroadType.values()) {
            // Each AbroadType id is looked up directly. A type with no view in this layout is
            // skipped and gets no text.
            item = findViewById(abroadType.getId());
            if (item != null) {
                item.setText(abroadType.getKey());
                viewList.append(abroadType.getId(), item);
            }
        }
    }

    /**
     * 得到选择的留学生
     *
     * @return
     */
    private StringBuffer postChecked() {
        // Appends the code and a comma for every checked item, in AbroadType order, then drops the
        // trailing comma. For example, a checked 欧洲 item gives "2," and the method returns "2".
        // With nothing checked the buffer stays empty, and onViewClicked treats that as no
        // selection.
        StringBuffer stringBuffer = new StringBuffer();
        CheckedTextView view;
        for (AbroadType abroadType : AbroadType.values()) {
            view = findViewById(abroadType.getId());
            if (view != null && view.isChecked()) {
                stringBuffer.append(abroadCode(abroadType.getKey()));
                stringBuffer.append(",");
            }
        }
        if (stringBuffer.length() > 0)
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());

        return stringBuffer;
    }

    /**
     * 重置所有选项
     */
    private void resetChecked() {
        // Each AbroadType id must resolve to a CheckedTextView here, because item is used without
        // a null check. Every mark is set back to the unselected image, so afterwards only the
        // mark that setMark chooses shows as selected.
        for (AbroadType abroadType : AbroadType.values()) {
            CheckedTextView item = findViewById(abroadType.getId());

            item.setChecked(false);
        }
        /*选中效果1*/
        imgs1.setImageResource(R.mipmap.correct22x);
        imgs2.setImageResource(R.mipmap.correct22x);
        imgs3.setImageResource(R.mipmap.correct22x);
        imgs4.setImageResource(R.mipmap.correct22x);
        imgs5.setImageResource(R.mipmap.correct22x);
        imgs6.setImageResource(R.mipmap.correct22x);
    }

    /**
     * 留学地对应数字转化
     */
    private String abroadCode(String key) {
        // Any key outside the six cases returns the empty string, and postChecked still appends it
        // followed by a comma.
        String code = "";
        switch (key) {
            case "北美洲":
                code = "1";
                break;
            case "欧洲":
                code = "2";
                break;
            case "大洋洲":
                code = "3";
                break;
            case "亚洲":
                code = "4";
                break;
            case "南美洲":
                code = "5";
                break;
            case "非洲":
                code = "6";
                break;
        }
        return code;
    }


    @OnClick({R.id.btn_result, R.id.tv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_result:
                // An empty string here means no item is checked.
                final String codes = String.valueOf(postChecked());
                if ("".equals(codes)) {
                    QToast.toast(XMaleupFourActivity.this, "请选择留学区域");
                    return;
                }
                // The button stays unclickable for the 1500 ms delay, so repeated taps cannot
                // queue more submits. The runnable is posted through the view and runs on the main
                // thread.
                btn_result.setClickable(false);
                btn_result.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn_result.setClickable(true);
                        submit(codes);
                    }
                }, 1500);
                break;
            case R.id.tv1:
                resetChecked();
                // "0" is outside the codes 1 to 6 that abroadCode produces. It is sent only after
                // every option has been cleared.
                tv1.setClickable(false);
                // Uses the same 1500 ms lockout as btn_result before sending the cleared
                // selection.
                tv1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv1.setClickable(true);
                        submit("0");
                    }
                }, 1500);
                break;
        }
    }

    private void submit(String areas) {

        // Only a true result leads to updateUserInfo. A failure is ignored, so the screen stays
        // open and shows no message.
        ReqOther.SINGLETON.getInstance().requestData3(areas, new HttpResponse() {
            @Override
            public void onSuccess(boolean result, String data, int total, String msg) {
                if (result) {
                    updateUserInfo();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 弹出积分提示
     *
     * @param integral
     */
    private void showDialog(String integral) {
        // Tapping iknow dismisses the dialog and then runs updateUserInfo. Touches outside the
        // dialog do not cancel it.
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.view_integral_hint1);
        TextView hint_text = dialog.findViewById(R.id.hint_text);
        TextView iknow = dialog.findViewById(R.id.iknow);

        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                updateUserInfo();
            }
        });
        SpannableString spannableString = makeKeyword(XMaleupFourActivity.this, integral);
        hint_text.setText(spannableString);
        dialog.setCanceledOnTouchOutside(false);
        // The transparent window background leaves only the layout's own content visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    private void updateUserInfo() {

        // Requests the account by the current user's id. On a true result the response JSON is
        // parsed into a new User.
        ReqOther.SINGLETON.getInstance().UpdateUserInfo(String.valueOf(user.getAccount_id()), new HttpResponse() {
            @Override
            public void onSuccess(boolean result, String data, int total, String msg) {
                if (result) {
                    User updatedUser = JsonUtils.toBean(data.toString(), User.class);

                    // Password and telephone are copied from the current user before the new
                    // object is saved.
                    updatedUser.setPassword(user.getPassword());
                    updatedUser.setTelphone(user.getTelphone());
                    // Deleting all users before the save leaves the local store holding only the
                    // updated user.
                    LiteOrmUtil.deleteAll(User.class);
                    LiteOrmUtil.save(updatedUser);
                    EventBus.getDefault().post(new LoginEven());
                    UserManager.SINGLETON.getInstance().init(getActivity(), updatedUser);
                    // The four setup activities, this one included, are finished together through
                    // ActivityManager 500 ms after the update.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityManager.getInstance().finishList(Arrays.asList(new Class[]{
                                    XMakeupOneActivity.class,
                                    XMakeupTwoActivity.class,
                                    XMakeupThreeActivity.class,
                                    XMaleupFourActivity.class
                            }));
                        }
                    }, 500);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    public static SpannableString makeKeyword(Context context, String integral) {
        SpannableString spannableString = new SpannableString("信息录入成功！您已获得" + integral + "积分");
        // The trailing "积分" is two characters, so end sits just before it and start is integral's
        // length earlier. For integral "20", the 11-character prefix gives a total length of 15,
        // so end = 13 and start = 11, and the color and size spans cover exactly "20".
        int start = spannableString.length() - 2 - integral.length(), end = spannableString.length() - 2;
        //颜色
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.f9ae38)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //大小
        spannableString.setSpan(new AbsoluteSizeSpan(38), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * isChecked is read before resetChecked clears every item, so the branch reflects the state at
     * tap time. A checked item ends unchecked with every mark unselected; setMark(2) just repeats
     * the reset image. An unchecked item ends checked with only its own mark selected. Either way
     * at most one item is checked, and each case pairs a ctv id with its matching imgs view.
     */
    @OnClick({R.id.ctv1, R.id.ctv2, R.id.ctv3, R.id.ctv4, R.id.ctv5, R.id.ctv6})
    public void onClick(View view) {
        CheckedTextView textview = (CheckedTextView) view;
        if (textview.isChecked()) {
            switch (view.getId()) {
                case R.id.ctv1:
                    resetChecked();
                    setMark(2, imgs1);
                    break;
                case R.id.ctv2:
                    resetChecked();
                    setMark(2, imgs2);
                    break;
                case R.id.ctv3:
                    resetChecked();
                    setMark(2, imgs3);
                    break;
                case R.id.ctv4:
                    resetChecked();
                    setMark(2, imgs4);
                    break;
                case R.id.ctv5:
                    resetChecked();
                    setMark(2, imgs5);
                    break;
                case R.id.ctv6:
                    resetChecked();
                    setMark(2, imgs6);
                    break;
            }
            textview.setChecked(false);
        } else {
            switch (view.getId()) {
                case R.id.ctv1:
                    resetChecked();
                    setMark(1, imgs1);
                    break;
                case R.id.ctv2:
                    resetChecked();
                    setMark(1, imgs2);
                    break;
                case R.id.ctv3:
                    resetChecked();
                    setMark(1, imgs3);
                    break;
                case R.id.ctv4:
                    resetChecked();
                    setMark(1, imgs4);
                    break;
                case R.id.ctv5:
                    resetChecked();
                    setMark(1, imgs5);
                    break;
                case R.id.ctv6:
                    resetChecked();
                    setMark(1, imgs6);
                    break;
            }
            textview.setChecked(true);
        }
    }

    /**
     * 选择效果量判断
     *
     * @param state
     * @param imageView
     */
    public void setMark(int state, ImageView imageView) {
        // State 1 shows the selected image. Any other value shows the same image that resetChecked
        // uses.
        if (state == 1) {
            imageView.setImageResource(R.mipmap.correct2x);
        } else {
            imageView.setImageResource(R.mipmap.correct22x);
        }

    }
}
