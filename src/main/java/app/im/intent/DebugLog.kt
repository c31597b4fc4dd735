/*
 * Writes debug-level messages to logcat under the tag IMChat.
 */
package app.im.intent

import android.util.Log

/** Debug log of the consult intent and the chat's welcome flow. */
object DebugLog {
    fun log(message: String) {
        Log.d("IMChat", message)
    }
}
