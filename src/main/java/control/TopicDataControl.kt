/*
 * Queues an asynchronous store-location request on the shared client; the callback parses the
 * answer and replies on the main thread.
 */
package control

import com.ch999.jiujibase.util.ResultCallback
import com.ch999.topic.model.ShopLocationInfoBean
import config.UrlConfig
import http.JiujiHttp
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/** Store (topic) calls to the backend. */
class TopicDataControl {
    fun getShopLocation(storeId: String, xtenant: String, callback: ResultCallback<ShopLocationInfoBean>) {
        // The builder URL-encodes the query values; storeId 12 and xtenant 0 give
        // storeId=12&xtenant=0.
        val url = "${UrlConfig.getHost()}/web/api/shop/location/v1".toHttpUrl().newBuilder()
            .addQueryParameter("storeId", storeId).addQueryParameter("xtenant", xtenant).build()
        JiujiHttp.client.newCall(Request.Builder().url(url).build()).enqueue(callback)
    }
}
