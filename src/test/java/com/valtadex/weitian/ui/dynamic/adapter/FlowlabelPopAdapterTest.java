/*
 * Checks the medal popup: one row per category, each with a grid of its medals. One tap selects a
 * single medal across every category. Run in Sports starts selected so the test can see a
 * selection in another category cleared.
 */
package com.valtadex.weitian.ui.dynamic.adapter;

import static com.valtadex.weitian.example.FeedExample.layout;
import static com.valtadex.weitian.example.FeedExample.medals;
import static com.valtadex.weitian.example.FeedExample.row;
import static com.valtadex.weitian.example.FeedExample.screen;
import static com.valtadex.weitian.example.FeedExample.show;
import static com.valtadex.weitian.example.FeedExample.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtadex.weitian.R;
import com.valtadex.weitian.model.MedalBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FlowlabelPopAdapterTest {

    @Test
    public void tappedMedalIsTheOnlySelectedOneAcrossCategories() {
        Map<String, List<MedalBean>> medals = new LinkedHashMap<>();
        medals.put("Sports", medals("Run", "Swim"));
        medals.put("Music", medals("Piano", "Violin", "Drums"));
        medals.get("Sports").get(0).setIsSecelected("true");
        RecyclerView list = show(screen(), new FlowlabelPopAdapter(new ArrayList<>(medals.keySet()), medals));

        assertEquals("Music", text(row(list, 1), R.id.tv_type));
        // The test expects a three-column grid for Music.
        assertEquals(3, ((GridLayoutManager) grid(list, 1).getLayoutManager()).getSpanCount());
        assertEquals("Violin", text(grid(list, 1).getChildAt(1), R.id.tv_medal_name));
        assertTrue(grid(list, 0).getChildAt(0).isSelected());

        // The tap lands on the inner FlowlabelAdapter's chip. The popup adapter must then set
        // "true" on Violin and "false" on every other medal in the map, including Run in Sports.
        grid(list, 1).getChildAt(1).performClick();
        for (List<MedalBean> category : medals.values()) {
            for (MedalBean medal : category) {
                assertEquals(medal.getName(), medal.getName().equals("Violin") ? "true" : "false", medal.getIsSecelected());
            }
        }
        // The flags change at once, but the chips' selected state follows only after a layout pass
        // rebinds the grids.
        layout(list);
        assertTrue(grid(list, 1).getChildAt(1).isSelected());
        assertFalse(grid(list, 0).getChildAt(0).isSelected());
    }

    /**
     * Returns the inner medal grid of a category row. The row must already be laid out.
     */
    private static RecyclerView grid(RecyclerView list, int row) {
        return row(list, row).findViewById(R.id.rv_info);
    }
}
