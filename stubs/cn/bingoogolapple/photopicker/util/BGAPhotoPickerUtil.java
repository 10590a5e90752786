package cn.bingoogolapple.photopicker.util;

import android.content.res.Resources;

/** Stand-in for BGAPhotoPicker's utilities, reduced to the screen width. */
public class BGAPhotoPickerUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
