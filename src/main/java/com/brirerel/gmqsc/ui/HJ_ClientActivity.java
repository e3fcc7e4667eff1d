/*
 * Lists the user's clients. A single i_getReferral request is sent when the views are built, and
 * its reply is read from UserData's temp client list into clientlist. ClientListAdapter draws the
 * rows using the hj_shop_type_row layout. A null or empty reply leaves the current rows as they
 * are and shows a toast.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.ListView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.domain.Client;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class HJ_ClientActivity extends BaseActivity {
    private ListView lvCommon;
    private CommonAdapter adapter;
    private List<Client> clientlist=new ArrayList<Client>();
    @Override
    protected void initViews() {
        setContentView(R.layout.common_listview_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("我的客户");
        mBottombar.setVisibility(View.GONE);
        lvCommon = (ListView)findViewById(R.id.lvCommon);
        // The adapter is bound to this exact list object, so replies refill it in place and call
        // notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
        adapter = new ClientListAdapter(this, BaseActivity.currentActivity, clientlist, R.layout.hj_shop_type_row);
        lvCommon.setAdapter(adapter);
        showProgressDialog();
        sendToBackgroud(OperateCode.i_getReferral);
    }

    /**
     * No listeners are attached here.
     */
    @Override
    protected void initEvents() {

    }

    @Override
    protected void receiveRequest(ThreadMessage message) {
        hideProgressDialog();
        OperateCode opCode=message.getOperateCode();
        switch (opCode){
            case i_getReferral:
                // The reply only signals completion; the data itself is read from UserData.
                List<Client> returnClientList= UserData.getTempClientList();
                if(ViewUtil.isNotEmpty(returnClientList))
                {
                    clientlist.clear();
                    clientlist.addAll(returnClientList);
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    ViewUtil.showToast("找不到数据!",false);
                }
                break;
        }
    }
}
