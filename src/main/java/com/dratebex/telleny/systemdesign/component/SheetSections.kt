/*
 * Rows for the content of bottom sheets and pickers: a labelled section, a tappable row with an
 * optional value and trailing slot, a check row for single choice, a hairline divider and a
 * segmented control.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCheckIcon
import com.dratebex.telleny.systemdesign.theme.Theme

/** A group of sheet rows under a small mono [label]. */
@Composable
fun SheetSection(
    label: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The label is uppercased when drawn, so callers pass it in normal case. Its 20.dp horizontal
    // padding is the same inset the rows use, so the label lines up with the row titles, and the
    // small vertical padding around the column separates this group from neighbouring sections.
    Column(modifier = modifier.fillMaxWidth().padding(vertical = Theme.spacing.sm)) {
        Text(
            text = label.uppercase(),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = Theme.spacing.xs),
            style = Theme.text.monoLabel,
            color = Theme.colors.dim,
        )
        // The rows go straight into this ColumnScope under the label, with no spacing or dividers
        // added, so a caller who wants hairlines between rows places SheetDivider between them.
        content()
    }
}

/**
 * A tappable sheet row: [title], an optional [meta] line under it, an optional [value] at the end
 * and an optional [trailing] slot after the value.
 */
@Composable
fun SheetRow(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    meta: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
) {
    // clickable comes before padding, so the touch area covers the whole padded row. When enabled
    // is false, clickable ignores taps and the 0.45 alpha dims the whole row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .alpha(if (enabled) 1f else 0.45f)
            .padding(horizontal = 20.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column is measured after the value and the trailing slot. It takes whatever
        // width they leave, so a long title or meta wraps instead of pushing them off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = title, style = Theme.text.bodyM, color = Theme.colors.offBlack)
            // A null meta adds no child, and spacedBy only puts gaps between children that exist,
            // so the 2.dp gap goes away with it.
            meta?.let { Text(text = it, style = Theme.text.bodyXs, color = Theme.colors.muted) }
        }
        // The value stays on one line. If it is wider than the space it gets, it ends in an
        // ellipsis.
        value?.let {
            Text(text = it, style = Theme.text.bodyS, color = Theme.colors.muted, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // The trailing slot comes after the value, separated from it by the same md gap as the
        // other children.
        trailing?.invoke()
    }
}

/** A single-choice row: the [label], and a check mark when [selected]. */
@Composable
fun SheetCheckRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Role.RadioButton tells accessibility services to treat this row as one choice in a group.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, role = Role.RadioButton, onClick = onClick)
            .alpha(if (enabled) 1f else 0.45f)
            .padding(horizontal = 20.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A selected label only changes weight, not size, so the row height stays the same when
        // the choice moves.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = if (selected) Theme.text.bodyM.copy(fontWeight = FontWeight.Medium) else Theme.text.bodyM,
            color = Theme.colors.offBlack,
        )
        // The 18.dp box is always there, even when it is empty. So the label's width does not
        // change and the text does not shift when this row becomes selected or deselected.
        Box(modifier = Modifier.size(18.dp), contentAlignment = Alignment.Center) {
            if (selected) {
                Icon(imageVector = tellenyCheckIcon, contentDescription = null, modifier = Modifier.size(18.dp), tint = Theme.colors.accent)
            }
        }
    }
}

/** The hairline between sheet rows. */
@Composable
fun SheetDivider(modifier: Modifier = Modifier) {
    // The divider is inset 20.dp on each side, the same horizontal padding the rows use.
    HorizontalDivider(modifier = modifier.padding(horizontal = 20.dp))
}

/**
 * A row of equal segments, one per label; the [selectedIndex] one is filled. [enabled] says per
 * index whether a segment can be chosen.
 */
@Composable
fun SheetSegmentedControl(
    labels: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: (Int) -> Boolean = { true },
) {
    // The outer shape is used for the track and the inner shape for each segment, which sits 3.dp
    // inside the track.
    val outer = RoundedCornerShape(Theme.shapes.lg)
    val inner = RoundedCornerShape(Theme.shapes.md)
    // The 3.dp padding comes after the border, so segments sit 3.dp inside the outline and 3.dp
    // apart. For example, three labels in a 300.dp track give (300 − 6 − 6) / 3 = 96.dp per
    // segment.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(outer)
            .background(Theme.colors.creamDark, outer)
            .border(1.dp, Theme.colors.border, outer)
            .padding(3.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        // Every label gets weight 1f, so all segments have equal width whatever their text. A
        // selectedIndex outside 0 until labels.size fills no segment, and an empty list draws only
        // the empty track.
        labels.forEachIndexed { index, label ->
            val selected = index == selectedIndex
            // enabled is called once per segment on every composition.
            val canSelect = enabled(index)
            // The current segment and any segment that cannot be chosen do not respond to clicks,
            // so onSelect only ever receives a different index that can be chosen. The control
            // does not change its selection itself: the caller must pass the new selectedIndex
            // back. The alpha depends only on canSelect, so a selected segment that cannot be
            // chosen is drawn filled and dimmed.
            Text(
                text = label,
                modifier = Modifier
                    .weight(1f)
                    .clip(inner)
                    .background(if (selected) Theme.colors.paper else Theme.colors.creamDark, inner)
                    .clickable(enabled = canSelect && !selected, role = Role.Tab) { onSelect(index) }
                    .alpha(if (canSelect) 1f else 0.45f)
                    .padding(vertical = 8.dp),
                style = Theme.text.bodyS.copy(fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal),
                color = if (selected) Theme.colors.offBlack else Theme.colors.muted,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}
