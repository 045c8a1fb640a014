/*
 * Models both the evaluation-list response and each evaluation inside it. The response instance
 * holds count, the evaluations list and two service reports, while each list element uses the
 * per-evaluation fields. Most accessors are plain, but a few getters derive their value: the
 * source-type text comes from SRC_TYPE, the agreement text from IS_AGREE, the reply text falls
 * back to a placeholder, and getEvaluationType turns the numeric score into a label.
 * AllEvaluationActivity reads the list, and AllEvaluationAdapter reads the name, icon, remark,
 * source text and label of each element.
 */
package com.garvevo.Regionalization.doctor.evaluation.bean;

import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.EvaluationSrcTypeUtil;
import com.raizlabs.android.dbflow.StringUtils;

import java.util.List;

/**
 * Extends BaseResult parameterised with itself, so the same class serves as the response type
 * passed to getData and as the element type of its own evaluations list.
 */
public class EvaluationsResult extends BaseResult<EvaluationsResult> {

    private int count;
    /**
     * Elements are EvaluationsResult instances that use the per-evaluation fields below rather
     * than these envelope fields.
     */
    private List<EvaluationsResult> evaluations;
    private StaffServiceReport staffServiceReport;
    private TotalServiceReport totalServiceReport;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<EvaluationsResult> getEvaluations() {
        return evaluations;
    }

    public void setEvaluations(List<EvaluationsResult> evaluations) {
        this.evaluations = evaluations;
    }

    public StaffServiceReport getStaffServiceReport() {
        return staffServiceReport;
    }

    public void setStaffServiceReport(StaffServiceReport staffServiceReport) {
        this.staffServiceReport = staffServiceReport;
    }

    public TotalServiceReport getTotalServiceReport() {
        return totalServiceReport;
    }

    public void setTotalServiceReport(TotalServiceReport totalServiceReport) {
        this.totalServiceReport = totalServiceReport;
    }

    private String EVALUATION_TYPE_ID;
    private String SRC_TYPE;
    private String ORG_ID;
    private String EVALUATION_ID;
    private String ORG_NAME;
    private String USER_ID;
    private String STAFF_ID;
    private String USER_NAME;
    private String STAFF_ICON;
    private String MARK;
    private String DEP_ID;
    private String STATUS;
    private String SRC_ID;
    private String ICON_URL;
    private String TYPE_DETEALS_ID;
    private String DEP_NAME;
    private String RN;
    private String STAFF_NAME;
    /**
     * Numeric score read by getEvaluationType; it is 0 when never set, which maps to an empty
     * label.
     */
    private double EVALUATION_NUM;
    private String ID_CARD;
    private String EVALUATION_TIME;
    private String REPLY_TIME;
    private String REPLY_CONTENT;
    private String REPLY_USER_ID;
    // 评论来源类型的显示文字，由 SRC_TYPE 得出
    private String SRCTYPE_STR;
    //是否同意
    private int IS_AGREE;
    //是否同意字符串
    private String IS_AGREESTR;


    public String getEVALUATION_TYPE_ID() {
        return EVALUATION_TYPE_ID;
    }

    public void setEVALUATION_TYPE_ID(String EVALUATION_TYPE_ID) {
        this.EVALUATION_TYPE_ID = EVALUATION_TYPE_ID;
    }

    public String getSRC_TYPE() {
        return SRC_TYPE;
    }

