/*
 * Renders one world-lens entity node in one of two forms: a small coloured dot when the detail
 * level is Dot, or else a square tile centred in a minimum hit box with a glyph or cover art,
 * corner badges and caption lines stacked below it. WorldNodeChip works out the kind's hue once
 * and either hands it to WorldNodeDot or uses it for the tile's ring and glow. The tile edge comes
 * from the tileSize extension on the scale. Collapsed tiles swap the solid border for dashedRing,
 * a draw modifier that strokes a dashed rounded rectangle. Every input comes from the caller, and
 * nothing is remembered between compositions.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.modifier.glowPulse
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Touch floor for the tile. Only the Minor tile (44 dp) is smaller than this, so only Minor gets
 * padded out to it.
 */
private val WorldNodeMinHitSize = 48.dp

/**
 * Maps each scale to the tile's edge length. This size also sets the cover box and, after an
 * inset, the placeholder glyph.
 */
val WorldNodeScale.tileSize: Dp
    get() = when (this) {
        WorldNodeScale.Minor -> 44.dp
        WorldNodeScale.Standard -> 56.dp
        WorldNodeScale.Major -> 72.dp
    }

/**
 * World lens: renders an entity as a square tile holding a placeholder glyph
 * or cover art, with an optional caption and badges below it. [pending]
 * marks a node that is proposed but not yet applied.
 * [name]/[meta] ellipsize so a too-long caption truncates instead of
 * widening the tile; the tile keeps a 48 dp minimum hit area.
 */
