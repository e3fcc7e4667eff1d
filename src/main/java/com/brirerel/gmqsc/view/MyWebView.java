package com.brirerel.gmqsc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading bar along its top edge and JavaScript dialogs (MyWebChromeClient).
 */
public class MyWebView extends WebView {

    /** The Activity the view was inflated in; the JavaScript dialogs are built on it. */
    Context mContext;
    ProgressBar progressbar;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        addView(progressbar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new MyWebChromeClient(this));
    }

    public void setAddJavascript(boolean enable) {
        getSettings().setJavaScriptEnabled(enable);
    }
}
