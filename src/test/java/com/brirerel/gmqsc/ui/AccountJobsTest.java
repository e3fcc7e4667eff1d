/*
 * Drives the login, update check, register, forgot-password, profile, password, tab and logout
 * screens under Robolectric, against the server held by AppTestBase. Each step checks toasts,
 * dialogs, saved preferences and started intents. A started screen is built by taking the next
 * started intent, through follow or followController. waitFor and waitForToast hold the test until
 * a condition or toast appears. Saved values such as the Cookie and the user name stay between
 * openLogin calls within one test, which is how the automatic login on the next start is checked.
 */
package com.brirerel.gmqsc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brirerel.gmqsc.AppTestBase;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.FiveBottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The account jobs, each from the app's start as its user runs it. */
public class AccountJobsTest extends AppTestBase {
    /**
     * A number with no account yet, first used to register and later as the login name.
     */
    private static final String NEW_PHONE = "13512345678";

    @Test
    public void updateCheckLogsInOrOffersTheNewVersion() {
        openLogin();
        // The first start has nothing saved, so it ends in the login-failure toast before the
        // version cases begin.
        waitForToast("登陆失败!");
        // The second argument 0 gives an optional update; the "|" in the notes becomes a line
        // break in the dialog message.
        server.setLatestVersion(2, 0, "修复问题|新增功能");
        openLogin();
        waitFor("update dialog", () -> dialog() != null && "发现新版本".equals(shadowOf(dialog()).getTitle().toString()));
        assertEquals("修复问题\n新增功能", shadowOf(dialog()).getMessage().toString());
        assertEquals("以后再说", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // need 1: a forced update offers only the download and can't be cancelled.
        AlertDialog optional = dialog();
        server.setLatestVersion(2, 1, "修复问题|新增功能");
        HJ_LoginActivity login = openLogin();
        // The forced update shows a new AlertDialog, so waiting until the latest dialog differs
        // from the optional one proves it was shown again.
        waitFor("forced update dialog", () -> dialog() != optional);
        assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog()).isCancelable());
        press(DialogInterface.BUTTON_POSITIVE);
        // The download button starts an intent whose data ends in the version 2 apk path, and the
        // login screen stays open under it.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(download.getDataString().endsWith("/update/app-2.apk"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginChecksTheFormAndIsRememberedForTheNextStart() {
        HJ_LoginActivity login = openLogin();
        waitForToast("登陆失败!");
        // An empty user name gets its own toast, distinct from the login-failure one.
        type(login, R.id.edtUserName, "");
        tap(login, R.id.btnLogin);
        waitForToast("请先输入用户名!");
        type(login, R.id.edtUserName, DEMO_USER);
        type(login, R.id.edtPassWord, "wrong");
        tap(login, R.id.btnLogin);
        waitForToast("登陆失败!");
        type(login, R.id.edtPassWord, DEMO_PASSWORD);
        tap(login, R.id.btnLogin);
        waitForToast("登陆成功!");
        follow(MainActivity.class);
        // A successful login saves the session under the key "Cookie" as an SID= value.
        String cookie = ViewUtil.getShardPStringByKey("Cookie");
        assertTrue(cookie.startsWith("SID="));

