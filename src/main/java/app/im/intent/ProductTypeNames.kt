/*
 * Maps product type codes 0 to 5 to fixed display names, and any other code, including null, falls
 * back to the generic name. The string overload converts its input before delegating.
 */
package app.im.intent

import com.ch999.lib.common.extension.toSafeInt

object ProductTypeNames {
    const val PRODUCT_TYPE_NEW = 0
    const val PRODUCT_NAME_DEFAULT = "商品"

    fun getProductTypeName(productType: Int?): String {
        return when (productType) {
            PRODUCT_TYPE_NEW -> "新机"
            1 -> "优品"
            2 -> "良品"
            3 -> "限时抢购"
            4 -> "拼团购"
            5 -> "砍价购"
            else -> PRODUCT_NAME_DEFAULT
        }
    }
    fun getProductTypeNameFromString(productType: String?): String {
        return getProductTypeName(productType.toSafeInt())
    }
}
