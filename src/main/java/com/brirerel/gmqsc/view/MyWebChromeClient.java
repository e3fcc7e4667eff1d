/*
 * Shows the page's JavaScript alert and confirm prompts as native AlertDialogs built on the
 * MyWebView's context, and routes each button to a listener that settles the JsResult. It also
 * mirrors load progress on MyWebView's progress bar, while the remaining overrides defer to
 * WebChromeClient.
 */
package com.brirerel.gmqsc.view;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class MyWebChromeClient extends WebChromeClient {


    final MyWebView webView;

    MyWebChromeClient(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.mContext);
        builder.setTitle("提示对话框");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new JsAlertOkListener(this, result));
        // With no cancel path the only way out is OK, so the JsResult is always confirmed and the
        // page never stays blocked.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Returning true tells WebView that this client handles the alert, so no default dialog
        // appears.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {


        //弹出带选择的对话框

        AlertDialog.Builder builder = new AlertDialog.Builder(webView.mContext);
        builder.setTitle("带选择的对话框");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new JsConfirmOkListener(this, result));
        // Both buttons settle the same JsResult, one by confirming and one by cancelling, and
        // making the dialog non-cancelable keeps a back press from leaving the result unsettled.
        builder.setNegativeButton(android.R.string.cancel, new JsConfirmCancelListener(this, result));
        builder.setCancelable(false);
        builder.create();
        builder.show();

        return true;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100: at 40 the bar is shown if hidden and set to 40, and at 100
        // it is hidden until a later load reports less.
        if (newProgress == 100) {
            webView.progressbar.setVisibility(View.GONE);
        } else {
            if (webView.progressbar.getVisibility() == View.GONE)
                webView.progressbar.setVisibility(View.VISIBLE);
            webView.progressbar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

    }


    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                        long currentQuota, long estimatedSize,
                                        long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota,
                estimatedSize, totalUsedQuota, quotaUpdater);
    }

    // No longer a WebChromeClient method since API 33 (the app cache is gone): kept, not overridden.
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                         WebStorage.QuotaUpdater quotaUpdater) {
    }
}
