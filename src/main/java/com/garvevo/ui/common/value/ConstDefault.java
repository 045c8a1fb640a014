/*
 * Holds the app's shared integer codes in two nested interfaces: Constant for mode, way,
 * order-kind and status selectors, and HandlerMessage for message codes named Prefix_Action.
 * Nothing here runs; callers compare or switch on these numbers, so the values themselves are the
 * contract. Interface fields are implicitly public, static and final, and each is a constant
 * expression. Java copies such values into every class that reads them, so a changed number takes
 * effect only once those classes are recompiled.
 */
package com.garvevo.ui.common.value;

/**
 * A class that implements this interface inherits both nested interfaces as members and can name
 * them as Constant or HandlerMessage without an import, but must still write the field as
 * Constant.RegMode rather than RegMode alone.
 */
public interface ConstDefault {
    /**
     * Numbers are reused freely across groups, so a value means something only together with the
     * group it came from. For example, 0 is at once StaffWay, RegRegminderWay, RegMode,
     * NoCardMode, RegSuccess, Today_Reg, AllOrder, ConsultIng and news.
     */
    interface Constant {
        /**
         * StaffWay, AskWay and FreeWay take 0, 1 and 2.
         */
        int StaffWay = 0;
        int AskWay = 1;
        int FreeWay = 2;

        /**
         * These are not in name order: RegRegminderWay is 0, PregnancyrWay is 1 and InoculationWay
         * is 2. The pay-way codes further down map the same three names to 3, 2 and 1, so a value
         * from one set cannot be passed where the other is expected.
         */
        int RegRegminderWay = 0;
        int InoculationWay = 2;
        int PregnancyrWay = 1;

        /**
         * RegBack and TodayRegBack are both 1, so the value alone cannot tell which of the two was
         * meant.
         */
        int RegBack = 1;
        int TodayRegBack = 1;
        /**
         * The Reg and TodayReg pairs mirror each other: RegModeWayInit and RegMode are 0, while
         * TodayRegModeWayInit and TodayRegMode are 1.
         */
        int RegModeWayInit = 0;
        int TodayRegModeWayInit = 1;
        int RegMode = 0;
        int TodayRegMode = 1;
        /**
         * NoInit shares 2 with DuoMode, so a test for one also matches the other. NoCardMode is 0
         * and SingleMode is 1.
         */
        int SingleMode = 1;
        int DuoMode = 2;
        int NoInit = 2;
        int NoCardMode = 0;
        /**
         * These run 1 to 3 with no 0, so a zero is none of them.
         */
        int MeForMe = 1;
        int MeForFriend = 2;
        int FriendForMe = 3;
        /**
         * Consult kinds start at 2: PhoneCallConsult 2, PictureConsult 3, FreeConsult 4.
         */
        int PhoneCallConsult = 2;
        int PictureConsult = 3;
        int FreeConsult = 4;
        /**
         * The status values skip 1: success is 0 and the all filter is 2, for both the Reg and
         * TodayReg forms.
         */
        int RegSuccess = 0;
        int RegAll = 2;
        int TodayRegSuccess = 0;
        int TodayRegAll = 2;
        /**
         * This order is the reverse of the mode pair above. Here same-day registration is 0 and
         * appointment registration is 1, while TodayRegMode is 1 and RegMode is 0. Converting
         * between the two needs an explicit mapping, not the raw number.
         */
        int Today_Reg = 0;//当日挂号
        int Reg = 1;//预约挂号
        /**
         * AllOrder is 0 and the four single kinds take 1 to 4.
         */
        int AllOrder = 0;
        int ContraceptivesOrder = 1;
        int MaternalOrder = 2;
        int ApparatusOrder = 3;
        int AccompanyOrder = 4;
        /**
         * The nine pay-way codes take the distinct values 1 to 9, with RegPayWay at 4 rather than
         * first. A new kind needs a number outside 1 to 9 to stay distinct.
         */
        int RegPayWay = 4;
        int InoculationPayWay = 1;
        int PregnancyrPayWay = 2;
        int RegReminderPayWay = 3;
        int PicturePayWay = 5;
        int PhoneCallPayWay = 6;
        int AccompanyOrderPayWay = 7;
        int EscortOrderPayWay = 8;
        int RewardPayWay = 9;
        /**
         * The Conversation codes run 0 to 2. doctor sits among them with 2, but its value fits the
         * news, orgclinic, live and All set below.
         */
        int ConversationPictureConsult = 0;
        int doctor = 2;
        int ConversationFreeConsult = 1;
        int ConversationClinicReport = 2;
        /**
         * ConsultIng 0 and EndConsult 1 form a two-value state.
         */
        int EndConsult = 1;
        int ConsultIng = 0;
        /**
         * news, orgclinic, doctor, live and All together fill 0 to 4, with All at the top.
         */
        int live = 3;
        int news = 0;
        int orgclinic = 1;
        int All = 4;
    }

