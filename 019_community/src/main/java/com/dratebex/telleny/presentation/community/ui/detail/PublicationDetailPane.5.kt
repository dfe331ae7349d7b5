/*
 * Renders a list of DetailFact entries as one rounded, bordered card of single-line rows with an
 * icon, a value and an optional trailing caption.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.community.ui.Hairline
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

// Lays out the detail facts as a bordered column of rows, each with an icon, a value
// and an optional caption, separated by hairlines.
@Composable
internal fun InfoList(facts: List<DetailFact>) {
    // The same shape is used for both clip and border, so the background and the outline follow
    // the same rounded corners.
    val shape = RoundedCornerShape(Theme.shapes.xl)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, shape)
            .testTag("community_detail_facts"),
    ) {
        // A hairline goes only before rows after the first, so n facts give n-1 separators; an
        // empty list yields an empty bordered card.
        facts.forEachIndexed { index, fact ->
            if (index > 0) Hairline(Modifier.padding(start = 44.dp))
            // mergeDescendants lets accessibility services read each row as one item; the icon has
            // no description, so only the texts are announced.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 42.dp)
                    .padding(horizontal = Theme.spacing.md)
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The width(20.dp) applied before size(14.dp) fixes the icon slot's width at 20dp,
                // so values line up across rows.
                Icon(
                    imageVector = fact.icon,
                    contentDescription = null,
                    modifier = Modifier.width(20.dp).size(14.dp),
                    tint = fact.tint ?: Theme.colors.muted,
                )
                Spacer(Modifier.width(Theme.spacing.md))
                // weight(1f) gives the value whatever width is left after the icon and caption, so
                // a long value is cut with an ellipsis rather than pushing the caption off the
                // row.
                Text(
                    text = fact.value,
                    modifier = Modifier.weight(1f),
                    style = Theme.text.bodyM,
                    color = Theme.colors.offBlack,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // A null caption adds neither the spacer nor the text.
                fact.caption?.let {
                    Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
                    Text(it, style = Theme.text.monoTag, color = Theme.colors.dim, maxLines = 1)
                }
            }
        }
    }
}
