package com.garvevo.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvevo.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** The stand-in's payment rules: only a price of 0 or the payer's own coins settle an order. */
public class PayServiceTest {

    private static final String USER = "9001";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
        server.store().insert("users", null, new JSONObject().put("USER_ID", 9001).put("NAME_CN", "测试用户"));
    }

    @Test
    public void coinsPayOnlyWithThePayPasswordAndEnoughBalance() throws Exception {
        String payNum = addOrder("10");
        assertEquals("请先设置支付密码", payByCoin(payNum, "123456").getString("info"));

        // Coins are given here by code: the seeded users hold none.
        JSONObject account = server.store().insert("accounts", null,
                new JSONObject().put("USER_ID", 9001).put("BALANCE", 5).put("PAY_PWD", "123456"));
        assertEquals("支付密码错误", payByCoin(payNum, "654321").getString("info"));
        assertEquals("余额不足", payByCoin(payNum, "123456").getString("info"));
        assertEquals("W", order(payNum).getString("TRANS_STATUS"));

        account.put("BALANCE", 25);
        assertEquals("success", payByCoin(payNum, "123456").getString("result"));
        assertEquals(15, account.getInt("BALANCE"));
        assertEquals("S", order(payNum).getString("TRANS_STATUS"));
        assertEquals("fail", payByCoin(payNum, "123456").getString("result"));
        assertEquals(15, account.getInt("BALANCE"));
    }

    @Test
    public void gatewaysLeaveTheOrderUnpaidAndFreeNeedsAPriceOfZero() throws Exception {
        String payNum = addOrder("10");
        assertTrue(pay(payNum, "zfbapp").getString("orderStr").contains(payNum));
        assertTrue(pay(payNum, "wxappzf").getJSONObject("date").has("prepayid"));
        assertTrue(pay(payNum, "ylzf").getString("url").length() > 0);
        assertEquals("fail", pay(payNum, "free").getString("result"));
        assertEquals("W", order(payNum).getString("TRANS_STATUS"));
        assertEquals("W", server.store().first("payRecs", "PAY_NUM", payNum).getString("TRANS_STATUS"));

        String freeNum = addOrder("0");
        assertEquals("success", pay(freeNum, "free").getString("result"));
        assertEquals("S", order(freeNum).getString("TRANS_STATUS"));
    }

    private String addOrder(String price) throws Exception {
        JSONObject answer = call("orderService", "addOrder", "bizType", "YST_DS", "bizDbid", "1",
                "consumeUserDbid", USER, "price", price, "totalPrice", price);
        return answer.getString("payNum");
    }

    private JSONObject payByCoin(String payNum, String password) throws Exception {
        return call("payService", "payUrl", "payWayCode", "YST_COIN", "payNum", payNum, "acctNum", USER, "payPwd", password);
    }

    private JSONObject pay(String payNum, String way) throws Exception {
        return call("payService", "payUrl", "payWayCode", way, "payNum", payNum, "appId", "app");
    }

    private JSONObject order(String payNum) {
        return server.store().first("orders", "PAY_NUM", payNum);
    }

    private JSONObject call(String service, String method, String... args) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("service", service);
        params.put("method", method);
        for (int i = 0; i < args.length; i += 2) {
            params.put(args[i], args[i + 1]);
        }
        return new JSONObject(server.call(params));
    }
}
