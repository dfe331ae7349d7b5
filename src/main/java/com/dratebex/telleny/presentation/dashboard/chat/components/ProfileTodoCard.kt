/*
 * Shows a dismissible card inviting the user to profile an incident, with an animated appearance
 * and disappearance. The host decides whether it is visible through `visible`. A tap anywhere on
 * the card body calls `onOpen`, and the trailing close button calls `onDismiss`. The card has a
 * fixed layout: an icon badge, four localized text lines, and a close button. Theme tokens supply
 * its colours, shapes and text styles.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_profile_todo_body
import com.dratebex.telleny.clientchat.generated.resources.chat_profile_todo_dismiss_cd
import com.dratebex.telleny.clientchat.generated.resources.chat_profile_todo_eyebrow
import com.dratebex.telleny.clientchat.generated.resources.chat_profile_todo_open
import com.dratebex.telleny.clientchat.generated.resources.chat_profile_todo_title
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * "Profile this incident" TODO card.
 *
 * Tapping the card body calls [onOpen]; the trailing icon button calls
 * [onDismiss].
 *
 * Visibility is the host's responsibility. When [maxContentWidth] is
 * specified, the card is capped to that width and centered.
 */
@Composable
public fun ProfileTodoCard(
    visible: Boolean,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    reduceMotion: Boolean = false,
    maxContentWidth: Dp = Dp.Unspecified,
) {
    // The content stays composed while `visible` is true and during the exit animation, so the
    // card animates out before it leaves the layout.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = if (reduceMotion) {
            // With `reduceMotion` on, the card appears and disappears instantly with no fade or
            // size change.
            EnterTransition.None
        } else {
            // The `+` operator runs the fade and the vertical expand together over the same 220
            // ms, so surrounding content is pushed down smoothly as the card grows.
            fadeIn(animationSpec = tween(220)) + expandVertically(animationSpec = tween(220))
        },
        exit = if (reduceMotion) {
            ExitTransition.None
        } else {
            // Mirrors the enter transition, so hiding collapses the height while fading over 220
            // ms.
            fadeOut(animationSpec = tween(220)) + shrinkVertically(animationSpec = tween(220))
        },
    ) {
        // The full-width Box centres the row horizontally when `maxContentWidth` makes the row
        // narrower than the available width.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        // Clip, background and border share one shape so the fill, outline and touch ripple all
        // follow the same rounded corners.
        val shape = RoundedCornerShape(Theme.shapes.lg)
        // Modifier order matters here. The width cap comes before `fillMaxWidth`, so the row fills
        // up to the cap: a 600 dp screen with a 480 dp cap gives a 480 dp card, and a 360 dp
        // screen gives 360 dp. The clip comes before `clickable` so the ripple stays inside the
        // rounded shape. The padding comes after `clickable` so the padded area is tappable too.
        Row(
            modifier = Modifier
                .then(
                    if (maxContentWidth != Dp.Unspecified) {
                        Modifier.widthIn(max = maxContentWidth)
                    } else {
                        Modifier
                    },
                )
                .fillMaxWidth()
                .clip(shape)
                .background(Theme.colors.paper, shape)
                .border(1.dp, Theme.colors.border, shape)
                .clickable(role = Role.Button, onClick = onOpen)
                .testTag("chat_profile_todo")
                .padding(start = 14.dp, top = 12.dp, end = 4.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Accent-tint badge holding the ID card icon.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Theme.colors.accentTint)
                    .border(1.dp, Theme.colors.accentBorder, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is decorative, with a null content description, so accessibility
                // services read only the text lines.
                Icon(
                    imageVector = ChromeIcons.idCard,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Theme.colors.offBlack,
                )
            }
            // `weight(1f)` gives the text column all the width left between the badge and the
            // close button, which keeps the button at the trailing edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // The texts are, in order, a small mono eyebrow, a semibold title, a muted body
                // and a semibold call to action.
                Text(
                    text = stringResource(Res.string.chat_profile_todo_eyebrow),
                    color = Theme.colors.muted,
                    style = Theme.text.monoStamp,
                )
                Text(
                    text = stringResource(Res.string.chat_profile_todo_title),
                    color = Theme.colors.offBlack,
                    style = Theme.text.bodyM.copy(fontWeight = FontWeight.SemiBold),
                )
                Text(
                    text = stringResource(Res.string.chat_profile_todo_body),
                    color = Theme.colors.muted,
                    style = Theme.text.bodyS,
                )
                // This line is only a label. Opening is handled by the `clickable` on the whole
                // row, not by this text.
                Text(
                    text = stringResource(Res.string.chat_profile_todo_open),
                    color = Theme.colors.offBlack,
                    style = Theme.text.bodyS.copy(fontWeight = FontWeight.SemiBold),
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
            // The test tag lets UI tests target dismissal separately from the card-level
            // `chat_profile_todo` tag.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.testTag("chat_profile_todo_dismiss"),
            ) {
                // This is the card's only element with its own content description, so the close
                // action is announced to screen readers.
                Icon(
                    imageVector = ChromeIcons.close,
                    contentDescription = stringResource(Res.string.chat_profile_todo_dismiss_cd),
                    modifier = Modifier.size(14.dp),
                    tint = Theme.colors.muted,
                )
            }
        }
        }
    }
}
