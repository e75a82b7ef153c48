/*
 * Shows the picked bitmap from Globale in a crop view and lets the user rotate, crop or leave.
 * Rotating turns the view itself in 90 degree steps. Cropping stores the cropped bitmap in
 * Globale.bitmapfinal, then redraws it through the view's transform matrix into
 * Globale.bitmapcrop, and replaces the activity's frame with Main_fragment, which is shown after
 * both bitmaps are set. Back starts Start_activity.
 */
package com.telrinia.blendmepiceffects.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrinia.blendmepiceffects.Globale;
import com.telrinia.blendmepiceffects.R;
import com.telrinia.blendmepiceffects.Start_activity;
import com.theartofdev.edmodo.cropper.CropImageView;

public class Crop_Fragment extends Fragment {
    View rootview;
    public CropImageView mCropImageView;
    ImageView crop_btn, rotate_btn, crop_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_crop, container, false);
        mCropImageView = rootview.findViewById(R.id.cropImageView);
        crop_btn = rootview.findViewById(R.id.cropbtn);
        rotate_btn = rootview.findViewById(R.id.rotatebtn);
        crop_back = rootview.findViewById(R.id.crop_back);

        //selected bitmap set in cropview
        mCropImageView.setImageBitmap(Globale.bitmap);

        //crop button click to finish cropping
        crop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view matrix holds the rotation set by the rotate button, so it carries that
                // turn into the new bitmap.
                Matrix m = mCropImageView.getMatrix();
                Globale.bitmapfinal = mCropImageView.getCroppedImage();
                // With two rotate taps the matrix turns by 180 degrees, so bitmapcrop is
                // bitmapfinal upside down, with the same width and height; filter true smooths the
                // result.
                Globale.bitmapcrop = Bitmap.createBitmap(Globale.bitmapfinal, 0, 0, Globale.bitmapfinal.getWidth(), Globale.bitmapfinal.getHeight(), m, true);

                // go to Main fragment
                Main_fragment main_fragment = new Main_fragment();

                FragmentManager main_fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction main_fragmentTransaction = main_fragmentManager.beginTransaction();
                // Uses the same frame id as the activity, so Main_fragment takes this fragment's
                // place.
                main_fragmentTransaction.replace(R.id.frame, main_fragment);
                main_fragmentTransaction.commit();

            }
        });

        //rotate button click
        rotate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The angle grows with each tap and is never wrapped: four taps give 360, which
                // looks the same as 0.
                mCropImageView.setRotation(mCropImageView.getRotation() + 90);

            }
        });

        crop_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts Start_activity on top of the current activity without finishing it.
                Intent intent = new Intent(getActivity(), Start_activity.class);
                startActivity(intent);

            }
        });

        return rootview;
    }
}
