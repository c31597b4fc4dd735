/*
 * Base activity that keeps text at font scale 1, gates startup on an agreement check and sets up
 * an immersive status bar. In onCreate it shows the agreement dialog when one is needed; otherwise
 * it launches the redirect intent and finishes.
 */
package com.ch999.lib.tools.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import agreement.AgreementDialog
import com.ch999.lib.tools.R
import com.ch999.lib.tools.utils.AgreementUtils
import com.ch999.lib.tools.utils.ThemeUtils
import com.gyf.immersionbar.ImmersionBar

open class BaseActivity : AppCompatActivity() {

    private val agreementDialog by lazy { AgreementDialog(this) }

    override fun getResources(): Resources? {
        val resources = super.getResources()
        //禁止字体变大
        if (resources.configuration.fontScale != 1f) {
            val configuration = Configuration()
            configuration.setToDefaults() //设置默认
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AgreementUtils.needAgreement()) {
            agreementDialog.showDialog()
        } else {
            startActivity(AgreementUtils.getRedirectIntent())
            finish()
        }
    }


    /**
     * Only the View overload is overridden, so content set by layout id skips this status-bar
     * setup.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        ImmersionBar.with(this)
            .statusBarView(R.id.fake_status_bar)
            .statusBarColor(android.R.color.transparent)
            .statusBarDarkFont(!ThemeUtils.isDarkMode(this))
            .init()
    }
}
