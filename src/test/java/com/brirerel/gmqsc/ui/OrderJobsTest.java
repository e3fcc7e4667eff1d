/*
 * Runs the cart, checkout, payment, order-list and return jobs end to end against the server. Most
 * tests log in and reach the add-to-cart spec screen with openSpec (search by code, first hit,
 * buy). They add lines with addLine and come back through toMain to a new main screen, whose cart
 * tab cartTab reads. checkout then opens the checkout screen. Server state carries across steps
 * within a test: an order placed early lowers what the cart re-check allows later.
 * BillingStandIn.setPaidForTest turns the payment result to success. Replies are asynchronous, so
 * results are awaited with waitFor and toast().
 */
package com.brirerel.gmqsc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.gmqsc.AppTestBase;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.view.FiveBottomBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;


import standin.billing.BillingStandIn;

/** Cart, checkout, payment, order and return jobs, from the app's start against the replacement server. */
public class OrderJobsTest extends AppTestBase {

    @Test
    public void addToCartCutsTheAmountToStockAndCarriesTheSubsidyToTheCartTab() {
        MainActivity main = login(DEMO_USER, DEMO_PASSWORD);
        // 驼 picks its own line, not 深驼's, whose name ends the same.
        HJ_AddShoppingCart boots = openSpec(main, "F606");
        boots.llColor.findViewWithTag("驼").performClick();
        boots.llSize.findViewWithTag("37").performClick();
        // Stock is per colour and size line, and here it is 60 for this pair.
        assertEquals("库存:60", text(boots, R.id.tvStock));
        HJ_AddShoppingCart spec = openSpec(main, "A101");
        // The A101 detail shows the subsidy toast before its spec screen opens.
        toast("购买此商品有优惠!");
        spec.llColor.findViewWithTag("红").performClick();
        spec.llSize.findViewWithTag("38").performClick();
        assertEquals("库存:8", text(spec, R.id.tvStock));
        // A first + from empty jumps to the batch minimum of 6.
        click(spec, R.id.btnAdd);
        assertEquals("6", text(spec, R.id.edtAmount));
        // 10 is more than the stock of 8, so the amount is cut back to 8 with a toast.
        type(spec, R.id.edtAmount, "10");
        toast("输入的数量大于库存量!请重新输入");
        assertEquals("8", text(spec, R.id.edtAmount));
        // A typed amount sets the add button as + and - do.
        type(spec, R.id.edtAmount, "0");
        // An amount of 0 disables the add button and turns its label back to the prompt.
        assertFalse(spec.findViewById(R.id.btnAddCart).isEnabled());
        assertEquals("请选择规格", text(spec, R.id.btnAddCart));
        type(spec, R.id.edtAmount, "8");
        assertTrue(spec.findViewById(R.id.btnAddCart).isEnabled());
        assertEquals("添加到进货单", text(spec, R.id.btnAddCart));
        click(spec, R.id.btnAddCart);
        idle(50);
        // The added line appears in the refresh grid with its own amount stepper, and the add
        // button resets for the next line.
        assertEquals("红 38 | 库存:8 | - | 8 | +", shown(spec.findViewById(R.id.gvRefresh)));
        assertEquals("请选择规格", text(spec, R.id.btnAddCart));
        addLine(spec, "黑", "36", "12");
        // Adding 12 of black 36 to the 8 of red 38 makes 20 pairs at 59.0, which is 1180.0. Less
        // the 50.0 subsidy, the total is 1130.0.
        assertEquals("总额:¥1130.0 已优惠:¥50.0", text(spec, R.id.tvSumPrice));
        // The product's first line brings its subsidy to the cart.
        main = toMain(spec);
        assertEquals("进货单", text(main, R.id.tvTopTitle));
        MainTwoActivity cart = cartTab(main);
        // The cart tab shows the server's re-checked totals, which arrive asynchronously, so the
        // test waits until they match.
        waitFor("re-check", () -> text(cart, R.id.tvSumPrice).equals("进货单共1款,20件商品,合计:¥1130.0"));
        assertTrue(shown(cart.findViewById(R.id.lvShopCart)).startsWith("女式坡跟凉鞋 | 编号:A101 | ¥1130.0 已优惠:¥50.0"));
    }

