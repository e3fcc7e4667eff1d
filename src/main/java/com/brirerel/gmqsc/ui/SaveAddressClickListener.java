package com.brirerel.gmqsc.ui;

import android.view.View;

import com.google.gson.Gson;
import com.brirerel.gmqsc.domain.Address;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.OperateCode;

/**
 * Validates the address form and sends either an update or a create request.
 */
class SaveAddressClickListener implements View.OnClickListener
{ 
    final HJ_AddressEditActivity activity;
    
    SaveAddressClickListener(HJ_AddressEditActivity activity)
    {
      this.activity = activity;
    }
    
    public void onClick(View view)
    {
      String str1 = this.activity.edtName.getText().toString().trim();
      if (ViewUtil.isStrEmpty(str1))
      {
        ViewUtil.showToast("请先输入收件人姓名!", false);
        return;
      }
      String str2 = this.activity.edtPhone.getText().toString().trim();
      if (ViewUtil.isStrEmpty(str2))
      {
        ViewUtil.showToast("请先输入手机号码!", false);
        return;
      }
      // Runs only on a non-empty number, so a blank field gets the "enter" message rather than the
      // "invalid" one.
      if (!ViewUtil.isMobileNO(str2))
      {
        ViewUtil.showToast("请输入正确的手机号码!", false);
        return;
      }
      if (ViewUtil.isStrEmpty(this.activity.tvRegions.getText().toString().trim()))
      {
        ViewUtil.showToast("请先选择地区!", false);
        return;
      }
      String str3 = this.activity.edtAddress.getText().toString().trim();
      if (ViewUtil.isStrEmpty(str3))
      {
        ViewUtil.showToast("请先输入街道地址!", false);
        return;
      }
      Gson localGson = new Gson();
      this.activity.showProgressDialog();
      // A non-empty tempAddress means an existing address is being edited, so update it.
      if (ViewUtil.isNotEmpty(HJ_AddressEditActivity.tempAddress))
      {
        Address localAddress2 = new Address();
        localAddress2.setName(str1);
        localAddress2.setTel(str2);
        localAddress2.setAddress(str3);
        // Member id, default flag and id come from the edited address, so the update keeps its
        // owner and default status.
        localAddress2.setMemberId(HJ_AddressEditActivity.tempAddress.getMemberId());
        localAddress2.setIsDefault(HJ_AddressEditActivity.tempAddress.isIsDefault());
        // A regionId of 0 means no new region was picked, so the old region is kept.
        if (this.activity.regionId != 0)
          localAddress2.setRegionId(this.activity.regionId);  
        else
          localAddress2.setRegionId(HJ_AddressEditActivity.tempAddress.getRegionId());
        localAddress2.setId(HJ_AddressEditActivity.tempAddress.getId());
        String str5 = localGson.toJson(localAddress2);
        this.activity.sendToBackgroud(OperateCode.i_setAddressUpdate, str5);
        return;
      }
      Address localAddress1 = new Address();
      localAddress1.setName(str1);
      localAddress1.setTel(str2);
      localAddress1.setAddress(str3);
      // When no region was picked, regionId is left at the Address default.
      if (this.activity.regionId != 0)
        localAddress1.setRegionId(this.activity.regionId);
      String str4 = localGson.toJson(localAddress1);
      this.activity.sendToBackgroud(OperateCode.i_setAddressCreate, str4);
    }
}
