/*
 * Adds or edits a shipping address, in one of two modes chosen by the static tempAddress. If the
 * caller sets tempAddress before launching, the form is prefilled for editing; if not, it starts
 * blank for a new address. A region picked on another screen comes back through ShopData's temp
 * region name and id, which onResume reads and then clears. Save replies arrive in receiveRequest.
 * When the screen was opened with ISBALANCE, a successful create hands the new address id back as
 * the activity result.
 */
package com.brirerel.gmqsc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.domain.Address;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

public class HJ_AddressEditActivity extends BaseActivity {

    private Button btnSaveEdit;
    /**
     * Shared by every instance and set by the caller before this screen starts. onDestroy resets
     * it to null, so the next launch opens in add mode unless the caller sets it again.
     */
    public static Address tempAddress = null;
    EditText edtName;
    EditText edtPhone;
    EditText edtAddress;
    TextView tvRegions;

    /**
     * Read from the ISBALANCE extra and false when the extra is absent. When true, a successful
     * create returns the new id to the caller instead of just closing.
     */
    private boolean isBalance = false;
    public static final String ISBALANCE = "ISBALANCE";
    /**
     * Stays 0 until onResume picks up a region chosen elsewhere; initAddress does not fill it from
     * tempAddress.
     */
    int regionId = 0;
    @Override
    protected void initViews() {
        setContentView(R.layout.hj_address_edit_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mBottombar.setVisibility(View.GONE);
        isBalance=this.getIntent().getBooleanExtra(ISBALANCE,false);
        edtName=findViewById(R.id.edtName);
        edtPhone=findViewById(R.id.edtPhone);
        tvRegions=findViewById(R.id.tvRegions);
        edtAddress=findViewById(R.id.edtAddress);
        btnSaveEdit=findViewById(R.id.btnSaveEdit);

        // An address handed in by the caller switches the title and prefills the form; without one
        // the fields keep their layout defaults.
        if(ViewUtil.isNotEmpty(tempAddress))
        {
            mTopBar.SetTvName("编辑收货地址");
            initAddress();
        }
        else
        {
            mTopBar.SetTvName("新增收货地址");
        }
    }
    private void initAddress()
    {
        String name=tempAddress.getName();
        if(!ViewUtil.isStrEmpty(name))
        {
            edtName.setText(name);
        }
        String tel=tempAddress.getTel();
        if(!ViewUtil.isStrEmpty(tel))
        {
            edtPhone.setText(tel);
        }
        String regionName="";
        // Regions are joined from the last entry to the first with no separator; for example
        // regions [A, B, C] give "CBA". An empty list gives -1 here, so the loop is skipped and
        // the label keeps its default.
        int rcount=tempAddress.getRegions().size()-1;
        for(int i=rcount;i>=0;i--)
        {
            regionName+=tempAddress.getRegions().get(i).getName();
        }
        if(!ViewUtil.isStrEmpty(regionName))
        {
            tvRegions.setText(regionName);
        }
        String address=tempAddress.getAddress();
        if(!ViewUtil.isStrEmpty(address))
        {
            edtAddress.setText(address);
        }
    }
    @Override
    protected void initEvents() {
        tvRegions.setOnClickListener(new EditRegionClickListener(this));
        btnSaveEdit.setOnClickListener(new SaveAddressClickListener(this));

    }

    @Override
    protected void receiveRequest(ThreadMessage message) {
        hideProgressDialog();
        OperateCode opCode=message.getOperateCode();
        switch (opCode){
            case i_setAddressCreate:
                if(message.getHttpType().equals("success"))
                {
                    ViewUtil.showToast("操作成功!", false);
                    // The result bundle uses the key "addressId", the same key
                    // HJ_BalanceActivity.onActivityResult reads; the id comes from the reply's int
                    // data.
                    if(isBalance)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("addressId",message.getIntData());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                    else
                    {
                        finish();
                    }
                }
                else
                {
                    ViewUtil.showToast("操作失败!", false);
                }
                break;
            // An update only closes the screen; no result is returned, even when isBalance is
            // true.
            case i_setAddressUpdate:
                if(message.getHttpType().equals("success"))
                {
                    ViewUtil.showToast("操作成功!", false);
                    finish();
                }
                else
                {
                    ViewUtil.showToast("操作失败!", false);
                }
                break;
        }
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // A region name left pending in ShopData replaces the label, including one prefilled by
        // initAddress, and its id is kept in regionId.
        String rName=ShopData.getTempRegionName();
        if(!ViewUtil.isStrEmpty(rName))
        {
            tvRegions.setText(rName);
            regionId=ShopData.getTempRegionId();
            // The pending values are reset so that the same pick is not applied again on a later
            // resume.
            ShopData.setTempRegionName("");
            ShopData.setTempRegionId(0);

        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tempAddress=null;
    }
}
