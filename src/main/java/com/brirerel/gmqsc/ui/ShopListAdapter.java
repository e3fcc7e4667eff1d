/*
 * Binds ShopDetail items to product cells on the shop list screen. Each image is sized to a square
 * half the screen wide and loaded with Glide. The name, code, price and sales fields are filled
 * in, and a click listener opens the product's detail.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.ShopDetail;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class ShopListAdapter extends CommonAdapter {

    final HJ_ShopListActivity activity;

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindShopDetail(holder, (ShopDetail) item, position);
    }

    public void bindShopDetail(ViewHolder holder, ShopDetail item, int position) {
        ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        TextView tvCode = (TextView) holder.getView(R.id.tvCode);
        TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
        TextView tvPattern = (TextView) holder.getView(R.id.tvPattern);
        TextView tvSales = (TextView) holder.getView(R.id.tvSales);
        // Half the screen width sets both sides, e.g. a 1080 px wide screen gives a 540 x 540
        // image.
        int cameraWidth = ViewUtil.getScreenWidth()/2;
        ViewGroup.LayoutParams linearParams = ivImage.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = cameraWidth; //控件的强制宽度
        linearParams.height = cameraWidth; //控件的强制高度
        ivImage.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        // InterfaceUitls.getImageUrl turns the stored path into the address Glide loads; a
        // one-tenth-size thumbnail shows until the full image arrives.
        Glide.with(BaseActivity.currentActivity).load(InterfaceUitls.getImageUrl(item.getImageUrl())).thumbnail(0.1f).into(ivImage);
        // An item without a name shows its image only: title, code, price and sales are hidden.
        if(ViewUtil.isStrEmpty(item.getName())){
            tvTitle.setVisibility(View.GONE);
            tvCode.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvSales.setVisibility(View.GONE);
        }else {
            tvTitle.setText(item.getName());
            tvCode.setText("编号:" + item.getCode());
            tvPrice.setText("¥" + item.getPrice());
            tvSales.setText("销量:" + item.getSales());
        }
        // The listener keeps the position, not the item, and reads the item from the adapter when
        // tapped.
        holder.getConvertView().setOnClickListener(new ShopItemClickListener(this, position));
    }

    ShopListAdapter(HJ_ShopListActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }
}
