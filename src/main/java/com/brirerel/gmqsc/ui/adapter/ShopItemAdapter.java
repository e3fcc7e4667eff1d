/*
 * Grid adapter for the shop items inside a recommendation row. Each cell gets a square image half
 * the screen wide, plus name, code, price, sales and description text, and opens the item's detail
 * page when tapped. The generic convert hook casts each item to MainRecommend.Items and hands it
 * to bindItem, so the list must hold only that type.
 */
package com.brirerel.gmqsc.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.MainRecommend;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.MathUtil;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

class ShopItemAdapter extends CommonAdapter
{

    final MainRecommendAdapter adapter;
    
    ShopItemAdapter(MainRecommendAdapter adapter, Context context, List datas, int layoutId)
    {
        super(context, datas, layoutId);
        this.adapter = adapter;
    }

    public void convert(ViewHolder holder, Object item, int position)
    {
        bindItem(holder, (MainRecommend.Items) item, position);
    }

    public void bindItem(ViewHolder holder, final MainRecommend.Items item, int position)
    {
        ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        TextView tvCode = (TextView) holder.getView(R.id.tvCode);
        TextView tvPattern = (TextView) holder.getView(R.id.tvPattern);
        TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
        TextView tvSales = (TextView) holder.getView(R.id.tvSales);
        // Integer division: a 1080-pixel-wide screen gives 540 by 540 images, and an odd width
        // drops the remainder.
        int imageSize = ViewUtil.getScreenWidth() / 2;
        ViewGroup.LayoutParams imageParams = ivImage.getLayoutParams();
        imageParams.width = imageSize;
        imageParams.height = imageSize;
        ivImage.setLayoutParams(imageParams);
        Glide.with(BaseActivity.currentActivity)
                .load(InterfaceUitls.getImageUrl(item.getImageUrl()))
                .thumbnail(0.1f)
                .into(ivImage);
        // Items without a name hide title, code, price and sales, so the cell shows only the image
        // and perhaps the description. The description is handled on its own below.
        if (ViewUtil.isStrEmpty(item.getName()))
        {
            tvTitle.setVisibility(View.GONE);
            tvCode.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvSales.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvCode.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvSales.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getName());
            tvCode.setText("编号:" + item.getCode());
            // The price string is parsed as a double and rounded to 2 places half-even. A null or
            // non-numeric price throws from parseDouble.
            tvPrice.setText("¥" + MathUtil.round(Double.parseDouble(item.getPrice()), 2, BigDecimal.ROUND_HALF_EVEN));
            tvSales.setText("销量:" + item.getSales());
        }
        String desc = item.getDesc();
        // The description line is hidden when empty, independent of whether a name exists.
        if (ViewUtil.isStrEmpty(desc))
        {
            tvPattern.setVisibility(View.GONE);
        } else {
            tvPattern.setVisibility(View.VISIBLE);
            tvPattern.setText(desc);
        }
        // A new listener is set on every bind, so the cell opens the item at its current position.
        holder.getConvertView().setOnClickListener(new ShopItemClickListener(this, position));
    }

}