    @Test
    public void cartTabCountsRemovesClearsAndChecksMinimum() {
        // An order for all the stock of one line makes the server's re-check lower it later.
        MainActivity main = toMain(addLine(openSpec(login(DEMO_USER, DEMO_PASSWORD), "B202"), "灰", "42", "6"));
        HJ_BalanceActivity balance = checkout(cartTab(main));
        click(balance, R.id.btnBalance);
        toast("订单创建成功!");
        MainTwoActivity cart = cartTab(toMain(addLine(openSpec(main, "D404"), "蓝", "30", "6")));
        // The re-check sets the B202 line to 0 pairs because its stock is gone. That leaves only
        // D404's 6 pairs at 45.5, which is 273.0.
        waitFor("re-check", () -> text(cart, R.id.tvSumPrice).equals("进货单共2款,6件商品,合计:¥273.0"));
        TextView firstAmount = (TextView) visibleViews(cart.getWindow().getDecorView(), R.id.tvAmount).get(0);
        assertEquals("0", firstAmount.getText().toString());
        // Checkout refuses, because a line below its product's minimum of 3 pairs blocks the whole
        // cart.
        click(cart, R.id.btnBalance);
        toast("[男式透气跑鞋] 3双起批,请再添加购买数量!");

        // Row 1 is the D404 line, since the B202 line is at row 0.
        View d404 = visibleViews(cart.findViewById(R.id.lvShopCart), R.id.gvShopCart).get(1);
        d404.findViewById(R.id.btnAdd).performClick();
        // One more pair makes 7 × 45.5 = 318.5. The total updates at once, with no server round
        // trip.
        assertEquals("进货单共2款,7件商品,合计:¥318.5", text(cart, R.id.tvSumPrice));
        d404.findViewById(R.id.btnReduce).performClick();
        assertEquals("进货单共2款,6件商品,合计:¥273.0", text(cart, R.id.tvSumPrice));
        // Deletes row 0, the empty B202 line, so the number of products drops while the pairs and
        // the total stay the same.
        visibleViews(cart.findViewById(R.id.lvShopCart), R.id.ivDelete).get(0).performClick();
        idle(50);
        assertEquals("进货单共1款,6件商品,合计:¥273.0", text(cart, R.id.tvSumPrice));
        click(cart, R.id.btnClear);
        toast("进货单已清空!");
        idle(50);
        assertEquals("进货单共0款,0件商品,合计:¥0.0", text(cart, R.id.tvSumPrice));
        // After clearing, the cart list shows no text at all.
        assertEquals("", shown(cart.findViewById(R.id.lvShopCart)));
    }

    @Test
    public void checkoutCreatesTheOrderWithChosenAddressDeliveryAndPayType() {
        HJ_BalanceActivity balance = checkout(cartTab(toMain(
                addLine(openSpec(login(DEMO_USER, DEMO_PASSWORD), "D404"), "蓝", "30", "6"))));
        assertEquals("收货人:张三", text(balance, R.id.tvName));
        assertEquals("广东省广州市天河区天河路100号", text(balance, R.id.tvAddress));
        assertEquals("普通快递¥12.0", text(balance, R.id.tvDelivery));
        // 273.0 of goods plus 12.0 of standard delivery makes 285.0.
        assertEquals("合计:¥285.0 提交订单", text(balance, R.id.btnBalance));

        click(balance, R.id.llAddress);
        choose("北京市北京市朝阳区建国路88号仓库");
        assertEquals("北京市北京市朝阳区建国路88号仓库", text(balance, R.id.tvAddress));
        // Delivery types are fetched again for the newly chosen address, so the test waits until
        // both Beijing options have arrived.
        waitFor("delivery types for Beijing", () -> balance.shopTypeList.size() == 2);
        click(balance, R.id.llDelivery);
        choose("顺丰速运 ¥25.0");
        assertEquals("顺丰速运¥25.0", text(balance, R.id.tvDelivery));
        // The faster delivery raises the total to 273.0 + 25.0 = 298.0.
        assertEquals("合计:¥298.0 提交订单", text(balance, R.id.btnBalance));
        click(balance, R.id.llPay);
        choose("线下支付");
        type(balance, R.id.edtRemark, "周末送货");
        click(balance, R.id.btnBalance);
        toast("订单创建成功!");

        HJ_OrderActivity orders = follow(HJ_OrderActivity.class);
        // Offline payment opens the order list and then the offline-pay screen on top of it, so
        // the two are followed in that order.
        HJ_OfflinePayActivity offline = follow(HJ_OfflinePayActivity.class);
        assertEquals("1008", text(offline, R.id.tvOrderId));
        assertEquals("¥298.0", text(offline, R.id.tvPrice));
        waitFor("order list", () -> shown(orders.findViewById(R.id.lvOrder)).startsWith(
                "订单号:1008 | 等待付款 | 儿童魔术贴运动鞋 | ¥45.5 | 共6件商品　合计 | ¥273.0"));
    }

