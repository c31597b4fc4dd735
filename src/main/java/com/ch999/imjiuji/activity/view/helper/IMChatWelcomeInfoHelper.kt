/*
 * Sets up a chat screen from the extras of the launching intent. It starts concurrent requests for
 * product, order and welcome data, then fills the message list with a welcome tip and either a
 * ready-to-send product or order card or quick-menu and self-service messages. initWelcomeInfo
 * drives the flow and starts every deferred request before awaiting any, so they overlap. A failed
 * request is logged and treated as missing data, so the chat still opens. initChat is always
 * called before showWelcomeMessages reads messages and rebuilds welcomeMessageCount.
 */
package com.ch999.imjiuji.activity.view.helper

import androidx.lifecycle.lifecycleScope
import chatintent.IntentData
import chatintent.IntentLogger
import chatparser.IntentParser
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.EBOrderReadySend
import com.torvinor.bauhinia.db.message.Text
import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.ch999.imjiuji.activity.ParamProvider
import com.ch999.imjiuji.model.IMMyMessageHelper
import com.ch999.imjiuji.realm.`object`.IMOrderDataBean
import com.ch999.imjiuji.realm.`object`.IMProductDataBean
import com.ch999.jiujibase.util.ChatStatusUtil
import com.ch999.jiujibase.util.PriceFormatUtil
import java.util.Date
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IMChatWelcomeInfoHelper(paramProvider: ParamProvider, private val reportHelper: IMChatReportHelper) : IMChatBaseHelper(paramProvider) {

    /**
     * Counts the welcome-type messages (tip, quick menu, self-service list) added by the last
     * showWelcomeMessages call, from 0 to 3. Product and order cards are not counted.
     */
    var welcomeMessageCount: Int = 0

    /**
     * Returns null when the intent has no product info, so the caller neither waits nor shows a
     * product card. Otherwise it records the product on reportHelper and starts the lookup,
     * keeping only the first item of a successful result.
     */
    private fun checkIntentProductInfo(intentData: IntentData): Deferred<Result<IMProductDataBean?>>? {
        return intentData.productInfo?.let {
            reportHelper.setProductInfo(it)
            IntentLogger.log("开始请求商品信息 productId=${it.productId}, productType=${it.productType}")
            return lifecycleScope.async { repository.getProductInfo(it.productId, it.productType).map { result -> result.firstOrNull() } }
        }
    }

    /**
     * Follows the same pattern for orders. The deferred value is null when the response list is
     * absent or empty, not only when the request fails.
     */
    private fun checkIntentOrderInfo(intentData: IntentData): Deferred<Result<IMOrderDataBean?>>? {
        return intentData.orderInfo?.let {
            IntentLogger.log("开始加载订单信息, orderId=${it.orderId}, orderType=${it.orderType}")
            return lifecycleScope.async { repository.getUserOrderByTypeAndIds(it.orderId, it.orderType).map { result -> result.list?.firstOrNull() } }
        }
    }

    /**
     * 展示欢迎信息
     */
    fun initWelcomeInfo() {
        // A chat opened from search skips intent parsing and all three remote requests.
        if (isFromSearch()) {
            IntentLogger.log("来自搜索消息，直接初始化")
            initChat()
        } else lifecycleScope.launch {
            IntentLogger.log("开始解析参数 ${activity.intent?.extras}")
            val intentData = IntentParser.parse(activity.intent?.extras)
            IntentLogger.log("解析参数结果为 $intentData")
            reportHelper.setIntentData(intentData)
            // The product, order and welcome jobs are all launched before the first await, so the
            // total wait is roughly that of the slowest request rather than their sum.
            val productInfoJob = checkIntentProductInfo(intentData)
            val orderInfoJob = checkIntentOrderInfo(intentData)
            val isNotChatting = ChatStatusUtil.isNotChatting()
            // When a conversation is already active, no welcome request is made, and isChatting
            // below starts as true.
            val welcomeJob = if (isNotChatting) getWelcomeInfo(intentData.scene) else {
                IntentLogger.log("正在对话中，不需要欢迎信息")
                null
            }
            val productInfoResult = productInfoJob?.let {
                IntentLogger.log("商品 job 不为 null，等待")
                it.await().also { result ->
                    result.exceptionOrNull()?.let { e ->
                        IntentLogger.log("获取商品信息失败 $e")
                    }
                }
            }
            val orderInfoResult = orderInfoJob?.let {
                IntentLogger.log("订单 job 不为 null，等待")
                it.await().also { result ->
                    result.exceptionOrNull()?.let { e ->
                        IntentLogger.log("获取订单信息失败 $e")
                    }
                }
            }
            var isChatting = !isNotChatting
            val welcomeInfoResult = welcomeJob?.let {
                IntentLogger.log("欢迎信息 job 不为 null，等待")
                it.await().also { result ->
                    result.exceptionOrNull()?.let { e ->
                        IntentLogger.log("获取欢迎信息失败 $e")
                        // A welcome failure with exactly this error text also marks the chat as
                        // active. The close-service control then appears even though isNotChatting
                        // was true.
                        if (e.localizedMessage == "正在咨询客服") {
                            IntentLogger.log("返回正在咨询客服")
                            isChatting = true
                        }
                    }
                    result.onSuccess {
                        IntentLogger.log("获取欢迎信息成功")
                    }
                }
            }
            if (isChatting) {
                IntentLogger.log("正在对话中，显示关闭客服")
                inputPanel?.showCloseService()
            }
            initChat()
            // Message insertion runs on the main thread. handleWelcomeInfo runs only when the
            // welcome request succeeded.
            withContext(Dispatchers.Main) {
                showWelcomeMessages(intentData, welcomeInfoResult?.getOrNull(), productInfoResult?.getOrNull(), orderInfoResult?.getOrNull())
                welcomeInfoResult?.getOrNull()?.let { handleWelcomeInfo(it) }
            }
        }
    }

    private fun showWelcomeMessages(intentData: IntentData, welcomeInfo: IMWelcomeInfoBean?, productData: IMProductDataBean?, orderData: IMOrderDataBean?) {
        // The count is reset on every call so that it reflects only this round of inserts.
        welcomeMessageCount = 0
        var shouldShowWelcomeText = false
        // If isShowWelcome is false, the tip is shown only when the list is still empty. For
        // example, a chat with existing history and isShowWelcome false gets no tip, but it can
        // still get a product card.
        if (intentData.isShowWelcome) {
            shouldShowWelcomeText = true
            IntentLogger.log("场景为 ${intentData.scene}，需显示欢迎")
        } else if (messages.isNotEmpty()) {
            IntentLogger.log("场景为 ${intentData.scene}，消息列表不为空，不显示欢迎")
        } else {
            shouldShowWelcomeText = true
            IntentLogger.log("场景为 ${intentData.scene}，但消息列表为空，需显示欢迎")
        }
        // A null or empty welcomeTip adds nothing and leaves the count unchanged.
        if (shouldShowWelcomeText) welcomeInfo?.welcomeTip?.length?.let {
            if (it > 0) {
                IntentLogger.log("欢迎提示不为空，添加一条欢迎消息")
                IMMyMessageHelper.fillMessage(welcomeInfo.welcomeTip).apply {
                    addMessage(this)
                }
                welcomeMessageCount++
            }
        }
        // The product card takes priority. The order card is reached when productData is null, and
        // the quick-menu and self-service messages when both are null and isShowWelcome is true.
        productData?.let {
            IntentLogger.log("商品信息不为空，添加一条商品消息")
            addMessage(IMMyMessageHelper.fillProductReadySendMessage(it))
        } ?: orderData?.run {
            IntentLogger.log("订单信息不为空，添加一条订单消息")
            addMessage(buildOrderMessage(this))
        } ?: if (intentData.isShowWelcome) welcomeInfo?.let {
            // The two welcome menus are independent, and each adds its own message and one to the
            // count.
            if (it.questions.isNullOrEmpty().not()) {
                IntentLogger.log("添加快捷菜单消息")
                IMMyMessageHelper.fillMessage(it).apply {
                    addMessage(this)
                }
                welcomeMessageCount++
            }
            if (it.functionConfigs.isNullOrEmpty().not()) {
                IntentLogger.log("添加自助服务列表消息")
                IMMyMessageHelper.fillMessageForSelfServiceList(it).apply {
                    addMessage(this)
                }
                welcomeMessageCount++
            }
        } else null
    }

    /**
     * Wraps the order as EBOrderReadySend inside Text body extras, then Text, then an IMessage
     * stamped with the current time. The price is formatted and given a "¥" prefix.
     */
    private fun buildOrderMessage(orderInfo: IMOrderDataBean): IMessage = EBOrderReadySend(orderInfo.id.toString(), orderInfo.imagePath, orderInfo.name, orderInfo.oderName?.type, orderInfo.oderName?.name, "¥${PriceFormatUtil.formatPrice(orderInfo.price.toString())}", orderInfo.link).apply {
        isRemoveOnClickAction = true
    }.run { Text.MsgBodyBean().apply { extras = this@run } }.run { Text(this) }.run { IMessage().apply { content = this@run;timestamp = Date().time } }

    /**
     * The scene value from the parsed intent is passed to the repository unchanged.
     */
    private fun getWelcomeInfo(scene: Int): Deferred<Result<IMWelcomeInfoBean>> {
        IntentLogger.log("开始请求欢迎信息 scene=$scene")
        return lifecycleScope.async { repository.getWelcomeInfo(scene) }
    }

}
