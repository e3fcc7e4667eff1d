/*
 * Checks what the address and region receive methods leave behind: reply() builds a message
 * cleared to "" as HttpService leaves it, runs one receive method on a body and returns the
 * message for its httpType and intData. Address changes count as success on an empty body or a new
 * id; a region reply with no entries sets success and clears the stored list.
 */
package com.brirerel.gmqsc.net.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brirerel.gmqsc.data.ShopData;
import com.mg.core.net.HttpReturnMessage;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import org.junit.Test;

import java.util.function.Consumer;

/** How the receive side turns the address and region replies into the screens' success tests. */
public class AddressRepliesTest {

    @Test
    public void addressOperationsSucceedOnEmptyBodyOrNewId() {
        // A numeric body is the new address id: "12" gives "success" with intData 12.
        ThreadMessage created = reply(InterfaceReceiveService::i_setAddressCreate, "12");
        assertEquals("success", created.getHttpType());
        assertEquals(12, created.getIntData());
        assertEquals("success", reply(InterfaceReceiveService::i_setAddressCreate, "").getHttpType());
        // A JSON error body leaves httpType "", for create as for the other three operations.
        assertEquals("", reply(InterfaceReceiveService::i_setAddressCreate, "{\"errMsg\":\"地区不存在\"}").getHttpType());
        for (Consumer<HttpReturnMessage> op : java.util.Arrays.<Consumer<HttpReturnMessage>>asList(
                InterfaceReceiveService::i_setAddressUpdate, InterfaceReceiveService::i_setDefaultAddress,
                InterfaceReceiveService::i_setAddressDelete)) {
            assertEquals("success", reply(op, "").getHttpType());
            assertEquals("", reply(op, "{\"errMsg\":\"收货地址不存在\"}").getHttpType());
        }
    }

    @Test
    public void regionReplyWithNoEntriesIsTheLastLevel() {
        // A non-empty region list is stored in ShopData, and httpType stays "".
        assertEquals("", reply(InterfaceReceiveService::i_getRegion, "{\"data\":[{\"id\":330100,\"name\":\"杭州市\"}]}").getHttpType());
        assertEquals("杭州市", ShopData.getTempRegionList().get(0).getName());
        // An empty data array sets "success" and leaves the stored list null.
        assertEquals("success", reply(InterfaceReceiveService::i_getRegion, "{\"data\":[]}").getHttpType());
        assertNull(ShopData.getTempRegionList());
    }

    /** The message as HttpService hands it over: httpType cleared, then the receive method run. */
    private static ThreadMessage reply(Consumer<HttpReturnMessage> op, String body) {
        ThreadMessage tm = ThreadMessage.createThreadMessage(OperateCode.i_getAddress);
        tm.setHttpType("");
        op.accept(new HttpReturnMessage(tm, body));
        return tm;
    }
}
