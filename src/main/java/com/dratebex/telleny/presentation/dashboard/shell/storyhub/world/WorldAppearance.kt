/*
 * Defines how the world map looks and the panel where the user changes that look. worldSkinValues
 * maps each WorldMapStyle to a WorldSkin of colours and glass optics, with Paper built from the
 * theme palette and the other styles built from fixed colours. The WorldSkin extensions turn one
 * skin into fills, sheens and rims for glass surfaces, branching on whether the skin is liquid and
 * whether its furniture background is dark. MapAppearanceSheet reads WorldUiState and sends every
 * change back through WorldViewModel; state.roomLevel picks both the panel header and the body.
 * The story rooms take their state and events from a separate StoryHubStorySettingsViewModel.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_bible_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_bible_title
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_connections_note
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_connections_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_connections_title
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_drafting_grid_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_drafting_grid_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_forget
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_minimap_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_minimap_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_name_this_view_hint
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_name_this_view_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_notes_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_notes_title
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_on_the_paper_section
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_remember_it
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_room_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_room_title
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_arcs_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_arcs_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_curved_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_curved_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_gateways_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_gateways_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_lanes_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_lanes_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_right_angles_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_right_angles_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_rounded_corners_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_rounded_corners_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_shared_paths_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_shared_paths_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_straight_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_straight_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_stubs_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_stubs_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_tapered_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_tapered_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_words_as_lines_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_routing_words_as_lines_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_saved_view_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_saved_views_empty
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_saved_views_section
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_story_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_story_title
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_style_blueprint
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_style_midnight
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_style_paper
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_style_parchment
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_tapered_note
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StorySettingsHint
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.color.tellenyLightColors
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassHighlight
import com.dratebex.telleny.systemdesign.glass.GlassOptics
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/** Blur radius, in pixels, of the liquid paper glass. */
private const val LIQUID_BLUR_RADIUS_PX = 18

/**
 * Glass optics for the liquid Paper skin when the palette's cream is light (luminance 0.5 or
 * more). The positional arguments follow GlassOptics' own parameter order, so reordering them
 * changes the look.
 */
private val WORLD_GLASS_PAPER_LIGHT =
    GlassOptics(
        0.4f,
        0.32f,
        0.008f,
        1.14f,
        1.08f,
        0.38f,
        0.2f,
        16f,
        2f,
        LIQUID_BLUR_RADIUS_PX,
        GlassHighlight.Liquid,
    )

/**
 * Glass optics for the liquid Paper skin when the palette's cream is dark (luminance under 0.5).
 * It shares the blur radius constant with the light variant.
 */
private val WORLD_GLASS_PAPER_DARK =
    GlassOptics(
        0.36f,
        0.3f,
        0.010f,
        1.06f,
        1.04f,
        0.34f,
        0.06f,
        13f,
        1.6f,
        LIQUID_BLUR_RADIUS_PX,
        GlassHighlight.Liquid,
    )

/**
 * Glass for Parchment. It passes nine floats and names only highlight, so the blur radius and any
 * later parameters take GlassOptics' defaults rather than LIQUID_BLUR_RADIUS_PX.
 */
private val WORLD_GLASS_PARCHMENT =
    GlassOptics(
        0.32f,
        0.30f,
        0.006f,
        1.05f,
        1.08f,
        0.36f,
        0.13f,
        15f,
        2.1f,
        highlight = GlassHighlight.Liquid,
    )

/**
 * Glass for Midnight. Like Parchment, it leaves the blur radius to the GlassOptics default. It
 * keeps the default lens highlight, so the glass is tinted with the room's dark fill (glassFill)
 * and its light ink stays readable.
 */
private val WORLD_GLASS_MIDNIGHT =
    GlassOptics(
        0.30f,
        0.26f,
        0.014f,
        1.08f,
        1.02f,
        0.28f,
        0.05f,
        13f,
        1.3f,
    )

/**
 * Glass for Blueprint. It passes one float fewer than the other presets, so the ninth parameter
 * and the blur radius both take their GlassOptics defaults. Like Midnight it keeps the default
 * lens highlight, tinted with the room's dark fill.
 */
