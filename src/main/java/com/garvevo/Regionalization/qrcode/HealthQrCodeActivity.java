/*
 * Shows the signed-in user's profile summary and a QR code built from the user id and NAME_CN.
 * Every onResume sends a personInfoQuery request through BaseActivity.getData. A "success" reply
 * makes InitData fill the text views from UserUtil's stored user and from the reply's folk and
 * education. Any other reply shows the server's info text in a toast, if it has one. The QR
 * content comes from QRCodeUtil.enCode and is drawn by ZXing into an 800 by 800 bitmap. Tapping
 * the header opens EditUserInformationActivity with the latest reply, and both the back icon and
 * the Back key close the screen.
 */
package com.garvevo.Regionalization.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.qrcode.bean.personInfoResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.QRCodeUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class HealthQrCodeActivity extends BaseActivity {

    @BindView(R.id.healthqrcode_iv_back)
    ImageView m_back;

    @BindView(R.id.healthqrcode_v_userimg)
    CircleImageView m_userimg;//用户头像view

    @BindView(R.id.healthqrcode_tv_username)
    TextView  m_username;//用户名称view
    @BindView(R.id.healthqrcode_tv_idcard)
    TextView m_idcard;//身份证号
    @BindView(R.id.healthqrcode_tv_nation)
    TextView m_nation;//民族
    @BindView(R.id.healthqrcode_tv_sxe)
    TextView m_sex;//性别
    @BindView(R.id.healthqrcode_tv_title)
    TextView m_title;//姓名
    @BindView(R.id.healthqrcode_tv_phone)
    TextView m_phone;//电话
    @BindView(R.id.healthqrcode_iv_education)
     TextView m_education;//学历
    @BindView(R.id.healthqrcode_iv_paycodeshowimg)
    ImageView m_paycodeshowimg;//二维码
    @BindView(R.id.healthqrcode_rl_head)
    RelativeLayout m_head;


    /**
     * Holds the latest server reply and stays null until the first reply arrives. The header click
     * passes this object as the "data" extra, so a tap before any reply sends null.
     */
    private personInfoResult personinfo=null;
    @Override
    protected int getLayoutId() {
        return R.layout.healthqrcodelayout;
    }
    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, so the screen redraws from the server's current data
        // each time it returns to the foreground, for example after the edit screen closes.
        getPersoninfo();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    public void getPersoninfo()
    {
        // The request names the server service and method and sends the stored USER_ID.
        HashMap<String ,Object > map=new HashMap<String ,Object>();
        map.put("service","personInfoService");
        map.put("method","personInfoQuery");
        map.put("userId",UserUtil.get(this).getUSER_ID());
        this.getData(map, personInfoResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // The cast matches the personInfoResult.class type passed to getData.
                personinfo=(personInfoResult)successResult;
                // Only a result equal to "success" redraws the screen; any other reply leaves the
                // previous content in place.
                if(personinfo!=null&&personinfo.getResult().equals("success"))
                {
                    InitData();

                }
                else {
                    if(personinfo!=null&&personinfo.getInfo()!=null)
                    {
                        Toast.makeText(HealthQrCodeActivity.this,personinfo.getInfo(),Toast.LENGTH_SHORT).show();
                    }
                }
            }



            // Both error callbacks are empty, so a failed request changes nothing on screen.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError() {

            }
        });
    }


    private void InitData()
    {
        // Every string starts out empty, so a missing value shows as blank text. The names do not
        // match the contents: telephone and advice both hold NAME_CN, while phone holds MOBILE.
        String telephone="";
        String phone="";
        String idcard="";
        String sex="";
        String education="";
        String advice="";
        String nation="";
        if(UserUtil.get(this).getNAME_CN()!=null) {
            telephone += UserUtil.get(this).getNAME_CN();
        }

        if(UserUtil.get(this).getMOBILE()!=null) {
            phone +=UserUtil.get(this).getMOBILE();
        }
        if(UserUtil.get(this).getID_CARD()!=null) {
            // Fourteen asterisks replace the start of the id, and the characters from index 13
            // onward are kept. For an 18-character number that keeps the last five.
            idcard += "**************" + UserUtil.get(this).getID_CARD().toString().substring(13);
        }
        // A SEX value of 1 shows 男 and 2 shows 女; any other value leaves the field blank.
        if (1==UserUtil.get(this).getSEX())
        {
            sex ="男";

        }
        else if (2==UserUtil.get(this).getSEX())
        {
            sex ="女";
        }

        if(UserUtil.get(this).getNAME_CN()!=null) {
            advice =UserUtil.get(this).getNAME_CN();
        }
        if(personinfo!=null&&personinfo.getFolk()!=null)
        {
            nation=personinfo.getFolk();
        }
            if(personinfo!=null&&personinfo.getVtcEducation()!=null)
            {
                education =personinfo.getVtcEducation();
            }
            // The image loads from ICON_URL into the circular view, with common_staffimg as the
            // placeholder drawable.
            GlideUtils.loadCircleImage(this, UserUtil.get(this).getICON_URL(), true,m_userimg, R.drawable.common_staffimg);
            m_username.setText(advice);
            m_title.setText(telephone);
            m_phone.setText(phone);
            m_education.setText(education);
            m_idcard.setText(idcard);
            m_sex.setText(sex);
            m_nation.setText(nation);
            // The "" + prefix turns each argument into a String, so a null value becomes the text
            // "null". The same enCode call runs again on the next line to build the bitmap, and
            // this one only logs it under the tag "content".
            CommonMethod.SystemOutLog("content", QRCodeUtil.enCode("" + UserUtil.get(this).getUSER_ID(), "" + UserUtil.get(this).getNAME_CN(), "1"));
            Bitmap bitmap = generateBitmap(QRCodeUtil.enCode("" + UserUtil.get(this).getUSER_ID(), "" + UserUtil.get(this).getNAME_CN(), "1"), 800, 800);
            m_paycodeshowimg.setImageBitmap(bitmap);

        }
    @OnClick({R.id.healthqrcode_iv_back, R.id.healthqrcode_rl_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.healthqrcode_iv_back:
                this.finish();
                break;

            case R.id.healthqrcode_rl_head:
                // The reply is passed by reference to the edit screen, so whatever fields it had
                // at the last successful fetch are what that screen receives.
                Intent aintent = new Intent(this.mActivity, EditUserInformationActivity.class);
                aintent.putExtra("data",personinfo);
                this.mActivity.startActivity(aintent);
                break;
        }
    }
    private Bitmap generateBitmap(String content, int width, int height) {
        // The UTF-8 hint lets ZXing encode non-ASCII text. The size requested here is the size of
        // the BitMatrix returned.
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            // i walks the rows and j the columns. encode.get takes (x, y), and pixels is stored
            // row by row. For example, column 3 of row 2 in an 800-wide image lands at index
            // 2*800+3 = 1603.
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (encode.get(j, i)) {
                        // RGB_565 has no alpha channel, so 0x00000000 comes out black and
                        // 0xffffffff white: dark modules on a white background.
                        pixels[i * width + j] = 0x00000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // The method reaches this point only when encoding threw, and the caller then passes null
        // to setImageBitmap.
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu and Back are reported as handled. Back closes the screen; Menu does nothing. All
        // other keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU: {
                return true;
            }
            case KeyEvent.KEYCODE_BACK: {
                this.finish();
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);

        }
    }

}