        // The next start fills in the saved user name and logs in without a tap, seen as a new
        // screen starting.
        HJ_LoginActivity again = openLogin();
        assertEquals(DEMO_USER, text(again, R.id.edtUserName));
        waitForStart();
        follow(MainActivity.class);
        String newCookie = ViewUtil.getShardPStringByKey("Cookie");
        // The new cookie differs and holds exactly one "SID=". For example, "SID=a".split("SID=")
        // gives ["", "a"], length 2, minus 1 is 1, while an appended "SID=a;SID=b" would give 2.
        assertNotEquals(cookie, newCookie);
        assertEquals(1, newCookie.split("SID=").length - 1);
    }

    @Test
    public void registerThenGetAPasswordAndLogIn() {
        HJ_LoginActivity login = openLogin();
        waitForToast("登陆失败!");
        tap(login, R.id.btnRegister);
        HJ_RegisterAgreementActivity agreement = follow(HJ_RegisterAgreementActivity.class);
        WebView web = agreement.findViewById(R.id.webView);
        waitFor("agreement", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("注册协议"));
        tap(agreement, R.id.btnConfirm);
        ActivityController<HJ_RegisterActivity> form = followController(HJ_RegisterActivity.class);
        HJ_RegisterActivity reg = form.get();
        // The register button starts disabled; tap asserts enabled, so it can only be tapped once
        // the form is complete.
        assertFalse(reg.findViewById(R.id.btnRegister).isEnabled());
        type(reg, R.id.edtPhone, NEW_PHONE);
        // The picture captcha belongs to the screen's sessionId, and the server exposes its code
        // so the test can type it.
        waitFor("captcha", () -> server.captchaCode(reg.sessionId) != null);
        type(reg, R.id.edtVerificationCode, server.captchaCode(reg.sessionId));
        tap(reg, R.id.btnPhoneCode);
        waitForToast("短信验证码已发送!");
        type(reg, R.id.edtName, "钱七");
        tap(reg, R.id.tvStoreArea);
        // Pausing the form before building the region picker matches the form going into the
        // background; resume brings it back to show the picked area.
        form.pause();
        HJ_RegionActivity region = follow(HJ_RegionActivity.class);
        // Each level is tapped by name once it appears, and tapping the district closes the
        // picker.
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            waitFor(name, () -> clickableShowing(region, name) != null);
            clickableShowing(region, name).performClick();
        }
        waitFor("region picked", region::isFinishing);
        form.resume();
        assertEquals("广东省深圳市南山区", text(reg, R.id.tvStoreArea));
        String sms = server.lastSmsCode(NEW_PHONE);
        // Chooses a code sure to differ from the sent one (111111 if the sent code is 000000, else
        // 000000), so the first attempt fails with the wrong-code toast.
        type(reg, R.id.edtPhoneCode, sms.equals("000000") ? "111111" : "000000");
        tap(reg, R.id.btnRegister);
        waitForToast("短信验证码错误");
        type(reg, R.id.edtPhoneCode, sms);
        tap(reg, R.id.btnRegister);
        waitForToast("注册成功!");
        assertTrue(reg.isFinishing());

        // The countdown started on the register screen runs on into the forget-password screen.
        idle(100000);
        resetPassword(openForget(login), NEW_PHONE, "qianqi123");
        type(login, R.id.edtUserName, NEW_PHONE);
        type(login, R.id.edtPassWord, "qianqi123");
        tap(login, R.id.btnLogin);
        waitForToast("登陆成功!");
        follow(MainActivity.class);
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        HJ_LoginActivity login = openLogin();
        waitForToast("登陆失败!");
        HJ_ForgetPasswordActivity forget = openForget(login);
        type(forget, R.id.edtPhone, DEMO_USER);
        type(forget, R.id.edtVerificationCode, "x");
        tap(forget, R.id.btnPhoneCode);
        waitForToast("短信验证码发送失败,请重试!");
        assertFalse(forget.findViewById(R.id.btnReset).isEnabled());
        // After the reset, the old password fails and the new one logs in.
        resetPassword(forget, DEMO_USER, "brandnew1");
        type(login, R.id.edtUserName, DEMO_USER);
        type(login, R.id.edtPassWord, DEMO_PASSWORD);
        tap(login, R.id.btnLogin);
        waitForToast("登陆失败!");
        type(login, R.id.edtPassWord, "brandnew1");
        tap(login, R.id.btnLogin);
        waitForToast("登陆成功!");
    }

    @Test
    public void memberEditsProfileAndChangesPassword() {
        MainActivity main = login(DEMO_USER, DEMO_PASSWORD);
        // Tab 5 is the member centre, and its entries are found by their visible text.
        Activity five = tab(main, 5, "FiveActivity");
        clickableShowing(five, "资料").performClick();
        HJ_UserInfoActivity info = follow(HJ_UserInfoActivity.class);
        waitFor("profile", () -> "三好鞋店".equals(text(info, R.id.edtStoreName)));
        assertFalse(info.findViewById(R.id.edtPhone).isEnabled());
        type(info, R.id.edtStoreName, "三好童鞋");
        // Saving closes the profile screen. Reopening it loads the new store name while the
        // contact name is unchanged.
        tap(info, R.id.btnSaveEdit);
        waitForToast("操作成功!");
        assertTrue(info.isFinishing());
        clickableShowing(five, "资料").performClick();
        HJ_UserInfoActivity again = follow(HJ_UserInfoActivity.class);
        waitFor("saved profile", () -> "三好童鞋".equals(text(again, R.id.edtStoreName)));
        assertEquals("张三", text(again, R.id.edtName));

        clickableShowing(five, "安全").performClick();
        HJ_SafeActivity safe = follow(HJ_SafeActivity.class);
        type(safe, R.id.edtOldPassword, DEMO_PASSWORD);
        type(safe, R.id.edtNewPassword, "newpass1");
        type(safe, R.id.edtCNewPassword, "newpass2");
        tap(safe, R.id.btnSaveEdit);
        // Mismatched new passwords are refused with a toast; the matching pair then saves.
        waitForToast("两次新密码输入不一致,请检查!");
        type(safe, R.id.edtCNewPassword, "newpass1");
        tap(safe, R.id.btnSaveEdit);
        waitForToast("操作成功!");
        // The next start logs in by itself with what was saved.
        openLogin();
        // This automatic login can succeed only if the saved password was updated to the new one,
        // since the server no longer takes the old one.
        waitForToast("登陆成功!");
        follow(MainActivity.class);
    }

    @Test
    public void tabsAndBackKeyExitDialog() {
        MainActivity main = login(DEMO_USER, DEMO_PASSWORD);
        String[] ids = {"OneActivity", "TwoActivity", "ThreeActivity", "FourActivity", "FiveActivity"};
        String[] titles = {"首页", "进货单", "客服", "购物须知", "会员中心"};
        // Tabs are tapped from 5 down to 1, so each tap switches the shown child and the top
        // title.
        for (int n = 5; n >= 1; n--) {
            tab(main, n, ids[n - 1]);
            assertEquals(titles[n - 1], text(main, R.id.tvTopTitle));
        }
        // Back brings up the exit question. Its negative button keeps the main screen; the
        // positive one finishes it while the user name stays saved.
        back(main);
        assertEquals("确定要退出吗？", shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        back(main);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertEquals(DEMO_USER, ViewUtil.getShardPStringByKey(HJ_LoginActivity.USERNAME));
    }

    @Test
    public void logoutClearsTheSavedLogin() {
        MainActivity main = login(DEMO_USER, DEMO_PASSWORD);
        assertTrue(ViewUtil.getShardPStringByKey("Cookie").startsWith("SID="));
        clickableShowing(tab(main, 5, "FiveActivity"), "退出").performClick();
        assertEquals("退出登录吗？", shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        // Logout empties the saved cookie. The next start shows an empty user name and fails to
        // log in without starting any other screen.
        assertEquals("", ViewUtil.getShardPStringByKey("Cookie"));
        HJ_LoginActivity login = openLogin();
        assertEquals("", text(login, R.id.edtUserName));
        waitForToast("登陆失败!");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static HJ_ForgetPasswordActivity openForget(HJ_LoginActivity login) {
        // The forget-password screen is reached through the login title bar's right button.
        tap(login, R.id.core_btn_right);
        return follow(HJ_ForgetPasswordActivity.class);
    }

    /** Picture code, SMS code, new password. */
    private void resetPassword(HJ_ForgetPasswordActivity forget, String phone, String password) {
        type(forget, R.id.edtPhone, phone);
        // The captcha must exist for this screen's session before it can be typed.
        waitFor("captcha", () -> server.captchaCode(forget.sessionId) != null);
        type(forget, R.id.edtVerificationCode, server.captchaCode(forget.sessionId));
        tap(forget, R.id.btnPhoneCode);
        waitForToast("短信验证码已发送!");
        type(forget, R.id.edtPhoneCode, server.lastSmsCode(phone));
        type(forget, R.id.edtNewPassword, password);
        tap(forget, R.id.btnReset);
        waitForToast("密码重置成功!");
        assertTrue(forget.isFinishing());
    }

    /**
     * n is 1-based over the bar's five layouts. After idling the main looper, the child registered
     * under id must own the container's first child view, proving the tab really swapped the
     * content.
     */
    private static Activity tab(MainActivity main, int n, String id) {
        FiveBottomBar bar = main.findViewById(R.id.fBottomBar);
        View[] tabs = {bar.getLayoutOne(), bar.getLayoutTwo(), bar.getLayoutThree(), bar.getLayoutFour(), bar.getLayoutFive()};
        tabs[n - 1].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity child = main.getLocalActivityManager().getActivity(id);
        assertEquals(child.getWindow().getDecorView(), ((ViewGroup) main.findViewById(R.id.container)).getChildAt(0));
        return child;
    }

    private static void back(MainActivity main) {
        // Only the down event is sent; that alone brings up the exit dialog.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void tap(Activity activity, int id) {
        // Asserting enabled first makes a disabled control fail the test instead of taking a click
        // that does nothing.
        assertTrue(activity.findViewById(id).isEnabled());
        click(activity, id);
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        // Idling the main looper lets the button's handler and anything it posts run before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        // The latest Robolectric alert dialog, or null when none has been shown yet, which the
        // update wait relies on.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void waitForStart() {
        // Peeks rather than takes, so the intent is still there for the follow call that comes
        // next.
        waitFor("next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    private static <T extends Activity> ActivityController<T> followController(Class<T> cls) {
        // Takes the next started intent and checks its class. setup then creates, starts and
        // resumes the screen, and the controller lets the test pause and resume it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }
}
