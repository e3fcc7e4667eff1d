package com.brirerel.gmqsc.net.receive;

import static org.junit.Assert.assertEquals;

import com.brirerel.gmqsc.data.UserData;
import com.mg.core.net.HttpReturnMessage;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

/** How the order replies are judged a success, which the screens then read from httpType. */
@RunWith(RobolectricTestRunner.class)
public class OrderReceiveTest {

    @Test
    public void orderRepliesSucceedOnlyByTheirOwnTest() {
        // Create: a body without errMsg is the order id and replaces the request JSON.
        ThreadMessage created = receive(InterfaceReceiveService::i_setOrderCreate, "\"1008\"", "{\"items\":[]}");
        assertEquals("success", created.getHttpType());
        assertEquals(Arrays.asList("\"1008\""), created.getListString());
        assertEquals("", receive(InterfaceReceiveService::i_setOrderCreate, "{\"errMsg\":\"库存不足\"}", "{}").getHttpType());

        // Close: only the exact compact text; otherwise its errMsg is kept.
        assertEquals("{\"success\":true}", receive(InterfaceReceiveService::i_setOrderClose, "{\"success\":true}").getHttpType());
        assertEquals("", receive(InterfaceReceiveService::i_setOrderClose, "{\"success\":false,\"errMsg\":\"只有待付款的订单可以关闭\"}").getHttpType());
        assertEquals("只有待付款的订单可以关闭", UserData.getTempResults().getErrMsg());
        assertEquals("", receive(InterfaceReceiveService::i_setOrderClose, "{\"success\": true}").getHttpType());

        // Return: any non-empty body without errMsg.
        assertEquals("success", receive(InterfaceReceiveService::i_setOrderReturn, "2004").getHttpType());
        assertEquals("", receive(InterfaceReceiveService::i_setOrderReturn, "").getHttpType());
        assertEquals("", receive(InterfaceReceiveService::i_setOrderReturn, "{\"errMsg\":\"退货数量超过可退数量\"}").getHttpType());
    }

    /** The reply as HttpService hands it over: httpType cleared, the sent strings still in the message. */
    private static ThreadMessage receive(Consumer<HttpReturnMessage> code, String body, String... sent) {
        ThreadMessage tm = ThreadMessage.createThreadMessage(OperateCode.i_setOrderCreate);
        tm.setListString(new ArrayList<>(Arrays.asList(sent)));
        tm.setHttpType("");
        code.accept(new HttpReturnMessage(tm, body));
        return tm;
    }
}
