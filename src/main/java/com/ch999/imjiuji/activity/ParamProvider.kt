/*
 * Lets the chat helpers read screen state without depending on IMChatActivity itself;
 * IMChatActivity implements it, and IMChatBaseHelper reads its members again on every access.
 */
package com.ch999.imjiuji.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ch999.imjiuji.activity.model.repository.IMChatRepository

/** What the chat helpers take from the chat screen. */
interface ParamProvider {
    val activity: AppCompatActivity
    val repository: IMChatRepository
    val messageList: RecyclerView
    val inputPanel: IMChatActivity.InputPanel
}
