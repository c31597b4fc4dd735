/*
 * Writes consult parameters into a Bundle as strings and reads them back into a consult entry. The
 * setters store scene, product type and order id/type under fixed keys. buildConsultEntry reads
 * fromType, fromId and the scene, then tries three matches in order: an order resolved from
 * fromType, an order from the explicit order keys, then a product. The first match attaches its
 * reference and is returned through markCustomerService. If nothing matches, the entry keeps the
 * parsed scene.
 */
package app.im.intent

import android.os.Bundle

import com.ch999.lib.common.extension.toSafeInt

object ConsultIntentExtras: IntentExtraSource {
    // 核心参数 key
    private const val EXTRA_SCENE = "scene"
    private const val EXTRA_PRODUCT_TYPE = "type"
    private const val EXTRA_CONSULTING_ORDER_ID = "orderId"
    private const val EXTRA_CONSULTING_ORDER_TYPE = "orderType"


    // 场景值常量
    private const val SCENE_DEFAULT = 0         //默认
    private const val SCENE_CUSTOMER_SERVICE = 1
    /**
     * 将场景值更改为人工客服
     * 如果已指定非默认场景，则不会进行更改
     */
    private fun markCustomerService(entry: ConsultEntryInfo): ConsultEntryInfo {
        // Only the default scene 0 is replaced, so an explicitly passed scene such as 3 is kept.
        if (entry.getScene() == SCENE_DEFAULT) {
            entry.setScene(SCENE_CUSTOMER_SERVICE)
            DebugLog.log("将场景置为人工客服")
        }
        return entry
    }
    /**
     * The scene is stored as a string, so readers must use getString on this key. A null scene
     * stores null under the key.
     */
    override fun setScene(bundle: Bundle?, scene: Int?) {
        bundle?.putString(EXTRA_SCENE, scene?.toString())
    }

    override fun setDefaultScene(bundle: Bundle?) {
        setScene(bundle, SCENE_CUSTOMER_SERVICE)
    }

    override fun setProductType(bundle: Bundle?, productType: Int?) {
        bundle?.putString(EXTRA_PRODUCT_TYPE, productType?.toString())
    }

    override fun buildConsultEntry(bundle: Bundle?): ConsultEntryInfo {
        // 1. 解析基础场景值
        val fromType = bundle?.getString("fromType") ?: ""
        val fromId = bundle?.getString("fromId") ?: ""
        val sceneInt = bundle?.getString(EXTRA_SCENE).toSafeInt()
        val entry = ConsultRequest(sceneInt, fromType, fromId)

        // 2. 优先判断是否是订单（fromType 对应 orderType）
        val orderType = OrderTypeResolver.getOrderType(fromType)
        // fromId doubles as the order id here. For example, a fromType that resolves to a
        // non-empty order type with fromId "123" gives an order for "123". This check takes
        // priority over the explicit order keys.
        if (fromId.isNotEmpty() && orderType != null && orderType.isNotEmpty()) {
            entry.setOrder(OrderRef(fromId, orderType))
            DebugLog.log("订单，将 fromType=$fromType 解析为 orderType=$orderType，视 fromId 为 orderId=$fromId")
            return markCustomerService(entry)
        }

        //兼容订单
        val orderId = bundle?.getString(EXTRA_CONSULTING_ORDER_ID) ?: ""
        val type = bundle?.getString(EXTRA_CONSULTING_ORDER_TYPE) ?: ""
        // Both keys written by setOrder must be non-empty, otherwise the code goes on to the
        // product check.
        if (orderId.isNotEmpty() && type.isNotEmpty()) {
            entry.setOrder(OrderRef(orderId, type))
            DebugLog.log("订单，orderId=$orderId, orderType=$type")
            return markCustomerService(entry)
        }

        // 3. 判断是否是商品（type 对应 productType）
        val productType = bundle?.getString(EXTRA_PRODUCT_TYPE) ?: ""
        // All three values are required. fromId becomes the product id and fromType is kept with
        // it.
        if (productType.isNotEmpty() && fromId.isNotEmpty() && fromType.isNotEmpty()) {
            entry.setProduct(ProductRef(fromId, productType, fromType))
            DebugLog.log("商品，productType=$productType，视 fromId 为 productId=$fromId, fromType=$fromType")
            return markCustomerService(entry)
        }

        // 4. 默认返回普通咨询
        return entry
    }

    override fun isDefaultScene(scene: Int): Boolean {
        return scene == SCENE_DEFAULT
    }

    override fun setOrder(bundle: Bundle?, orderId: Int?, orderType: String?) {
        // Without a bundle, nothing is written.
        bundle?:return
        bundle.putString(EXTRA_CONSULTING_ORDER_ID, orderId?.toString())
        bundle.putString(EXTRA_CONSULTING_ORDER_TYPE, orderType)
    }
}
