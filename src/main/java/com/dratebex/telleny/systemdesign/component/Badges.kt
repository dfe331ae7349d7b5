/*
 * Small labels: the story badge beside a workspace title and the letter avatar.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/** A mono badge with an accent wash, e.g. the story or mode a workspace is scoped to. */
@Composable
fun StoryBadge(
    label: String,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(Theme.shapes.pill)
    Text(
        text = label,
        modifier = modifier
            .clip(shape)
            .background(Theme.colors.accentTint, shape)
            .border(1.dp, Theme.colors.accentBorder, shape)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        style = Theme.text.monoTag,
        color = Theme.colors.accentDark,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** Diameter of an [Avatar]. */
enum class AvatarSize(val diameter: Dp) {
    Sm(24.dp),
    Md(32.dp),
    Lg(56.dp),
}

/** A round off-black avatar showing one [initial] in cream. */
@Composable
fun Avatar(
    initial: Char,
    size: AvatarSize,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(size.diameter)
            .clip(CircleShape)
            .background(Theme.colors.offBlack, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = initial.uppercase(),
            color = Theme.colors.cream,
            fontFamily = displayFontFamily(),
            fontSize = (size.diameter.value * 0.45f).sp,
            maxLines = 1,
        )
    }
}
