package com.dratebex.telleny.systemdesign.component

/** Visual tone for tag and filter chips. */
enum class ChipTone {
    /** Neutral tag wash for optional or secondary information. */
    Default,
    /** Warm accent wash for the currently emphasized option. */
    Accent,
    /** Understated wash for dense, ambient metadata. */
    Mono,
}
