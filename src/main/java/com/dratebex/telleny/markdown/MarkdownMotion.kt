/*
 * Carries the stream's reveal-fade settings as an immutable value, checked once on construction so
 * every instance holds a usable duration.
 */
package com.dratebex.telleny.markdown

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Immutable

/**
 * The motion of the stream, held apart from the rest of the look: the fade with which each
 * revealed letter appears.
 *
 * Setting the duration to zero takes the fade out, after which a letter arrives solid, all at once.
 *
 * @property revealFadeMillis how long, in milliseconds, each revealed letter fades in (150 by
 * default). Zero shows letters solid at once.
 * @property revealFadeEasing the easing of the fade.
 *
 * @throws IllegalArgumentException [revealFadeMillis] is negative.
 */
@Immutable
data class MarkdownMotion(
    val revealFadeMillis: Int = 150,
    val revealFadeEasing: Easing = DefaultRevealFadeEasing,
) {
    /**
     * A negative duration throws IllegalArgumentException at construction, and copy() runs the
     * same check, so it fails too; zero passes.
     */
    init {
        require(revealFadeMillis >= 0) { "revealFadeMillis must not be negative" }
    }
}
