/*
 * The colour roles of a ghost pill button.
 */
package com.dratebex.telleny.systemdesign.component

/** Colour role of a [GhostButtonPill]. */
enum class GhostButtonPillTone {
    /** Neutral hairline and muted text. */
    Default,
    /** Solid off-black with cream text. */
    Primary,
    /** Accent-tinted hairline and text. */
    Accent,
    /** Approved-green hairline and text. */
    Approve,
    /** Rejected-red hairline and text. */
    Reject,
}
