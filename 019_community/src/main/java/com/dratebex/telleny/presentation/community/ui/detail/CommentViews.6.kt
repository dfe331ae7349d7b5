/*
 * Renders a rounded card for writing a new comment, a reply or an edit, all driven by one
 * CommentComposerState snapshot. Every user change goes back out through the callbacks, so the
 * caller owns the state and must recompose with updated values for anything to change on screen.
 * When the composer is disabled, only a lock icon and a reason are shown. Otherwise it shows, in
 * order, a mode banner, the text field, the chapter and spoiler controls, length and failure
 * warnings, and a moderation note next to the send or save button.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.*
import com.dratebex.telleny.presentation.community.detail.CommentComposerState
import com.dratebex.telleny.presentation.community.ui.LibraryCapsule
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.feed.FilterMenu
import com.dratebex.telleny.presentation.community.ui.feed.FilterOption
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/** Composer for top-level comments AND replies. */
@Composable
fun CommentComposer(
    composer: CommentComposerState,
    chapterPositions: List<Int>,
    enabled: Boolean,
    disabledReason: String?,
    onBody: (String) -> Unit,
    onSpoiler: (Boolean) -> Unit,
    onChapter: (Int?) -> Unit,
    onCancelMode: () -> Unit,
    onSend: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape is shared by clip and border so that the fill and the outline follow the same
    // rounded corners.
    val shape = RoundedCornerShape(Theme.shapes.xl)
    // Clip comes before background so the paper fill stays inside the corners, and padding comes
    // last so the content sits inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, shape)
            .padding(Theme.spacing.base),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
    ) {
        // While disabled, none of the callbacks can be reached. A null disabledReason still draws
        // the lock, next to empty text.
        if (!enabled) {
            Row(verticalAlignment = Alignment.Top) {
                Icon(ChromeIcons.lock, null, Modifier.padding(top = 2.dp).size(12.dp), Theme.colors.dim)
                Spacer(Modifier.width(Theme.spacing.sm))
                Text(disabledReason.orEmpty(), color = Theme.colors.muted, style = Theme.text.bodyS)
            }
        } else {
            // replyTo is checked first, so its label wins when both replyTo and editing are set.
            // When neither is set, mode is null and no banner or cancel action appears.
            val mode = composer.replyTo?.let { stringResource(Res.string.community_composer_replying, it.author.displayName) }
                ?: composer.editing?.let { stringResource(Res.string.community_composer_editing) }
            if (mode != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) lets the label take the free width, which pushes the cancel
                    // action to the end of the row.
                    MetaLabel(if (composer.editing != null) ChromeIcons.pencil else LibraryMark.reply, mode, Modifier.weight(1f), Theme.colors.offBlack)
                    IconTextAction(stringResource(Res.string.community_composer_cancel), LibraryMark.close, onClick = onCancelMode)
                }
            }
            // The error state turns on only above 4000 characters, so a body of exactly 4000 is
            // fine and 4001 is flagged. The field still accepts the longer text.
            TellenyTextField(
                value = composer.body,
                onValueChange = onBody,
                label = stringResource(Res.string.community_composer_label),
                hint = stringResource(Res.string.community_composer_hint),
                isError = composer.body.length > 4000,
                singleLine = false,
                fieldTestTag = "community_composer_field",
            )
            // Controls row: anchor (top-level only) + spoiler.
            val isReply = composer.replyTo != null
            // The anchor control is hidden while editing a comment that has replies.
            val editingAnchored = composer.editing?.let { it.previewReplies.isNotEmpty() || it.replyCount != 0L } ?: false
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The chapter menu appears only for a top-level comment, not while editing one
                // that has replies or a reply count, and only when chapter positions exist. Its
                // first option carries null for no chapter, so positions [1, 3] yield three
                // options: none, 1 and 3.
                if (!isReply && !editingAnchored && chapterPositions.isNotEmpty()) {
                    FilterMenu(
                        options = listOf<FilterOption<Int>>(
                            FilterOption(null, stringResource(Res.string.community_composer_chapter_none)),
                        ) + chapterPositions.map { number ->
                            FilterOption(number, stringResource(Res.string.community_composer_chapter_option, number))
                        },
                        selected = composer.chapterNumber,
                        icon = LibraryMark.book,
                        onSelect = onChapter,
                        tag = "community_composer_chapter",
                    )
                }
                // The weighted spacer pushes the spoiler capsule to the right edge whether or not
                // the chapter menu is shown.
                Spacer(Modifier.weight(1f).width(Theme.spacing.sm))
                // A click sends the negation of the current flag, so the icon and selected state
                // flip only after the caller updates composer.spoiler. The semantics selected flag
                // exposes the same state to accessibility and tests.
                LibraryCapsule(
                    label = stringResource(Res.string.community_composer_spoiler),
                    onClick = { onSpoiler(!composer.spoiler) },
                    modifier = Modifier
                        .semantics { selected = composer.spoiler }
                        .testTag("community_composer_spoiler"),
                    icon = if (composer.spoiler) LibraryMark.hidden else LibraryMark.reveal,
                    selected = composer.spoiler,
                )
            }
            // over counts the characters past the limit. A 4012-character body gives 12, and zero
            // or a negative value shows no warning.
            val over = composer.body.length - 4000
            if (over > 0) {
                MetaLabel(ChromeIcons.warning, stringResource(Res.string.community_composer_too_long, over), color = Theme.colors.rejected)
            }
            // Only a generic failure message is shown. The content of composer.error is never
            // displayed.
            if (composer.error != null) {
                MetaLabel(ChromeIcons.warning, stringResource(Res.string.community_composer_failed), color = Theme.colors.rejected)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The note takes all remaining width, so the button with fullWidth = false keeps
                // its natural size.
                Row(Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                    Icon(LibraryMark.moderation, null, Modifier.padding(top = 1.dp).size(12.dp), Theme.colors.dim)
                    Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
                    Text(
                        text = stringResource(Res.string.community_composer_moderation_note),
                        color = Theme.colors.dim,
                        style = Theme.text.bodyXs,
                    )
                }
                Spacer(Modifier.width(Theme.spacing.sm))
                // Editing switches the label to save and the icon to a check. Whether the button
                // is enabled comes only from composer.canSend, not from the length check above.
                EditorialPrimaryButton(
                    label = stringResource(if (composer.editing != null) Res.string.community_composer_save else Res.string.community_composer_send),
                    onClick = onSend,
                    enabled = composer.canSend,
                    loading = composer.isSending,
                    size = EditorialButtonSize.Md,
                    fillWidth = false,
                    leadingIcon = if (composer.editing != null) ChromeIcons.check else LibraryMark.post,
                    modifier = Modifier.testTag("community_composer_send"),
                )
            }
        }
    }
}
