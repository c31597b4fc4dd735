/*
 * Exercises three base activities under Robolectric. It covers the launcher BaseActivity's
 * agreement dialog and redirect to the chat activity, BaseUtilActivity's loading dialog and
 * failure toasts, and BaseViewBindingActivity's title bar, the last two through the small
 * subclasses declared here. TitledActivity builds its layout in code with the ids the base class
 * looks up, and records what was already wired when onInitViews ran.
 */
package com.ch999.lib.tools.base

import android.content.DialogInterface
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SPUtils
import com.ch999.lib.tools.function.R
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class UtilActivity : BaseUtilActivity()

/**
 * A minimal ViewBinding whose root is the LinearLayout passed in, with no other bound views.
 */
class TestBinding(private val root: LinearLayout) : ViewBinding {
    override fun getRoot() = root
}

class TitledActivity : BaseViewBindingActivity<TestBinding>() {
    val root get() = binding.root
    var titleAtInit: CharSequence? = null
    var backWiredAtInit = false

    override fun inflateBinding(inflater: LayoutInflater): TestBinding {
        val c = inflater.context
        val root = LinearLayout(c)
        // Only these four ids exist in the layout, each on its own view, added in this order to
        // the one LinearLayout root.
        listOf(View(c) to R.id.fakeStatusBar, ImageView(c) to R.id.ivBack, View(c) to R.id.viewTitleBg,
            TextView(c) to R.id.tvTitle).forEach { (view, id) -> view.id = id; root.addView(view) }
        return TestBinding(root)
    }

    /**
     * Captures the title text and whether the back view has a listener at the moment onInitViews
     * runs, so the test can tell they were set before it.
     */
    override fun onInitViews() {
        titleAtInit = findViewById<TextView>(R.id.tvTitle).text
        backWiredAtInit = findViewById<View>(R.id.ivBack).hasOnClickListeners()
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseActivitiesTest {
    private fun clickLatestDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun agreementGateAsksOnceThenRedirects() {
        // Clearing SPUtils starts from empty preferences, so the dialog appears until one launch
        // accepts it.
        SPUtils.getInstance().clear()
        val refused = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Refusing finishes the launcher and starts nothing, and the next launch still asks.
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(refused.isFinishing)
        assertNull(shadowOf(refused).nextStartedActivity)
        val first = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        assertFalse(first.isFinishing)
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(first.isFinishing)
        val chat = "com.ch999.imjiuji.activity.IMChatActivity"
        assertEquals(chat, shadowOf(first).nextStartedActivity.component?.className)
        // The font scale is raised before the third launch, and that launcher is still expected to
        // report 1.
        RuntimeEnvironment.setFontScale(1.5f)
        // Only create is run: with the agreement accepted, the activity is already finishing and
        // has started the chat, and no third dialog appears, leaving two shown in all.
        val later = Robolectric.buildActivity(BaseActivity::class.java).create().get()
        assertTrue(later.isFinishing)
        assertEquals(chat, shadowOf(later).nextStartedActivity.component?.className)
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertEquals(1f, later.resources!!.configuration.fontScale)
    }

    @Test
    fun loadingDialogWrapsLoadAndFailuresAreShown() {
        val activity = Robolectric.buildActivity(UtilActivity::class.java).setup().get()
        // The block suspends for 1 s of looper time. The dialog shows while it runs and is
        // expected hidden once idling covers that second.
        activity.loadWithLoading { delay(1000) }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(dialog.isShowing)
        // With keepLoading true, the same dialog stays showing after an empty block ends.
        activity.loadWithLoading(keepLoading = true) {}
        assertTrue(dialog.isShowing)
        with(activity) {
            // A success shows no toast, while a failure toasts its exception's message.
            Result.success(1).checkResult()
            assertEquals(0, ShadowToast.shownToastCount())
            Result.failure<Int>(IllegalStateException("库存不足")).checkResult()
        }
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bindingActivityWiresTitleBarBeforeInitViews() {
        val activity = Robolectric.buildActivity(TitledActivity::class.java).setup().get()
        // The binding root is expected to be the first child of the content frame, which means it
        // was set as the content view.
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) === activity.root)
        assertEquals(activity.title.toString(), activity.titleAtInit.toString())
        assertTrue(activity.backWiredAtInit)
        // The title background's alpha is expected to be 1 normally and 0.1 once the +night
        // qualifier applies below.
        assertEquals(1f, activity.findViewById<View>(R.id.viewTitleBg).alpha)
        activity.title = "订单详情"
        assertEquals("订单详情", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Clicking the back image, whose listener was already present at init, finishes the
        // activity.
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
        // The qualifier stays in force for the rest of this test, so only activities built after
        // this line are in night mode.
        RuntimeEnvironment.setQualifiers("+night")
        val dark = Robolectric.buildActivity(TitledActivity::class.java).setup().get()
        assertEquals(0.1f, dark.findViewById<View>(R.id.viewTitleBg).alpha)
    }
}
