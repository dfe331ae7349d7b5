/*
 * Renders two parts of a publications pane: a colored status badge and the dialogs that the pane
 * state turns on. StatusBadge picks a theme color for each publication status and draws a bordered
 * pill holding an icon and a label in that color. MineDialogs reads two nullable state fields. A
 * set unpublish candidate shows a destructive confirmation that sends confirm or dismiss intents,
 * and a set republish entry shows a modal whose body and actions share one boolean flag. Both can
 * appear together if both fields are set.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_republish_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_unpublish_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_unpublish_cancel
import com.dratebex.telleny.clientcommunity.generated.resources.community_unpublish_confirm
import com.dratebex.telleny.clientcommunity.generated.resources.community_unpublish_title
import com.dratebex.telleny.contracts.publishing.PublicationStatus
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.mine.MyPublicationsState
import com.dratebex.telleny.presentation.community.mine.RepublishDraft
import com.dratebex.telleny.presentation.community.ui.CommunityModal
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.systemdesign.component.DestructiveConfirmDialog
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun StatusBadge(status: PublicationStatus) {
    // The when is used as a value and has no else branch, so every status must be listed; a new
    // status will not compile until it gets a color here.
    val color = when (status) {
        PublicationStatus.PUBLISHED -> Theme.colors.approved
        // Held and pending-review statuses share the warning color; the trailing comma after the
        // last condition is allowed in Kotlin.
        PublicationStatus.HELD,
        PublicationStatus.PENDING_REVIEW,
        -> Theme.colors.warn
        PublicationStatus.TAKEN_DOWN -> Theme.colors.rejected
        PublicationStatus.UNPUBLISHED -> Theme.colors.muted
    }
    val shape = RoundedCornerShape(Theme.shapes.pill)
    // The border uses the status color at half alpha, so the outline looks lighter than the icon
    // and text, which use the full color.
    Row(
        Modifier
            .border(1.dp, color.copy(alpha = 0.5f), shape)
            .padding(horizontal = Theme.spacing.sm, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description leaves the icon without its own description, so the status is
        // carried by the text label beside it.
        Icon(LibraryMark.status(status), null, Modifier.size(12.dp), tint = color)
        Spacer(Modifier.width(Theme.spacing.xs))
        Text(
            stringResource(status.label()),
            color = color,
            style = Theme.text.monoTag.copy(fontWeight = FontWeight.Medium),
        )
    }
}

/**
 * The wide flag goes to both the unpublish dialog and the republish modal.
 */
@Composable
internal fun MineDialogs(
    state: MyPublicationsState,
    onIntent: (MyPublicationsIntent) -> Unit,
    wide: Boolean,
) {
    // The confirm and cancel lambdas are remembered with onIntent as the key, so they stay the
    // same object across recompositions until onIntent changes.
    state.unpublishCandidate?.let { held ->
        DestructiveConfirmDialog(
            icon = ChromeIcons.eyeSlash,
            title = stringResource(Res.string.community_unpublish_title, held.card.title),
            body = stringResource(Res.string.community_unpublish_body),
            confirmLabel = stringResource(Res.string.community_unpublish_confirm),
            cancelLabel = stringResource(Res.string.community_unpublish_cancel),
            onConfirm = remember(onIntent) { { onIntent(MyPublicationsIntent.ConfirmUnpublish) } },
            onDismiss = remember(onIntent) { { onIntent(MyPublicationsIntent.DismissUnpublish) } },
            wide = wide,
        )
    }

    // The republish modal composes only while a draft is open.
    RepublishDialog(state = state, onIntent = onIntent, wide = wide)
}
