/*
 * Shows one product's details, chosen by the ShopID intent extra, and lets the user buy,
 * favourite, open messages or scroll to the top through listener classes given this activity. On
 * creation it asks in the background for the detail, the favourite state and whether buying is
 * blocked, and each reply lands in receiveRequest and updates the matching views. The detail reply
 * fills the texts, the HTML description and an image carousel, then sends the subsidy request,
 * whose result is written into the shared shopDetail. isFavorite follows the favourite icon
 * through the state, create and delete replies.
 */
package com.brirerel.gmqsc.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.domain.ShopDetail;
import com.brirerel.gmqsc.domain.Subsidy;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.MathUtil;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.ImageCycleView;
import com.brirerel.gmqsc.view.MyWebView;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HJ_ShopDetailActivity extends BaseActivity {

    /**
     * This is the intent extra key for the product id, and an empty or missing id closes the
     * screen.
     */
    public static final String ShopID = "ShopID";
    String shopId = "";
    ShopDetail shopDetail;
    boolean isFavorite = false;
    private RelativeLayout rlImageCycle;
    private ImageCycleView icvShopImages;
    private TextView tvTitle;
    private TextView tvCode;
    private TextView tvMinBuyCount;
    private TextView tvPrice;
    private MyWebView webView;

    ScrollView svDetail;
    private Button btnBuy;
    private ImageView ivFavorite;
    private ImageView ivMessage;
    private ImageView ivUp;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_shopdetail_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("商品详情");
        mBottombar.setVisibility(View.GONE);

        shopId = getIntent().getStringExtra(ShopID);
        if(!ViewUtil.isStrEmpty(shopId)) {
            // Three requests go out (the subsidy follows the detail), and every reply calls
            // hideProgressDialog(). The dialog therefore closes on the first reply to arrive.
            showProgressDialog();

            sendToBackgroud(OperateCode.i_getShopDetail, shopId);
            sendToBackgroud(OperateCode.i_getFavoriteState, shopId);
            sendToBackgroud(OperateCode.i_getBannedContains, shopId);
        }else{
            // finish() does not return early, so the views below are still looked up on a closing
            // screen.
            this.finish();
        }


        svDetail = (ScrollView)findViewById(R.id.svDetail);
        rlImageCycle = (RelativeLayout)findViewById(R.id.rlImageCycle);
        // Setting the container height to the screen width makes the image area square on any
        // screen size.
        ViewGroup.LayoutParams lp = rlImageCycle.getLayoutParams();
        lp.height = ViewUtil.getScreenWidth();
        rlImageCycle.setLayoutParams(lp);

        tvTitle = (TextView)findViewById(R.id.tvTitle);
        tvCode = (TextView)findViewById(R.id.tvCode);
        tvMinBuyCount = (TextView)findViewById(R.id.tvMinBuyCount);
        tvPrice = (TextView)findViewById(R.id.tvPrice);
        webView = (MyWebView) findViewById(R.id.webView);
        webView.setAddJavascript(true);
        btnBuy = (Button)findViewById(R.id.btnBuy);
        ivFavorite = (ImageView)findViewById(R.id.ivFavorite);
        ivMessage = (ImageView)findViewById(R.id.ivMessage);
        ivUp = (ImageView)findViewById(R.id.ivUp);
    }

    @Override
    protected void initEvents() {
        btnBuy.setOnClickListener(new ShopDetailCartListener(this));
        ivFavorite.setOnClickListener(new FavoriteToggleListener(this));
        ivMessage.setOnClickListener(new MeiqiaChatListener(this));
        ivUp.setOnClickListener(new ScrollToTopListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage msg) {
        hideProgressDialog();
        switch (msg.getOperateCode()){
            case i_getShopDetail:
                // The detail data comes from ShopData rather than from the message, and nothing is
                // drawn if it is empty.
                shopDetail = ShopData.getTempShopDetail();
                if(ViewUtil.isNotEmpty(shopDetail)){
                    tvTitle.setText(shopDetail.getName());
                    tvCode.setText("编号:" + shopDetail.getCode());
                    tvMinBuyCount.setText(shopDetail.getMinBuyCount() + "双起批");
                    if(!ViewUtil.isStrEmpty(shopDetail.getPrice())) {
                        // The price is parsed as a double and passed to MathUtil.round with scale
                        // 2 and ROUND_HALF_EVEN. Text that is not a number makes Double.valueOf
                        // throw NumberFormatException.
                        tvPrice.setText("每双:¥" + MathUtil.round(Double.valueOf(shopDetail.getPrice()), 2, BigDecimal.ROUND_HALF_EVEN));
                    }

                    String html = shopDetail.getDetails();
                    if(!ViewUtil.isStrEmpty(html)) {
                        // Each image src gets the base URL put in front of it and a full-width
                        // style, and only the exact <img src=\" form is matched.
                        html = html.replaceAll("<img src=\\\"", "<img style=\"width:100%;\" src=\\\"" + InterfaceUitls.getBaseUrl());
                        webView.loadDataWithBaseURL(InterfaceUitls.getBaseUrl(), ViewUtil.getHtmlData(html), "text/html; charset=utf-8", "utf-8", null);
                    }
                    // A new carousel is made on each detail reply and added at index 0, so it is
                    // drawn beneath the container's other children.
                    icvShopImages = new ImageCycleView(BaseActivity.currentActivity);
                    rlImageCycle.addView(icvShopImages, 0);
                    // The layout params are read after addView has attached the view, and the
                    // height is again set to the screen width.
                    ViewGroup.LayoutParams lp = icvShopImages.getLayoutParams();
                    lp.height = ViewUtil.getScreenWidth();
                    icvShopImages.setLayoutParams(lp);
                    //设置图片循环切换
                    icvShopImages.setAutoCycle(true);
                    // Pages switch every 3000 ms.
                    icvShopImages.setCycleDelayed(3000);
                    icvShopImages.setIndicationStyle(ImageCycleView.IndicationStyle.COLOR, Color.GRAY, Color.WHITE, 0.5f);

                    List<ImageCycleView.ImageInfo> data = new ArrayList<ImageCycleView.ImageInfo>();
                    // Each relative image path becomes a full URL, and the loop index is passed as
                    // the third ImageInfo argument.
                    for (int i = 0; i < shopDetail.getImageUrls().length; i++) {
                        data.add(new ImageCycleView.ImageInfo(InterfaceUitls.getImageUrl(shopDetail.getImageUrls()[i]), "", i));
                    }
                    icvShopImages.setOnPageClickListener(new ImagePageClickListener(this));
                    icvShopImages.loadData(data, new ImageLoaderCallback(this));
                    sendToBackgroud(OperateCode.i_getSubsidy, shopId);
                }
                break;
            case i_getFavoriteState:
                // Only the exact text "true" marks the product as favourited, and any other reply
                // shows it as not favourited.
                if(msg.getHttpType().equals("true")) {
                    ivFavorite.setImageResource(R.mipmap.i_favorite_press);
                    isFavorite = true;
                }else{
                    ivFavorite.setImageResource(R.mipmap.i_favorite_normal);
                    isFavorite = false;
                }
                break;
            case i_setDeleteFavorit:
                // The icon and flag change only on an exact success reply. Any other reply leaves
                // them as they were and shows no message.
                if(msg.getHttpType().equals("{\"success\":true}")){
                    ViewUtil.showToast("取消收藏!", false);
                    ivFavorite.setImageResource(R.mipmap.i_favorite_normal);
                    isFavorite = false;
                }
                break;
            case i_setCreateFavorit:
                if(msg.getHttpType().equals("{\"success\":true}")){
                    ViewUtil.showToast("已收藏!", false);
                    ivFavorite.setImageResource(R.mipmap.i_favorite_press);
                    isFavorite = true;
                }
                break;
            case i_getBannedContains:
                String httpType = msg.getHttpType();
                // "true" blocks buying and "false" allows it, while any other reply leaves the
                // button in its layout state.
                if(httpType.equals("true")){
                    btnBuy.setEnabled(false);
                    btnBuy.setBackgroundResource(R.drawable.btn_noselect_normal);
                }else if(httpType.equals("false")){
                    btnBuy.setEnabled(true);
                    btnBuy.setBackgroundResource(R.drawable.btn_orange_select);
                }
                break;
            case i_getSubsidy:
                // This branch runs when the reply text is anything other than "success".
                if(!msg.getHttpType().equals("success")) {
                    Subsidy subsidy = ShopData.getTempSubsidy();
                    // The subsidy is asked for only once the detail reply has filled shopDetail.
                    if (ViewUtil.isNotEmpty(subsidy) && ViewUtil.isNotEmpty(shopDetail)) {
                        ViewUtil.showToast("购买此商品有优惠!", false);
                        // The subsidy's create-product count and unit price overwrite those in
                        // shopDetail, changing the shared object in place.
                        shopDetail.setCreateProductCount(subsidy.getCreateProductCount());
                        shopDetail.setCreateProductUnitPrice(subsidy.getCreateProductUnitPrice());
                    }
                }
                break;
        }
    }
}