private val WORLD_GLASS_BLUEPRINT =
    GlassOptics(
        0.38f,
        0.32f,
        0.020f,
        1.10f,
        1.06f,
        0.32f,
        0.07f,
        13f,
    )

/**
 * Ink veil strength for non-liquid glass in glassFill: inkPrimary at 20% composited over
 * furnitureBg.
 */
private const val GLASS_VEIL_ALPHA = 0.20f
/**
 * White smoke strength for liquid glass in a dark room, in glassFill.
 */
private const val LIQUID_SMOKE_ALPHA = 0.08f

internal const val GLASS_TINT_REST = 0.22f

/**
 * Fallback skin when no provider is in scope: the Paper skin resolved against the light palette,
 * keeping its cream swatch. Because the local is static, providing a new skin recomposes the whole
 * subtree under the provider rather than only its readers.
 */
internal val LocalWorldSkin: ProvidableCompositionLocal<WorldSkin> =
    staticCompositionLocalOf { worldSkinValues(WorldMapStyle.Paper, tellenyLightColors) }

/**
 * Localized display name of a map style, used under each swatch in the style picker. The when has
 * no else branch, so a new WorldMapStyle entry will not compile until it gets a label here.
 */
@Composable
internal fun worldMapStyleLabel(style: WorldMapStyle): String =
    when (style) {
        WorldMapStyle.Paper -> stringResource(Res.string.world_appearance_style_paper)
        WorldMapStyle.Parchment -> stringResource(Res.string.world_appearance_style_parchment)
        WorldMapStyle.Midnight -> stringResource(Res.string.world_appearance_style_midnight)
        WorldMapStyle.Blueprint -> stringResource(Res.string.world_appearance_style_blueprint)
    }

/** The skin of a map style; Paper follows the given palette, the other styles use fixed colours. */
internal fun worldSkinValues(
    style: WorldMapStyle,
    palette: TellenyColors,
): WorldSkin =
    when (style) {
        // Paper is the only style built from the palette and the only one that sets liquid to
        // true. Its glass depends on the cream's relative luminance: a cream near black falls
        // under 0.5 and gets the dark preset, and an off-white cream gets the light one.
        WorldMapStyle.Paper -> WorldSkin(
            swatch = palette.cream,
            grid = palette.border,
            background = palette.cream,
            furnitureInk = palette.offBlack,
            inkSecondary = palette.muted,
            furnitureBg = palette.paper,
            furnitureBorder = palette.border,
            inkPrimary = palette.offBlack,
            glass =
                if (palette.cream.luminance() < 0.5f) {
                    WORLD_GLASS_PAPER_DARK
                } else {
                    WORLD_GLASS_PAPER_LIGHT
                },
            liquid = true,
        )
        // The fixed styles leave liquid out, so it takes the WorldSkin default. In each of them
        // the canvas matches the swatch and inkPrimary matches the title colour.
        WorldMapStyle.Parchment -> WorldSkin(
            swatch = Color(0xFFF2E9D4),
            grid = Color(0xFFE0D3B4),
            background = Color(0xFFF2E9D4),
            furnitureInk = Color(0xFF2B2416),
            inkSecondary = Color(0xFF6B5D41),
            furnitureBg = Color(0xFFFBF6E9),
            furnitureBorder = Color(0xFFE0D3B4),
            inkPrimary = Color(0xFF2B2416),
            glass = WORLD_GLASS_PARCHMENT,
        )
        WorldMapStyle.Midnight -> WorldSkin(
            swatch = Color(0xFF1B1C20),
            grid = Color(0xFF2C2E35),
            background = Color(0xFF1B1C20),
            furnitureInk = Color(0xFFECEAE3),
            inkSecondary = Color(0xFFA9A79E),
            furnitureBg = Color(0xFF26272D),
            furnitureBorder = Color(0xFF3A3C44),
            inkPrimary = Color(0xFFECEAE3),
            glass = WORLD_GLASS_MIDNIGHT,
        )
        WorldMapStyle.Blueprint -> WorldSkin(
            swatch = Color(0xFF17324B),
            grid = Color(0xFF25486B),
            background = Color(0xFF17324B),
            furnitureInk = Color(0xFFE9F1F8),
            inkSecondary = Color(0xFFA7BDD1),
            furnitureBg = Color(0xFF1F405F),
            furnitureBorder = Color(0xFF35597C),
            inkPrimary = Color(0xFFE9F1F8),
            glass = WORLD_GLASS_BLUEPRINT,
        )
    }

