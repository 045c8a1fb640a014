/*
 * Shows the signed-in user's card: afterCreate reads the stored user record, builds a QR bitmap
 * from its user id and name, and fills the head image, name and code views from that same record.
 */
package com.garvevo.Regionalization.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.UserInfoBean;
import com.garvevo.utils.QRCodeUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

public class MineQRCodeActivity extends BaseActivity{

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.cm_head_iamge)
    CircleImageView cmHeadIamge;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qc)
    ImageView ivQc;
    private Bitmap erweima;
    private UserInfoBean infoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_qrcode_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        infoBean = UserUtil.get(mActivity);
        initTitleBar("我的名片");

        // The text from QRCodeUtil.enCode with the id, the name and "1" is drawn at 800 by 800
        // pixels, and the path argument is handed to createQRBitmap as given.
        erweima=QRCodeUtil.createQRBitmap(QRCodeUtil.enCode(infoBean.getUSER_ID(),infoBean.getNAME_CN(),"1"),800,800,null,"/sdcard/ystEr.png");
        ivQc.setImageBitmap(erweima);
        // Only a null name falls back to the mobile number; an empty name is shown as empty text.
        if (infoBean.getNAME_CN() != null) {
            tvName.setText(infoBean.getNAME_CN());
        } else {
            tvName.setText(infoBean.getMOBILE());
        }
        GlideUtils.loadCircleImage(mActivity, infoBean.getICON_URL(), true, cmHeadIamge);
    }

}
