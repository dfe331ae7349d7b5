/*
 * Builds the rating part of a publication detail screen out of editorial cards, each with paper
 * background, base padding and a test tag. ratingPanelItems adds the readers, writers and AI
 * panels to a horizontal lazy list as keyed items of equal width. MyRatingRow works out one
 * enabled flag and passes it, with the rating, disabled reason and callbacks, to myRatingContent.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.publishing.PublicationPanelsDTO
import com.dratebex.telleny.presentation.community.detail.MyRatingState
import com.dratebex.telleny.presentation.community.detail.RateDisabledReason
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.theme.Theme

/** Panel "IA" dentro de una tarjeta editorial. */
@Composable
internal fun AiPanel(
    panels: PublicationPanelsDTO,
    modifier: Modifier = Modifier,
) {
    EditorialCard(
        modifier = modifier.testTag("community_panel_ai"),
        contentPadding = PaddingValues(Theme.spacing.base),
        background = Theme.colors.paper,
    ) {
        AiPanelContent(panels)
    }
}

/** Estado "Tu valoración"; solo se puede valorar sin motivo de bloqueo y sin guardado en curso. */
@Composable
fun MyRatingRow(
    rating: MyRatingState,
    disabledReason: RateDisabledReason?,
    onRate: (Int) -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val enabled = disabledReason == null && !rating.isSaving
    EditorialCard(
        modifier = modifier
            .fillMaxWidth()
            .testTag("community_my_rating"),
        contentPadding = PaddingValues(Theme.spacing.base),
        background = Theme.colors.paper,
    ) {
        // enabled is false both while blocked and while saving, so disabledReason is still passed
        // to tell the two cases apart.
        myRatingRow(rating, enabled, disabledReason, onRate, onRemove)
    }
}

/**
 * One shared fixed width keeps the three carousel cards the same size whatever their content.
 */
private val CarouselCardWidth = 296.dp

/**
 * Los 3 paneles (lectores, escritores, IA) como items con clave de una fila
 * horizontal, cada uno con ancho fijo [CarouselCardWidth].
 */
private fun LazyListScope.ratingPanelItems(panels: PublicationPanelsDTO) {
    // Stable string keys let the lazy row keep each panel's identity and state across
    // recompositions.
    item(key = "readers") { ReadersPanel(panels, Modifier.width(CarouselCardWidth)) }
    item(key = "writers") { WritersPanel(panels, Modifier.width(CarouselCardWidth)) }
    item(key = "ai") { AiPanel(panels, Modifier.width(CarouselCardWidth)) }
}
