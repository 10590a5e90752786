/*
 * Shows map points of interest by name and marks one row as chosen. selectPos stores the chosen
 * index and redraws every row so the mark moves to it.
 */
package com.valtadex.weitian.ui.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtadex.weitian.R;

import java.util.List;

public class AreaListAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {


    /**
     * Index of the marked row. It starts at 0, so the first row shows the mark until selectPos is
     * called.
     */
    private int selectPosition;

    public  void selectPos(int position){
        this.selectPosition=position;
        notifyDataSetChanged();
    }
    public AreaListAdapter( List<PoiInfo> data) {
        super(R.layout.item_area_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        TextView tv = helper.getView(R.id.tv_area_list_name);
        ImageView select = helper.getView(R.id.iv_area_list_select);
        tv.setText(item.getName());

        if (selectPosition == helper.getLayoutPosition()) {
            select.setVisibility(View.VISIBLE);
        } else {

            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
            // marked.
            select.setVisibility(View.INVISIBLE);
        }


    }
}
