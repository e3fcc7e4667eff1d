/*
 * Drills one level into the region tree: stores the tapped region's id, appends its name to the
 * activity's regionName and requests that region's children, passing the id as the argument.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.Region;
import com.mg.core.net.OperateCode;

class RegionItemClickListener  implements View.OnClickListener{
    final RegionListAdapter adapter;
    final Region region;
    RegionItemClickListener(RegionListAdapter adapter, Region region){
        this.adapter=adapter;
        this.region=region;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.regionId=region.getId();
        adapter.activity.regionName+=region.getName();
        adapter.activity.sendToBackgroud(
                OperateCode.i_getRegion,
                String.valueOf(adapter.activity.regionId)
        );
    }
}
