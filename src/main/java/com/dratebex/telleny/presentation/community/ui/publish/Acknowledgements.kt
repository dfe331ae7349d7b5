/*
 * Renders the consent checklist shown before publishing to the community: three checkbox rows for
 * terms, rights and safety, plus an action that opens the terms. Each row is an AcknowledgementRow
 * that shows its caller's flag and reports taps back through a callback. No state is kept here, so
 * the caller owns all three flags and must feed each new value back for a box to change.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_read_terms
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_rights
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_safety
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_safety_note
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_terms
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.detail.IconTextAction
import com.dratebex.telleny.systemdesign.component.Checkbox
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * Draws a single tappable consent line. A tap calls onChange with the opposite of checked: for
 * example, with checked false, a tap sends true, and the box stays empty until the caller
 * recomposes with checked true.
 */
@Composable
fun AcknowledgementRow(
    text: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    note: String? = null,
    icon: ImageVector? = null,
) {
    // The modifier order matters. Clipping before toggleable keeps the press ripple inside the
    // rounded shape, and padding after toggleable keeps the padded area tappable. The 48dp minimum
    // height keeps short rows at a usable touch size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clip(RoundedCornerShape(Theme.shapes.md))
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onChange)
            .padding(vertical = Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The whole row handles the toggle, so the checkbox itself is display-only.
        Checkbox(checked = checked, onCheckedChange = null)
        // Without an icon, the text sits directly after the checkbox.
        icon?.let {
            Icon(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier.padding(start = Theme.spacing.xs).size(15.dp),
                tint = Theme.colors.muted,
            )
        }
        // The weight gives the text column all the width left after the checkbox and icon, so long
        // strings wrap instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f).padding(start = Theme.spacing.sm),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(text = text, color = Theme.colors.offBlack, style = Theme.text.bodyM)
            // The second line appears only when a note is given. In this file, only the safety row
            // supplies one.
            note?.let { Text(text = it, color = Theme.colors.muted, style = Theme.text.bodyXs) }
        }
    }
}

/**
 * All three flags and callbacks come from the caller. Nothing here combines the flags or blocks
 * publishing until all are checked.
 */
@Composable
fun PublishAcknowledgements(
    terms: Boolean,
    rights: Boolean,
    safety: Boolean,
    onTerms: (Boolean) -> Unit,
    onRights: (Boolean) -> Unit,
    onSafety: (Boolean) -> Unit,
    onReadTerms: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        AcknowledgementRow(
            text = stringResource(Res.string.community_publish_terms),
            checked = terms,
            onChange = onTerms,
            modifier = Modifier.testTag("community_ack_terms"),
            icon = LibraryMark.terms,
        )
        // The terms link sits between the terms and rights rows, indented 40dp so it reads as part
        // of the terms item. It only calls onReadTerms and does not check the terms box.
        IconTextAction(
            label = stringResource(Res.string.community_publish_read_terms),
            icon = ChromeIcons.openExternal,
            tone = Theme.colors.accentDark,
            onClick = onReadTerms,
            modifier = Modifier.padding(start = 40.dp).testTag("community_ack_read_terms"),
        )
        AcknowledgementRow(
            text = stringResource(Res.string.community_publish_rights),
            checked = rights,
            onChange = onRights,
            modifier = Modifier.testTag("community_ack_rights"),
            icon = ChromeIcons.pencil,
        )
        // Only this row passes a note, which appears in smaller muted text under the safety
        // statement.
        AcknowledgementRow(
            text = stringResource(Res.string.community_publish_safety),
            checked = safety,
            onChange = onSafety,
            modifier = Modifier.testTag("community_ack_safety"),
            note = stringResource(Res.string.community_publish_safety_note),
            icon = LibraryMark.moderation,
        )
    }
}
