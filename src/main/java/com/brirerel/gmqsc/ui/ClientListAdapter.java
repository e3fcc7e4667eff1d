package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Client;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Client list adapter.
 */
class ClientListAdapter extends CommonAdapter {
    final HJ_ClientActivity activity;

    ClientListAdapter(HJ_ClientActivity activity, Context context, List mData, int layoutId) {
        super(context, mData, layoutId);
        this.activity = activity;
    }

    /**
     * 构造与绑定数据
     */
    @Override
    public void convert(ViewHolder holder, Object bean, int position) {
        // Every list item must be a Client.
        bindClient(holder, (Client) bean, position);
    }

    /**
     * Binds one member client into the list row.
     *
     * @param holder   UI holder
     * @param client   member client
     * @param position position
     */
    public void bindClient(ViewHolder holder, Client client, int position) {
        TextView tvName = (TextView) holder.getView(R.id.tvTitle);
        String name = client.getApp().getName();
        // An empty name clears tvTitle, so a recycled row shows no other client's name.
        if (!ViewUtil.isStrEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setText("");
        }
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.i_member);
        Drawable drawableRight = activity.getResources().getDrawable(R.mipmap.i_right1);
        // setCompoundDrawables draws with the bounds already set, so both drawables need bounds
        // first or they are not drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                drawableRight.getMinimumHeight());
        // Member icon on the left, arrow on the right.
        tvName.setCompoundDrawables(drawable, null, drawableRight, null);
        // The whole row is the tap target.
        holder.getConvertView().setOnClickListener(new ClientItemClickListener(this, client));
    }

}
