/*
 * Bundles a list of settings rail items under one shared heading label.
 */
package com.dratebex.telleny.presentation.settings.components

data class SettingsRailGroup(
    val label: String,
    val items: List<SettingsRailItem>
)
