/*
 * Robolectric tests of the app's two network paths against a TestServer started before each test.
 * RegAction.callMethod returns the answer as plain text, or null when nothing answers. The
 * Retrofit RestApi built from APIModule returns a ResultBody whose data must be decoded before it
 * can be read as JSON.
 */
package com.garvevo.webservice;

import static org.junit.Assert.assertEquals;

import com.garvevo.MyApplication;
import com.garvevo.TestServer;
import com.garvevo.api.RestApi;
import com.garvevo.bean.ResultBody;
import com.garvevo.bean.SendBody;
import com.garvevo.injection.module.APIModule;
import com.garvevo.utils.DESCoder;
import com.garvevo.utils.GzipUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Both network paths reach the stand-in server and bring back its answer. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void regActionReturnsTheAnswerText() throws Exception {
        HashMap<String, Object> param = new HashMap<>();
        // service and method select the server operation; any other keys travel as its arguments.
        param.put("service", "versionService");
        param.put("method", "getVersionConfig");
        param.put("verType", "android");
        JSONObject answer = new JSONObject(RegAction.callMethod(param));
        assertEquals("success", answer.getString("result"));
        // The test server is expected to hold 65.0 as the android version value.
        assertEquals("65.0", answer.getJSONObject("versionConfig").getString("VER_VALUE"));
    }

    @Test
    public void retrofitCallReturnsTheEncodedAnswer() throws Exception {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "advertService");
        param.put("method", "getAdverts");
        param.put("IS_ACTIVE", "1");
        param.put("USE_PLACE", "22");
        // blockingFirst waits on the calling thread for the first answer the call emits.
        ResultBody body = restApi().URL(new SendBody(param)).blockingFirst();
        // The data is decoded in a fixed order: DESCoder.decryptBASE64 first, then
        // GzipUtil.unCompress, then the bytes are read as UTF-8 JSON.
        JSONObject answer = new JSONObject(new String(GzipUtil.unCompress(DESCoder.decryptBASE64(body.getData())), "utf-8"));
        assertEquals("success", answer.getString("result"));
        assertEquals(2, answer.getJSONArray("rows").length());
        assertEquals("预约挂号", answer.getJSONArray("rows").getJSONObject(0).getString("TITLE"));
    }

    @Test
    public void regActionReturnsNullWhenTheServerIsUnreachable() {
        // Port 1 on the loopback address refuses the connection, so callMethod returns null
        // instead of throwing.
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "versionService");
        param.put("method", "getDataVersion");
        assertEquals(null, RegAction.callMethod(param));
    }

    /**
     * Builds the RestApi the way the injection module does, by passing the Retrofit from
     * provideRetrofit to provideClientAPI.
     */
    private static RestApi restApi() {
        APIModule module = new APIModule();
        return module.provideClientAPI(module.provideRetrofit());
    }
}
