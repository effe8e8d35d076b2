package com.caltefen.fitpix.mediavault.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.sqrt

/**
 * Calls the shake listener when the accelerometer reads more than SHAKE_THRESHOLD_GRAVITY g
 * twice (or more) within SHAKE_SLOP_TIME_MS of each other, at most once per SHAKE_RESET_TIME_MS.
 */
class ShakeDetector : SensorEventListener {
    private var onShake: (() -> Unit)? = null
    private var shakeTimestamp = 0L
    private var shakeCount = 0

    fun setOnShakeListener(listener: () -> Unit) {
        onShake = listener
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type != Sensor.TYPE_ACCELEROMETER) return
        val gX = event.values[0] / android.hardware.SensorManager.GRAVITY_EARTH
        val gY = event.values[1] / android.hardware.SensorManager.GRAVITY_EARTH
        val gZ = event.values[2] / android.hardware.SensorManager.GRAVITY_EARTH
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            val now = System.currentTimeMillis()
            // Readings too close together belong to the same movement.
            if (shakeTimestamp + SHAKE_SLOP_TIME_MS > now) return
            if (shakeTimestamp + SHAKE_RESET_TIME_MS < now) shakeCount = 0
            shakeTimestamp = now
            shakeCount++
            if (shakeCount >= 2) {
                shakeCount = 0
                onShake?.invoke()
            }
        }
    }

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        private const val SHAKE_SLOP_TIME_MS = 500
        private const val SHAKE_RESET_TIME_MS = 3000
    }
}
