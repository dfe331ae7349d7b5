package com.dratebex.telleny.systemdesign.glass

/**
 * How much surface a glass element claims: [Thin] for small elements over busy content, [Thick] for
 * larger surfaces whose contents must stay legible.
 */
enum class GlassProminence { Thin, Thick }
