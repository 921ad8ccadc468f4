package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tilt of the device for the 3D wallpaper, from the accelerometer: each start() takes the pose at
 * that moment as the rest pose, and tiltX / tiltY give the smoothed tilt away from it, -1..1.
 */
public final class ParallaxSensorController implements SensorEventListener {
    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private float restX, restY;
    private boolean hasRest;
    private volatile float tiltX, tiltY;

    public ParallaxSensorController(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
    }

    public void start() {
        if (accelerometer != null) {
            hasRest = false;
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (accelerometer != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public float getTiltX() {
        return tiltX;
    }

    public float getTiltY() {
        return tiltY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        if (!hasRest) {
            restX = x;
            restY = y;
            hasRest = true;
        }
        // Low-pass filter, so the picture glides instead of shaking.
        tiltX += (clamp(restX - x) - tiltX) * 0.1f;
        tiltY += (clamp(y - restY) - tiltY) * 0.1f;
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
