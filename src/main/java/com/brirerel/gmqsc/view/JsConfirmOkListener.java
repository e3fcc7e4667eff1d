/*
 * Acts as the OK button of the JavaScript confirm dialog built in MyWebChromeClient; confirming
 * the JsResult makes the page's confirm() call return true.
 */
package com.brirerel.gmqsc.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {


    final MyWebChromeClient chromeClient;
    final JsResult result;

    JsConfirmOkListener(MyWebChromeClient chromeClient, JsResult result) {

        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        result.confirm();
    }
}
