/*
 * Gives each chat helper the same view of the screen. Activity, repository and input panel are
 * fetched from the provider on each access. The helper's lifecycle is the activity's, so its
 * lifecycleScope coroutines end with the activity. Messages live in one companion list shared by
 * every helper and screen instance in the process.
 */
package com.ch999.imjiuji.activity.view.helper

import androidx.lifecycle.LifecycleOwner
import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ch999.imjiuji.activity.ParamProvider
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.EBOrderReadySend

/** Base of the chat screen's helpers: its activity (and lifecycle), repository, input panel and messages. */
abstract class IMChatBaseHelper(private val paramProvider: ParamProvider) : LifecycleOwner {
    val activity get() = paramProvider.activity
    val repository get() = paramProvider.repository
    val inputPanel get() = paramProvider.inputPanel
    val messages: List<IMessage> get() = history
    override val lifecycle get() = activity.lifecycle

    /** The welcome info the screen last showed. */
    var welcomeInfo: IMWelcomeInfoBean? = null
        private set

    fun handleWelcomeInfo(welcomeInfo: IMWelcomeInfoBean) {
        this.welcomeInfo = welcomeInfo
    }

    /**
     * A missing extra reads as false.
     */
    fun isFromSearch() = activity.intent.getBooleanExtra("isFromSearch", false)

    /** Shows the conversation's messages in the list, each row its text (a card: type name, name, price). */
    fun initChat() {
        paramProvider.messageList.adapter = object : BaseQuickAdapter<IMessage, BaseViewHolder>(android.R.layout.simple_list_item_1, history) {
            override fun convert(holder: BaseViewHolder, item: IMessage) {
                val body = item.content?.msgBody
                // An EBOrderReadySend card shows "typeName name price" (Phone, X, ¥1999 gives
                // "Phone X ¥1999"); any other body shows its text.
                holder.setText(android.R.id.text1, (body?.extras as? EBOrderReadySend)?.run { "$typeName $name $price" } ?: body?.content)
            }
        }
    }

    fun addMessage(message: IMessage) {
        history.add(message)
        // Only the new last position is notified, so existing rows are not rebound; before
        // initChat the adapter is null and only the list grows.
        paramProvider.messageList.adapter?.notifyItemInserted(history.size - 1)
    }

    companion object {
        /** The conversation's messages, kept in memory for the process. */
        val history = mutableListOf<IMessage>()
    }
}
