/*
 * Binds a feed of user posts: avatar, name, VIP badge, text, date and place, like state and count,
 * medal name, and either a video player or a grid of one to six images. convert clears the reused
 * row, registers child-click ids for the host to handle, and fills the text fields. It then hands
 * the image list to initAdapter, which sets up the player when the first entry contains "mp4".
 * Otherwise initAdapter fills the layout matching the count through setImageInfo and
 * initClickPhone. Image taps open a full-screen photo preview, passing a save folder only when
 * storage write permission is granted. buildImageView makes one centered page per image, and
 * MyViewPagerAdapter pages a list of such views.
 */
package com.valtadex.weitian.ui.dynamic.adapter;

import android.Manifest;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valtadex.weitian.R;
import com.valtadex.weitian.model.DynamicBean;
import com.valtadex.weitian.widget.library.base.glide.GlideApp;
import com.valtadex.weitian.widget.library.utils.CPSpannableStrBuilder;
import com.valtadex.weitian.widget.library.utils.PermissionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MovingNewAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {



    /**
     * Every row inflates the same layout, which holds the six image layouts and the video player
     * together.
     */
    public MovingNewAdapter(List<DynamicBean> data) {
        super(R.layout.item_newmoving, data);
    }


    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        CircleImageView  imageView=helper.getView(R.id.iv_item_moving_head);
        TextView  tv=helper.getView(R.id.tv_item_moving_name);
        ImageView iv_item_moving_verify=helper.getView(R.id.iv_item_moving_verify);
        ImageView iv_item_moving_vip=helper.getView(R.id.iv_item_moving_vip);
        ImageView iv_item_moving_more=helper.getView(R.id.iv_item_moving_more);
        TextView tv_item_moving_content=helper.getView(R.id.tv_item_moving_content);
        TextView tv_item_moving_medal=helper.getView(R.id.tv_item_moving_medal);
        TextView tv_item_moving_time=helper.getView(R.id.tv_item_moving_time);
        ImageView iv_item_moving_zan=helper.getView(R.id.iv_item_moving_zan);
        TextView tv_item_moving_num=helper.getView(R.id.tv_item_moving_num);
        StandardGSYVideoPlayer player =  helper.getView(R.id.detail_player);
        LinearLayout llOne =  helper.getView(R.id.llOne);
        LinearLayout llTwo =  helper.getView(R.id.llTwo);
        LinearLayout llThree =  helper.getView(R.id.llThree);
        LinearLayout llFour =  helper.getView(R.id.llFour);
        LinearLayout llFive =  helper.getView(R.id.llFive);
        LinearLayout llSix =  helper.getView(R.id.llSix);
        // All six image layouts and the player are hidden first because the row view is reused.
        // initAdapter shows only the one matching this item's image count.
        llOne.setVisibility(View.GONE);
        llTwo.setVisibility(View.GONE);
        llThree.setVisibility(View.GONE);
        llFour.setVisibility(View.GONE);
        llFive.setVisibility(View.GONE);
        llSix.setVisibility(View.GONE);
        player.setVisibility(View.GONE);
        // Each id registered here is reported through the adapter's item-child click listener
        // together with this row's position, so the host tells taps apart by view id.
        helper.addOnClickListener(R.id.tv_item_moving_chat);
        helper.addOnClickListener(R.id.llOne);
        helper.addOnClickListener(R.id.llTwo);
        helper.addOnClickListener(R.id.llThree);
        helper.addOnClickListener(R.id.llFour);
        helper.addOnClickListener(R.id.llFive);
        helper.addOnClickListener(R.id.llSix);
        helper.addOnClickListener(R.id.iv_item_moving_more);
        helper.addOnClickListener(R.id.iv_item_moving_zan);
        helper.addOnClickListener(R.id.rl_item_moving);
        helper.addOnClickListener(R.id.iv_item_moving_head);
        helper.addOnClickListener(R.id.tv_item_moving_medal);
        Glide.with(mContext).load( item.getAvatarGif()).into(imageView);
        tv.setText(item.getNickName());
      // Both branches set visibility, because a reused row may still carry the badge state of the
      // post it showed before.
      if(!item.isVipStatus()){
          iv_item_moving_vip.setVisibility(View.GONE);}
      else {
          iv_item_moving_vip.setVisibility(View.VISIBLE);
      }
      // TextUtils.isEmpty treats null and "" alike, so either one hides the text view instead of
      // showing an empty line.
      if(TextUtils.isEmpty(item.getContent())){
          tv_item_moving_content.setVisibility(View.GONE);
      }else {
          tv_item_moving_content.setVisibility(View.VISIBLE);
          setDynamicContent(tv_item_moving_content,item);
      }
        // The creation time is printed as year-month-day in the device's default time zone. When a
        // position is present it follows a middle dot, so a place "Park" gives the date, " · ",
        // then "Park".
        Date date = new Date(item.getCreateTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(date);
    if(!TextUtils.isEmpty( item.getPosition())){
            tv_item_moving_time.setText(time+" · "+item.getPosition());
    }else {

        tv_item_moving_time.setText(time);
    }
    // The icon is loaded in both states so a reused row never keeps the previous post's like icon.
    if(item.isUserLiked()){
        Glide.with(mContext).load(R.mipmap.icon_like_selected).into(iv_item_moving_zan);
    }else {
        Glide.with(mContext).load(R.mipmap.icon_list_like_unselected).into(iv_item_moving_zan);
    }

        // A count of zero shows nothing rather than "0", while a count of 12 shows "12".
        if(item.getLikeNum()==0){
            tv_item_moving_num.setText("");
        }else {
            tv_item_moving_num.setText(item.getLikeNum()+"" );
        }


        tv_item_moving_medal.setText(item.getMedalName());

        // A null list, or a size outside 1 to 6, matches no case, so the player and all six
        // layouts stay hidden from the reset above. For example, three entries select llThree,
        // whose slots are img_one to img_three.
        if (item.getImgURLList() != null) {
            switch (item.getImgURLList().size()) {
                case 1:
                        initAdapter(item,helper,player,llOne);
                    break;
                case 2:
                    initAdapter(item,helper,player,llTwo);
                    break;
                case 3:
                    initAdapter(item,helper,player,llThree);
                    break;
                case 4:
                    initAdapter(item,helper,player,llFour);
                    break;
                case 5:
                    initAdapter(item,helper,player,llFive);
                    break;
                case 6:
                    initAdapter(item,helper,player,llSix);
                    break;
            }
        }


    }
    /**
     * Builds the styled post text by appending the whole content once in the newwhite color. The
     * spannable built from it replaces whatever text the reused view held.
     */
    private void setDynamicContent(TextView tvDynamicContent, DynamicBean item) {


        String content = item.getContent();
        int new_white = ContextCompat.getColor(mContext, R.color.newwhite);
        CPSpannableStrBuilder cpSpannableStrBuilder = new CPSpannableStrBuilder();
        if (!TextUtils.isEmpty(content)) {
            cpSpannableStrBuilder.appendText(content, new_white);
        }

        tvDynamicContent.setText(cpSpannableStrBuilder.build());

    }
    /**
     * Chooses between video and images from the first entry alone. An "mp4" match there turns the
     * whole post into one video and ignores the other entries. The image branch reads entries up
     * to index size minus one, so it relies on convert only passing lists of 1 to 6 entries with
     * the layout sized to match.
     */
    private void initAdapter(DynamicBean item, BaseViewHolder helper, StandardGSYVideoPlayer player, LinearLayout linearLayout) {

     if(item.getImgURLList()!=null) {
         // contains is a plain substring test, so "mp4" anywhere in the address, including its
         // query, selects the video branch.
         if (item.getImgURLList().get(0).contains("mp4")) {
             Uri uri = Uri.parse(item.getImgURLList().get(0));

             // 封面图地址取自视频链接的 p 参数
             String url = uri.getQueryParameter("p");
             GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
             // These GSYVideoType settings are static calls, so the show type and scale ratio
             // apply to every player in the app, not only this row's.
             GSYVideoType.setShowType(-5);

             GSYVideoType.setScreenScaleRatio(1.0f);

             String playUrl = item.getImgURLList().get(0);

             player.setVisibility(View.VISIBLE);
             // A fresh ImageView is made on each bind and serves as the player's thumbnail, filled
             // from the cover address taken above.
             ImageView imageView = new ImageView(mContext);
             imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

             Glide.with(mContext).load(url).into(imageView);

             // The url, thumbnail, play tag and this row's layout position go into the builder,
             // and build applies them to the row's player view.
             gsyVideoOptionBuilder.setUrl(playUrl).setPlayTag("video").setThumbImageView(imageView).setPlayPosition(helper.getLayoutPosition()).build(player);
             // These two buttons are hidden after build, so the inline player offers neither back
             // nor fullscreen controls.
             player.getBackButton().setVisibility(View.GONE);
             player.getFullscreenButton().setVisibility(View.GONE);

         } else {
             // Only the layout chosen by convert becomes visible; the other five stay hidden from
             // the reset in convert.
             linearLayout.setVisibility(View.VISIBLE);
             player.setVisibility(View.GONE);
             // A tap on the layout itself, outside any image slot, opens the preview of the whole
             // list with no start position set, unlike initClickPhone.
             linearLayout.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // The cast needs getImgURLList to return an ArrayList at run time; any other
                     // List type throws ClassCastException when tapped.
                     ArrayList<String> imgs = (ArrayList<String>) item.getImgURLList();
                     BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder2 = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
                     photoPreviewIntentBuilder2.previewPhotos(imgs);
                     // With write permission, MagnifyDownload under the external storage root is
                     // passed as the save folder. Without it, the preview opens with no save
                     // folder.
                     if (PermissionUtils.isPermissionGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                         photoPreviewIntentBuilder2.saveImgDir(new File(Environment.getExternalStorageDirectory(), "MagnifyDownload"));
                     }

                     mContext.startActivity(photoPreviewIntentBuilder2.build());


                 }
             });

             // Each case fills the slots from img_one onward in order. Slot k gets entry k and a
             // tap handler opening the preview at k, so with five images img_five shows entry 4.
             // The layout passed in must contain every slot id its case reads.
             switch (item.getImgURLList().size()) {
                 case 1:
                     ImageView iv_one = linearLayout.findViewById(R.id.img_one);

                     setImageInfo(iv_one, item.getImgURLList().get(0), linearLayout);
                     initClickPhone(iv_one, item, 0);
                     break;
                 case 2:
                     ImageView iv_one2 = linearLayout.findViewById(R.id.img_one);

                     setImageInfo(iv_one2, item.getImgURLList().get(0), linearLayout);
                     initClickPhone(iv_one2, item, 0);

                     ImageView iv_two = linearLayout.findViewById(R.id.img_two);

                     setImageInfo(iv_two, item.getImgURLList().get(1), linearLayout);
                     initClickPhone(iv_two, item, 1);
                     break;
                 case 3:
                     ImageView iv_one3 = linearLayout.findViewById(R.id.img_one);

                     setImageInfo(iv_one3, item.getImgURLList().get(0), linearLayout);
                     initClickPhone(iv_one3, item, 0);

                     ImageView iv_two3 = linearLayout.findViewById(R.id.img_two);

                     setImageInfo(iv_two3, item.getImgURLList().get(1), linearLayout);
                     initClickPhone(iv_two3, item, 1);

                     ImageView iv_three3 = linearLayout.findViewById(R.id.img_three);

                     setImageInfo(iv_three3, item.getImgURLList().get(2), linearLayout);
                     initClickPhone(iv_three3, item, 2);

                     break;
                 case 4:
                     ImageView iv_one4 = linearLayout.findViewById(R.id.img_one);

                     setImageInfo(iv_one4, item.getImgURLList().get(0), linearLayout);
                     initClickPhone(iv_one4, item, 0);

                     ImageView iv_two4 = linearLayout.findViewById(R.id.img_two);

                     setImageInfo(iv_two4, item.getImgURLList().get(1), linearLayout);
                     initClickPhone(iv_two4, item, 1);
                     ImageView iv_three4 = linearLayout.findViewById(R.id.img_three);

                     setImageInfo(iv_three4, item.getImgURLList().get(2), linearLayout);
                     initClickPhone(iv_three4, item, 2);
                     ImageView iv_four4 = linearLayout.findViewById(R.id.img_four);

                     setImageInfo(iv_four4, item.getImgURLList().get(3), linearLayout);
                     initClickPhone(iv_four4, item, 3);


                     break;
                 case 5:
                     ImageView iv_one5 = linearLayout.findViewById(R.id.img_one);
                     setImageInfo(iv_one5, item.getImgURLList().get(0), linearLayout);
                     initClickPhone(iv_one5, item, 0);
                     ImageView iv_two5 = linearLayout.findViewById(R.id.img_two);

                     setImageInfo(iv_two5, item.getImgURLList().get(1), linearLayout);
                     initClickPhone(iv_two5, item, 1);
                     ImageView iv_three5 = linearLayout.findViewById(R.id.img_three);

                     setImageInfo(iv_three5, item.getImgURLList().get(2), linearLayout);
                     initClickPhone(iv_three5, item, 2);
                     ImageView iv_four5 = linearLayout.findViewById(R.id.img_four);

                     setImageInfo(iv_four5, item.getImgURLList().get(3), linearLayout);
                     initClickPhone(iv_four5, item, 3);

                     ImageView iv_five5 = linearLayout.findViewById(R.id.img_five);

                     setImageInfo(iv_five5, item.getImgURLList().get(4), linearLayout);
                     initClickPhone(iv_five5, item, 4);

                     break;
                 case 6:
                     ImageView iv_one6 = linearLayout.findViewById(R.id.img_one);
                     setImageInfo(iv_one6, item.getImgURLList().get(0), linearLayout);
                     initClickPhone(iv_one6, item, 0);

                     ImageView iv_two6 = linearLayout.findViewById(R.id.img_two);

                     setImageInfo(iv_two6, item.getImgURLList().get(1), linearLayout);
                     initClickPhone(iv_two6, item, 1);
                     ImageView iv_three6 = linearLayout.findViewById(R.id.img_three);

                     setImageInfo(iv_three6, item.getImgURLList().get(2), linearLayout);
                     initClickPhone(iv_three6, item, 2);
                     ImageView iv_four6 = linearLayout.findViewById(R.id.img_four);

                     setImageInfo(iv_four6, item.getImgURLList().get(3), linearLayout);
                     initClickPhone(iv_four6, item, 3);

                     ImageView iv_five6 = linearLayout.findViewById(R.id.img_five);

                     setImageInfo(iv_five6, item.getImgURLList().get(4), linearLayout);
                     initClickPhone(iv_five6, item, 4);

                     ImageView iv_six6 = linearLayout.findViewById(R.id.img_six);

                     setImageInfo(iv_six6, item.getImgURLList().get(5), linearLayout);
                     initClickPhone(iv_six6, item, 5);

                     break;
             }
         }


     }

    }

    /**
     * The tap opens the preview of the whole list starting at this slot's index, so tapping the
     * second of three images starts at index 1.
     */
    private void initClickPhone(ImageView image, DynamicBean item, int position) {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imgs = (ArrayList<String>) item.getImgURLList();
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder2 = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
                // 预览图片下标位置
                photoPreviewIntentBuilder2.previewPhotos(imgs).currentPosition(position);
                if (PermissionUtils.isPermissionGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    photoPreviewIntentBuilder2.saveImgDir(new File(Environment.getExternalStorageDirectory(), "MagnifyDownload"));
                }

                mContext.startActivity(photoPreviewIntentBuilder2.build());
            }
        });
    }


    /**
     * Builds one centered page per image, each image sized from the screen width and opening the
     * preview of the whole list when tapped. Pages are returned in list order. An empty list gives
     * an empty result.
     */
    private ArrayList<LinearLayout> buildImageView(List<String> images, DynamicBean item, BaseViewHolder helper) {
        ArrayList<LinearLayout> linearLayout = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            LinearLayout page = new LinearLayout(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            page.setLayoutParams(params);
            page.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(mContext);


            // 图片按控件大小裁剪，居中显示
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int screenWidth = BGAPhotoPickerUtil.getScreenWidth();


            // The width is the screen width less 24 dp, and the height is width / 0.75. For a 1080
            // px screen at density 3 this gives 1080 − 72 = 1008 px wide and 1344 px high.
            int width = screenWidth - DensityUtils.dip2px(mContext, 24);
            // 高度按 3:4 宽高比计算
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, (int) (width / 0.75f));


            params.gravity = Gravity.CENTER_VERTICAL;
            Log.e("width--height", "width = " + params.width + "---height = " + params.height);
            imageView.setLayoutParams(params1);

            GlideApp.with(mContext).load(images.get(i)).centerCrop().dontAnimate()
                    .placeholder(R.color.grey_d8).error(R.color.grey_d8).into(imageView);
            // The url is stored under the keyed tag glide_tag_id, which leaves the view's plain
            // tag untouched.
            imageView.setTag(R.id.glide_tag_id, images.get(i));
            page.addView(imageView);
            imageView.setOnClickListener(v -> {
                // The cast requires the images list to be an ArrayList at run time. The preview
                // gets the whole list with no start position, whichever page was tapped.
                ArrayList<String> imgs = (ArrayList<String>) images;
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder2 = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
                photoPreviewIntentBuilder2.previewPhotos(imgs);
                if (PermissionUtils.isPermissionGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    photoPreviewIntentBuilder2.saveImgDir(new File(Environment.getExternalStorageDirectory(), "MagnifyDownload"));
                }

                mContext.startActivity(photoPreviewIntentBuilder2.build());
            });
            linearLayout.add(page);
        }


        return linearLayout;
    }

    /**
     * Pages a fixed list of prebuilt views. A page is added to the container when needed and
     * removed when dropped, but stays in the list so it can be added again. A view can have only
     * one parent, so views in the list must not be attached anywhere else while they are paged.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        //界面列表
        private List<LinearLayout> mListViews;

        public MyViewPagerAdapter(List<LinearLayout> mListViews) {
            this.mListViews = mListViews;//构造方法，参数是界面
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the list keeps it for a later instantiateItem at the same
            // position.
            container.removeView((LinearLayout) object);//删除页卡
        }


        @Override
        public LinearLayout instantiateItem(ViewGroup container, int position) {  //这个方法用来实例化页卡
            container.addView(mListViews.get(position));//添加页卡
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();//返回页卡的数量
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison is enough because instantiateItem returns the page view itself
            // as its key.
            return view == object;
        }
    }

    /**
     * Loads one url into one slot, center-cropped with no fade animation. The slot shows
     * transparent while loading or when the load fails, so the background shows through.
     */
    public void setImageInfo(ImageView image, String images, LinearLayout linearLayout) {
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(mContext).load(images).centerCrop().dontAnimate()
                .placeholder(R.color.app_color_transparent).error(R.color.app_color_transparent).into(image);
    }
}
