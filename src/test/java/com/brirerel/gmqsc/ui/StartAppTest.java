package com.brirerel.gmqsc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
        // Each text on screen, or an empty field's hint.
        List<String> shown = new ArrayList<>();
        for (TextView view : views(login.getWindow().getDecorView(), TextView.class, true)) {
            CharSequence what = view.getText().length() > 0 ? view.getText() : view.getHint();
            if (what != null && what.length() > 0) {
                shown.add(what.toString());
            }
        }
        System.out.println("Login screen shows: " + String.join(" | ", shown));
        assertTrue(shown.contains("请登录"));
        assertTrue(shown.contains("登录"));
        assertEquals(View.VISIBLE, login.findViewById(com.brirerel.gmqsc.R.id.edtUserName).getVisibility());
    }
}
