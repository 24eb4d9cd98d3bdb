/*
 * Turns accelerometer and magnetometer readings into a compass heading for faces implementing
 * INeedCompass. onCreate registers this class for both sensors at the normal rate. Each reading
 * updates its cached vector; the rotation matrix and orientation are then recomputed from the
 * latest pair, and the azimuth in degrees, with its sign flipped, goes to the current listener.
 * onDestroy unregisters both sensors in one call.
 */
package com.talsavik.android.wearable.modules.handler;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.gms.wearable.DataEventBuffer;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.IFaceHandler;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.ustwo.clockwise.WatchFaceTime;

public class CompassHandler extends IFaceHandler implements SensorEventListener {

    private INeedCompass compass;
    /**
     * Latest three-axis readings, kept between events so each event is combined with the last
     * reading of the other sensor.
     */
    private float[] valuesAccelerometer = new float[3];
    private float[] valuesMagneticField = new float[3];
    /**
     * The 3x3 rotation and inclination matrices are filled by getRotationMatrix; matrixValues
     * receives azimuth, pitch and roll in radians.
     */
    private float[] matrixR = new float[9];
    private float[] matrixI = new float[9];
    private float[] matrixValues = new float[3];
    private SensorManager mSensorManager;

    @Override
    public void onCreate(MarketFaceService service) {
        mSensorManager = (SensorManager) service.getSystemService(service.SENSOR_SERVICE);
        Sensor sensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor sensorMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        mSensorManager.registerListener(this, sensorAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, sensorMagneticField, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onDestroy(MarketFaceService marketFaceService) {
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        compassSensorUpdated(sensorEvent);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {

    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {

    }

    private void compassSensorUpdated(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, valuesMagneticField, 0, 3);
                break;

            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(event.values, 0, valuesAccelerometer, 0, 3);
                break;
        }
        // Returns false while the readings cannot give an orientation, for example before any
        // magnetic reading has arrived, while that vector is still zero. In that case no heading
        // is sent and the listener keeps its last value.
        boolean success = mSensorManager.getRotationMatrix(matrixR, matrixI, valuesAccelerometer, valuesMagneticField);

        if (success) {
            mSensorManager.getOrientation(matrixR, matrixValues);

            if (compass != null) {
                // The azimuth is in radians within [-π, π]; an azimuth of 0.5 rad gives about
                // -28.6 degrees here.
                float compassDegrees = (float) (-Math.toDegrees(matrixValues[0]));
                compass.compassDegrees(compassDegrees);
            }
        }
    }

    @Override
    public void onFaceUpdated(IWatchFace watchFace) {
        if (watchFace instanceof INeedCompass) {
            compass = (INeedCompass) watchFace;
            // Before any successful reading matrixValues is still zero, so a new face first gets 0
            // degrees.
            compass.compassDegrees((float) (-Math.toDegrees(matrixValues[0])));
        } else {
            compass = null;
        }
    }

    public interface INeedCompass {
        public void compassDegrees(float degrees);
    }
}
