/*
 * Runs the receiving side of fast send on one background thread. start binds the listener, reports
 * whether it bound, and then serves senders one at a time in an accept loop that never ends. For
 * each sender, receive announces the device, reads the list, copies each file's exact byte count
 * to disk while reporting progress, and always reports the device removed. All callbacks run on
 * that thread.
 */
package com.ch999.lib.tools.fastsend.helper

import android.content.Context
import com.ch999.lib.tools.fastsend.bean.Device
import com.ch999.lib.tools.fastsend.bean.FileInfo
import com.ch999.lib.tools.fastsend.bean.FileInfoList
import com.google.gson.Gson
import java.io.EOFException
import java.io.File
import java.io.InputStream
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/**
 * The receiving side of fast send: a TCP listener on [port]. A sender sends its name (one line),
 * its file list (one line of JSON), then the files' bytes in list order; files are saved under
 * filesDir/fastsend.
 */
class ServiceHelper(private val context: Context, private val callback: ServiceCallback) {
    interface ServiceCallback {
        fun onDeviceSelected(item: Device)
        fun onFileListReceived(device: Device, fileInfoList: FileInfoList)
        fun onDeviceRemoved(item: Device)
        fun onConnectionChanged(connected: Boolean)
        fun onDeviceAdded(item: Device)
        fun onFileReceived(device: Device?, file: FileInfo)
        fun onFileListSent(device: Device?, file: FileInfoList)
        fun onFileProgress(device: Device, fileInfoList: FileInfoList, accept: Int)
        fun onServiceStopped()
        fun onFileTransferFinished(device: Device, fileInfoList: FileInfoList, accept: Boolean)
    }

    companion object {
        /** The port listened on; 0 takes a free one, then read [localPort]. */
        var port = 9527
    }

    /** The bound port, set before onConnectionChanged(true). */
    @Volatile
    var localPort = 0
        private set

    fun start() {
        thread(isDaemon = true, name = "fastsend") {
            // If binding fails, for example because the port is taken, false is reported and the
            // thread ends with no retry.
            val server = runCatching { ServerSocket(port) }.getOrNull()
                ?: return@thread callback.onConnectionChanged(false)
            localPort = server.localPort
            callback.onConnectionChanged(true)
            // A failed transfer is swallowed so the loop moves on to the next sender; use closes
            // the socket either way.
            while (true) server.accept().use { runCatching { receive(it) } }
        }
    }

    private fun receive(socket: Socket) {
        // The name, the list and the file bytes all come from this one buffered stream; a separate
        // line reader would buffer bytes past the line and lose them.
        val input = socket.getInputStream().buffered()
        val device = Device(input.readLine(), socket.inetAddress.hostAddress ?: "")
        callback.onDeviceAdded(device)
        try {
            val list = Gson().fromJson(input.readLine(), FileInfoList::class.java)
            callback.onFileListReceived(device, list)
            val dir = File(context.filesDir, "fastsend").apply { mkdirs() }
            // A list whose sizes sum to zero gives a total of 1, so the percent never divides by
            // zero; sizes of 300 and 700 give 1000.
            val total = list.files.sumOf { it.size }.coerceAtLeast(1)
            val buffer = ByteArray(8192)
            var received = 0L
            var percent = 0
            for (info in list.files) {
                // Only the last segment of the sent name is kept, so "a/b.txt" is written as b.txt
                // directly in the fastsend folder, overwriting any file of that name.
                val file = File(dir, File(info.name).name)
                file.outputStream().use { out ->
                    var left = info.size
                    while (left > 0) {
                        // Never asks for more than the file's remaining bytes, so the next file's
                        // bytes stay in the stream.
                        val n = input.read(buffer, 0, minOf(left, buffer.size.toLong()).toInt())
                        // If the stream ends early, the transfer aborts, and the finally block
                        // still reports the device removed.
                        if (n < 0) throw EOFException()
                        out.write(buffer, 0, n)
                        left -= n
                        received += n
                        // Reported only when the whole-number percent changes; 250 of 1000 bytes
                        // gives 25.
                        val now = (received * 100 / total).toInt()
                        if (now != percent) {
                            percent = now
                            callback.onFileProgress(device, list, now)
                        }
                    }
                }
                info.path = file.path
                callback.onFileReceived(device, info)
            }
            callback.onFileTransferFinished(device, list, true)
        } finally {
            callback.onDeviceRemoved(device)
        }
    }

    /**
     * Reads bytes up to a newline or the end of the stream and decodes them as UTF-8; the newline
     * is dropped, and an immediate end gives an empty string.
     */
    private fun InputStream.readLine(): String =
        generateSequence { read() }.takeWhile { it >= 0 && it != '\n'.code }
            .map { it.toByte() }.toList().toByteArray().toString(Charsets.UTF_8)
}
