/*
 * Hands the extras straight to ConsultIntentExtras.buildConsultEntry and passes a null Bundle
 * through unchanged.
 */
package chatparser

import android.os.Bundle
import app.im.intent.ConsultIntentExtras

/** Parses the chat intent's extras into the consult entry. */
object IntentParser {
    fun parse(extras: Bundle?) = ConsultIntentExtras.buildConsultEntry(extras)
}
