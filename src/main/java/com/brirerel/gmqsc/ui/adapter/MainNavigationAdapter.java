/*
 * List adapter for the home navigation rows. Each row shows an icon loaded with Glide from the
 * item's image path and a name label, and opens the item's link when tapped.
 */
package com.brirerel.gmqsc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.MainNavigation;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.COBaseAdapter;

import java.util.List;

public class MainNavigationAdapter extends COBaseAdapter<MainNavigation>
{
	public MainNavigationAdapter(List<MainNavigation> list)
	{
		super(list);
	}
	
	@SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
		initViewHolder(position, convertView, parent, R.layout.main_navigation_row);
		
		ImageView ivICO = (ImageView) getView(R.id.ivICO);
		TextView tvICO = (TextView) getView(R.id.tvICO);

		MainNavigation item = getData(position);
		// An empty name leaves the label's text untouched rather than clearing it.
		if (!ViewUtil.isStrEmpty(item.getName()))
		{
            tvICO.setText(item.getName());
        }
		Glide.with(BaseActivity.currentActivity)
		.load(InterfaceUitls.getImageUrl(item.getImageUrl()))
		.into(ivICO);
		
		// A new listener bound to this position is set each time the row is drawn, replacing any
		// earlier one on the view.
		getConvertView().setOnClickListener(new MainNavigationClickListener(this, position));
		
		return getConvertView();
	}
}
