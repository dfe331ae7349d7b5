package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** The deck views (SELECTION / PROPERTIES). */
enum class WorldDeck { Selection, Properties }
