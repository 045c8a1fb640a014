package com.garvevo.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * clinicService: post-visit check-ins (诊后报到, table "clinics": a patient USER_ID, placed by
 * OP_USER_ID, with the doctor's user STAFF_USER_ID; STATUS 1 waiting for the doctor, 2 accepted,
 * 3 refused) and the doctor-patient relations (table "staffPatientRels", made when the doctor
 * accepts).
 */
public class ClinicService extends Service {

    /**
     * Checks a patient in with a doctor after a visit: userId, staffUserId, opUserId, ptCode
     * (1 outpatient, 2 inpatient), visitDate, disease, suggestCode, currentState, zyState,
     * therapy, surgeryDate, outDate, needReview, cert (an outpatient needs the visit date and the
     * diagnosis, an inpatient the current state). A check-in still waiting is not made twice.
     */
    public JSONObject addClinic(Request req) throws Exception {
        String userId = req.param("userId");
        String staffUserId = req.param("staffUserId");
        if (!req.sent("userId") || !req.sent("staffUserId")) {
            return fail("请选择就诊人和医生");
        }
        JSONObject doctor = ConsultData.doctorByUser(req.store, staffUserId);
        if (doctor == null) {
            return fail("没有找到该医生");
        }
        boolean outpatient = !"2".equals(req.param("ptCode", "1"));
        if (outpatient && req.param("visitDate", "").isEmpty()) {
            return fail("请选择就诊日期");
        }
        if (outpatient && req.param("disease", "").trim().isEmpty()) {
            return fail("请填写疾病诊断");
        }
        if (!outpatient && req.param("currentState", "").isEmpty()) {
            return fail("请选择当前状态");
        }
        for (JSONObject clinic : req.store.find("clinics", "USER_ID", userId)) {
            if (staffUserId.equals(clinic.optString("STAFF_USER_ID")) && "1".equals(clinic.optString("STATUS"))) {
                return fail("您已提交过报到，请等待医生审核");
            }
        }
        if (isPatient(req.store, staffUserId, userId)) {
            return fail("您已是该医生的患者");
        }
        String now = Store.now();
        JSONObject clinic = new JSONObject()
                .put("USER_ID", userId).put("OP_USER_ID", req.param("opUserId", userId))
                .put("STAFF_USER_ID", staffUserId).put("STAFF_ID", doctor.opt("STAFF_ID"))
                .put("PT_CODE", req.param("ptCode", "1")).put("VISIT_DATE", req.param("visitDate"))
                .put("DISEASE", req.param("disease", "").trim()).put("SUGGEST_CODE", req.param("suggestCode", ""))
                .put("CURRENT_STATE", req.param("currentState", "")).put("ZY_STATE", req.param("zyState", ""))
                .put("THERAPY", req.param("therapy", "")).put("SURGERY_DATE", req.param("surgeryDate", ""))
                .put("OUT_DATE", req.param("outDate", "")).put("NEED_REVIEW", req.param("needReview", ""))
                .put("CERT", req.param("cert", "")).put("STATUS", "1")
                .put("REGISTER_TIME", now).put("AUDIT_TIME", "");
        req.store.insert("clinics", "REGISTER_ID", clinic);
        return success().put("registerId", clinic.get("REGISTER_ID"));
    }

