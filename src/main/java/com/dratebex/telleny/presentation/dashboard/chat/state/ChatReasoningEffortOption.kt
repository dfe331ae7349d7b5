/*
 * Lists the reasoning effort levels the chat picker offers, each tied one-to-one to a
 * ReasoningEffortDTO value and to a pair of localized string resources. labelResources gives each
 * option a title and a description, and conversion to and from the execution config goes through
 * the dto field.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_high
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_high_description
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_low
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_low_description
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_max
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_max_description
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_medium
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_medium_description
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_none
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_none_description
import com.dratebex.telleny.contracts.chat.ReasoningEffortDTO
import org.jetbrains.compose.resources.StringResource

/**
 * Declaration order runs from NONE up to MAX, and entries lists the options in that order; the
 * firstOrNull lookups by dto match the right option only while each dto value appears once.
 */
enum class ChatReasoningEffortOption(val dto: ReasoningEffortDTO) {
    NONE(ReasoningEffortDTO.NONE),
    LOW(ReasoningEffortDTO.LOW),
    MEDIUM(ReasoningEffortDTO.MEDIUM),
    HIGH(ReasoningEffortDTO.HIGH),
    MAX(ReasoningEffortDTO.MAX),
    ;

    /**
     * Returns the label first and its description second; because the when is exhaustive, a new
     * constant must add its resources here.
     */
    fun labelResources(): Pair<StringResource, StringResource> =
        when (this) {
            NONE -> Res.string.chat_attachment_effort_none to Res.string.chat_attachment_effort_none_description
            LOW -> Res.string.chat_attachment_effort_low to Res.string.chat_attachment_effort_low_description
            MEDIUM -> Res.string.chat_attachment_effort_medium to Res.string.chat_attachment_effort_medium_description
            HIGH -> Res.string.chat_attachment_effort_high to Res.string.chat_attachment_effort_high_description
            MAX -> Res.string.chat_attachment_effort_max to Res.string.chat_attachment_effort_max_description
        }
}
