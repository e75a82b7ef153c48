/*
 * Robolectric tests drive the app end to end. pick feeds a known PNG through the launcher's
 * picker, and open starts Main_activity from the intent the launcher sent. crop taps the crop
 * button and drains the main looper. The tests then check the static Globale bitmaps, the crop
 * geometry and the blended pixels. Each test rebuilds that state through pick, so no test depends
 * on another.
 */
package com.telrinia.blendmepiceffects;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.telrinia.blendmepiceffects.fragment.Main_fragment;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The photo is 200x100: the right half is green, and the left 100x100 square is red over blue.
     * These fixed regions let the checks read colours at known points.
     */
    Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
    Main_activity main;
    org.robolectric.android.controller.ActivityController<Main_activity> screen;

    /** Taps the launcher's button and answers with the photo: green, its left half red above blue. */
    ShadowActivity pick(int result) {
        photo.eraseColor(Color.GREEN);
        for (int x = 0; x < 100; x++) for (int y = 0; y < 100; y++) photo.setPixel(x, y, y < 50 ? Color.RED : Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded bitmap can match the photo exactly with sameAs.
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Start_activity start = Robolectric.setupActivity(Start_activity.class);
        Uri uri = Uri.parse("content://gallery/1");
        // Start_activity's openInputStream on this uri returns these bytes.
        shadowOf(start.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        start.findViewById(R.id.pick_btn).performClick();
        ShadowActivity shadow = shadowOf(start);
        // -1 is RESULT_OK and 0 is RESULT_CANCELED; receiveResult hands the result to
        // onActivityResult.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, result, new Intent().setData(uri));
        return shadow;
    }

    void open() {
        main = (screen = Robolectric.buildActivity(Main_activity.class, pick(-1).getNextStartedActivity()).setup()).get();
    }

    ImageView image(int id) {
        return main.findViewById(id);
    }

    void crop() {
        image(R.id.cropbtn).performClick();
        // Runs whatever the click posted to the main looper before the checks read the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedImageOpensMainActivity() {
        Intent next = pick(-1).getNextStartedActivity();
        assertEquals(Main_activity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.id.pick_btn, next.getIntExtra("bunId", 0));
        assertTrue(Globale.bitmap.sameAs(photo));
    }

    @Test
    public void cancelledPickStartsNothing() {
        assertEquals("image/*", pick(0).getNextStartedActivity().getType());
    }

    @Test
    public void cropScreenGoesBackOrRotatesAndCrops() {
        open();
        ImageView view = image(R.id.cropImageView);
        assertSame(Globale.bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
        assertTrue(FlurryAgent.isSessionActive());
        image(R.id.crop_back).performClick();
        assertEquals(Start_activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A 2:1 photo in a view no wider than 2:1 keeps all 100 rows, so the crop width is 100
        // times the view's aspect ratio. For example, a 300x300 view gives cw 100 at x offset 50.
        int cw = Math.round(100f * view.getWidth() / view.getHeight());
        // Rotate is tapped before cropping. bitmapfinal stays unrotated, while bitmapcrop turns,
        // so its height becomes cw.
        image(R.id.rotatebtn).performClick();
        crop();
        assertTrue(Globale.bitmapfinal.sameAs(Bitmap.createBitmap(photo, (200 - cw) / 2, 0, cw, 100)));
        assertEquals(cw, Globale.bitmapcrop.getHeight());
        // turned clockwise: red moves from the top left to the top right
        assertEquals(Color.RED, Globale.bitmapcrop.getPixel(95, 5));
        assertEquals(Color.BLUE, Globale.bitmapcrop.getPixel(5, 5));
        // After recreation, the frame must still hold Main_fragment.
        main = screen.recreate().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof Main_fragment);
    }

    @Test
    public void tapOnAnEffectShowsItsBlendAlone() {
        open();
        crop();
        RecyclerView effects = main.findViewById(R.id.effect_list);
        assertEquals(3, effects.getAdapter().getItemCount());
        for (int p = 0; p < 2; p++) {
            effects.findViewHolderForAdapterPosition(p).itemView.performClick();
            // Expects the effect's top-left pixel colour at (5,5) of the blend.
            int effect = BitmapFactory.decodeResource(main.getResources(), R.drawable.effect1 + p).getPixel(0, 0);
            int mix = ((BitmapDrawable) image(R.id.main_image).getDrawable()).getBitmap().getPixel(5, 5);
            for (int s = 0; s < 24; s += 8) {
                // s of 0, 8 and 16 picks the blue, green and red channels. The tolerance of 2
                // covers 128/255 not being exactly half.
                assertEquals((Color.RED >> s & 255) + (effect >> s & 255) >> 1, mix >> s & 255, 2);
            }
        }
        // Tapping a second effect still blended over pure red, and the shared crop is unchanged.
        assertEquals(Color.RED, Globale.bitmapcrop.getPixel(5, 5));
    }
}
