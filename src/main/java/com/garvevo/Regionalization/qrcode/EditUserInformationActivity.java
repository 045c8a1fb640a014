/*
 * Shows a resident's record passed in through the "data" intent extra, and lets the title bar's
 * right button switch between viewing and editing. In edit mode the home address is typed
 * directly, while vocation and education are picked from an overlay list filled from the
 * dictionary that getAllDataDictionary fetches. AllDataDictionaryAdapter writes the picked value
 * and key back into this activity's public fields and calls initView, which fills the matching
 * field. Saving goes through UpdatePartOur, which sends only changed fields and, on success,
 * replaces personinfo with the returned record and returns to view mode.
 */
package com.garvevo.Regionalization.qrcode;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.qrcode.bean.AllDataDictionaryResult;
import com.garvevo.Regionalization.qrcode.bean.personInfoResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.DialogUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;

import java.util.HashMap;
import java.util.List;

public class EditUserInformationActivity extends BaseActivity
{

    @BindView(R.id.edituserinformation_tv_realname)
    TextView tv_realname;
    @BindView(R.id.edituserinformation_tv_sex)
    TextView tv_sex;
    @BindView(R.id.edituserinformation_tv_phone)
    TextView tv_phone;
    @BindView(R.id.edituserinformation_et_vocation)
    EditText et_vocation;
    @BindView(R.id.edituserinformation_tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.edituserinformation_tv_birth)
    TextView tv_birth;
    @BindView(R.id.edituserinformation_tv_cardtype)
    TextView tv_cardtype;
    @BindView(R.id.edituserinformation_et_education)
    EditText et_education;
    @BindView(R.id.edituserinformation_tv_iscert)
    TextView tv_iscert;
    @BindView(R.id.edituserinformation_et_homeaddre)
    EditText et_homeaddre;
    @BindView(R.id.edituserinformation_tv_folk)
    TextView tv_folk;
    @BindView(R.id.edituserinformation_tv_wedlock)
    TextView tv_wedlock;
    @BindView(R.id.edituserinformation_tv_jkdaid)
    TextView tv_jkdaid;

    @BindView(R.id.zdxz_ll_layout)
    LinearLayout ll_zdxz;
    @BindView(R.id.zdxz_listview)
    ListView lv_zdxz;

    /**
     * 0 means viewing and 1 means editing. rightClick sets it to 1 and a successful save sets it
     * back to 0.
     */
    private int textright = 0;
    private personInfoResult personinfo = null;
    /**
     * List shown by the picker; the adapter reads it directly, and each time the picker opens it
     * is replaced with the education or profession list.
     */
    public List<AllDataDictionaryResult.DictionaryBean> DictionaryBean;
    private AllDataDictionaryAdapter allDataDictionaryAdapter;
    private AllDataDictionaryResult allDataDictionaryResult;
    /**
     * 0 for vocation, 1 for education; set when a picker opens and read by the adapter's click
     * handler and by initView.
     */
    public int dictiontype = 0;
    public String dictiontext = "";
    /**
     * Empty unless a picker row was tapped since the last successful save; UpdatePartOur sends
     * vocation only when this is non-empty, even if the same value was chosen again.
     */
    public String vocationkey = "";
    /**
     * Same rule as vocationkey, applied to education.
     */
    public String educationkey = "";
    /**
     * Dictionary key whose value matches the record's folk text, resolved in getAllDataDictionary;
     * stays empty if no entry matches.
     */
    private String folk = "";
    private String wedlock = "";

