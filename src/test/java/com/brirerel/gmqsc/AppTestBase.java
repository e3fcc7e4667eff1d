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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brirerel.gmqsc.data.MainData;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.data.UpdateData;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.ui.HJ_LoginActivity;
import com.brirerel.gmqsc.ui.MainActivity;
import com.brirerel.gmqsc.ui.WelcomeActivity;
import com.mg.core.net.HttpService;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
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
    public void stopServer() throws Exception {
        // Replies still on their way belong to this test, not to the next one's fresh process.
        Field pool = HttpService.class.getDeclaredField("POOL");
        pool.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) pool.get(null);
        waitFor("requests in flight", () -> requests.getActiveCount() == 0);
        idle(0);
        server.stop();
        BillingStandIn.setPaidForTest(false);
    }

    /**
     * Idles the main looper until the condition holds, as replies arrive from the worker threads; its clock
     * moves on 20 ms a round so that the screens lay out between checks.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle(20);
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
        idle(1000);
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

    /** Runs the main looper with its clock moved on by this much. */
    public static void idle(long milliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    /** The text of the text view with this id in an activity or under a view. */
    public static String text(Object activityOrView, int id) {
        return ((TextView) root(activityOrView).findViewById(id)).getText().toString();
    }

    private static View root(Object activityOrView) {
        return activityOrView instanceof Activity
                ? ((Activity) activityOrView).getWindow().getDecorView() : (View) activityOrView;
    }

    /** The views of this type under root (root included) in layout order; if visibleOnly, not hidden ones nor theirs. */
    public static <T extends View> List<T> views(View root, Class<T> type, boolean visibleOnly) {
        List<T> found = new ArrayList<>();
        if (visibleOnly && root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type, visibleOnly));
            }
        }
        return found;
    }

    /** The visible views under root with this id, in layout order. */
    public static List<View> visibleViews(View root, int id) {
        List<View> found = views(root, View.class, true);
        found.removeIf(view -> view.getId() != id);
        return found;
    }

    /** The texts that the visible text views under root show, in layout order, empty ones left out. */
    public static List<String> shownTexts(View root) {
        List<String> shown = new ArrayList<>();
        for (TextView view : views(root, TextView.class, true)) {
            if (view.getText().length() > 0) {
                shown.add(view.getText().toString());
            }
        }
        return shown;
    }

    /** The visible texts under root, joined by " | ". */
    public static String shown(View root) {
        return String.join(" | ", shownTexts(root));
    }

    /** The view, or its nearest ancestor, that takes the click when a finger taps it. */
    public static View clickableAncestor(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The clickable view around the first visible text view in an activity or under a view showing this text, or null. */
    public static View clickableShowing(Object activityOrView, String text) {
        for (TextView view : views(root(activityOrView), TextView.class, true)) {
            if (view.getText().toString().equals(text)) {
                return clickableAncestor(view);
            }
        }
        return null;
    }
}
