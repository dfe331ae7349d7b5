/*
 * Renders the wide composer's pending items as a single row, with context references as tag cards
 * followed by attachment cards. Removals go back to the caller by id. The only local state is
 * which reference the detail dialog shows: clicking a card sets it and dismissing clears it.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.components.ComposerTagDetailDialog
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingAttachmentUi
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingContextRefUi
import com.dratebex.telleny.presentation.testtags.TellenyScreenTags
import com.dratebex.telleny.systemdesign.component.ComposerTagCard
import com.dratebex.telleny.systemdesign.foundation.color.entityKindForType

// Horizontally scrolling rail of pending context references and attachments;
// references with expandable detail open a detail dialog when clicked.
@Composable
internal fun WideComposerPendingRail(
    contextRefs: List<PendingContextRefUi>,
    attachments: List<PendingAttachmentUi>,
    onRemoveContextRef: (String) -> Unit,
    onRemoveAttachment: (String) -> Unit,
) {
    // Null means no dialog is open. The remembered value lasts across recompositions while this
    // rail stays in composition.
    var detailRef by remember { mutableStateOf<PendingContextRefUi?>(null) }
    // Once a reference is chosen, the dialog keeps showing it until dismissed, even if it later
    // leaves contextRefs.
    detailRef?.let { tag ->
        ComposerTagDetailDialog(ref = tag, onDismiss = { detailRef = null })
    }
    val scroll = rememberScrollState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scroll)
            .testTag("chat_composer_pending_rail"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each removal lambda is remembered with both the callback and the item as keys, so a card
        // receives the same instance across recompositions until either changes.
        contextRefs.forEach { ref ->
            val onRemove = remember(onRemoveContextRef, ref) { { onRemoveContextRef(ref.id) } }
            ComposerTagCard(
                label = ref.label,
                kind = entityKindForType(ref.entityType),
                note = ref.previewLine,
                onRemove = onRemove,
                onClick = if (ref.hasExpandableDetail) {
                    // Keyed only on ref, because the lambda just writes to detailRef, which is the
                    // same state holder across recompositions.
                    remember(ref) { { detailRef = ref } }
                } else {
                    // References without expandable detail get no click handler.
                    null
                },
                testTag = TellenyScreenTags.Chat.composerTagCard(ref.id),
            )
        }
        // Attachments always come after every context reference in the row.
        attachments.forEach { attachment ->
            val onRemove = remember(onRemoveAttachment, attachment) {
                { onRemoveAttachment(attachment.id) }
            }
            WideComposerAttachmentCard(attachment = attachment, onRemove = onRemove)
        }
    }
}
