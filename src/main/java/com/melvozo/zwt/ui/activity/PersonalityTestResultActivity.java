/*
 * Shows the result of a four-letter personality test and offers a re-test. onCreate binds the
 * views, sets up the header and sends the user's answer string to the server with a waiting dialog
 * showing. The answer comes from the intent, or from the cached earlier result when
 * IsAppraisalResult reports none. A successful response is cached, updates the stored DanAnModel's
 * has_mbti flag, fills the letter maps and then renders the letters, names and description. The
 * header back button, the back key and the re-test button all post PesonalityTestSuccessEven
 * before the screen closes.
 */
package com.melvozo.zwt.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welritro.tools.JsonUtils;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.helper.HttpManager;
import com.melvozo.zwt.develop.helper.JsonCache;
import com.melvozo.zwt.even.PesonalityTestSuccessEven;
import com.melvozo.zwt.ui.adapter.TestProfessionalAdapter;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.entity.ApiModel;
import com.melvozo.zwt.ui.entity.DanAnModel;
import com.melvozo.zwt.ui.entity.PersonalityTestEven;
import com.melvozo.zwt.ui.entity.Professional;
import com.melvozo.zwt.ui.entity.ResultTest;
import com.melvozo.zwt.ui.util.IsAppraisalResult;
import com.melvozo.zwt.ui.util.LiteOrmUtil;
import com.melvozo.zwt.ui.util.QToast;
import com.melvozo.zwt.ui.util.SharedPreferenceUtil;
import com.melvozo.zwt.ui.util.SizeUtils;
import com.melvozo.zwt.widget.DialogTwoBtnNoTitle;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * P测试结果
 */

public class PersonalityTestResultActivity extends BaseActivity {

