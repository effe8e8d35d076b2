/*
 * Accelerometer listener that calls phoneFlipped when the z reading turns negative and stays so
 * for ten consecutive events, that is, when the screen has turned to face down.
 */
package com.caltefen.fitpix.mediavault.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class FlipPhoneDetector : SensorEventListener {
  var phoneFlipped: (() -> Unit)? = null
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private var mGZ = 0f
    private var mEventCountSinceGZChanged = 0

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            val gz = event.values[2]

            // The first reading seeds the baseline; a reading of exactly 0 leaves it unset.
            if (mGZ == 0f) {
                mGZ = gz
            } else {
                // z axis sign differs from the baseline: count consecutive readings
                if (mGZ * gz < 0) {
                    // Example: ten opposite-sign readings in a row replace the baseline, but a
                    // same-sign reading after seven resets the count to 0.
                    mEventCountSinceGZChanged++
                    if (mEventCountSinceGZChanged == MAX_COUNT_CHANGE) {
                        mGZ = gz
                        mEventCountSinceGZChanged = 0
                        // Flipping back to positive only moves the baseline, without a callback.
                        if (gz < 0) phoneFlipped?.invoke()
                    }
                } else if (mEventCountSinceGZChanged > 0) {
                    // Sign change was not sustained, reset the baseline
                    mGZ = gz
                    mEventCountSinceGZChanged = 0
                }
            }
        }
    }

    companion object{
        private const val MAX_COUNT_CHANGE = 10
    }
}
