/*
 * Wraps one dialog built at construction, so show and dismiss act on the same instance; back
 * presses and outside taps do not close it.
 */
package com.ch999.lib.view.dialog.loading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A non-cancelable dialog showing a spinning progress bar. */
class JiujiLoadingDialogHelper(context: Context) {
    private val dialog = Dialog(context).apply {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }

    fun showLoadingDialog() = dialog.show()

    fun dismissLoadingDialog() = dialog.dismiss()
}
