/*
 * Groups integer constants into nested interfaces: Constant holds mode and pay-way selectors,
 * HandlerMessage holds message codes. Nested interface members are implicitly public, static and
 * final, so they are compile-time constants inlined at each use.
 */
package com.garvevo.config;

/**
 * 全局使用的常量
 */
public interface ConstDefault {

    /**
     * Values repeat across groups, for example OTHRER_REGIN, RegPayWay and SingleMode are all 1,
     * so a value alone does not tell which group it came from.
     */
    interface Constant {
        int OTHRER_REGIN = 1;

        int ORGHOMEPAGE_REGIN = 0;

        int RegPayWay = 1;

        int OtherPayWay = 2;

        int NoCardMode = 0;

        int SingleMode = 1;

        int DuoMode = 2;

    }

    /**
     * All sixteen codes are distinct, so a single handler can switch on any mix of them; a new
     * code must not reuse an existing value.
     */
    interface HandlerMessage {
        public final int Staff_UpdateEvaluateList = 4020;

        public final int AfterReportMain_UpdateMyFriendsList = 1119;

        public final int AfterReportMain_UpdateClinic = 1120;

        public final int AfterReportinfo_AddClinic = 1121;

        public final int AfterReportinfo_UpLoadToService = 4046;

        public final int MyDoctor_UpdateClinic = 4047;

        public final int MyDoctor_UpdateYtxStaffAcct = 3070;

        public final int AuthenticationMain_UpdateSmsBindBankCard = 6010;

        public final int AuthenticationMain_UpdateValiBankCard = 6011;

        public final int AuthenticationMain_UpdateAmsUser = 6012;

        public final int RegDetail_UpdateCancelReg = 3026;
        public final int RegDetail_UpdateSms = 3028;
        public final int TodayRegDetail_UpdateCancelReg = 3049;
        public final int TodayRegDetail_UpdateSms = 3051;
        public final int RegDetail_CreateImage = 3074;
        public final int TodayRegDetail_CreateImage = 3075;
    }

}
