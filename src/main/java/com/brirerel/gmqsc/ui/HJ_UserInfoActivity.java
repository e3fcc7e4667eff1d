/*
 * Shows and edits the member's profile. initViews binds the form and requests i_getUserInfo;
 * receiveRequest fills the form from UserData's cached user, or closes the screen when there is
 * none. The city is picked on a separate region screen, and onResume reads the choice from
 * ShopData's static region name and then clears it. Saving is started by UserInfoSubmitListener,
 * and the i_setUpdateUserInfo reply is judged by matching the raw response text.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.domain.Results;
import com.brirerel.gmqsc.domain.User;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

public class HJ_UserInfoActivity extends BaseActivity {

    private EditText edtPhone;

    /**
     * Package-private, so other classes in this package can read these fields directly.
     */
    EditText edtName, edtCardNumber, edtStoreName, edtStoreBrand, edtStoreAddress;

    TextView tvStoreArea;

    private Button btnSaveEdit;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_user_info_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mBottombar.setVisibility(View.GONE);
        mTopBar.SetTvName("资料");

        edtPhone = (EditText) findViewById(R.id.edtPhone);
        edtName = (EditText) findViewById(R.id.edtName);           // 姓名
        edtCardNumber = (EditText) findViewById(R.id.edtCardNumber);// 身份证
        edtStoreName = (EditText) findViewById(R.id.edtStoreName);  // 门店名
        edtStoreBrand = (EditText) findViewById(R.id.edtStoreBrand);// 主营品牌
        tvStoreArea = (TextView) findViewById(R.id.tvStoreArea);   // 所在城市
        edtStoreAddress = (EditText) findViewById(R.id.edtStoreAddress);// 地址

        btnSaveEdit = (Button) findViewById(R.id.btnSaveEdit);

        showProgressDialog();
        // The form stays empty until the i_getUserInfo reply reaches receiveRequest.
        sendToBackgroud(OperateCode.i_getUserInfo);
    }

    private void initInfo(User user) {
        // Both the user and its app sub-object are required; when either is missing, a toast is
        // shown and the screen closes.
        if (ViewUtil.isNotEmpty(user) && ViewUtil.isNotEmpty(user.getApp())) {
            String phone = user.getApp().getTel();
            if (!ViewUtil.isStrEmpty(phone)) {
                edtPhone.setText(phone);
                // Once a phone number is known it is locked; a blank number leaves the field
                // editable.
                edtPhone.setEnabled(false);
            }
            String Name = user.getApp().getName();
            // Each field is set only when its value is non-empty, so blank values leave the
            // layout's default text in place.
            if (!ViewUtil.isStrEmpty(Name)) {
                edtName.setText(Name);
            }
            String CardNumber = user.getApp().getIdCardNumber();
            if (!ViewUtil.isStrEmpty(CardNumber)) {
                edtCardNumber.setText(CardNumber);
            }
            String StoreName = user.getApp().getStoreName();
            if (!ViewUtil.isStrEmpty(StoreName)) {
                edtStoreName.setText(StoreName);
            }
            String StoreBrand = user.getApp().getStoreBrand();
            if (!ViewUtil.isStrEmpty(StoreBrand)) {
                edtStoreBrand.setText(StoreBrand);
            }
            String StoreArea = user.getApp().getStoreArea();
            if (!ViewUtil.isStrEmpty(StoreArea)) {
                tvStoreArea.setText(StoreArea);
            }
            String StoreAddress = user.getApp().getStoreAddress();
            if (!ViewUtil.isStrEmpty(StoreAddress)) {
                edtStoreAddress.setText(StoreAddress);
            }
        } else {
            ViewUtil.showToast("找不到会员资料!",false);
            finish();
        }
    }

    @Override
    protected void initEvents() {
        tvStoreArea.setOnClickListener(new RegionOpenListener(this));
        btnSaveEdit.setOnClickListener(new UserInfoSubmitListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage tmsg) {
        // The dialog is hidden for every reply code before the switch.
        this.hideProgressDialog();
        OperateCode code = tmsg.getOperateCode();
        switch (code) {
            case i_getUserInfo:
                User user = UserData.getTempUser();
                this.initInfo(user);
                break;
            case i_setUpdateUserInfo:
                // getHttpType carries the response text here. It counts as success only when it
                // equals {"success":true} character for character, so extra spaces or extra fields
                // count as failure.
                String str = tmsg.getHttpType();
                String success = "{\"success\":true}";
                if (str.equals(success)) {
                    ViewUtil.showToast("操作成功!",false);
                    finish();
                } else {
                    // On failure the cached Results supplies the error text, for example "操作失败!"
                    // followed by its errMsg; without Results only the base text is shown.
                    Results results = UserData.getTempResults();
                    if (ViewUtil.isNotEmpty(results)) {
                        ViewUtil.showToast("操作失败!" + results.getErrMsg(),false);
                    } else {
                        ViewUtil.showToast("操作失败!",false);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, when the name is normally empty. After showing a
        // chosen name, the name and the id are both reset, so a later resume does not apply the
        // choice again.
        String name = ShopData.getTempRegionName();
        if (!ViewUtil.isStrEmpty(name)) {
            tvStoreArea.setText(name);
            ShopData.setTempRegionName("");
            ShopData.setTempRegionId(0);
        }
    }

    /**
     * Inner (non-static) holder with the editable profile fields other than the phone number, each
     * with a plain getter and setter.
     */
    public class UserInfo {
        private String name;
        private String idCardNumber;
        private String storeName;
        private String storeAddress;
        private String storeArea;
        private String storeBrand;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStoreArea() {
            return storeArea;
        }

        public void setStoreArea(String storeArea) {
            this.storeArea = storeArea;
        }

        public String getStoreBrand() {
            return storeBrand;
        }

        public void setStoreBrand(String storeBrand) {
            this.storeBrand = storeBrand;
        }
    }

}
