/*
 * Reads the im_chatting flag from SPUtils' default store; an unset flag counts as not chatting.
 */
package com.ch999.jiujibase.util

import com.blankj.utilcode.util.SPUtils

/** The kept chat status: whether a customer-service consultation is open. */
object ChatStatusUtil {
    fun isNotChatting() = !SPUtils.getInstance().getBoolean("im_chatting")
}
