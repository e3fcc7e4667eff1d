package com.brirerel.gmqsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brirerel.gmqsc.data.MainData;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.data.UpdateData;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.ui.HJ_LoginActivity;
import com.brirerel.gmqsc.ui.MainActivity;
import com.brirerel.gmqsc.ui.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import mallserver.MallServer;
import standin.billing.BillingStandIn;

/**
 * Runs the app as its host does: the replacement server on the base URL's port, the app's own
 * activities started from the intents the app sends, replies awaited on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String DEMO_USER = "13800000000";
    protected static final String DEMO_PASSWORD = "TEST_PASSWORD";

    protected MallServer server;

    @Before
    public void startServer() throws Exception {
        // A new process starts with empty static holders.
        for (Class<?> holder : new Class<?>[]{MainData.class, ShopData.class, UserData.class, UpdateData.class}) {
            for (Field field : holder.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == int.class ? (Object) 0 : null);
                }
            }
        }
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        server = MallServer.start(Uri.parse(baseUrl).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        BillingStandIn.setPaidForTest(false);
    }

    /** Idles the main looper until the condition holds, as replies arrive from the worker threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the activity that the app asked for last, checking its class. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /** The launcher screen, then the login screen it opens after a second. */
    protected static HJ_LoginActivity openLogin() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return follow(HJ_LoginActivity.class);
    }

    /** Logs in with the given account from the app's start and returns the main screen. */
    protected static MainActivity login(String user, String password) {
        HJ_LoginActivity login = openLogin();
        // With nothing saved, the login that follows the update check fails.
        waitForToast("登陆失败!");
        type(login, R.id.edtUserName, user);
        type(login, R.id.edtPassWord, password);
        click(login, R.id.btnLogin);
        waitForToast("登陆成功!");
        return follow(MainActivity.class);
    }
}
