/*
 * Base activity that starts a lazily built ServiceHelper in onCreate. Its callbacks pass through a
 * ServiceCallbackRelay, which reposts each one onto the UI thread and then calls the matching
 * ServiceCallback method here. Those methods have empty bodies, so a subclass overrides only the
 * events it uses. setStatusBar relies on isDarkMode to choose the status-bar font colour.
 */
package com.ch999.lib.tools.fastsend.base

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ch999.lib.tools.fastsend.R
import com.ch999.lib.tools.fastsend.bean.Device
import com.ch999.lib.tools.fastsend.bean.FileInfo
import com.ch999.lib.tools.fastsend.bean.FileInfoList
import com.ch999.lib.tools.fastsend.helper.ServiceHelper
import com.ch999.lib.tools.fastsend.helper.ServiceHelper.ServiceCallback
import com.gyf.immersionbar.ImmersionBar

/**
 * 所有Activity的基类
 */
public abstract class BaseActivity : AppCompatActivity(), ServiceCallback {
    /**
     * Lazy, so the helper and its relay are first created when onCreate calls start().
     */
    protected val serviceHelper: ServiceHelper by lazy {
        ServiceHelper(this,ServiceCallbackRelay(this))
    }

    /**
     * With the defaults, it uses the view R.id.fakeStatusBar and the colour resource
     * R.color.white. The font is dark unless night mode is on, for example UI_MODE_NIGHT_YES gives
     * light text.
     */
    public fun setStatusBar(viewId: Int = R.id.fakeStatusBar, color: Int = R.color.white) {
        ImmersionBar.with(this)
            .statusBarView(viewId)
            .statusBarColor(color)
            .statusBarDarkFont(!isDarkMode())
            .init()
    }

    override fun onDeviceSelected(item: Device) {

    }

    override fun onFileListReceived(device: Device, fileInfoList: FileInfoList) {

    }

    override fun onDeviceRemoved(item: Device) {

    }

    override fun onConnectionChanged(connected: Boolean) {

    }

    override fun onDeviceAdded(item: Device) {

    }

    override fun onFileReceived(device: Device?, file: FileInfo) {

    }

    override fun onFileListSent(device: Device?, file: FileInfoList) {

    }

    override fun onFileTransferFinished(device: Device, fileInfoList: FileInfoList, accept: Boolean) {

    }

    override fun onFileProgress(device: Device, fileInfoList: FileInfoList, accept: Int) {

    }

    override fun onServiceStopped() {

    }

    public fun isDarkMode(): Boolean {
        if (getResources() == null) return false
        // Masks uiMode down to its night bits, so other flags packed into uiMode do not affect the
        // comparison.
        val currentNightMode = getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including when the activity is recreated after a configuration
        // change.
        serviceHelper.start()
    }
}
