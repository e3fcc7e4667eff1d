/*
 * Drives the catalogue screens the way a user would, under Robolectric. Each test reaches a tab of
 * the logged-in main screen through tab(), taps the texts it sees, follows the screens that start,
 * and waits on server replies with waitFor and await. The field main holds the main screen for one
 * test, and tab() logs in the first time it is called. Every text check goes through texts(),
 * which lets pending layout run and keeps only views that are shown, so the assertions see what a
 * user would see.
 */
package com.brirerel.gmqsc.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.gmqsc.AppTestBase;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.MainData;
import com.brirerel.gmqsc.view.FiveBottomBar;
import com.brirerel.gmqsc.view.ImageCycleView;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Home, search, patterns, product detail, favourites, notes and customer service, as a user does them. */
@Config(qualifiers = "w360dp-h4000dp") // tall enough that every row of the lists is laid out
public class CatalogueJobsTest extends AppTestBase {
    /**
     * Image sources in the loaded HTML are expected to start with this base URL, so relative paths
     * on the server must come out absolute.
     */
    private final String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
    /**
     * Stays null until the first tab() call. JUnit builds a new instance for each test, so each
     * test logs in once.
     */
    private MainActivity main;

    @Test
    public void homeShowsAdsNavigationSlidesAndFloorsFilledFromTheProducts() {
        Activity home = tab(1);
        View screen = home.getWindow().getDecorView();
        // Floor tiles take their names and prices from i_getShopIDS; top ads and slides are carousels.
        waitFor("home filled", () -> textsOnScreen(home).containsAll(asList("新品专区", "预售专区", "会员中心",
                "新品上市", "热销推荐", "女式坡跟凉鞋", "编号:A101", "¥59.0", "儿童魔术贴运动鞋", "¥45.5", "销量:412"))
                && views(screen, ImageCycleView.class, false).size() == 2);
        // Both carousels, the top ads and the slides, must hold exactly two pictures.
        for (ImageCycleView carousel : views(screen, ImageCycleView.class, false)) {
            assertEquals(2, views(carousel, ImageView.class, false).size());
        }
        // A swipe over the top ads brings the second one, whose tap opens its product.
        View topAds = views(screen, ImageCycleView.class, false).get(0);
        // The finger moves from 0.8 to 0.2 of the width, a leftward swipe that brings the next ad.
        finger(topAds, 0.8f, 0.2f);
        // A swipe alone must start nothing. peekNextStartedActivity leaves the queue as it is, so
        // the tap below is still checked against a fresh queue.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Down and up at the same point is a tap, here on the second ad, so the product that opens
        // is B202.
        finger(topAds, 0.5f, 0.5f);
        await(follow(HJ_ShopDetailActivity.class), "编号:B202");
        // Floor tiles open their own product by name, separately from the ads.
        tap(home, "真皮商务皮鞋");
        await(follow(HJ_ShopDetailActivity.class), "编号:C303");
    }

    @Test
    public void searchBoxListsMatchesAndCategoriesNarrowThem() {
        tab(1);
        // A keyword of spaces only counts as empty: it shows a toast and starts no screen.
        // getNextStartedActivity consumes the entry, so the next follow sees only later starts.
        search("  ");
        waitForToast("请输入您要搜索的相关产品！");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A keyword with no matches still opens the list screen, which shows its no-data view.
        search("拖鞋");
        HJ_ShopListActivity none = follow(HJ_ShopListActivity.class);
        waitForToast("找不到数据!");
        assertTrue(none.findViewById(R.id.tvNoData).isShown());
        // Its categories arrive before the next list opens: each list screen adds its "全部" to the one shared list.
        await(none, "全部");
        search("鞋");
        HJ_ShopListActivity list = follow(HJ_ShopListActivity.class);
        await(list, "商品列表(5)");
        // One product that contains the keyword's character still stays out of the five matches.
        assertFalse(textsOnScreen(list).contains("秋冬新款短靴"));
        // A category tap narrows the same list from five to two, and the header count follows.
        tap(list, "运动鞋");
        await(list, "商品列表(2)");
        assertTrue(textsOnScreen(list).containsAll(asList("男式透气跑鞋", "儿童魔术贴运动鞋")));
        assertFalse(textsOnScreen(list).contains("女式坡跟凉鞋"));
        tap(list, "全部");
        await(list, "商品列表(5)");
    }

