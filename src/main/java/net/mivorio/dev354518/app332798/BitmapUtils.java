/*
 * Decodes drawable resources downsampled to fit both a requested size and a texture size limit.
 * The limit lives in two static fields shared by the class. determineMaxTextureSize sets them to
 * 1024 below API 14 and otherwise adds a MaxTextureSizeView. calculateSampleSize reads them,
 * falling back to 1024 while they are still 0. decodeSampledBitmap reads only the image bounds
 * first, then decodes the pixels at the chosen sample size.
 */
package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewGroup;

public final class BitmapUtils {
    /**
     * Zero until set; a value of 0 or less is treated as not known yet.
     */
    static int maxTextureWidth;
    static int maxTextureHeight;

    /**
     * Doubles the sample size until both divided dimensions fit the limits. Example: a 3000 by
     * 2000 image with 800 by 800 requested and no known limit tries 1, then 2, then 4, where 750
     * by 500 fits, so it returns 4.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int requestedMaxWidth, int requestedMaxHeight) {
        int reportedMax = 1024;
        int reportedTextureMax = 1024;
        int opHeight = options.outHeight;
        int opWidth = options.outWidth;
        int maxTextureWidth = BitmapUtils.maxTextureWidth > 0 ? BitmapUtils.maxTextureWidth : reportedMax;
        int maxTextureHeight = BitmapUtils.maxTextureHeight > 0 ? BitmapUtils.maxTextureHeight : reportedTextureMax;
        // Requests larger than the texture limit are cut down to it, so a 4096 request becomes
        // 1024 while no limit is known.
        requestedMaxWidth = requestedMaxWidth > maxTextureWidth ? maxTextureWidth : requestedMaxWidth;
        requestedMaxHeight = requestedMaxHeight > maxTextureHeight ? maxTextureHeight : requestedMaxHeight;
        int inSampleSize = 1;
        while (true) {
            if (opHeight / inSampleSize > requestedMaxHeight || opWidth / inSampleSize > requestedMaxWidth) {
                inSampleSize *= 2;
                continue;
            }
            return inSampleSize;
        }
    }

    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth,
                                             int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static void determineMaxTextureSize(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            boolean usedPrevious;
            // Measurement is skipped once both dimensions are known, so repeated calls add no
            // further views.
            if (maxTextureWidth > 0 && maxTextureHeight > 0) {
                usedPrevious = true;
            } else {
                usedPrevious = false;
            }
            if (usedPrevious == false) {
                ViewGroup rootLayout = (ViewGroup) activity.findViewById(android.R.id.content);
                // Without a content root no view is added, and the fields keep whatever values
                // they had.
                if (rootLayout != null) {
                    rootLayout.addView(new MaxTextureSizeView(activity));
                }
            }
        } else {
            BitmapUtils.maxTextureWidth = 1024;
            BitmapUtils.maxTextureHeight = 1024;
        }
    }
}
