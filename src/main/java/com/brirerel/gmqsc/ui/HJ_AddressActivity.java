/*
 * Shows the user's addresses in a list and requests them again from the background each time the
 * screen resumes. Each i_getAddress response replaces the list contents with UserData's cached
 * addresses, or empties it and shows a toast when none are found. A successful set-default or
 * delete response triggers another reload. The progress dialog shown in initViews is dismissed by
 * whichever response arrives first.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.domain.Address;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class HJ_AddressActivity extends BaseActivity {
    private ListView lvAddress;
    private CommonAdapter addressAdapter;
    private Button btnAddress;

    /**
     * The adapter's own list, cleared and refilled in place so the adapter keeps showing the same
     * instance.
     */
    private List<Address> addressList = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_address_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("收货地址");
        mBottombar.setVisibility(View.GONE);
        lvAddress = (ListView) findViewById(R.id.lvAddress);
        btnAddress = (Button) findViewById(R.id.btnAddress);
        addressAdapter = new AddressAdapter(this,
                BaseActivity.currentActivity,
                addressList,
                R.layout.hj_address_row);
        lvAddress.setAdapter(addressAdapter);
        showProgressDialog();
    }

    @Override
    protected void initEvents() {
        btnAddress.setOnClickListener(new AddAddressClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage msg) {
        hideProgressDialog();
        OperateCode operateCode = msg.getOperateCode();
        switch (operateCode) {
            case i_getAddress:
                List<Address> list = UserData.getTempAddressList();
                if (ViewUtil.isNotEmpty(list)) {
                    // Both branches clear the list, so a reload that finds nothing leaves an empty
                    // list rather than the previous entries.
                    addressList.clear();
                    addressList.addAll(list);
                    addressAdapter.notifyDataSetChanged();
                } else {
                    addressList.clear();
                    addressAdapter.notifyDataSetChanged();
                    ViewUtil.showToast("找不到数据!", false);
                }
                break;
            case i_setDefaultAddress:
                // Only an httpType of exactly success counts; any other value shows the failure
                // toast and skips the reload.
                if (msg.getHttpType().equals("success")) {
                    ViewUtil.showToast("操作成功!", false);
                    sendToBackgroud(OperateCode.i_getAddress);
                } else
                    ViewUtil.showToast("操作失败!", false);
                break;
            case i_setAddressDelete:
                if (msg.getHttpType().equals("success")) {
                    ViewUtil.showToast("操作成功!", false);
                    sendToBackgroud(OperateCode.i_getAddress);
                } else
                    ViewUtil.showToast("操作失败!", false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than once in initViews refreshes the list every time the screen
        // returns to the foreground.
        sendToBackgroud(OperateCode.i_getAddress);
    }

}
