/*
 * Mutable holder whose fields all default to null; IMMyMessageHelper turns questions and
 * functionConfigs into chat messages.
 */
package com.ch999.im.imui.model

/** Welcome info of the chat: tip, quick questions and self-service entries. */
class IMWelcomeInfoBean(var welcomeTip: String? = null, var questions: List<String>? = null, var functionConfigs: List<FunctionConfig>? = null) {
    class FunctionConfig(var name: String? = null, var link: String? = null)
}