@Composable
public fun WorldNodeChip(
    kind: TellenyEntityKind,
    name: String,
    modifier: Modifier = Modifier,
    scale: WorldNodeScale = WorldNodeScale.Standard,
    detail: WorldNodeDetail = WorldNodeDetail.Full,
    presentation: CharacterPresentation = CharacterPresentation.Neutral,
    selected: Boolean = false,
    secret: Boolean = false,
    pending: Boolean = false,
    /** Localized pending badge text. */
    pendingLabel: String = "pending",
    /** Localized secret badge. */
    veiledLabel: String = "veiled",
    focused: Boolean = false,
    hovered: Boolean = false,
    pulse: Boolean = false,
    /** When false, suppress the persistent name caption so the tile reads glyph-only. */
    showLabel: Boolean = true,
    meta: String? = null,
    /**
     * Optional cover art drawn into the tile's content slot. When non-null it
     * is clipped to the square tile and replaces the placeholder glyph.
     */
    cover: (@Composable () -> Unit)? = null,
    /**
     * Usage count shown as "×N" below the tile; null hides it.
     */
    usageStamp: Int? = null,
    /**
     * Divergence:Continuity verdict count. null or <= 0 → no badge. 1 shows a
     * textless dot; > 1 shows the count (capped at "9+").
     */
    divergenceCount: Int? = null,
    /**
     * Hex-fold containment: the number of child entities folded into this
     * node. null or 0 → no badge (leaf node). >0 shows the subtle
     * containment glyph (⌂ N). The caller supplies the count from the
     * fold state so the chip stays dumb and presentational.
     */
    contentsCount: Int? = null,
    /**
     * True when the fold gate keeps children hidden even though this node
     * has contents. Renders the tile border dashed and fills the contents
     * badge with the accent color.
     */
    collapsed: Boolean = false,
    labelInk: Color = Theme.colors.offBlack,
    metaInk: Color = Theme.colors.dim,
) {
    // Worked out before the branch because both the dot and the tile render with the kind's hue.
    val hue = entityHue(kind)

    // Dot detail leaves early, so scale, cover, badges, pending, usage, meta and collapsed have no
    // effect on what shows.
    if (detail == WorldNodeDetail.Dot) {
        WorldNodeDot(
            hue = hue,
            name = name,
            modifier = modifier,
            selected = selected,
            secret = secret,
            hovered = hovered,
            labelInk = labelInk,
        )
        return
    }

    val tile = scale.tileSize
    // Secret nodes draw their ring in the dim colour. The kind hue still drives the glow pulse
    // below.
    val ring = if (secret) Theme.colors.dim else hue
    val surface = if (selected) Theme.colors.accentTint else Theme.colors.paper
    // The caption, the meta line and the veiled badge need both showLabel and Full detail. The
    // usage stamp and the pending marker ignore this flag.
    val showChipLabel = showLabel && detail == WorldNodeDetail.Full

    // Secret tiles fade to 55% opacity. The 132 dp width cap makes a long caption wrap and then
    // ellipsize instead of widening the column.
    Column(
        modifier = modifier
            .alpha(if (secret) 0.55f else 1f)
            .widthIn(max = 132.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Its minimum size only takes effect when the tile is smaller than 48 dp. A 44 dp Minor
        // tile then sits centred with 2 dp of slack on each side, while Standard and Major are
        // already larger.
        Box(
            modifier = Modifier.defaultMinSize(WorldNodeMinHitSize, WorldNodeMinHitSize),
            contentAlignment = Alignment.Center,
        ) {
            // Modifier order sets the layering. The size is fixed first, the focus border is drawn
            // on the full tile, and the 3 dp focus padding then insets the surface and ring.
            // Focusing therefore adds an outer glow without changing the tile's footprint.
            Box(
                modifier = Modifier
                    .size(tile)
                    .glowPulse(pulse, hue)
                    .then(
                        if (focused) {
                            Modifier.border(
                                width = 3.dp,
                                color = Theme.colors.accentGlow,
                                shape = RoundedCornerShape(Theme.shapes.xl),
                            )
                        } else {
                            Modifier
                        },
                    )
                    .padding(if (focused) 3.dp else 0.dp)
                    .background(
                        surface,
                        RoundedCornerShape(Theme.shapes.lg),
                    )
                    // Collapsed nodes get a dashed ring instead of the solid border.
                    .then(
                        if (collapsed) {
                            // Draws its ring after the tile's content, so like the solid border it
                            // sits on top of the glyph or cover.
                            Modifier.dashedRing(ring, Theme.shapes.lg, 2.dp)
                        } else {
                            Modifier.border(2.dp, ring, RoundedCornerShape(Theme.shapes.lg))
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // A cover takes the place of the glyph and is clipped to the same large corner
                // radius as the surface, so art cannot poke past the rounded corners.
                if (cover != null) {
                    Box(
                        modifier = Modifier
                            .size(tile)
                            .clip(RoundedCornerShape(Theme.shapes.lg)),
                        contentAlignment = Alignment.TopStart,
                    ) { cover() }
                } else {
                    // The glyph is inset from the tile edge: Minor 44−8 gives 36 dp, Standard
                    // 56−12 gives 44 dp and Major 72−12 gives 60 dp. It is tinted accent-dark when
                    // selected.
                    EntityPlaceholder(
                        kind,
                        Modifier.size(
                            tile - if (scale == WorldNodeScale.Minor) 8.dp else 12.dp,
                        ),
                        presentation,
                        if (selected) Theme.colors.accentDark else Theme.colors.dim,
                    )
                }

                // ─── Divergence:Continuity verdict badge ─────────────────
                // Top-right corner so it reads independent of the bottom
                // contents badge. A single verdict shows a dot; more show the count.
                if (divergenceCount != null && divergenceCount > 0) {
                    // A single verdict gets a 10 dp textless dot; two or more get a 16 dp circle
                    // big enough to hold the count.
                    val badgeDiameter = if (divergenceCount > 1) 16.dp else 10.dp
                    // Always uses the Continuity kind's hue, whatever kind this node is.
                    val t = entityHue(TellenyEntityKind.Continuity)
                    // Shifted 3 dp up and right so it straddles the tile corner. The 1 dp
                    // paper-coloured outline separates it from the ring underneath.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = 3.dp, y = (-3).dp)
                            .size(badgeDiameter)
                            .background(t, CircleShape)
                            .border(1.dp, Theme.colors.paper, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A count of exactly 1 leaves the circle empty.
                        if (divergenceCount > 1) {
                            Text(
                                text = if (divergenceCount > 9) "9+" else divergenceCount.toString(),
                                style = TextStyle(
                                    color = Theme.colors.paper,
                                    fontSize = 8.sp,
                                    fontFamily = monoFontFamily(),
                                ),
                            )
                        }
                    }
                }

                // ─── Containment badge (hex fold) ───
                // Bottom-right corner so it doesn't collide with the divergence
                // badge (top-right). A small "⌂ N" chip, accent-filled when collapsed.
                if (contentsCount != null && contentsCount > 0) {
                    // Mirrors the divergence badge, shifted 3 dp down and right. The 14 dp minimum
                    // keeps a short label from shrinking the chip below a readable square. It is
                    // filled accent-dark when collapsed and off-black otherwise.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .offset(x = 3.dp, y = 3.dp)
                            .defaultMinSize(minWidth = 14.dp, minHeight = 14.dp)
                            .background(
                                if (collapsed) Theme.colors.accentDark else Theme.colors.offBlack,
                                RoundedCornerShape(Theme.shapes.xs),
                            )
                            .border(1.dp, Theme.colors.paper, RoundedCornerShape(Theme.shapes.xs))
                            .padding(horizontal = 3.dp, vertical = 1.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Uses the same cap as the divergence badge: 3 shows "⌂ 3" and 15 shows "⌂
                        // 9+".
                        Text(
                            text = "⌂ " + if (contentsCount > 9) "9+" else contentsCount.toString(),
                            style = TextStyle(
                                color = Theme.colors.paper,
                                fontSize = 8.sp,
                                fontFamily = monoFontFamily(),
                            ),
                        )
                    }
                }
            }
        }

        // Persistent caption: wraps to two lines before eliding.
        if (showChipLabel) Text(
            text = name,
            modifier = Modifier.padding(top = Theme.spacing.xs),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                color = labelInk,
                fontSize = 13.sp,
                lineHeight = 16.sp,
                fontFamily = displayFontFamily(),
            ),
        )
        // Needs both a non-null meta and a visible caption, and it is held to one line so it never
        // pushes the tile's badges apart.
        if (meta != null && showChipLabel) {
            Text(
                text = meta,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = metaInk,
                    fontSize = 10.sp,
                    fontFamily = monoFontFamily(),
                ),
            )
        }
        // Usage frequency stamp; only rendered when the caller supplies a count.
        if (usageStamp != null) {
            // A zero count still renders as "×0" in the muted meta colour. Any other value uses
            // accent-dark so that used nodes stand out.
            Text(
                text = "×$usageStamp",
                style = TextStyle(
                    color = if (usageStamp == 0) metaInk else Theme.colors.accentDark,
                    fontSize = 10.sp,
                    fontFamily = monoFontFamily(),
                ),
            )
        }
        // Pending (proposed, not yet applied) marker.
        if (pending) Text(
            text = pendingLabel,
            style = TextStyle(
                color = Theme.colors.accentDark,
                fontSize = 10.sp,
                fontFamily = monoFontFamily(),
            ),
        )
        // Shown only with the caption, while the 55% fade above applies to secret tiles at every
        // detail level.
        if (secret && showChipLabel) Text(
            text = veiledLabel,
            style = TextStyle(
                color = metaInk,
                fontSize = 11.sp,
                fontFamily = bodyFontFamily(),
            ),
        )
    }
}

/**
 * Compact form for dense views. It shows a 12 dp hue dot that grows to 16 dp with a 3 dp glow
 * border when selected or hovered. Only in that state does the name appear, on one ellipsized
 * line.
 */
@Composable
private fun WorldNodeDot(
    hue: androidx.compose.ui.graphics.Color,
    name: String,
    modifier: Modifier,
    selected: Boolean,
    secret: Boolean,
    hovered: Boolean,
    labelInk: androidx.compose.ui.graphics.Color,
) {
    // Secret dots fade to 50%, slightly more than the 55% used for tiles.
    Column(
        modifier = modifier.alpha(if (secret) 0.5f else 1f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Selection swaps the kind hue for the accent colour; hovering keeps the hue and only
        // enlarges the dot and adds the ring.
        Box(
            modifier = Modifier
                .size(if (selected || hovered) 16.dp else 12.dp)
                .background(
                    if (selected) Theme.colors.accent else hue,
                    RoundedCornerShape(Theme.shapes.pill),
                )
                .then(
                    if (selected || hovered) {
                        Modifier.border(3.dp, Theme.colors.accentGlow, RoundedCornerShape(Theme.shapes.pill))
                    } else {
                        Modifier
                    },
                ),
        )
        // The label appears under the same condition that enlarges the dot, so an unselected,
        // unhovered dot takes only 12 dp.
        if (selected || hovered) {
            Text(
                text = name,
                modifier = Modifier.padding(top = 2.dp),
                style = TextStyle(color = labelInk, fontSize = 11.sp, fontFamily = displayFontFamily()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Draws the node's own content first and then strokes a dashed rounded rectangle over it, so the
 * ring is never hidden behind the background.
 */
private fun Modifier.dashedRing(
    color: androidx.compose.ui.graphics.Color,
    cornerRadius: androidx.compose.ui.unit.Dp,
    strokeWidth: androidx.compose.ui.unit.Dp,
): Modifier = this.drawWithContent {
    drawContent()
    // A stroke is centred on its path, so the rectangle is inset by half the stroke width to keep
    // the whole line inside the bounds. For example, a 2 dp stroke at density 2 is 4 px, which
    // gives a 2 px inset; on a 112 px tile the rectangle is 108×108 at (2,2), and the stroke's
    // outer edge lands exactly on 0 and 112.
    val width = strokeWidth.toPx()
    val inset = width / 2
    val innerWidth = size.width - width
    val innerHeight = size.height - width
    val radius = cornerRadius.toPx()
    // The dash pattern of 5 px on and 4 px off is given in pixels, not dp, so dashes look shorter
    // on denser screens.
    drawRoundRect(
        color = color,
        topLeft = androidx.compose.ui.geometry.Offset(inset, inset),
        size = androidx.compose.ui.geometry.Size(innerWidth, innerHeight),
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(radius, radius),
        style = Stroke(
            width = width,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 4f)),
        ),
    )
}
