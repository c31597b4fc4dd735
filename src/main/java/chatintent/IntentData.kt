package chatintent

/** The chat's intent data is the consult entry that ConsultIntentExtras builds. */
typealias IntentData = app.im.intent.ConsultEntryInfo

/** The chat's intent log is the consult intent's debug log. */
typealias IntentLogger = app.im.intent.DebugLog
