/*
 * Runs the personal profile screen. It fills the views from the logged-in User and lets that user
 * change nickname, subject and area. Each change goes through a ReqOther request whose success
 * updates the view, the user field and the local LiteOrm copy. A new avatar passes through three
 * activity results in turn: pick or capture, crop into a fixed file, then decode, save and upload,
 * after which the RongIM user cache is refreshed. The user field is the state every handler reads
 * and rewrites, and it stays null when no one is logged in.
 */
package com.melvozo.zwt.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welritro.tools.IntentHelper;
import com.welritro.tools.JsonUtils;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.Constant;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.even.HighSchoolEven;
import com.melvozo.zwt.even.LoginEven;
import com.melvozo.zwt.ui.activity.LoginActivity;
import com.melvozo.zwt.ui.basics.BaseFragment;
import com.melvozo.zwt.ui.entity.HighSchool;
import com.melvozo.zwt.ui.entity.User;
import com.melvozo.zwt.ui.entity.UserType;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.util.ActionSheet;
import com.melvozo.zwt.ui.util.AppLoggerUtils;
import com.melvozo.zwt.ui.util.ConUtils;
import com.melvozo.zwt.ui.util.ConfirmDialog;
import com.melvozo.zwt.ui.util.ContrastImageView;
import com.melvozo.zwt.ui.util.DialogChooseKemu;
import com.melvozo.zwt.ui.util.EditTextDialog;
import com.melvozo.zwt.ui.util.LiteOrmUtil;
import com.melvozo.zwt.ui.util.QToast;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MineFragment extends BaseFragment implements ActionSheet.MenuItemClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.user_header_img)
    ContrastImageView userHeaderImg;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.txt_right_km)
    TextView txtRightKm;
    @BindView(R.id.ly_km)
    LinearLayout lyKm;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.txt_right_gknf)
    TextView gaoKaoYears;
    @BindView(R.id.ly_dq)
    LinearLayout lyDq;
    @BindView(R.id.txt_right_dq)
    TextView txtRightDq;
    @BindView(R.id.tv_nickname)
    TextView nickNameView;
    @BindView(R.id.tv_change_area_arrow)
    ImageView tv_change_area_arrow;

    /**
     * Last high school received through a HighSchoolEven; it is only the source of the values
     * passed to saveArea.
     */
    private HighSchool highSchool = null;
    /**
     * Name of the camera output file and of the saved avatar copy, built in init as the telephone
     * plus _avator.png; it stays null when init found no user, which the camera result branch
     * checks.
     */
    private String tempFilename;
    /**
     * Subject code, 1 for arts and 2 for science; the code minus one indexes kemuArr.
     */
    private int sub = 1;
    private User user;
    private static final int REQUEST_CAMERA = 1001;//请求相机
    /**
     * Set by startPhotoZoom to the crop output file and read back by saveCorpBitmap after the crop
     * result.
     */
    private Uri uritempFile = null;
    /**
     * Path returned by ConUtils.saveBitmap; upload sends this file, and its success callback
     * deletes it whatever the server answered.
     */
    private String filePath;
    private ConfirmDialog confirmDialog = null;
    private EditTextDialog editTextDialog = null;
    /**
     * Subject labels loaded in init from R.array.kemu_array; saveSubject reads entries 0 and 1.
     */
    String[] kemuArr;

    @Override
    public int bindLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void init() {
        // 界面控件 初始化弹窗
        user = UserManager.SINGLETON.getInstance().getUser();
        // Without a logged-in user the login screen opens and all user-dependent setup below is
        // skipped, so user stays null.
        if (null == user) {
            IntentHelper.jump(getActivity(), LoginActivity.class);
        }
        if (null != user) {
            tempFilename = user.getTelphone() + "_avator.png";
            showUserData();
            // Only accounts whose type matches UserType.test get the area arrow; onClick applies
            // the same check before it opens the subject dialog.
            if (user.getType() == UserType.test.getCode()){
                tv_change_area_arrow.setVisibility(View.VISIBLE);
            }
        }
        kemuArr = getResources().getStringArray(R.array.kemu_array);
    }


    @OnClick({2131296667, 2131296664, 2131296673, 2131296671, 2131296669, 2131296666, 2131296654})
    public void onClick(View view) {
        // Each case maps a tapped row to its action, and ids not listed fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.ly_avator:// 更换头像
                getActivity().setTheme(R.style.ActionSheetStyleIOS7);// 动态修改主题
                showActionSheet();
                break;
            case R.id.ll_nickname:// 昵称
                updateNick();
                break;
            case R.id.ly_km:// 选择科目
                if (user.getType() == UserType.test.getCode())
                    showKMDialog();
                break;
            case R.id.ly_exit:
                UserManager.SINGLETON.getInstance().logOn(getActivity());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each permission in the result is checked on its own. A granted camera permission starts
        // capture into tempFilename under external storage, the same target onItemClick uses, so
        // the RESULT_SELECT_CAMERO branch finds the photo there. Any other entry shows
        // confirmDialog.
        if (requestCode == REQUEST_CAMERA) {
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.CAMERA.equals(permissions[i])
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {// 选择了“始终允许”
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempFilename)));
                    startActivityForResult(intent, Constant.RESULT_SELECT_CAMERO);
                } else {
                    confirmDialog.show();
                }
            }
        }
    }

    /**
     * 关于高校点击事件
     *
     * @param even
     */
    public void onEventMainThread1(HighSchoolEven even) {
        // Keeps the chosen school and saves its province, city, area and id; a null school is
        // ignored.
        highSchool = even.getHighSchool();
        if (null != highSchool) {
            saveArea(highSchool);
        }
    }

    private void saveArea(HighSchool hs) {
        // On success the profile is fetched again through updateUserInfo, so the area text comes
        // from the server copy and not from the event. A failure only shows the exception text.
        ReqOther.SINGLETON.getInstance().saveArea(hs.getProvince(), hs.getCity(), hs.getArea(), hs.getId(), new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String result, int resultCode, String msg) {
                if (success) {
                    QToast.toast(getActivity(), R.string.success_to_edit);
                    updateUserInfo();
                }
            }

            @Override
            public void onFailure(String exception) {
                QToast.toast(getActivity(), exception.toString());

            }
        });
    }

    private void updateUserInfo() {
        // Fetches the account by its id as text and, on success, rebuilds the area label from the
        // returned user.
        ReqOther.SINGLETON.getInstance().UpdateUserInfo(user.getAccount_id() + "", new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String result, int resultCode, String msg) {
                if (success) {
                    // The parsed user replaces the field, so later nickname and subject saves keep
                    // the new area.
                    user = JsonUtils.toBean(result.toString(), User.class);
                    // Province, city and area are joined by spaces, with the school name on a
                    // second line, the same layout showUserData uses.
                    String info = user.getProvince_name() + " " + user.getCity_name() + " " + user.getArea_name() +
                            "\n" + user.getHighschool_name();
                    // The view may be null by the time the response arrives, so it is checked
                    // before use.
                    if (null != txtRightDq) {
                        txtRightDq.setText(info);
                    }
                    // The new user is stored locally first, and then a LoginEven is posted on the
                    // EventBus.
                    LiteOrmUtil.save(user);

                    EventBus.getDefault().post(new LoginEven());

                }
            }

            @Override
            public void onFailure(String exception) {

            }
        });
    }

    private void updateNick() {
        // One dialog is created on first use and reused afterwards; its title, hints and listeners
        // are set again on every show.
        if (null == editTextDialog) {
            editTextDialog = new EditTextDialog(getActivity());
        }
        editTextDialog.show();
        editTextDialog.setMsgTitle("修改昵称");
        editTextDialog.setShowHint("请输入您的昵称", "取消", "保存");
        editTextDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so a name made only of spaces is refused with a toast and
                // the dialog stays open.
                final String nickName = editTextDialog.getEditText().trim();
                if (TextUtils.isEmpty(nickName)) {
                    QToast.toast(getActivity(), "请填写您的昵称");
                    return;
                }
                // The request starts and the dialog closes at once; the label changes only when
                // the server reports success.
                updateNickName(nickName);
                editTextDialog.dismiss();
            }
        });
    }

    private void updateNickName(final String nickName) {
        ReqOther.SINGLETON.getInstance().updateNickName(nickName, new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String result, int resultCode, String msg) {
                // On success the label, the cached user and its local copy all take the new name;
                // on a failed result nothing changes locally.
                if (success) {
                    QToast.toast(getActivity(), R.string.success_to_edit);
                    nickNameView.setText(nickName);
                    user.setNick_name(nickName);
                    LiteOrmUtil.save(user);
                } else {
                    QToast.toast(getActivity(), R.string.failed_to_edit);
                }
            }

            @Override
            public void onFailure(String exception) {
                QToast.toast(getActivity(), exception.toString());
            }
        });
    }


    private void showKMDialog() {
        // A new dialog is built on each call. The current subject text preselects 文科 as 1 or 理科 as
        // 2; any other value leaves both buttons unchecked and keeps the previous sub.
        final DialogChooseKemu dialog = new DialogChooseKemu(getActivity(), R.style.MyDialogStyleTop2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        if ("文科".equals(user.getSubject())) {
            sub = 1;
            dialog.rbWenke.setChecked(true);
        } else if ("理科".equals(user.getSubject())) {
            sub = 2;
            dialog.rbLike.setChecked(true);
        }
        // Choosing a button saves at once, with no confirm step. For example, choosing science
        // sets sub to 2 and sends saveSubject(2); a checked id outside the two cases sends the
        // previous sub again.
        dialog.rgTypeWl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wenke://文科
                        sub = 1;
                        break;
                    case R.id.rb_like://理科
                        sub = 2;
                        break;
                }
                saveSubject(sub);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延迟200毫秒关闭弹窗
                        dialog.dismiss();
                    }
                }, 200);
            }
        });
    }

    private void saveSubject(final int sub) {
        ReqOther.SINGLETON.getInstance().saveSubject(sub, new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String result, int resultCode, String msg) {
                if (success) {
                    // The code becomes label text through kemuArr[sub - 1]: sub 1 shows the first
                    // array entry and sub 2 the second, so sub must be 1 or 2 for the index to be
                    // in range.
                    txtRightKm.setText(kemuArr[sub - 1]);
                    user.setSubject(kemuArr[sub - 1]);
                    LiteOrmUtil.save(user);
                    QToast.toast(getActivity(), R.string.success_to_edit);
                } else {
                    QToast.toast(getActivity(), R.string.failed_to_edit);
                }
            }

            @Override
            public void onFailure(String exception) {
                QToast.toast(getActivity(), exception.toString());
            }
        });
    }

    /**
     * 底部菜单显示
     */
    public void showActionSheet() {
        ActionSheet actionSheet = new ActionSheet(getActivity());
        actionSheet.setCancelButtonTitle("取消");// before add items
        // The order of the items fixes the positions onItemClick receives: 0 picks a local photo
        // and 1 opens the camera.
        actionSheet.addItems("本地照片", "拍照");
        actionSheet.setItemClickListener(this);
        actionSheet.setCancelableOnTouchMenuOutside(true);
        actionSheet.showMenu();
    }

    /**
     * 显示用户数据
     */
    public void showUserData() {
        // Blank name, sex, nickname and subject show as 未填, and the telephone is shown as stored.
        tvUsername.setText(TextUtils.isEmpty(user.getName()) ? "未填" : user.getName());
        GlideUtils.getInstance().loadImage(userHeaderImg, user.getPicRealPath());
        tvSex.setText(TextUtils.isEmpty(user.getSex()) ? "未填" : user.getSex());
        nickNameView.setText(TextUtils.isEmpty(user.getNick_name()) ? "未填" : user.getNick_name());
        tvPhone.setText(user.getTelphone());
        txtRightKm.setText(TextUtils.isEmpty(user.getSubject()) ? "未填" : user.getSubject());
        // A year of 0 or 999 counts as unfilled; any other year gets 年 appended, so 2020 shows as
        // 2020年.
        gaoKaoYears.setText((user.getYears() == 0 || user.getYears() == 999) ? "未填" : user.getYears() + "年");
        // 采集卡地区
        if (isNull(user.getProvince_name()) && isNull(user.getCity_name()) && isNull(user.getArea_name()) && isNull(user.getHighschool_name())) {
            txtRightDq.setText("未填");
        } else {
            String info = user.getProvince_name() + " " + user.getCity_name() + " " + user.getArea_name() +
                    "\n" + user.getHighschool_name();
            txtRightDq.setText(info);
        }
    }

    private boolean isNull(String string) {
        // Null, the empty string and the literal text null all count as empty.
        return string == null || string.length() == 0 || "null".equals(string);
    }

    @Override
    public void onItemClick(int itemPosition) {
        // Both choices need mounted external storage, because the camera target and the crop
        // output are files there; without it a toast is shown and nothing starts.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            QToast.toast(getActivity(), R.string.external_storage_less);
            return;
        }
        switch (itemPosition) {
            case 0: {
                Intent intent1 = new Intent(Intent.ACTION_PICK);
                intent1.setType("image/*");
                startActivityForResult(intent1, Constant.RESULT_SELECT_PHOTO);
            }
            break;
            case 1: {
                Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
                intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempFilename)));
                startActivityForResult(intent2, Constant.RESULT_SELECT_CAMERO);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three request codes form a chain: a picked image or captured file goes to
        // startPhotoZoom, and its crop result leads to saveCorpBitmap and then upload.
        switch (requestCode) {
            case Constant.RESULT_SELECT_PHOTO: {
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        // A picked image is cropped from the content Uri the picker returned; with
                        // no data intent nothing happens.
                        startPhotoZoom(data.getData());
                    }
                }
            }
            break;
            case Constant.RESULT_SELECT_CAMERO: {
                // As in case 8, a cancelled capture starts nothing; otherwise cropping starts from
                // the file whenever tempFilename is set.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                if (tempFilename != null) {
                    startPhotoZoom(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempFilename)));
                } else {
                    QToast.toast(getActivity(), R.string.have_not_find_photo);
                }
            }
            break;
            case Constant.RESULT_CORP_PIC: {
                // The cropped image is read from uritempFile, not from data, once the crop screen
                // reports it saved.
                if (resultCode == Activity.RESULT_OK) {
                    saveCorpBitmap();
                }
            }
            break;
        }
    }

    private void saveCorpBitmap() {
        Bitmap bm = null;
        try {
            // Decodes the crop output, shows it in the header view, and saves a copy named
            // tempFilename whose path upload will send.
            bm = BitmapFactory
                    .decodeStream(getActivity().getContentResolver().openInputStream(uritempFile));
            if (userHeaderImg != null)
                userHeaderImg.setImageBitmap(bm);
            filePath = ConUtils.saveBitmap(getActivity(), bm, tempFilename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        upload();
    }

    private void upload() {
        File file = new File(filePath);
        try {
            FileInputStream inputStream = new FileInputStream(file);
            // The stream is opened only to log how many bytes are available; the request below is
            // built from the File itself.
            AppLoggerUtils.e("data 文件大小" + inputStream.available());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The user is read again from UserManager if the field is null, because the success
        // callback writes the new picture into it.
        if (null == user) {
            user = UserManager.SINGLETON.getInstance().getUser();
        }
        try {
            ReqOther.SINGLETON.getInstance().upload(file, new HttpResponse() {
                @Override
                public void onSuccess(boolean success, String result, int resultCode, String msg) {
                    // The saved copy is deleted as soon as the server answers, whether or not the
                    // upload succeeded.
                    ConUtils.deleteTempFile(filePath);
                    if (success) {
                        QToast.toast(getActivity(), "上传成功！");
                        String url = result.toString();
                        // The result text becomes the new picture address. It is stored on the
                        // user, saved locally and pushed to RongIM's user cache under the current
                        // account id, and the activity result is then set to
                        // RESULT_UPLOAD_AVATOR_SUCCESS with the activity's own intent.
                        user.setPicRealPath(url);
                        LiteOrmUtil.save(user);
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(UserManager.SINGLETON.getInstance().getAccountId(),
                                user.getName(), Uri.parse(url)));
                        Intent intent = getActivity().getIntent();
                        getActivity().setResult(Constant.RESULT_UPLOAD_AVATOR_SUCCESS, intent);
                    } else {
                        QToast.toast(getActivity(), "上传失败！");
                    }
                }

                @Override
                public void onFailure(String exception) {
                    QToast.toast(getActivity(), exception.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 裁剪
     */
    public void startPhotoZoom(Uri uri) {
        // Asks an activity for the CROP action on the given image. With return-data false, the
        // result is written to the output file instead of coming back in the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        // The output is always the same small.jpg in external storage, so each crop overwrites the
        // last one; uritempFile keeps this path so saveCorpBitmap can read it back.
        uritempFile = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, Constant.RESULT_CORP_PIC);
    }
}
