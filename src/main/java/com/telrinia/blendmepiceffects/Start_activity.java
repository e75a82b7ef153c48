/*
 * Lets the user choose an image through the system picker, decodes it into the shared
 * Globale.bitmap and then opens Main_activity. A cancelled pick does nothing, and a stream that
 * cannot be opened only prints its stack trace.
 */
package com.telrinia.blendmepiceffects;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.FileNotFoundException;

public class Start_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        //pick button click to choose a photo
        findViewById(R.id.pick_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult never checks request code 1, so it handles any OK result the
                // same way.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves Globale.bitmap as it was and starts nothing.
        if (resultCode == RESULT_OK) {
            try {
                // go to Main_activity with the picked photo
                Globale.bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                // The bitmap is stored before the start, so Main_activity can read it. The extra
                // carries the pick button's id.
                startActivity(new Intent(this, Main_activity.class).putExtra("bunId", R.id.pick_btn));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