    @Test
    public void alipayFailsUnpaidThenSucceedsWhenPaid() {
        MainActivity main = toMain(addLine(openSpec(login(DEMO_USER, DEMO_PASSWORD), "D404"), "蓝", "30", "6"));
        MainTwoActivity cart = cartTab(main);
        HJ_BalanceActivity balance = checkout(cart);
        click(balance, R.id.llPay);
        choose("支付宝");
        click(balance, R.id.btnBalance);
        toast("订单创建成功!");
        // The first payment attempt fails while BillingStandIn reports the order unpaid.
        toast("支付失败,请重试!");
        BillingStandIn.setPaidForTest(true);
        // With payment now reported as paid, tapping submit again succeeds and closes the checkout
        // screen.
        click(balance, R.id.btnBalance);
        toast("支付成功!");
        assertTrue(balance.isFinishing());
        HJ_OrderActivity orders = follow(HJ_OrderActivity.class);
        waitFor("order list", () -> shown(orders.findViewById(R.id.lvOrder)).startsWith("订单号:1008"));
        // Back on the main screen, the cart is empty.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        idle(50);
        assertEquals("进货单共0款,0件商品,合计:¥0.0", text(cart, R.id.tvSumPrice));
        assertEquals("", shown(cart.findViewById(R.id.lvShopCart)));
    }

    @Test
    public void orderListTabsCloseAndDetail() {
        HJ_OrderActivity orders = memberMenu(login(DEMO_USER, DEMO_PASSWORD), 0, HJ_OrderActivity.class);
        ListView list = orders.findViewById(R.id.lvOrder);
        // The member has five orders across all statuses.
        waitFor("all orders", () -> list.getCount() == 5);
        click(orders, R.id.llWaitSend);
        // Six pairs at 39.9 add up to 239.39999999999998 in doubles; the total shows two places at most.
        waitFor("waiting to ship", () -> list.getCount() == 1
                && shown(list).startsWith("订单号:1004 | 等待发货 | 平底休闲凉鞋 | ¥39.9 | 共6件商品　合计 | ¥239.4 | "));
        ((ViewGroup) visibleViews(list, R.id.gvItems).get(0)).getChildAt(0).performClick();
        idle(50);
        assertTrue(shown(follow(HJ_OrderDetailActivity.class).getWindow().getDecorView()).contains("共6件商品　合计 | ¥239.4 | "));
        click(orders, R.id.llWaitPay);
        // 12 pairs at 45.5 make 546.0.
        waitFor("waiting to pay", () -> shown(list).startsWith("订单号:1003 | 等待付款 | 儿童魔术贴运动鞋 | ¥45.5 | 共12件商品　合计 | ¥546.0"));

        // Closing an order asks for confirmation first.
        visibleViews(list, R.id.btnDelete).get(0).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要关闭此订单吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("操作成功!");
        // Once closed, the order leaves the waiting-to-pay tab, which then has none left.
        toast("找不到数据!");
        idle(50);
        assertEquals("", shown(list));
        click(orders, R.id.llAll);
        waitFor("all orders", () -> list.getCount() == 4);
        // The closed order is gone from the all-orders list too, not only from its status tab.
        assertEquals(-1, shown(list).indexOf("订单号:1003"));

        click(orders, R.id.llFinish);
        waitFor("completed", () -> list.getCount() == 2 && shown(list).startsWith("订单号:1002 | 已经完成"));
        ((ViewGroup) visibleViews(list, R.id.gvItems).get(0)).getChildAt(0).performClick();
        HJ_OrderDetailActivity detail = follow(HJ_OrderDetailActivity.class);
        idle(50);
        // A redrawn row shows its lines once.
        ((BaseAdapter) ((ListView) detail.findViewById(R.id.lvOrderDetail)).getAdapter()).notifyDataSetChanged();
        idle(50);
        // Order 1002 has two lines of 3 pairs each at 89.0: 6 pairs for 534.0.
        assertTrue(shown(detail.getWindow().getDecorView()).contains("订单号:1002 | 已经完成 | 男式透气跑鞋 | ¥89.0 | "
                + "颜色分类：白; 尺码：40 | ×3 | 颜色分类：白; 尺码：41 | ×3 | 申请退货 | 共6件商品　合计 | ¥534.0"));
    }

