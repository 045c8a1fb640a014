/*
 * Shows and edits the signed-in user's profile: avatar, nickname, real name, ID card number, sex,
 * phone, e-mail and home address. afterCreate fills the views from the stored UserInfoBean, and
 * each row's tap handler changes only the on-screen text through a dialog. Nothing is sent until
 * the title bar's right button is pressed: rightClick checks the required fields and then calls
 * updateUser, which saves to the server and copies the values into local storage. When no ID card
 * is stored yet, checkUserOn runs first. Avatar changes take a separate path: CropHelper returns a
 * cropped image, and onPhotoCropped uploads it before upHeadImage sends only the new icon URL.
 */
package com.garvevo.Regionalization.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.authentication.AuthenticationMainActivity;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.UserInfoBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.bean.result.UserBeanResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.CardUtil;
import com.garvevo.utils.ConfigUtils;
import com.garvevo.utils.DialogUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UpLoadPicToServerUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.crop.CropHandler;
import com.garvevo.utils.crop.CropHelper;
import com.garvevo.utils.crop.CropParams;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 个人资料
 */

public class PersonalInformationActivity extends BaseActivity implements CropHandler {
    @BindView(R.id.cv_user_head)
    CircleImageView cvUserHead;
    @BindView(R.id.rl_cv_user_head)
    RelativeLayout rlCvUserHead;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.rl_nike_name)
    RelativeLayout rlNikeName;
    @BindView(R.id.tv_namecn)
    TextView tvNamecn;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_idcard)
    RelativeLayout rlIdcard;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.rl_mail)
    RelativeLayout rlMail;
    @BindView(R.id.ed_address)
    EditText tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    /**
     * Holds the capture or crop settings for the current avatar pick. It is replaced on each menu
     * choice and handed to CropHelper through getCropParams. It is written to and read from the
     * saved state under the key "mCropParams" so it survives recreation while the camera or
     * gallery is open.
     */
    private CropParams mCropParams;
    /**
     * Starts true and becomes false only when afterCreate finds a stored ID card. It picks the
     * save path: true means a confirmation dialog, then checkUserOn, and a plain finish after
     * saving; false means updateUser runs directly and the UPDATA dialog is shown afterwards.
     */
    private boolean isOne = true;//判断当前页面进入情况   有值 跳转  没值则去填


    @Override
    protected int getLayoutId() {
        return R.layout.personal_information_layout;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("个人资料", "完成");
        // A non-null bundle means the activity is being recreated, possibly mid-capture, so the
        // earlier crop parameters are restored before any crop result arrives.
        if (savedInstanceState != null) {
            mCropParams = savedInstanceState.getParcelable("mCropParams");
        }
        // This snapshot is kept in the field and used later for USER_ID and for the locked-field
        // checks. It is not reloaded after a save.
        userInfoBean = UserUtil.get(mActivity);
        if (userInfoBean.getNICK_NAME() != null) {
            tvNikeName.setText(userInfoBean.getNICK_NAME());
        }
        if (userInfoBean.getNAME_CN() != null) {
            tvNamecn.setText(userInfoBean.getNAME_CN());
        }
        // A stored ID card marks the profile as already filled in. The sex text is first derived
        // from the number and cleared when the number fails CardUtil.validate.
        if (userInfoBean.getID_CARD() != null) {
            tvIdcard.setText("" + userInfoBean.getID_CARD());
            isOne = false;
            if (CardUtil.validate(userInfoBean.getID_CARD().toString())) {
                tvSex.setText(CardUtil.sexCard(userInfoBean.getID_CARD().toString()));
            } else {
                tvSex.setText("");
            }
        }
        if (userInfoBean.getMOBILE() != null) {
            tvPhone.setText("" + userInfoBean.getMOBILE());
        }
        if (userInfoBean.getE_MAIL() != null) {
            tvMail.setText("" + userInfoBean.getE_MAIL());
        }
        if (userInfoBean.getHOME_ADDR() != null) {
            tvAddress.setText("" + userInfoBean.getHOME_ADDR());
        }
        // The stored SEX code wins over the value derived from the card: 1 writes 男 and 2 writes
        // 女. Any other code leaves whatever the card check produced; for example, SEX 0 with a
        // valid card keeps CardUtil.sexCard's text.
        if (1 == userInfoBean.getSEX()) {
            tvSex.setText("男");
        } else if (2 == userInfoBean.getSEX()) {
            tvSex.setText("女");
        }
        GlideUtils.loadCircleImage(this, userInfoBean.getICON_URL(), true, cvUserHead);
    }


    /**
     * Set in afterCreate, so every click handler and network call below expects afterCreate to
     * have run.
     */
    private UserInfoBean userInfoBean;

    /**
     * rl_address is registered here but has no case and falls to default; the address is typed
     * directly into the ed_address EditText.
     */
    @OnClick({R.id.rl_cv_user_head, R.id.rl_nike_name,
            R.id.rl_name, R.id.rl_idcard, R.id.rl_phone,
            R.id.rl_mail, R.id.rl_address})
    public void onViewClicked(View view) {
        // Each case only changes view text. None of them saves; the values reach the server only
        // through rightClick.
        switch (view.getId()) {
            case R.id.rl_cv_user_head://上传头像
                List<String> data = new ArrayList<>();
                data.add(getResources().getString(R.string.photograph));
                data.add(getResources().getString(R.string.from_album));
                new DialogUtils.Builder(this)
                        .setdialogEnum(DialogUtils.DialogEnum.POPDOWNBOX)
                        .StringList(data).setOnListItemListener(new DialogUtils.Builder.ListItemListener() {
                    @Override
                    public void OnItemString(String str, int positions) {
                        // The chosen item is matched by comparing its text with the same string
                        // resources used to build the list, so both places must use identical
                        // resources.
                        if (getResources().getString(R.string.photograph).equals(str)) {
                            //拍照
                            mCropParams = new CropParams();
                            mCropParams.crop = "true";
                            Intent i = CropHelper.buildCaptureIntent(mCropParams.uri);
                            startActivityForResult(i, CropHelper.REQUEST_CAMERA);
                        } else if (getResources().getString(R.string.from_album).equals(str)) {
                            //相册
                            mCropParams = CropParams.initCropParams();
                            mCropParams.crop = "true";
                            startActivityForResult(CropHelper.buildGalleryIntent(), CropHelper.REQUEST_GALLERY);
                        }
                    }
                }).build().show();
                break;
            case R.id.rl_nike_name://修改昵称
                new DialogUtils.Builder(this).setdialogEnum(DialogUtils.DialogEnum.INPUT)
                        .setTitle("昵称").setHint("请输入您的昵称")
                        .setMessage(tvNikeName.getText().toString())
                        .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                            @Override
                            public void OnsureLinstener(String str) {
                                tvNikeName.setText(str);
                            }

                            @Override
                            public void OncancelLinstener(String str) {

                            }
                        })
                        .build().show();
                break;
            // Name and ID card follow the same rule. Once a non-empty value is stored, the field
            // cannot be edited here. IS_CERT "1" only shows a notice; any other value offers to
            // open AuthenticationMainActivity. Only an empty stored value opens the input dialog.
            case R.id.rl_name:
                if (userInfoBean.getNAME_CN() != null
                        && !"".equals(userInfoBean.getNAME_CN())) {
                    if ("1".equals(userInfoBean.getIS_CERT())) {
                        new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.PROMPT)
                                .setEnsureText("知道了").setcontextText("您绑定的姓名和身份证号已通过了实名认证,不可修改.")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String str) {

                                    }

                                    @Override
                                    public void OncancelLinstener(String str) {

                                    }
                                })
                                .build().show();
                    } else {
                        new DialogUtils.Builder(this).setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                .StringPositive("去实名认证").setcontextText("为保障用户信息安全,姓名与身份证信息保存后不可编辑修改.若要修改,请实名认证.")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String str) {
                                        // The 1 passed here is the same number onActivityResult
                                        // tests with RESULT_OK before finishing this screen.
                                        ActivityHelper.toNextActivity(mActivity, AuthenticationMainActivity.class, 1);
                                    }

                                    @Override
                                    public void OncancelLinstener(String str) {

                                    }
                                })
                                .build().show();
                    }
                } else {
                    new DialogUtils.Builder(this).setdialogEnum(DialogUtils.DialogEnum.INPUT)
                            .setTitle("姓名").setHint("请输入您的姓名")
                            .setMessage(tvNamecn.getText().toString())
                            .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String str) {
                                    tvNamecn.setText(str);
                                }

                                @Override
                                public void OncancelLinstener(String str) {

                                }
                            })
                            .build().show();
                }
                break;
            case R.id.rl_idcard://身份证
                // The check reads the stored bean, not the on-screen text. An ID typed in this
                // session stays editable until it has been saved and the screen reopened.
                if (userInfoBean.getID_CARD() != null
                        && !"".equals(userInfoBean.getID_CARD())) {
                    if ("1".equals(userInfoBean.getIS_CERT())) {
                        new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.PROMPT)
                                .setEnsureText("知道了").setcontextText("您绑定的姓名和身份证号已通过了实名认证,不可修改.")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String str) {

                                    }

                                    @Override
                                    public void OncancelLinstener(String str) {

                                    }
                                })
                                .build().show();
                    } else {
                        new DialogUtils.Builder(this).setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                .StringPositive("去实名认证").setcontextText("为保障用户信息安全,姓名与身份证信息保存后不可编辑修改.若要修改,请实名认证.")
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String str) {
                                        ActivityHelper.toNextActivity(mActivity, AuthenticationMainActivity.class, 1);
                                    }

                                    @Override
                                    public void OncancelLinstener(String str) {

                                    }
                                })
                                .build().show();
                    }
                } else {
                    new DialogUtils.Builder(this).setdialogEnum(DialogUtils.DialogEnum.INPUT)
                            .setTitle("身份证").setHint("请输入您的身份证号码")
                            .setMessage(tvIdcard.getText().toString())
                            .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String str) {
                                    // The input is upper-cased before validation, so a trailing x
                                    // is shown and checked as X. The sex text is then refreshed:
                                    // filled from the card when it validates, cleared otherwise.
                                    tvIdcard.setText(str.toUpperCase());
                                    if (CardUtil.validate(tvIdcard.getText().toString())) {
                                        tvSex.setText(CardUtil.sexCard(tvIdcard.getText().toString()));
                                    } else {
                                        tvSex.setText("");
                                    }
                                }

                                @Override
                                public void OncancelLinstener(String str) {

                                }
                            })
                            .build().show();
                }
                break;
            case R.id.rl_phone://电话
                new DialogUtils.Builder(this).setdialogEnum(DialogUtils.DialogEnum.INPUT)
                        .setTitle("电话").setHint("请输入您的电话")
                        .setMessage(tvPhone.getText().toString())
                        .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                            @Override
                            public void OnsureLinstener(String str) {
                                // The text is kept only if it has exactly 11 characters and
                                // ConfigUtils.telephoneJudgment returns false for it. A
                                // 10-character entry such as 1381234567 is rejected with a toast,
                                // and the old text stays.
                                if (str.length() == 11 && !ConfigUtils.telephoneJudgment(str)) {
                                    tvPhone.setText(str);
                                } else {
                                    ToastUtil.showToast(mActivity, "请输入正确的11位数手机号");
                                }
                            }

                            @Override
                            public void OncancelLinstener(String str) {

                            }
                        })
                        .build().show();
                break;
            case R.id.rl_mail://邮箱
                new DialogUtils.Builder(this).setdialogEnum(DialogUtils.DialogEnum.INPUT)
                        .setTitle("电子邮件").setHint("请输入您的电子邮件")
                        .setMessage(tvMail.getText().toString())
                        .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                            @Override
                            public void OnsureLinstener(String str) {
                                // The e-mail is stored as typed, with no format check. It is also
                                // optional in rightClick.
                                tvMail.setText(str);
                            }

                            @Override
                            public void OncancelLinstener(String str) {

                            }
                        })
                        .build().show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // Required fields are checked in this order: name, ID card, phone, address. Only the first
        // empty one is reported in a toast. Nickname and e-mail may be empty.
        if (tvNamecn.getText().toString() != null && !"".equals(tvNamecn.getText().toString())) {
            if (tvIdcard.getText().toString() != null && !"".equals(tvIdcard.getText().toString())) {
                if (tvPhone.getText().toString() != null && !"".equals(tvPhone.getText().toString())) {
                    if (tvAddress.getText().toString() != null && !"".equals(tvAddress.getText().toString())) {
                        // On first entry the user must confirm the name and ID shown in the SAVE
                        // dialog. The ID is then checked with checkUserOn before anything is
                        // saved.
                        if (isOne) {
                            new DialogUtils.Builder(this)
                                    .setdialogEnum(DialogUtils.DialogEnum.SAVE)
                                    .setName(tvNamecn.getText().toString())
                                    .setIdCrad(tvIdcard.getText().toString())
                                    .setTitle("确定保存个人资料?")
                                    .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                        @Override
                                        public void OnsureLinstener(String str) {
                                            checkUserOn(tvIdcard.getText().toString());

                                        }

                                        @Override
                                        public void OncancelLinstener(String str) {

                                        }
                                    })
                                    .build().show();
                        } else {
                            updateUser();
                        }

                    } else {
                        ToastUtil.showToast(mActivity, "请输入您的地址");
                    }

                } else {
                    ToastUtil.showToast(mActivity, "请输入您的电话");
                }
            } else {
                ToastUtil.showToast(mActivity, "请输入您的身份证号码");
            }
        } else {
            ToastUtil.showToast(mActivity, "请输入您的姓名");
        }
    }

    /**
     * 更新资料
     */
    private void updateUser() {
        // The loading indicator is shown here and cancelled in every callback below, so each
        // outcome clears it.
        LoadingUtils.show(mActivity);
        // All profile fields are sent together as read from the views, with USER_ID from the
        // snapshot taken in afterCreate. The icon URL is not part of this request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("service", "userService");
        params.put("method", "updateUser");
        params.put("nameCn", tvNamecn.getText().toString());
        params.put("idCard", tvIdcard.getText().toString());
        params.put("userId", userInfoBean.getUSER_ID());
        params.put("nickName", tvNikeName.getText().toString());
        params.put("mobile", tvPhone.getText().toString());
        params.put("eMail", tvMail.getText().toString());
        params.put("homeAddr", tvAddress.getText().toString());
        getData(params, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // A fresh copy is read from storage and only the six edited fields are
                // overwritten. Other stored fields, such as the icon URL, keep their stored
                // values.
                UserInfoBean userInfoBean = UserUtil.get(mActivity);
                userInfoBean.setNICK_NAME(tvNikeName.getText().toString());
                userInfoBean.setMOBILE(tvPhone.getText().toString());
                userInfoBean.setE_MAIL(tvMail.getText().toString());
                userInfoBean.setNAME_CN(tvNamecn.getText().toString());
                userInfoBean.setID_CARD(tvIdcard.getText().toString());
                userInfoBean.setHOME_ADDR(tvAddress.getText().toString());
                LoadingUtils.cancel();
                UserUtil.save(mActivity, userInfoBean);
                // After a first-time save the screen just closes. After a later edit the UPDATA
                // dialog is shown instead.
                if (isOne) {
                    finish();
                } else {
                    new DialogUtils.Builder(mActivity)
                            .setdialogEnum(DialogUtils.DialogEnum.UPDATA)
                            .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String str) {

                                    // The emitted item is ignored. The one-second delay on the io
                                    // scheduler, observed on the main thread, only holds the
                                    // dialog open for a second. onComplete then closes it and
                                    // finishes the activity on the UI thread.
                                    Observable.just("Amit")
                                            .delay(1, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<String>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(String s) {
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                }

                                                @Override
                                                public void onComplete() {
                                                    DialogUtils.closeDialog();
                                                    finish();
                                                }
                                            });

                                }

                                @Override
                                public void OncancelLinstener(String str) {

                                }
                            })
                            .build().show();
                }

            }

            // Both failure callbacks only hide the loading indicator. No message is shown, and the
            // edited text stays on screen.
            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }


    /**
     * Called by CropHelper with the cropped image. The loading indicator stays up across both the
     * upload and the upHeadImage request, and is cancelled by whichever of them ends the chain.
     */
    @Override
    public void onPhotoCropped(Uri uri) {//图片裁剪后的uri
        LoadingUtils.show(mActivity);
        // Only the file path of the uri is passed on, so the upload expects the crop output to be
        // a local file.
        UpLoadPicToServerUtils.upIamge(uri.getPath(), new UpLoadPicToServerUtils.OnUpImageListener() {
            @Override
            public void onSuccess(String str) {
                // Keeps the URL the upload server returned, so that upHeadImage can send it. The
                // avatar view shows it right away, before the profile request finishes.
                headImageUrl = str;
                GlideUtils.loadCircleImage(PersonalInformationActivity.this, headImageUrl, true, cvUserHead);
                upHeadImage();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
                ToastUtil.showToast(PersonalInformationActivity.this, "上传失败");
            }
        });
    }

    /**
     * Written only by the upload success callback and read by upHeadImage, which is called right
     * after it is set.
     */
    private String headImageUrl = null;

    @Override
    public void onCropCancel() {

    }

    @Override
    public void onCropFailed(String message) {

    }

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key afterCreate reads, so the capture uri outlives recreation.
        outState.putParcelable("mCropParams", mCropParams);
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only REQUEST_GALLERY and REQUEST_CAMERA are started here; REQUEST_CROP is routed to
            // CropHelper.handleResult together with them. Other request codes are not passed on.
            case CropHelper.REQUEST_GALLERY:
            case CropHelper.REQUEST_CROP:
            case CropHelper.REQUEST_CAMERA:
                CropHelper.handleResult(this, requestCode, resultCode, data);
                break;
            default:
                break;
        }

        // Runs after the crop routing for any request code. A RESULT_OK for request code 1 closes
        // this screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Sends only the icon URL and user id. The locally stored bean is not changed here, and each
     * callback ends the loading indicator started in onPhotoCropped.
     */
    private void upHeadImage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("method", "updateUser");
        params.put("service", "userService");
        params.put("iconUrl", headImageUrl);
        params.put("userId", userInfoBean.getUSER_ID());
        getData(params, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    //判断身份证号码是否存在
    private void checkUserOn(String str) {
        // No loading indicator is shown for this request. The cancel calls in its error callbacks
        // are harmless, and updateUser shows its own indicator.
        HashMap<String, Object> params = new HashMap<>();
        params.put("service", "userService");
        params.put("method", "checkUserOn");
        params.put("logonAcct", str);
        params.put("userTypeId", "1");
        getData(params, UserBeanResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                UserBeanResult userBeanResult = (UserBeanResult) successResult;
                if (userBeanResult.getUserInfo() != null) {
                    new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.Butun2)
                            .StringPositive("去实名认证").setcontextText("为确保您身份信息的准确性,需要您进行实名认证.")
                            .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String str) {
                                    ActivityHelper.toNextActivity(mActivity, AuthenticationMainActivity.class, 1);
                                }

                                @Override
                                public void OncancelLinstener(String str) {

                                }
                            })
                            .build().show();
                } else {
                    updateUser();
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

}
