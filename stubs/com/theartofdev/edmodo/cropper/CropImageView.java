// Stand-in for the image cropper library, which no registry here serves: an ImageView
// whose own frame is the crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike the library, whose crop window the user can drag and resize, nothing moves it here.
 */
public class CropImageView extends ImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    // the part of the image that the view shows: its centre, in the view's aspect ratio
    public Bitmap getCroppedImage() {
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        float scale = Math.max((float) getWidth() / w, (float) getHeight() / h);
        int cw = Math.min(w, Math.round(getWidth() / scale)), ch = Math.min(h, Math.round(getHeight() / scale));
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}