/**
 * [worldSkinValues] resolved against the current theme colours. The Paper skin
 * has its swatch left unspecified.
 */
@Composable
internal fun worldSkin(style: WorldMapStyle): WorldSkin =
    when (style) {
        // The in-world skin clears only Paper's swatch, while the style picker calls
        // worldSkinValues directly so that the Paper swatch there still shows the cream.
        WorldMapStyle.Paper -> worldSkinValues(style, Theme.colors).copy(swatch = Color.Unspecified)
        else -> worldSkinValues(style, Theme.colors)
    }

/**
 * Resting fill of a glass surface: a faint white smoke over the furniture
 * background in a dark liquid room, plain white in a light liquid room, and an
 * ink veil over the furniture background otherwise.
 */
internal fun WorldSkin.glassFill(): Color =
    when {
        // Example with a furnitureBg whose channels are all 0.15: white at 0.08 composited over it
        // gives 0.08 + 0.15 × 0.92 ≈ 0.218 per channel, which is only slightly lifted. The branch
        // order matters because the plain liquid case would otherwise also catch dark rooms.
        liquid && isDarkRoom() -> Color.White.copy(alpha = LIQUID_SMOKE_ALPHA).compositeOver(furnitureBg)
        // A light liquid room gets opaque white, so the furniture background does not show through
        // the fill.
        liquid -> Color.White
        else -> inkPrimary.copy(alpha = GLASS_VEIL_ALPHA).compositeOver(furnitureBg)
    }

/** High-contrast bed: the skin's furniture background. */
internal fun WorldSkin.glassHighContrastFill(): Color = furnitureBg

/**
 * Interior sheen of a glass surface: the liquid sheen in a liquid room,
 * otherwise a faint white top fading through transparent into ink.
 */
internal fun WorldSkin.glassSheen(): Brush =
    when {
        // Liquid rooms delegate to liquidSheen. For non-liquid rooms the white top stop halves in
        // a dark room (0.025 against 0.05), and the bottom ink stop stays at 0.04.
        liquid -> liquidSheen()
        else ->
            Brush.verticalGradient(
                0f to Color.White.copy(alpha = if (isDarkRoom()) 0.025f else 0.05f),
                0.38f to Color.Transparent,
                1f to inkPrimary.copy(alpha = 0.04f),
            )
    }

/**
 * Dark means the relative luminance of furnitureBg is under 0.5. For the Paper skin this tests
 * palette.paper, whereas the glass preset choice in worldSkinValues tests palette.cream.
 */
private fun WorldSkin.isDarkRoom(): Boolean = furnitureBg.luminance() < 0.5f

/**
 * Rim of a glass surface: the liquid rim in a liquid room, otherwise white at
 * the top, the furniture border in the middle and ink at the bottom, all
 * softer in a dark room.
 */
internal fun WorldSkin.glassRim(): Brush =
    when {
        // Example for non-liquid rims: a dark room uses white at 0.26 at the top and ink at 0.20
        // at the bottom, and a light room uses 0.44 and 0.42, with the furniture border at the
        // midpoint in both cases.
        liquid -> liquidRim()
        else ->
            Brush.verticalGradient(
                0f to Color.White.copy(alpha = if (isDarkRoom()) 0.26f else 0.44f),
                0.5f to furnitureBorder,
                1f to inkPrimary.copy(alpha = if (isDarkRoom()) 0.20f else 0.42f),
            )
    }

/** Top-lit sheen of a liquid room; much dimmer in a dark room. */
private fun WorldSkin.liquidSheen(): Brush =
    Brush.verticalGradient(
        0f to Color.White.copy(alpha = if (isDarkRoom()) 0.05f else 0.40f),
        0.32f to Color.Transparent,
        1f to Color.Transparent,
    )

