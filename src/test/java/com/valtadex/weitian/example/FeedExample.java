/*
 * Drives the feed adapters under Robolectric the way a host screen would and prints what each row
 * shows. The adapter tests share its static helpers. Calls must go in this order: screen, then
 * show for each adapter, then layout (directly or through print) before any row is read. Rows
 * exist only once the RecyclerView has been measured and laid out with the main looper idle.
 * places, medals and post build the input items.
 */
package com.valtadex.weitian.example;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.search.core.PoiInfo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valtadex.weitian.R;
import com.valtadex.weitian.model.DynamicBean;
import com.valtadex.weitian.model.MedalBean;
import com.valtadex.weitian.ui.dynamic.adapter.AreaListAdapter;
import com.valtadex.weitian.ui.dynamic.adapter.FlowlabelPopAdapter;
import com.valtadex.weitian.ui.dynamic.adapter.MovingNewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Does the host screens' part: an Activity with a RecyclerView per adapter, a few items each,
 * taps as a person makes them, and what each row shows printed. Run: mvn -q test -Dtest=FeedExample
 */
@RunWith(RobolectricTestRunner.class)
public class FeedExample {

    @Test
    public void run() {
        ViewGroup screen = screen();
        Activity activity = (Activity) screen.getContext();

        AreaListAdapter areas = new AreaListAdapter(places("North Gate", "Library", "Canteen"));
        RecyclerView areaList = show(screen, areas);
        // The adapter's test shows the check mark moving only after a new layout pass, which print
        // makes here.
        areas.selectPos(2);
        print("Places after selectPos(2)", areaList);

        Map<String, List<MedalBean>> medals = new LinkedHashMap<>();
        medals.put("Sports", medals("Run", "Swim"));
        medals.put("Music", medals("Piano", "Violin", "Drums"));
        RecyclerView popup = show(screen, new FlowlabelPopAdapter(new ArrayList<>(medals.keySet()), medals));
        // Row 1 is the Music category, and child 1 of its inner grid is Violin. Tapping it should
        // leave Violin the only selected medal across both categories.
        row(popup, 1).<RecyclerView>findViewById(R.id.rv_info).getChildAt(1).performClick();
        print("Medal popup after tapping Violin (* selected)", popup);

        // The three posts cover three image cases. The first has three images. The second has a
        // single video URL whose p parameter names its cover. The third has no media at all.
        MovingNewAdapter feed = new MovingNewAdapter(Arrays.asList(
                post("Ann", "First light over the lake", "Hangzhou", 12, "http://127.0.0.1/1.jpg", "http://127.0.0.1/2.jpg", "http://127.0.0.1/3.jpg"),
                post("Bob", "", null, 0, "http://127.0.0.1/v.mp4?p=http://127.0.0.1/cover.jpg"),
                post("Cy", "Nothing to show", null, 3)));
        feed.setOnItemChildClickListener((adapter, view, position) -> System.out.println(
                "host: tap on " + activity.getResources().getResourceEntryName(view.getId()) + " of row " + position));
        RecyclerView feedList = show(screen, feed);
        print("Feed", feedList);
        // The chat tap on row 1 goes to the listener above. The second image of row 0's
        // three-image layout opens the photo preview, whose Intent Robolectric records instead of
        // starting a screen.
        row(feedList, 1).findViewById(R.id.tv_item_moving_chat).performClick();
        row(feedList, 0).findViewById(R.id.llThree).findViewById(R.id.img_two).performClick();
        System.out.println("host: started " + shadowOf(activity).getNextStartedActivity().getExtras());

        ViewPager pager = new ViewPager(activity);
        // MyViewPagerAdapter is an inner class, so it has to be built on a MovingNewAdapter
        // instance with feed.new.
        pager.setAdapter(feed.new MyViewPagerAdapter(Arrays.asList(new LinearLayout(activity), new LinearLayout(activity))));
        screen.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        layout(screen);
        System.out.println("== Pager: " + pager.getChildCount() + " pages attached");
    }

    /** The host screen: a vertical layout in an Activity. */
    public static ViewGroup screen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);
        return screen;
    }

    /** Adds a RecyclerView with the adapter and a layout manager to the screen. */
    public static RecyclerView show(ViewGroup screen, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(screen.getContext());
        list.setLayoutManager(new LinearLayoutManager(screen.getContext()));
        list.setAdapter(adapter);
        screen.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Laying out right away means the new list's rows exist as soon as show returns, which row
        // relies on.
        layout(screen);
        return list;
    }

    /** Runs posted work, then lays the view out tall enough for every row to bind. */
    public static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 1080 by 20000 pixel size is far taller than these rows. As a result RecyclerView
        // binds every row, not only those that fit a screen.
        view.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out. In
        // that case this throws a NullPointerException unless layout ran after the last data
        // change.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the screen out, then prints what each row of the list shows. */
    private static void print(String title, RecyclerView list) {
        layout((View) list.getParent());
        System.out.println("== " + title);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            System.out.println(describe(row(list, i)));
        }
    }

    /** The text of each visible view (* when selected), the names of visible images, a video's URL. */
    private static String describe(View view) {
        // A hidden or gone view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof StandardGSYVideoPlayer) {
            return " video(" + ((StandardGSYVideoPlayer) view).getUrl() + ")";
        } else if (view instanceof TextView) {
            return " " + ((TextView) view).getText() + (view.isSelected() ? "*" : "");
        } else if (view instanceof ImageView) {
            // An image is named by its id's resource entry name, so an ImageView with no id would
            // make getResourceEntryName throw.
            return " " + view.getResources().getResourceEntryName(view.getId());
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown.append(describe(((ViewGroup) view).getChildAt(i)));
        }
        return shown.toString();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static List<PoiInfo> places(String... names) {
        List<PoiInfo> places = new ArrayList<>();
        for (String name : names) {
            PoiInfo place = new PoiInfo();
            place.setName(name);
            places.add(place);
        }
        return places;
    }

    public static List<MedalBean> medals(String... names) {
        List<MedalBean> medals = new ArrayList<>();
        for (String name : names) {
            MedalBean medal = new MedalBean();
            medal.setName(name);
            medals.add(medal);
        }
        return medals;
    }

    /** A post made 2024-05-01 12:00 UTC (that date from UTC-11 to UTC+11), liked if it has likes, VIP above 10. */
    public static DynamicBean post(String name, String content, String position, int likes, String... urls) {
        DynamicBean post = new DynamicBean();
        post.setNickName(name);
        // The like count sets three fields. For example, 12 gives a VIP, liked post, 3 gives liked
        // but not VIP, and 0 gives neither.
        post.setVipStatus(likes > 10);
        post.setContent(content);
        post.setCreateTimeMillis(1714564800000L);
        post.setPosition(position);
        post.setUserLiked(likes > 0);
        post.setLikeNum(likes);
        post.setMedalName("Star");
        // setImgURLList copies the fixed-size Arrays.asList result, so later adds work. With no
        // urls the list is empty, not null.
        post.setImgURLList(Arrays.asList(urls));
        return post;
    }
}
