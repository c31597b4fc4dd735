/*
 * Sets up the chat screen and serves as the ParamProvider its helpers read, so the helpers reach
 * the activity, repository, list and input panel through it. messageList and inputPanel are
 * lateinit and the helpers read them, so onCreate must assign both before it creates the welcome
 * helper.
 */
package com.ch999.imjiuji.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.imjiuji.activity.model.repository.IMChatRepository
import com.ch999.imjiuji.activity.view.helper.IMChatReportHelper
import com.ch999.imjiuji.activity.view.helper.IMChatWelcomeInfoHelper
import com.ch999.lib.tools.R

/** The chat screen: the message list and the input panel; shows the welcome info on create. */
class IMChatActivity : AppCompatActivity(), ParamProvider {
    override val activity get() = this
    /**
     * One repository per activity instance, created along with the activity.
     */
    override val repository = IMChatRepository()
    override lateinit var messageList: RecyclerView
    override lateinit var inputPanel: InputPanel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_im_chat)
        // The adapter is added later by IMChatBaseHelper.initChat; without a layout manager the
        // RecyclerView lays out no rows.
        messageList = findViewById<RecyclerView>(R.id.rvMessages).apply { layoutManager = LinearLayoutManager(this@IMChatActivity) }
        inputPanel = InputPanel(findViewById(R.id.btnCloseService))
        // The welcome helper is handed the report helper, and both use this activity as their
        // provider.
        IMChatWelcomeInfoHelper(this, IMChatReportHelper(this)).initWelcomeInfo()
    }

    /** The input panel; its close-service button stays hidden until a consultation is open. */
    class InputPanel(private val closeService: View) {
        fun showCloseService() {
            closeService.visibility = View.VISIBLE
        }
    }
}