/** The catch-light at the top of a dark liquid rim. */
internal fun WorldSkin.liquidCatchLight(): Color = Color.White.copy(alpha = 0.36f)

/** Whether surfaces in this skin are set apart from the room by their rim: liquid dark rooms. */
internal fun WorldSkin.separatesByRim(): Boolean = liquid && isDarkRoom()

/**
 * Liquid rim. Separating liquid rims from the non-liquid ones keeps glassRim's liquid branch
 * independent of furnitureBorder.
 */
private fun WorldSkin.liquidRim(): Brush =
    when {
        // Dark liquid rooms get an all-white rim: the catch-light at 0.36 at the top, dipping to
        // 0.20 at the middle and rising to 0.26 at the bottom. Light liquid rooms get a
        // near-opaque white top that fades into faint ink.
        isDarkRoom() ->
            Brush.verticalGradient(
                0f to liquidCatchLight(),
                0.5f to Color.White.copy(alpha = 0.20f),
                1f to Color.White.copy(alpha = 0.26f),
            )
        else ->
            Brush.verticalGradient(
                0f to Color.White.copy(alpha = 0.95f),
                0.5f to inkPrimary.copy(alpha = 0.07f),
                1f to inkPrimary.copy(alpha = 0.10f),
            )
    }

/**
 * The liquid room background: the theme's cream with a warm accent glow at the
 * top right and a cool secondary glow at the bottom left.
 */
@Composable
internal fun Modifier.worldLiquidRoom(): Modifier {
    // The colours are read here, during composition, because Theme is composable and cannot be
    // read inside the draw-cache lambda. The lambda only captures the resolved values.
    val dark = Theme.isDark
    val cream = Theme.colors.cream
    // Glow strengths are slightly higher in dark mode: the warm accent goes from 0.10 to 0.12, and
    // the cool secondary goes from 0.08 to 0.10.
    val warm = Theme.colors.accent.copy(alpha = if (dark) 0.12f else 0.10f)
    val cool = Theme.colors.secondary.copy(alpha = if (dark) 0.10f else 0.08f)
    // The cream fill is painted first, then both glows are drawn behind the content. drawWithCache
    // rebuilds the brushes only when the size or the captured colours change, not on every frame.
    return background(cream).drawWithCache {
        // Example on a 400 × 800 room: the warm glow centres at (328, 80) with a radius of 300 and
        // fades to transparent at its edge.
        val warmGlow =
            Brush.radialGradient(
                0f to warm,
                1f to Color.Transparent,
                center = Offset(size.width * 0.82f, size.height * 0.10f),
                radius = size.width * 0.75f,
            )
        // Example on the same 400 × 800 room: the cool glow centres at (32, 736) with a radius of
        // 280.
        val coolGlow =
            Brush.radialGradient(
                0f to cool,
                1f to Color.Transparent,
                center = Offset(size.width * 0.08f, size.height * 0.92f),
                radius = size.width * 0.70f,
            )
        // Each drawRect covers the whole area, but the brushes are transparent beyond their
        // radius. Drawing cool second puts it on top where the two glows overlap.
        onDrawBehind {
            drawRect(brush = warmGlow)
            drawRect(brush = coolGlow)
        }
    }
}

/** Plain English name of the routing. */
internal fun WorldEdgeRouting.label(): String =
    when (this) {
        // Fixed English names that are not localized. worldEdgeRoutingLabel is the resource-backed
        // counterpart, and the two lists should be kept in step when a routing is added.
        WorldEdgeRouting.Straight -> "Straight lines"
        WorldEdgeRouting.Curved -> "Gentle bows"
        WorldEdgeRouting.RightAngles -> "Right angles"
        WorldEdgeRouting.RoundedCorners -> "Rounded corners"
        WorldEdgeRouting.Lanes -> "Lanes"
        WorldEdgeRouting.Arcs -> "Even arcs"
        WorldEdgeRouting.Tapered -> "Tapered threads"
        WorldEdgeRouting.SharedPaths -> "Shared paths"
        WorldEdgeRouting.Stubs -> "Stubs at both ends"
        WorldEdgeRouting.WordsAsLines -> "Words as lines"
        WorldEdgeRouting.Gateways -> "Gateways between sections"
    }

