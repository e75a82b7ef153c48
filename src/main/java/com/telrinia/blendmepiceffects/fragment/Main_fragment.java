/*
 * Shows the cropped photo from Globale.bitmapcrop above a horizontal strip of three effects. The
 * fragment itself is the adapter's click listener, so a tapped position indexes effectlist
 * directly. Each tap draws that effect at half opacity over a fresh copy of the crop and shows
 * only that copy. Effects therefore never stack, and the shared crop is never drawn on.
 */
package com.telrinia.blendmepiceffects.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrinia.blendmepiceffects.Globale;
import com.telrinia.blendmepiceffects.R;
import com.telrinia.blendmepiceffects.Recycle_adapter;

import java.util.ArrayList;
import java.util.Arrays;

public class Main_fragment extends Fragment implements Recycle_adapter.ViewHolder.ItemClickListener {
    ImageView main_image;
    /**
     * The list order fixes which drawable each adapter position means. The test also relies on
     * these ids being consecutive.
     */
    ArrayList<Integer> effectlist = new ArrayList<>(Arrays.asList(R.drawable.effect1, R.drawable.effect2, R.drawable.effect3));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_main, container, false);
        main_image = rootview.findViewById(R.id.main_image);
        // Globale.bitmapcrop must already be set before this view is built.
        main_image.setImageBitmap(Globale.bitmapcrop);
        RecyclerView effect_list = rootview.findViewById(R.id.effect_list);
        effect_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        effect_list.setAdapter(new Recycle_adapter(getActivity(), effectlist, this));
        return rootview;
    }

    @Override
    public void onClickItem(int position) {
        // the effect half opaque over a copy: Globale.bitmapcrop stays for the next tap
        Bitmap blend = Globale.bitmapcrop.copy(Bitmap.Config.ARGB_8888, true);
        // mutate() keeps setAlpha from changing state that other drawables loaded from the same
        // resource share.
        Drawable effect = getResources().getDrawable(effectlist.get(position)).mutate();
        // The effect is stretched to the whole bitmap, whatever its own aspect ratio.
        effect.setBounds(0, 0, blend.getWidth(), blend.getHeight());
        // 128 of 255 is about half, so each channel ends up near the mean. For example, red 255
        // over effect 0 gives about 127.
        effect.setAlpha(128);
        effect.draw(new Canvas(blend));
        main_image.setImageBitmap(blend);
    }
}
