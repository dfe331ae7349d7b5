/*
 * Gathers every colour the markdown renderer draws with into one immutable value, so a theme is
 * swapped by passing a different instance. The five alert accents are separate fields reached
 * through alert(), which picks one per alert kind. As a data class, two palettes with equal
 * colours compare equal, so Compose can treat a re-passed palette with the same colours as
 * unchanged.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.streamrender.client.AlertKind

/**
 * The colour roles the markdown renderer needs, handed to it as one value.
 */
@Immutable
data class MarkdownColors(
    /** Running body text. */
    val text: Color,
    /** Secondary text. */
    val mutedText: Color,
    /** A link's title. */
    val link: Color,
    /** A hovered link's title. */
    val linkHover: Color,
    /** Code-span ink. */
    val code: Color,
    /** A code block's body surface. */
    val codeSurface: Color,
    /** A code block's border. */
    val codeBorder: Color,
    /** A highlighted mark's fill. */
    val markSurface: Color,
    /** A collapsible's header on hover. */
    val disclosureHover: Color,
    /** A collapsible's header while held. */
    val disclosurePressed: Color,
    /** A blockquote's leading rule. */
    val quoteRule: Color,
    /** A blockquote's body. */
    val quoteText: Color,
    /** A list's bullet glyph. */
    val listMarker: Color,
    /** A task list's checked box. */
    val taskMark: Color,
    /** A table's borders. */
    val tableBorder: Color,
    /** A table's header band. */
    val tableHeaderSurface: Color,
    /** The horizontal rule. */
    val rule: Color,
    /** The streaming caret. */
    val caret: Color,
    val alertNote: Color,
    val alertTip: Color,
    val alertImportant: Color,
    val alertWarning: Color,
    val alertCaution: Color,
) {
    /** The alert accent for [kind]. */
    fun alert(kind: AlertKind): Color =
        when (kind) {
            // The when is an expression with no else branch, so it must cover every AlertKind;
            // adding a kind breaks compilation here until it gets a field and a branch.
            AlertKind.Note -> alertNote
            AlertKind.Tip -> alertTip
            AlertKind.Important -> alertImportant
            AlertKind.Warning -> alertWarning
            // Each kind reads its own field, so two kinds share a colour only when the same Color
            // is passed for both.
            AlertKind.Caution -> alertCaution
        }
}