/** Localized name of the routing. */
@Composable
internal fun worldEdgeRoutingLabel(routing: WorldEdgeRouting): String =
    when (routing) {
        // Resource-backed names shown in the Connections row value on Root and in each choice row.
        // The when has no else branch, so a new WorldEdgeRouting entry requires a string here.
        WorldEdgeRouting.Straight -> stringResource(Res.string.world_appearance_routing_straight_label)
        WorldEdgeRouting.Curved -> stringResource(Res.string.world_appearance_routing_curved_label)
        WorldEdgeRouting.RightAngles -> stringResource(Res.string.world_appearance_routing_right_angles_label)
        WorldEdgeRouting.RoundedCorners -> stringResource(Res.string.world_appearance_routing_rounded_corners_label)
        WorldEdgeRouting.Lanes -> stringResource(Res.string.world_appearance_routing_lanes_label)
        WorldEdgeRouting.Arcs -> stringResource(Res.string.world_appearance_routing_arcs_label)
        WorldEdgeRouting.Tapered -> stringResource(Res.string.world_appearance_routing_tapered_label)
        WorldEdgeRouting.SharedPaths -> stringResource(Res.string.world_appearance_routing_shared_paths_label)
        WorldEdgeRouting.Stubs -> stringResource(Res.string.world_appearance_routing_stubs_label)
        WorldEdgeRouting.WordsAsLines -> stringResource(Res.string.world_appearance_routing_words_as_lines_label)
        WorldEdgeRouting.Gateways -> stringResource(Res.string.world_appearance_routing_gateways_label)
    }

/** A routing's one-line gloss. */
@Composable
private fun WorldEdgeRouting.gloss(): String =
    when (this) {
        // A short explanation under each choice row in the Connections room. Being private, it is
        // called only from WorldConnectionShapeContent.
        WorldEdgeRouting.Straight -> stringResource(Res.string.world_appearance_routing_straight_gloss)
        WorldEdgeRouting.Curved -> stringResource(Res.string.world_appearance_routing_curved_gloss)
        WorldEdgeRouting.RightAngles -> stringResource(Res.string.world_appearance_routing_right_angles_gloss)
        WorldEdgeRouting.RoundedCorners -> stringResource(Res.string.world_appearance_routing_rounded_corners_gloss)
        WorldEdgeRouting.Lanes -> stringResource(Res.string.world_appearance_routing_lanes_gloss)
        WorldEdgeRouting.Arcs -> stringResource(Res.string.world_appearance_routing_arcs_gloss)
        WorldEdgeRouting.Tapered -> stringResource(Res.string.world_appearance_routing_tapered_gloss)
        WorldEdgeRouting.SharedPaths -> stringResource(Res.string.world_appearance_routing_shared_paths_gloss)
        WorldEdgeRouting.Stubs -> stringResource(Res.string.world_appearance_routing_stubs_gloss)
        WorldEdgeRouting.WordsAsLines -> stringResource(Res.string.world_appearance_routing_words_as_lines_gloss)
        WorldEdgeRouting.Gateways -> stringResource(Res.string.world_appearance_routing_gateways_gloss)
    }

/**
 * The map appearance panel. Its room levels:
 * - **Root**: map style, grid and minimap toggles, the connection shape row,
 *   saved views and the story rows.
 * - **Connections**: the edge routings as choices.
 * - **Story / Bible / Notes**: the story settings pages.
 */
