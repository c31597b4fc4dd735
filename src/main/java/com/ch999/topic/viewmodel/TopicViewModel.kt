/*
 * Fetches a store's location through TopicDataControl and publishes the outcome on one LiveData,
 * either as a success wrapper holding the bean or as a failure message. The data control is
 * created lazily on the first load.
 */
package com.ch999.topic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.util.ResultCallback
import com.ch999.topic.model.ShopLocationInfoBean
import okhttp3.Call
import control.TopicDataControl

class TopicViewModel : ViewModel() {

    /**
     * Set to success only when the callback delivers non-null data, and to failure on null data or
     * on an error.
     */
    val mShopInfoResult = MutableLiveData<BaseObserverData<ShopLocationInfoBean>>()

    /**
     * 加载门店位置信息
     * @param storeId 门店ID
     * @param xtenant 租户标识
     */
    fun loadShopLocation(storeId: String, xtenant: String) {
        // The top activity at call time is passed as the callback's context.
        val context = ActivityUtils.getTopActivity()
        mDataControl.getShopLocation(storeId, xtenant, object : ResultCallback<ShopLocationInfoBean>(context) {
            override fun onSucc(data: ShopLocationInfoBean?, ene: String?, page: String?, errCode: Int) {
                // Null data on the success path still counts as failure.
                if (data == null) {
                    mShopInfoResult.value = BaseObserverData.obtainFailData("没有查询到门店位置信息")
                } else {
                    mShopInfoResult.value = BaseObserverData.obtainSuccData(data)
                }
            }

            override fun onError(call: Call, e: Exception, errCode: Int) {
                mShopInfoResult.value = BaseObserverData.obtainFailData("获取门店位置信息失败")
            }
        })
    }

    private val mDataControl: TopicDataControl by lazy { TopicDataControl() }
}
