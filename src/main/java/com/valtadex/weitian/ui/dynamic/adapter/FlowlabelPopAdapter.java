/*
 * Lists medal categories, each row holding a three-column grid of that category's medals. This
 * adapter and every nested grid share one category-to-medals map. A tap in any grid rewrites the
 * selection flags in that map and rebinds every row, so after a tap exactly one medal across all
 * categories is marked.
 */
package com.valtadex.weitian.ui.dynamic.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtadex.weitian.R;
import com.valtadex.weitian.model.MedalBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FlowlabelPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    Map<String,List< MedalBean>> medalBeanMap;
    public FlowlabelPopAdapter( List<String> data, Map<String,List< MedalBean>> medalBeanMap) {
        super(R.layout.item_flow_poplabel_layout, data);
        this.medalBeanMap=medalBeanMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type, item);
        RecyclerView rec = helper.getView(R.id.rv_info);
        rec.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new inner adapter is made on every bind, over the list the map holds under this row's
        // category name.
        FlowlabelAdapter adapter = new FlowlabelAdapter(medalBeanMap.get(item));
        rec.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                // The flag is cleared on every medal in every category first, so once the tapped
                // one is set it is the only one reading "true".
                Iterator iter = medalBeanMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    List<MedalBean> val = (List<MedalBean>) entry.getValue();
                    for (int i = 0; i < val.size(); i++) {
                        MedalBean bean = val.get(i);
                        bean.setIsSecelected("false");

                    }
                }

                medalBeanMap.get(item).get(pos).setIsSecelected("true");
                // This resolves to the outer adapter, since the anonymous listener has no such
                // method. Every category row is rebound with fresh inner adapters over the updated
                // lists.
                notifyDataSetChanged();
            }
        });
    }
}
