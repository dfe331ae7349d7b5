/*
 * Shows a modal dialog with the details of one pending context reference from the chat composer.
 * It lists the reference's label, an entity-kind line derived from its type, an optional summary,
 * an optional user note and a fixed note about live references. The dialog content covers the
 * whole window with a scrim. A tap on the scrim or on the close button calls onDismiss, while the
 * card in the middle swallows its own taps. DetailSection draws each optional block as a small
 * caption over body text. The caller controls visibility: the dialog stays up while it is
 * composed, so onDismiss must make the caller stop composing it.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_composer_tag_detail_close
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_composer_tag_detail_from_world
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_composer_tag_detail_live_reference_note
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_composer_tag_detail_your_ask
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingContextRefUi
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.entityKindForType
import com.dratebex.telleny.systemdesign.foundation.color.entityKindLabel
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFloat
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * Диалог с подробностями тега контекста из композера: название, вид сущности,
 * сводка и заметка пользователя.
 */
@Composable
fun ComposerTagDetailDialog(ref: PendingContextRefUi, onDismiss: () -> Unit) {
    // The kind is derived from entityType on every composition and is used only for the muted
    // second line under the title.
    val kind = entityKindForType(ref.entityType)
    val shape = RoundedCornerShape(Theme.shapes.xxl)
    // A remembered interaction source for the card's click sink, so it keeps the same instance
    // across recompositions.
    val innerCardFocus = remember { MutableInteractionSource() }

    // With the platform default width turned off, the Box can fill the whole window, so the scrim
    // covers everything and only widthIn limits the card's width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Клик по затемнению закрывает диалог.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Theme.colors.scrim)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss,
                )
                .padding(Theme.spacing.xl)
                .testTag("chat_composer_tag_dialog"),
            contentAlignment = Alignment.Center,
        ) {
            // widthIn comes before fillMaxWidth, so the card is 420dp wide on a wide window. On a
            // 360dp window with xl padding on each side, it takes all the width that is left.
            // Clipping comes after elevationFloat, so the shadow is drawn outside the clipped
            // shape.
            Column(
                modifier = Modifier
                    .widthIn(max = 420.dp)
                    .fillMaxWidth()
                    .elevationFloat(shape)
                    .clip(shape)
                    .background(Theme.colors.paper)
                    .border(1.dp, Theme.colors.border, shape)
                    // Поглощает клики по карточке, чтобы они не закрывали диалог.
                    .clickable(interactionSource = innerCardFocus, indication = null) { }
                    .padding(Theme.spacing.lg),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.base),
            ) {
                // The title and kind lines sit 2dp apart, closer than the card's base spacing
                // between sections.
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(
                        text = ref.label,
                        style = Theme.text.displayM,
                        color = Theme.colors.offBlack,
                    )
                    Text(
                        text = entityKindLabel(kind),
                        style = Theme.text.displayNs,
                        color = Theme.colors.muted,
                    )
                }

                // This part is capped at 320dp and scrolls, so a long summary or note cannot push
                // the close button out of view.
                Column(
                    modifier = Modifier
                        .heightIn(max = 320.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(Theme.spacing.base),
                ) {
                    // A null or blank summary, such as "   ", skips the section entirely. When
                    // both blocks are present, the summary always comes before the note.
                    ref.summary?.takeIf { it.isNotBlank() }?.let { s ->
                        DetailSection(
                            label = stringResource(Res.string.chat_l10n_composer_tag_detail_from_world),
                            body = s,
                        )
                    }
                    // The note follows the same rule: null or whitespace-only hides its section.
                    ref.note?.takeIf { it.isNotBlank() }?.let { n ->
                        DetailSection(
                            label = stringResource(Res.string.chat_l10n_composer_tag_detail_your_ask),
                            body = n,
                        )
                    }
                    // This note is always shown, so the scroll area is never empty even when there
                    // is no summary and no note.
                    Text(
                        text = stringResource(Res.string.chat_l10n_composer_tag_detail_live_reference_note),
                        style = Theme.text.bodyXs,
                        color = Theme.colors.muted,
                    )
                }

                // The close button never shows a loading state and sits at the end edge of the
                // card. It calls the same onDismiss as the scrim.
                EditorialSecondaryButton(
                    label = stringResource(Res.string.chat_l10n_composer_tag_detail_close),
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.End),
                )
            }
        }
    }
}

/**
 * Draws one captioned block. Both strings are shown as given, and the caller has already filtered
 * out blank bodies.
 */
@Composable
private fun DetailSection(
    label: String,
    body: String,
) {
    Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
        Text(
            text = label,
            style = Theme.text.monoLabel,
            color = Theme.colors.dim,
        )
        // The body keeps the bodyM style but always uses normal font weight, whatever weight bodyM
        // defines.
        Text(
            text = body,
            style = Theme.text.bodyM.copy(fontWeight = FontWeight.Normal),
            color = Theme.colors.offBlack,
        )
    }
}
