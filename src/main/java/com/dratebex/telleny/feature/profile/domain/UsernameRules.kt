/*
 * Checks and normalizes public @usernames as stateless string functions. isValid does not
 * normalize, so " @Ann_1" fails until normalize turns it into "ann_1".
 */
package com.dratebex.telleny.feature.profile.domain

/**
 * PUBLIC @username validation + normalization.
 *
 * Rule: 3–30 chars, starts with a letter or digit, then letters / digits / '.' / '_' / '-'.
 * Normalize: trim → strip one leading '@' → lowercase.
 */
object UsernameRules {
    /**
     * The regex encodes these bounds itself: one leading character plus 2 to 29 more gives a
     * length of 3 to 30.
     */
    const val MIN_LENGTH = 3
    const val MAX_LENGTH = 30

    // Length + shape in one check.
    private val PATTERN = Regex("^[A-Za-z0-9][A-Za-z0-9._-]{2,29}$")

    /** True when [handle] is a well-formed @username as given (no normalization applied). */
    fun isValid(handle: String): Boolean = PATTERN.matches(handle)

    /** Trim, strip a single leading '@', lowercase. */
    fun normalize(input: String): String = input.trim().removePrefix("@").lowercase()
}
