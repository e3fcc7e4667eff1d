package com.brirerel.gmqsc.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final MainActivity activity;

    SearchEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the IME send action or an Enter key, once a key press: a key comes down and up
        // with the same action. The event is null for plain IME actions, hence the checks.
        if((actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)){
            String searchStr = activity.edtSearch.getText().toString().trim();
            // Returning false leaves the action unconsumed when the input is empty. Returning true
            // after starting the search consumes it.
            if(ViewUtil.isStrEmpty(searchStr)){
                ViewUtil.showToast("请输入您要搜索的相关产品！", false);
                return false;
            }
            BaseActivity.currentActivity.startCOActivity(HJ_ShopListActivity.class, "SEARCH_STRING", searchStr);
            return true;
        }
        return false;
    }
}
