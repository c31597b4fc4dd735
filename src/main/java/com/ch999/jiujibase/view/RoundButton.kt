/*
 * A plain AppCompatTextView subclass that can be inflated from XML through its two-argument
 * constructor.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RoundButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
