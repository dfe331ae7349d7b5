/*
 * Renders a book cover at whatever width the layout gives it, choosing an image size from the
 * measured width and falling back to a typographic cover when there is nothing to load or loading
 * fails. VolumeCover measures its box, asks pickCoverVariant for a variant, and either shows that
 * image over a colour ground and BlurHash placeholder or hands off to LetteredCover. Two pieces of
 * composition state steer the branch: a failure flag that switches to the lettered cover and a
 * loaded flag that removes the placeholder. The helper functions are pure and carry no shared
 * state, so they can be tested or called on their own.
 */
package com.dratebex.telleny.presentation.community.ui.cover

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.dratebex.telleny.contracts.publishing.CoverFormat
import com.dratebex.telleny.contracts.publishing.CoverVariantDTO
import com.dratebex.telleny.contracts.publishing.VolumeCoverDTO
import com.dratebex.telleny.feature.profile.data.resolveBackendMediaUrl
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import okio.ByteString.Companion.encodeUtf8

/** Portrait 2:3 cover aspect ratio. */
internal const val COVER_ASPECT = 2f / 3f

/** Below this width the cover degrades to a single-initial monogram. */
private val SMALL_COVER = 64.dp

/** BlurHash placeholder grid; 24 rows keep the 2:3 aspect ratio. */
private const val PLACEHOLDER_WIDTH = 16
private const val PLACEHOLDER_HEIGHT = 24

/**
 * The book-cover resolution chain:
 *
 * 1. render the smallest cover variant covering the actual target width;
 * 2. while that image loads, paint a decoded BlurHash placeholder over the
 *    `dominantColor` ground;
 * 3. if it fails — or no cover or variant exists — degrade to a deterministic
 *    lettered cover derived from the title / author / volume label.
 */
@Composable
fun VolumeCover(
    cover: VolumeCoverDTO?,
    title: String,
    author: String,
    /** Stable key for the deterministic lettered swatch. */
    seed: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    volumeLabel: String? = null,
) {
    val shape = RoundedCornerShape(Theme.shapes.xs)
    // Clipping comes before the border so the image is cut to the rounded shape and the border is
    // drawn on top of it.
    val frame = modifier
        .aspectRatio(COVER_ASPECT)
        .clip(shape)
        .border(1.dp, Theme.colors.border, shape)
    // With no description the plain Modifier adds nothing, and the image itself passes a null
    // description, so the cover is not announced by accessibility services.
    val semanticsModifier = if (contentDescription != null) {
        Modifier.semantics { this.contentDescription = contentDescription }
    } else {
        Modifier
    }

    BoxWithConstraints(frame.then(semanticsModifier)) {
        // The width is converted to pixels because variant widths are compared in pixels; for
        // example, 120.dp at density 2.5 gives 300.
        val widthPx = with(LocalDensity.current) { maxWidth.roundToPx() }
        // Keyed only on cover, so after one failure the lettered cover stays even if the width
        // changes, until a different cover object arrives.
        var imageFailed by remember(cover) { mutableStateOf(false) }
        // Recomputed when either the cover or the measured width changes, so resizing can move to
        // a larger or smaller variant.
        val variant = remember(cover, widthPx) { cover?.let { pickCoverVariant(it.variants, widthPx) } }
        if (cover == null || variant == null || imageFailed) {
            LetteredCover(title, author, seed, maxWidth, volumeLabel)
        } else {
            // Keyed on the URL, so switching to another variant shows the placeholder again until
            // the new image succeeds.
            var loaded by remember(variant.url) { mutableStateOf(false) }
            // A missing or malformed colour falls back to the theme's creamDark ground.
            val ground = parseHexColor(cover.dominantColor) ?: Theme.colors.creamDark
            Box(Modifier.fillMaxSize().background(ground)) {
                // The placeholder is composed before the image, so the image draws over it once it
                // appears.
                if (!loaded) BlurHashPlaceholder(cover.blurHash, Modifier.fillMaxSize())
                // onError sets the flag read above, which recomposes this box into the lettered
                // cover.
                AsyncImage(
                    model = resolveCoverUrl(variant.url),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().testTag("volume_cover_image"),
                    contentScale = ContentScale.Crop,
                    onSuccess = { loaded = true },
                    onError = { imageFailed = true },
                )
            }
        }
    }
}

/**
 * Picks the narrowest variant whose width meets or exceeds the target width,
 * preferring JPEG among equal widths, and falls back to the widest variant.
 */
internal fun pickCoverVariant(variants: List<CoverVariantDTO>, targetPx: Int): CoverVariantDTO? {
    // An empty list yields null, which sends the caller to the lettered cover.
    if (variants.isEmpty()) return null
    // Width first, then JPEG ahead of other formats.
    val ordered = variants.sortedWith(
        compareBy<CoverVariantDTO> { it.width }
            .thenBy { if (it.format == CoverFormat.JPEG) 0 else 1 },
    )
    // Example with widths 200, 320 JPEG, 320 WEBP and 640 at target 300: the first width of at
    // least 300 is 320 JPEG; at target 800 nothing qualifies and the last entry, the widest, is
    // returned.
    return ordered.firstOrNull { it.width >= targetPx } ?: ordered.last()
}

/** Resolves a relative (leading `/`) cover URL against the backend media origin. */
internal fun resolveCoverUrl(url: String): String =
    if (url.startsWith("/")) resolveBackendMediaUrl(url) else url

