/*
 * Loads a fixed cart of two groups into MainTwoActivity's list. It then taps the visible add,
 * reduce, delete and balance buttons by index. Each step checks the rows' shown text, the total
 * line, the latest toast and whether HJ_BalanceActivity starts. Group A has a minimum of 6 and a
 * discount of 5.0 on each of its first 10 pairs. Its second line has only 4 in stock, and group P
 * is preview-only.
 */
package com.brirerel.gmqsc.ui;

import static com.brirerel.gmqsc.AppTestBase.idle;
import static com.brirerel.gmqsc.AppTestBase.shown;
import static com.brirerel.gmqsc.AppTestBase.text;
import static com.brirerel.gmqsc.AppTestBase.visibleViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.parse.JsonParse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cart tab's rules: line counts against minimum and stock, group discounts, the minimum check. */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {
    // Group A: minimum 6, the first 10 pairs 5.0 off, one line with less stock than the minimum.
    // Group P is preview-only.
    private static final String CART = "[{'id':1,'name':'A','minBuyCount':6,'createProductCount':10,"
            + "'createProductUnitPrice':5.0,'items':[{'buyCount':0,'skus':{'id':'1','price':10.0,'stock':8}},"
            + "{'buyCount':0,'skus':{'id':'2','price':10.0,'stock':4}}]},{'id':2,'name':'P','minBuyCount':2,"
            + "'previewOnly':true,'items':[{'buyCount':2,'skus':{'id':'3','price':99.0,'stock':50}}]}]";

    private MainTwoActivity cart;

    @Test
    public void countsTotalsAndTheMinimumCheck() {
        cart = Robolectric.buildActivity(MainTwoActivity.class).setup().get();
        // The JSON is written with single quotes for readability, and they are swapped to double
        // quotes before parsing.
        cart.orderCartListAll.addAll(JsonParse.parserOrderCartListAll(CART.replace('\'', '"')));
        cart.cartAdapter.notifyDataSetChanged();
        idle(400);
        assertEquals("进货单共2款,2件商品,合计:¥0.0", text(cart, R.id.tvSumPrice));
        // With 0 pairs in A, balance is refused with A's minimum toast.
        tap(R.id.btnBalance, 0);
        assertEquals("[A] 6双起批,请再添加购买数量!", ShadowToast.getTextOfLatestToast());

        // The first add puts the line at the minimum of 6, and the 4-stock line stops at 4. 10
        // pairs at 10.0 make 100.0, less 10 × 5.0, giving ¥50.0.
        tap(R.id.btnAdd, 0);
        tap(R.id.btnAdd, 1);
        assertEquals("A | ¥50.0 已优惠:¥50.0 | 库存:8 | - | 6 | + | 库存:4 | - | 4 | + | P | ¥0.0 | 库存:50 | - | 2 | +", lines());
        // Two more adds make 12 pairs: 120.0 less the capped 50.0 discount is ¥70.0.
        tap(R.id.btnAdd, 0);
        tap(R.id.btnAdd, 0);
        tap(R.id.btnAdd, 0);
        assertEquals("A | ¥70.0 已优惠:¥50.0 | 库存:8 | - | 8 | + | 库存:4 | - | 4 | + | P | ¥0.0 | 库存:50 | - | 2 | +", lines());
        // Reducing leaves 7 pairs, and the 4-stock line drops to 0. 70.0 less 7 × 5.0 is ¥35.0. P
        // shows ¥0.0 and adds nothing to the total, though its 2 pieces count among the 9.
        tap(R.id.btnReduce, 0);
        tap(R.id.btnReduce, 1);
        assertEquals("A | ¥35.0 已优惠:¥35.0 | 库存:8 | - | 7 | + | 库存:4 | - | 0 | + | P | ¥0.0 | 库存:50 | - | 2 | +", lines());
        assertEquals("进货单共2款,9件商品,合计:¥35.0", text(cart, R.id.tvSumPrice));

        // While a line of A sits at 0, balance is still refused. Once that line is deleted,
        // HJ_BalanceActivity starts.
        tap(R.id.btnBalance, 0);
        assertEquals("[A] 6双起批,请再添加购买数量!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(R.id.ivDelete, 1);
        tap(R.id.btnBalance, 0);
        assertEquals(HJ_BalanceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private void tap(int id, int index) {
        // Clicks the index-th visible view with this id anywhere in the window, then idles so the
        // adapter and totals refresh.
        visibleViews(cart.getWindow().getDecorView(), id).get(index).performClick();
        idle(50);
    }

    private String lines() {
        return shown(cart.findViewById(R.id.lvShopCart));
    }
}
