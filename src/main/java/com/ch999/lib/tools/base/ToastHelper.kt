/*
 * Shows the message in a short toast on the given context.
 */
package com.ch999.lib.tools.base

import android.content.Context
import android.widget.Toast

object ToastHelper {
    fun show(context: Context, msg: String?) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
