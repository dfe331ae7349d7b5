package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/**
 * The dossier drawer's detent.
 *  - [Strip] — collapsed to the peeking Selection strip.
 *  - [Half] — half-sheet.
 *  - [Full] — full deck.
 */
enum class WorldDossierDetent { Strip, Half, Full; }
