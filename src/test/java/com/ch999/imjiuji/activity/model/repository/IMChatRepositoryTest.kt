/*
 * Calls IMChatRepository against a local BackendStub and checks the parsed results and that
 * products and orders land in their cache singletons. It also checks that switching AbTestConfig
 * off gives the other welcome, which is then found in CacheUtil.json, and that server errors and
 * refused connections come back as failed Results. tearDown restores the static consulting and
 * AbTestConfig flags, which would otherwise carry into later tests.
 */
package com.ch999.imjiuji.activity.model.repository

import abtest.AbTestConfig
import backend.BackendStub
import cache.IMOrderCache
import cache.IMProductCache
import com.ch999.jiujibase.util.CacheUtil
import config.UrlConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class IMChatRepositoryTest {
    /**
     * The host is set while the instance is built, so it is in place before any test body runs.
     */
    private val stub = BackendStub.start(0).also { UrlConfig.host = "http://127.0.0.1:${it.port()}" }
    private val repository = IMChatRepository()

    @After
    fun tearDown() {
        stub.stop()
        BackendStub.consulting = false
        AbTestConfig.isEnabled = true
    }

    @Test
    fun callsTheBackendAndCachesResults() = runBlocking {
        val products = repository.getProductInfo("101,102", "1").getOrThrow()
        assertEquals(listOf("101", "102"), products.map { it.ppid })
        // BackendStub copies the requested type into products that lack one, which is where this
        // "1" can come from.
        assertEquals("1", products[0].type)
        assertSame(products, IMProductCache.getInstance().list)
        val orders = repository.getUserOrderByTypeAndIds("1001,1002", "2").getOrThrow().list
        // BackendStub returns an order only when both its id and its type match the request, and
        // for ids 1001,1002 with type 2 the test expects only 1002.
        assertEquals(listOf(1002L), orders?.map { it.id })
        assertSame(orders, IMOrderCache.getInstance().list)
        assertEquals("您好，客服为您服务", repository.getWelcomeInfo(1).getOrThrow().welcomeTip)
        AbTestConfig.isEnabled = false
        val welcome = repository.getWelcomeInfo(1).getOrThrow()
        assertEquals("您好，请问有什么可以帮您？", welcome.welcomeTip)
        assertEquals(2, welcome.functionConfigs?.size)
        assertTrue(CacheUtil.json!!.contains("您好，请问有什么可以帮您？"))
        assertTrue(repository.uploadEntrance("2", "101").isSuccess)
        assertEquals("2,101", BackendStub.entrances.last())
    }

    @Test
    fun failuresCarryTheMessageAndCacheNothing() = runBlocking {
        BackendStub.consulting = true
        // The error BackendStub puts in the envelope's userMsg is expected to become the failure's
        // message.
        assertEquals("正在咨询客服", repository.getWelcomeInfo(1).exceptionOrNull()?.localizedMessage)
        val cached = IMProductCache.getInstance().list
        // Nothing is expected to listen on port 1, so the call fails without a response and the
        // product cache must keep the same list instance.
        UrlConfig.host = "http://127.0.0.1:1"
        assertTrue(repository.getProductInfo("101", "1").isFailure)
        assertSame(cached, IMProductCache.getInstance().list)
    }
}
