/*
 * Holds plan-copy text pieces: a spaced separator mark and a helper that strips one dangling mark
 * from the end of a line.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

private const val SEPARATOR = " · "

/**
 * Trims trailing whitespace, then one trailing separator mark, then any whitespace
 * left before it — e.g. "100 interactions ·" becomes "100 interactions".
 */
internal fun dropTrailingSeparator(line: String): String =
    line.trimEnd().removeSuffix("·").trimEnd()
