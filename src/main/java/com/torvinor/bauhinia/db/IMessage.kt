/*
 * Mutable message; content starts as null and timestamp as 0 until they are set.
 */
package com.torvinor.bauhinia.db

import com.torvinor.bauhinia.db.message.Text

/** A chat message: its content and the time it was made. */
class IMessage {
    var content: Text? = null
    var timestamp: Long = 0
}
