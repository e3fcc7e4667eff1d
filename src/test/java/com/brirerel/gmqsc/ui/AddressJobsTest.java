/*
 * Drives the member tab's address book with its editor and region picker, the invite-code screen
 * and the client screens. Robolectric only records started intents, so open builds the last one
 * with setup and pauses the screen under it. back later resumes the lower screen once the top one
 * finishes, and destroys the top. Rows are read from lists that row lays out by hand at a fixed
 * size.
 */
package com.brirerel.gmqsc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.brirerel.gmqsc.AppTestBase;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.view.FiveBottomBar;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The member tab's address book, invite code and clients, against the replacement server. */
public class AddressJobsTest extends AppTestBase {
    /**
     * Group 1 captures the code (word characters) and group 2 the minutes until it expires.
     */
    private static final Pattern INVITE = Pattern.compile("邀请码:(\\w+),(\\d+)分钟后过期");

    @Test
    public void addressBookAddEditDefaultDelete() {
        ActivityController<HJ_AddressActivity> book = member(3, HJ_AddressActivity.class);
        ListView list = book.get().findViewById(R.id.lvAddress);
        // The account starts with 2 addresses, and the first is the default.
        waitFor("2 addresses", () -> list.getAdapter().getCount() == 2);
        assertEquals("广东省广州市天河区天河路100号", text(row(list, 0), R.id.tvAddress));
        assertEquals("默认地址", text(row(list, 0), R.id.btnDefault));
        assertEquals("设为默认", text(row(list, 1), R.id.btnDefault));

        click(book.get(), R.id.btnAddress);
        ActivityController<HJ_AddressEditActivity> edit = open(HJ_AddressEditActivity.class, book);
        HJ_AddressEditActivity form = edit.get();
        assertEquals("新增收货地址", text(form, R.id.core_tv_name));
        // An empty form fails on the name first; then a 7-digit phone fails the phone check.
        click(form, R.id.btnSaveEdit);
        waitForToast("请先输入收件人姓名!");
        type(form, R.id.edtName, "王五");
        type(form, R.id.edtPhone, "1370000");
        click(form, R.id.btnSaveEdit);
        waitForToast("请输入正确的手机号码!");
        type(form, R.id.edtPhone, "13700000002");
        click(form, R.id.tvRegions);
        ActivityController<HJ_RegionActivity> picker = open(HJ_RegionActivity.class, edit);
        ListView regions = picker.get().findViewById(R.id.lvRegion);
        // A null tap only waits for the first level, headed by 北京市. Tapping 广东省 then loads cities
        // headed by 广州市. Reelect goes back to the top level so another path can be taken.
        pick(regions, null, "北京市");
        pick(regions, "广东省", "广州市");
        click(picker.get(), R.id.btnReelect);
        pick(regions, null, "北京市");
        pick(regions, "浙江省", "杭州市");
        pick(regions, "杭州市", "上城区");
        // 西湖区 has no further level, so tapping it finishes the picker and returns the full region
        // to the editor.
        pick(regions, "西湖区", null);
        back(picker, edit);
        assertEquals("浙江省杭州市西湖区", text(form, R.id.tvRegions));
        type(form, R.id.edtAddress, "文三路1号");
        save(edit, book);
        waitFor("3 addresses", () -> list.getAdapter().getCount() == 3);
        assertEquals("浙江省杭州市西湖区文三路1号", text(row(list, 2), R.id.tvAddress));

        // Editing the new third row keeps its region and address, so only the name changes.
        row(list, 2).findViewById(R.id.btnEdit).performClick();
        edit = open(HJ_AddressEditActivity.class, book);
        assertEquals("编辑收货地址", text(edit.get(), R.id.core_tv_name));
        assertEquals("浙江省杭州市西湖区", text(edit.get(), R.id.tvRegions));
        type(edit.get(), R.id.edtName, "王小五");
        save(edit, book);
        waitFor("edited name", () -> "王小五".equals(text(row(list, 2), R.id.tvName)));
        assertEquals("浙江省杭州市西湖区文三路1号", text(row(list, 2), R.id.tvAddress));

        row(list, 2).findViewById(R.id.btnDefault).performClick();
        // Making row 2 the default turns row 0 back to "设为默认".
        waitFor("new default", () -> "默认地址".equals(text(row(list, 2), R.id.btnDefault)));
        assertEquals("设为默认", text(row(list, 0), R.id.btnDefault));

        row(list, 0).findViewById(R.id.btnDelete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除该地址吗？", shadowOf(ask).getMessage().toString());
        // The negative button cancels the delete. The loop then deletes the first row three times,
        // waiting for 2, 1 and 0 rows.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        for (int n = 2; n >= 0; n--) {
            // A final copy of n, since the lambda cannot capture the changing loop variable.
            int left = n;
            row(list, 0).findViewById(R.id.btnDelete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(left + " addresses", () -> list.getAdapter().getCount() == left);
        }
    }

    @Test
    public void inviteCodeShowsCodeMinutesAndQrAndRefreshes() throws Exception {
        HJ_QRCodeActivity screen = member(9, HJ_QRCodeActivity.class).get();
        waitFor("invite code", () -> INVITE.matcher(text(screen, R.id.tvInvite)).matches());
        String first = checkInvite(screen);
        click(screen, R.id.btnRefresh);
        // Refresh is judged done once the text no longer contains the first code.
        waitFor("new code", () -> !text(screen, R.id.tvInvite).contains(first));
        checkInvite(screen);
    }

    @Test
    public void clientsListAndDetailThatDials() {
        HJ_ClientActivity clients = member(8, HJ_ClientActivity.class).get();
        ListView list = clients.findViewById(R.id.lvCommon);
        waitFor("2 clients", () -> list.getAdapter().getCount() == 2);
        assertEquals("王五", text(row(list, 1), R.id.tvTitle));
        assertEquals("李四", text(row(list, 0), R.id.tvTitle));
        row(list, 0).performClick();
        // Passing null skips pausing, since this test keeps no controller for the client list.
        ActivityController<HJ_ClientDetailActivity> detail = open(HJ_ClientDetailActivity.class, null);
        HJ_ClientDetailActivity shown = detail.get();
        assertEquals("李四 13900000001 四季鞋行 多品牌 浙江省杭州市西湖区", text(shown, R.id.tvName) + " "
                + text(shown, R.id.tvPhone) + " " + text(shown, R.id.tvStoreName) + " "
                + text(shown, R.id.tvStoreBrand) + " " + text(shown, R.id.tvAddress));
        click(shown, R.id.tvPhone);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        // Turning the phone rebuilds the screen after onDestroy dropped its client: it closes.
        detail.recreate();
        assertTrue(detail.get().isFinishing());
    }

    /** Logs in, opens the member tab and taps its entry at position; returns the screen started. */
    private static <T extends Activity> ActivityController<T> member(int position, Class<T> cls) {
        MainActivity main = login(DEMO_USER, DEMO_PASSWORD);
        ((FiveBottomBar) main.findViewById(R.id.fBottomBar)).getLayoutFive().performClick();
        Activity five = main.getLocalActivityManager().getActivity("FiveActivity");
        // The grid is an AbsListView, so row lays it out and returns the tapped cell.
        row(five.findViewById(R.id.gvMember), position).performClick();
        return open(cls, null);
    }

    /** Starts the screen the app asked for last, pausing the one under it. */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls, ActivityController<?> under) {
        // getNextStartedActivity takes the intent, so each call sees only screens started since
        // the last one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        if (under != null) {
            under.pause();
        }
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Once the top screen has finished, the one under it comes back and the top one goes. */
    private static void back(ActivityController<?> top, ActivityController<?> under) {
        // The top screen must report finishing first. Then it is paused before the lower one
        // resumes, and is only stopped and destroyed afterwards, in the order Android uses when
        // going back.
        waitFor(top.get().getClass().getSimpleName() + " closed", () -> top.get().isFinishing());
        top.pause();
        under.resume();
        top.stop().destroy();
    }

