/*
 * Removes one SKU item from a cart group on tap, or the whole group when it holds the last item.
 * It then refreshes the total and rebinds the cart list.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class DeleteCartItemListener implements View.OnClickListener {

    final int position;
    final CartGroupItemAdapter parent;

    DeleteCartItemListener(CartGroupItemAdapter parent, int position)
    {
        this.parent = parent;
        this.position= position;
    }

    public void onClick(View view)
    {
        // Example: a group with 3 items drops the tapped one and recomputes the group sum. A group
        // with 1 item is removed at parent.position, so no empty group is left in the list.
        if(parent.owner.activity.orderCartListAll.get(parent.position).getItems().size()>1) {
            parent.owner.activity.orderCartListAll.get(parent.position).getItems().remove(position);
            parent.owner.activity.orderCartListAll.get(parent.position).setSumPrice(parent.owner.activity.setPreferentialSumPrice(parent.order,parent.sumView));
        }else{
            parent.owner.activity.orderCartListAll.remove(parent.position);
        }
        parent.owner.activity.initSumPrice();//刷新价格
        // Rebinding the outer list rebuilds every nested adapter, so the positions stored in the
        // listeners are renewed after the removal.
        parent.owner.activity.cartAdapter.notifyDataSetChanged();
    }
}
