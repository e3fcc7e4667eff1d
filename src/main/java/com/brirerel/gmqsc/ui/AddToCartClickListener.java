/*
 * Commits the panel's current color and size choice to its pending cart list. A SKU code is built
 * from the product code, color and size, and the product SKU with that code is found. The chosen
 * amount is then added to an existing cart entry for that code, or a new entry is appended.
 * Afterwards the selection and counters are cleared and the option buttons reset. Finally it calls
 * setShopCartJson(true), setButtonState, the adapter refresh and initSumPrice.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.OrderCartAll;

class AddToCartClickListener implements View.OnClickListener {

    final HJ_AddShoppingCart cart;

    AddToCartClickListener(HJ_AddShoppingCart cart)
    {
        this.cart = cart;
    }

    public void onClick(View view)
    {
        //-------保存数据------
        String code = HJ_AddShoppingCart.shopDetail.getCode()+"_"+cart.selectColor+"_"+cart.selectSize;
        // The code joins product code, color and size with underscores, for example A1_red_40. If
        // no SKU of the static shopDetail has that code, the click changes nothing.
        for (int i=0;i<HJ_AddShoppingCart.shopDetail.getSkus().size();i++){
            if (HJ_AddShoppingCart.shopDetail.getSkus().get(i).getCode().equals(code)){
                boolean isExist=false;
                int amount;
                // Merging by code keeps one entry per SKU, with the sum capped at the panel's
                // current stock. Example: existing 8 plus amount 5 with stock 10 stores 10.
                for (int j=0;j<cart.orderCartList.size();j++)
                {
                    if (code.equals(cart.orderCartList.get(j).getSkus().getCode()))
                    {
                        isExist=true;
                        amount = cart.orderCartList.get(j).getBuyCount()+cart.amount;
                        if (amount>cart.stock){
                            cart.orderCartList.get(j).setBuyCount(cart.stock);
                        }else{
                            cart.orderCartList.get(j).setBuyCount(amount);
                        }
                        break;
                    }
                }
                if (!isExist)
                {
                    // A new entry gets the chosen amount and the matched SKU from shopDetail.
                    OrderCartAll.CartItem bean =new OrderCartAll.CartItem();
                    bean.setBuyCount(cart.amount);
                    bean.setSkus(HJ_AddShoppingCart.shopDetail.getSkus().get(i));
                    cart.orderCartList.add(bean);
                }
                for (int j=0;j<cart.llColor.getChildCount();j++)
                {
                    cart.llColor.getChildAt(j).setBackgroundResource(R.drawable.btn_white_normal);
                }

                for (int j=0;j<cart.llSize.getChildCount();j++)
                {
                    cart.llSize.getChildAt(j).setBackgroundResource(R.drawable.btn_white_normal);
                }
                // Zeroing amount, stock and price and emptying both selections returns the panel
                // to its no-selection state before the button state and totals are refreshed.
                cart.amount = 0;
                cart.stock = 0;
                cart.nPrice = 0;
                cart.selectColor ="";
                cart.selectSize = "";
                cart.edtAmount.setText("0");
                cart.tvStock.setText("库存:"+cart.stock);
                cart.setShopCartJson(true);
                cart.setButtonState();
                cart.commonAdapter.notifyDataSetChanged();
                cart.initSumPrice();
                // Stops after the first SKU whose code matches.
                break;
            }
        }
    }
}