    @Test
    public void patternListOpensThePatternsProducts() {
        tab(1);
        // The patterns come with the main screen's base data (i_getPattern).
        waitFor("patterns", () -> MainData.tempPatternList != null && !MainData.tempPatternList.isEmpty());
        click(main, R.id.llType);
        HJ_ShopTypeActivity types = follow(HJ_ShopTypeActivity.class);
        assertTrue(textsOnScreen(types).containsAll(asList("全部商品", "新品专区", "热销专区", "预售专区")));
        tap(types, "热销专区");
        HJ_ShopListActivity hot = follow(HJ_ShopListActivity.class);
        await(hot, "商品列表(3)");
        assertTrue(textsOnScreen(hot).containsAll(
                asList("真皮商务皮鞋", "儿童魔术贴运动鞋", "平底休闲凉鞋")));
        // The type screen is still open under the list screen, so a second pick starts another
        // list. Here it holds all six products, against three for the hot pattern.
        tap(types, "全部商品"); // no pattern sent: every product
        await(follow(HJ_ShopListActivity.class), "商品列表(6)");
    }

    @Test
    public void detailShowsTheProductZoomsChatsAndMarksSubsidyAndBan() {
        Activity home = tab(1);
        tap(home, "女式坡跟凉鞋");
        HJ_ShopDetailActivity detail = follow(HJ_ShopDetailActivity.class);
        // The subsidy toast comes while the detail loads.
        waitForToast("购买此商品有优惠!");
        assertTrue(textsOnScreen(detail).containsAll(
                asList("女式坡跟凉鞋", "编号:A101", "6双起批", "每双:¥59.0")));
        // The product description reaches the WebView through loadDataWithBaseURL, and its
        // relative image paths come back prefixed with base.
        String html = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("坡跟设计") && html.contains("src=\"" + base + "/images/products/A101-d1.png"));
        View slides = views(detail.getWindow().getDecorView(), ImageCycleView.class, false).get(0);
        List<ImageView> pictures = views(slides, ImageView.class, false);
        assertEquals(2, pictures.size());
        // This is the same swipe-then-tap as on the home ads. After the swipe the second slide is
        // in front, so the zoom screen gets A101-2.
        finger(slides, 0.8f, 0.2f);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        finger(slides, 0.5f, 0.5f);
        assertEquals(base + "/images/products/A101-2.png",
                follow(ZoomImageViewActivity.class).getIntent().getStringExtra(ZoomImageViewActivity.IMAGE_URL));
        // The message icon opens the chat screen.
        click(detail, R.id.ivMessage);
        follow(MQConversationActivity.class);

