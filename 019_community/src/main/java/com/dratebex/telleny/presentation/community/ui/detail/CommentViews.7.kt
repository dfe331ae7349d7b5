/*
 * Draws the row under a capped reply block that either offers to load the hidden replies or, after
 * a failure, offers a retry. The same onClick fires in both states, so the caller decides what a
 * tap means.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_replies_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_show_more_replies
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

/** "Show <n> more replies" affordance below a capped reply block; a retry entry on failure. */
@Composable
fun MoreRepliesRow(
    rootId: String,
    hidden: Long,
    loading: Boolean,
    failed: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A failure takes precedence over the count, so the error text shows even when hidden is
        // nonzero.
        val label = if (failed) {
            stringResource(Res.string.community_comment_replies_error)
        } else {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. With hidden = 3, for example, the "other" form is filled with 3.
            pluralStringResource(
                Res.plurals.community_comment_show_more_replies,
                hidden.toInt(),
                hidden.toInt(),
            )
        }
        // While loading, only the text becomes an ellipsis. The icon and tone still follow failed,
        // so a retry in progress keeps the refresh icon. The test tag is keyed by rootId so each
        // thread's row can be found separately.
        IconTextAction(
            label = if (loading) "…" else label,
            icon = if (failed) ChromeIcons.refresh else LibraryMark.reply,
            tone = if (failed) Theme.colors.rejected else Theme.colors.accentDark,
            modifier = Modifier
                .heightIn(min = 44.dp)
                .testTag(CommentTags.moreReplies(rootId)),
            onClick = onClick,
        )
    }
}
