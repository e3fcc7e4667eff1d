/*
 * Renders each Address from a CommonAdapter list into one row showing the name, the phone, region
 * names followed by the street address, and a default marker. The click listener set on each row
 * holds this adapter, and its dialog field lets a tap reach the owning AddressDialog's callback
 * and close it.
 */
package com.brirerel.gmqsc.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Address;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class AddressAdapter extends CommonAdapter {
    final AddressDialog dialog;

    /**
     * mLayoutId is passed to CommonAdapter as the row layout, and it must contain tvName, tvPhone,
     * tvDefault and tvAddress, which bindView looks up.
     */
    AddressAdapter(AddressDialog dialog, Context context, List list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.dialog = dialog;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Items must be Address instances; any other type fails this cast with ClassCastException.
        Address address = (Address) item;

        bindView(holder, address, position);

    }

    public void bindView(ViewHolder holder, Address address, int position) {
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        TextView tvPhone = (TextView) holder.getView(R.id.tvPhone);
        TextView tvDefault = (TextView) holder.getView(R.id.tvDefault);
        TextView tvAddress = (TextView) holder.getView(R.id.tvAddress);

        String name = address.getName();
        // An empty name or phone clears the view, so a recycled row shows no other address's.
        if (!ViewUtil.isStrEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setText("");
        }
        String tel = address.getTel();
        if (!ViewUtil.isStrEmpty(tel)) {
            tvPhone.setText(tel);
        } else {
            tvPhone.setText("");
        }
        // Region names are joined from the last list entry to the first with no separator, so
        // regions named A, B, C give "CBA".
        String addressStr = "";
        for (int i = address.getRegions().size() - 1; i >= 0; i--) {
            addressStr += address.getRegions().get(i).getName();
        }

        // With no region names the street address is shown alone.
        if (!ViewUtil.isStrEmpty(addressStr)) {
            tvAddress.setText(addressStr + address.getAddress());
        } else {
            tvAddress.setText(address.getAddress());
        }

        // Both branches set visibility so that a recycled row never keeps another address's
        // marker.
        if (address.isIsDefault()) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }
        // A new listener on each bind ties the row to the address it now shows and replaces the
        // listener from an earlier bind.
        holder.getConvertView().setOnClickListener(new AddressClickListener(this, address));
    }
}
