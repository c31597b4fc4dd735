/*
 * The system property is read once, when the object is first used; any later assignment to host
 * takes effect from then on.
 */
package config

/** Backend host; this machine's stand-in by default (`-Dbackend.host=...` or tests change it). */
object UrlConfig {
    @JvmField
    var host: String = System.getProperty("backend.host", "http://127.0.0.1:8090")

    fun getHost(): String = host
}
