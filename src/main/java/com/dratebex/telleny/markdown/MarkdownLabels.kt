/*
 * Holds, as one immutable value, the fixed words the renderer supplies itself because the markdown
 * source never carries them, each with an English default. Localizing means constructing or
 * copying it with only the changed fields set; alert labels are fetched through one lookup keyed
 * by alert kind, while the other words are read as plain fields.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import com.dratebex.telleny.streamrender.client.AlertKind

/**
 * The words the renderer itself supplies: the alert labels ("Note", "Warning", …), the two words
 * a task-list checkbox reads for its state ("done" / "not done"), the fallback accessible name for
 * an image that has no alt text, and the words for a disclosure: its summary and its expanded and
 * collapsed states.
 *
 * None of these is in the markdown source, so they are passed in here. Overriding one of the
 * defaults, say with "Nota", is all it takes to localize it.
 */
@Immutable
data class MarkdownLabels(
    /** Labels for the alerts, one per alert kind. */
    val alertNote: String = "Note",
    val alertTip: String = "Tip",
    val alertImportant: String = "Important",
    val alertWarning: String = "Warning",
    val alertCaution: String = "Caution",
    /** The words a task's checkbox reads for its state: checked, and not checked. */
    val taskDone: String = "done",
    val taskNotDone: String = "not done",
    /** The fallback accessible name for an image that has no alt text. */
    val imageAlt: String = "image",
    /** The summary word for a disclosure. */
    val disclosureSummary: String = "details",
    /** The state a disclosure's toggle reads when it is open. */
    val disclosureOpen: String = "expanded",
    /** The state a disclosure's toggle reads when it is closed. */
    val disclosureShut: String = "collapsed",
) {
    /** The label for the alert [kind]. */
    fun alert(kind: AlertKind): String = when (kind) {
        // The when is an expression with no else branch, so it compiles only while every AlertKind
        // has an arm here; a new kind needs both a label field and an arm.
        AlertKind.Note -> alertNote
        AlertKind.Tip -> alertTip
        AlertKind.Important -> alertImportant
        AlertKind.Warning -> alertWarning
        AlertKind.Caution -> alertCaution
    }
}
