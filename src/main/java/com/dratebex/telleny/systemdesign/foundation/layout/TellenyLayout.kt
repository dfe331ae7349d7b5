package com.dratebex.telleny.systemdesign.foundation.layout

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Layout constants.
 */
@Immutable
data class TellenyLayout(
    val shell: Dp = 1280.dp,
    val shellWide: Dp = 1440.dp,
    /** Reading measure */
    val measure: Dp = 640.dp,
    val gutter: Dp = 32.dp,
    val sectionY: Dp = 88.dp,
    val sectionYTight: Dp = 64.dp,
    val touchTarget: Dp = 48.dp,

    val worldDossierStripHeight: Dp = 72.dp,
    val worldDossierHalfHeightFraction: Float = 0.55f,
    val worldDossierPaneMinWidth: Dp = 320.dp,
    val worldDossierPaneMaxWidth: Dp = 560.dp,
    val worldDossierPaneDefaultWidth: Dp = 400.dp,

    val worldSidebarWidth: Dp = 320.dp,
    val worldSidebarRailWidth: Dp = 68.dp,
    val worldCanvasMinVisibleWidth: Dp = 320.dp,
    val worldInstrumentRailWidth: Dp = 72.dp,
    val worldSelectionRailWidth: Dp = 72.dp,
    val worldNavigatorWidth: Dp = 264.dp,
    val worldNavigatorHeight: Dp = 232.dp,
    val worldNavigatorCollapsedHeight: Dp = 44.dp,
    val worldFlyoutWidth: Dp = 320.dp,
)
