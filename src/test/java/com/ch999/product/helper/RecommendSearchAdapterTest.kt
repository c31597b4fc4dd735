/*
 * Checks RecommendSearchAdapter inside a real RecyclerView under Robolectric: a recommend view
 * taking a slot, the level style it gets for each display mode, advertisements placed by location,
 * and the load-more footer. The property initializers give each test a fresh activity, adapter and
 * list. layout must run after data changes so that view holders exist to inspect.
 */
package com.ch999.product.helper

import android.app.Activity
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ch999.product.R
import com.ch999.product.adapter.SearchListAdapter
import com.ch999.product.data.ProducListSearchEntity.ProductBean.PorductListEntity
import com.ch999.product.data.SearchAdvertiseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendSearchAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The callback object overrides nothing, so every SearchListAdapter.CallBack method keeps its
     * default.
     */
    private val adapter = RecommendSearchAdapter(activity, "0", object : SearchListAdapter.CallBack {})
    private val rv = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
    }

    private fun product(ppid: Int, name: String = "p$ppid") = PorductListEntity().also { it.ppid = ppid; it.name = name }

    private fun ad(location: Int) = SearchAdvertiseBean().also { it.type = 1; it.location = location }

    /**
     * An item with no name is shown as "ad" plus its advertisement location, so ads read as ad2 or
     * ad9.
     */
    private fun names() = adapter.data.map { it.name ?: "ad${it.searchAdvertiseBean.location}" }

    private fun layout() {
        // A tall, exact 1000 by 5000 size gives every row here room to be laid out, so
        // findViewHolderForAdapterPosition can find them.
        rv.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 5000)
    }

    @Test
    fun recommendViewTakesItsSlotAndGetsTheLevelStyle() {
        adapter.setDataList((1..4).map { product(it) })
        val level = FrameLayout(activity).also { it.id = R.id.level_root_fl }
        val recommend = FrameLayout(activity).also { it.addView(level) }
        // With four products and the recommend view at 2, the count becomes 5 and position 2 has
        // type 10014. getItem(2) repeats p3, so positions 3 and 4 still map to p3 and p4.
        adapter.addRecommendView(recommend, 2)
        // Mode 4 is expected to give the level frame color 0 and 8 dp of top padding, while mode 1
        // below gives -1, opaque white, and no padding.
        adapter.displayMode = 4
        layout()
        assertEquals(5, adapter.itemCount)
        assertEquals(listOf(0, 0, 10014, 0, 0), (0..4).map { adapter.getItemViewType(it) })
        assertEquals(listOf("p1", "p2", "p3", "p3", "p4"), (0..4).map { adapter.getItem(it).name })
        assertSame(recommend, rv.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals("p3", (rv.findViewHolderForAdapterPosition(3)!!.itemView as TextView).text)
        assertEquals(0, (level.background as ColorDrawable).color)
        assertEquals(SizeUtils.dp2px(8f), level.paddingTop)
        adapter.displayMode = 1
        // The adapter is notified and laid out again before the style is read, so the new mode
        // reaches a rebound view.
        adapter.notifyDataSetChanged()
        layout()
        assertEquals(-1, (level.background as ColorDrawable).color)
        assertEquals(0, level.paddingTop)
    }

    @Test
    fun adsGoInByLocationOnlyForListTypeOne() {
        val products = (1..3).map { product(it) }
        // Under listType 2, insertAdvertises is expected to return false and leave the list
        // unchanged.
        adapter.listType = "2"
        adapter.setDataList(products)
        assertFalse(adapter.insertAdvertises(listOf(ad(2))))
        assertEquals(listOf("p1", "p2", "p3"), names())
        adapter.listType = "1"
        // Under listType 1, an ad at location 2 becomes the second item, while one at 9, past
        // three products, is not shown yet.
        adapter.setRecommendFlags(true, false)
        assertTrue(adapter.insertAdvertises(listOf(ad(2), ad(9))))
        assertEquals(listOf("p1", "ad2", "p2", "p3"), names())
        adapter.setRecommendFlags(false, false)
        adapter.setDataList(products)
        // Setting the same products again now shows ad9 after p3, so the inserted ads are expected
        // to be placed again on setDataList.
        assertEquals(listOf("p1", "ad2", "p2", "p3", "ad9"), names())
        // An isAdvPro, isEmptyImg ad with ppid 3 at location 1 is shown through its sku as sku3
        // first. Only p1 and p2 are expected after it: the product with ppid 3 and the earlier ads
        // no longer appear.
        val sku = SearchAdvertiseBean().also { it.isAdvPro = true; it.isEmptyImg = true; it.ppid = 3; it.location = 1; it.sku = product(3, "sku3") }
        adapter.insertAdvertises(listOf(sku))
        assertEquals(listOf("sku3", "p1", "p2"), names())
    }

    @Test
    fun loadMoreHolderTakesNoSpaceAndEndsLoadMore() {
        // Setting a listener brings in the load-more footer, which takes position 2 after two
        // products.
        adapter.loadMoreModule.setOnLoadMoreListener {}
        adapter.setDataList((1..2).map { product(it) })
        layout()
        val footer = rv.findViewHolderForAdapterPosition(2)!!.itemView
        // The footer is expected to get zero width and height.
        assertEquals(0, footer.layoutParams.width)
        assertEquals(0, footer.layoutParams.height)
        // After the looper runs, load more is expected to be switched off.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(adapter.loadMoreModule.isEnableLoadMore)
    }
}
