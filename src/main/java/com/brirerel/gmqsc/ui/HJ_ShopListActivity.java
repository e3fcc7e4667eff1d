/*
 * Shows a product grid filtered by a search keyword or by a product type taken from the starting
 * intent, with a row of category filters above it. initViews reads the intent extras and binds the
 * grid to shopDetaillist through ShopListAdapter. It then queues two background jobs: the product
 * query built by setToBackgroud, and a category fetch tagged with the name of getCategoryFinished.
 * Results are read from static holders in ShopData and MainData rather than from the message.
 * receiveRequest copies products into the adapter's list, fills each description from its matching
 * pattern, and then clears the holder.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.MainData;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.domain.Category;
import com.brirerel.gmqsc.domain.Pattern;
import com.brirerel.gmqsc.domain.ShopDetail;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class HJ_ShopListActivity extends BaseActivity {

    /**
     * Intent extra keys read in initViews: the search keyword, the type value and the type's
     * display name.
     */
    public static final String SEARCH_STRING = "SEARCH_STRING";

    public static final String TYPE_STRING = "TYPE_STRING";

    public static final String TYPE_NAME_STRING = "TYPE_NAME_STRING";

    String searchStr = "";
    String typeStr = "";
    private String typeNameStr = "";

    private GridView gvShop;

    private CommonAdapter shopAdapter;

    private TextView tvNoData;

    private MyGridView gvCategory;

    /**
     * Backing list handed to shopAdapter; receiveRequest clears and refills this same instance, so
     * reassigning the field would leave the adapter showing the old list.
     */
    private List<ShopDetail> shopDetaillist = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_shop_list_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("商品列表");
        mTopBar.getBtnRight().setTextColor(ViewUtil.getResColor(R.color.white));
        mTopBar.getBtnRight().setVisibility(View.VISIBLE);
        mBottombar.setVisibility(View.GONE);

        // Any of these is null when the caller omitted the extra; setToBackgroud checks each with
        // isStrEmpty before using it.
        searchStr = getIntent().getStringExtra(SEARCH_STRING);
        typeStr = getIntent().getStringExtra(TYPE_STRING);
        typeNameStr = getIntent().getStringExtra(TYPE_NAME_STRING);

        gvCategory = (MyGridView) findViewById(R.id.gvCategory);


        gvShop = (GridView) findViewById(R.id.gvShop);
        tvNoData = (TextView) findViewById(R.id.tvNoData);
        shopAdapter = new ShopListAdapter(this, currentActivity, shopDetaillist, R.layout.main_item_image_row);
        gvShop.setAdapter(shopAdapter);

        // Shown once for the two requests below; receiveRequest hides it when a reply arrives.
        showProgressDialog();
        setToBackgroud(searchStr, typeStr,null);
        sendToBackgroud("getCategoryFinished",OperateCode.i_getCategory);
    }

    // 输入框数据交给后台查询
    final void setToBackgroud(String search, String type,String cateId) {
        // Builds one search message: int data 1 means keyword and 2 means type, and the string
        // list holds that value followed by the category slot. The keyword wins when both are
        // present, so search "abc" with type "3" sends 1 and ["abc", ""]. When neither is present
        // no int data is set and the list holds only the category slot.
        ThreadMessage tmsg = ThreadMessage.createThreadMessage(OperateCode.i_setSearch);
        ArrayList<String> strlist = new ArrayList<>();
        if (!ViewUtil.isStrEmpty(search)) {
            mTopBar.getBtnRight().setText(search);
            tmsg.setIntData(1);
            strlist.add(search);
        } else if (!ViewUtil.isStrEmpty(type)) {
            // The label comes from the typeNameStr field set from the intent, not from the type
            // argument.
            mTopBar.getBtnRight().setText(typeNameStr);
            tmsg.setIntData(2);
            strlist.add(type);
        }
        tmsg.setListString(strlist);
        // The category slot is always filled, with an empty string when no id is given, so the
        // value and the category keep fixed positions in the list.
        if (!ViewUtil.isStrEmpty(cateId)) {
            strlist.add(cateId);
        }else{
            strlist.add("");
        }
        sendToBackgroud(tmsg);
    }

    @Override
    protected void initEvents() {
        mTopBar.getRlRight().setOnClickListener(new ShopTypeOpenListener(this));
    }

    /**
     * Prepends a "全部" entry with id and index 999, marked selected, to the cached category list.
     * The grid uses six columns and gets no adapter when the list is empty.
     */
    public void getCategoryFinished(ThreadMessage tmsg) {
        List<Category> listCate = ShopData.getTempCategoryList();
        if (ViewUtil.isNotEmpty(listCate)) {
            Category category = new Category();
            category.setId(999);
            category.setIndex(999);
            category.setName("全部");
            category.setSelect(true);
            listCate.add(0,category);
            gvCategory.setNumColumns(6);
            gvCategory.setAdapter(new CategoryAdapter(this, currentActivity, listCate, R.layout.hj_shop_category_row));
        }
    }

    @Override
    protected void receiveRequest(ThreadMessage tmsg) {
        // The dialog is hidden for every reply, but only i_setSearch is acted on.
        this.hideProgressDialog();
        OperateCode code = tmsg.getOperateCode();
        switch (code) {
            case i_setSearch:
                List<ShopDetail> listShopDetail = ShopData.getTempShopDetailList();
                // Cleared first so that an empty result also leaves the grid empty after
                // notifyDataSetChanged.
                this.shopDetaillist.clear();
                if (listShopDetail ==null || listShopDetail.size()==0) {
                    this.gvShop.setVisibility(View.GONE);
                    this.tvNoData.setVisibility(View.VISIBLE);
                    this.shopAdapter.notifyDataSetChanged();
                    ViewUtil.showToast("找不到数据!",false);
                }else{
                    this.gvShop.setVisibility(View.VISIBLE);
                    this.tvNoData.setVisibility(View.GONE);
                    List<Pattern> patternlist = MainData.getTempPatternList();
                    if (ViewUtil.isNotEmpty(patternlist) && patternlist.size() >0) {
                        for (int i = 0; i < listShopDetail.size(); i++) {
                            for (int j = 0; j < patternlist.size(); j++) {
                                // Each product takes the desc of every pattern whose id equals its
                                // patternId, so when ids repeat the last match wins; products with
                                // no match keep their description.
                                if(listShopDetail.get(i).getPatternId() == patternlist.get(j).getId()){
                                    listShopDetail.get(i).setDes(patternlist.get(j).getDesc());
                                }
                            }
                        }
                    }
                    this.shopDetaillist.addAll(listShopDetail);
                    // The title carries the count, for example "商品列表(12)" for twelve items.
                    mTopBar.SetTvName("商品列表(" + this.shopDetaillist.size() + ")");
                    this.shopAdapter.notifyDataSetChanged();
                    // Reset only on the non-empty path, after the items are copied into
                    // shopDetaillist.
                    ShopData.setTempShopDetailList(null);
                }
                break;
        }
    }


}
