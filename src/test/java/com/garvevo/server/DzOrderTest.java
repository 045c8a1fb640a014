package com.garvevo.server;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * dzService.order prices a doctor's service by the doctor's rates: a patients-only service
 * (CONDITIONS A) is refused to others, the doctor's discount applies to the doctor's patients,
 * and the order is kept unpaid.
 */
public class DzOrderTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static JSONObject order(String productId, String userId, String times) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("service", "dzService");
        params.put("method", "order");
        params.put("productId", productId);
        params.put("userId", userId);
        params.put("staffId", "1001");
        params.put("times", times);
        return new JSONObject(server.call(params));
    }

    @Test
    public void patientsOnlyServiceIsRefusedToOthers() throws Exception {
        JSONObject answer = order("10014", "2", "1");
        assertEquals("fail", answer.getString("result"));
        assertEquals("该服务仅向医生的患者开放，请先完成诊后报到", answer.getString("info"));
    }

    @Test
    public void patientPaysTheDiscountedPriceAndTheOrderStaysUnpaid() throws Exception {
        JSONObject answer = order("10012", "1", "2");
        assertEquals("success", answer.getString("result"));
        assertEquals(36.0, answer.getDouble("price"), 0.001);
        JSONObject stored = server.store().first("dzOrders", "UUID", answer.getString("uuid"));
        assertEquals("W", stored.getString("STATUS"));
        assertEquals("W", stored.getString("TRANS_STATUS"));
    }
}
