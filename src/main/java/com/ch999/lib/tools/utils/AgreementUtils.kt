/*
 * Keeps the agreement flag in SPUtils' default store, so needAgreement stays true until agree
 * runs. The redirect to the chat screen is built on the app context with the new-task flag set.
 */
package com.ch999.lib.tools.utils

import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.ch999.imjiuji.activity.IMChatActivity

object AgreementUtils {
    private const val KEY_AGREED = "agreement_agreed"

    fun needAgreement(): Boolean = !SPUtils.getInstance().getBoolean(KEY_AGREED)

    fun agree() = SPUtils.getInstance().put(KEY_AGREED, true)

    fun getRedirectIntent(): Intent =
        Intent(Utils.getApp(), IMChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
