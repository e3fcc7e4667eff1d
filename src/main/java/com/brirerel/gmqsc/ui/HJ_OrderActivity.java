/*
 * Implements the order-list screen with four status tabs and starts app payments for an order.
 * initTabll records the chosen tab, clears the list, highlights the tab and sends i_getOrder with
 * the tab index and name. receiveRequest copies ShopData's temp order list into orderList, which
 * the adapter displays. After a successful i_setOrderClose it reloads the current tab. setAppPay
 * builds a title, a body and a total from an order's products and hands them to PayUtils for
 * WeChat or Alipay. onDestroy clears the shared temp list.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.utils.MathUtil;
import com.brirerel.gmqsc.utils.PayUtils;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** 我的订单.*/
public class HJ_OrderActivity extends BaseActivity {
    private LinearLayout llAll;// 全部
    private LinearLayout llWaitPay;// 待付款
    private LinearLayout llWaitSend;// 待发货
    private LinearLayout llFinish;// 已完成

    private ImageView ivAll;
    private ImageView ivWaitPay;
    private ImageView ivWaitSend;
    private ImageView ivFinish;

    private ListView lvOrder;
    private CommonAdapter orderAdapter;

    /**
     * This is the adapter's backing list; it is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<Order> orderList = new ArrayList<>();

    /**
     * Starts at -1 so the first initTabll(true, 0) call passes the same-tab check; tab values are
     * 0, 1, 2 and 5.
     */
    int tabIndex = -1;
    private String tabName = "全部";

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_order_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("我的订单");
        mBottombar.setVisibility(View.GONE);
        llAll = (LinearLayout) findViewById(R.id.llAll);
        llWaitPay = (LinearLayout) findViewById(R.id.llWaitPay);
        llWaitSend = (LinearLayout) findViewById(R.id.llWaitSend);
        llFinish = (LinearLayout) findViewById(R.id.llFinish);
        ivAll = (ImageView) findViewById(R.id.ivAll);
        ivWaitPay = (ImageView) findViewById(R.id.ivWaitPay);
        ivWaitSend = (ImageView) findViewById(R.id.ivWaitSend);
        ivFinish = (ImageView) findViewById(R.id.ivFinish);