    private static void save(ActivityController<HJ_AddressEditActivity> edit, ActivityController<?> book) {
        // Clearing recorded toasts first means the success toast waited for must come from this
        // save.
        ShadowToast.reset();
        click(edit.get(), R.id.btnSaveEdit);
        waitForToast("操作成功!");
        back(edit, book);
    }

    /** Taps the region named tap (none: only waits), then waits for the level starting with next. */
    private static void pick(ListView regions, String tap, String next) {
        // The loop stops once the named row is clicked and tap is set to null; if no row matched,
        // the assertNull below fails with "region not listed".
        for (int i = 0; tap != null && i < regions.getAdapter().getCount(); i++) {
            if (tap.equals(text(row(regions, i), R.id.tvTitle))) {
                row(regions, i).performClick();
                tap = null;
            }
        }
        assertNull("region not listed", tap);
        if (next != null) {
            // Waits until the adapter holds the next level, recognised by its first row; with no
            // next level, waits for the picker screen to finish instead.
            waitFor(next, () -> regions.getAdapter().getCount() > 0 && next.equals(text(row(regions, 0), R.id.tvTitle)));
        } else {
            waitFor("leaf", () -> ((Activity) regions.getContext()).isFinishing());
        }
    }

    /** The code shown, after checking its minutes and that the QR image holds its register link. */
    private static String checkInvite(HJ_QRCodeActivity screen) throws Exception {
        Matcher m = INVITE.matcher(text(screen, R.id.tvInvite));
        assertTrue(m.matches());
        // 29 is accepted as well as 30, since a minute may pass between issuing the code and
        // reading it.
        assertTrue(m.group(2), m.group(2).equals("29") || m.group(2).equals("30"));
        Bitmap image = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivQRCode)).getDrawable()).getBitmap();
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        // Decodes the QR bitmap's pixels with ZXing, and expects the register link carrying the
        // same invite code as the text.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("http://app.shop.example/app/passport/register?inviteCode=" + m.group(1), link);
        return m.group(1);
    }

    /** The list's row at position, after laying the list out as the screen would. */
    private static View row(AbsListView list, int position) {
        // Measuring at exactly 480 by 4000 and laying out makes the list create its row views. The
        // child index is then offset by the first visible position. A row outside that height
        // fails the test.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            fail("no row " + position);
        }
        return row;
    }
}
