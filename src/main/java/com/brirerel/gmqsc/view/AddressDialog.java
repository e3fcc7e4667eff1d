/*
 * Shows the given addresses in a bottom dialog whose list rows come from AddressAdapter, with an
 * edit link and a cancel link. The two registered callbacks and currentDialog sit in
 * package-private fields, and the adapter and both click listeners are given this instance. Each
 * show() inflates a fresh view and replaces currentDialog with a new dialog from
 * ActionSheetDialog.bottomDialog.
 */
package com.brirerel.gmqsc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Address;

import java.util.List;

/**
 * Bottom dialog that lists the shipping addresses at checkout. Register both callbacks before
 * show().
 */
public class AddressDialog {

    private final Context context;
    private final List<Address> list;
    Dialog currentDialog;
    IItemSelectCallBack myItemSelectCallBack;
    IAddressCallBack myAddressCallBack;

    public AddressDialog(Context context, List<Address> list) {
        this.context = context;
        // Only the reference is stored, so the adapter sees whatever the caller's list holds when
        // show() runs.
        this.list = list;
    }

    public void registerItemSelectCallBack(IItemSelectCallBack cb) {
        myItemSelectCallBack = cb;
    }

    public void registerAddressCallBack(IAddressCallBack cb) {
        myAddressCallBack = cb;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_address_dialog, null);
        ListView lvAddress = (ListView) view.findViewById(R.id.lvAddressDialog);
        lvAddress.setAdapter(new AddressAdapter(this, context, list, R.layout.view_address_dialog_row));
        view.findViewById(R.id.tvAddressEdit).setOnClickListener(new AddressEditClickListener(this));
        view.findViewById(R.id.tvAddressCancel).setOnClickListener(new CancelClickListener(this));

        currentDialog = ActionSheetDialog.bottomDialog(context, view);
        currentDialog.show();
    }

    public interface IItemSelectCallBack {
        void setAddress(Address address);
    }

    public interface IAddressCallBack {
        void setAddressEdit();
    }
}
