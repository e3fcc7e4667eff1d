/*
 * Lets the user pick a color and size of the product held in the static shopDetail, shows its
 * stock and price, and keeps this product's items in a cart stored as JSON under the preference
 * key ShopCart. initViews reads the product's preview flag, then initDetail builds color and size
 * buttons from the SKU codes and loads the stored cart, copying this product's items into
 * orderCartList, the grid's list. initSumPrice recomputes the total from those items, setSkusValue
 * updates stock, price and amount for the chosen pair, and setShopCartJson writes the whole cart
 * back.
 */
package com.brirerel.gmqsc.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.MainData;
import com.brirerel.gmqsc.domain.OrderCartAll;
import com.brirerel.gmqsc.domain.Pattern;
import com.brirerel.gmqsc.domain.ShopDetail;
import com.brirerel.gmqsc.parse.JsonParse;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.MathUtil;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HJ_AddShoppingCart extends BaseActivity {
    /**
     * Must be assigned before this activity starts, because initViews dereferences it
     * unconditionally; onDestroy resets it to null.
     */
    public static ShopDetail shopDetail = null;
    private MyGridView gvRefresh;
    CommonAdapter commonAdapter;
    private Button btnReduce, btnAdd, btnAddCart, btnBalance;
    EditText edtAmount;
    LinearLayout llSize, llColor;
    TextView tvStock;
    private TextView tvPrice;
    private TextWatcher textWatcher = new AmountTextWatcher(this);
    private TextView tvSumPrice;
    /**
     * Every product's cart entry as read from and written to the ShopCart preference; this screen
     * edits only the entry for shopDetail.
     */
    private List<OrderCartAll> orderCartListAll = new ArrayList<>();
    /**
     * Items of the current product only: the grid adapter's list, and the list placed into the
     * product's cart entry on save.
     */
    List<OrderCartAll.CartItem> orderCartList = new ArrayList<>();
    /**
     * amount is the chosen quantity and stock the matched SKU's stock; setSkusValue caps amount at
     * stock, and setButtonState enables adding only while amount is above zero.
     */
    int amount = 0, stock = 0;
    /**
     * Starts as the product's list price and is replaced by the SKU price once a color and size
     * match.
     */
    double nPrice = 0;
    String selectColor = "", selectSize = "";
    int minBuyCount = 0;
    /**
     * Set when the product's pattern is marked preview-only; copied into cart entries that
     * setShopCartJson creates.
     */
    private boolean isPreviewOnly = false;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_add_shopping_cart_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mBottombar.setVisibility(View.GONE);
        mTopBar.SetTvName("选择规格");
        gvRefresh = (MyGridView) findViewById(R.id.gvRefresh);
        commonAdapter = new CartItemAdapter(this,
                BaseActivity.currentActivity,
                orderCartList,
                R.layout.hj_shop_cart_row);
        gvRefresh.setAdapter(commonAdapter);
        llSize = (LinearLayout) findViewById(R.id.llSize);
        llColor = (LinearLayout) findViewById(R.id.llColor);
        tvSumPrice = (TextView) findViewById(R.id.tvSumPrice);
        btnReduce = (Button) findViewById(R.id.btnReduce);
        btnAdd = (Button) findViewById(R.id.btnAdd);
        edtAmount = (EditText) findViewById(R.id.edtAmount);
        edtAmount.addTextChangedListener(textWatcher);
        tvStock = (TextView) findViewById(R.id.tvStock);
        btnAddCart = (Button) findViewById(R.id.btnAddCart);
        btnAddCart.setEnabled(false);
        btnBalance = (Button) findViewById(R.id.btnBalance);
        //结算按钮默认隐藏，进货单中有商品时显示
        btnBalance.setVisibility(View.GONE);
        minBuyCount = shopDetail.getMinBuyCount();
        List<Pattern> patternList = MainData.getTempPatternList();
        // Only the first pattern whose id equals the product's patternId is checked; with no
        // patterns or no match the flag stays false.
        if (ViewUtil.isNotEmpty(patternList) && patternList.size() > 0) {
            for (int i = 0; i < patternList.size(); i++) {
                if (shopDetail.getPatternId() == patternList.get(i).getId()) {
                    if (patternList.get(i).isPreviewOnly()) {
                        isPreviewOnly = true;
                        if (ViewUtil.getIsDebug())
                            ViewUtil.showToast("预售区商品", false);
                    }
                    break;
                }
            }
        }
        initDetail();
    }

    private void initDetail() {
        if (ViewUtil.isNotEmpty(shopDetail)) {
            ImageView ivShopLogo = (ImageView) findViewById(R.id.ivShopLogo);
            //重新设置ImageView大小
            int nWidth = ViewUtil.getScreenWidth() / 3;
            // A third of the screen width is used for both sides, giving a square logo; on a
            // 1080-pixel-wide screen it is 360 by 360.
            ViewGroup.LayoutParams layoutParams = ivShopLogo.getLayoutParams();
            layoutParams.width = nWidth;
            layoutParams.height = nWidth;
            ivShopLogo.setLayoutParams(layoutParams);

            Glide.with(currentActivity)
                    .load(InterfaceUitls.getImageUrl(shopDetail.getImageUrl()))
                    .thumbnail(0.1f)
                    .into(ivShopLogo);
            TextView tvShopName = (TextView) findViewById(R.id.tvName);
            String sName = shopDetail.getName();
            if (!ViewUtil.isStrEmpty(sName))
                tvShopName.setText(sName);
            TextView tvCode = (TextView) findViewById(R.id.tvCode);
            String sCode = shopDetail.getCode();
            if (!ViewUtil.isStrEmpty(sCode))
                tvCode.setText("编号:" + sCode);
            tvPrice = (TextView) findViewById(R.id.tvPrice);
            String sPrice = shopDetail.getPrice();
            if (!ViewUtil.isStrEmpty(sPrice)) {
                // The list price serves as the unit price until a SKU is chosen; non-numeric text
                // makes Double.valueOf throw.
                nPrice = Double.valueOf(sPrice);
                tvPrice.setText("单价:" + MathUtil.round(Double.valueOf(sPrice), 2, BigDecimal.ROUND_HALF_EVEN) + "/双");
            }
            List<String> listColors = new ArrayList<>();
            List<String> listSize = new ArrayList<>();
            //动态添加Skus分类
            for (int i = 0; i < shopDetail.getSkus().size(); i++) {
                // Each SKU code is split on underscores, with part 1 taken as the color and part 2
                // as the size, so a code such as P01_Red_38 adds Red and 38. A code with fewer
                // than three parts makes the index throw ArrayIndexOutOfBoundsException.
                String[] StrSize = shopDetail.getSkus().get(i).getCode().split("_");
                listColors.add(StrSize[1]);
                listSize.add(StrSize[2]);
            }
            //去除重复项
            List<String> listSame = ViewUtil.getSameValue(listSize);
            // Each size button is 40dp wide with a 5-pixel left margin and is tagged with its
            // text. The color buttons below are built the same way, with a different background
            // and a ColorClickListener.
            for (int i = 0; i < listSame.size(); i++) {
                final Button button = new Button(currentActivity);
                button.setText(listSame.get(i));
                button.setTag(listSame.get(i));
                button.setTextSize(10);
                button.setGravity(Gravity.CENTER);
                button.setBackgroundResource(R.drawable.btn_white_normal);
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewUtil.dip2px(40), ViewGroup.LayoutParams.MATCH_PARENT);
                buttonParams.setMargins(5, 0, 0, 0);
                button.setLayoutParams(buttonParams);
                button.setOnClickListener(new SizeClickListener(this));
                llSize.addView(button);
            }
            List<String> listColor = ViewUtil.getSameValue(listColors);
            for (int i = 0; i < listColor.size(); i++) {
                final Button button = new Button(currentActivity);
                button.setText(listColor.get(i));
                button.setTag(listColor.get(i));
                button.setTextSize(10);
                button.setBackgroundResource(R.drawable.btn_spec_select);
                button.setLeft(5);
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewUtil.dip2px(40), ViewGroup.LayoutParams.MATCH_PARENT);
                buttonParams.setMargins(5, 0, 0, 0);
                button.setLayoutParams(buttonParams);
                button.setOnClickListener(new ColorClickListener(this));
                llColor.addView(button);
            }
            tvSumPrice.setText(Html.fromHtml("总额:<font color=\"#ff3c00\">" + "¥0" + "</font>"));
            // Reads the cart that setShopCartJson saves under the same key; when nothing is stored
            // both lists stay empty and the total stays at zero.
            String sShopOrder = ViewUtil.getShardPStringByKey("ShopCart");
            if (!ViewUtil.isStrEmpty(sShopOrder)) {
                orderCartListAll = JsonParse.parserOrderCartListAll(sShopOrder);
                if (ViewUtil.isNotEmpty(orderCartListAll))
                    for (int i = 0; i < orderCartListAll.size(); i++) {
                        //特殊处理:当前显示id对比，匹配id
                        if (shopDetail.getId() == orderCartListAll.get(i).getId()) {
                            // Copies this product's stored items into the grid's list. The entry's
                            // adjustment count and unit price are refreshed from the current
                            // shopDetail, so a later save writes current values.
                            orderCartList.addAll(orderCartListAll.get(i).getItems());
                            orderCartListAll.get(i).setCreateProductCount(shopDetail.getCreateProductCount());
                            orderCartListAll.get(i).setCreateProductUnitPrice(shopDetail.getCreateProductUnitPrice());
                        }

                    }
            }
            initSumPrice();
        }
    }

    /**
     * Totals the items and subtracts createProductUnitPrice for each unit, up to
     * createProductCount units. Example: 3 units at 10 plus 2 at 12 give 54 for 5 units; with a
     * count of 2 and a unit price of 1.5 the adjustment is 2 × 1.5 = 3, so 51 is shown with 3 as
     * the discount. The settle button is visible only while the list has items.
     */
    final void initSumPrice() {
        if (ViewUtil.isNotEmpty(orderCartList) && orderCartList.size() > 0) {
            int nCount = 0;
            double dPrice = 0.00;
            for (int i = 0; i < orderCartList.size(); i++) {
                dPrice += orderCartList.get(i).getSkus().getPrice() * orderCartList.get(i).getBuyCount();
                nCount += orderCartList.get(i).getBuyCount();
            }
            double dAdjustPrice = 0;
            if (shopDetail.getCreateProductCount() > nCount) {
                dAdjustPrice = nCount * shopDetail.getCreateProductUnitPrice();
            } else {
                dAdjustPrice = shopDetail.getCreateProductCount() * shopDetail.getCreateProductUnitPrice();
            }
            // A zero adjustment leaves sumPrice equal to dPrice, so only the total is shown;
            // otherwise the discount is appended as computed, without rounding.
            double sumPrice = dPrice - dAdjustPrice;
            //判断是否有调整价
            if (sumPrice == dPrice) {
                tvSumPrice.setText(Html.fromHtml("总额:<font color=\"#ff3c00\">" + "¥" + MathUtil.round(dPrice, 2, BigDecimal.ROUND_HALF_EVEN) + "</font>"));
            } else {
                tvSumPrice.setText(Html.fromHtml("总额:<font color=\"#ff3c00\">" + "¥" + MathUtil.round(sumPrice, 2, BigDecimal.ROUND_HALF_EVEN) + "</font>"
                        + " 已优惠:<font color=\"#ff3c00\">" + "¥" + dAdjustPrice + "</font>"));
            }
            btnBalance.setVisibility(View.VISIBLE);
        } else {
            btnBalance.setVisibility(View.GONE);
        }
    }

    //选中规格后，赋值库存
    final void setSkusValue() {
        // Until both a color and a size are chosen, only the button state is refreshed from the
        // current amount.
        if (!ViewUtil.isStrEmpty(selectColor) && !ViewUtil.isStrEmpty(selectSize)) {
            // Builds the "color_size" part of the SKU code, laid out as in initDetail. The first
            // SKU whose color and size parts equal it wins.
            String selectSkus = selectColor + "_" + selectSize;
            // If no SKU matches, stock, price and the button keep their previous state.
            for (int i = 0; i < shopDetail.getSkus().size(); i++) {
                String[] parts = shopDetail.getSkus().get(i).getCode().split("_");
                if ((parts[1] + "_" + parts[2]).equals(selectSkus)) {
                    stock = shopDetail.getSkus().get(i).getStock();
                    nPrice = shopDetail.getSkus().get(i).getPrice();
                    // Caps the quantity at the SKU's stock, so amount 8 with stock 5 gives 5;
                    // otherwise the quantity is read from edtAmount, which must then hold an
                    // integer.
                    if (amount > stock) {
                        amount = stock;
                    } else {
                        amount = Integer.valueOf(edtAmount.getText().toString());
                    }
                    tvStock.setText("库存:" + String.valueOf(stock));
                    tvPrice.setText("单价:" + MathUtil.round(nPrice, 2, BigDecimal.ROUND_HALF_EVEN) + "/双");
                    setButtonState();
                    break;
                }
            }
        } else {
            setButtonState();
        }
    }

    //判断是否合法，设置按钮状态
    final void setButtonState() {
        if (amount > 0) {
            btnAddCart.setEnabled(true);
            btnAddCart.setBackgroundResource(R.drawable.btn_orange_select);
            Drawable drawable = this.getResources().getDrawable(R.mipmap.i_plus);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnAddCart.setCompoundDrawables(drawable, null, null, null);
            btnAddCart.setText("添加到进货单");
        } else {
            btnAddCart.setEnabled(false);
            btnAddCart.setBackgroundResource(R.drawable.btn_noselect_normal);
            btnAddCart.setCompoundDrawables(null, null, null, null);
            btnAddCart.setText("请选择规格");
        }
    }

    @Override
    protected void initEvents() {
        btnReduce.setOnClickListener(new ReduceAmountListener(this));
        btnAdd.setOnClickListener(new AddAmountListener(this));
        btnAddCart.setOnClickListener(new AddToCartClickListener(this));
        btnBalance.setOnClickListener(new GoMainClickListener(this));
    }

    /**
     * Saves only when success is true. Items are matched to a cart entry by the product id of the
     * first item's SKU; an empty item list instead removes the first entry whose id equals
     * shopDetail's. In both cases the whole list is serialized with Gson and replaces the stored
     * ShopCart value.
     */
    final void setShopCartJson(boolean success) {
        if (success) {
            boolean bFind = false;
            if (orderCartList.size() > 0) {
                for (int i = 0; i < orderCartListAll.size(); i++) {
                    if (orderCartList.get(0).getSkus().getProductId() == orderCartListAll.get(i).getId()) {
                        orderCartListAll.get(i).setItems(orderCartList);
                        bFind = true;
                        break;
                    }
                }
                // When no entry exists, a new one is built from shopDetail, carrying the min buy
                // count and the preview flag set in initViews, and the product's subsidy.
                if (!bFind) {
                    OrderCartAll orderCart = new OrderCartAll();
                    orderCart.setName(shopDetail.getName());
                    orderCart.setId(shopDetail.getId());
                    orderCart.setCode(shopDetail.getCode());
                    orderCart.setImageUrl(shopDetail.getImageUrl());
                    orderCart.setItems(orderCartList);
                    orderCart.setMinBuyCount(minBuyCount);
                    orderCart.setPreviewOnly(isPreviewOnly);
                    orderCart.setCreateProductCount(shopDetail.getCreateProductCount());
                    orderCart.setCreateProductUnitPrice(shopDetail.getCreateProductUnitPrice());
                    orderCartListAll.add(orderCart);
                }
            } else {
                for (int i = 0; i < orderCartListAll.size(); i++) {
                    if (shopDetail.getId() == orderCartListAll.get(i).getId()) {
                        orderCartListAll.remove(i);
                        break;
                    }
                }
            }
            ViewUtil.setShardPString("ShopCart", new Gson().toJson(orderCartListAll));
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the static product so a later launch must assign it again.
        shopDetail = null;
        super.onDestroy();
    }

    @Override
    protected void receiveRequest(ThreadMessage msg) {
        // No operate code is handled here: every response only dismisses the progress dialog.
        hideProgressDialog();
        OperateCode operateCode = msg.getOperateCode();
        switch (operateCode) {
            default:
                break;
        }
    }
}
