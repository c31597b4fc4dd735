/*
 * Receives ServiceHelper events on whatever thread the helper uses and forwards each one unchanged
 * to the matching method of the owning BaseActivity through runOnUiThread. This lets the
 * activity's callbacks touch views directly. runOnUiThread runs the block immediately when already
 * on the main thread and otherwise posts it, so events sent from one background thread keep their
 * order.
 */
package com.ch999.lib.tools.fastsend.base

import com.ch999.lib.tools.fastsend.bean.Device
import com.ch999.lib.tools.fastsend.bean.FileInfo
import com.ch999.lib.tools.fastsend.bean.FileInfoList
import com.ch999.lib.tools.fastsend.helper.ServiceHelper.ServiceCallback

/**
 * Holds a strong reference to the activity for as long as the ServiceHelper keeps this relay.
 */
class ServiceCallbackRelay(private val activity: BaseActivity):ServiceCallback {
    override fun onDeviceSelected(item: Device) {
        activity.runOnUiThread { activity.onDeviceSelected(item) }
    }

    override fun onFileListReceived(device: Device, fileInfoList: FileInfoList) {
        activity.runOnUiThread { activity.onFileListReceived(device,fileInfoList) }
    }

    override fun onDeviceRemoved(item: Device) {
        activity.runOnUiThread { activity.onDeviceRemoved(item) }
    }

    override fun onConnectionChanged(connected: Boolean) {
        activity.runOnUiThread { activity.onConnectionChanged(connected) }
    }

    override fun onDeviceAdded(item: Device) {
        activity.runOnUiThread { activity.onDeviceAdded(item) }
    }

    /**
     * device may be null here and is passed through as it is.
     */
    override fun onFileReceived(device: Device?, file: FileInfo) {
        activity.runOnUiThread { activity.onFileReceived(device, file) }
    }

    override fun onFileListSent(device: Device?, file: FileInfoList) {
        activity.runOnUiThread { activity.onFileListSent(device, file) }
    }

    /**
     * Here accept is an Int, unlike the Boolean in onFileTransferFinished, and it is forwarded
     * unchanged.
     */
    override fun onFileProgress(device: Device, fileInfoList: FileInfoList, accept: Int) {
        activity.runOnUiThread { activity.onFileProgress(device,fileInfoList, accept) }
    }

    override fun onServiceStopped() {
        activity.runOnUiThread { activity.onServiceStopped() }
    }

    override fun onFileTransferFinished(device: Device, fileInfoList: FileInfoList, accept: Boolean) {
        activity.runOnUiThread { activity.onFileTransferFinished(device,fileInfoList,accept) }
    }
}
