/*
 * Lists the reading bands from narrowest to widest, each holding a pair of inclusive character
 * counts. measureCapWidth and MeasureCap.cappedCharacters choose between the two counts according
 * to face resolution.
 */
package com.dratebex.telleny.systemdesign.foundation.measure

/**
 * The four reading bands a role's measured cap must choose from. Each band carries the
 * inclusive character bounds that bracket the role's reading measure, so the reading max-width is
 * one multiplication by the measured advance, never a stored Dp.
 *
 * The bounds are inclusive ends, 1 ≤ [lowerBoundCharacters] ≤ [upperBoundCharacters].
 */
public enum class ProseBand(
    public val lowerBoundCharacters: Int,
    public val upperBoundCharacters: Int,
) {
    /** Dominant display headline. */
    DisplayHeadline(14, 24),

    /** Dominant section heading or reading lede. */
    SectionLede(34, 42),

    /** Supporting subheading, feature blurb, or prompt. */
    FeatureBlurb(45, 55),

    /** Body prose. */
    BodyProse(60, 68);

    /**
     * Runs once per constant as the enum initializes, so a bad pair fails on first use of
     * ProseBand rather than later inside a width calculation.
     */
    init {
        require(lowerBoundCharacters in 1..upperBoundCharacters) {
            "a prose band's lower bound must be positive and no wider than its upper bound"
        }
    }
}
