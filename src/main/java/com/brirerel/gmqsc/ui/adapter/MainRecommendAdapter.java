/*
 * Builds home recommendation rows of two kinds, chosen by type. "slides" becomes an image
 * carousel, and any other type becomes a titled grid of shop items. Each call inflates a new row
 * view and a holder local to that call, then fills it. Carousel pages route taps through
 * RecommendPageClickListener. Grid rows get a "more" link handler and a nested ShopItemAdapter for
 * their items.
 */
package com.brirerel.gmqsc.ui.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.MainRecommend;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.ImageCycleView;
import com.brirerel.gmqsc.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.COBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendAdapter extends COBaseAdapter<MainRecommend>
{
	public MainRecommendAdapter(List<MainRecommend> list)
	{
		super(list);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View rowView = null;
		SlidesHolder slidesHolder = null;
		ItemsHolder itemsHolder = null;
		MainRecommend item = getData(position);
		String type = item.getType();
		// Only an exact "slides" picks the carousel layout; type must not be null because equals
		// is called on it.
		if (type.equals("slides"))
		{
			rowView = ViewUtil.buildView(R.layout.main_recommend_row);
			slidesHolder = new SlidesHolder();
			slidesHolder.cycleView = (ImageCycleView) rowView.findViewById(R.id.icvRecommend);
		} else {
			rowView = ViewUtil.buildView(R.layout.main_item_row);
			itemsHolder = new ItemsHolder();
			itemsHolder.gridView = (MyGridView) rowView.findViewById(R.id.gvItems);
			itemsHolder.titleView = (TextView) rowView.findViewById(R.id.tvTitle);
			itemsHolder.contentView = (TextView) rowView.findViewById(R.id.tvContent);
			itemsHolder.moreView = (TextView) rowView.findViewById(R.id.tvMore);
		}
		
		// The same test is repeated, so the holder created in the matching branch above is the one
		// non-null here.
		if (type.equals("slides"))
		{
			int delay = item.getAutoplayInterval();
			// An interval of 0 turns auto-scrolling off; any other value is passed on unchanged as
			// the cycle delay.
			if (delay == 0)
			{
                slidesHolder.cycleView.setAutoCycle(false);
            } else {
                slidesHolder.cycleView.setAutoCycle(true);
                slidesHolder.cycleView.setCycleDelayed(delay);
            }
			// More than one slide gets gray and white color dots; a single slide uses the IMAGE
			// style with zero resources.
			if (item.getItems().size() > 1)
			{
			    slidesHolder.cycleView.setIndicationStyle(ImageCycleView.IndicationStyle.COLOR, Color.GRAY, Color.WHITE, 0.5f);
			} else {
			    slidesHolder.cycleView.setIndicationStyle(ImageCycleView.IndicationStyle.IMAGE, 0, 0, 0.5f);
			}
			
			// Each slide keeps its full link as the value, which the page click listener later
			// splits at '='.
			List<ImageCycleView.ImageInfo> imageInfo = new ArrayList<ImageCycleView.ImageInfo>();
			for(int i = 0; i < item.getItems().size(); i++)
            {
                String link = item.getItems().get(i).getLinkUrl();
                imageInfo.add(new ImageCycleView.ImageInfo(InterfaceUitls.getImageUrl(item.getItems().get(i).getImageUrl()), "", link));
            }
			slidesHolder.cycleView.setOnPageClickListener(new RecommendPageClickListener(this));
			slidesHolder.cycleView.loadData(imageInfo, new RecommendImageLoader(this));
		} else {
		    // A null or empty item list leaves the grid row unbound, showing only the inflated
		    // layout's defaults.
		    if (ViewUtil.isNotEmpty(item.getItems()))
            {
                if (item.getItems().size() > 0)
                {
                    String title = item.getTitle();
                    if (!ViewUtil.isStrEmpty(title))
                    {
                        // Bold tags become a font tag with color #ff3c00, so "<b>Hot</b> deals"
                        // renders "Hot" in that color via Html.fromHtml.
                        String tempTitle = title.replaceAll("<b>", "<font color=\"#ff3c00\">").replaceAll("</b>", "</font>");
                        itemsHolder.titleView.setText(Html.fromHtml(tempTitle));
                    }
                    String desc = item.getDesc();
                    if (!ViewUtil.isStrEmpty(desc))
                    {
                        String tempDesc = desc.replaceAll("<b>", "<font color=\"#ff3c00\">").replaceAll("</b>", "</font>");
                        itemsHolder.contentView.setText(Html.fromHtml(tempDesc));
                    }
                    // The listener keeps this row's position and reads the row's own link when
                    // clicked.
                    itemsHolder.moreView.setOnClickListener(new RecommendMoreClickListener(this, position));
                    itemsHolder.gridView.setAdapter(new ShopItemAdapter(this, BaseActivity.currentActivity, item.getItems(), R.layout.main_item_image_row));
                }
            }
		}
		
		return rowView;
	}
	
	private class SlidesHolder
	{
        ImageCycleView cycleView;
	}
	
	private class ItemsHolder
	{
	    MyGridView gridView;
        TextView titleView;
        TextView contentView;
        TextView moreView;
	}
}
