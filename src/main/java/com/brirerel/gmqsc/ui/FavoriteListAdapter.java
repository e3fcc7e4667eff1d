/*
 * Binds Favorite rows with the name, a "¥"-prefixed price and a square image loaded by Glide. It
 * also sets a delete icon that opens the cancel confirmation and a row click that opens the shop
 * page. Listeners are made on each bind so they target the row's current favorite.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Favorite;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Favorite list adapter.
 */
class FavoriteListAdapter extends CommonAdapter {
    final HJ_FavoriteActivity activity;

    FavoriteListAdapter(HJ_FavoriteActivity activity, Context context, List mData, int layoutId) {
        super(context, mData, layoutId);
        this.activity = activity;
    }

    /**
     * 构造与绑定数据
     */
    @Override
    public void convert(ViewHolder holder, Object bean, int position) {
        bindFavorite(holder, (Favorite) bean, position);
    }

    /**
     * Binds one favorite item into the list row.
     *
     * @param holder   UI holder
     * @param favorite favorite item
     * @param position position
     */
    public void bindFavorite(ViewHolder holder, Favorite favorite, int position) {
        ImageView ivImg = (ImageView) holder.getView(R.id.ivShopLogo);
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
        ImageView ivDelete = (ImageView) holder.getView(R.id.ivDelete);

        tvName.setText(favorite.getName());
        tvPrice.setText("¥" + favorite.getPrice());

        // The side length uses integer division: a screen width of 1080 gives a 270-pixel square,
        // and so does 1081.
        int w = ViewUtil.getScreenWidth() / 4;
        ViewGroup.LayoutParams lp = ivImg.getLayoutParams();
        lp.width = w;
        lp.height = w;
        ivImg.setLayoutParams(lp);

        // Glide shows a thumbnail at 0.1 of full size first. getImageUrl builds the address from
        // the stored image path.
        Glide.with(BaseActivity.currentActivity).load(InterfaceUitls.getImageUrl(favorite.getImageUrl()))
                .thumbnail(0.1f).into(ivImg);
        ivDelete.setOnClickListener(new FavoriteDeleteClickListener(this, favorite));
        holder.getConvertView().setOnClickListener(new FavoriteItemClickListener(this, favorite));
    }
}
