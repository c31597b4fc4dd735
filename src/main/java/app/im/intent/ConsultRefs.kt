package app.im.intent

/** The consult entry built from the intent's extras. */
class ConsultRequest(scene: Int, fromType: String, fromId: String) : ConsultEntryInfo(scene, fromType, fromId)

/** The order a consult is about. */
data class OrderRef(val orderId: String, val orderType: String)

/** The product a consult is about, and the entrance type it came from. */
data class ProductRef(val productId: String, val productType: String, val fromType: String)
