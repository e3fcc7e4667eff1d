/*
 * Hosts five tab screens inside one window using the ActivityGroup local activity manager.
 * Bottom-bar clicks go through listener classes to loadLinearLayout. That method resets the bar
 * colours, puts the chosen child's decor view into the ViewFlipper and updates the header. Each
 * child is started once and its Window cached in a field. Startup sends the base data requests
 * through BaseActivity.currentActivity. A broadcast from child screens is received only while this
 * screen is in the foreground, and the back key opens an exit confirmation.
 */
package com.brirerel.gmqsc.ui;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.FiveBottomBar;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;

public class MainActivity extends ActivityGroup {

    /**
     * Cached child windows, null until their tab is first opened, then reused on every later
     * visit.
     */
    private Window oneActivity;
    private Window twoActivity;
    private Window threeActivity;
    private Window fourActivity;
    private Window fiveActivity;
    private LinearLayout llTop, llType,llSearch;
    /**
     * Current tab number, 1 to 5; it starts at 0 so the first loadLinearLayout(1) never matches
     * and always runs.
     */
    private int tag = 0;
    private ViewFlipper container;
    private TextView tvTopTitle;
    private FiveBottomBar fBottomBar;

    private static final String VIEW_ONE_TITLE = "首页";
    private static final String VIEW_TWO_TITLE = "进货单";
    private static final String VIEW_THREE_TITLE = "客服";
    private static final String VIEW_FOUR_TITLE = "购物须知";
    private static final String VIEW_FIVE_TITLE = "我的";

    EditText edtSearch;

    // 定义广播接收器
    private BroadcastReceiver broadcastReceiverFromMain = new SonActivityReceiver(this);

    /**
     * Action that child screens broadcast to reach SonActivityReceiver.
     */
    public static final String beoadcastString = "SonActivityToMainActivity";
    private IntentFilter sInentFilte;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must come after requestWindowFeature, because requesting a window feature once content
        // is set throws AndroidRuntimeException.
        setContentView(R.layout.main_activity);

        // Only builds the filter; the receiver is registered in onResume.
        registerSonToMain();

        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        llType = (LinearLayout) findViewById(R.id.llType);
        llTop = (LinearLayout) findViewById(R.id.llTop);
        tvTopTitle = (TextView) findViewById(R.id.tvTopTitle);
        container = (ViewFlipper) findViewById(R.id.container);
        fBottomBar = (FiveBottomBar) findViewById(R.id.fBottomBar);
        fBottomBar.getTextOne().setText(VIEW_ONE_TITLE);          // 首页
        fBottomBar.getTextTwo().setText(VIEW_TWO_TITLE);          // 进货单
        fBottomBar.getTextThree().setText(VIEW_THREE_TITLE);          //客服
        fBottomBar.getTextFour().setText(VIEW_FOUR_TITLE);        // 购物须知
        fBottomBar.getTextFive().setText(VIEW_FIVE_TITLE);        // 我的

        // The views are looked up before loadLinearLayout and initEvents, which use them.
        // getBaseData runs last, after the first tab is started, and sends through whichever
        // BaseActivity the static currentActivity holds at that moment.
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        // 加载首页模块
        loadLinearLayout(1);

        // 各种事件
        initEvents();

