/*
 * Immutable card model whose only logic is a computed flag for collapsed detail.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

/**
 * An entity shown as a card:
 *  - [name]      heading.
 *  - [summary]   prose summary, if any.
 *  - [stamp]     microcaption, null when there is none.
 *  - [chips]     primary chips.
 *  - [moreChips] tertiary chips, shown on progressive disclosure.
 *  - [glosses]   label/body lines, shown on progressive disclosure.
 */
data class PhoneToolEntity(
    val kindKey: String,
    val name: String,
    val summary: String?,
    val stamp: String?,
    val chips: List<PhoneToolChip>,
    val moreChips: List<PhoneToolChip>,
    val glosses: List<PhoneToolGloss>,
) {
    /**
     * True when either moreChips or glosses is non-empty; for example, no moreChips but one gloss
     * still gives true, and chips or summary never affect it.
     */
    val hasHiddenDetail: Boolean get() = moreChips.isNotEmpty() || glosses.isNotEmpty()
}
