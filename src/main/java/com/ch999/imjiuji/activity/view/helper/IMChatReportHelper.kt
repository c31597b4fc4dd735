/*
 * Keeps the product of a product entrance and passes the intent data's fromType and fromId to
 * repository.uploadEntrance.
 */
package com.ch999.imjiuji.activity.view.helper

import androidx.lifecycle.lifecycleScope
import app.im.intent.ProductRef
import chatintent.IntentData
import com.ch999.imjiuji.activity.ParamProvider
import kotlinx.coroutines.launch

/** Reports the chat's entrance to the backend. */
class IMChatReportHelper(paramProvider: ParamProvider) : IMChatBaseHelper(paramProvider) {
    /** The product of a product entrance, kept for the entrance report. */
    var product: ProductRef? = null
        private set

    fun setProductInfo(product: ProductRef) {
        this.product = product
    }

    fun setIntentData(intentData: IntentData) {
        // Runs on the activity's lifecycle scope, so the upload is cancelled if the screen is
        // destroyed first; each call starts another upload.
        lifecycleScope.launch { repository.uploadEntrance(intentData.fromType, intentData.fromId) }
    }
}
