/*
 * Feeds canned reply bodies to InterfaceReceiveService's static receive methods and checks what
 * each leaves behind. The method is looked up by reflection from the OperateCode's name. What is
 * checked is either the httpType string on the message or the shared holders in ShopData and
 * UserData. Those holders are static and reused across calls, so each assertion reads what the
 * latest reply wrote.
 */
package com.brirerel.gmqsc.net.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.data.UserData;
import com.mg.core.net.HttpReturnMessage;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the product screens' replies turn into the result they read: list, subsidy, ban, favourite change. */
@RunWith(RobolectricTestRunner.class)
public class ProductRepliesTest {

    /** Runs the receive rule on a reply body as HttpService does, with httpType "" beforehand. */
    private static String receive(OperateCode code, String body) throws Exception {
        ThreadMessage message = ThreadMessage.createThreadMessage(code);
        message.setHttpType("");
        // getMethod needs a public method named exactly as the enum constant, taking one
        // HttpReturnMessage. Otherwise it throws and the test fails. invoke gets a null target
        // because the method is static.
        InterfaceReceiveService.class.getMethod(code.name(), HttpReturnMessage.class)
                .invoke(null, new HttpReturnMessage(message, body));
        return message.getHttpType();
    }

    @Test
    public void searchListsTheDataAndNothingForAnError() throws Exception {
        receive(OperateCode.i_setSearch, "{\"data\":[{\"id\":105,\"name\":\"平底休闲凉鞋\",\"price\":\"39.90\",\"patternId\":2}],\"total\":1}");
        assertEquals(1, ShopData.getTempShopDetailList().size());
        assertEquals("39.90", ShopData.getTempShopDetailList().get(0).getPrice());
        assertEquals(2, ShopData.getTempShopDetailList().get(0).getPatternId());
        // An error body empties the search list instead of keeping the previous result, so the
        // size here drops from 1 to 0.
        receive(OperateCode.i_setSearch, "{\"errMsg\":\"服务器错误\"}");
        assertTrue(ShopData.getTempShopDetailList().isEmpty());
    }

    @Test
    public void subsidyIsNoneForNullAndOtherwiseParsedFromData() throws Exception {
        ShopData.setTempSubsidy(null);
        // The literal body "null" counts as success and leaves no subsidy stored.
        assertEquals("success", receive(OperateCode.i_getSubsidy, "null"));
        assertNull(ShopData.getTempSubsidy());
        // A body with data leaves httpType at "", so its success is seen only through the parsed
        // subsidy: count 10 and unit price 5.0.
        assertEquals("", receive(OperateCode.i_getSubsidy,
                "{\"data\":{\"id\":\"1001-101\",\"createProductCount\":10,\"createProductUnitPrice\":5.0}}"));
        assertEquals(10, ShopData.getTempSubsidy().getCreateProductCount());
        assertEquals(5.0, ShopData.getTempSubsidy().getCreateProductUnitPrice(), 0);
    }

    @Test
    public void banAndFavouriteChangesPassOnlyTheirOwnAnswers() throws Exception {
        // The ban check hands the body text itself on as httpType, and an errMsg body leaves it
        // "".
        assertEquals("true", receive(OperateCode.i_getBannedContains, "true"));
        assertEquals("", receive(OperateCode.i_getBannedContains, "{\"errMsg\":\"商品不存在\"}"));
        assertEquals("{\"success\":true}", receive(OperateCode.i_setCreateFavorit, "{\"success\":true}"));
        assertEquals("", receive(OperateCode.i_setDeleteFavorit, "{\"success\":false,\"errMsg\":\"未收藏该商品\"}"));
        assertEquals("未收藏该商品", UserData.getTempResults().getErrMsg());
        // The favourite-state reply is judged through UserData's stored result, whose success flag
        // reads false here.
        receive(OperateCode.i_setFavoriteState, "{\"success\":false,\"errMsg\":\"收藏不存在\"}");
        assertFalse(UserData.getTempResults().getSuccess());
    }
}
