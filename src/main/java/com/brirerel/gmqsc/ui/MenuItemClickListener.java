/*
 * Routes a tap on a user menu tile by the category's index. Indexes 1–5 and 8–10 open a screen
 * through the adapter's activity. Index 6 asks for logout confirmation, and index 7 broadcasts to
 * MainActivity to change its layout.
 */
package com.brirerel.gmqsc.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.brirerel.gmqsc.domain.Category;
import com.mg.core.base.BaseActivity;
import com.mg.core.base.BaseApp;

class MenuItemClickListener implements View.OnClickListener {

    final MainFiveAdapter adapter;

    final Category category;

    MenuItemClickListener(MainFiveAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // Indexes outside 1 to 10 match no case, so the tap does nothing.
        switch(category.getIndex()){
            case 1:
                adapter.activity.startCOActivity(HJ_OrderActivity.class);
                break;
            case 2:
                adapter.activity.startCOActivity(HJ_FavoriteActivity.class);
                break;
            case 3:
                adapter.activity.startCOActivity(HJ_UserInfoActivity.class);
                break;
            case 4:
                adapter.activity.startCOActivity(HJ_AddressActivity.class);
                break;
            case 5:
                adapter.activity.startCOActivity(HJ_SafeActivity.class);
                break;
            case 6:
                // The dialog is built on the current activity. Its cancel button only dismisses
                // it, while its confirm button clears the stored login and exits through
                // LogoutConfirmListener.
                new AlertDialog.Builder(BaseActivity.currentActivity).setTitle("提示").setMessage("退出登录吗？").setNegativeButton("取消", new MenuDialogCancelListener(this)).setPositiveButton("确定", new LogoutConfirmListener(this)).show();
                break;
            case 7:
                // The action and the TYPE extra match SonActivityReceiver, which maps "three" to
                // loadLinearLayout(3) on MainActivity.
                Intent intent = new Intent("SonActivityToMainActivity");
                intent.putExtra("TYPE", "three");
                BaseApp.AppContext.sendBroadcast(intent);

                break;
            case 8:
                adapter.activity.startCOActivity(HJ_OrderReturnsActivity.class);
                break;
            case 9:
                adapter.activity.startCOActivity(HJ_ClientActivity.class);
                break;
            case 10:
                //二维码
                adapter.activity.startCOActivity(HJ_QRCodeActivity.class);
                break;
        }
    }
}
