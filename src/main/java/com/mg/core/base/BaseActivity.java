/*
 * Gives each screen a shared frame of top bar, content area and bottom bar. It sends requests to
 * HttpService, routes their replies back and shows a progress dialog. onCreate records the
 * activity in currentActivity, then calls initViews and initEvents; mTopBar and mBottombar are set
 * only once setContentView(int) has run. Each request is stamped with this activity as sender.
 * deliverRequest hands each reply to a named public method when one exists, otherwise to
 * receiveRequest.
 */
package com.mg.core.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.brirerel.gmqsc.R;
import com.mg.core.net.HttpService;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.view.BottomBar;
import com.mg.core.ui.view.TopBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base screen: top bar + content + bottom bar, background requests and a progress dialog.
 */
public abstract class BaseActivity extends Activity {
    /** The screen the user sees; set before initViews() and again in onResume. */
    public static BaseActivity currentActivity;

    protected TopBar mTopBar;

    protected BottomBar mBottombar;

    private ProgressDialog progressDialog;

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void receiveRequest(ThreadMessage msg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        initViews();
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, so a screen destroyed after another took over
        // does not wipe the newer one.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    /** Puts the screen layout between the top bar and the bottom bar. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.core_base_activity);
        mTopBar = findViewById(R.id.core_top_bar);
        mBottombar = findViewById(R.id.core_bottom_bar);
        // Inflating with a non-null root attaches the screen layout inside core_content.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.core_content));
        // The top bar's left area closes the screen in every subclass.
        mTopBar.getRlLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void sendToBackgroud(OperateCode code) {
        sendToBackgroud(ThreadMessage.createThreadMessage(code));
    }

    public void sendToBackgroud(OperateCode code, String... args) {
        ThreadMessage tm = ThreadMessage.createThreadMessage(code);
        // The varargs are copied into a new ArrayList, so later changes to the array do not reach
        // the message; no arguments give an empty list.
        tm.setListString(new ArrayList<String>(Arrays.asList(args)));
        sendToBackgroud(tm);
    }

    /** The reply goes to the public method callbackMethodName(ThreadMessage) instead of receiveRequest. */
    public void sendToBackgroud(String callbackMethodName, OperateCode code) {
        ThreadMessage tm = ThreadMessage.createThreadMessage(code);
        tm.setCallbackMethod(callbackMethodName);
        sendToBackgroud(tm);
    }

    public void sendToBackgroud(ThreadMessage msg) {
        // All overloads end here, so each request gets its sender set the same way.
        msg.setSender(this);
        HttpService.send(msg);
    }

    /** Called by HttpService on the UI thread when a request has finished. */
    public void deliverRequest(ThreadMessage msg) {
        Method callback = null;
        if (msg.getCallbackMethod() != null) {
            try {
                // getMethod finds public methods only, including inherited ones, and needs the
                // exact parameter type ThreadMessage. A non-public or misspelled name falls back
                // to receiveRequest.
                callback = getClass().getMethod(msg.getCallbackMethod(), ThreadMessage.class);
            } catch (NoSuchMethodException e) {
                // fall back to receiveRequest
            }
        }
        if (callback == null) {
            receiveRequest(msg);
            return;
        }
        try {
            callback.setAccessible(true);
            callback.invoke(this, msg);
        } catch (InvocationTargetException e) {
            // Passing on the cause makes an exception thrown inside the callback surface as
            // itself, wrapped once in a RuntimeException.
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void startCOActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startCOActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void startCOActivity(Class<?> cls, String key, String value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void showProgressDialog() {
        // A dialog that is already visible is kept, so repeated calls show only one.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // A child of an ActivityGroup has no window token of its own.
        progressDialog = new ProgressDialog(getParent() != null ? getParent() : this);
        progressDialog.setMessage("请稍候...");
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The reference is dropped even when the dialog was not showing, so the next call to
        // showProgressDialog builds a new one.
        progressDialog = null;
    }
}
