/*
 * Builds the search screen for SeekActivity: its constructor looks up the views, restores saved
 * search history from seekrecord.obj, adds the input and tag listeners, requests tag data from the
 * network and registers the click listeners. Its public fields are shared state. EventActivity
 * changes m_seekRecord, m_srlAdapter and m_seek, and SeekActivity reads m_seek and fristTimeIn.
 * Tags come from the ADVERT_DESC of the first row returned, split on commas. Tapping a tag or
 * triggering the editor action runs the same EventActivity.SeekInfo path as a typed search.
 */
package com.garvevo.Regionalization.service.reg.seek;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.seek.bean.GetLabelResult;
import com.garvevo.adapters.SeekRecordListAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.SerializeUtil;
import com.garvevo.views.ListViewExtend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {

    public SeekActivity m_context = null;
    public EditText m_seek = null;
    public ImageView m_cancel = null;
    public TagContainerLayout m_label = null;
    public List<String> m_labelContainer = null;
    public ArrayList<String> m_seekRecord = null;
    public ListViewExtend m_recordList = null;
    public SeekRecordListAdapter m_srlAdapter = null;
    /**
     * Read by SeekActivity.onResume: it is 0 only before the first resume and is then incremented,
     * so later resumes take the other branch.
     */
    public int fristTimeIn = 0;

    /**
     * Filled from each successful tag response, replacing the rows kept before.
     */
    public List<GetLabelResult.RowsBean> m_rowsBean = new ArrayList<>();

    /**
     * The listeners wired here call m_context.m_eventactivity, which SeekActivity assigns right
     * after this constructor returns. They only fire on later user input.
     */
    public InitActivity(SeekActivity context) {
        this.m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * The cast assumes seekrecord.obj holds the ArrayList<String> that EventActivity saves.
     */
    @SuppressWarnings("unchecked")
    private void InitData() {
        m_context.SetImmersionBar();
        // Starts as an empty list and is replaced by the saved list when the file can be read.
        m_seekRecord = new ArrayList<>();
        m_labelContainer = new ArrayList<>();
        m_cancel = (ImageView) m_context.findViewById(R.id.seek_iv_cancel);
        m_seek = (EditText) m_context.findViewById(R.id.seek_et_searchcentent);
        m_label = (TagContainerLayout) m_context.findViewById(R.id.seek_sv_label);
        m_recordList = (ListViewExtend) m_context.findViewById(R.id.seek_lv_recordlist);
        // If no history is read back (null), the history section stays hidden and the list starts
        // empty.
        Object obj = SerializeUtil.readObject(SeekActivity.m_fileDir + "seekrecord.obj");
        if (obj != null) {
            m_seekRecord = (ArrayList<String>) obj;
            CommonMethod.SystemOutLog("m_seekRecord", m_seekRecord);
            // This runs first in the constructor, where m_srlAdapter is still null, so a new
            // adapter is created over the restored list.
            if (m_srlAdapter == null) {
                m_srlAdapter = new SeekRecordListAdapter(m_context, m_seekRecord);
                m_recordList.setAdapter(m_srlAdapter);
            } else {
                m_srlAdapter.notifyDataSetChanged();
            }
            m_context.LayoutShowOrHide(R.id.seek_rl_recordlayout, true);
        } else {
            m_context.LayoutShowOrHide(R.id.seek_rl_recordlayout, false);
        }
        //输入框实时监听
        m_seek.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel icon shows only while the input has text. This also reacts to
                // setText("") from the cancel button and setText from tag or history taps.
                if (!s.equals("") && s.length() > 0) {
                    m_cancel.setVisibility(View.VISIBLE);
                } else {
                    m_cancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //软键盘搜索键监听
        m_seek.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event proceeds to the search.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                m_context.m_eventactivity.SeekInfo();
                // Any editor action, not only the search key, starts one search and is consumed;
                // the key-up of a hardware key is consumed without a second search.
                return true;
            }
        });
        m_seek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input gives it focus and a visible cursor again, undoing what
                // onResume does on later resumes. Returning false lets the EditText handle the
                // touch normally.
                m_seek.requestFocus();
                m_seek.setCursorVisible(true);
                return false;
            }
        });
        m_label.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                CommonMethod.SystemOutLog("text", text);
                // Fills the input with the tag text, puts the cursor at the end and then searches
                // exactly as for typed text.
                m_seek.setText(text);
                m_seek.setSelection(text.length());
                m_context.m_eventactivity.SeekInfo();
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
        UpdateLabel();
    }

    /**
     * Shows the loading indicator and passes these parameters to BaseActivity.getData. Both
     * callbacks cancel the indicator.
     */
    private void UpdateLabel() {
        LoadingUtils.show(m_context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "advertService");
        param.put("method", "getAdverts");
        param.put("IS_ACTIVE", "1");
        param.put("USE_TYPE", "14");
        param.put("USE_PLACE", "1235");
        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String successResult) {
                LoadingUtils.cancel();
                GetLabelResult getLabelResult = GsonUtil.toGson(successResult, GetLabelResult.class);
                // Only the literal "success" counts as success. Any other result shows the info
                // text as a toast when there is one, and leaves the tag section's visibility
                // unchanged.
                if (getLabelResult.getResult() != null && getLabelResult.getResult().equals("success")) {
                    if (getLabelResult.getRows() != null && getLabelResult.getRows().size() > 0) {
                        // Clearing first keeps rows from an earlier response from piling up in
                        // front of the new ones.
                        if (m_rowsBean.size() > 0) {
                            m_rowsBean.clear();
                        }
                        m_rowsBean.addAll(getLabelResult.getRows());
                        InitLabel();
                    } else {
                        m_context.LayoutShowOrHide(R.id.seek_sv_label, false);
                    }
                } else {
                    if (!TextUtils.isEmpty(getLabelResult.getInfo())) {
                        Toast.makeText(m_context, getLabelResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }
        });
    }

    //初始化标签
    private void InitLabel() {
        // The caller only calls this after adding at least one row, so get(0) has an entry. Rows
        // after the first are ignored.
        GetLabelResult.RowsBean label = m_rowsBean.get(0);
        if (label != null) {
            String labelstr = label.getADVERT_DESC();
            if (!TextUtils.isEmpty(labelstr)) {
                m_context.LayoutShowOrHide(R.id.seek_sv_label, true);
                int x = 0;
                // Each comma closes the piece since the previous one. With "a,b,c", commas at 1
                // and 3 add "a" and "b". Then lastIndexOf gives 3 and adds "c". With no comma the
                // loop adds nothing, lastx is -1, and the whole string becomes one tag; "a,"
                // yields "a" and an empty tag.
                for (int i = 0; i < labelstr.length(); i++) {
                    if (labelstr.charAt(i) == ',') {
                        String lab = labelstr.substring(x, i);
                        m_labelContainer.add(lab);
                        x = i + 1;
                    }
                }
                int lastx = labelstr.lastIndexOf(',');
                String lab = labelstr.substring(lastx + 1, labelstr.length());
                m_labelContainer.add(lab);
                m_label.setTags(m_labelContainer);
            } else {
                m_context.LayoutShowOrHide(R.id.seek_sv_label, false);
            }
        } else {
            m_context.LayoutShowOrHide(R.id.seek_sv_label, false);
        }
    }

    /**
     * All three clicks go to SeekActivity.onClick and the history item taps to
     * SeekActivity.onItemClick; both forward to EventActivity.
     */
    private void InitListener() {
        SetOnClickListener(R.id.seek_iv_back);
        SetOnClickListener(R.id.seek_iv_cancel);
        SetOnClickListener(R.id.seek_tv_recordclear);
        m_recordList.setOnItemClickListener(m_context);
    }

    private void InitAdapter() {

    }

    @SuppressWarnings("ConstantConditions")
    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        // A view that is missing or not clickable gets no listener and no error.
        if (view == null || !view.isClickable())
            return;
        view.setOnClickListener(m_context);
    }
}
