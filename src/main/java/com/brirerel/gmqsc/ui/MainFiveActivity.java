/*
 * Member-centre tab that shows a fixed grid of ten entries and sends no requests. Each Category is
 * reused as a menu item: the name is its label, the id holds a drawable resource id for its icon,
 * and the index numbers it from 1 to 10. MainFiveAdapter renders the list in the order the entries
 * are added.
 */
package com.brirerel.gmqsc.ui;

import android.view.KeyEvent;
import android.view.View;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Category;
import com.brirerel.gmqsc.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心
 */
public class MainFiveActivity extends BaseActivity {

    /**
     * Filled once in initViews; the order of the add calls is the order of the grid.
     */
    private List<Category> listMember = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.main_five_activity);
        mTopBar.setVisibility(View.GONE);
        mBottombar.setVisibility(View.GONE);

        MyGridView gvMember = (MyGridView) findViewById(R.id.gvMember);

        Category cate1 = new Category();
        cate1.setName("订单");
        // The id field holds an icon resource id here, not a server category id.
        cate1.setId(R.mipmap.i_order);
        cate1.setIndex(1);
        listMember.add(cate1);

        Category cate2 = new Category();
        cate2.setName("收藏夹");
        cate2.setId(R.mipmap.i_favorite);
        cate2.setIndex(2);
        listMember.add(cate2);

        Category cate3 = new Category();
        cate3.setName("资料");
        cate3.setIndex(3);
        cate3.setId(R.mipmap.i_profile);
        listMember.add(cate3);

        Category cate4 = new Category();
        cate4.setName("地址");
        cate4.setIndex(4);
        cate4.setId(R.mipmap.i_address);
        listMember.add(cate4);

        Category cate5 = new Category();
        cate5.setName("安全");
        cate5.setIndex(5);
        cate5.setId(R.mipmap.i_anquan);
        listMember.add(cate5);

        Category cate6 = new Category();
        cate6.setName("退出");
        cate6.setIndex(6);
        cate6.setId(R.mipmap.i_exit);
        listMember.add(cate6);

        Category cate7 = new Category();
        cate7.setName("客服");
        cate7.setIndex(7);
        cate7.setId(R.mipmap.i_message1);
        listMember.add(cate7);

        Category cate8 = new Category();
        cate8.setName("退货");
        cate8.setIndex(8);
        cate8.setId(R.mipmap.i_tuikuan);
        listMember.add(cate8);

        Category cate9 = new Category();
        cate9.setName("客户");
        cate9.setIndex(9);
        cate9.setId(R.mipmap.i_kehu);
        listMember.add(cate9);

        Category cate10 = new Category();
        cate10.setName("邀请码");
        cate10.setIndex(10);
        cate10.setId(R.mipmap.i_yaoqingma);
        listMember.add(cate10);


        // The adapter receives the list after all ten entries have been added.
        gvMember.setAdapter(new MainFiveAdapter(this, currentActivity, listMember, R.layout.main_member_row));

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void receiveRequest(ThreadMessage tmsg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as unhandled and is not passed to the base class; other keys go to
        // BaseActivity's handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
