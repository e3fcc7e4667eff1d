/*
 * Binds the home top banner row as an image carousel of the row item's images. Each page is tagged
 * with the text after '=' in its link, so a tap can open shop detail by that id.
 */
package com.brirerel.gmqsc.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.MainTopAd;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.ImageCycleView;
import com.mg.core.ui.adapter.COBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainTopAdAdapter extends COBaseAdapter<MainTopAd>
{
	public MainTopAdAdapter(List<MainTopAd> list)
	{
		super(list);
	}
	
	@SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
		initViewHolder(position, convertView, parent, R.layout.main_top_ad_row);
		ImageCycleView cycleView = (ImageCycleView) getView(R.id.icvRecommend);

		MainTopAd item = getData(position);
		// Auto-cycling depends on the adapter's row count, not on the number of images, so a
		// single row with many images stays still.
		if (getCount() <= 1)
		{
            cycleView.setAutoCycle(false);
        } else {
            cycleView.setAutoCycle(true);
        }
		// The delay is fixed at 3000 ms whether or not cycling is on.
		cycleView.setCycleDelayed(3000L);
	    cycleView.setIndicationStyle(ImageCycleView.IndicationStyle.COLOR, Color.GRAY, Color.WHITE, 0.5f);
		List<ImageCycleView.ImageInfo> imageInfo = new ArrayList<ImageCycleView.ImageInfo>();
		for(int i = 0; i < item.getData().size(); i++)
        {
            String link = item.getData().get(i).getLinkUrl();
            String linkStr = "";
            if (!ViewUtil.isStrEmpty(link))
            {
            	// For example "detail?id=7" yields "7"; an empty link leaves the value empty,
            	// which the page click listener skips.
            	linkStr = link.substring(link.indexOf("=") + 1, link.length());
            }
            imageInfo.add(new ImageCycleView.ImageInfo(InterfaceUitls.getImageUrl(item.getData().get(i).getImageUrl()), "", linkStr));
        }
		cycleView.setOnPageClickListener(new TopAdPageClickListener(this));
		cycleView.loadData(imageInfo, new TopAdImageLoader(this));
		
		return getConvertView();
	}
}
