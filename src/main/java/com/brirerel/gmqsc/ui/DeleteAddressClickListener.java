/*
 * Asks for confirmation before deleting one address with a two-button dialog. Cancel uses
 * CancelDialogListener, and confirm runs DeleteAddressConfirmListener, which reads the adapter and
 * address held here.
 */
package com.brirerel.gmqsc.ui;

import android.app.AlertDialog;
import android.view.View;

import com.brirerel.gmqsc.domain.Address;
import com.mg.core.base.BaseActivity;

class DeleteAddressClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final Address address;

    DeleteAddressClickListener(AddressAdapter adapter, Address address)
    {
        this.adapter = adapter;
        this.address = address;
    }

    public void onClick(View view)
    {
        new AlertDialog.Builder(BaseActivity.currentActivity).setTitle("提示").setMessage("删除该地址吗？")
                .setNegativeButton("取消", new CancelDialogListener(this))
                .setPositiveButton("确定", new DeleteAddressConfirmListener(this)).show();
    }
}
