/*
 * Checks that TopicViewModel.loadShopLocation posts to mShopInfoResult a success carrying the
 * store, a not-found message, or a failure message once the server has stopped.
 */
package com.ch999.topic.viewmodel

import android.app.Activity
import android.os.Looper
import backend.BackendStub
import config.UrlConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopicViewModelTest {
    @Test
    fun loadShopLocationPostsTheBeanOrTheFailure() {
        val stub = BackendStub.start(0)
        Robolectric.buildActivity(Activity::class.java).setup()
        val viewModel = TopicViewModel()
        fun load(storeId: String) = viewModel.run {
            // Clearing the value first lets the wait loop tell a fresh post from the previous
            // result.
            mShopInfoResult.value = null
            loadShopLocation(storeId, "0")
            val end = System.currentTimeMillis() + 5000
            while (mShopInfoResult.value == null && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            mShopInfoResult.value!!
        }
        UrlConfig.host = "http://127.0.0.1:${stub.port()}"
        val found = load("12")
        assertEquals(true, found.isSucc)
        assertEquals("一号门店", found.data?.name)
        // Store 99 is expected to match nothing, and BackendStub then answers code 0 with null
        // data.
        assertEquals("没有查询到门店位置信息", load("99").msg)
        // After stop the same host refuses connections, so the request fails before any reply.
        stub.stop()
        assertEquals("获取门店位置信息失败", load("12").msg)
    }
}
