/*
 * Drives the launcher activity through its agreement dialog under Robolectric, then builds the
 * activity it started and reads the chat list rows fed by a local BackendStub. UrlConfig.host is
 * pointed at that server before any activity is built, so every request made by the screens goes
 * to it. The click on the dialog only takes effect once the main looper is idled, because posted
 * work waits for an idle.
 */
package app

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.ch999.lib.tools.R
import com.ch999.lib.tools.base.BaseActivity
import config.UrlConfig
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start (the README's start command): the launcher, agreed to as a first-time user would, then the chat screen
 *  against the backend stand-in; prints what each screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Port 0 lets the OS pick a free port, and port() reads back the one actually bound.
        val backend = BackendStub.start(0)
        UrlConfig.host = "http://127.0.0.1:${backend.port()}"
        val launcher = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        println("Launcher shows: " + dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(launcher).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val chat = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.rvMessages)
        val end = System.currentTimeMillis() + 5000
        // Rows come from network replies, so the loop advances the main looper in 50 ms steps. It
        // stops at three rows or after 5 s of wall time, and the assertion only needs one row.
        while (list.childCount < 3 && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        println("Chat screen shows:\n" + rows.joinToString("\n"))
        backend.stop()
        assertTrue(launcher.isFinishing && rows.isNotEmpty())
    }
}
