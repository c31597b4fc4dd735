/*
 * Checks how IntentParser turns a Bundle written with the ConsultIntentExtras setters into a
 * consult target, a scene and a welcome flag, and how ProductTypeNames maps type codes to names.
 * Each case fills a fresh Bundle from string pairs, then lets a writer lambda add typed extras,
 * and compares the resulting triple.
 */
package app.im.intent

import android.os.Bundle
import chatparser.IntentParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsultIntentExtrasTest {
    private val x = ConsultIntentExtras

    /**
     * Returns the order target if there is one, else the product target, followed by the scene and
     * isShowWelcome. The string pairs go in before write runs, so a writer using the same key
     * replaces the pair.
     */
    private fun parse(vararg kv: Pair<String, String>, write: (Bundle) -> Unit = {}) =
        IntentParser.parse(Bundle().apply { kv.forEach { putString(it.first, it.second) }; write(this) })
            .run { listOf(orderInfo ?: productInfo, scene, isShowWelcome) }

    @Test
    fun buildConsultEntry() {
        // fromId + an order fromType: an order consult marked customer service, ahead of the orderId/orderType keys
        assertEquals(listOf(OrderRef("1001", "1"), 1, false), parse("fromId" to "1001", "fromType" to "order") { x.setOrder(it, 9, "2") })
        // the orderId/orderType keys give an order; an explicit scene is kept
        assertEquals(listOf(OrderRef("9", "2"), 3, false), parse("fromType" to "detail") { x.setOrder(it, 9, "2"); x.setScene(it, 3) })
        // type + fromId + fromType: a product consult
        assertEquals(listOf(ProductRef("101", "2", "detail"), 1, false), parse("fromId" to "101", "fromType" to "detail") { x.setProductType(it, 2) })
        // anything else stays a plain consult with its parsed scene
        assertEquals(listOf(null, 0, true), parse("fromId" to "101") { x.setProductType(it, 2) })
        // With no product type set, fromId and fromType build no target here. Across all these
        // cases the welcome is expected exactly when the scene comes out 0.
        assertEquals(listOf(null, 2, false), parse("scene" to "2", "fromId" to "101", "fromType" to "detail"))
        // A null Bundle is accepted and expected to give the same defaults as the non-number scene
        // below: no target, scene 0, welcome shown.
        assertEquals(listOf(null, 0, true), IntentParser.parse(null).run { listOf(orderInfo ?: productInfo, scene, isShowWelcome) })
        // a scene written with setScene/setSceneFromString/setDefaultScene reads back; non-numbers give 0
        assertEquals(listOf(null, 4, false), parse { x.setSceneFromString(it, "4") })
        assertEquals(listOf(null, 0, true), parse { x.setSceneFromString(it, "abc") })
        assertEquals(listOf(null, 1, false), parse { x.setDefaultScene(it) })
    }

    @Test
    fun productTypeNames() {
        // Codes 0, 3 and 5 have names of their own, while the unknown code 9 and null both fall
        // back to 商品.
        assertEquals(listOf("新机", "限时抢购", "砍价购", "商品", "商品"), listOf(0, 3, 5, 9, null).map { ProductTypeNames.getProductTypeName(it) })
        // The string form behaves differently from the integer one: "2" gets its own name, "7"
        // falls back to 商品, and the non-number "x" gives 新机, the same name as code 0.
        assertEquals(listOf("良品", "商品", "新机"), listOf("2", "7", "x").map { ProductTypeNames.getProductTypeNameFromString(it) })
    }
}
