/*
 * Shows the device's azimuth as a whole-degree label and turns the compass image against it.
 * onResume registers the activity for orientation events and onPause unregisters it, so
 * onSensorChanged runs only between those two calls. The views it writes to must already have been
 * found in onCreate.
 */
package com.braralio.fishing.sea;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the phone's heading and turns the compass image so that its north mark points north.
 */
public class Compasi extends AppCompatActivity implements SensorEventListener {
    private SensorManager mSensorManager;
    ImageView compass;
    TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compas);
        compass = findViewById(R.id.compass);
        heading = findViewById(R.id.heading);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orientation sensor gives the azimuth in degrees as its first value.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Rounds to the nearest degree, so 90.4 gives 90, and the label and the rotation use that
        // same whole number.
        int degree = Math.round(event.values[0]);
        heading.setText(degree + "°");
        // Negative, so the image turns against the phone: at a heading of 90 the dial is turned
        // -90 degrees.
        compass.setRotation(-degree);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