    /**
     * Left empty; all setup runs in onCreate.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState)
    {

    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.edituserinformationlayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initTitleBar("居民信息", "编辑");
        // Must be read before initdata, which fills the views from it; without the extra it is
        // null and the views stay unfilled.
        personinfo = getIntent().getParcelableExtra("data");
        initdata();
    }

    @Override
    protected void rightClick()
    {
        // From view mode, switch to edit mode; the other branch is the save attempt.
        if (textright == 0)
        {
            textright = 1;
            initTitleBar("居民信息", "保存");
            et_homeaddre.setEnabled(true);
            // Vocation and education are enabled but made non-focusable, so a tap reaches
            // onViewClicked and opens the picker instead of the keyboard.
            et_vocation.setEnabled(true);
            et_vocation.setCursorVisible(false);
            et_vocation.setFocusable(false);
            et_vocation.setFocusableInTouchMode(false);
            et_education.setEnabled(true);
            et_education.setCursorVisible(false);
            et_education.setFocusable(false);
            et_education.setFocusableInTouchMode(false);
            // Fields that cannot be edited are greyed in edit mode; the success path of
            // UpdatePartOur restores text_666666.
            tv_birth.setTextColor(getResources().getColor(R.color.text_9a9a9a));
            tv_cardtype.setTextColor(getResources().getColor(R.color.text_9a9a9a));
            tv_folk.setTextColor(getResources().getColor(R.color.text_9a9a9a));
            tv_idcard.setTextColor(getResources().getColor(R.color.text_9a9a9a));
            tv_iscert.setTextColor(getResources().getColor(R.color.text_9a9a9a));
            tv_jkdaid.setTextColor(getResources().getColor(R.color.text_9a9a9a));
            tv_phone.setTextColor(getResources().getColor(R.color.text_9a9a9a));
            tv_realname.setTextColor(getResources().getColor(R.color.text_9a9a9a));
            tv_sex.setTextColor(getResources().getColor(R.color.text_9a9a9a));
            tv_wedlock.setTextColor(getResources().getColor(R.color.text_9a9a9a));
        }
        else
        {


            // Without a loaded record, or if all three editable values still equal it, nothing
            // is sent.
            if (personinfo == null || (personinfo.getVtcVoication().equals(et_vocation.getText().toString())
                    && personinfo.getVtcEducation().equals(et_education.getText().toString())
                    && personinfo.getHomeAddr().equals(et_homeaddre.getText().toString())))
            {
                ToastUtil.showToast(this, "居民信息未修改，请修改后再保存。");
            }
            else
            {
                // Reached only when the record exists and at least one of the three values
                // differs.
                UpdatePartOur();
            }
        }
    }

    @OnClick({R.id.edituserinformation_et_education, R.id.edituserinformation_et_vocation,
            R.id.zdxz_ll_layout})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.edituserinformation_et_education:
                // Does nothing until getAllDataDictionary has succeeded, because
                // allDataDictionaryResult is null until then.
                if (allDataDictionaryResult == null)
                {
                    break;
                }
                // Education uses dictiontype 1; the vocation case below mirrors this with the
                // profession list and 0.
                DictionaryBean = allDataDictionaryResult.getEducation();
                dictiontype = 1;
                dictiontext = et_education.getText().toString();
                ll_zdxz.setVisibility(View.VISIBLE);
                // A fresh adapter is set each time because DictionaryBean has just been swapped
                // for another list.
                allDataDictionaryAdapter = new AllDataDictionaryAdapter(this, lv_zdxz);
                lv_zdxz.setAdapter(allDataDictionaryAdapter);
                CommonMethod.setListViewHeightBasedOnChildren(lv_zdxz);
                break;
            case R.id.edituserinformation_et_vocation:
                if (allDataDictionaryResult == null)
                {
                    break;
                }
                DictionaryBean = allDataDictionaryResult.getProfession();
                dictiontype = 0;
                dictiontext = et_vocation.getText().toString();
                ll_zdxz.setVisibility(View.VISIBLE);
                allDataDictionaryAdapter = new AllDataDictionaryAdapter(this, lv_zdxz);
                lv_zdxz.setAdapter(allDataDictionaryAdapter);
                CommonMethod.setListViewHeightBasedOnChildren(lv_zdxz);
                break;
            // Tapping the overlay hides it without writing anything, so the field keeps its
            // previous text.
            case R.id.zdxz_ll_layout:
                ll_zdxz.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called by the adapter after a pick: writes dictiontext into the field chosen by dictiontype,
     * then hides the overlay.
     */
    public void initView()
    {
        if (dictiontype == 0)
        {
            et_vocation.setText(dictiontext);
        }
        else
        {
            et_education.setText(dictiontext);
        }
        ll_zdxz.setVisibility(View.GONE);
    }

    public void initdata()
    {
        if (personinfo != null)
        {
            et_homeaddre.setText(personinfo.getHomeAddr());
            et_vocation.setText(personinfo.getVtcVoication());
            et_education.setText(personinfo.getVtcEducation());
            tv_birth.setText(personinfo.getBirth());
            tv_cardtype.setText(personinfo.getCardType());
            tv_folk.setText(personinfo.getFolk());
            tv_idcard.setText(personinfo.getIdCard());
            tv_iscert.setText(personinfo.getCertState());
            tv_jkdaid.setText(personinfo.getJkdaId());
            tv_phone.setText(personinfo.getMobile());
            tv_realname.setText(personinfo.getNameCn());
            // Only "1" shows 男; any other value, such as "2", shows 女.
            tv_sex.setText(personinfo.getSex().equals("1") ? "男" : "女");
            tv_wedlock.setText(personinfo.getWedlock());
        }
        // Runs whether or not a record was loaded; until it succeeds, the vocation and education
        // pickers do nothing.
        getAllDataDictionary();
    }

