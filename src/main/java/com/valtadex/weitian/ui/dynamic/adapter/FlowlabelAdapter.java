/*
 * Binds each MedalBean to one medal chip. The chip shows the medal's name and is selected only
 * when the flag is exactly the string "true". A tap on the chip reaches the adapter's item-child
 * click listener with the row's position.
 */
package com.valtadex.weitian.ui.dynamic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtadex.weitian.R;
import com.valtadex.weitian.model.MedalBean;

import java.util.List;

/** One category's medals in the medal popup; a selected medal shows its background's selected state. */
public class FlowlabelAdapter extends BaseQuickAdapter<MedalBean, BaseViewHolder> {

    public FlowlabelAdapter(List<MedalBean> data) {
        super(R.layout.item_flowlabel_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalBean item) {
        helper.setText(R.id.tv_medal_name, item.getName());
        helper.getView(R.id.tv_medal_name).setSelected("true".equals(item.getIsSecelected()));
        helper.addOnClickListener(R.id.tv_medal_name);
    }
}