        //获取基础数据
        getBaseData();
    }

    //获取基础数据
    private void getBaseData() {
        //(模式分类数据)
        BaseActivity.currentActivity.sendToBackgroud(OperateCode.i_getPattern);

        //首页广告(顶部广告)
        BaseActivity.currentActivity.sendToBackgroud("getMainTopAdFinished",OperateCode.i_getMainTopAd);
        //首页导航
        BaseActivity.currentActivity.sendToBackgroud("getNavigationFinished",OperateCode.i_getNavigation);
        //为你推荐
        BaseActivity.currentActivity.sendToBackgroud("getRecommendFinished",OperateCode.i_getRecommend);
    }

    // 页面切换
    final void loadLinearLayout(int tag) {
        // Choosing the tab already shown does nothing, so the container is not rebuilt on a repeat
        // click.
        if (this.tag != tag) {
            this.tag = tag;

            llSearch.setVisibility(View.GONE);
            // Emptied so that only the newly chosen child's decor view sits in the container.
            container.removeAllViews();

            // 背景颜色复位成原来样式
            fBottomBar.getLayoutOne().setBackgroundColor(ViewUtil.getResColor(R.color.app_bottom_colors_normal));
            fBottomBar.getLayoutTwo().setBackgroundColor(ViewUtil.getResColor(R.color.app_bottom_colors_normal));
            // Tab three has its own normal and pressed colour pair, both here and in case 3.
            fBottomBar.getLayoutThree().setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
            fBottomBar.getLayoutFour().setBackgroundColor(ViewUtil.getResColor(R.color.app_bottom_colors_normal));
            fBottomBar.getLayoutFive().setBackgroundColor(ViewUtil.getResColor(R.color.app_bottom_colors_normal));
            switchActivity(tag);
            switch (tag) {
                case 1:
                    // The home tab shows the search bar instead of the title; INVISIBLE hides the
                    // title bar but keeps its space.
                    llTop.setVisibility(View.INVISIBLE);
                    llSearch.setVisibility(View.VISIBLE);
                    tvTopTitle.setText(VIEW_ONE_TITLE);
                    fBottomBar.getLayoutOne().setBackgroundColor(ViewUtil.getResColor(R.color.app_bottom_colors_press));
                    break;
                case 2:
                    llTop.setVisibility(View.VISIBLE);
                    tvTopTitle.setText(VIEW_TWO_TITLE);
                    fBottomBar.getLayoutTwo().setBackgroundColor(ViewUtil.getResColor(R.color.app_bottom_colors_press));
                    break;
                case 3:
                    llTop.setVisibility(View.VISIBLE);
                    tvTopTitle.setText(VIEW_THREE_TITLE);
                    fBottomBar.getLayoutThree().setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_press));
                    break;
                case 4:
                    llTop.setVisibility(View.VISIBLE);
                    tvTopTitle.setText(VIEW_FOUR_TITLE);
                    fBottomBar.getLayoutFour().setBackgroundColor(ViewUtil.getResColor(R.color.app_bottom_colors_press));
                    break;
                case 5:
                    llTop.setVisibility(View.VISIBLE);
                    // The header for tab five reads "会员中心", not its bottom label "我的".
                    tvTopTitle.setText("会员中心");
                    fBottomBar.getLayoutFive().setBackgroundColor(ViewUtil.getResColor(R.color.app_bottom_colors_press));
                    break;
            }
        }
    }

    /**
     * Starts the child for a position once, under a fixed id, and caches its Window. Position must
     * be 1 to 5: any other value leaves activity null, and getDecorView then throws
     * NullPointerException.
     */
    private void switchActivity(int position) {
        Window activity = null;
        switch (position) {
            case 1:
                if (oneActivity == null) {
                    oneActivity = getLocalActivityManager().startActivity("OneActivity",
                            new Intent(this, MainOneActivity.class));
                }
                activity = oneActivity;
                break;
            case 2:
                if (twoActivity == null) {
                    twoActivity = getLocalActivityManager().startActivity("TwoActivity",
                            new Intent(this, MainTwoActivity.class));
                }
                activity = twoActivity;
                break;
            case 3:
                if (threeActivity == null) {
                    threeActivity = getLocalActivityManager().startActivity("ThreeActivity",
                            new Intent(this, MainThreeActivity.class));
                }
                activity = threeActivity;
                break;
            case 4:
                if (fourActivity == null) {
                    fourActivity = getLocalActivityManager().startActivity("FourActivity",
                            new Intent(this, MainFourActivity.class));
                }
                activity = fourActivity;
                break;
            case 5:
                if (fiveActivity == null) {
                    fiveActivity = getLocalActivityManager().startActivity("FiveActivity",
                            new Intent(this, MainFiveActivity.class));
                }
                activity = fiveActivity;
                break;
            default:
                break;
        }
        // The child's decor view fills the container in both directions.
        container.addView(activity.getDecorView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    // 各种事件
    protected void initEvents() {

        // 进入到商品类型选择界面
        llType.setOnClickListener(new MainShopTypeListener(this));
        // 关键字搜索
        edtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));


        // 底部按钮处理
        fBottomBar.getLayoutOne().setOnClickListener(new LayoutOneListener(this));
        // Each tab listener gets this activity and uses it to reach loadLinearLayout.
        fBottomBar.getLayoutTwo().setOnClickListener(new LayoutTwoListener(this));
        fBottomBar.getLayoutThree().setOnClickListener(new LayoutThreeListener(this));
        fBottomBar.getLayoutFour().setOnClickListener(new LayoutFourListener(this));
        fBottomBar.getLayoutFive().setOnClickListener(new LayoutFiveListener(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens a confirm dialog; the exit itself happens in ExitConfirmListener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出吗？")
                    .setNegativeButton("取消", new MainDialogCancelListener(this))
                    .setPositiveButton("确定", new ExitConfirmListener(this)).show();
        }

        // Returns false for every key without calling super.onKeyDown, so the Activity's default
        // key handling is skipped and back only opens the dialog.
        return false;
    }

    // 广播对象实现Main和son的通信
    /**
     * 注册一个筛选器
     */
    public void registerSonToMain() {
        // Filter matching only the beoadcastString action.
        sInentFilte = new IntentFilter();
        sInentFilte.addAction(beoadcastString);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so child broadcasts are handled only while this screen is resumed;
        // both sides use the same guard, which keeps register and unregister matched.
        if (sInentFilte != null && broadcastReceiverFromMain != null) {
            registerReceiver(broadcastReceiverFromMain, sInentFilte);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sInentFilte != null && broadcastReceiverFromMain != null) {
            unregisterReceiver(broadcastReceiverFromMain);
        }

    }


}