@Composable
internal fun MapAppearanceSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
    storySettings: StoryHubStorySettingsViewModel = koinViewModel(),
) {
    // The story settings state is collected only while the lifecycle is at least STARTED, and it
    // feeds the Root story rows and the three story rooms.
    val settings by storySettings.state.collectAsStateWithLifecycle()
    val storyId = state.storyId
    val storyTitle = state.storyTitle
    // Keyed on id and title, so a change to either one cancels the running effect and initializes
    // again. A blank id skips initialization, and a null title is passed as an empty string.
    LaunchedEffect(storyId, storyTitle) {
        // Initialize the story settings once a story id is known.
        if (state.storyId.isNotBlank()) storySettings.initialize(state.storyId, state.storyTitle.orEmpty(), null)
    }
    // A saved title reaches the map's title pill through a reload.
    LaunchedEffect(settings.hintMessage) { if (settings.hintMessage is StorySettingsHint.Saved) viewModel.refresh() }
    // A single level value selects both the header and the body, so the two when blocks must cover
    // the same levels.
    val level = state.roomLevel
    // Captured so the swatches are painted from the app palette rather than from the active map
    // skin.
    val appColors = Theme.colors
    // Visibility is driven by state.mapAppearanceOpen, and dismissing goes through the view model,
    // so closing only takes effect once the state updates.
    WorldPanel(
        visible = state.mapAppearanceOpen,
        onDismissRequest = viewModel::dismissMapAppearance,
        sky = sky,
        skin = skin,
        header = {
            when (level) {
                // Root has no back action, because it is the top level. The close action dismisses
                // the whole panel.
                WorldRoomLevel.Root ->
                    WorldPanelHeader(
                        title = stringResource(Res.string.world_appearance_room_title),
                        subtitle = stringResource(Res.string.world_appearance_room_subtitle),
                        onClose = viewModel::dismissMapAppearance,
                    )
                // Every sub-room's back action returns straight to Root, never to the previous
                // sub-room.
                WorldRoomLevel.Connections ->
                    WorldPanelHeader(
                        title = stringResource(Res.string.world_appearance_connections_title),
                        subtitle = stringResource(Res.string.world_appearance_connections_subtitle),
                        onBack = { viewModel.setRoomLevel(WorldRoomLevel.Root) },
                        onClose = viewModel::dismissMapAppearance,
                    )
                WorldRoomLevel.Story ->
                    WorldPanelHeader(
                        title = stringResource(Res.string.world_appearance_story_title),
                        subtitle = stringResource(Res.string.world_appearance_story_subtitle),
                        onBack = { viewModel.setRoomLevel(WorldRoomLevel.Root) },
                        onClose = viewModel::dismissMapAppearance,
                    )
                WorldRoomLevel.Bible ->
                    WorldPanelHeader(
                        title = stringResource(Res.string.world_appearance_bible_title),
                        subtitle = stringResource(Res.string.world_appearance_bible_subtitle),
                        onBack = { viewModel.setRoomLevel(WorldRoomLevel.Root) },
                        onClose = viewModel::dismissMapAppearance,
                    )
                WorldRoomLevel.Notes ->
                    WorldPanelHeader(
                        title = stringResource(Res.string.world_appearance_notes_title),
                        subtitle = stringResource(Res.string.world_appearance_notes_subtitle),
                        onBack = { viewModel.setRoomLevel(WorldRoomLevel.Root) },
                        onClose = viewModel::dismissMapAppearance,
                    )
            }
        },
    ) {
        // Body for the current level. Only one branch stays in composition, so anything remembered
        // in another branch is dropped when the level changes.
        when (level) {
            WorldRoomLevel.Root -> {
                Column(Modifier.fillMaxWidth()) {
                    // Style picker: one swatch per map style, painted with
                    // that style's skin for the current app colours.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.xs),
                        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Swatches appear in enum order, each taking an equal share of the row
                        // width. A swatch is active when its key matches state.mapStyleKey; if the
                        // stored key matches no style, no swatch is active.
                        WorldMapStyle.entries.forEach { candidate ->
                            val candidateSkin = worldSkinValues(candidate, appColors)
                            // The comparison is on the key string, not the enum, because the state
                            // stores the style as a key.
                            val active = state.mapStyleKey == candidate.key
                            // Hover state drives the swatch border.
                            val swatchInteraction = remember { MutableInteractionSource() }
                            // Hover is read from the same source that the clickable uses below, so
                            // hovering and clicking share one interaction stream.
                            val hovered by swatchInteraction.collectIsHoveredAsState()
                            // The indication is null, so there is no ripple; the border colour is
                            // the only hover feedback.
                            Column(
                                modifier =
                                    Modifier
                                        .weight(1f)
                                        .hoverable(swatchInteraction)
                                        .pointerHoverIcon(PointerIcon.Hand)
                                        .clickable(
                                            interactionSource = swatchInteraction,
                                            indication = null,
                                        ) { viewModel.setMapStyle(candidate.key) },
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The border is 2 dp when the swatch is active and 1 dp otherwise.
                                // Its colour follows the order active, then hovered, then default,
                                // so an active swatch stays in the accent colour while hovered.
                                Box(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .height(44.dp)
                                            .background(candidateSkin.swatch, RoundedCornerShape(Theme.shapes.md))
                                            .border(
                                                width = if (active) 2.dp else 1.dp,
                                                color =
                                                    when {
                                                        active -> Theme.colors.accent
                                                        hovered -> Theme.colors.accentBorder
                                                        else -> Theme.colors.border
                                                    },
                                                shape = RoundedCornerShape(Theme.shapes.md),
                                            ),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // Only the active swatch shows a tick.
                                    if (active) WorldFormTick(on = true)
                                }
                                // The label is in accentDark for the active style and in muted for
                                // the others.
                                Text(
                                    text = worldMapStyleLabel(candidate),
                                    modifier = Modifier.padding(top = Theme.spacing.xs),
                                    color = if (active) Theme.colors.accentDark else Theme.colors.muted,
                                    fontSize = 12.sp,
                                    fontFamily = bodyFontFamily(),
                                )
                            }
                        }
                    }

                    // Map-wide reading aids.
                    WorldFormSection(stringResource(Res.string.world_appearance_on_the_paper_section))
                    // The click sends the negation of the current state value, so each toggle
                    // depends on state being up to date when it is clicked.
                    WorldToggleRow(
                        label = stringResource(Res.string.world_appearance_drafting_grid_label),
                        checked = state.showGrid,
                        onClick = { viewModel.setShowGrid(!state.showGrid) },
                        gloss = stringResource(Res.string.world_appearance_drafting_grid_gloss),
                        trailing = { WorldMarkTile(WorldMark.Rules, Theme.colors.accent, active = state.showGrid) },
                    )
                    WorldFormDivider()
                    // The minimap toggle follows the same negate-and-send pattern as the grid
                    // toggle.
                    WorldToggleRow(
                        label = stringResource(Res.string.world_appearance_minimap_label),
                        checked = state.showMinimap,
                        onClick = { viewModel.setShowMinimap(!state.showMinimap) },
                        gloss = stringResource(Res.string.world_appearance_minimap_gloss),
                        trailing = { WorldMarkTile(WorldMark.Map, Theme.colors.accent, active = state.showMinimap) },
                    )
                    WorldFormDivider()

                    // Opens the connection shape room.
                    WorldActionRow(
                        label = stringResource(Res.string.world_appearance_connections_title),
                        onClick = { viewModel.setRoomLevel(WorldRoomLevel.Connections) },
                        value = worldEdgeRoutingLabel(state.edgeRouting),
                        chevron = true,
                        icon = { EditorialStackIcon() },
                    )

                    // Saved views: bookmarks that can be revisited or forgotten.
                    WorldFormSection(stringResource(Res.string.world_appearance_saved_views_section))
                    // With no bookmarks, a note replaces the list.
                    if (state.bookmarks.isEmpty()) {
                        WorldFormNote(
                            text = stringResource(Res.string.world_appearance_saved_views_empty),
                        )
                    } else {
                        // Dividers are placed only between rows, never before the first one.
                        state.bookmarks.forEachIndexed { index, bookmark ->
                            if (index > 0) WorldFormDivider()
                            // Clicking the row moves to the bookmark. Forget is its own clickable
                            // in the trailing slot and deletes the bookmark by id.
                            WorldFormRow(
                                title = bookmark.name,
                                gloss = stringResource(Res.string.world_appearance_saved_view_gloss),
                                leading = { EditorialBookmarkIcon() },
                                trailing = {
                                    // Forget link, turning to the rejected colour on hover.
                                    val source = remember { MutableInteractionSource() }
                                    val forgetHovered by source.collectIsHoveredAsState()
                                    Text(
                                        text = stringResource(Res.string.world_appearance_forget),
                                        modifier =
                                            Modifier
                                                .hoverable(source)
                                                .pointerHoverIcon(PointerIcon.Hand)
                                                .clickable(
                                                    interactionSource = source,
                                                    indication = null,
                                                ) { viewModel.deleteBookmark(bookmark.id) },
                                        color = if (forgetHovered) Theme.colors.rejected else Theme.colors.dim,
                                        fontSize = 12.sp,
                                        fontFamily = bodyFontFamily(),
                                        softWrap = false,
                                        maxLines = 1,
                                    )
                                },
                                onClick = { viewModel.goToBookmark(bookmark) },
                            )
                        }
                    }
                    // Name and save the current view.
                    var viewName by remember { mutableStateOf("") }
                    // The typed name lives only in this Root branch, so moving to another room and
                    // back clears it.
                    TellenyTextField(
                        modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.md),
                        value = viewName,
                        onValueChange = { viewName = it },
                        label = stringResource(Res.string.world_appearance_name_this_view_label),
                        hint = stringResource(Res.string.world_appearance_name_this_view_hint),
                        singleLine = true,
                    )
                    // The button is enabled only for a non-blank name. It saves the text as typed
                    // and then clears the field.
                    EditorialSecondaryButton(
                        label = stringResource(Res.string.world_appearance_remember_it),
                        onClick = {
                            viewModel.saveCurrentView(viewName)
                            viewName = ""
                        },
                        modifier = Modifier.padding(top = Theme.spacing.sm),
                        enabled = viewName.isNotBlank(),
                    )

                    // Rows opening the story, bible and notes rooms.
                    WorldRoomStoryRows(settings, viewModel::setRoomLevel)
                }
            }
            // The connection choices write the routing through the world view model.
            WorldRoomLevel.Connections -> {
                WorldConnectionShapeContent(state = state, viewModel = viewModel)
            }
            // The three story rooms take the settings state and send edits to
            // StoryHubStorySettingsViewModel.onIntent, not to the world view model.
            WorldRoomLevel.Story -> {
                WorldStoryIdentityContent(settings, storySettings::onIntent)
            }
            WorldRoomLevel.Bible -> {
                WorldStoryBibleContent(settings, storySettings::onIntent)
            }
            WorldRoomLevel.Notes -> {
                WorldStoryNotesContent(settings, storySettings::onIntent)
            }
        }
    }
}

