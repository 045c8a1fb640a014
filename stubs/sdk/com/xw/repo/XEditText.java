// Stand-in for XEditText (com.xw.repo.XEditText), which no registry serves. The app uses it as a
// plain EditText.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
