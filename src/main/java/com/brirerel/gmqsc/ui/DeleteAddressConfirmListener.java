/*
 * On confirmation, shows the progress dialog and sends an i_setAddressDelete request with the
 * address id as a string through the address screen's background call.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;

import com.mg.core.net.OperateCode;

class DeleteAddressConfirmListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener parent;

    DeleteAddressConfirmListener(DeleteAddressClickListener parent)
    {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        parent.adapter.activity.showProgressDialog();
        parent.adapter.activity.sendToBackgroud(OperateCode.i_setAddressDelete,String.valueOf(parent.address.getId()));
    }
}
