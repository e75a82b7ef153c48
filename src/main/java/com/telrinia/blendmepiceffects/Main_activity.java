/*
 * Hosts the screen flow in one activity: it records the launch extra "bunId" in Globale, then
 * shows Crop_Fragment in the frame layout on first creation. It also starts and ends a Flurry
 * analytics session around the activity's visible lifetime.
 */
package com.telrinia.blendmepiceffects;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.flurry.android.FlurryAgent;
import com.telrinia.blendmepiceffects.fragment.Crop_Fragment;

public class Main_activity extends AppCompatActivity {
/**
 * Key handed to the Flurry builder in onCreate.
 */
String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity);
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, FLURRY_API_KEY);


        Bundle bundle = getIntent().getExtras();
        // Stored before any fragment is attached, so fragments can read it from Globale;
        // Bundle.getInt gives 0 when the key is absent.
        Globale.bunId = bundle.getInt("bunId");

        // On recreation the fragment manager restores the fragment already in the frame, so adding
        // another would stack a second one.
        if (savedInstanceState != null) return;
        Crop_Fragment fragment = new Crop_Fragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame,fragment); //frame is id of framelayout
        fragmentTransaction.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onEndSession in onStop, so each session spans one start/stop cycle.
        FlurryAgent.onStartSession(getApplicationContext());
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(getApplicationContext());
    }
}
