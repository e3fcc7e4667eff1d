/*
 * Lists product types taken from MainData's cached pattern list, behind a leading "全部商品" row with
 * id -1, and renders them with PatternAdapter. It sends no requests and ignores replies.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.ListView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.MainData;
import com.brirerel.gmqsc.domain.Pattern;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品类别列表
 */
public class HJ_ShopTypeActivity extends BaseActivity {

    private ListView lvCommon;

    private List<Pattern> listPattern = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.common_listview_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("商品类别");
        mBottombar.setVisibility(View.GONE);

        lvCommon = (ListView) findViewById(R.id.lvCommon);



        Pattern pattern=new Pattern();
        pattern.setName("全部商品");
        // Id -1 sets the all-products row apart from the real patterns that follow it.
        pattern.setId(-1);
        listPattern.add(pattern);
        // Needs the pattern list to be loaded first (MainActivity requests i_getPattern at
        // startup); addAll throws NullPointerException on a null list.
        listPattern.addAll(MainData.getTempPatternList());
        lvCommon.setAdapter(new PatternAdapter(this, currentActivity, listPattern, R.layout.hj_shop_type_row));
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void receiveRequest(ThreadMessage tmsg) {

    }
}
