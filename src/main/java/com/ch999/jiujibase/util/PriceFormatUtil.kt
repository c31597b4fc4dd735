/*
 * Formats price strings through BigDecimal with half-up rounding: "12.345" becomes "12.35", and
 * null becomes empty.
 */
package com.ch999.jiujibase.util

import java.math.RoundingMode

object PriceFormatUtil {
    /** [price] rounded to two decimals, trailing zeros dropped ("1999.0" gives "1999"); a non-number is kept as it is. */
    fun formatPrice(price: String?): String =
        price?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.stripTrailingZeros()?.toPlainString() ?: price.orEmpty()
}
