/*
 * Adapts OkHttp's callback to two hooks that run on the main thread. The body is read and parsed
 * on OkHttp's thread, and then onSucc or onError is posted. Network failures and envelope errors
 * both reach onError with error code 0.
 */
package com.ch999.jiujibase.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import http.JiujiHttp
import java.io.IOException
import java.lang.reflect.ParameterizedType
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** OkHttp callback reading the backend envelope into T (the subclass's type argument); answers on the main thread. */
abstract class ResultCallback<T>(val context: Context?) : Callback {
    /**
     * Needs a direct subclass that fixes T, such as an anonymous object :
     * ResultCallback<ShopLocationInfoBean>; otherwise this cast fails at construction.
     */
    private val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    abstract fun onSucc(data: T?, ene: String?, page: String?, errCode: Int)

    abstract fun onError(call: Call, e: Exception, errCode: Int)

    override fun onFailure(call: Call, e: IOException) = onMain { onError(call, e, 0) }

    override fun onResponse(call: Call, response: Response) {
        val result = runCatching { JiujiHttp.parse<T>(response.use { it.body!!.string() }, type) }
        // onSucc gets null ene and page and code 0 here; a non-Exception throwable is wrapped in
        // an Exception.
        onMain { result.fold({ onSucc(it, null, null, 0) }, { onError(call, it as? Exception ?: Exception(it), 0) }) }
    }

    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }
}
