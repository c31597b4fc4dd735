/*
 * Requests a single runtime permission. Unless useRequestPermissions is set, it registers a
 * RequestPermission launcher at construction and routes its Boolean result to onGranted or
 * onDenied; otherwise it uses the base class's request path.
 */
package com.ch999.lib.tools.base.helper.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

open class SinglePermission(
    activity: ComponentActivity,
    protected val permission: String,
    protected val useRequestPermissions: Boolean = false,
    onPermissionDenied: Runnable? = null,
    onPermissionGranted: Runnable
) : BasePermission(
    activity,
    arrayOf(permission),
    0,
    onPermissionDenied,
    onPermissionGranted
) {
    /**
     * Created during construction because AndroidX requires registerForActivityResult before the
     * activity is started. It is null when useRequestPermissions is true.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String>? =
        if (useRequestPermissions) null else
            activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                handlePermissionResult(it)
            }

    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) onGranted()
        else onDenied()
    }

    override fun requestPermission() {
        val launcher = requestPermissionLauncher
        // Falls back to the base request when shouldRequest() is false or when no launcher was
        // registered.
        if(shouldRequest() && useRequestPermissions.not() && launcher != null) launcher.launch(permission)
        else super.requestPermission()
    }
}