    @Test
    public void returnOfACompletedOrdersProductIsListedUnderItsStatus() {
        MainActivity main = login(DEMO_USER, DEMO_PASSWORD);
        HJ_OrderActivity orders = memberMenu(main, 0, HJ_OrderActivity.class);
        ListView list = orders.findViewById(R.id.lvOrder);
        click(orders, R.id.llFinish);
        waitFor("completed", () -> list.getCount() == 2 && shown(list).contains("订单号:1001"));
        ((ViewGroup) visibleViews(list, R.id.gvItems).get(1)).getChildAt(0).performClick();
        HJ_OrderDetailActivity detail = follow(HJ_OrderDetailActivity.class);
        idle(50);
        // Index 1 is the return button of the order's second line, the sandal.
        visibleViews(detail.findViewById(R.id.lvOrderDetail), R.id.btnReturn).get(1).performClick();
        HJ_OrderDetailReturnsActivity returns = follow(HJ_OrderDetailReturnsActivity.class);
        idle(50);
        assertTrue(shown(returns.getWindow().getDecorView()).contains("平底休闲凉鞋 | ¥39.9 | 米 37 | 可退6件 | - | 0 | +"));
        View plus = visibleViews(returns.findViewById(R.id.gvSkus), R.id.btnAdd).get(0);
        // Two taps on + raise the return amount from 0 to 2, within the 6 that can be returned.
        plus.performClick();
        plus.performClick();
        // Zero-stock return becomes available only after the server check sets isZeroStockUseable,
        // so the type is chosen after that.
        waitFor("zero-stock check", () -> returns.isZeroStockUseable);
        click(returns, R.id.tvReturnType);
        choose("零库存退货");
        type(returns, R.id.edtRemark, "鞋码偏小");
        click(returns, R.id.btnConfirm);
        // Confirming without a refund account is refused with a toast.
        toast("请先输入退款账号!");
        type(returns, R.id.edtAccount, "6222020000001234");
        type(returns, R.id.edtAccountRemark, "工商银行 张三");
        click(returns, R.id.btnConfirm);
        toast("操作成功!");
        follow(HJ_OrderActivity.class);

        HJ_OrderReturnsActivity refunds = memberMenu(main, 7, HJ_OrderReturnsActivity.class);
        ListView rows = refunds.findViewById(R.id.lvOrder);
        // Position 7 of the member menu opens returns. The new return makes four in all.
        waitFor("all returns", () -> rows.getCount() == 4);
        click(refunds, R.id.llAuditing);
        waitFor("under review", () -> rows.getCount() == 2);
        // The new return of 2 pairs heads the under-review tab, which now holds two returns.
        assertTrue(shown(rows).startsWith("订单号:1001 | 审核中 | 平底休闲凉鞋 米 37 | 退货数:2　单价:¥39.9 | 商家回复:无"));
        click(refunds, R.id.llReturnSuccess);
        // No return has succeeded yet, so that tab shows the no-data toast and an empty list.
        toast("找不到数据!");
        idle(50);
        assertEquals("", shown(rows));
    }

