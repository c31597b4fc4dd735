/*
 * Serializes Text messages with Gson and checks which extras fields are written and read back for
 * the EBRebot and EBBot extras types.
 */
package com.torvinor.bauhinia.db.message

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class TextExtrasTest {
    @Test
    fun extrasRoundTripThroughGson() {
        val gson = Gson()
        fun json(extras: Text.MsgBodyBean.ExtrasBean) = gson.toJson(Text(Text.MsgBodyBean().apply { content = "hi"; this.extras = extras }))
        // the rebot type survives a round trip of the Text body
        val rebot = gson.fromJson(json(EBRebot("r1", "hi", "o1", "refund")), Text::class.java)
        // Read back through Text, extras is expected to keep only its type, rebot, and none of the
        // other EBRebot values.
        assertEquals("""{"type":"rebot"}""", gson.toJson(rebot.msgBody.extras))
        // EBBot's transient display state is not written
        val bot = EBBot().apply { content = "ok"; resolved_id = 7; resolvedState = EBBot.STATE_RESOLVED; setShouldShowResolvedState(true) }
        val extras = JsonParser.parseString(json(bot)).asJsonObject["msgBody"].asJsonObject["extras"]
        // is_text_answer is written as 0 although it was never set, while resolvedState and the
        // show-resolved flag are left out.
        assertEquals("""{"content":"ok","is_text_answer":0,"resolved_id":7}""", extras.toString())
        // Parsing back restores content and resolved_id, but resolvedState returns as 0 and the
        // show flag as false, not the values that were set.
        assertEquals(listOf("ok", 7, 0, false), gson.fromJson(extras, EBBot::class.java).run { listOf(content, resolved_id, resolvedState, isShouldShowResolvedState) })
    }
}
