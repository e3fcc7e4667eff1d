/*
 * Compares the version code held in UpdateData with the installed package's versionCode. When the
 * held code is strictly greater, checkUpdate shows a dialog whose download button opens the update
 * URL through ACTION_VIEW. UpdateData must already hold the server values before checkUpdate runs.
 * A need value of 1 removes both the cancel button and the ability to cancel, so the dialog can
 * only be left by downloading.
 */
package com.brirerel.gmqsc.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.brirerel.gmqsc.data.UpdateData;

/**
 * 版本更新: 比较服务器版本号与已安装版本号,有新版本时提示下载
 */
public class UpdateManager {
    private final Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * 有新版本时弹出更新对话框并返回 true,否则返回 false
     */
    public boolean checkUpdate() {
        // Equal codes count as up to date. If the package lookup fails, getVersionCode returns 0,
        // so any held code above 0 opens the dialog.
        if (UpdateData.getVerCode() <= getVersionCode()) {
            return false;
        }
        // Showing an AlertDialog needs a window-bearing context such as an Activity; an
        // application context cannot show it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("发现新版本");
        // parseUpdateContent 已把 "|" 换成换行
        builder.setMessage(UpdateData.getUpdateContent());
        builder.setPositiveButton("立即下载", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UpdateData.getUpdateURL()));
            mContext.startActivity(intent);
        });
        if (UpdateData.getNeed() == 1) {
            // 强制更新: 不能取消
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
        return true;
    }

    @SuppressWarnings("deprecation")
    private int getVersionCode() {
        try {
            // Reads the int versionCode field, which is deprecated, hence the suppression above.
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
