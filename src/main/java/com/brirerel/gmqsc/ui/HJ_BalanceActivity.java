/*
 * Checkout screen for the carts placed in the static orderCartListAll. Setup flattens those carts
 * into shopBuy, sums their prices and asks for the user's addresses. The address reply picks one
 * address, either the id returned from the address editor or the default. That choice asks for
 * shipping types, and the first one sets the fee and payPrice. Submitting the order gives an
 * i_setOrderCreate reply, and the order id from it goes to in-app payment through PayUtils or to
 * the offline payment screen; the chosen method is read back from tvPay's text.
 */
package com.brirerel.gmqsc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.domain.Address;
import com.brirerel.gmqsc.domain.OrderCartAll;
import com.brirerel.gmqsc.domain.ShopBuy;
import com.brirerel.gmqsc.domain.ShopType;
import com.brirerel.gmqsc.utils.MathUtil;
import com.brirerel.gmqsc.utils.PayUtils;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HJ_BalanceActivity extends BaseActivity {
    private LinearLayout llAddress;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvAddress;
    private LinearLayout llDelivery;
    private LinearLayout llPay;

    private TextView tvDelivery;
    private Button btnBalance;
    EditText edtRemark;
    ImageView ivICO;
    TextView tvPay;
    /**
     * Three options in a fixed order, and the first is also the one shown at start. Submission
     * matches on tvPay's text, so these names must match the strings compared in receiveRequest.
     */
    List<PayType> payTypeList=new ArrayList<PayType>();
    List<ShopType> shopTypeList=new ArrayList<ShopType>();
    List<Address> addressList=new ArrayList<Address>();
    /**
     * Shared, and set by the caller before launch; initViews, initSumPrice and setAppPay all read
     * it, and onDestroy sets it back to null.
     */
    public static List<OrderCartAll> orderCartListAll=null;
    ShopBuy shopBuy=new ShopBuy();
    /**
     * Item subtotal only, without any shipping fee.
     */
    double sumPrice=0;
    /**
     * Subtotal plus shipping as text; it stays "" until a shipping type is applied, and it is what
     * gets charged and passed to the offline screen.
     */
    String payPrice="";
    /**
     * -1 means no address is waiting to be selected; onActivityResult sets it to an id returned
     * from the address editor.
     */
    private int tempAddressId=-1;
    static final int REQUEST_CODE=1;
    String orderCreatID="";
    @Override
    protected void initViews() {
        setContentView(R.layout.hj_balance_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("结算单");
        mBottombar.setVisibility(View.GONE);
        llAddress=(LinearLayout)findViewById(R.id.llAddress);
        tvName=findViewById(R.id.tvName);
        tvPhone=findViewById(R.id.tvPhone);
        tvAddress=findViewById(R.id.tvAddress);
        llDelivery=findViewById(R.id.llDelivery);
        llPay=findViewById(R.id.llPay);
        edtRemark=findViewById(R.id.edtRemark);
        tvDelivery=findViewById(R.id.tvDelivery);
        ivICO=findViewById(R.id.ivICO);
        tvPay=findViewById(R.id.tvPay);
        btnBalance=findViewById(R.id.btnBalance);
        PayType payType1=new PayType() ;
        payType1.setIcon(R.mipmap.i_wx);
        payType1.setName("微信支付");
        payTypeList.add(payType1);
        PayType payType2=new PayType() ;
        payType2.setIcon(R.mipmap.i_alipay);
        payType2.setName("支付宝");
        payTypeList.add(payType2);
        PayType payType3=new PayType() ;
        // Icon 0 means this option has no image resource.
        payType3.setIcon(0);
        payType3.setName("线下支付");
        payTypeList.add(payType3);
        ivICO.setImageResource(R.mipmap.i_wx);
        tvPay.setText("微信支付");

        // The address request runs in the background, and its reply is handled in the i_getAddress
        // branch of receiveRequest.
        showProgressDialog();
        sendToBackgroud(OperateCode.i_getAddress);
        initSumPrice();
        if(ViewUtil.isNotEmpty(orderCartListAll)&&orderCartListAll.size()>0)
        {

            List<ShopBuy.ShopCart>  shopCartList=new ArrayList<ShopBuy.ShopCart>();
            // Each item of each cart becomes one ShopCart with the item's sku id and buy count,
            // while productId is the enclosing cart's id. For example, carts holding 3 and 1 items
            // give 4 entries. With a null or empty list, shopBuy never gets items.
            for(int i=0;i<orderCartListAll.size();i++)
            {
                for(int j=0;j<orderCartListAll.get(i).getItems().size();j++)
                {
                    ShopBuy.ShopCart shopCart=new ShopBuy.ShopCart();
                    shopCart.setSkuId(orderCartListAll.get(i).getItems().get(j).getSkus().getId());
                    shopCart.setBuyCount( orderCartListAll.get(i).getItems().get(j).getBuyCount());
                    shopCart.setProductId(orderCartListAll.get(i).getId());
                    shopCartList.add(shopCart);
                }
            }
            shopBuy.setItems(shopCartList);
        }
    }
    private void initSumPrice()
    {
        // The total is reset so that repeated calls do not add onto a previous total. It is plain
        // double addition, shown rounded half-even to 2 places.
        sumPrice=0;
        if(ViewUtil.isNotEmpty(orderCartListAll))
        {
            for(int i=0;i<orderCartListAll.size();i++)
            {
                sumPrice=sumPrice+orderCartListAll.get(i).getSumPrice();
            }
            btnBalance.setText("合计:¥"+MathUtil.round(sumPrice,2, BigDecimal.ROUND_HALF_EVEN)+" 提交订单");
        }
    }
    final void setAddressInfo(Address addressModel)
    {
        tvName.setText("收货人:"+addressModel.getName());
        tvPhone.setText(addressModel.getTel());
        String regionName="";
        // Regions are joined from last to first with no separator, and the street address is
        // appended directly after them.
        int rcount=addressModel.getRegions().size()-1;
        for(int i=rcount;i>=0;i--)
        {
            regionName+=addressModel.getRegions().get(i).getName();
        }
        tvAddress.setText(regionName+addressModel.getAddress());
        // shopBuy keeps the chosen address for the order itself. A fresh ShopBuy carrying only the
        // items and address is sent, so a shipping type picked earlier is not part of the
        // shipping-type query.
        shopBuy.setShippingAddressId(addressModel.getId());
        showProgressDialog();
        ShopBuy shopBuy2=new ShopBuy();
        shopBuy2.setItems(shopBuy.getItems());
        shopBuy2.setShippingAddressId( shopBuy.getShippingAddressId());
        String postdata= ViewUtil.getObjectToJson(shopBuy2);
        sendToBackgroud(OperateCode.i_getShopType,postdata);
    }
    final void setDeliveryInfo(ShopType shopTypeModel)
    {
        // The shipping type id is stored for the order submission; a later address change
        // re-queries the types, and the first type of that reply then overwrites this id and
        // payPrice.
        shopBuy.setShippingTypeId(shopTypeModel.getId());
        // The total adds the shipping fee and rounds half-even to 2 places; it is shown and paid.
        payPrice=String.valueOf(MathUtil.round(sumPrice+shopTypeModel.getAmount(),2, BigDecimal.ROUND_HALF_EVEN));
        btnBalance.setText("合计:¥"+payPrice+" 提交订单");
        tvDelivery.setText(Html.fromHtml(shopTypeModel.getName()+"<font color=\"#ff3c00\">¥"+(MathUtil.round(shopTypeModel.getAmount(),2, BigDecimal.ROUND_HALF_EVEN))+"</font>"));

    }
    @Override
    protected void initEvents() {
        llAddress.setOnClickListener(new AddressDialogClickListener(this));
        llDelivery.setOnClickListener(new DeliveryTypeClickListener(this));
        llPay.setOnClickListener(new PayTypeSheetClickListener(this));
        btnBalance.setOnClickListener(new BalanceSubmitClickListener(this));
    }
    /**
     * Runs after an order is created without in-app payment. It empties the shared cart list,
     * blanks the saved "ShopCart" preference, opens the order list and closes checkout.
     */
    final void clearOrderAll()
    {
        orderCartListAll.clear();
        ViewUtil.setShardPString("ShopCart","");
        startCOActivity(HJ_OrderActivity.class);
        finish();
    }
    /**
     * Needs at least one cart in orderCartListAll. With several carts the title is a fixed text
     * and the body joins the cart names with commas, so names A, B and C give "A,B,C". With one
     * cart, the title and body are both its name. In debug mode both paths charge "0.01" instead
     * of payPrice.
     */
    final void setAppPay(boolean isWx)
    {
        String  order="";
        String  body="";
        if(orderCartListAll.size()>1)
        {
            order="多件商品";
            for(OrderCartAll cart:orderCartListAll)
            {
                body=body.equals("")?cart.getName():body+","+cart.getName();
            }

        }
        else
        {
            order=orderCartListAll.get(0).getName();
            body=order;
        }
        PayUtils myPay=new PayUtils();
        if(isWx)
        {
            if(ViewUtil.getIsDebug())
            {
                myPay.setWXPay(orderCreatID, order, body, "0.01");
            }
            else
            {
                myPay.setWXPay(orderCreatID,  order, body, payPrice);
            }

        }
        else
        {

            if(ViewUtil.getIsDebug())
            {
                myPay.setAliPay(orderCreatID, order, body, "0.01");
            }
            else
            {
                myPay.setAliPay(orderCreatID,  order, body, payPrice);
            }
            // PaySuccessCallback and PayFailCallback are registered on this path.
            myPay.registerSuccessCallBack(new PaySuccessCallback(this));
            myPay.registerFailCallBack(new PayFailCallback(this));
        }
    }
    @Override
    protected void receiveRequest(ThreadMessage message) {
        hideProgressDialog();

        OperateCode opCode=message.getOperateCode();
        switch (opCode){
            // A pending tempAddressId is matched by id and then reset. Without one, the first
            // default address is used. If nothing matches, no address is shown and no shipping
            // types are requested. A null or empty list closes the screen.
            case i_getAddress:
                List<Address> returnAddressList= UserData.getTempAddressList();
                if(ViewUtil.isNotEmpty(returnAddressList))
                {
                    addressList.clear();
                    addressList.addAll(returnAddressList);
                    for(Address addressModel:returnAddressList)
                    {
                        if(tempAddressId!=-1){
                            if (addressModel.getId()==tempAddressId) {
                                setAddressInfo(addressModel);
                                tempAddressId=-1;
                                break;
                            }
                        }
                        else
                        {
                            if (addressModel.isIsDefault()) {
                                setAddressInfo(addressModel);
                                break;
                            }
                        }

                    }

                }
                else
                {
                    ViewUtil.showToast("找不到数据!",false);
                    finish();
                }
                break;
            // The first shipping type in the reply is applied automatically, and an empty reply
            // closes the screen.
            case i_getShopType:
                List<ShopType> returnShopTypeList= ShopData.getTempShopTypeList();
                if(ViewUtil.isNotEmpty(returnShopTypeList))
                {
                    shopTypeList.clear();
                    shopTypeList.addAll(returnShopTypeList);
                    setDeliveryInfo(returnShopTypeList.get(0));
                }
                else
                {
                    ViewUtil.showToast("找不到数据!",false);
                    finish();
                }
                break;
            case i_setOrderCreate:
                if(message.getHttpType().equals("success"))
                {
                    // The id is the reply's first string with every double quote removed; for
                    // example "\"123\"" becomes "123".
                    orderCreatID=message.getListString().get(0);
                    orderCreatID=orderCreatID.replaceAll("\"","");

                    if(ViewUtil.getIsDebug())
                    {
                        ViewUtil.showToast("订单创建成功!"+orderCreatID,false);
                    }
                    else
                    {
                        ViewUtil.showToast("订单创建成功!",false);
                    }
                    // An id of "0" skips payment and goes straight to clearOrderAll. Otherwise the
                    // method is chosen from tvPay's text. Both in-app payment paths leave the cart
                    // list in place, while any other text opens the offline screen with ORDERID
                    // and PRICE and then clears the carts.
                    if(!orderCreatID.equals("0"))
                    {

                        if(tvPay.getText().toString().equals("微信支付"))
                        {
                            setAppPay(true);
                        }
                        else if(tvPay.getText().toString().equals("支付宝"))
                        {
                            setAppPay(false);
                        }
                        else
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("ORDERID",orderCreatID);
                            bundle.putString("PRICE",payPrice);
                            startCOActivity(HJ_OfflinePayActivity.class,bundle);
                            clearOrderAll();
                        }
                    }
                    else
                    {
                        clearOrderAll();
                    }
                }
                else
                {
                    ViewUtil.showToast("订单创建失败!",false);
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //判断结果码和请求码，再用数据回显
        if(requestCode==REQUEST_CODE&&resultCode==RESULT_OK){
            Bundle extras = data.getExtras();
            if(extras!=null)
            {
                tempAddressId = extras.getInt("addressId");
                sendToBackgroud(OperateCode.i_getAddress);
            }
        }
    }
    @Override
    protected void onDestroy() {
        orderCartListAll=null;
        super.onDestroy();
    }
    /**
     * Payment option shown in the pay sheet.
     */
    class PayType {
        private int icon;
        private String name;

        /**
         * Private, but the enclosing activity can still construct it because it is an inner class;
         * each instance also holds a reference to that activity.
         */
        private PayType() {
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
