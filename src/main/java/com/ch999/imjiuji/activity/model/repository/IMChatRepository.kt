/*
 * Wraps four IM-related HTTP calls as suspend functions that return a Result. Each call builds a
 * request with JiujiHttp, awaits it, and may run a side effect in onSuccess before handing the
 * same Result back to the caller. On success, product and order data are saved to their caches on
 * Dispatchers.Default, and the welcome config is stored as a JSON string.
 */
package com.ch999.imjiuji.activity.model.repository

import cache.IMOrderCache
import cache.IMProductCache
import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.ch999.imjiuji.model.IMOrderDataListBean
import com.ch999.imjiuji.realm.`object`.IMProductDataBean
import com.ch999.jiujibase.util.CacheUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.UrlConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import http.JiujiHttp
import abtest.AbTestConfig

class IMChatRepository {
    /**
     * Base path for the welcome and entrance endpoints; the product and order calls build their
     * full URLs from the host instead.
     */
    private fun getBaseUrl() = "${UrlConfig.getHost()}/imservice/api"

    suspend fun getProductInfo(ppid: String?, type: String?): Result<List<IMProductDataBean>> {
        // The TypeToken keeps the generic list type at runtime, so the response parses into
        // IMProductDataBean elements.
        return JiujiHttp.getWithType<List<IMProductDataBean>>(
            "${UrlConfig.getHost()}/web/api/im/getProductInfo/v2",
            object : TypeToken<List<IMProductDataBean>>() {}.type
        )
            .addParam("ppids", ppid)
            .addParam("type", type)
            .await()
            .onSuccess {
                // The server returns the product id as uqId; copy it into ppid before caching.
                for (bean in it) {
                    bean.ppid = bean.uqId
                }
                // Only the cache write moves to Dispatchers.Default; the Result returned to the
                // caller is the same one.
                withContext(Dispatchers.Default) {
                    IMProductCache.getInstance().save(it)
                }
            }
    }

    suspend fun getUserOrderByTypeAndIds(orderId: String, orderType: String): Result<IMOrderDataListBean> {
        return JiujiHttp
            .post<IMOrderDataListBean>("${UrlConfig.getHost()}/cloudapi_nc/orderservice/InApi/webOrder/getOrderByTypeAndUserId/v2")
            .addHeader("xservicename", "oa-orderservice")
            .setBody(listOf(mapOf("ids" to orderId, "type" to orderType)))
            .await()
            .onSuccess {
                withContext(Dispatchers.Default) {
                    IMOrderCache.getInstance().save(it.list)
                }
            }
    }

    suspend fun getWelcomeInfo(scene: Int): Result<IMWelcomeInfoBean> {
        // Only v3 sends the scene value; when the flag is off, v1 is called and the scene value is
        // not used.
        val builder = if (AbTestConfig.isEnabled) {
            JiujiHttp
                .get<IMWelcomeInfoBean>("${getBaseUrl()}/imHomeConfig/getClientConfig/v3")
                .addParam("scene", scene)
        } else {
            JiujiHttp
                .get<IMWelcomeInfoBean>("${getBaseUrl()}/imHomeConfig/getClientConfig/v1")
        }
        return builder.await()
            .onSuccess {
                // The whole bean is serialized with Gson and saved as one string.
                val content = Gson().toJson(it)
                CacheUtil.save(content)
            }
    }

    suspend fun uploadEntrance(fromType: String?, fromId: String?): Result<Any> {
        return JiujiHttp
            .post<Any>("${getBaseUrl()}/entrance/upload/v1")
            .addParam("fromType", fromType)
            .addParam("fromId", fromId)
            .await()
    }
}
