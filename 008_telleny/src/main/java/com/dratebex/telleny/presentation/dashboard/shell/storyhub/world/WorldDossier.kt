/*
 * Holds spacing constants for a floating dossier panel and step functions that move a
 * WorldDossierDetent one level between Strip, Half and Full.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.unit.dp

private val WORLD_DOSSIER_FLOAT_MARGIN = 12.dp

private val WORLD_DOSSIER_FLOAT_RADIUS = 28.dp

internal val WORLD_DOSSIER_CONTENT_BOTTOM_CLEARANCE = 20.dp

/**
 * Full maps to itself, so repeated expand calls stop there.
 */
internal fun WorldDossierDetent.expanded(): WorldDossierDetent = when (this) {
        WorldDossierDetent.Strip -> WorldDossierDetent.Half
        WorldDossierDetent.Half -> WorldDossierDetent.Full
        WorldDossierDetent.Full -> WorldDossierDetent.Full
    }

/**
 * Strip maps to itself, so collapsing never goes below Strip.
 */
internal fun WorldDossierDetent.collapsed(): WorldDossierDetent = when (this) {
        WorldDossierDetent.Strip -> WorldDossierDetent.Strip
        WorldDossierDetent.Half -> WorldDossierDetent.Strip
        WorldDossierDetent.Full -> WorldDossierDetent.Half
    }
