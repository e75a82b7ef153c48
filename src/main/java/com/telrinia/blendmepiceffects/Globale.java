package com.telrinia.blendmepiceffects;

import android.graphics.Bitmap;

/**
 * Static slots shared by all screens; each value stays until reassigned.
 */
public class Globale {

    public static Bitmap bitmap = null; //first selected bitmap
    public static Bitmap bitmapcrop = null; //aftermatrix bitmap
    public static Bitmap bitmapfinal = null; //cropped bitmap
    public  static int bunId;
}
