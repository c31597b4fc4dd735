/*
 * Opens the chat activity against a local BackendStub and checks the rows shown, and whether the
 * close-service button is visible, for a plain consult, product and order entrances, a search
 * entry and an ongoing consultation. JUnit builds a new instance per test, so each test gets its
 * own server. setUp clears IMChatBaseHelper.history so messages from earlier tests are not shown.
 */
package com.ch999.imjiuji.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendStub
import com.ch999.imjiuji.activity.view.helper.IMChatBaseHelper
import com.ch999.lib.tools.R
import config.UrlConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IMChatActivityTest {
    private val backend = BackendStub.start(0)

    @Before
    fun setUp() {
        UrlConfig.host = "http://127.0.0.1:${backend.port()}"
        IMChatBaseHelper.history.clear()
    }

    @After
    fun tearDown() {
        // consulting is a static field on BackendStub, so leaving it true would make welcome
        // requests fail in later tests.
        BackendStub.consulting = false
        backend.stop()
    }

    /**
     * Every child of messageList is cast to TextView, so a row of any other view class would throw
     * here.
     */
    private fun IMChatActivity.rows() = (0 until messageList.childCount).map { (messageList.getChildAt(it) as TextView).text.toString() }

    private fun IMChatActivity.closeServiceShown() = findViewById<View>(R.id.btnCloseService).visibility == View.VISIBLE

    /** Opens the chat with [extras] and idles the main looper until [done] or 5 s have passed. */
    private fun open(vararg extras: Pair<String, String>, search: Boolean = false, done: IMChatActivity.() -> Boolean): IMChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), IMChatActivity::class.java).putExtra("isFromSearch", search)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val activity = Robolectric.buildActivity(IMChatActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 5000
        do {
            // Idling only runs tasks that were already posted. The sleep gives the network thread
            // real time to answer before the next pass, and do-while makes at least one pass
            // before done is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        } while (!activity.done() && System.currentTimeMillis() < end)
        // A final 200 ms of idling lets work posted after done became true run before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return activity
    }

    @Test
    fun plainConsultShowsTipQuickMenuAndSelfServiceList() {
        val chat = open { rows().size >= 3 }
        assertEquals(listOf("您好，请问有什么可以帮您？", "如何查询订单？\n如何申请售后？", "查订单\n找门店"), chat.rows())
        assertEquals(false, chat.closeServiceShown())
    }

    @Test
    fun entrancesShowTheirCardAfterTheTip() {
        // Waiting for "detail,101" in entrances makes sure the entrance upload, which BackendStub
        // records as fromType,fromId, has arrived before the rows are compared.
        val product = open("type" to "0", "fromId" to "101", "fromType" to "detail") { rows().size >= 2 && "detail,101" in BackendStub.entrances }
        assertEquals(listOf("您好，客服为您服务", "新机 手机 A ¥1999"), product.rows())
        // Clearing history makes the first order open start empty, so it shows only the tip and
        // the card.
        IMChatBaseHelper.history.clear()
        val order = arrayOf("fromId" to "1001", "fromType" to "order")
        assertEquals(listOf("您好，客服为您服务", "新机订单 手机 A ¥1999"), open(*order) { rows().size >= 2 }.rows())
        // reopened: the earlier messages are shown and, outside the default scene, no second tip
        assertEquals(listOf("您好，客服为您服务", "新机订单 手机 A ¥1999", "新机订单 手机 A ¥1999"), open(*order) { rows().size >= 3 }.rows())
    }

    @Test
    fun searchAndOpenConsultationShowNoWelcome() {
        // done is true at once, so only one 20 ms step and the final 200 ms run before the empty
        // rows are checked.
        val search = open(search = true) { true }
        assertEquals(listOf<String>() to false, search.rows() to search.closeServiceShown())
        // With consulting set, BackendStub answers welcome requests with an error, so the wait is
        // on the close-service button instead of on rows.
        BackendStub.consulting = true
        val consulting = open { closeServiceShown() }
        assertEquals(listOf<String>() to true, consulting.rows() to consulting.closeServiceShown())
    }
}
