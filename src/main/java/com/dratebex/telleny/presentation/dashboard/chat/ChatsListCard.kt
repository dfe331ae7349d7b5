/*
 * Renders one chat entry of the dashboard chat list as a tappable card whose look follows
 * selection and touch state. A single interaction source feeds the click handling and the pressed
 * and hovered flags, which in turn drive a spring scale animation and the background and border
 * colors. A tap calls onSelected, while a long press sets the local menuExpanded flag, which opens
 * the options dropdown placed in the same Box; its dismiss callback clears the flag again. Archive
 * and delete callbacks pass straight through to the dropdown, so the only state the card keeps is
 * whether its menu is open.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.core.presentation.dashboardStampUnderDayHeader
import com.dratebex.telleny.presentation.dashboard.chat.components.ChatRunActivityMark
import com.dratebex.telleny.presentation.dashboard.chat.components.SidebarChatOptionsDropdown
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivity
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The activity and reduceMotion parameters are only forwarded to ChatRunActivityMark; with the
 * defaults the mark gets a null activity and motion left on.
 */
@Composable
fun ChatsListCard(
    item: SidebarChatItemUi,
    isSelected: Boolean,
    onSelected: () -> Unit,
    onArchiveToggle: () -> Unit,
    onDeleteRequest: () -> Unit,
    activity: ChatRunActivity? = null,
    reduceMotion: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val accentColor = Theme.colors.accent
    // Held with remember, so the open menu survives recomposition but is reset to closed once the
    // card leaves composition.
    var menuExpanded by remember { mutableStateOf(false) }
    // The same source is handed to combinedClickable below; the pressed and hovered flags only
    // change because that clickable emits its interactions into this instance.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val hovered by interactionSource.collectIsHoveredAsState()
    // While pressed the card springs to 98.5% of its size, so a 300dp wide card shrinks to about
    // 295.5dp, and springs back to 1 on release.
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.985f else 1f,
        animationSpec = spring(stiffness = 600f),
        label = "chatsCardScale",
    )

    // Branch order sets priority: a selected card keeps 0.06 alpha even while pressed, a pressed
    // card (0.09) outranks a hovered one (0.035), and only an idle unselected card uses
    // surfaceElevated.
    val containerColor =
        when {
            isSelected -> accentColor.copy(alpha = 0.06f)
            pressed -> accentColor.copy(alpha = 0.09f)
            hovered -> accentColor.copy(alpha = 0.035f)
            else -> Theme.colors.surfaceElevated
        }
    // Null only for an unselected card that is neither pressed nor hovered; selection gives the
    // stronger 0.45 alpha and interaction alone gives 0.28.
    val border =
        when {
            isSelected -> accentColor.copy(alpha = 0.45f)
            pressed || hovered -> accentColor.copy(alpha = 0.28f)
            else -> null
        }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // With indication set to null no ripple is drawn, so the scale and color changes above are
        // the only press feedback.
        EditorialCard(
            background = containerColor,
            accentOutline = border,
            modifier =
                Modifier
                    .scale(scale)
                    .fillMaxWidth()
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onSelected,
                        // Long press opens the chat options menu
                        onLongClick = { menuExpanded = true },
                    ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The status dot grows from 6dp to 8dp and switches from dim to the accent color
                // when the chat is selected.
                Box(
                    modifier =
                        Modifier
                            .size(if (isSelected) 8.dp else 6.dp)
                            .clip(CircleShape)
                            .background(if (isSelected) accentColor else Theme.colors.dim),
                )

                ChatRunActivityMark(
                    activity = activity,
                    size = 17.dp,
                    reduceMotion = reduceMotion,
                )

                // Weight 1 gives the text column all width left after the dot and activity mark,
                // so a long title ellipsizes instead of pushing them aside.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                ) {
                    Text(
                        text = resolveDisplayText(item.titleKey, item.titleParams),
                        style =
                            Theme.typography.bodyMedium.copy(
                                fontFamily = displayFontFamily(),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 16.sp,
                                lineHeight = 20.sp,
                                color = Theme.colors.offBlack,
                            ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // When the stamp comes back blank the second Text is skipped, leaving the
                    // title alone in the column with no 3dp gap below it.
                    val subtitle = dashboardStampUnderDayHeader(item.lastActivityAt)
                    if (subtitle.isNotBlank()) {
                        Text(
                            text = subtitle,
                            style =
                                Theme.typography.bodySmall.copy(
                                    fontFamily = bodyFontFamily(),
                                    fontSize = 12.sp,
                                    color = Theme.colors.dim,
                                ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }

        // Always composed; its visibility follows menuExpanded, and it is shifted 20dp to the
        // right of its default position.
        SidebarChatOptionsDropdown(
            expanded = menuExpanded,
            item = item,
            onArchiveToggle = onArchiveToggle,
            onDeleteRequest = onDeleteRequest,
            onDismiss = { menuExpanded = false },
            offset = DpOffset(20.dp, 0.dp),
        )
    }
}
