/*
 * Builds subscription-screen text as a tree of literal strings, string resources whose format
 * arguments are themselves PlanText, and wrappers that trim or join child text. Both text and
 * resolve walk that tree recursively, resolving every child before its parent, so their branches
 * must stay in step for composed and coroutine output to match.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

/**
 * Text shown on the subscription screen, resolved either inside a composition via [text]
 * or from a coroutine via [resolve].
 */
sealed interface PlanText {
    data class Plain(val value: String) : PlanText

    class Res(val id: StringResource, val args: List<PlanText> = emptyList()) : PlanText {
        /**
         * Args compare in order, so Res(id, [a, b]) never equals Res(id, [b, a]).
         */
        override fun equals(other: Any?): Boolean =
            other is Res && other.id == id && other.args == args

        override fun hashCode(): Int = id.hashCode() * 31 + args.hashCode()

        /**
         * Shows the resource key rather than the StringResource object itself.
         */
        override fun toString(): String = "Res(${id.key}, $args)"
    }

    /** Drops a trailing separator from the resolved [inner] text. */
    data class WithoutPrice(val inner: PlanText) : PlanText

    /** Joins the resolved [parts] with ` · `. */
    data class Joined(val parts: List<PlanText>) : PlanText

    @Composable
    fun text(): String = when (this) {
        is Plain -> value
        is Res -> stringResource(id, *args.map { it.text() }.toTypedArray())
        is WithoutPrice -> dropTrailingSeparator(inner.text())
        is Joined -> parts.map { it.text() }.joinToString(" · ")
    }

    suspend fun resolve(): String = when (this) {
        is Plain -> value
        is Res -> getString(id, *args.map { it.resolve() }.toTypedArray())
        is WithoutPrice -> dropTrailingSeparator(inner.resolve())
        is Joined -> parts.map { it.resolve() }.joinToString(" · ")
    }
}
