/*
 * Checks both ways of building SinglePermission: launcher, made with named callbacks, and base,
 * made with true, whose activity passes onRequestPermissionsResult on to it through
 * PermissionActivity. Each pending request is answered by answer as denied, then granted. After
 * CAMERA is granted outright, neither asks again. All callbacks append to one list, so the order
 * of reports is checked as well.
 */
package com.ch999.lib.tools.base.helper.permission

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PermissionActivity : ComponentActivity() {
    /**
     * Set by the test, and handed every onRequestPermissionsResult call after the
     * ComponentActivity's own handling.
     */
    var base: SinglePermission? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        base?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}

@RunWith(RobolectricTestRunner::class)
class SinglePermissionTest {
    /** Answers the pending platform permission request as the system would. */
    private fun answer(activity: Activity, result: Int) {
        // The pending request shows up as an activity started for result. It is answered with
        // RESULT_OK and the permission-name and result extras, one entry for CAMERA.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(CAMERA))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
    }

    @Test
    fun launcherAndBasePathsReportDeniedAndGranted() {
        val events = mutableListOf<String>()
        // Both objects are made while the activity is only created, so anything they register with
        // it happens before start and resume.
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).create()
        val activity = controller.get()
        val launcher = SinglePermission(activity, CAMERA, onPermissionDenied = { events += "denied" }) { events += "granted" }
        val base = SinglePermission(activity, CAMERA, true, { events += "base denied" }) { events += "base granted" }
        activity.base = base
        controller.start().resume()
        launcher.requestPermission()
        answer(activity, PERMISSION_DENIED)
        launcher.requestPermission()
        answer(activity, PERMISSION_GRANTED)
        base.requestPermission()
        // The object built with true asks with request code 0.
        assertEquals(0, shadowOf(activity).lastRequestedPermission.requestCode)
        answer(activity, PERMISSION_DENIED)
        base.requestPermission()
        answer(activity, PERMISSION_GRANTED)
        // Once CAMERA is granted, both requests report granted directly, and no request activity
        // is started, as the null check below shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA)
        launcher.requestPermission()
        base.requestPermission()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // Each request yields exactly one callback, in call order.
        assertEquals(listOf("denied", "granted", "base denied", "base granted", "granted", "base granted"), events)
    }
}
