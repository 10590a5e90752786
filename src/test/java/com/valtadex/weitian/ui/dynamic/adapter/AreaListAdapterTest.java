/*
 * Checks AreaListAdapter rows through FeedExample's helpers. Names are bound in order, and only
 * one row shows the check mark, row 0 before any choice is made. After selectPos, layout must run
 * before rows are read again, because only a new layout pass rebinds them.
 */
package com.valtadex.weitian.ui.dynamic.adapter;

import static com.valtadex.weitian.example.FeedExample.layout;
import static com.valtadex.weitian.example.FeedExample.places;
import static com.valtadex.weitian.example.FeedExample.row;
import static com.valtadex.weitian.example.FeedExample.screen;
import static com.valtadex.weitian.example.FeedExample.show;
import static com.valtadex.weitian.example.FeedExample.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valtadex.weitian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaListAdapterTest {

    @Test
    public void showsNamesWithTheCheckMarkOnTheSelectedRowOnly() {
        AreaListAdapter adapter = new AreaListAdapter(places("North Gate", "Library", "Canteen"));
        RecyclerView list = show(screen(), adapter);

        assertEquals("Canteen", text(row(list, 2), R.id.tv_area_list_name));
        assertCheckMarks(list, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);

        adapter.selectPos(2);
        layout(list);
        assertCheckMarks(list, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
    }

    /**
     * Compares each row's check-mark visibility in turn and names the row in the failure message.
     * Rows beyond the given values are not checked.
     */
    private static void assertCheckMarks(RecyclerView list, int... visibility) {
        for (int i = 0; i < visibility.length; i++) {
            assertEquals("row " + i, visibility[i], row(list, i).findViewById(R.id.iv_area_list_select).getVisibility());
        }
    }
}
