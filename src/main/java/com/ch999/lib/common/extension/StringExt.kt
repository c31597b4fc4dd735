package com.ch999.lib.common.extension

/** The string's Int value; null, blank or non-numbers give 0. */
fun String?.toSafeInt(): Int = this?.toIntOrNull() ?: 0
