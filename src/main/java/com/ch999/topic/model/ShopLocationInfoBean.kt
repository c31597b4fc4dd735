/*
 * Store location bean; every field, the coordinates included, defaults to null.
 */
package com.ch999.topic.model

class ShopLocationInfoBean(var storeId: String? = null, var name: String? = null, var address: String? = null, var latitude: Double? = null, var longitude: Double? = null)