    private TestProfessionalAdapter adapter;
    @BindView(R.id.headbar_title)
    TextView headbar_title;
    @BindView(R.id.headbar_right_btn)
    ImageView headbarRightBtn;
    @BindView(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_one_txt)
    TextView tvOneTxt;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_two_txt)
    TextView tvTwoTxt;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_three_txt)
    TextView tvThreeTxt;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_four_txt)
    TextView tvFourTxt;
    @BindView(R.id.headbar_right_text)
    TextView headbar_right_text;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Latest parsed server result; null until onResponse succeeds, and both showResult and the
     * points check read it.
     */
    private ResultTest resultTest;
    /**
     * Letter to background drawable id; empty until setResultTypeColor runs, so showResult must
     * come after it.
     */
    private Map<String, Integer> resDrawable = new HashMap<>();
    /**
     * Letter to color resource id; showResult unboxes the looked-up value, so a letter outside the
     * eight keys gives null and fails there.
     */
    private Map<String, Integer> resColor = new HashMap<>();
    /**
     * Read from the "kemu_type" extra.
     */
    private String type;
    /**
     * Sent to the server as the "result" parameter.
     */
    private String answer_string;
    /**
     * Groups that onChildClickListener indexes by groupPosition and then by childPosition.
     */
    private List<ResultTest.ZhiYeListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mbtl_result_view);
        ButterKnife.bind(this);
        initView();
        // Both network callbacks close this dialog, so it never outlives the request.
        showWaitingDialog();
        final User user = UserCache.getInstance().getUser();
        type = getIntent().getStringExtra("kemu_type");
        answer_string = getIntent().getStringExtra("answer_string");//试卷答案
        // With no recorded result, the answer is taken from the ResultTest cached under the key
        // built from the user id plus 4; onResponse saves and the re-test clears under the same
        // expression, so all three must stay in step.
        if (!IsAppraisalResult.getMbtiResult1(user.getId())) {//没有测评结果
            ResultTest resultTest = (ResultTest) SharedPreferenceUtil.get("file", "" + (user.getId() + 4));
            answer_string = resultTest.getResult();
        }
        Map<String, String> params = new HashMap<>();
        // A null user sends empty strings for both identity fields.
        params.put("userid", user == null ? "" : user.getId() + "");
        params.put("username", user == null ? "" : user.getName() + "");
        params.put("result", answer_string);
        HttpManager.customPost("https://api.edu-app.example/api/evaluation/getResultNew", params, new HttpManager.StringCallback() {

            @Override
            public void onFailure(Request request, IOException e) {
                dissWaitingDialog();
                QToast.toast(getActivity(), R.string.net_error_or_service_exception);
                // After a failed request the header no longer offers the re-test action.
                headbar_right_text.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String responseString) {
                dissWaitingDialog();
                // Posted on every response, before the CODE check, so listeners hear of it even
                // when the server reports an error.
                EventBus.getDefault().post(new PersonalityTestEven());
                ApiModel apiModel = JsonUtils.toBean(responseString, ApiModel.class);
                // CODE 0 is the error case: only the message is shown and nothing is rendered or
                // cached.
                if (apiModel.getCODE() == 0) {
                    QToast.toast(getActivity(), apiModel.getMsg());
                } else {
                    // The data payload is turned back into text with toString and parsed again as
                    // a ResultTest; a null parse shows the message instead.
                    ResultTest resultTest = JsonUtils.toBean(apiModel.getData().toString(), ResultTest.class);
                    if (resultTest == null) {
                        QToast.toast(getActivity(), apiModel.getMsg());
                    } else {
                        JsonCache.getInstance().updateIntegral();
                        PersonalityTestResultActivity.this.resultTest = resultTest;
                        // Cached so a later visit without a recorded result can resend this
                        // result's answer.
                        SharedPreferenceUtil.save("file", "" + (user.getId() + 4), resultTest);//缓存测试结果
                        //获取登录人信息
                        DanAnModel danAnModel = LiteOrmUtil.queryFirst(DanAnModel.class, "telphone", new String[]{user.getTelphone()});
                        // Only applies when a local record matches the user's phone; a "1" is kept
                        // once set, otherwise rows decides, e.g. rows 5 gives "1" and rows 0 gives
                        // "2".
                        if (danAnModel != null) {
                            if ("1".equals(danAnModel.getHas_mbti())) {
                                danAnModel.setHas_mbti("1");
                            } else {
                                danAnModel.setHas_mbti(PersonalityTestResultActivity.this.resultTest.getRows() > 0 ? "1" : "2");
                            }
                            LiteOrmUtil.save(danAnModel);
                        }
                        // The maps must be filled before showResult reads them.
                        setResultTypeColor();
                        showResult();
                        // A positive row count is shown to the user as points earned.
                        if (PersonalityTestResultActivity.this.resultTest.getRows() > 0) {//添加积分成功
                            showDialogs(String.valueOf(PersonalityTestResultActivity.this.resultTest.getRows()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills both letter maps; put overwrites existing keys, so calling this on every successful
     * response leaves the same eight entries.
     */
    private void setResultTypeColor() {
        resDrawable.put("E", R.drawable.test_result_item_shape);
        resDrawable.put("S", R.drawable.test_result_item_shape_2);
        resDrawable.put("T", R.drawable.test_result_item_shape_3);
        resDrawable.put("P", R.drawable.test_result_item_shape_4);
        resDrawable.put("I", R.drawable.test_result_item_shape_5);
        resDrawable.put("N", R.drawable.test_result_item_shape_6);
        resDrawable.put("F", R.drawable.test_result_item_shape_7);
        resDrawable.put("J", R.drawable.test_result_item_shape_8);
        resColor.put("E", R.color.color_00Be9F);
        resColor.put("S", R.color.s_color);
        resColor.put("T", R.color.t_color);
        resColor.put("P", R.color.p_color);
        resColor.put("I", R.color.i_color);
        resColor.put("N", R.color.n_color);
        resColor.put("F", R.color.f_color);
        resColor.put("J", R.color.j_color);
    }

    /**
     * Points dialog closed by its button or an outside touch; the transparent window background
     * lets the layout's own shape show.
     */
    private void showDialogs(String rows) {
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyleTop);
        dialog.setContentView(R.layout.view_integral_hint1);
        TextView hint_text = dialog.findViewById(R.id.hint_text);
        TextView iknow = dialog.findViewById(R.id.iknow);
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        hint_text.setText(makeKeyword(getActivity(), rows));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * The span ends at length minus 2, the start of the two-character suffix, and starts
     * rows.length() earlier, so it covers only the number: with rows "20" the text is 17 chars and
     * the span runs from 13 to 15. The size span uses 38 pixels.
     */
    public static SpannableString makeKeyword(Context mContext, String rows) {
        SpannableString word = new SpannableString("MBTI测试完成！" + "您已获得" + rows + "积分");
        int type_index = word.length() - 2;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.f9ae38));
        word.setSpan(colorSpan, type_index - (rows).length(), type_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(38);
        word.setSpan(sizeSpan, type_index - (rows).length(), type_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return word;
    }

    /**
     * Runs before the request, so the re-test action is shown while loading and is hidden again
     * only by onFailure.
     */
    private void initView() {
        headbar_right_text.setVisibility(View.VISIBLE);
        headbar_right_text.setText("重新测试");
        headbar_right_text.setTextColor(getResources().getColor(R.color.colorAccent));
        headbar_right_text.setOnClickListener(onReAssessmentClickListener);
        headbar_title.setText(R.string.title_zhiye_pingce_result);
        headbarRightBtn.setVisibility(View.VISIBLE);
    }


    ExpandableListView.OnGroupCollapseListener onGroupCollapseListener = new ExpandableListView.OnGroupCollapseListener() {

        @Override
        public void onGroupCollapse(int groupPosition) {

        }
    };

    ExpandableListView.OnGroupExpandListener onGroupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        @Override
        public void onGroupExpand(int groupPosition) {

        }
    };

    /**
     * Posts the event on every tap, even if the user then cancels; the right button confirms and
     * the left button only dismisses.
     */
    View.OnClickListener onReAssessmentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EventBus.getDefault().post(new PesonalityTestSuccessEven());
            final DialogTwoBtnNoTitle dialogTwoBtn = new DialogTwoBtnNoTitle(getActivity(), R.style.MyDialogStyleTop);
            dialogTwoBtn.show();
            dialogTwoBtn.setMessage("重新测试,将会清空现有的测试结果");
            dialogTwoBtn.setRight_Ocl(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogTwoBtn.dismiss();
                    // The screen closes and the entry screen opens before the cached result is
                    // cleared by saving null under the user's key.
                    finish();
                    PersonalityTestEnterActivity.start(getActivity(), null);
                    //清空当前用户的记录情况
                    SharedPreferenceUtil.save("file", "" + (UserCache.getInstance().getUser().getId() + 4), null);
                }
            });
            dialogTwoBtn.setLeft_Ocl(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogTwoBtn.dismiss();
                }
            });
        }
    };

    /**
     * Needs a result of at least four characters and a name with at least four space-separated
     * parts; part i labels letter i.
     */
    private void showResult() {
        Character one = resultTest.getResult().charAt(0);
        Character two = resultTest.getResult().charAt(1);
        Character three = resultTest.getResult().charAt(2);
        Character four = resultTest.getResult().charAt(3);
        String oneStr = one.toString();
        String twoStr = two.toString();
        String threeStr = three.toString();
        String fourStr = four.toString();
        String name = resultTest.getName();
        String[] names = name.split(" ");
        /**
         * 设置字体样式
         */
        String result = String.format(getString(R.string.haha_test_result), resultTest.getResult());
        SpannableStringBuilder builder = new SpannableStringBuilder(result);
        ForegroundColorSpan oneSpan = new ForegroundColorSpan(getResources().getColor(resColor.get(oneStr)));
        ForegroundColorSpan twoSpan = new ForegroundColorSpan(getResources().getColor(resColor.get(twoStr)));
        ForegroundColorSpan threeSpan = new ForegroundColorSpan(getResources().getColor(resColor.get(threeStr)));
        ForegroundColorSpan fourSpan = new ForegroundColorSpan(getResources().getColor(resColor.get(fourStr)));
        builder.setSpan(oneSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(twoSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(threeSpan, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(fourSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // One 35sp size span, converted to pixels, covers all four letters together.
        builder.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(PersonalityTestResultActivity.this, 35.0F)), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvResult.setText(builder);//测试结果

        tvOne.setText(oneStr);
        tvOne.setBackgroundResource(resDrawable.get(oneStr));
        tvTwo.setText(twoStr);
        tvTwo.setBackgroundResource(resDrawable.get(twoStr));
        tvThree.setText(threeStr);
        tvThree.setBackgroundResource(resDrawable.get(threeStr));
        tvFour.setText(fourStr);
        tvFour.setBackgroundResource(resDrawable.get(fourStr));
        tvOneTxt.setText(names[0]);
        tvTwoTxt.setText(names[1]);
        tvThreeTxt.setText(names[2]);
        tvFourTxt.setText(names[3]);
        tvDesc.setText(resultTest.getDescription());
    }


    /**
     * Header back: posts the same event as the back key, then closes; other ids are ignored.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void modeSwitch(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container://返回
                EventBus.getDefault().post(new PesonalityTestSuccessEven());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Copies any given extras, such as kemu_type and answer_string, into the launch intent.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, PersonalityTestResultActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Looks up the tapped major, passes only its id inside a Professional under "pro", and returns
     * true to consume the click.
     */
    ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
            Log.i("eeee", childPosition + "");
            ResultTest.ZhiYeListBean.ZhuanYeListBean listedMajor = list.get(groupPosition).getZhuanYeList().get(childPosition);
            Intent intent = new Intent();
            Professional professional = new Professional();
            professional.setId(listedMajor.getId());
            intent.putExtra("pro", professional);
            ZhuanYeIndexActivity.start(getActivity(), intent);
            return true;
        }
    };

    /**
     * Mirrors the header back button; returning true skips the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new PesonalityTestSuccessEven());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
