/*
 * Inflates the distribution layout through its view binding and checks that the fields hold the
 * expected view classes and the same instances findViewById returns. It then removes one view, so
 * that bind fails with a message naming the missing id.
 */
package com.ch999.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ch999.cart.databinding.LayoutCartConfirmDistributionBinding
import com.ch999.jiujibase.view.RoundButton
import com.ch999.jiujibase.view.TextImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutCartConfirmDistributionBindingTest {
    @Test
    fun inflateBindsEveryViewAndAMissingViewIsNamed() {
        val b = LayoutCartConfirmDistributionBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertEquals(RoundButton::class.java, b.tvOpenTimeTag.javaClass)
        assertEquals(TextImageView::class.java, b.tvDistributionEmpty.javaClass)
        assertEquals(EditText::class.java, b.tvDistributionPhone.javaClass)
        assertSame(b.root.findViewById<View>(R.id.ll_weatherWarning), b.llWeatherWarning)
        assertSame(b.root.findViewById<View>(R.id.tv_open_time), b.tvOpenTime)
        (b.tvOpenTimeTag.parent as ViewGroup).removeView(b.tvOpenTimeTag)
        val e = assertThrows(NullPointerException::class.java) { LayoutCartConfirmDistributionBinding.bind(b.root) }
        // Only the end of the message is compared, so whatever resource package comes before
        // ":id/" does not matter.
        assertTrue(e.message!!.endsWith(":id/tvOpenTimeTag"))
    }
}
