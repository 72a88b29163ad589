/*
 * Feeds canned JSON replies straight into StatusResponseHandler and UserInfoResponseHandler, and
 * records in order which callback each reply reaches. Status 1 reaches the success path with the
 * parsed info, status 100 reaches the error or message path with the info text, and onFailure
 * reaches the timeout or network callback. The callbacks are set directly on the FamilyAdder and
 * LoginRequest that the handlers are built around.
 */
package com.torveto.wuyou.api;

import com.torveto.wuyou.listener.FamilyAddCallback;
import com.torveto.wuyou.listener.UserCallback;
import com.torveto.wuyou.model.UserInfoMdl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlersTest {

    /**
     * JUnit creates a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void familyAddReplyReachesTheScreenByStatus() throws Exception {
        FamilyAdder adder = new FamilyAdder(RuntimeEnvironment.getApplication());
        adder.callback = new FamilyAddCallback() {
            public void onFamilyAddFailure() { calls.add("timeout"); }
            public void onFamilyAddSuccess(String result) { calls.add("ok " + result); }
            public void onFamilyAddError(String message) { calls.add("failed " + message); }
        };
        StatusResponseHandler handler = new StatusResponseHandler(adder);
        handler.onSuccess(200, null, new JSONObject("{\"status\":1,\"info\":\"added\"}"));
        handler.onSuccess(200, null, new JSONObject("{\"status\":100,\"info\":\"exists\"}"));
        // Casting null to JSONObject selects the onFailure overload that takes a JSONObject body.
        handler.onFailure(0, null, new Exception(), (JSONObject) null);
        assertEquals("[ok added, failed exists, timeout]", calls.toString());
    }

    @Test
    public void loginReplyGivesTheUserOrTheServersMessage() throws Exception {
        LoginRequest request = new LoginRequest(RuntimeEnvironment.getApplication());
        request.listener = new UserCallback() {
            public void onNetworkError() { calls.add("network"); }
            public void onUserInfo(UserInfoMdl user) { calls.add(user.getUser_id() + " " + user.getBirthday()); }
            public void onMessage(String message) { calls.add(message); }
        };
        UserInfoResponseHandler handler = new UserInfoResponseHandler(request);
        // uid 7 and birthday "86400" come back through getUser_id and getBirthday and appear in
        // the record as "7 86400".
        handler.onSuccess(200, null, new JSONObject("{\"status\":1,\"info\":{"
                + "\"arr_member\":{\"uid\":7,\"username\":\"li\",\"telphone\":\"13800000000\",\"register_time\":\"0\",\"email\":\"\"},"
                + "\"arr_member_info\":{\"surname\":\"\",\"name\":\"\",\"sex\":1,\"image\":\"\"},"
                + "\"arr_member_life\":{\"birthday\":\"86400\",\"qq\":\"\"}}}"));
        handler.onSuccess(200, null, new JSONObject("{\"status\":100,\"info\":\"wrong password\"}"));
        handler.onFailure(0, null, new Exception(), (JSONObject) null);
        assertEquals("[7 86400, wrong password, network]", calls.toString());
    }
}
