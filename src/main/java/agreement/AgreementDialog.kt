/*
 * Shows a modal agreement prompt over the given activity. Back presses and outside taps cannot
 * dismiss it, so one of its two buttons ends it, and either way the hosting activity finishes.
 */
package agreement

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ch999.lib.tools.R
import com.ch999.lib.tools.utils.AgreementUtils

/** Asks for the user agreement; agreeing records it and leads on to the redirect, disagreeing finishes. */
class AgreementDialog(private val activity: Activity) {
    fun showDialog() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.agreement_title)
            .setMessage(R.string.agreement_message)
            .setCancelable(false)
            .setPositiveButton(R.string.agreement_agree) { _, _ ->
                AgreementUtils.agree()
                // The agreement is recorded before the redirect, so needAgreement already reports
                // false by the time the chat screen opens.
                activity.startActivity(AgreementUtils.getRedirectIntent())
                // Finishing removes the prompt, so pressing back from the chat does not return to
                // it.
                activity.finish()
            }
            .setNegativeButton(R.string.agreement_disagree) { _, _ -> activity.finish() }
            .show()
    }
}
