/*
 * Shows a QR code for the id passed in the launching intent.
 */
package com.garvevo.Regionalization.mine.recordlist;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.QRCodeUtil;
import com.garvevo.views.TitleBarView;

public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.iv_qc)
    ImageView ivQc;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    private String his_id;
    private Bitmap qrCodeBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.qrcode_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        his_id=getIntent().getStringExtra("id");
        initTitleBar("二维码");
        // The encoded content is the intent's "id" extra; the bitmap is 800 by 800 pixels and gets
        // a path made unique per call by the current time in milliseconds.
        qrCodeBitmap = QRCodeUtil.createQRBitmap(his_id, 800,800, null, "/sdcard/ystEr"
                + System.currentTimeMillis() + ".png");
        ivQc.setImageBitmap(qrCodeBitmap);
    }


}
