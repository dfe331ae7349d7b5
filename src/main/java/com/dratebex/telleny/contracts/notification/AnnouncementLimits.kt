/*
 * Compile-time integer caps, usable in annotations; titles allow 50, bodies 180.
 */
package com.dratebex.telleny.contracts.notification

/**
 * Maximum lengths of announcement fields.
 */
object AnnouncementLimits {
    const val TITLE_MAX = 50
    const val BODY_MAX = 180
    const val ORIGINAL_MAX = 2000
    const val FEEDBACK_MAX = 1000
}