    /**
     * The numbers fall into bands: the 1000s and the 3000s hold most prefixes, 4000s the Staff,
     * Reward, Picture and PhoneCall codes, 6000s login and account recovery, and 8000s OpenLogo,
     * Message, Advert and MedicalCircle. Bands do not strictly follow prefixes, and declaration
     * order is mixed. In Java, two constants with the same value cannot both be case labels in one
     * switch, so a new code needs a number not already used.
     */
    interface HandlerMessage {
        /**
         * The 8000 band holds 8000 to 8010, each once, across the OpenLogo, MessageMain,
         * SystemMessageMain, ServiceMessageMain, Advert and MedicalCircle prefixes.
         */
        int OpenLogo_UpdateAdview = 8000;
        /**
         * The 3000 band holds 3001 to 3096, each exactly once. This block counts up from here to
         * 3041 in source order.
         */
        int AddFriends_UpdateAddFriend = 3001;
        int AddFriends_UpdateCheckUserOnByIdCard = 3002;
        int AddFriends_UpdateCheckUserOnByMobile = 3003;
        int AddFriends_UpdateRegUser = 3004;
        int ChangePassword_UpdateCheckOldPassword = 3005;
        int ChangePassword_UpdateCheckUserOn = 3006;
        int ChangePassword_UpdateUser = 3007;
        int ConsumeRecordMain_ConsumeList = 3008;
        int FreeConsultRecord_UpdateReplyConsultList = 3009;
        int MyFriends_UpdateFriends = 3010;
        int MyOrdersMain_ADDAntherTen = 3011;
        int MyOrdersMain_ADDLeftItem = 3012;
        int MyOrdersMain_UpdateOrder = 3013;
        int Personalinfo_UpdateAmsUser = 3014;
        int Personalinfo_UpdateAmsUserIcon = 3015;
        int Personalinfo_UpLoadToService = 3016;
        int PhoneCallDetailRecord_UpdateCallPeriod = 3017;
        int PhoneCallDetailRecord_UpdateCallRec = 3018;
        int PhoneCallConsultRecord_UpdatePhoneCallConsultList = 3019;
        int PhoneCallDetailRecord_UpdateStaffList = 3020;
        int PhoneCallDetailRecord_YtxCallBack = 3021;
        int PictureConsultRecord_UpdatePictureConsultList = 3022;
        int PictureConsultRecord_UpdateYtxStaffAcct = 3023;
        int RegRecord_ADDAntherTen = 3024;
        int RegRecord_ADDLeftItem = 3025;
        int RegDetail_UpdateCancelReg = 3026;
        int RegRecord_UpdateRecord = 3027;
        int RegDetail_UpdateSms = 3028;
        int UpdateFriend_UpdateUser = 3029;
        int UpdateFriend_UpdateCheckUser = 3030;
        int UpdateFriend_DelFriend = 3031;
        int QRCodeShow_CreateImage = 3032;
        int FreeConsultRecord_UpdateReplyConsultMsgList = 3033;
        int FreeConsultRecord_ChangeMsg = 3034;
        int CardCenterMain_UpdateCardList = 3035;
        int CardCenterMain_ADDLeftItem = 3036;
        int CardCenterMain_ADDAntherTen = 3037;
        int CardCenterDetail_UpdateCardInfo = 3038;
        int AddressMain_UpdateAddressList = 3039;
        int AddressMain_ADDLeftItem = 3040;
        int AddressMain_ADDAntherTen = 3041;
        /**
         * Out of order: DeleteAddress 3044 comes before SetDefaultAddress 3043, and AddAddress
         * 3042 follows 3046. Read the numbers, not the layout, when picking a free one.
         */
        int AddressMain_UpdateDeleteAddress = 3044;
        int AddressMain_UpdateSetDefaultAddress = 3043;
        int UpdateAddress_UpdateAddress = 3045;
        int UpdateAddress_UpdateRecevingAddress = 3046;
        int AddAddress_UpdateAddAddress = 3042;
        int TodayRegRecord_ADDAntherTen = 3047;
        int TodayRegRecord_ADDLeftItem = 3048;
        int TodayRegDetail_UpdateCancelReg = 3049;
        int TodayRegRecord_UpdateRecord = 3050;
        int TodayRegDetail_UpdateSms = 3051;
        int MyMain_UpdateMessageNumber = 3052;
        int MyCollection_UpdateNewsList = 3053;
        int MyCollection_UpdateOrgClinicList = 3054;
        int MyCollection_UpdateDoctorList = 3055;
        int MyCollection_UpdateOrg = 3056;
        int MyCollection_UpdateStaff = 3057;
        int PhoneCallDetailRecord_UpdateStaff = 3058;
        int RegRecord_UpdateStaff = 3059;
        int TodayRegRecord_UpdateStaff = 3060;
        int RegRecord_UpdateCancelReg = 3061;
        int Conversation_UpdatePictureEvaulateStaff = 3062;
        int Conversation_UpdatePictureRewardStaff = 3063;
        int Conversation_UpdatePictureConsultList = 3064;
        int FreeConsult_UpdateReplyYtxStaffAcct = 3065;
        int Conversation_UpdateFreeConsult = 3066;
        int Conversation_UpdateFreeEvaulateStaff = 3067;
        int Conversation_UpdateFreeRewardStaff = 3068;
        int Conversation_UpdateSendSuccess = 3069;
        int MyDoctor_UpdateYtxStaffAcct = 3070;
        /**
         * MyDoctor_UpdateClinic is 4047, inside the 4000 band, though it is declared among the
         * 3000 codes.
         */
        int MyDoctor_UpdateClinic = 4047;
        int Conversation_UpdateClinicStaff = 3071;
        /**
         * From here the 3000 codes run mostly downward, 3094 to 3072, then 3092 to 3096.
         */
        int MyMain_UpdateMemberInfo = 3094;
        int MyIdCardMain_UpdateRechargeMyFriendsList = 3091;
        int ChargeSuccess_UpdateOrderInfo = 3090;
        int OrgList_ADDAntherTwenty = 3088;
        int OrgList_ADDLeftItem = 3089;
        int MyIdCardMain_UpdateFriends = 3079;
        int MyIdCardMain_UpdateIdCardList = 3080;
        int AssuranceOrders_UpdateOrder = 3078;
        int MyEvaluate_UpdateEvaluateList = 3076;
        int Conversation_UpdateRewardList = 3077;
        int AddIdCard_UpdateOrg = 3081;
        int AddIdCard_UpdateAddIdCard = 3082;
        int AddIdCard_UpdateGetIdCard = 3086;
        int ChangeIdCard_UpdateOrg = 3083;
        int ChangeIdCard_UpdateDeleteIdCard = 3084;
        int ChangeIdCard_UpdateSaveIdCard = 3085;
        int ChangeIdCard_UpdateGetIdCard = 3087;
        int TodayRegDetail_CreateImage = 3075;
        int RegDetail_CreateImage = 3074;
        int MyCollection_UpdateLiveList = 3073;
        int ActiveCenterMain_UpdateActive = 3072;
        int RegDetail_UpdateTodaySms = 3092;
        int RegRecord_UpdateCancelTodayReg = 3093;
        int SystemSet_UpdateLocalIp = 3095;
        int SystemSet_UpdateLogOut = 3096;
        /**
         * The 1000 band starts here, spanning 1001 to 1166. It is interleaved with the 4000, 6000
         * and 8000 codes through the rest of the interface, so declaration order gives no hint of
         * the next free number.
         */
        int UserInfo_UpdateAmsUser = 1069;
        int Triage_ADDAntherTen = 1063;
        int Triage_ADDLeftItem = 1064;
        int Triage_UpdateJbBodyPart = 1065;
        int Triage_UpdateJbIllness = 1066;
        int Triage_UpdateSubBody = 1067;
        int ScanDoctor_AddConcern = 1053;
        int UserInfo_AddFreeRegRecord = 1068;
        int RegCallDetail_UpdateNum = 1037;
        int UserInfo_UpdateMyFriends = 1071;
        int UserInfo_UpdateOrgConfig = 1072;
        int UserInfo_UpdateUserInfo = 1073;
        int SeekDoctor_UpdateRecoStaff = 1114;
        int SeekDoctor_AddConsult = 1115;
        int SeekDoctor_AddPictureConsult = 1116;
        int SeekDoctor_UpdatePictureMcDZ = 1117;
        int SeekDoctor_UpdateYtxStaffAcct = 1118;
        int AfterReportMain_UpdateMyFriendsList = 1119;
        int AfterReportMain_UpdateClinic = 1120;
        int AfterReportinfo_AddClinic = 1121;
        /**
         * AfterReportinfo_UpLoadToService is 4046, in the 4000 band, while
         * AfterReportinfo_AddClinic just above is 1121.
         */
        int AfterReportinfo_UpLoadToService = 4046;
        int AdView_UpdateOrgList = 1122;
        int AdView_UpdateStaffList = 1123;
        int ServiceMain_UpdateNoReplyConsultList = 1127;
        int ServiceMain_UpdateEndConsult = 1130;
        int UserInfo_UpdateOrgNotes = 1132;
        int SeekDoctor_UpdateClinic = 1129;
        int RegSuccess_UpdateNoReplyConsultList = 1128;
        int RegSuccess_UpdateEndConsult = 1131;
        int UserInfo_UpdateInputSmsVerification = 1141;
        int ReportCheckMain_UpdateOrgList = 1134;
        int TodayRegSuccess_UpdateNoReplyConsultList = 1135;
        int TodayRegSuccess_UpdateEndConsult = 1136;
        int OverSeas_UpdateOrg = 1137;
        int OverSeas_YZAcct = 1139;
        int OverSeas_UpdateStaff = 1124;
        int AdView_YZAcct = 1138;
        int ServiceMain_YZAcct = 1140;
        int ReportCheckMain_UpdateOrgConfig = 1142;
        int IdCardChargeUserChoose_UpdateFriends = 1147;
        int UserInfo_UpdateOrgRecoupWay = 1143;
        int IdCardChargeMain_UpdateIdCard = 1145;
        int IdCardChargeMain_UpdateBalanceQuery = 1146;
        int IdCardChargeMain_UpdateUserInfo = 1144;
        int BindIdCard_UpdateOrg = 1148;
        int BindIdCard_UpdateAddIdCard = 1149;
        int OnLineRechargePay_AddRechargeRecord = 1154;
        int RechargeRecord_UpdateRechargeList = 1150;
        int BindIdCard_UpdateGetIdCard = 1155;
        int AddNewCard_UpdateOrg = 1152;
        int AddNewCard_UpdateAddIdCard = 1153;
        int AddNewCard_UpdateGetIdCard = 1156;
        int OnLineRechargePay_ZFBPayUrl = 1157;
        int UserInfo_UpdateBalanceQuery = 1158;
        int RegStaffList_UpdateExpertList = 1159;
        int UserInfo_UpdateGetCard = 1151;
        int RegStaffList_UptdateDutyDate = 1160;
        int RegStaffList_UptdateDutyList = 1161;
        int RegDutyList_UpdateDuty = 1163;
        int RegStaffList_UptdateFsdStaff = 1164;
        int RegDutyPeriodList_UpdateDutyPeriod = 1165;
        int UserLogin_UpdateLocalIp = 1166;
        int RegStaffList_UptdateStaff = 1162;
        /**
         * PayWay_UpdateAccount is 1024. Its siblings 1023, 1025 to 1027 and 1076 are declared
         * further down.
         */
        int PayWay_UpdateAccount = 1024;
        /**
         * The 6000 band holds 6000 to 6009, each once, for UserLogin_UpdateLoginUser and the
         * UserActive, ForgetPassword, ForgetPasswordVerify, ResetPassword and UserRegistration
         * prefixes. UserLogin_UpdateLocalIp is 1166, outside it.
         */
        int UserLogin_UpdateLoginUser = 6005;
        int UserActive_UpdateVerifyMsg = 6003;
        int UserActive_UpdateRegUser = 6004;
        int ForgetPassword_UpdateRegUser = 6000;
        int ForgetPasswordVerify_UpdateVerifyMsg = 6001;
        int ResetPassword_UpdateRegUser = 6002;
        int UserRegistration_UpdateCheckUserOnVerification = 6006;
        int UserRegistration_UpdateCheckUserOnReg = 6007;
        int UserRegistration_UpdateInputSmsVerification = 6008;
        int UserRegistration_UpdateRegUser = 6009;
        /**
         * The 4000 band holds 4001 to 4053, each exactly once. That count includes 4046 and 4047,
         * which are declared elsewhere under other prefixes.
         */
        int Staff_UpdateCallPeriod = 4042;
        int PhoneCallDetail_UpdateCallPeriod = 4007;
        int Staff_UpdateYtxStaffAcct = 4023;
        int Staff_UpdatePictureMcDZ = 4022;
        int Staff_UpdateExpertUserRel = 4021;
        int Staff_UpdateDuty = 4043;
        int Staff_UpdateDutyPeriod = 4044;
        int Staff_UpdateEvaluateList = 4020;
        int Staff_UpdateConcern = 4019;
        int Staff_UpdateCirclesList = 4050;
        int Staff_UpdateClinic = 4048;
        int RewardMain_UpdateRewards = 4038;
        int RewardMain_UpdateRewardList = 4041;
        int RewardMain_UpdateRewardData = 4049;
        /**
         * Every pay-way prefix here and below has four PayUrl codes (ZFB, WXAPPZF, YstCoin, YLZF).
         * All but PayWay also have UpdateAccount and UpdateOrder; PayWay has AddRegRecord in place
         * of UpdateOrder.
         */
        int RewardPayWay_UpdateAccount = 4032;
        int RewardPayWay_UpdateOrder = 4033;
        int RewardPayWay_ZFBPayUrl = 4034;
        int RewardPayWay_WXAPPZFPayUrl = 4035;
        int RewardPayWay_YstCoinPayUrl = 4036;
        int RewardPayWay_YLZFPayUrl = 4037;
        int RewardSuccess_UpdateAdvert = 4039;
        int PicturePayWay_UpdateAccount = 4001;
        int PicturePayWay_UpdateOrder = 4002;
        int PicturePayWay_WXAPPZFPayUrl = 4003;
        int PicturePayWay_YstCoinPayUrl = 4004;
        int PicturePayWay_ZFBPayUrl = 4005;
        int PicturePayWay_YLZFPayUrl = 4027;
        int PictureSuccess_UpdateAmsUser = 4006;
        int PictureSuccess_UpdateAdvert = 4031;
        int PictureFree_UpdateAddMcDz = 4028;
        int PictureFree_FreePayUrl = 4029;
        int Staff_DeleteConcern = 4018;
        int Staff_AddConcern = 4017;
        int StaffEvaluate_UpdateEvaluate = 4040;
        int PhoneCallSuccess_UpdateAmsUser = 4016;
        int PhoneCallPayWay_ZFBPayUrl = 4015;
        int PhoneCallPayWay_YstCoinPayUrl = 4014;
        int PhoneCallPayWay_WXAPPZFPayUrl = 4013;
        int PhoneCallPayWay_UpdateOrder = 4012;
        int PhoneCallPayWay_UpdateAccount = 4011;
        int PhoneCallPayWay_YLZFPayUrl = 4026;
        int PhoneCallPay_UpdateCallPeriod = 4010;
        int PhoneCallSuccess_UpdateAdvert = 4030;
        int Staff_UpdateStaffInfo = 4053;
        int Staff_UpdateOrg = 4024;
        int PhoneCallDetail_UpdateStaffList = 4009;
        int PhoneCallDetail_YtxCallBack = 4008;
        int Staff_UpdateInitDuty = 4051;
        int Staff_UpdateInitOrg = 4052;
        int PhoneCallDetail_UpdateStaff = 4045;
        int Staff_UpdatePictureMcDZInit = 4025;
        /**
         * The RegReminder codes count down from 1048 to 1038, with 1039 and 1040 declared in
         * swapped order.
         */
        int RegReminderSetting_UpdateStaff = 1048;
        int RegReminderSetting_UpdateOrg = 1047;
        int RegReminderSetting_UpdateDivision = 1046;
        int RegReminderSetting_UpdateDep = 1045;
        int RegReminderPayWay_ZFBPayUrl = 1044;
        int RegReminderPayWay_YstCoinPayUrl = 1043;
        int RegReminderPayWay_YLZFPayUrl = 1042;
        int RegReminderPayWay_WXAPPZFPayUrl = 1041;
        int RegReminderPayWay_UpdateAccount = 1039;
        int RegReminderPayWay_UpdateOrder = 1040;
        int RegRemindermain_UpdateProduct = 1038;
        int HealthReminder_UpdateInoculationProduct = 1112;
        int HealthReminder_UpdateRegReminderProduct = 1110;
        int HealthReminder_UpdatePregnancyrProduct = 1111;
        int RecommondDep_UpdateRecommend = 1034;
        int RecommendDepInfo_UpdateStaffList = 1036;
        int RecommendDepInfo_UpdateOrg = 1035;
        int Seek_UpdateStaffOrg = 1057;
        int UserInfo_UpdateDutyPrice = 1070;
        int PregnancyrSuccess_UpdateAdvert = 1103;
        int OrgList_UpdateOrg = 1019;
        int OrgList_UpdateArea = 1018;
        int PregnancyrPayWay_UpdateOrder = 1030;
        int PregnancyrPayWay_ZFBPayUrl = 1033;
        int PregnancyrPayWay_YstCoinPayUrl = 1032;
        int PregnancyrPayWay_WXAPPZFPayUrl = 1031;
        int PregnancyrPayWay_YLZFPayUrl = 1075;
        int PregnancyrPayWay_UpdateAccount = 1028;
        int PregnancyrMain_UpdateProduct = 1029;
        int PayWay_YstCoinPayUrl = 1026;
        int PayWay_WXAPPZFPayUrl = 1025;
        int OrgInfo_UpdateDepartment = 1021;
        int OrgInfo_UpdateDivision = 1020;
        int PayWay_AddRegRecord = 1023;
        int PayWay_YLZFPayUrl = 1076;
        int OrgInfo_UpdateConcern = 1022;
        int OrgInfo_UpdateAnnouce = 1113;
        int OrgInfo_DeleteConcern = 1017;
        int OrgInfo_AddConcern = 1016;
        int InoculationPayWay_YstCoinPayUrl = 1014;
        int InoculationPayWay_WXAPPZFPayUrl = 1013;
        int InoculationPayWay_UpdateOrder = 1012;
        int InoculationPayWay_UpdateAccount = 1011;
        int InoculationMain_UpdateProduct = 1010;
        int ExpertChooseDoctor_UpdateDoctor = 1009;
        int ExpertChooseDoctor_UpdateDep = 1008;
        int ExpertChooseDoctor_UpdateArea = 1007;
        int ExpertChooseDoctor_ADDLeftItem = 1006;
        int ExpertChooseDoctor_ADDAntherTen = 1005;
        int InoculationPayWay_ZFBPayUrl = 1015;
        /**
         * The YLZF codes for InoculationPayWay (1074), PregnancyrPayWay (1075) and PayWay (1076)
         * sit apart from their siblings. For example, the rest of the Inoculation pay codes are
         * 1011 to 1015.
         */
        int InoculationPayWay_YLZFPayUrl = 1074;
        int ConsultDoctorMain_UpdateRecoExpert = 1002;
        int CReport_UpdateListResult = 1004;
        int CReport_UpdateList = 1003;
        int CaptureActivity_UpdateStaff = 1001;
        int ConsultDoctorMain_UpdateSpecial = 1109;
        int ConsultDoctorMain_UpdateRecoDep = 1108;
        int ConsultDoctorMain_UpdateStandardDep = 1125;
        int ConsultDoctorMain_UpdateRecoStaff = 1126;
        int ServiceMain_UpdateMessageNumber = 1106;
        int RegSuccess_UpdateAdvert = 1105;
        int RegreminderSuccess_UpdateAdvert = 1104;
        /**
         * Advert_YZAcct is 8009, declared here among the 1000 codes though it belongs to the 8000
         * band.
         */
        int Advert_YZAcct = 8009;
        int InoculationSuccess_UpdateAdvert = 1102;
        int AccompanySuccess_UpdateAdvert = 1101;
        int EscortOrder_UpdateEscortProduct = 1100;
        int EscortPayWay_WXAPPZFPayUrl = 1097;
        int EscortPayWay_YstCoinPayUrl = 1098;
        int EscortPayWay_ZFBPayUrl = 1096;
        int EscortPayWay_YLZFPayUrl = 1099;
        int EscortPayWay_UpdateAccount = 1094;
        int EscortPayWay_UpdateOrder = 1095;
        int EscortOrder_UpdateUserInfo = 1092;
        int AccompanyPayWay_YLZFPayUrl = 1090;
        int MedicalCircle_Staff = 8010;
        int EscortOrder_UpdateEscortOrg = 1091;
        int AccompanyPayWay_ZFBPayUrl = 1087;
        int AccompanyPayWay_YstCoinPayUrl = 1089;
        int AccompanyPayWay_WXAPPZFPayUrl = 1088;
        int AccompanyPayWay_UpdateOrder = 1086;
        int AccompanyPayWay_UpdateAccount = 1085;
        int AccompanyOrder_UpdateMyFriendsList = 1084;
        int AccompanyOrder_UpdateUserInfo = 1083;
        int AccompanyOrder_UpdateAccompanyOrg = 1082;
        int AccompanyMain_UpdateEscortProduct = 1081;
        int AccompanyMain_UpdateAccompanyProduct = 1080;
        int PayWay_ZFBPayUrl = 1027;
        int StaffList_UpdateStaff = 1062;
        int RegSuccess_UpdateOrgNotes = 1133;
        int Seek_UpdateStaffList = 1058;
        int Seek_UpdateStaff = 1056;
        int Seek_UpdateOrgList = 1055;
        int Seek_UpdateOrg = 1054;
        int ServiceMain_UpdateNewsList = 1061;
        int ServiceMain_UpdateDefineService = 1060;
        int ServiceMain_UpdateAnnounce = 1059;
        int Report_UpdateDetailList = 1050;
        int Report_UpdateList = 1049;
        int ReportCheckMain_UpdateReportList = 1052;
        int ReportCheckMain_UpdateCReportList = 1051;
        int MessageMain_UpdateSystemMessageList = 8002;
        int OpenLogo_UpdateDataVersion = 8007;
        int ServiceMessageMain_ChangeMsgHomeDoctor = 8005;
        int Advert_Staff = 8001;
        int Advert_Org = 8008;
        int QuickAsk_UpdateHotDep = 1079;
        int MessageMain_UpdateServiceMessageList = 8003;
        int SystemMessageMain_ChangeMsg = 8004;
        int ServiceMessageMain_ChangeMsgClinic = 8006;
        int QuickAsk_UpdateMyFriendsList = 1107;
        int DepChoose_UpdateDivision = 1077;
        int DepChoose_UpdateDepartment = 1078;
        /**
         * EscortOrder_UpdateMyFriendsList is 1093, between EscortOrder_UpdateUserInfo 1092 and
         * EscortPayWay_UpdateAccount 1094.
         */
        int EscortOrder_UpdateMyFriendsList = 1093;
    }
}
