/*
 * The four tones a banner can take.
 */
package com.dratebex.telleny.systemdesign.component

/** Tone of a [Banner]: picks its accent colour and glyph. */
enum class BannerTone {
    Info,
    Success,
    Warn,
    Danger,
}
