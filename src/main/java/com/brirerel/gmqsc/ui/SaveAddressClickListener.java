/*
 * Checks the address editor's fields and sends the address to the background as JSON. It sends
 * either an update of the static tempAddress or a new address. Checks run in a fixed order: name,
 * phone present, phone format, region, street. The first failure shows a toast and returns before
 * anything is sent. The progress dialog is shown only after every check passes.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.google.gson.Gson;
import com.brirerel.gmqsc.domain.Address;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.OperateCode;

class SaveAddressClickListener implements View.OnClickListener
{ 
    final HJ_AddressEditActivity activity;
    
    SaveAddressClickListener(HJ_AddressEditActivity activity)
    {
      this.activity = activity;
    }
    
    public void onClick(View view)
    {
      String name = this.activity.edtName.getText().toString().trim();
      if (ViewUtil.isStrEmpty(name))
      {
        ViewUtil.showToast("请先输入收件人姓名!", false);
        return;
      }
      String tel = this.activity.edtPhone.getText().toString().trim();
      if (ViewUtil.isStrEmpty(tel))
      {
        ViewUtil.showToast("请先输入手机号码!", false);
        return;
      }
      if (!ViewUtil.isMobileNO(tel))
      {
        ViewUtil.showToast("请输入正确的手机号码!", false);
        return;
      }
      // Only the region label's text is checked here, not regionId, so a label with text counts as
      // a chosen region.
      if (ViewUtil.isStrEmpty(this.activity.tvRegions.getText().toString().trim()))
      {
        ViewUtil.showToast("请先选择地区!", false);
        return;
      }
      String street = this.activity.edtAddress.getText().toString().trim();
      if (ViewUtil.isStrEmpty(street))
      {
        ViewUtil.showToast("请先输入街道地址!", false);
        return;
      }
      Gson gson = new Gson();
      this.activity.showProgressDialog();
      // A non-empty tempAddress means the editor was opened on an existing address. Its id, member
      // id and default flag are copied over so the update keeps them.
      if (ViewUtil.isNotEmpty(HJ_AddressEditActivity.tempAddress))
      {
        Address updatedAddress = new Address();
        updatedAddress.setName(name);
        updatedAddress.setTel(tel);
        updatedAddress.setAddress(street);
        updatedAddress.setMemberId(HJ_AddressEditActivity.tempAddress.getMemberId());
        updatedAddress.setIsDefault(HJ_AddressEditActivity.tempAddress.isIsDefault());
        // A regionId of 0 means no new region was picked, so the old address's region is kept.
        if (this.activity.regionId != 0)
          updatedAddress.setRegionId(this.activity.regionId);  
        else
          updatedAddress.setRegionId(HJ_AddressEditActivity.tempAddress.getRegionId());
        updatedAddress.setId(HJ_AddressEditActivity.tempAddress.getId());
        String json = gson.toJson(updatedAddress);
        this.activity.sendToBackgroud(OperateCode.i_setAddressUpdate, json);
        return;
      }
      Address newAddress = new Address();
      newAddress.setName(name);
      newAddress.setTel(tel);
      newAddress.setAddress(street);
      // For a new address, the region is left unset when regionId is 0.
      if (this.activity.regionId != 0)
        newAddress.setRegionId(this.activity.regionId);
      String json = gson.toJson(newAddress);
      this.activity.sendToBackgroud(OperateCode.i_setAddressCreate, json);
    }
}
