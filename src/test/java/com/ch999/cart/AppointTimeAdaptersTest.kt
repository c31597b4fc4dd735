/*
 * Checks that the day adapter and the time-slot adapter both look up labels by position and
 * positions by label in the same way.
 */
package com.ch999.cart

import com.ch999.cart.adapter.AppointItemAdapter
import com.ch999.cart.adapter.AppointToShopTimeAdapter
import com.ch999.cart.model.StockStateTimeData.AppointToShopTimeBean
import com.ch999.cart.model.StockStateTimeData.AppointToShopTimeBean.ItemBeanX
import org.junit.Assert.assertEquals
import org.junit.Test

class AppointTimeAdaptersTest {
    private val labels = listOf("今天", "明天", "明天")

    @Test
    fun labelsByIndexAndIndexOfLabel() {
        val days = AppointToShopTimeAdapter(ArrayList(labels.map { AppointToShopTimeBean().apply { label = it } }), 3)
        val times = AppointItemAdapter(ArrayList(labels.map { ItemBeanX().apply { label = it } }), 3)
        for (a in listOf(days, times)) {
            // Index 3 is one past the end and -1 is before the start, and both give an empty
            // string rather than throwing.
            assertEquals(listOf("今天", "明天", "", ""), listOf(0, 1, 3, -1).map { a.getItem(it) })
            // The duplicated 明天 resolves to its first position, 1, and an absent label gives -1.
            assertEquals(listOf(1, -1), listOf("明天", "后天").map { a.indexOf(it) })
        }
    }
}
