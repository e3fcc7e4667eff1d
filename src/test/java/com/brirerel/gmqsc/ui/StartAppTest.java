package com.brirerel.gmqsc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirerel.gmqsc.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The app's start as its host runs it: the launcher, then the login screen; prints that screen. */
public class StartAppTest extends AppTestBase {
    @Test
    public void launcherOpensTheLoginScreen() {
        HJ_LoginActivity login = openLogin();
        List<String> shown = new ArrayList<>();
        collect(login.getWindow().getDecorView(), shown);
        System.out.println("Login screen shows: " + String.join(" | ", shown));
        assertTrue(shown.contains("请登录"));
        assertTrue(shown.contains("登录"));
        assertEquals(View.VISIBLE, login.findViewById(com.brirerel.gmqsc.R.id.edtUserName).getVisibility());
    }

    private static void collect(View view, List<String> shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence what = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (what != null && what.length() > 0) {
                shown.add(what.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
