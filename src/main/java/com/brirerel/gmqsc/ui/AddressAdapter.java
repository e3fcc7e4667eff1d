/*
 * Binds each Address in the address list to a row showing name, phone, the joined region names
 * plus street address, and a default-address button. That button's color, check icon and label
 * follow isIsDefault. Each row also gets set-default, edit and delete listeners built with this
 * adapter and the row's Address. Those listeners reach back through the activity field to show
 * dialogs, start screens or send requests.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Address;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class AddressAdapter extends CommonAdapter {
    /**
     * Used by the row listeners and by bindAddress for resources, the progress dialog, background
     * requests and starting screens.
     */
    final HJ_AddressActivity activity;

    AddressAdapter(HJ_AddressActivity activity, Context context, List datas, int layoutId)
    {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    /**
     * Text fields are written only when the value is non-empty, so an empty name, phone or region
     * string leaves the view's existing text in place.
     */
    public void bindAddress(ViewHolder mHolder, Address address,int position) {
        TextView tvName = (TextView) mHolder.getView(R.id.tvName);
        TextView tvPhone = (TextView) mHolder.getView(R.id.tvPhone);
        TextView tvAddress = (TextView) mHolder.getView(R.id.tvAddress);
        Button btnDefault = (Button) mHolder.getView(R.id.btnDefault);
        Button btnEdit = (Button) mHolder.getView(R.id.btnEdit);
        Button btnDelete = (Button) mHolder.getView(R.id.btnDelete);
        Drawable chkDrawable;
        String strValue = address.getName();
        if (!ViewUtil.isStrEmpty(strValue)){
            tvName.setText(strValue);
        }
        strValue = address.getTel();
        if (!ViewUtil.isStrEmpty(strValue)){
            tvPhone.setText(strValue);
        }
        // Regions are joined from the last index to the first with no separator. Example: regions
        // [A, B, C] give CBA, which is then followed by getAddress().
        strValue = "";
        for(int i=address.getRegions().size()-1;i>=0;i--){
            strValue = strValue+address.getRegions().get(i).getName();
        }
        // If the joined region string is empty, the street address is not written either.
        if (!ViewUtil.isStrEmpty(strValue)){
            tvAddress.setText(strValue + address.getAddress());
        }
        if (address.isIsDefault()){
            btnDefault.setTextColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
            chkDrawable = activity.getResources().getDrawable(R.mipmap.i_checked);
            // setCompoundDrawables needs explicit bounds, so each icon is sized to its minimum
            // width and height before being placed to the left of the label.
            chkDrawable.setBounds( 0, 0,chkDrawable.getMinimumWidth(), chkDrawable.getMinimumHeight());
            btnDefault.setCompoundDrawables(chkDrawable, null, null, null);
            btnDefault.setText("默认地址");
        }else{
            btnDefault.setTextColor(ViewUtil.getResColor(R.color.black));
            chkDrawable = activity.getResources().getDrawable(R.mipmap.i_uncheck);
            chkDrawable.setBounds( 0, 0,chkDrawable.getMinimumWidth(), chkDrawable.getMinimumHeight());
            btnDefault.setCompoundDrawables(chkDrawable, null, null, null);
            btnDefault.setText("设为默认");
        }
        // New listeners are created on every bind, so each button acts on the Address of the row
        // currently shown.
        btnDefault.setOnClickListener(new SetDefaultAddressListener(this,address));
        btnEdit.setOnClickListener(new EditAddressListener(this,address));
        btnDelete.setOnClickListener(new DeleteAddressClickListener(this,address));
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        Address address = (Address) item;
        bindAddress(holder,address,position);
    }
}
