/*
 * Checks the night bits of the current configuration's uiMode and ignores the other mode bits.
 */
package com.ch999.lib.tools.utils

import android.content.Context
import android.content.res.Configuration

object ThemeUtils {
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
