/*
 * Wires up the authentication form of AuthenticationMainActivity. The constructor looks up the
 * form views, sets them up by the intent's "type" extra, registers the activity as click listener
 * and starts network requests. With type "1" the name, ID and mobile fields are filled from
 * UserUtil and locked, and the bound cards are fetched and masked into the bank field. Otherwise
 * the name and verification fields get an input filter. In both modes the nation dictionary fills
 * smrz_listview, and outside type "1" the "汉族" entry is preselected into m_mz, with its key and
 * value stored on the activity's m_eventactivity.
 */
package com.garvevo.Regionalization.authentication;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.authentication.bean.CardListResult;
import com.garvevo.Regionalization.qrcode.bean.AllDataDictionaryResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InitActivity {

    /**
     * Host activity. It supplies the views and intent, sends the network requests, and is the
     * OnClickListener given to each registered view.
     */
    public AuthenticationMainActivity m_context = null;

    public EditText m_realName = null;
    public EditText m_idCard = null;
    public EditText m_bankNum = null;
    public EditText m_mobile = null;
    public EditText m_mz = null;
    public EditText m_verification = null;
    /**
     * Nation entries from the last dictionary response; null until that response arrives.
     */
    public List<AllDataDictionaryResult.DictionaryBean> DictionaryBean;
    private AllDataDictionaryResult allDataDictionaryResult;
    /**
     * Last card response, written only by the success callback in getCardList.
     */
    private CardListResult CardList = null;
    private AuthenticationFolkDictionaryAdapter authenticationFolkDictionaryAdapter;
    public LinearLayout smrz_ll_layout;
    public ListView smrz_listview;
    public TextView titext;
    public TextView autext;
    public TextView headtext;
    public LinearLayout smrz_ts_ll_layout;
    public TextView smrz_ts_tv_layout;
    public TextView smrz_ts_tv_text;
    /**
     * The "type" intent extra. "1" selects the read-only mode and turns off the nation
     * preselection; null counts as the editable mode.
     */
    public String type;


    /**
     * The three steps run in this order, and InitAdapter does nothing.
     */
    public InitActivity(AuthenticationMainActivity context) {
        this.m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    public RelativeLayout verlayout;

    private void InitData() {
        // Every view is found before setView or any request starts, because the request callbacks
        // write into these fields.
        type = m_context.getIntent().getStringExtra("type");
        m_realName = m_context.findViewById(R.id.authenticationmain_et_realname);
        m_idCard = m_context.findViewById(R.id.authenticationmain_et_idcard);
        m_bankNum = m_context.findViewById(R.id.authenticationmain_et_banknum);
        m_mobile = m_context.findViewById(R.id.authenticationmain_et_mobile);
        m_mz = m_context.findViewById(R.id.authenticationmain_et_mz);
        m_verification = m_context.findViewById(R.id.authenticationmain_et_verification);
        smrz_ll_layout = m_context.findViewById(R.id.smrz_ll_layout);
        verlayout = m_context.findViewById(R.id.authenticationmain_rl_verificationlayout);
        smrz_listview = m_context.findViewById(R.id.smrz_listview);
        titext = m_context.findViewById(R.id.authenticationmain_tv_titlebottomprompt);
        autext = m_context.findViewById(R.id.authenticationmain_tv_authenticatetxt);
        headtext = m_context.findViewById(R.id.uthenticationmain_tv_heading);
        smrz_ts_ll_layout = m_context.findViewById(R.id.smrz_ts_ll_layout);
        smrz_ts_tv_layout = m_context.findViewById(R.id.smrz_ts_tv_layout);
        smrz_ts_tv_text = m_context.findViewById(R.id.smrz_ts_tv_text);
        // m_mz can't take focus, so it can't be typed into; InitListener registers it for clicks
        // instead.
        m_mz.setFocusable(false);
        if (type != null && type.equals("1")) {
            setView();
        } else {
            setEditTextInputSpeChat(m_realName);
            setEditTextInputSpeChat(m_verification);
        }
        // Runs in both modes, and runs last so every field its callback uses is already assigned.
        getAllDataDictionary();
    }

    /**
     * Pre-fills the form from UserUtil, greys and disables the four identity fields, hides the
     * verification layout and bottom prompt, and relabels the button and heading. The bank field
     * stays empty until the getCardList response arrives.
     */
    public void setView() {
        String realname = "";
        if (UserUtil.get(m_context).getNAME_CN() != null) {
            realname = "" + UserUtil.get(m_context).getNAME_CN();
        }
        String userPhoneString = "";
        if (UserUtil.get(m_context).getMOBILE() != null) {
            userPhoneString = "" + UserUtil.get(m_context).getMOBILE();
        }
        String idCard = "";
        if (UserUtil.get(m_context).getID_CARD() != null) {
            // Keeps the ID card from index 13 onward behind 14 asterisks. An 18-character ID shows
            // 14 asterisks and its last 5 characters.
            idCard = idCard + "**************" + UserUtil.get(m_context).getID_CARD().toString().substring(13);
        }
        m_realName.setText(realname);
        m_idCard.setText(idCard);
        m_mobile.setText(userPhoneString);
        getCardList();
        m_realName.setTextColor(m_context.getResources().getColor(R.color.text_9a9a9a));
        m_idCard.setTextColor(m_context.getResources().getColor(R.color.text_9a9a9a));
        m_bankNum.setTextColor(m_context.getResources().getColor(R.color.text_9a9a9a));
        m_mobile.setTextColor(m_context.getResources().getColor(R.color.text_9a9a9a));
        m_realName.setEnabled(false);
        m_idCard.setEnabled(false);
        m_bankNum.setEnabled(false);
        m_mobile.setEnabled(false);
        verlayout.setVisibility(View.GONE);
        titext.setVisibility(View.GONE);
        autext.setText("提交");
        headtext.setText("完善信息");
    }

    public void getCardList() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("service", "aurzService");
        map.put("method", "isBindCard");
        map.put("userId", UserUtil.get(m_context).getUSER_ID());
        // The callback runs later, after this method has returned. Both error callbacks are empty,
        // so on failure the bank field stays empty.
        m_context.getData(map, CardListResult.class, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                CardList = (CardListResult) successResult;
                // Needs a "success" result and at least one card. Otherwise the server's info
                // text, if present, is shown as a toast.
                if (CardList != null && CardList.getResult().equals("success")
                        && CardList.getCardList() != null && CardList.getCardList().size() > 0) {
                    String cards = "";
                    for (int i = 0; i < CardList.getCardList().size(); i++) {
                        if (i != 0) {
                            cards += ";";
                        }
                        // Each card keeps its characters from index 14 onward behind 14 asterisks,
                        // and cards are joined by ";". Two 19-digit cards give two entries of 14
                        // asterisks plus 5 digits, separated by ";".
                        cards += "**************" + CardList.getCardList().get(i).getCARD_NO().toString().substring(14);
                    }
                    m_bankNum.setText(cards);
                } else {
                    if (CardList.getInfo() != null) {
                        Toast.makeText(m_context, CardList.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }
        });
    }

    public void getAllDataDictionary() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("service", "personInfoService");
        map.put("method", "getAllDataDictionary");
        // On success with a non-empty nation list, this builds the adapter, sizes the list and
        // searches for the "汉族" entry. Both error callbacks are empty.
        m_context.getData(map, AllDataDictionaryResult.class, new BaseActivity.onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                allDataDictionaryResult = (AllDataDictionaryResult) successResult;
                if (allDataDictionaryResult != null) {
                    if (allDataDictionaryResult.getNation() != null && allDataDictionaryResult.getNation().size() > 0) {
                        DictionaryBean = allDataDictionaryResult.getNation();
                        authenticationFolkDictionaryAdapter = new AuthenticationFolkDictionaryAdapter(m_context, smrz_listview);
                        smrz_listview.setAdapter(authenticationFolkDictionaryAdapter);
                        CommonMethod.setListViewHeightBasedOnChildren(smrz_listview);
                        for (int i = 0; i < DictionaryBean.size(); i++) {
                            if (DictionaryBean.get(i).getValue().equals("汉族")) {
                                // The preselection is skipped in type "1". If several entries
                                // match, the last one in the list wins.
                                if (type == null || !type.equals("1")) {
                                    m_mz.setText(DictionaryBean.get(i).getValue().toString());
                                    m_context.m_eventactivity.dictionkey = DictionaryBean.get(i).getKey();
                                    m_context.m_eventactivity.dictiontext = DictionaryBean.get(i).getValue();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Each id goes through SetOnClickListener, so a view that is missing or not clickable is
     * skipped without error.
     */
    private void InitListener() {
        SetOnClickListener(R.id.authenticationmain_iv_back);
        SetOnClickListener(R.id.authenticationmain_iv_authenticatelayout);
        SetOnClickListener(R.id.authenticationmain_tv_verificationtxt);
        SetOnClickListener(R.id.authenticationmain_et_mz);
        SetOnClickListener(R.id.smrz_ts_tv_layout);
        SetOnClickListener(R.id.smrz_ts_ll_layout);
    }

    private void InitAdapter() {
    }

    private void SetOnClickListener(int id) {
        View view = m_context.findViewById(id);
        // A view whose layout leaves it non-clickable gets no listener, because this check runs
        // before setOnClickListener would make it clickable.
        if (view != null && view.isClickable()) {
            view.setOnClickListener(m_context);
        }
    }

    /**
     * 设置edittext不能输入特殊字符、空格和换行
     */

    public void setEditTextInputSpeChat(EditText editText) {


        // Returning "" drops the inserted text; returning null keeps it as typed. The pattern is
        // compiled again on every call.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // Rejects any insert that contains one of the listed ASCII or full-width
                // punctuation characters, or that is exactly one space or one newline. A pasted "a
                // b" passes, because a space is matched only when it stands alone.
                if (matcher.find() || source.toString().equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                else
                    return null;
            }
        };

        // setFilters replaces the field's whole filter array, so this becomes the field's only
        // filter.
        editText.setFilters(new InputFilter[]{filter});


    }


}
