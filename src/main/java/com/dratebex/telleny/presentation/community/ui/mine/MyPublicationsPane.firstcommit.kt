/*
 * Renders a screen listing the author's own publications, or someone else's in a read-only mode,
 * as one lazy grid driven entirely by a MyPublicationsState snapshot. User actions go up as
 * MyPublicationsIntent values through onIntent, while opening a publication, going back and
 * opening worlds go through their own callbacks. The grid stacks, in order, a header strip,
 * optional read-only, error and inline banners, the gallery or its loading skeleton, and finally
 * an empty or no-results view. Dialogs are drawn after the layout from the same state.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.R
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.mine.MyPublicationsState
import com.dratebex.telleny.presentation.community.ui.PaneTopStrip
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The caller owns the state and reacts to the intents. Passing null for onBack or onOpenSidebar
 * hands that null on to PaneTopStrip, and wideDialogs also switches the grid to its wider sizing.
 */
@Composable
fun MyPublicationsPane(
    state: MyPublicationsState,
    onIntent: (MyPublicationsIntent) -> Unit,
    onOpenPublication: (id: String) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    modifier: Modifier = Modifier,
    wideDialogs: Boolean = false,
    onOpenWorlds: () -> Unit = {},
) {
    // Keying on Unit runs these loads once when the pane enters composition, not on each
    // recomposition. The three intents are dispatched in this order: publications, then worlds,
    // then publication types.
    LaunchedEffect(Unit) {
        onIntent(MyPublicationsIntent.Load)
        onIntent(MyPublicationsIntent.LoadWorlds)
        onIntent(MyPublicationsIntent.LoadPublicationTypes)
    }
    // Builds the grid span for items that take several cells.
    val full: (Int) -> GridItemSpan = remember { { span: Int -> GridItemSpan(span) } }
    // The top strip stays fixed above the Box, so only the grid below it scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("community_mine_pane"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PaneTopStrip(onBack = onBack, onOpenSidebar = onOpenSidebar)
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The same flag that widens dialogs picks the grid sizing, so dialogs and grid switch
            // together.
            val isWide = wideDialogs
            // Adaptive cells fit as many columns as the capped width allows. The narrow 720dp cap
            // holds at most two 280dp columns, since three would need 840dp. The wide 1080dp cap
            // holds at most three 300dp columns, since four would need 1200dp.
            val gridCells = if (isWide) GridCells.Adaptive(300.dp) else GridCells.Adaptive(280.dp)
            // Width cap for the grid: wider on wide layouts.
            val gridMax = if (isWide) 1080.dp else 720.dp
            // Only the side padding changes with width; top and bottom padding are the same in
            // both layouts.
            val padding = if (isWide) Theme.spacing.xl else Theme.spacing.base
            // widthIn is applied before fillMaxSize, so the grid fills the screen up to the cap,
            // and the Box centres it horizontally when the screen is wider.
            LazyVerticalGrid(
                columns = gridCells,
                modifier = Modifier
                    .widthIn(max = gridMax)
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    start = padding,
                    top = Theme.spacing.sm,
                    end = padding,
                    bottom = Theme.spacing.xxl,
                ),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.base),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.base),
            ) {
                // 1. Mundos, chips de tipo y recientes.
                full(2).also { span ->
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        // Worlds, type chips and the recent strip share one grid item spanning the
                        // whole row, so they scroll with the gallery as one block.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                        ) {
                            // Opening and adding a world are sent as intents, not through the
                            // onOpenWorlds callback.
                            MineWorldsStrip(
                                state = state,
                                onOpenWorld = { onIntent(MyPublicationsIntent.OpenWorld(it)) },
                                onAddWorld = { onIntent(MyPublicationsIntent.AddWorld) },
                            )
                            // The chips show only type names, and the selection is compared
                            // against state.filter.typeFilter. Choosing a chip dispatches
                            // SetTypeFilter, and the new state is expected to come back through
                            // the state parameter.
                            GalleryTypeChips(
                                types = state.typeOptions.map { it.name },
                                selected = state.filter.typeFilter,
                                onSelect = { onIntent(MyPublicationsIntent.SetTypeFilter(it)) },
                            )
                            val publications = state.publications
                            val worlds = state.worlds
                            // The strip is shown when there are worlds even if there are no
                            // publications. In that case it gets an empty card list, because cards
                            // are built only from publications.
                            if (publications.isNotEmpty() || worlds.isNotEmpty()) {
                                // A publication with no world gets an empty world label, and one
                                // with no images passes a null imageUrl.
                                RecentGalleryStrip(
                                    items = publications.map { d ->
                                        RecentGalleryCard(
                                            id = d.id.toString(),
                                            world = d.world?.name.orEmpty(),
                                            type = d.typeName,
                                            creator = d.creatorUsername,
                                            imageUrl = d.images.firstOrNull(),
                                        )
                                    },
                                    onClick = onOpenPublication,
                                )
                            }
                        }
                    }
                }
                // 2. Banner modo lectura.
                val banner = state.banner
                // A non-null readOnlyBanner holds the world name and also switches the gallery to
                // public cards and suppresses the empty-state block below. The banner body falls
                // back to an empty string when state.banner is null.
                state.readOnlyBanner?.let { name ->
                full(2).also { span ->
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        ReadOnlyBanner(
                            worldName = name,
                            body = banner.orEmpty(),
                            actionLabel = Strings.mine_view_world,
                            onAction = {},
                        )
                    }
                }
                }
                // Fallo al cargar las publicaciones, con Reintentar.
                state.error?.let { msg ->
                full(2).also { span ->
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        // The error item is independent of the other banners, so an error, an
                        // inline message and the read-only banner can all appear stacked.
                        ErrorView(message = msg, onRetry = { onIntent(MyPublicationsIntent.Retry) })
                    }
                }
                }
                // Inline messages always use the Danger variant.
                state.inlineMessage?.let { msg ->
                full(2).also { span ->
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        InlineBanner(
                            message = msg,
                            variant = CommunityBannerVariant.Danger,
                            onDismiss = {},
                        )
                    }
                }
                }
                // 3. Galería de publicaciones del autor.
                when {
                    // Branch order matters. The skeleton only replaces the gallery while loading
                    // with no publications yet; once some are loaded, a reload keeps showing the
                    // cards. The read-only check comes before the editable default.
                    state.loading && state.publications.isNullOrEmpty() ->
                        // Esqueleto de tarjetas mientras carga.
                        full(2).also { span ->
                            item(span = { GridItemSpan(maxLineSpan) }) { GallerySkeleton() }
                        }

                    // A card counts as active when its status matches "active" ignoring case, so
                    // "ACTIVE" and "Active" both give true. The creator's username is used as the
                    // context label.
                    state.readOnlyBanner != null ->
                        // Público: tocar = ver completo.
                        items(state.publications) { d ->
                            PublicationCard(
                                id = d.id.toString(),
                                typeName = d.typeName,
                                world = d.world?.name.orEmpty(),
                                imageUrls = d.images,
                                preview = d.synopsis,
                                active = d.status.equals("active", ignoreCase = true),
                                contextLabel = d.creatorUsername,
                                onClick = onOpenPublication,
                            )
                        }

                    else ->
                        // Propio: tarjetas editables.
                        items(state.publications) { d ->
                            MinePublicationCard(
                                publication = d,
                                onClick = onOpenPublication,
                                onEdit = {},
                                onDelete = {},
                                onSetActive = {},
                            )
                        }
                }
                // 4. Estado vacío / sin resultados.
                if (state.readOnlyBanner == null && !state.loading &&
                    state.publications.isEmpty()
                ) {
                    // An empty list with an active filter shows NoResults, whose clear action
                    // sends ClearFilters. With no filter, the first-world empty view appears
                    // instead, and it never appears while loading or in read-only mode.
                    if (state.hasActiveFilter) {
                        full(2).also { span ->
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                NoResultsView(
                                    onClear = { onIntent(MyPublicationsIntent.ClearFilters) },
                                )
                            }
                        }
                    } else {
                        full(2).also { span ->
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                // The call-to-action calls onOpenWorlds, which defaults to a
                                // lambda that does nothing when the caller does not supply one.
                                EmptyView(
                                    animationRaw = R.raw.planet_loading,
                                    headline = Strings.mine_empty_headline,
                                    body = Strings.mine_empty_body,
                                    ctaText = Strings.mine_build_first_world,
                                    onCta = onOpenWorlds,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    // Diálogos de la pantalla, según `state`.
    MineDialogs(state = state, onIntent = onIntent, wide = wideDialogs)
}
