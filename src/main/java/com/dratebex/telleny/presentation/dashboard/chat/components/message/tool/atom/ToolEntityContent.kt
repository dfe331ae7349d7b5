/*
 * Holds the data for one entity card and derives which chips it shows when collapsed and when
 * expanded. Both chip lists are rebuilt from chips on every read, and hasHiddenDetail compares
 * their sizes to tell whether expanding would show more.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable

import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

/**
 * Everything a single entity artifact needs to render.
 */
@Immutable
data class ToolEntityContent(
    val kind: TellenyEntityKind,

    /** The entity's name, if any. */
    val name: String? = null,

    /** Summary text, if any. */
    val summary: String? = null,

    /** Short at-a-glance line for the entity, if any. */
    val stamp: String? = null,

    /** Property chips of the entity. */
    val chips: List<ToolChip> = emptyList(),

    /** Gloss items of the entity; empty when it has none. */
    val glosses: List<ToolGlossItem> = emptyList(),
) {
    /**
     * The chips shown in the collapsed state: the first defining chip, the
     * first secret chip, then up to two fact chips.
     */
    val collapsedChips: List<ToolChip>
        get() = buildList {
            // At most one defining chip is taken, and none when that class is absent.
            chips.firstOrNull { it.propertyClass == ToolPropertyClass.DEFINING }?.let(::add)
            chips.firstOrNull { it.propertyClass == ToolPropertyClass.SECRET }?.let(::add)
            // Example: with facts F1, F2 and F3, only F1 and F2 appear here, and F3 moves to the
            // expanded rest.
            addAll(chips.filter { it.propertyClass == ToolPropertyClass.FACT }.take(2))
        }

    /**
     * Everything available once expanded: the collapsed chips first, then the
     * rest, ordered fact -> descriptive -> reference -> everything else last;
     * the source keeps its order within a class.
     */
    val expandedChips: List<ToolChip>
        get() {
            val collapsed = collapsedChips
            // Membership uses data class equality, so a chip equal to a collapsed one is dropped
            // as well; sortedBy is stable, which keeps source order within a class.
            val rest = chips.filter { it !in collapsed }
                .sortedBy { expansionOrder(it.propertyClass) }

            return collapsed + rest
        }

    /**
     * Whether the card has anything to reveal on expand: any [glosses], or
     * [expandedChips] beyond the [collapsedChips].
     */
    val hasHiddenDetail: Boolean
        get() = glosses.isNotEmpty() || expandedChips.size > collapsedChips.size

    /** Expansion ranking: lower values surface first; all other classes sort last. */
    private fun expansionOrder(
        propertyClass: ToolPropertyClass
    ): Int =
        when (propertyClass) {
            // Facts left over after the first two come first, ahead of descriptive and reference
            // chips.
            ToolPropertyClass.FACT -> 0
            ToolPropertyClass.DESCRIPTIVE -> 1
            ToolPropertyClass.REFERENCE -> 2
            else -> 3
        }
}
