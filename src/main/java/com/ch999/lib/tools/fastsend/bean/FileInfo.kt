package com.ch999.lib.tools.fastsend.bean

/** A file offered by a sender; [path] is where it was saved once received. */
data class FileInfo(val name: String = "", val size: Long = 0, var path: String? = null)
