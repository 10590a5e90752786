/*
 * Checks MovingNewAdapter through FeedExample's screen, show and row helpers. The tests cover the
 * text bound per row, the one image layout chosen by image count, and video rows set up in the
 * player. They also cover photo-preview Intents from image taps, item-child clicks with row
 * positions, and the inner pager adapter. Image loads are checked by reading the request Glide
 * leaves on the target view, not by loading pixels.
 */
package com.valtadex.weitian.ui.dynamic.adapter;

import static com.valtadex.weitian.example.FeedExample.row;
import static com.valtadex.weitian.example.FeedExample.screen;
import static com.valtadex.weitian.example.FeedExample.show;
import static com.valtadex.weitian.example.FeedExample.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valtadex.weitian.R;
import com.valtadex.weitian.example.FeedExample;
import com.valtadex.weitian.model.DynamicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MovingNewAdapterTest {

    /**
     * Index n-1 holds the layout expected for a post with n images.
     */
    private static final int[] LAYOUTS = {R.id.llOne, R.id.llTwo, R.id.llThree, R.id.llFour, R.id.llFive, R.id.llSix};

    @Test
    public void bindsTheTextOfEachRow() {
        // Ann's 12 likes make her row VIP and liked, while post(0) gives the contrasting case:
        // unliked, no text and no place.
        RecyclerView list = show(screen(), new MovingNewAdapter(Arrays.asList(FeedExample.post("Ann", "Hello", "Shanghai", 12), post(0))));

        View row = row(list, 0);
        assertEquals("Ann", text(row, R.id.tv_item_moving_name));
        assertEquals(View.VISIBLE, visibility(row, R.id.iv_item_moving_vip));
        Spanned content = (Spanned) ((TextView) row.findViewById(R.id.tv_item_moving_content)).getText();
        assertEquals("Hello", content.toString());
        // The whole five-character content is expected to carry the newwhite colour span.
        assertEquals(ContextCompat.getColor(list.getContext(), R.color.newwhite),
                content.getSpans(0, 5, ForegroundColorSpan.class)[0].getForegroundColor());
        // With a place, the time text is the date, a middle dot, then the place. Without one, the
        // date stands alone.
        assertEquals("2024-05-01 · Shanghai", text(row, R.id.tv_item_moving_time));
        assertLoads(row.findViewById(R.id.iv_item_moving_zan), R.mipmap.icon_like_selected);
        assertEquals("12", text(row, R.id.tv_item_moving_num));
        assertEquals("Star", text(row, R.id.tv_item_moving_medal));

        row = row(list, 1);
        assertEquals(View.GONE, visibility(row, R.id.iv_item_moving_vip));
        assertEquals(View.GONE, visibility(row, R.id.tv_item_moving_content));
        assertEquals("2024-05-01", text(row, R.id.tv_item_moving_time));
        assertLoads(row.findViewById(R.id.iv_item_moving_zan), R.mipmap.icon_list_like_unselected);
        // Zero likes are expected to show an empty count, not "0".
        assertEquals("", text(row, R.id.tv_item_moving_num));
    }

    @Test
    public void showsTheLayoutMatchingTheImageCountOnly() {
        List<DynamicBean> posts = new ArrayList<>();
        // Counts 0 to 7 cover no images, each layout from one to six, and seven images, for which
        // no layout is expected to appear.
        for (int count = 0; count <= 7; count++) {
            posts.add(post(count));
        }
        RecyclerView list = show(screen(), new MovingNewAdapter(posts));

        for (int count = 0; count <= 7; count++) {
            View row = row(list, count);
            assertEquals(View.GONE, visibility(row, R.id.detail_player));
            for (int n = 1; n <= 6; n++) {
                assertEquals(count + " images, ll" + n, n == count ? View.VISIBLE : View.GONE, visibility(row, LAYOUTS[n - 1]));
                for (int image = 1; n == count && image <= n; image++) {
                    // Child i-1 of the n-image layout should load the image numbered i.
                    assertLoads(row.<ViewGroup>findViewById(LAYOUTS[n - 1]).getChildAt(image - 1), "http://127.0.0.1/" + image + ".jpg");
                }
            }
        }
    }

    @Test
    public void showsAVideoInThePlayer() {
        // A post whose single URL names a video goes to the player instead of an image layout.
        DynamicBean video = FeedExample.post("Bob", "", null, 7, "http://127.0.0.1/v.mp4?p=http://127.0.0.1/c.jpg");
        RecyclerView list = show(screen(), new MovingNewAdapter(Arrays.asList(post(0), video)));
        View row = row(list, 1);

        StandardGSYVideoPlayer player = row.findViewById(R.id.detail_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(video.getImgURLList().get(0), player.getUrl());
        assertEquals("video", player.getPlayTag());
        // The play position is expected to equal the row's adapter position, 1 here.
        assertEquals(1, player.getPlayPosition());
        // The cover image comes from the URL's p parameter.
        assertLoads(player.getThumbImageView(), "http://127.0.0.1/c.jpg");
        assertEquals(View.GONE, player.getBackButton().getVisibility());
        assertEquals(View.GONE, player.getFullscreenButton().getVisibility());
        for (int layout : LAYOUTS) {
            assertEquals(View.GONE, visibility(row, layout));
        }

        // The row reused for a post without likes or media shows neither.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(row), 0);
        // Bob's video post had seven likes and a visible player. Rebinding with post 0 must clear
        // both, so the adapter has to reset these fields on every bind, not only set them.
        assertEquals("", text(row, R.id.tv_item_moving_num));
        assertEquals(View.GONE, player.getVisibility());
    }

    @Test
    public void opensThePhotoPreviewAtTheTappedImage() {
        DynamicBean post = post(3);
        RecyclerView list = show(screen(), new MovingNewAdapter(Arrays.asList(post)));
        Activity activity = (Activity) list.getContext();
        View layout = row(list, 0).findViewById(R.id.llThree);

        // img_two is the second image, so the preview should open at index 1 over all three URLs.
        layout.findViewById(R.id.img_two).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(post.getImgURLList(), preview.getStringArrayListExtra(BGAPhotoPreviewActivity.EXTRA_PREVIEW_PHOTOS));
        assertEquals(1, preview.getIntExtra(BGAPhotoPreviewActivity.EXTRA_CURRENT_POSITION, -1));
        // Without the storage permission, no save folder is passed to the preview.
        assertNull(preview.getSerializableExtra(BGAPhotoPreviewActivity.EXTRA_SAVE_IMG_DIR));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, a tap on the layout itself, outside any image, opens the
        // preview at index 0 with a save folder named MagnifyDownload.
        layout.performClick();
        preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, preview.getIntExtra(BGAPhotoPreviewActivity.EXTRA_CURRENT_POSITION, 0));
        assertEquals("MagnifyDownload", ((File) preview.getSerializableExtra(BGAPhotoPreviewActivity.EXTRA_SAVE_IMG_DIR)).getName());
    }

    @Test
    public void reportsChildTapsWithTheRowPosition() {
        MovingNewAdapter adapter = new MovingNewAdapter(Arrays.asList(post(0), post(0)));
        List<Integer> taps = new ArrayList<>();
        // Each tap appends its view id and row position as a pair, so the expected list alternates
        // ids and positions.
        adapter.setOnItemChildClickListener((a, view, position) -> taps.addAll(Arrays.asList(view.getId(), position)));
        View row = row(show(screen(), adapter), 1);

        row.findViewById(R.id.tv_item_moving_chat).performClick();
        row.findViewById(R.id.iv_item_moving_more).performClick();
        row.findViewById(R.id.iv_item_moving_zan).performClick();
        assertEquals(Arrays.asList(R.id.tv_item_moving_chat, 1, R.id.iv_item_moving_more, 1, R.id.iv_item_moving_zan, 1), taps);
    }

    @Test
    public void pagerAddsCountsAndRemovesItsPages() {
        FrameLayout container = new FrameLayout(screen().getContext());
        List<LinearLayout> pages = Arrays.asList(new LinearLayout(container.getContext()), new LinearLayout(container.getContext()));
        // Passing null works because the base adapter swaps null for an empty list. The pager only
        // needs an outer instance.
        MovingNewAdapter.MyViewPagerAdapter pager = new MovingNewAdapter(null).new MyViewPagerAdapter(pages);

        assertEquals(2, pager.getCount());
        // instantiateItem should attach page 1 to the container and return a key that
        // isViewFromObject matches to that page.
        Object page = pager.instantiateItem(container, 1);
        assertEquals(pages.get(1), container.getChildAt(0));
        assertTrue(pager.isViewFromObject(pages.get(1), page));
        pager.destroyItem(container, 1, page);
        assertEquals(0, container.getChildCount());
    }

    /** An unliked post without text and with count image URLs. */
    private static DynamicBean post(int count) {
        // Starts from FeedExample.post with no URLs, whose empty growable list the loop then fills
        // with URLs numbered from 1.
        DynamicBean post = FeedExample.post("Bob", "", null, 0);
        for (int i = 1; i <= count; i++) {
            post.getImgURLList().add("http://127.0.0.1/" + i + ".jpg");
        }
        return post;
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** Glide keeps its request on the view it loads into, and the request names its model. */
    private static void assertLoads(View view, Object model) {
        // String.valueOf turns a missing request into "null", which then fails the check with that
        // text as its message.
        String request = String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        // The match includes "[model=" and the trailing comma, so a model that only starts or ends
        // with the expected one does not pass.
        assertTrue(request, request.contains("[model=" + model + ","));
    }
}