        lvOrder = (ListView) findViewById(R.id.lvOrder);
        orderAdapter = new OrderListAdapter(this, BaseActivity.currentActivity, orderList, R.layout.hj_order_row);
        lvOrder.setAdapter(orderAdapter);
        // Loads the "all" tab on first display.
        initTabll(true, 0);
    }

    /**
     * Needs at least one product, since the single-product branch reads get(0). With products A
     * and B, the title is 多件商品 and the body is "A,B"; with only A, both are "A".
     */
    final void setAppPay(Order order, boolean isWX) {
        String title = "";
        String body = "";
        if (order.getProducts().size() > 1) {
            title = "多件商品";
            for (Order.ProductsBean p : order.getProducts()) {
                if (body.equals("")) {
                    body = p.getProductName();
                } else {
                    body += "," + p.getProductName();
                }
            }
        } else {
            body = order.getProducts().get(0).getProductName();
            title = body;
        }
        // The total is the sum of buyCount × unitPrice over every item of every product; for
        // example, 2 × 9.99 + 1 × 5 gives 24.98, which is then rounded to two decimals with
        // ROUND_HALF_EVEN.
        double payPrice = 0;
        for (int i = 0; i < order.getProducts().size(); i++) {
            for (int j = 0; j < order.getProducts().get(i).getItems().size(); j++) {
                payPrice += order.getProducts().get(i).getItems().get(j).getBuyCount()
                        * order.getProducts().get(i).getItems().get(j).getUnitPrice();
            }
        }
        PayUtils payUtils = new PayUtils();
        if (isWX) {
            // In debug mode the charge is fixed at "0.01" instead of the computed total.
            if (ViewUtil.getIsDebug()) {
                payUtils.setWXPay(order.getId(), title, body, "0.01");
            } else {
                payUtils.setWXPay(order.getId(), title, body, String.valueOf(MathUtil.round(payPrice, 2, BigDecimal.ROUND_HALF_EVEN)));
            }
        } else {
            //支付宝支付特有
            if (ViewUtil.getIsDebug()) {
                payUtils.setAliPay(order.getId(), title, body, "0.01");
            } else {
                payUtils.setAliPay(order.getId(), title, body, String.valueOf(MathUtil.round(payPrice, 2, BigDecimal.ROUND_HALF_EVEN)));
            }
            // Success and failure callbacks are registered only on the Alipay path.
            payUtils.registerSuccessCallBack(new OrderPaySuccessCallback(this));
            payUtils.registerFailCallBack(new OrderPayFailCallback(this));
        }
    }

    /**
     * When isInit is true and the tab is already selected, nothing happens; passing false forces a
     * reload of the same tab, as after closing an order.
     */
    final void initTabll(boolean isInit, int index) {
        if (!isInit) {
            tabIndex = index;
        } else {
            if (tabIndex == index) {
                return;
            }
            tabIndex = index;
        }
        // An index outside 0, 1, 2 and 5 keeps the previous tabName.
        switch (tabIndex) {
            case 0:
                tabName = "全部";
                break;
            case 1:
                tabName = "待付款";
                break;
            case 2:
                tabName = "待发货";
                break;
            case 5:
                tabName = "已完成";
                break;
            default:
                break;
        }
        // All indicators are reset to transparent first, and only the selected one is recolored
        // after the request is sent.
        ivAll.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
        ivWaitPay.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
        ivWaitSend.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
        ivFinish.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
        // Clearing before the request keeps the previous tab's orders from showing while the new
        // list loads.
        orderList.clear();
        orderAdapter.notifyDataSetChanged();
        showProgressDialog();
        sendToBackgroud(OperateCode.i_getOrder, String.valueOf(tabIndex), tabName);
        switch (index) {
            case 0:
                ivAll.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
                break;
            case 1:
                ivWaitPay.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
                break;
            case 2:
                ivWaitSend.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
                break;
            case 5:
                ivFinish.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvents() {
        llAll.setOnClickListener(new AllOrdersTabListener(this));
        llWaitPay.setOnClickListener(new PendingPayTabListener(this));
        llWaitSend.setOnClickListener(new PendingShipTabListener(this));
        llFinish.setOnClickListener(new CompletedTabListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage msg) {
        hideProgressDialog();
        OperateCode operateCode = msg.getOperateCode();
        switch (operateCode) {
            case i_getOrder:
                List<Order> tempList = ShopData.getTempOrderList();
                // A null or empty temp list only shows a toast, so the list stays cleared from
                // initTabll.
                if (!ViewUtil.isNotEmpty(tempList) || tempList.size() == 0) {
                    ViewUtil.showToast("找不到数据!", false);
                } else {
                    orderList.clear();
                    orderList.addAll(tempList);
                    orderAdapter.notifyDataSetChanged();
                }
                break;
            case i_setOrderClose:
                // Success here requires the raw response to equal exactly {"success":true}, unlike
                // the plain "success" checks on other screens.
                if (msg.getHttpType().equals("{\"success\":true}")) {
                    ViewUtil.showToast("操作成功!", false);
                    // On tab 0, i_getOrder is sent without arguments and without clearing the list
                    // or showing a dialog; other tabs rerun initTabll with false to bypass the
                    // same-tab check.
                    if (tabIndex == 0) {
                        sendToBackgroud(OperateCode.i_getOrder);
                    } else {
                        initTabll(false, tabIndex);
                    }
                } else {
                    ViewUtil.showToast("操作失败!", false);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears ShopData's shared order list so it does not outlive this screen.
        ShopData.setTempOrderList(null);
    }

}