    /**
     * Builds the partial update request from what changed in this edit session. Education and
     * vocation are sent only when a key was picked, and the address only when its text differs
     * from the loaded record. Folk, mobile and wedlock are always resent from the record. Example:
     * changing only the address sends service, method, userId, homeAddr, folk, mobile and wedlock.
     */
    public void UpdatePartOur()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "personInfoService");
        map.put("method", "personInfoUpdatePartOur");
        map.put("userId", UserUtil.get(this).getUSER_ID());
        if (!educationkey.equals(""))
        {
            map.put("vtcEducation", et_education.getText().toString());
        }
        if (!et_homeaddre.getText().toString().equals(personinfo.getHomeAddr()))
        {
            map.put("homeAddr", et_homeaddre.getText().toString());
        }
        if (!vocationkey.equals(""))
        {
            map.put("vtcVoication", et_vocation.getText().toString());
        }
        // These three come from the loaded record's displayed values, not from the folk and
        // wedlock keys resolved in getAllDataDictionary.
        map.put("folk", personinfo.getFolk());
        map.put("mobile", personinfo.getMobile());
        map.put("wedlock", personinfo.getWedlock());
        getData(map, personInfoResult.class, new onNetworkObjListener()
        {
            @Override
            public void onSuccess(BaseResult successResult)
            {
                // The saved record becomes the new baseline, so the unchanged check in rightClick
                // compares against what was just stored.
                personinfo = (personInfoResult) successResult;
                textright = 0;
                initTitleBar("居民信息", "编辑");
                // Keys are cleared so the next session sends education or vocation only after a
                // fresh pick.
                educationkey = "";
                vocationkey = "";
                // Disabled again; rightClick re-enables them on the next edit.
                et_homeaddre.setEnabled(false);
                et_vocation.setEnabled(false);
                et_education.setEnabled(false);
                tv_birth.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                tv_cardtype.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                tv_folk.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                tv_idcard.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                tv_iscert.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                tv_jkdaid.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                tv_phone.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                tv_realname.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                tv_sex.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                tv_wedlock.setTextColor(mActivity.getResources().getColor(R.color.text_666666));
                // Both buttons set RESULT_OK for the caller; only the negative button also closes
                // this screen.
                new DialogUtils.Builder(mActivity).setdialogEnum(DialogUtils.DialogEnum.Butun2)
                        .setTitle("提示")
                        .setcontextText("居民信息修改成功！")
                        .StringNegative("返回上一级")
                        .StringPositive("确定")
                        .dialogCanceled(false).setOnChickListener(new DialogUtils.Builder.OnChickListener()
                {
                    @Override
                    public void OnsureLinstener(String value)
                    {
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void OncancelLinstener(String value)
                    {
                        setResult(RESULT_OK);
                        finish();
                    }
                }).build().show();
            }

            @Override
            public void onError(Throwable e)
            {
                // On failure, edit mode, keys and typed text are all kept, so saving again retries
                // the same request.
                ToastUtil.showToast(EditUserInformationActivity.this, "修改失败");
            }

            @Override
            public void onError()
            {
                ToastUtil.showToast(EditUserInformationActivity.this, "修改失败");
            }
        });
    }

    /**
     * Fetches the dictionary lists. A successful result enables the pickers and resolves the folk
     * and wedlock keys by matching each entry's value against the record's text. The loops do not
     * stop at a match, so when several entries share a value, the last one's key wins. Errors are
     * ignored, which leaves the pickers inactive.
     */
    public void getAllDataDictionary()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "personInfoService");
        map.put("method", "getAllDataDictionary");
        getData(map, AllDataDictionaryResult.class, new onNetworkObjListener()
        {
            @Override
            public void onSuccess(BaseResult successResult)
            {
                // Assigned before the checks, so the pickers work as soon as a non-null result
                // arrives, even if the nation or marriage list is missing.
                allDataDictionaryResult = (AllDataDictionaryResult) successResult;
                if (allDataDictionaryResult != null && allDataDictionaryResult.getNation() != null && allDataDictionaryResult
                        .getNation()
                        .size() != 0)
                {
                    for (int i = 0; i < allDataDictionaryResult.getNation().size(); i++)
                    {
                        if (allDataDictionaryResult.getNation()
                                .get(i)
                                .getValue()
                                .equals(personinfo.getFolk()))
                        {
                            folk = allDataDictionaryResult.getNation()
                                    .get(i)
                                    .getKey();
                        }
                    }
                }
                if (allDataDictionaryResult != null && allDataDictionaryResult.getMarriage() != null && allDataDictionaryResult
                        .getMarriage()
                        .size() != 0)
                {
                    for (int i = 0; i < allDataDictionaryResult.getMarriage().size(); i++)
                    {
                        if (allDataDictionaryResult.getMarriage()
                                .get(i)
                                .getValue()
                                .equals(personinfo.getWedlock()))
                        {
                            wedlock = allDataDictionaryResult.getMarriage()
                                    .get(i)
                                    .getKey();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onError()
            {

            }
        });
    }
}
