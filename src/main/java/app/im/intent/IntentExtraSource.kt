package app.im.intent

import android.os.Bundle

import com.ch999.lib.common.extension.toSafeInt

/**
 * 初始化参数来源策略接口
 */
interface IntentExtraSource {

    /**
     * 设置场景值（字符串形式，自动转换）
     * @param scene 场景值字符串，如 "1"
     */
    fun setSceneFromString(bundle: Bundle?, scene: String?) {
        // Converting here means implementations only need setScene. Whatever toSafeInt returns is
        // passed on unchanged.
        setScene(bundle, scene.toSafeInt())
    }

    /**
     * 设置场景值（整数形式）
     * @param scene 场景值，如 1
     */
    fun setScene(bundle: Bundle?, scene: Int?)

    /**
     * 将场景值设置为人工客服
     */
    fun setDefaultScene(bundle: Bundle?)

    /**
     * 设置商品参数
     * @param productType 商品类型（可选）
     */
    fun setProductType(bundle: Bundle?, productType: Int?)

    /**
     * 构建咨询实体
     * 从 Bundle 中解析参数
     * @return 解析后的咨询实体
     */
    fun buildConsultEntry(bundle: Bundle?): ConsultEntryInfo

    fun isDefaultScene(scene: Int): Boolean

    fun setOrder(bundle: Bundle?,orderId: Int?,orderType: String?)

}
