/*
 * Acts as the OK button of the JavaScript alert dialog built in MyWebChromeClient; confirming the
 * JsResult lets the page's blocked alert() call return.
 */
package com.brirerel.gmqsc.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertOkListener implements DialogInterface.OnClickListener {


    final MyWebChromeClient chromeClient;
    final JsResult result;

    JsAlertOkListener(MyWebChromeClient chromeClient, JsResult result) {

        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }

}
