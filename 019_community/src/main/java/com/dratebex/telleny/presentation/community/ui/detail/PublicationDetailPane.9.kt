/*
 * Shows a publication's synopsis under a section heading, clamped to seven lines until the reader
 * expands it. The caller owns the expanded flag and receives toggle requests through a callback.
 * The composable only remembers whether the clamped text overflowed, which it learns from text
 * layout. That flag, together with the expanded state, decides whether the show-more or show-less
 * toggle is drawn.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_synopsis
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_synopsis_less
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_synopsis_more
import com.dratebex.telleny.presentation.community.ui.LibrarySectionTitle
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.measure.ProseBand
import com.dratebex.telleny.systemdesign.foundation.measure.measureCap
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Tapping the toggle only calls onOpen with the negated value and changes nothing locally, so the
 * caller must store `open` and pass the new value back in for the text to expand or collapse.
 */
@Composable
internal fun SynopsisSection(
    synopsis: String,
    open: Boolean,
    onOpen: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on synopsis, so a new text restarts at false until its own first layout reports.
    // Without the key, a short synopsis could inherit a stale true and show a toggle that reveals
    // nothing.
    var overflows by remember(synopsis) { mutableStateOf(false) }
    // The gap between heading, text and toggle is 2dp wider than the theme's small spacing step.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
    ) {
        LibrarySectionTitle(LibraryMark.synopsis, stringResource(Res.string.community_detail_synopsis))
        Text(
            text = synopsis,
            // Cap the line length so the text doesn't stretch
            // edge-to-edge at wide windows.
            modifier = Modifier.measureCap(ProseBand.BodyProse, Theme.text.displayN),
            color = Theme.colors.offBlack,
            style = Theme.text.displayN,
            // A long synopsis is clamped to a few lines and revealed
            // with a toggle, which only renders when the clamp is
            // actually hiding text or the section is open.
            maxLines = if (open) Int.MAX_VALUE else 7,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { if (!open) overflows = it.hasVisualOverflow },
        )
        // While open, the layout callback skips updating overflows, so the toggle stays visible
        // through `open` itself. After collapsing, the next clamped layout refreshes the flag.
        if (overflows || open) {
            // Clip comes before clickable so the press indication follows the pill shape. The 44dp
            // minimum height keeps the touch target usable, and padding applied after clickable
            // stays inside the tappable area.
            Row(
                modifier =
                    Modifier
                        .heightIn(min = 44.dp)
                        .clip(RoundedCornerShape(Theme.shapes.pill))
                        .clickable(role = Role.Button) { onOpen(!open) }
                        .pointerHoverIcon(PointerIcon.Hand)
                        .padding(end = Theme.spacing.sm)
                        .testTag("community_detail_synopsis_toggle"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label follows `open`: the "less" string when expanded, the "more" string
                // when clamped.
                Text(
                    text =
                        stringResource(
                            if (open) Res.string.community_detail_synopsis_less else Res.string.community_detail_synopsis_more,
                        ),
                    style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
                    color = Theme.colors.accentDark,
                )
                Spacer(Modifier.width(Theme.spacing.xs))
                // The adjacent text already names the action, so the chevron has no content
                // description. It points up when open and down when clamped.
                Icon(
                    imageVector = if (open) ChromeIcons.chevronUp else ChromeIcons.chevronDown,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Theme.colors.accentDark,
                )
            }
        }
    }
}
