/*
 * Settings building blocks: a hairline card that groups rows, a row with a switch, a destructive
 * action card and a record card for admin grants. Rows follow StepperRow's layout: an optional
 * icon tile, a title with an optional description, and the control at the end.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/** A paper card with a hairline border that stacks its rows. */
@Composable
fun GroupCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = RoundedCornerShape(Theme.shapes.xxl)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper, shape)
            .border(1.dp, Theme.colors.border, shape),
        content = content,
    )
}

/**
 * A settings row with a switch. The whole row toggles; when [enabled] is false the texts are
 * muted and taps do nothing.
 */
@Composable
fun ToggleRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
) {
    val colors = Theme.colors
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onCheckedChange(!checked) }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.let { IconBox(modifier = Modifier.size(28.dp)) { it() } }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = title,
                style = Theme.text.bodyM,
                color = if (enabled) colors.offBlack else colors.muted,
            )
            description?.let {
                Text(text = it, style = Theme.text.bodyXs, color = colors.muted)
            }
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/** A card whose one action is destructive: the label is drawn in the rejected colour. */
@Composable
fun DestructiveCard(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailing: (@Composable () -> Unit)? = null,
) {
    val shape = RoundedCornerShape(Theme.shapes.xxl)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper, shape)
            .border(1.dp, Theme.colors.rejected.copy(alpha = 0.35f), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium),
            color = Theme.colors.rejected,
        )
        trailing?.invoke()
    }
}

/**
 * A record of an access or subscription grant: a [label], an optional [secondary] line and its
 * [badges] as chips. The card draws no frame; callers wrap it in their selected or plain frame.
 */
@Composable
fun GrantCard(
    label: String,
    secondary: String?,
    badges: List<String>,
    modifier: Modifier = Modifier,
    footer: @Composable () -> Unit = {},
    leadingIcon: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.Top,
    ) {
        leadingIcon?.let { IconBox(modifier = Modifier.size(28.dp)) { it() } }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
            Text(
                text = label,
                style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium),
                color = Theme.colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            secondary?.let { Text(text = it, style = Theme.text.bodyS, color = Theme.colors.muted) }
            if (badges.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
                    badges.forEach { badge ->
                        Text(
                            text = badge,
                            modifier = Modifier
                                .clip(RoundedCornerShape(Theme.shapes.pill))
                                .background(Theme.colors.creamDark)
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            style = Theme.text.monoStamp,
                            color = Theme.colors.muted,
                            maxLines = 1,
                        )
                    }
                }
            }
            footer()
        }
        trailing?.invoke()
    }
}