    /**
     * The check-ins of a patient (userId) or placed by opUserId, with a doctor (staffUserId), newest
     * first, with the doctor's SERVICE_COUNT (ConsultData.serviceCount): "clinics".
     */
    public JSONObject getClinic(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject clinic : req.store.table("clinics")) {
            if (req.matches("userId", clinic, "USER_ID") && req.matches("opUserId", clinic, "OP_USER_ID")
                    && req.matches("staffUserId", clinic, "STAFF_USER_ID")) {
                found.add(clinic);
            }
        }
        ConsultData.newestFirst(found, "REGISTER_TIME");
        JSONArray clinics = new JSONArray();
        for (JSONObject clinic : RegData.page(found, req)) {
            JSONObject row = ConsultData.withDoctor(req.store, copy(clinic), clinic.opt("STAFF_ID"));
            JSONObject doctor = ConsultData.doctor(req.store, clinic.opt("STAFF_ID"));
            if (doctor != null) {
                row.put("STANDARD_CODE", doctor.optString("STANDARD_CODE")).put("STANDARD_NAME", doctor.optString("STANDARD_NAME"))
                        .put("DEP_CODE", String.valueOf(doctor.opt("DEP_ID"))).put("ORG_CODE", String.valueOf(doctor.opt("ORG_ID")));
            }
            JSONObject user = ConsultData.user(req.store, clinic.opt("USER_ID"));
            row.put("USER_NAME", ConsultData.userName(req.store, clinic.opt("USER_ID")))
                    .put("ICON_URL", user == null ? "" : user.optString("ICON_URL"))
                    .put("OP_USER_NAME", ConsultData.userName(req.store, clinic.opt("OP_USER_ID")))
                    .put("SERVICE_COUNT", ConsultData.serviceCount(req.store, clinic.opt("STAFF_ID")));
            clinics.put(row);
        }
        return success().put("clinics", clinics).put("count", found.size());
    }

    /**
     * The relations between a doctor (staffUserId) and the patients of a user: the patient
     * userId, or the patients placed by opUserId: "staffPatientRels".
     */
    public JSONObject getStaffPatientRel(Request req) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject rel : req.store.table("staffPatientRels")) {
            if (req.matches("staffUserId", rel, "STAFF_USER_ID") && req.matches("userId", rel, "USER_ID")
                    && req.matches("opUserId", rel, "OP_USER_ID") && "C".equals(rel.optString("STATUS"))) {
                found.add(rel);
            }
        }
        JSONArray rels = new JSONArray();
        int rn = 0;
        for (JSONObject rel : found) {
            JSONObject row = copy(rel);
            JSONObject doctor = ConsultData.doctorByUser(req.store, rel.opt("STAFF_USER_ID"));
            if (doctor != null) {
                row.put("STAFF_NAME", doctor.optString("STAFF_NAME")).put("STAFF_TYPE_NAME", doctor.optString("STAFF_TYPE_NAME"))
                        .put("STAFF_ICON_URL", doctor.optString("STAFF_ICON")).put("DEP_NAME", doctor.optString("DEP_NAME"))
                        .put("GOOT_AT", doctor.optString("GOOT_AT")).put("STAFF_UNIQUE_ID", doctor.optString("STAFF_UNIQUE_ID"));
            }
            JSONObject user = ConsultData.user(req.store, rel.opt("USER_ID"));
            row.put("USER_NAME", ConsultData.userName(req.store, rel.opt("USER_ID")))
                    .put("ICON_URL", user == null ? "" : user.optString("ICON_URL"))
                    .put("OP_USER_NAME", ConsultData.userName(req.store, rel.opt("OP_USER_ID")))
                    .put("RN", ++rn);
            rels.put(row);
        }
        return success().put("staffPatientRels", rels);
    }

    /**
     * The doctors of a patient (userId; placed by opUserId): the doctors the patient is a patient
     * of, then those a check-in of the patient waits on, then those the patient consulted or bought a
     * service from: "docs". FREE_CONSULT ("1": the doctor lets this patient consult for free) and
     * CONSULT_COUNT (the weekly allowance: "0" no limit, "1" once, "2" three, "3" five times) come from
     * the patient relation; WEEK_CONSULT_COUNT counts this week's consults, SERVICE_COUNT the doctor's
     * open services (ConsultData.serviceCount); STATUS "2" is an accepted patient, "1" a check-in
     * waiting for the doctor, "0" none.
     */
    public JSONObject getMyDoc(Request req) throws Exception {
        String userId = req.param("userId", req.param("opUserId"));
        Map<String, JSONObject> docs = new LinkedHashMap<>();
        Map<String, String> status = new LinkedHashMap<>();
        for (JSONObject rel : req.store.find("staffPatientRels", "USER_ID", userId)) {
            if ("C".equals(rel.optString("STATUS"))) {
                JSONObject doctor = ConsultData.doctorByUser(req.store, rel.opt("STAFF_USER_ID"));
                if (doctor != null) {
                    docs.put(doctor.optString("STAFF_ID"), doctor);
                    status.put(doctor.optString("STAFF_ID"), "C");
                }
            }
        }
        for (JSONObject clinic : req.store.find("clinics", "USER_ID", userId)) {
            JSONObject doctor = ConsultData.doctor(req.store, clinic.opt("STAFF_ID"));
            if (doctor != null && "1".equals(clinic.optString("STATUS")) && !docs.containsKey(doctor.optString("STAFF_ID"))) {
                docs.put(doctor.optString("STAFF_ID"), doctor);
                status.put(doctor.optString("STAFF_ID"), "1");
            }
        }
        for (JSONObject consult : req.store.find("consults", "USER_ID", userId)) {
            JSONObject doctor = ConsultData.doctor(req.store, consult.opt("STAFF_ID"));
            if (doctor != null && !docs.containsKey(doctor.optString("STAFF_ID"))) {
                docs.put(doctor.optString("STAFF_ID"), doctor);
                status.put(doctor.optString("STAFF_ID"), "N");
            }
        }
        for (JSONObject dz : req.store.find("dzOrders", "USER_ID", userId)) {
            JSONObject doctor = ConsultData.doctor(req.store, dz.opt("STAFF_ID"));
            if (doctor != null && !"W".equals(dz.optString("STATUS")) && !docs.containsKey(doctor.optString("STAFF_ID"))) {
                docs.put(doctor.optString("STAFF_ID"), doctor);
                status.put(doctor.optString("STAFF_ID"), "N");
            }
        }
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DAY_OF_MONTH, -7);
        String weekAgo = ConsultData.format(week.getTime());
        JSONArray list = new JSONArray();
        for (JSONObject doctor : docs.values()) {
            String staffId = doctor.optString("STAFF_ID");
            int weekConsults = 0;
            for (JSONObject consult : req.store.find("consults", "STAFF_ID", staffId)) {
                if (userId != null && userId.equals(consult.optString("USER_ID"))) {
                    if (consult.optString("CONSULT_TIME").compareTo(weekAgo) >= 0) {
                        weekConsults++;
                    }
                }
            }
            JSONObject rel = null;
            for (JSONObject one : req.store.find("staffPatientRels", "STAFF_USER_ID", doctor.opt("USER_ID"))) {
                if (userId != null && userId.equals(one.optString("USER_ID")) && "C".equals(one.optString("STATUS"))) {
                    rel = one;
                }
            }
            list.put(new JSONObject()
                    .put("STAFF_ID", staffId).put("STAFF_USER_ID", String.valueOf(doctor.opt("USER_ID")))
                    .put("USER_ID", userId).put("STAFF_UNIQUE_ID", doctor.optString("STAFF_UNIQUE_ID"))
                    .put("STAFF_NAME", doctor.optString("STAFF_NAME")).put("STAFF_TYPE_NAME", doctor.optString("STAFF_TYPE_NAME"))
                    .put("STAFF_ICON", doctor.optString("STAFF_ICON")).put("ORG_NAME", doctor.optString("ORG_NAME"))
                    .put("DEP_NAME", doctor.optString("DEP_NAME")).put("GOOT_AT", doctor.optString("GOOT_AT"))
                    .put("FREE_CONSULT", rel == null ? "0" : rel.optString("FREE_CONSULT", "0"))
                    .put("CONSULT_COUNT", rel == null ? "0" : rel.optString("CONSULT_COUNT", "0"))
                    .put("WEEK_CONSULT_COUNT", String.valueOf(weekConsults))
                    .put("SERVICE_COUNT", ConsultData.serviceCount(req.store, staffId))
                    .put("STATUS", "C".equals(status.get(staffId)) ? "2" : "1".equals(status.get(staffId)) ? "1" : "0"));
        }
        return success().put("docs", list);
    }

    /** Whether the user is a patient of the doctor (the doctor's own user id). */
    static boolean isPatient(Store store, Object staffUserId, String userId) {
        for (JSONObject rel : store.find("staffPatientRels", "STAFF_USER_ID", staffUserId)) {
            if ("C".equals(rel.optString("STATUS"))
                    && (userId.equals(rel.optString("USER_ID")) || userId.equals(rel.optString("OP_USER_ID")))) {
                return true;
            }
        }
        return false;
    }
}
