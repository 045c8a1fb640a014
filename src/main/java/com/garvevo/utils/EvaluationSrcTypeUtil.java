/*
 * Turns an evaluation source-type code into a fixed label for display, one string per known code.
 */
package com.garvevo.utils;

public class EvaluationSrcTypeUtil {
    /**
     * Matching is exact and case-sensitive. An unknown code returns the empty string set up front,
     * while a null code throws NullPointerException, since a switch on a String calls hashCode.
     */
    public static String getSrcTypeStr(String srcType){
        String srcTypeStr = "";

        // Each case sets its label and breaks, so none falls through; for example "reg" and
        // "today_reg" each get their own label.
        switch (srcType){
            case "staff":{
                srcTypeStr = "医生评价";
            }
            break;
            case "staff_attitude":{
                srcTypeStr = "态度";
            }
            break;
            case "staff_curative":{
                srcTypeStr = "疗效";
            }
            break;
            case "consult_free":{
                srcTypeStr = "免费咨询";
            }
            break;
            case "consult_txt":{
                srcTypeStr = "图文咨询";
            }
            break;
            case "consult_call":{
                srcTypeStr = "电话咨询";
            }
            break;
            case "reg":{
                srcTypeStr = "预约挂号";
            }
            break;
            case "today_reg":{
                srcTypeStr = "今日挂号";
            }
            break;
            case "yz":{
                srcTypeStr = "义诊";
            }
            break;
            case "fz":{
                srcTypeStr = "复诊";
            }
            break;
            case "hz":{
                srcTypeStr = "会诊";
            }
            break;
            case "mz":{
                srcTypeStr = "面诊";
            }
            break;
            case "doctor_servie":{
                srcTypeStr = "医生服务";
            }
            break;
            case "servie_attitude":{
                srcTypeStr = "医生服务态度";
            }
            break;
            case "servie_curative":{
                srcTypeStr = "医生服务疗效";
            }
            break;
        }
        return srcTypeStr;
    }
}