/** The connection-shape choices: every edge routing as a row. */
@Composable
private fun WorldConnectionShapeContent(
    state: WorldUiState,
    viewModel: WorldViewModel,
) {
    // The leading note explains the choices. The trailing note is conditional on the selected
    // routing.
    Column(Modifier.fillMaxWidth()) {
        WorldFormNote(stringResource(Res.string.world_appearance_connections_note))
        // Rows follow enum order, with dividers only between them.
        WorldEdgeRouting.entries.forEachIndexed { index, routing ->
            if (index > 0) WorldFormDivider()
            // Exactly one row is selected, the one equal to state.edgeRouting, and clicking a row
            // sets it at once.
            WorldChoiceRow(
                label = worldEdgeRoutingLabel(routing),
                selected = routing == state.edgeRouting,
                onClick = { viewModel.setEdgeRouting(routing) },
                gloss = routing.gloss(),
            )
        }
        // Note shown when the chosen routing sets its own stroke width.
        if (state.edgeRouting.ownsStrokeWidth) {
            // Shown whenever the current routing's ownsStrokeWidth flag is true. It tracks the
            // selection, so it appears or disappears as the choice changes.
            WorldFormNote(stringResource(Res.string.world_appearance_tapered_note))
        }
    }
}

/** The stack line icon, sized and tinted for a form row. */
@Composable
private fun EditorialStackIcon() {
    androidx.compose.material3.Icon(
        com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons.Stack,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Theme.colors.muted,
    )
}

/** The bookmark line icon, sized and tinted for a form row. */
@Composable
private fun EditorialBookmarkIcon() {
    androidx.compose.material3.Icon(
        com.dratebex.telleny.systemdesign.foundation.icon.LibraryIcons.Bookmark,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Theme.colors.muted,
    )
}