        // The home tab is still live behind the detail, so another product can be opened from it.
        // This one is banned, and its buy button turns disabled once the detail loads.
        tap(home, "真皮商务皮鞋");
        HJ_ShopDetailActivity banned = follow(HJ_ShopDetailActivity.class);
        waitFor("buy disabled", () -> !banned.findViewById(R.id.btnBuy).isEnabled());
    }

    @Test
    public void favouriteTogglesOnTheDetailAndLeavesTheListWhenRemoved() {
        Activity home = tab(1);
        tap(home, "儿童魔术贴运动鞋"); // one of the demo member's two favourites
        HJ_ShopDetailActivity detail = follow(HJ_ShopDetailActivity.class);
        ImageView heart = detail.findViewById(R.id.ivFavorite);
        // The pressed-heart resource means the product already starts as a favourite, so the first
        // click removes it.
        waitFor("pressed heart", () -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.i_favorite_press);
        heart.performClick();
        waitForToast("取消收藏!");
        heart.performClick();
        waitForToast("已收藏!");
        tap(tab(5), "收藏夹");
        HJ_FavoriteActivity favourites = follow(HJ_FavoriteActivity.class);
        await(favourites, "女式坡跟凉鞋");
        // The favourites list keeps this order after the re-add: the other favourite first, the
        // re-added one second.
        assertEquals(asList("儿童魔术贴运动鞋", "女式坡跟凉鞋"), names(favourites));
        remove(favourites, "女式坡跟凉鞋");
        waitFor("one left", () -> names(favourites).equals(asList("儿童魔术贴运动鞋")));
        remove(favourites, "儿童魔术贴运动鞋");
        // Removing the last favourite shows the no-data toast and leaves no name rows.
        waitForToast("找不到数据!");
        assertEquals(asList(), names(favourites));
    }

    @Test
    public void notesTabShowsTheServersNotes() {
        WebView notes = tab(4).findViewById(R.id.mwvNotice);
        // The notes arrive asynchronously, so the test waits until the WebView has been given data
        // at all.
        waitFor("notes", () -> shadowOf(notes).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(notes).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("本商城为批发商城") && html.contains("src=\"" + base + "/images/notes/flow.png"));
    }

    @Test
    public void serviceTabDialsTheHotlineAndOpensChat() {
        Activity service = tab(3);
        click(service, R.id.llTelPhone);
        // The hotline is handed to the dialer as an ACTION_DIAL intent with a tel: URI; no call is
        // placed.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        click(service, R.id.llOnline);
        follow(MQConversationActivity.class);
    }

    /** Logs in as the demo member unless logged in already, then opens tab n (1 to 5) of the main screen. */
    private Activity tab(int n) {
        // Logs in lazily, so tests that never open a tab also never log in.
        if (main == null) {
            main = login(DEMO_USER, DEMO_PASSWORD);
        }
        FiveBottomBar bar = main.findViewById(R.id.fBottomBar);
        // n runs from 1 to 5 and picks index n-1. Any other n makes get throw
        // IndexOutOfBoundsException.
        asList(bar.getLayoutOne(), bar.getLayoutTwo(), bar.getLayoutThree(), bar.getLayoutFour(), bar.getLayoutFive())
                .get(n - 1).performClick();
        // The tab's child activity is looked up by its id in the LocalActivityManager. For
        // example, n = 3 gives "ThreeActivity".
        return main.getLocalActivityManager().getActivity(asList("One", "Two", "Three", "Four", "Five").get(n - 1) + "Activity");
    }

    private void search(String keyword) {
        EditText box = main.findViewById(R.id.edtSearch);
        box.setText(keyword);
        // IME_ACTION_SEND stands for the keyboard's send key, which is what triggers the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Taps the remove icon of the favourite row with this name and confirms. */
    private static void remove(Activity favourites, String name) {
        // The name's clickable ancestor is the whole row, so ivDelete is found inside that row and
        // not in another one.
        clickableAncestor(await(favourites, name)).findViewById(R.id.ivDelete).performClick();
        // Confirms the removal through the positive button of the latest dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static List<String> names(Activity favourites) {
        List<String> names = new ArrayList<>();
        for (TextView text : texts(favourites)) {
            // Only views with the tvName id count, so prices and other texts in a row stay out of
            // the list.
            if (text.getId() == R.id.tvName) {
                names.add(text.getText().toString());
            }
        }
        return names;
    }

    /** Waits until the text is on screen; the home page redraws as its duplicate requests come back. */
    private static TextView await(Activity activity, String text) {
        // A one-element array lets the lambda store its match. The loop keeps the last match in
        // tree order, so a text drawn twice by a redraw gives the later view.
        TextView[] found = new TextView[1];
        waitFor("text " + text, () -> {
            for (TextView view : texts(activity)) {
                if (view.getText().toString().equals(text)) {
                    found[0] = view;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts of the text views on screen. */
    private static List<String> textsOnScreen(Activity activity) {
        List<String> shown = new ArrayList<>();
        for (TextView text : texts(activity)) {
            shown.add(text.getText().toString());
        }
        return shown;
    }

    /** The text views on screen, after the pending layout passes have run. */
    private static List<TextView> texts(Activity activity) {
        // Idling first lets pending layout passes and posted work run, so rows that replies have
        // just added are present.
        idle(50);
        List<TextView> shown = views(activity.getWindow().getDecorView(), TextView.class, true);
        // isShown also drops views whose parent is hidden, such as the content of tabs that are
        // not selected.
        shown.removeIf(text -> !text.isShown());
        return shown;
    }

    /** A finger down across the middle of the view at fromX (a share of its width), moved to toX and lifted there. */
    private static void finger(View view, float fromX, float toX) {
        // The finger runs along the vertical centre. X is a share of the width, so 0.5 is the
        // middle.
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share one down time t, so the view reads them as a single gesture. The
        // move and the lift follow 50 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX * view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX * view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX * view.getWidth(), y, 0));
        // Gives the carousel time to scroll or handle the click before the caller checks.
        idle(50);
    }

    /** Taps the row or button that shows this text, as a finger on the text would. */
    private static void tap(Activity activity, String text) {
        clickableAncestor(await(activity, text)).performClick();
    }
}
