/*
 * Lets non-UI code carry user-facing text as data and defer localization until display. Both
 * resolvers branch the same way and spread Resource args as varargs. Resource is a plain class
 * holding an array, so two Resource values with the same id and args are not equal, unlike
 * DynamicString.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

/**
 * A platform-agnostic pointer to a localized string (CMP `org.jetbrains.compose.resources`),
 * or a plain string. Resolved in composition with [asString], or outside of it with
 * [asStringAsync].
 */
sealed interface UiText {
    /** Content that is already a string. */
    data class DynamicString(val value: String) : UiText

    /** A `composeResources` string, with optional format args. */
    class Resource(val id: StringResource, val args: Array<Any> = emptyArray()) : UiText {
        /** The format args passed one by one, as the callers that spread them write it. */
        constructor(id: StringResource, first: Any, vararg rest: Any) : this(id, arrayOf(first, *rest))
    }

    /**
     * stringResource works only during composition, so this path is composable and asStringAsync
     * uses the suspending getString instead.
     */
    @Composable
    fun asString(): String = when (this) {
        is DynamicString -> value
        is Resource -> stringResource(id, *args)
    }

    /** Non-composable resolution. */
    suspend fun asStringAsync(): String = when (this) {
        is DynamicString -> value
        is Resource -> getString(id, *args)
    }
}
