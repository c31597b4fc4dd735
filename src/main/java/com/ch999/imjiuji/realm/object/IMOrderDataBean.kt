/*
 * Mutable order card bean; id and price default to zero, and every other field defaults to null.
 */
package com.ch999.imjiuji.realm.`object`

/** An order card's data from the order service. */
class IMOrderDataBean(var id: Long = 0, var imagePath: String? = null, var name: String? = null, var oderName: OderName? = null, var price: Double = 0.0, var link: String? = null) {
    class OderName(var type: String? = null, var name: String? = null)
}
