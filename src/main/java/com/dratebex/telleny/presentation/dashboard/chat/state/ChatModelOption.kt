/*
 * Selectable chat models, each carrying the model id sent in requests.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

enum class ChatModelOption(val modelId: String) {
    FLASH("deepseek-flash"),
}
