/*
 * Lists the four pane arrangements the shell can choose between.
 */
package com.dratebex.telleny.presentation.settings

/**
 * Which panes the Settings tablet shell renders.
 */
enum class SettingsTabletPanes {
    ListOnly,

    DetailOnly,

    ListAndDetail,

    ListAndPlaceholder,
}
