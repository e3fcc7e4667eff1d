/*
 * Checks how the account receive methods leave httpType, the only result the screens read:
 * receive() starts from a message cleared to "" as HttpService leaves it, runs one receive method
 * on a reply body and returns what that method set. The update test instead checks the UpdateData
 * fields read from a tagged reply.
 */
package com.brirerel.gmqsc.net.receive;

import static org.junit.Assert.assertEquals;

import com.brirerel.gmqsc.data.UpdateData;
import com.brirerel.gmqsc.data.UserData;
import com.mg.core.net.HttpReturnMessage;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/** How the account replies are told apart: the screens act on the httpType these leave. */
@RunWith(RobolectricTestRunner.class)
public class AccountReceiveTest {
    private static final String OK = "{\"success\":true}";
    private static final String FAIL = "{\"success\":false,\"errMsg\":\"原密码错误\"}";

    /** The httpType the screen sees: "" as HttpService leaves it, then what the receive code sets. */
    private static String receive(Consumer<HttpReturnMessage> code, String body) {
        ThreadMessage tm = ThreadMessage.createThreadMessage(OperateCode.i_setPassword);
        tm.setHttpType("");
        code.accept(new HttpReturnMessage(tm, body));
        return tm.getHttpType();
    }

    @Test
    public void onlyTheExactSuccessBodyCountsAsSuccess() {
        assertEquals("success", receive(InterfaceReceiveService::i_setSMSVerify, OK));
        // A body differing from OK only by a space comes back verbatim instead of "success", so
        // the match is on the exact text.
        assertEquals("{\"success\": true}", receive(InterfaceReceiveService::i_setSMSVerify, "{\"success\": true}"));
        assertEquals("success", receive(InterfaceReceiveService::i_setForgetPassword, OK));
        // A failure body leaves httpType at "".
        assertEquals("", receive(InterfaceReceiveService::i_setForgetPassword, FAIL));

        // The password and profile methods pass the success body itself through as httpType, not
        // "success".
        assertEquals(OK, receive(InterfaceReceiveService::i_setPassword, OK));
        assertEquals(OK, receive(InterfaceReceiveService::i_setUpdateUserInfo, OK));
        assertEquals("", receive(InterfaceReceiveService::i_setPassword, FAIL));
        // A failure also stores its parsed errMsg in UserData for the screen to show.
        assertEquals("原密码错误", UserData.getTempResults().getErrMsg());

        // Register: the body is the result ("0" registered, "1" to be reviewed, else a message).
        assertEquals("0", receive(InterfaceReceiveService::i_setRegister, "0"));
        assertEquals("短信验证码错误", receive(InterfaceReceiveService::i_setRegister, "短信验证码错误"));
        // An empty register body leaves httpType at "".
        assertEquals("", receive(InterfaceReceiveService::i_setRegister, ""));
    }

    @Test
    public void updateReplyIsReadFromItsTags() {
        receive(InterfaceReceiveService::i_UpdateURL,
                "<verCode>3</verCode><URL>http://h/app-3.apk</URL><need>1</need><content></content>");
        assertEquals(3, UpdateData.getVerCode());
        assertEquals("http://h/app-3.apk", UpdateData.getUpdateURL());
        assertEquals(1, UpdateData.getNeed());
        // An empty content tag is replaced by the placeholder text asserted here.
        assertEquals("无", UpdateData.getUpdateContent());
    }
}
