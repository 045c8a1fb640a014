/*
 * A full-screen transparent dialog holds one password field. A TextWatcher on that field passes
 * the whole text to the listener each time an edit leaves it at exactly six characters. The cancel
 * view only dismisses the dialog. The listener may be set after construction, because the watcher
 * reads the field only when it fires.
 */
package com.garvevo.views;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.garvevo.R;

/**
 * 支付密码输入框: once six digits are typed they go to InputCompleteListener.inputComplete. The
 * caller closes the dialog.
 */
public class SercurityDialog extends Dialog {

    /** 支付密码为6位数字 */
    private static final int PASSWORD_LENGTH = 6;

    /**
     * This is null until setOnInputCompleteListener is called, and the watcher checks for null, so
     * text typed before then is not reported.
     */
    private InputCompleteListener mInputCompleteListener;

    public SercurityDialog(Context context) {
        super(context, R.style.activity_full_transparent);
        setContentView(R.layout.view_sercurity_dialog);
        final EditText password = (EditText) findViewById(R.id.sercurity_et_password);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, not once. Deleting the sixth character and typing it
                // again reports the six-character text a second time. Text of any other length is
                // ignored.
                if (s.length() == PASSWORD_LENGTH && mInputCompleteListener != null) {
                    mInputCompleteListener.inputComplete(s.toString());
                }
            }
        });
        findViewById(R.id.sercurity_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling does not tell the listener; the dialog just closes.
                dismiss();
            }
        });
    }

    public void setOnInputCompleteListener(InputCompleteListener listener) {
        mInputCompleteListener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete(String passWord);
    }
}
