/*
 * Draws a circular account avatar: a monogram on a dark circle, with a remotely loaded photo
 * layered on top. AccountAvatar composes the monogram first, then AvatarPhoto above it while a URL
 * exists and no load has failed. AvatarPhoto's onError sets the parent's flag, which removes the
 * photo, its border and the photo test tag, so the monogram shows through. Both failure flags are
 * keyed on the URL, so a new URL gets a fresh attempt. avatarVariantFor is a separate stateless
 * size-to-URL choice.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The monogram is the first character of initial, title-cased, or "?" when initial is empty. Its
 * font size is 40% of the avatar size, so 40.dp gives 16.sp.
 */
@Composable
fun AccountAvatar(
    initial: String,
    photoUrl: String?,
    size: Dp,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    val colors = Theme.colors
    // Per-URL state: a change of `photoUrl` resets the fallback
    // instead of leaving a stale error latched on the new photo.
    var photoFailed by remember(photoUrl) { mutableStateOf(false) }
    val photoVisible = photoUrl != null && !photoFailed
    // Offblack circle behind the monogram; a visible photo also gets a hairline border.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(colors.offBlack)
            .then(if (photoVisible) Modifier.border(0.5.dp, colors.border, CircleShape) else Modifier)
            // Test tag tells a photo frame apart from a monogram.
            .testTag(if (photoVisible) "account_avatar_frame_photo" else "account_avatar_monogram"),
        contentAlignment = Alignment.Center,
    ) {
        // Monogram sits underneath the photo.
        Text(
            text = initial.firstOrNull()?.titlecase() ?: "?",
            style = TextStyle(
                color = colors.paper,
                fontSize = (size.value * 0.4f).sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily(),
            ),
        )
        if (photoUrl != null && !photoFailed) {
            AvatarPhoto(
                photoUrl = photoUrl,
                contentDescription = contentDescription,
                onError = { photoFailed = true },
            )
        }
    }
}

@Composable
fun AvatarPhoto(
    photoUrl: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onError: () -> Unit = {},
) {
    // Latch a load failure and stop drawing; AccountAvatar derives "no photo" from onError.
    var failed by remember(photoUrl) { mutableStateOf(false) }
    // Once a load has failed, this returns before AsyncImage, so nothing is drawn over the
    // monogram.
    if (failed) return
    AsyncImage(
        model = photoUrl,
        contentDescription = contentDescription,
        // Fills the parent; the consumer (AccountAvatar) owns the geometry.
        modifier = modifier
            .fillMaxSize()
            .testTag("account_avatar_photo"),
        onError = {
            failed = true
            onError()
        },
        // Crop to fill the circular frame.
        contentScale = ContentScale.Crop,
    )
}

/**
 * Pure decision: which image variant to ask Coil for, from the
 * avatar's on-screen render size in dp.
 */
fun avatarVariantFor(
    size: Dp,
    url64: String,
    url128: String,
    url512: String,
): String = when {
    // Bounds are inclusive: 21.dp picks url64, 32.dp picks url128, and 48.dp falls through to
    // url512.
    size <= 21.dp -> url64
    size <= 42.dp -> url128
    else -> url512
}
