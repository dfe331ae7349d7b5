/*
 * How a character's placeholder portrait is drawn, read from the character's stored facet.
 */
package com.dratebex.telleny.systemdesign.component

/** How a character's placeholder portrait is drawn. */
enum class CharacterPresentation {
    Masculine,
    Feminine,
    Neutral,
    ;

    companion object {
        /** Reads the stored facet ("masculine", "feminine", anything else is neutral). */
        fun fromFacet(facet: String?): CharacterPresentation =
            when (facet?.trim()?.lowercase()) {
                "masculine" -> Masculine
                "feminine" -> Feminine
                else -> Neutral
            }
    }
}