    // ---- helpers ----

    /** Searches by product code on the home tab, opens the first hit and its buy button. */
    private static HJ_AddShoppingCart openSpec(MainActivity main, String code) {
        EditText search = main.findViewById(R.id.edtSearch);
        search.setText(code);
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        HJ_ShopListActivity list = follow(HJ_ShopListActivity.class);
        ViewGroup grid = list.findViewById(R.id.gvShop);
        // Results arrive asynchronously, so the first grid cell exists only once the reply is in.
        waitFor("search result", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        HJ_ShopDetailActivity detail = follow(HJ_ShopDetailActivity.class);
        // The buy button needs the loaded shopDetail, so the test waits for it before the tap.
        waitFor("product detail", () -> detail.shopDetail != null);
        click(detail, R.id.btnBuy);
        return follow(HJ_AddShoppingCart.class);
    }

    /** Picks colour and size, steps the amount up once, types it and adds the line. */
    private static HJ_AddShoppingCart addLine(HJ_AddShoppingCart spec, String color, String size, String amount) {
        spec.llColor.findViewWithTag(color).performClick();
        spec.llSize.findViewWithTag(size).performClick();
        // The single + sets the amount to the batch minimum first. The typed amount then replaces
        // it.
        click(spec, R.id.btnAdd);
        type(spec, R.id.edtAmount, amount);
        click(spec, R.id.btnAddCart);
        return spec;
    }

    /** The spec screen's 结算: a new main screen, which the app's broadcast switches to the cart. */
    private static MainActivity toMain(HJ_AddShoppingCart spec) {
        click(spec, R.id.btnBalance);
        MainActivity main = follow(MainActivity.class);
        // The longer idle gives the broadcast time to switch the new main screen to its cart tab
        // and load the cart.
        idle(700);
        return main;
    }

    private static MainTwoActivity cartTab(MainActivity main) {
        // The cart is the main screen's second tab, with the id "TwoActivity".
        return (MainTwoActivity) main.getLocalActivityManager().getActivity("TwoActivity");
    }

    /** The cart's 去结算, then the checkout screen once its delivery type is set. */
    private static HJ_BalanceActivity checkout(MainTwoActivity cart) {
        click(cart, R.id.btnBalance);
        HJ_BalanceActivity balance = follow(HJ_BalanceActivity.class);
        // The delivery label stays empty until the delivery types have arrived.
        waitFor("delivery type", () -> text(balance, R.id.tvDelivery).length() > 0);
        return balance;
    }

    /** The member tab, then the menu entry at this position. */
    private static <T extends Activity> T memberMenu(MainActivity main, int position, Class<T> screen) {
        ((FiveBottomBar) main.findViewById(R.id.fBottomBar)).getLayoutFive().performClick();
        // The member menu belongs to the fifth tab's child activity.
        Activity five = main.getLocalActivityManager().getActivity("FiveActivity");
        // Idling lets the menu grid lay out, so getChildAt finds the entry at this position.
        idle(50);
        ((ViewGroup) five.findViewById(R.id.gvMember)).getChildAt(position).performClick();
        return follow(screen);
    }

    /** Taps the row with this text in the dialog or sheet in front. */
    private static void choose(String text) {
        idle(50);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View row = clickableShowing(root, text);
        if (row == null) {
            // The error lists every text in the dialog, so a misspelt choice shows what was there.
            throw new AssertionError("no " + text + " in " + shown(root));
        }
        row.performClick();
    }

    /** Waits for a toast with this text, not necessarily the latest. */
    private static void toast(String text) {
        // ShadowToast.showedToast checks every toast shown so far, so two toasts in quick
        // succession can be checked in either order.
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }
}
