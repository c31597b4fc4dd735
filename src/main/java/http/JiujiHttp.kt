/*
 * Builds one backend request, and await then sends it on the IO dispatcher and returns a Result.
 * Network errors, non-zero codes and parse failures all become a failure instead of throwing. The
 * get and post helpers capture the full generic type through a TypeToken, so parse can rebuild
 * nested types such as List<IMOrderDataBean>.
 */
package http

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Request builder on OkHttp + Gson for the backend's envelope `{"code":0,"userMsg":"","data":T}`; params go in the query. */
class JiujiHttp<T>(url: String, private val type: Type, private val method: String) {
    private val url = url.toHttpUrl().newBuilder()
    private val headers = Headers.Builder()
    private var body: Any? = null

    fun addParam(name: String, value: Any?) = apply { url.addQueryParameter(name, value?.toString()) }

    fun addHeader(name: String, value: String) = apply { headers.add(name, value) }

    fun setBody(body: Any) = apply { this.body = body }

    suspend fun await(): Result<T> = withContext(Dispatchers.IO) {
        runCatching {
            // When there is no body, an empty string is sent instead of JSON null.
            val json = body?.let { gson.toJson(it) }.orEmpty().toRequestBody("application/json".toMediaType())
            // A GET is sent without a body because OkHttp rejects a GET that has one; every other
            // method sends the JSON.
            val request = Request.Builder().url(url.build()).headers(headers.build()).method(method, if (method == "GET") null else json).build()
            client.newCall(request).execute().use { parse<T>(it.body!!.string(), type) }
        }
    }

    companion object {
        /**
         * One client shared by every request here and by TopicDataControl.
         */
        val client = OkHttpClient()
        private val gson = Gson()

        /** The envelope's data as [type]; a non-zero code throws with the backend's userMsg. */
        fun <T> parse(json: String, type: Type): T {
            val envelope = JsonParser.parseString(json).asJsonObject
            // For example, {"code":3,"userMsg":"x"} throws with the message x, while code 0 goes
            // on to read data.
            if (envelope["code"].asInt != 0) throw Exception(envelope["userMsg"].asString)
            return gson.fromJson(envelope["data"], type)
        }

        fun <T> getWithType(url: String, type: Type) = JiujiHttp<T>(url, type, "GET")

        inline fun <reified T> get(url: String) = getWithType<T>(url, object : TypeToken<T>() {}.type)

        inline fun <reified T> post(url: String) = JiujiHttp<T>(url, object : TypeToken<T>() {}.type, "POST")
    }
}
