/*
 * Decodes a drawable resource id into a Bitmap using the application's resources and returns
 * BitmapFactory's result unchanged.
 */
package com.android.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.common.CMApplication;

public class CMBitmapUtil {

    public static Bitmap getBitmapByResId(int Id) {
        Bitmap bmp = BitmapFactory.decodeResource(CMApplication.getApplicationContext().getResources(), Id);
        return bmp;
    }

}
