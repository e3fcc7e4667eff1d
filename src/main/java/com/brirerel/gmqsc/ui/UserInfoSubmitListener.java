/*
 * Validates and submits the user info form. It reads six fields in a fixed order and stops at the
 * first empty one with a toast naming it. It then packs all six into a UserInfo, serializes it
 * with Gson and sends it with the update-user-info operation code.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.google.gson.Gson;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.OperateCode;

class UserInfoSubmitListener implements View.OnClickListener {

    final HJ_UserInfoActivity activity;

    UserInfoSubmitListener(HJ_UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.edtName.getText().toString();
        if(ViewUtil.isStrEmpty(name)) {
            ViewUtil.showToast("请输入姓名!", false);
            return;
        }
        String idCardNumber = activity.edtCardNumber.getText().toString();
        if(ViewUtil.isStrEmpty(idCardNumber)) {
            ViewUtil.showToast("请输入身份证!", false);
            return;
        }
        String storeName = activity.edtStoreName.getText().toString();
        if(ViewUtil.isStrEmpty(storeName)) {
            ViewUtil.showToast("请输入店铺名称!", false);
            return;
        }
        String storeBrand = activity.edtStoreBrand.getText().toString();
        if(ViewUtil.isStrEmpty(storeBrand)) {
            ViewUtil.showToast("请输入经营品牌!", false);
            return;
        }
        // The area is read from a TextView rather than an input field, so this check fails until
        // something sets its text.
        String storeArea = activity.tvStoreArea.getText().toString();
        if(ViewUtil.isStrEmpty(storeArea)) {
            ViewUtil.showToast("请选择地址!", false);
            return;
        }
        String storeAddress = activity.edtStoreAddress.getText().toString();
        if(ViewUtil.isStrEmpty(storeAddress)) {
            ViewUtil.showToast("请输入详细地址!", false);
            return;
        }
        // UserInfo is an inner class of the activity, so it is constructed through an activity
        // instance.
        HJ_UserInfoActivity.UserInfo userInfo = activity.new UserInfo();
        userInfo.setName(name);
        userInfo.setIdCardNumber(idCardNumber);
        userInfo.setStoreArea(storeArea);
        userInfo.setStoreName(storeName);
        userInfo.setStoreBrand(storeBrand);
        userInfo.setStoreAddress(storeAddress);
        // Gson writes the object's fields out as a JSON string, which becomes the request payload.
        Gson gson = new Gson();
        String jsonString = gson.toJson(userInfo);
        activity.sendToBackgroud(OperateCode.i_setUpdateUserInfo, jsonString);
    }
}
