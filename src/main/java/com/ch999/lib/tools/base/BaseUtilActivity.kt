/*
 * Base activity giving subclasses a loading dialog, toast messages and error display. Errors pass
 * from handleError to showErrorMessage to showMessage to showToast, so they end up as the same
 * toast as plain notices.
 */
package com.ch999.lib.tools.base

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.ch999.lib.view.dialog.loading.JiujiLoadingDialogHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseUtilActivity : AppCompatActivity() {

    private val loadingDialogHelper by lazy {
        JiujiLoadingDialogHelper(this)
    }

    fun showNotice(msg: String?) {
        showToast(msg)
    }

    fun hideLoading() {
        loadingDialogHelper.dismissLoadingDialog()
    }

    protected val activity: BaseUtilActivity
        get() = this

    protected val context: Context
        get() = this

    /**
     * Runs load in lifecycleScope between showLoading and hideLoading. With keepLoading true the
     * dialog stays up until hideLoading is called elsewhere.
     */
    fun loadWithLoading(
        keepLoading: Boolean = false,
        load: suspend CoroutineScope.() -> Unit
    ) = lifecycleScope.launch {
        showLoading()
        load()
        if (!keepLoading) {
            hideLoading()
        }
    }

    /**
     * Returns the same Result so calls can be chained. On failure, the error's localized message
     * is shown as a toast.
     */
    fun <T> Result<T>.checkResult(): Result<T> {
        onFailure {
            handleError(it)
        }
        return this
    }

    fun showMessage(msg: String?) {
        showToast(msg)
    }

    fun showErrorMessage(msg: String?) {
        showMessage(msg)
    }

    fun handleError(e: Throwable) {
        showErrorMessage(e.localizedMessage)
    }

    fun showToast(msg: String?) {
        ToastHelper.show(this, msg)
    }

    fun showLoading() {
        loadingDialogHelper.showLoadingDialog()
    }
}
