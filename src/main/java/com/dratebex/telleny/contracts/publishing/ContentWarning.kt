/*
 * Serializable content-warning categories; each constant is encoded and decoded as the snake_case
 * string in its SerialName, not its Kotlin name.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContentWarning {
    @SerialName("violence") VIOLENCE,
    @SerialName("sexual_content") SEXUAL_CONTENT,
    @SerialName("strong_language") STRONG_LANGUAGE,
    @SerialName("substance_use") SUBSTANCE_USE,
    @SerialName("self_harm") SELF_HARM,
    @SerialName("abuse") ABUSE
}
