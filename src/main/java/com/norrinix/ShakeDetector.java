/*
 * Turns accelerometer readings into shake callbacks. Once startListening registers it, each
 * reading with any axis above the threshold calls the listener, at most once per shakeIntervalMs.
 * stopListening unregisters it and should be paired with each start.
 */
package com.norrinix;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    public static final String TAG = "ShakeUtils";
    /**
     * Volatile so that a read on another thread sees the latest callback time; it starts at 0, so
     * the first qualifying shake always fires.
     */
    public volatile long lastShakeTime;
    public SensorManager sensorManager;
    public long shakeIntervalMs = 1000;
    public float threshold = 20.0f;
    public OnShakeListener listener;

    public interface OnShakeListener {
        void onSensorChanged();
    }

    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public ShakeDetector(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void startListening() {
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopListening() {
        this.sensorManager.unregisterListener(this);
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float[] values = sensorEvent.values;
        // One axis over the threshold is enough; at rest, gravity puts about 9.8 on one axis,
        // which is below the smallest allowed threshold of 10.
        if (Math.abs(values[0]) > this.threshold || Math.abs(values[1]) > this.threshold || Math.abs(values[2]) > this.threshold) {
            ReaperLog.trace(TAG, "sensor degree value ==  " + values[0] + " " + values[1] + " " + values[2]);
            OnShakeListener onShakeListener = this.listener;
            // With the default 1000 ms, a shake 800 ms after the last callback is dropped and one
            // 1200 ms after it fires; the time is recorded after the callback returns.
            if (onShakeListener == null || System.currentTimeMillis() - this.lastShakeTime <= this.shakeIntervalMs) {
                return;
            }
            onShakeListener.onSensorChanged();
            this.lastShakeTime = System.currentTimeMillis();
        }
    }

    public void setSensitivity(float sensitivity) {
        // Values outside 10 to 100 are ignored and the old threshold stays.
        if (sensitivity >= 10.0f && sensitivity <= 100.0f) {
            this.threshold = sensitivity;
        }
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.listener = onShakeListener;
    }
}