    public void setSRC_TYPE(String SRC_TYPE) {
        this.SRC_TYPE = SRC_TYPE;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getEVALUATION_ID() {
        return EVALUATION_ID;
    }

    public void setEVALUATION_ID(String EVALUATION_ID) {
        this.EVALUATION_ID = EVALUATION_ID;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getSTAFF_ID() {
        return STAFF_ID;
    }

    public void setSTAFF_ID(String STAFF_ID) {
        this.STAFF_ID = STAFF_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getSTAFF_ICON() {
        return STAFF_ICON;
    }

    public void setSTAFF_ICON(String STAFF_ICON) {
        this.STAFF_ICON = STAFF_ICON;
    }

    public String getMARK() {
        return MARK;
    }

    public void setMARK(String MARK) {
        this.MARK = MARK;
    }

    public String getDEP_ID() {
        return DEP_ID;
    }

    public void setDEP_ID(String DEP_ID) {
        this.DEP_ID = DEP_ID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSRC_ID() {
        return SRC_ID;
    }

    public void setSRC_ID(String SRC_ID) {
        this.SRC_ID = SRC_ID;
    }

    public String getICON_URL() {
        return ICON_URL;
    }

    public void setICON_URL(String ICON_URL) {
        this.ICON_URL = ICON_URL;
    }

    public String getTYPE_DETEALS_ID() {
        return TYPE_DETEALS_ID;
    }

    public void setTYPE_DETEALS_ID(String TYPE_DETEALS_ID) {
        this.TYPE_DETEALS_ID = TYPE_DETEALS_ID;
    }

    public String getDEP_NAME() {
        return DEP_NAME;
    }

    public void setDEP_NAME(String DEP_NAME) {
        this.DEP_NAME = DEP_NAME;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getSTAFF_NAME() {
        return STAFF_NAME;
    }

    public void setSTAFF_NAME(String STAFF_NAME) {
        this.STAFF_NAME = STAFF_NAME;
    }

    public double getEVALUATION_NUM() {
        return EVALUATION_NUM;
    }

    public void setEVALUATION_NUM(double EVALUATION_NUM) {
        this.EVALUATION_NUM = EVALUATION_NUM;
    }

    public String getID_CARD() {
        return ID_CARD;
    }

    public void setID_CARD(String ID_CARD) {
        this.ID_CARD = ID_CARD;
    }

    public String getEVALUATION_TIME() {
        return EVALUATION_TIME;
    }

    public void setEVALUATION_TIME(String EVALUATION_TIME) {
        this.EVALUATION_TIME = EVALUATION_TIME;
    }

    public String getREPLY_TIME() {
        return REPLY_TIME;
    }

    public void setREPLY_TIME(String REPLY_TIME) {
        this.REPLY_TIME = REPLY_TIME;
    }

    /**
     * Replaces a null or empty reply with "暂无" and stores it in the field, so every later call
     * returns the stored placeholder.
     */
    public String getREPLY_CONTENT() {
        if (StringUtils.isNullOrEmpty(REPLY_CONTENT)) {
            REPLY_CONTENT = "暂无";
        }
        return REPLY_CONTENT;
    }

    public void setREPLY_CONTENT(String REPLY_CONTENT) {
        this.REPLY_CONTENT = REPLY_CONTENT;
    }

    public String getREPLY_USER_ID() {
        return REPLY_USER_ID;
    }

    public void setREPLY_USER_ID(String REPLY_USER_ID) {
        this.REPLY_USER_ID = REPLY_USER_ID;
    }

    /**
     * Recomputed from SRC_TYPE on every call and written back to the field, so a value passed to
     * setSRCTYPE_STR is replaced as soon as this getter runs.
     */
    public String getSRCTYPE_STR() {
        SRCTYPE_STR = EvaluationSrcTypeUtil.getSrcTypeStr(SRC_TYPE);
        return SRCTYPE_STR;
    }

    public void setSRCTYPE_STR(String SRCTYPE_STR) {
        this.SRCTYPE_STR = SRCTYPE_STR;
    }

    public int getIS_AGREE() {
        return IS_AGREE;
    }

    public void setIS_AGREE(int IS_AGREE) {
        this.IS_AGREE = IS_AGREE;
    }

    /**
     * Any value other than 0, not only 1, yields "不满意"; the result also overwrites whatever
     * setIS_AGREESTR stored.
     */
    public String getIS_AGREESTR() {
        //是否同意,0同意，1不同意
        IS_AGREESTR = IS_AGREE == 0 ? "满意" : "不满意";
        return IS_AGREESTR;
    }

    public void setIS_AGREESTR(String IS_AGREESTR) {
        this.IS_AGREESTR = IS_AGREESTR;
    }

    /**
     * Maps EVALUATION_NUM to a label: 4 or above gives "非常满意", exactly 3, 2 or 1 give the next
     * three labels, and anything else returns an empty string. Only the top band is a range and
     * the rest use exact double equality, so 4.5 gives "非常满意" while 2.5 or 0 give "".
     */
    public String getEvaluationType() {
        String mStatus = "";
        if (EVALUATION_NUM >= 4) {
            mStatus = "非常满意";
        } else if (EVALUATION_NUM == 3) {
            mStatus = "满意";
        } else if (EVALUATION_NUM == 2) {
            mStatus = "一般";
        } else if (EVALUATION_NUM == 1) {
            mStatus = "不满";
        }
        return mStatus;
    }
}
