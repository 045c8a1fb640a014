/*
 * Holds an account-info response. BaseResult, parameterized with this class, is the response
 * wrapper. The fields hold the pay password value, staff rank, withdrawal flag, balance,
 * withdrawal amount, staff count and a list of bound cards. Every value is kept as a String, so
 * callers do any numeric parsing and must handle null. Each bound card is Parcelable, so cards can
 * be put into an Intent or Bundle and rebuilt through CREATOR.
 */
package com.garvevo.Regionalization.mine.password.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvevo.bean.result.BaseResult;

import java.util.List;

public class GetAccountInfoResult extends BaseResult<GetAccountInfoResult> {

    /**
     * Every field starts as null and keeps that value until a setter or the response data assigns
     * it.
     */
    private String payPwd;
    private String staffRank;//员工等级
    /**
     * The flag is plain text, and this class gives no meaning to its values.
     */
    private String isWithdraw;
    /**
     * Balance and withdrawMoney are text, so turning them into numbers, and handling null or
     * malformed values, is the caller's job.
     */
    private String balance;//账户金额
    private String withdrawMoney;//提现金额
    private String staffNums;//员工数量
    /**
     * Stays null rather than empty until set; getBindCards hands back this same list object, so
     * changes made through it change this result.
     */
    private List<BindCardsBean> bindCards;


    /**
     * The no-arg constructor leaves every field null.
     */
    public GetAccountInfoResult() {
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIsWithdraw() {
        return isWithdraw;
    }

    public void setIsWithdraw(String isWithdraw) {
        this.isWithdraw = isWithdraw;
    }

    public String getStaffRank() {
        return staffRank;
    }

    public void setStaffRank(String staffRank) {
        this.staffRank = staffRank;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public String getStaffNums() {
        return staffNums;
    }

    public void setStaffNums(String staffNums) {
        this.staffNums = staffNums;
    }

    public List<BindCardsBean> getBindCards() {
        return bindCards;
    }

    public void setBindCards(List<BindCardsBean> bindCards) {
        this.bindCards = bindCards;
    }

    /**
     * Bound card record with eleven string fields, all of which are carried by writeToParcel and
     * the Parcel constructor.
     */
    public static class BindCardsBean implements Parcelable {

        private String CARD_NO;
        private String NAME_CN;
        private String STATUS;
        private String CARD_TYPE_ID;
        private String CARD_NAME;
        private String HIS_USER_ID;
        private String USER_ID;
        private String CARD_ID;
        private String HIS_USER_ID_TEMP;
        private String ID_CARD;
        private String MOBILE;

        public String getCARD_NO() {
            return CARD_NO;
        }

        public void setCARD_NO(String CARD_NO) {
            this.CARD_NO = CARD_NO;
        }

        public String getNAME_CN() {
            return NAME_CN;
        }

        public void setNAME_CN(String NAME_CN) {
            this.NAME_CN = NAME_CN;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getCARD_TYPE_ID() {
            return CARD_TYPE_ID;
        }

        public void setCARD_TYPE_ID(String CARD_TYPE_ID) {
            this.CARD_TYPE_ID = CARD_TYPE_ID;
        }

        public String getCARD_NAME() {
            return CARD_NAME;
        }

        public void setCARD_NAME(String CARD_NAME) {
            this.CARD_NAME = CARD_NAME;
        }

        public String getHIS_USER_ID() {
            return HIS_USER_ID;
        }

        public void setHIS_USER_ID(String HIS_USER_ID) {
            this.HIS_USER_ID = HIS_USER_ID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getCARD_ID() {
            return CARD_ID;
        }

        public void setCARD_ID(String CARD_ID) {
            this.CARD_ID = CARD_ID;
        }

        public String getHIS_USER_ID_TEMP() {
            return HIS_USER_ID_TEMP;
        }

        public void setHIS_USER_ID_TEMP(String HIS_USER_ID_TEMP) {
            this.HIS_USER_ID_TEMP = HIS_USER_ID_TEMP;
        }

        public String getID_CARD() {
            return ID_CARD;
        }

        public void setID_CARD(String ID_CARD) {
            this.ID_CARD = ID_CARD;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        /**
         * This plain constructor is separate from the Parcel one and leaves all eleven fields
         * null.
         */
        public BindCardsBean() {
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is a contract with the Parcel constructor: both list the same eleven
            // fields in the same order. Adding, removing or reordering a field needs the same
            // change in both, or values land in the wrong fields. writeString accepts null and
            // readString returns it, so null fields survive the round trip.
            dest.writeString(this.CARD_NO);
            dest.writeString(this.NAME_CN);
            dest.writeString(this.STATUS);
            dest.writeString(this.CARD_TYPE_ID);
            dest.writeString(this.CARD_NAME);
            dest.writeString(this.HIS_USER_ID);
            dest.writeString(this.USER_ID);
            dest.writeString(this.CARD_ID);
            dest.writeString(this.HIS_USER_ID_TEMP);
            dest.writeString(this.ID_CARD);
            dest.writeString(this.MOBILE);
        }

        /**
         * Reads the strings back in exactly the order writeToParcel wrote them, so the first one
         * read fills CARD_NO and the last fills MOBILE.
         */
        protected BindCardsBean(Parcel in) {
            this.CARD_NO = in.readString();
            this.NAME_CN = in.readString();
            this.STATUS = in.readString();
            this.CARD_TYPE_ID = in.readString();
            this.CARD_NAME = in.readString();
            this.HIS_USER_ID = in.readString();
            this.USER_ID = in.readString();
            this.CARD_ID = in.readString();
            this.HIS_USER_ID_TEMP = in.readString();
            this.ID_CARD = in.readString();
            this.MOBILE = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR to rebuild cards from a Parcel, for
         * example when reading a card list back out of a Bundle.
         */
        public static final Parcelable.Creator<BindCardsBean> CREATOR = new Parcelable.Creator<BindCardsBean>() {
            @Override
            public BindCardsBean createFromParcel(Parcel source) {
                return new BindCardsBean(source);
            }

            @Override
            public BindCardsBean[] newArray(int size) {
                // Returns an array of the requested length with every slot null, ready for the
                // framework to fill.
                return new BindCardsBean[size];
            }
        };
    }
}