/** Decode an `RRGGBB` hex colour (leading `#` optional); null unless well-formed. */
internal fun parseHexColor(hex: String): Color? {
    val body = hex.removePrefix("#")
    // Three-digit shorthand and eight-digit forms with alpha are rejected here.
    if (body.length != 6) return null
    val argb = body.toLongOrNull(radix = 16) ?: return null
    // Alpha is forced to full, so "#336699" becomes 0xFF336699.
    return Color(0xFF000000L or argb)
}

/** SHA-256 of the lowercased seed → `0..2`, selecting one of three ground swatches. */
internal fun letteredSwatch(seed: String): Int {
    // Lowercasing makes "Seed" and "seed" choose the same swatch.
    val digest = seed.lowercase().encodeUtf8().sha256()
    // The mask turns the signed byte into 0..255, so a byte of -2 reads as 254, and 254 % 3 gives
    // 2.
    return ((digest[0].toInt() and 0xFF) % 3)
}

/** BlurHash placeholder, decoded once per hash; draws nothing if the hash doesn't decode. */
@Composable
private fun BlurHashPlaceholder(hash: String, modifier: Modifier) {
    // Returning early draws nothing, which leaves the dominant-colour ground visible.
    val bitmap = remember(hash) { blurHashBitmap(hash) } ?: return
    Canvas(modifier) {
        drawImage(
            image = bitmap,
            srcOffset = IntOffset.Zero,
            srcSize = IntSize(bitmap.width, bitmap.height),
            dstOffset = IntOffset.Zero,
            dstSize = IntSize(size.width.toInt().coerceAtLeast(1), size.height.toInt().coerceAtLeast(1)),
            filterQuality = FilterQuality.Low,
        )
    }
}

/** Decodes a BlurHash into a tiny bitmap (upscaled smooth by the draw filter). */
private fun blurHashBitmap(hash: String): ImageBitmap? {
    // An undecodable hash yields null, so no bitmap is built.
    val pixels = BlurHash.decode(hash, PLACEHOLDER_WIDTH, PLACEHOLDER_HEIGHT) ?: return null
    val bitmap = ImageBitmap(PLACEHOLDER_WIDTH, PLACEHOLDER_HEIGHT)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    for (y in 0 until PLACEHOLDER_HEIGHT) {
        for (x in 0 until PLACEHOLDER_WIDTH) {
            // Pixels are stored row by row, so (x, y) is at y * 16 + x; each one is painted as a
            // 1×1 rectangle, 384 in total.
            paint.color = Color(pixels[y * PLACEHOLDER_WIDTH + x])
            canvas.drawRect(x.toFloat(), y.toFloat(), (x + 1).toFloat(), (y + 1).toFloat(), paint)
        }
    }
    return bitmap
}

/**
 * Deterministic lettered cover on one of three design-token grounds
 * (`paper` / `creamDark` / accent tint over `paper`) with `offBlack` ink.
 * Below [SMALL_COVER] it collapses to a single display-font initial; otherwise
 * it lays out the volume label, title and author as a typographic cover.
 */
@Composable
private fun LetteredCover(
    title: String,
    author: String,
    seed: String,
    coverWidth: Dp,
    volumeLabel: String?,
) {
    // The seed alone chooses the ground, so the same book keeps the same colour across
    // recompositions and screens.
    val swatch = remember(seed) { letteredSwatch(seed) }
    val paper = Theme.colors.paper
    val ground = when (swatch) {
        0 -> paper
        1 -> Theme.colors.creamDark
        // Accent tint composited over paper into an opaque colour.
        else -> Theme.colors.accentTint.compositeOver(paper)
    }
    val ink = Theme.colors.offBlack

    Box(
        Modifier
            .fillMaxSize()
            .background(ground)
            .testTag("volume_cover_fallback")
            .padding(coverWidth * 0.06f)
            .border(0.5.dp, Theme.colors.border),
    ) {
        // Example: at 48.dp the initial is 20.16sp; an empty or blank title shows no letter.
        if (coverWidth < SMALL_COVER) {
            Text(
                text = title.trim().take(1).uppercase(),
                modifier = Modifier.align(Alignment.Center),
                color = ink,
                style = Theme.text.displayS.copy(fontSize = (coverWidth.value * 0.42f).sp),
            )
        } else {
            // Type and rules scale with the cover width relative to a 160dp
            // baseline, clamped to 0.55–1.6.
            val s = (coverWidth.value / 160f).coerceIn(0.55f, 1.6f)
            // The inner padding adds to the outer 6%, and vertical padding is 1.4 times the
            // horizontal, so 8.4% of the width above and below.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = coverWidth * 0.06f, vertical = coverWidth * 0.06f * 1.4f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Example scale: a 240.dp cover gives s = 1.5 and a 13.5sp label, while 80.dp
                // would give 0.5 and is raised to the 0.55 floor.
                Text(
                    text = volumeLabel?.uppercase().orEmpty(),
                    color = ink,
                    style = Theme.text.monoStamp.copy(fontSize = (9.sp * s), letterSpacing = (1.2.sp * s)),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        color = ink,
                        style = Theme.text.displayS.copy(fontSize = (17.sp * s), lineHeight = (21.sp * s)),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5,
                    )
                    Spacer(Modifier.height(10.dp * s))
                    // A short accent rule under the title whose width scales with s, while its
                    // 1.dp thickness stays fixed.
                    Box(Modifier.width(22.dp * s).height(1.dp).background(Theme.colors.accent))
                }
                Text(
                    text = author,
                    modifier = Modifier.fillMaxWidth(),
                    color = ink,
                    style = Theme.text.bodyS.copy(fontSize = (10.sp * s), lineHeight = (13.sp * s)),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
