package com.garvevo.server;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** Booking a time slot takes one of its free numbers, cancelling gives it back, a full slot refuses. */
public class RegBookingTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        for (int id = 9001; id <= 9003; id++) {
            server.store().table("users").add(new JSONObject().put("USER_ID", id).put("NAME_CN", "患者" + id).put("MOBILE", "1390000" + id));
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void bookingTakesAFreeNumberAndCancellingGivesItBack() throws Exception {
        JSONObject duty = call("getDuty", "staffId", "1", "hasDuty", "Y").getJSONArray("dutyList").getJSONObject(0);
        String dutyId = duty.getString("DUTY_ID");
        JSONObject slot = call("getDutyPeriodNew", "dutyId", dutyId).getJSONArray("list").getJSONObject(1);

        JSONObject booked = call("regNew", "dutyId", dutyId, "periodUniqueId", slot.getString("periodUniqueID"),
                "payWayCode", "free", "userId", "9001", "opUserId", "9001");
        assertEquals("success", booked.getString("result"));
        assertEquals(duty.getInt("REG_NUM_REMAIN") - 1, freeOfDuty(dutyId));
        assertEquals(slot.getInt("regNumRemain") - 1, freeOfSlot(dutyId, 1));

        JSONObject cancelled = call("cancelReg", "regUniqueId", booked.getString("regUniqueId"));
        assertEquals("success", cancelled.getString("result"));
        assertEquals("13900009001", cancelled.getString("mobile"));
        assertEquals(duty.getInt("REG_NUM_REMAIN"), freeOfDuty(dutyId));
        assertEquals(slot.getInt("regNumRemain"), freeOfSlot(dutyId, 1));
        assertEquals("2", server.store().first("regs", "REG_UNIQUE_ID", booked.getString("regUniqueId")).getString("IS_USED"));
    }

    @Test
    public void aFullSlotRefusesWithPeriodOut() throws Exception {
        String dutyId = call("getDuty", "staffId", "1", "hasDuty", "Y").getJSONArray("dutyList").getJSONObject(0).getString("DUTY_ID");
        JSONObject slot = call("getDutyPeriodNew", "dutyId", dutyId).getJSONArray("list").getJSONObject(1);
        assertEquals(2, slot.getInt("regNumRemain"));
        for (String user : new String[]{"9001", "9002"}) {
            assertEquals("success", call("regNew", "dutyId", dutyId, "periodUniqueId", slot.getString("periodUniqueID"),
                    "payWayCode", "free", "userId", user).getString("result"));
        }
        JSONObject refused = call("regNew", "dutyId", dutyId, "periodUniqueId", slot.getString("periodUniqueID"),
                "payWayCode", "free", "userId", "9003");
        assertEquals("fail", refused.getString("result"));
        assertEquals("PERIOD_OUT", refused.getString("code"));
        assertEquals(0, freeOfSlot(dutyId, 1));
    }

    private int freeOfDuty(String dutyId) throws Exception {
        return call("getDuty", "dutyId", dutyId).getJSONArray("dutyList").getJSONObject(0).getInt("REG_NUM_REMAIN");
    }

    private int freeOfSlot(String dutyId, int index) throws Exception {
        return call("getDutyPeriodNew", "dutyId", dutyId).getJSONArray("list").getJSONObject(index).getInt("regNumRemain");
    }

    private JSONObject call(String method, String... params) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("service", "regService");
        map.put("method", method);
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        return new JSONObject(server.call(map));
    }
}
