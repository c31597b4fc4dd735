/*
 * Looks up the order type by an exact, case-sensitive match on the entrance type.
 */
package app.im.intent

/** Maps the entrance types that mean an order to the order type (1 新机订单, 2 良品订单). */
object OrderTypeResolver {
    /**
     * "lpOrder" gives "2", while "Order" gives null.
     */
    private val orderTypes = mapOf("order" to "1", "lpOrder" to "2")

    /** The order type of [fromType], or null when it is not an order entrance. */
    fun getOrderType(fromType: String): String? = orderTypes[fromType]
}
