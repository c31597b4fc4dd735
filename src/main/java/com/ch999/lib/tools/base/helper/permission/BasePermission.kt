/*
 * Runs granted at once when every permission is already held, and otherwise asks the platform. The
 * activity must route the result back here, and only a matching request code is handled; any other
 * code is ignored so that several helpers can share one activity.
 */
package com.ch999.lib.tools.base.helper.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for [permissions] through the platform request; the activity hands its
 * onRequestPermissionsResult to [onRequestPermissionsResult].
 */
open class BasePermission(
    private val activity: ComponentActivity,
    private val permissions: Array<String>,
    private val requestCode: Int,
    private val denied: Runnable?,
    private val granted: Runnable
) {
    fun onGranted() = granted.run()

    fun onDenied() {
        denied?.run()
    }

    /**
     * True when even one permission is missing, and then the whole array is requested.
     */
    fun shouldRequest(): Boolean = permissions.any {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }

    open fun requestPermission() {
        if (shouldRequest()) ActivityCompat.requestPermissions(activity, permissions, requestCode)
        else onGranted()
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        // Every result must be granted; an empty result array counts as denied.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) onGranted()
        else onDenied()
    }
}
