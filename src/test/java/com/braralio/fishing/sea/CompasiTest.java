/*
 * Registers a fake orientation sensor, starts Compasi through onResume and feeds it one event. It
 * then checks the rounded label and the mirrored rotation, and that pausing removes the activity
 * as a listener.
 */
package com.braralio.fishing.sea;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompasiTest {
    @Test
    public void headingTurnsTheCompassWhileShown() {
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The sensor has to be added before setup(), because onResume looks up the default
        // orientation sensor and registers with it.
        sensors.addSensor(orientation);
        ActivityController<Compasi> controller = Robolectric.buildActivity(Compasi.class).setup();
        // 90.4 rounds to 90, so the label must read 90° and the image must be turned -90.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[]{90.4f, 0, 0}).setTimestamp(1).build());
        assertEquals("90°", ((TextView) controller.get().findViewById(R.id.heading)).getText().toString());
        assertEquals(-90f, controller.get().findViewById(R.id.compass).getRotation(), 0);
        controller.pause();
        assertFalse(sensors.hasListener(controller.get()));
    }
}
