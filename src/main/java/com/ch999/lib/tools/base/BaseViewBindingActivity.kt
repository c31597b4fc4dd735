/*
 * Generic base activity that inflates a view binding in onCreate. It then wires the status bar
 * view, the title bar and the title text before calling the subclass hook onInitViews. It extends
 * BaseUtilActivity, so it gets the loading and toast helpers but not BaseActivity's agreement
 * check.
 */
package com.ch999.lib.tools.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

import com.ch999.lib.tools.function.R
import com.gyf.immersionbar.ImmersionBar

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseUtilActivity() {
    protected lateinit var binding: VB
    abstract fun inflateBinding(inflater: LayoutInflater): VB

    protected open val fakeStatusBar: Int = R.id.fakeStatusBar

    protected open fun onInitViews() {

    }

    fun isDarkMode(): Boolean {
        // Keeps only the night bits of uiMode. For example, 0x21 & 0x30 gives 0x20, which is
        // UI_MODE_NIGHT_YES, so this returns true.
        return resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    @CallSuper
    protected open fun initTitleBar() {
        val ivBack = findViewById<View>(R.id.ivBack)
        ivBack?.setOnClickListener {
            onBackPressed()
        }
        val bg = findViewById<View>(R.id.viewTitleBg)
        //find title bar background change alpha
        bg?.alpha = if(isDarkMode()) 0.1f else 1.0f
    }

    open var activityTitle: CharSequence? = null
        set(value) {
            field = value
            // A null title leaves the existing tvTitle text unchanged.
            if (value != null) {
                val tvTitle = findViewById<TextView>(R.id.tvTitle)
                tvTitle?.text = value
            }
        }


    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        this.activityTitle = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set as content first, because the title, status bar and title bar
        // lookups below find their views in it.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        if (title != null) {
            activityTitle = title
        }

        val view = findViewById<View>(fakeStatusBar)
        view?.apply {
            ImmersionBar.with(this@BaseViewBindingActivity)
                .statusBarView(this.id)
                .statusBarColor(com.ch999.oa.base.resource.R.color.color_transparent)
                .statusBarDarkFont(!isDarkMode())
                .init()
        }
        initTitleBar()
        onInitViews()
    }

}
