package com.ch999.lib.tools.fastsend.bean

/** A sending device: the name it sent and its address. */
data class Device(val name: String, val host: String)
