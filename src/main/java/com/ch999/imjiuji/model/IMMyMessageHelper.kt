/*
 * Builds local IMessage objects that share one shape: a Text body, card extras where needed, and
 * the current time as timestamp. The welcome tip, quick menu and self-service list become plain
 * text, and a product becomes an EBOrderReadySend card with no text.
 */
package com.ch999.imjiuji.model

import app.im.intent.ProductTypeNames
import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.ch999.imjiuji.realm.`object`.IMProductDataBean
import com.ch999.jiujibase.util.PriceFormatUtil
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.EBOrderReadySend
import com.torvinor.bauhinia.db.message.Text
import java.util.Date

/** Builds the messages the chat adds on its own side: welcome tip, quick menu, self-service list, product card. */
object IMMyMessageHelper {
    private fun message(content: String?, extras: Text.MsgBodyBean.ExtrasBean? = null) = IMessage().apply {
        this.content = Text(Text.MsgBodyBean().apply { this.content = content; this.extras = extras })
        timestamp = Date().time
    }

    fun fillMessage(welcomeTip: String?) = message(welcomeTip)

    /** The quick menu: the welcome's questions. */
    fun fillMessage(welcomeInfo: IMWelcomeInfoBean) = message(welcomeInfo.questions?.joinToString("\n"))

    /**
     * One name per line; a null name gives an empty line, and null functionConfigs give null text.
     */
    fun fillMessageForSelfServiceList(welcomeInfo: IMWelcomeInfoBean) = message(welcomeInfo.functionConfigs?.joinToString("\n") { it.name.orEmpty() })

    /**
     * A yuan sign is put before the formatted price, so "1999.50" becomes "¥1999.5".
     */
    fun fillProductReadySendMessage(product: IMProductDataBean) = message(null, EBOrderReadySend(product.ppid, product.imagePath, product.name, product.type,
        ProductTypeNames.getProductTypeNameFromString(product.type), "¥${PriceFormatUtil.formatPrice(product.price)}", product.link))
}
