/*
 * Shows the current user's favorites. The list is requested with i_getFavorite and the user id
 * when the views are built, and the reply is read from ShopData's temp favorite list. An
 * i_setFavoriteState reply is checked through UserData's temp results; a success triggers a new
 * i_getFavorite request, so the list is refreshed after every successful change.
 * FavoriteListAdapter draws the rows from favoriteList, which is refilled in place.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.ListView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.domain.Favorite;
import com.brirerel.gmqsc.domain.Results;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class HJ_FavoriteActivity extends BaseActivity {
    private CommonAdapter favoriteAdapter;
    private List<Favorite> favoriteList=new ArrayList<Favorite>();
    @Override
    protected void initViews() {
        setContentView(R.layout.common_listview_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("收藏夹");
        mBottombar.setVisibility(View.GONE);
        ListView lvCommon = (ListView)findViewById(R.id.lvCommon);
        favoriteAdapter = new FavoriteListAdapter(this, BaseActivity.currentActivity, favoriteList, R.layout.hj_favorite_row);
        lvCommon.setAdapter(favoriteAdapter);
        showProgressDialog();
        // UserData.getTempUser() must already hold the logged-in user, because its id is needed
        // for both the first load and each refresh.
        String userId= UserData.getTempUser().getId();
        sendToBackgroud(OperateCode.i_getFavorite,userId);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void receiveRequest(ThreadMessage message) {
        hideProgressDialog();
        OperateCode opCode=message.getOperateCode();
        switch (opCode){
            case i_getFavorite:
                List<Favorite> returnFavoriteList= ShopData.getTempFavoriteList();
                // A null or empty reply empties the rows and shows a toast.
                if(ViewUtil.isNotEmpty(returnFavoriteList))
                {
                    favoriteList.clear();
                    // Refilled in place, because the adapter holds this exact list object.
                    favoriteList.addAll(returnFavoriteList);
                    favoriteAdapter.notifyDataSetChanged();
                }
                else
                {
                    favoriteList.clear();
                    favoriteAdapter.notifyDataSetChanged();
                    ViewUtil.showToast("找不到数据!",false);
                }
                break;
            case i_setFavoriteState:
                Results results=UserData.getTempResults();
                // With null results nothing is shown; the progress dialog has already been hidden
                // above.
                if(ViewUtil.isNotEmpty(results))
                {
                    if(results.getSuccess())
                    {
                        ViewUtil.showToast("操作成功!",false);
                        String userId= UserData.getTempUser().getId();
                        // The success toast is followed by a full reload, so the list shows the
                        // server's current state.
                        sendToBackgroud(OperateCode.i_getFavorite,userId);
                    }
                    else
                    {
                        ViewUtil.showToast("操作失败!",false);
                    }

                }
                break;
        }
    }
}
