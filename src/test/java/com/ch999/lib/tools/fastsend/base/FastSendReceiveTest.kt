/*
 * Runs the receiving side of fast-send over a real loopback socket. ReceiveActivity logs each
 * callback of the base receive activity, and the test plays the sender: it writes a device-name
 * line, a JSON file-list line, then the raw bytes of each file back to back. The callbacks must
 * arrive in order and on the main thread, the last progress must be 100, and each stored file must
 * lie under filesDir with the bytes that were sent.
 */
package com.ch999.lib.tools.fastsend.base

import android.os.Looper
import com.ch999.lib.tools.fastsend.bean.Device
import com.ch999.lib.tools.fastsend.bean.FileInfo
import com.ch999.lib.tools.fastsend.bean.FileInfoList
import com.ch999.lib.tools.fastsend.helper.ServiceHelper
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.Socket

class ReceiveActivity : BaseActivity() {
    val events = mutableListOf<String>()
    val files = mutableListOf<FileInfo>()
    var port = 0
    /**
     * Starts true and turns false for good if any logged callback runs off the main looper.
     */
    var allOnMain = true
    var lastProgress = 0

    private fun log(event: String) {
        allOnMain = allOnMain && Looper.myLooper() == Looper.getMainLooper()
        events += event
    }

    override fun onConnectionChanged(connected: Boolean) {
        log("connected $connected")
        // Reads the port actually listened on from serviceHelper.localPort, and the test waits for
        // it to be non-zero before connecting.
        port = serviceHelper.localPort
    }

    override fun onDeviceAdded(item: Device) = log("added ${item.name} ${item.host}")
    override fun onFileListReceived(device: Device, fileInfoList: FileInfoList) =
        log("list ${fileInfoList.files.map { it.name }}")
    /**
     * Only the latest accept value is kept, and progress calls never enter events.
     */
    override fun onFileProgress(device: Device, fileInfoList: FileInfoList, accept: Int) {
        lastProgress = accept
    }
    override fun onFileReceived(device: Device?, file: FileInfo) {
        log("file ${file.name}")
        files += file
    }
    override fun onFileTransferFinished(device: Device, fileInfoList: FileInfoList, accept: Boolean) =
        log("finished $accept")
    override fun onDeviceRemoved(item: Device) = log("removed ${item.name}")
}

@RunWith(RobolectricTestRunner::class)
class FastSendReceiveTest {
    /**
     * Unlike a plain idle, the loop also sleeps so socket threads can run between passes, and it
     * gives up after 10 s of wall time.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun receivesFilesFromSenderAndReportsOnMainThread() {
        // ServiceHelper.port is set to 0 before the activity is built, so the real port has to be
        // read back through onConnectionChanged.
        ServiceHelper.port = 0
        val activity = Robolectric.buildActivity(ReceiveActivity::class.java).setup().get()
        idleUntil { activity.port != 0 }
        val contents = listOf("hello".toByteArray(), byteArrayOf(0, 1, 2, -1))
        // The declared sizes 5 and 4 equal the byte counts sent below, "hello" and the four bytes
        // 0, 1, 2, -1, in the same order.
        val list = FileInfoList(listOf(FileInfo("a.txt", 5), FileInfo("b.bin", 4)))
        Socket("127.0.0.1", activity.port).use { socket ->
            socket.getOutputStream().run {
                // The first line, phone-1, is expected as the device name, and the second line
                // carries the file list as JSON.
                write(("phone-1\n" + Gson().toJson(list) + "\n").toByteArray())
                contents.forEach { write(it) }
                flush()
            }
            // Waiting inside use keeps the socket open until the removed event arrives, and it
            // closes only after that.
            idleUntil { "removed phone-1" in activity.events }
        }
        assertEquals(listOf("connected true", "added phone-1 127.0.0.1", "list [a.txt, b.bin]", "file a.txt",
            "file b.bin", "finished true", "removed phone-1"), activity.events)
        assertTrue(activity.allOnMain)
        assertEquals(100, activity.lastProgress)
        activity.files.forEachIndexed { i, info ->
            assertTrue(info.path!!.startsWith(activity.filesDir.path))
            assertArrayEquals(contents[i], File(info.path!!).readBytes())
        }
    }
}
