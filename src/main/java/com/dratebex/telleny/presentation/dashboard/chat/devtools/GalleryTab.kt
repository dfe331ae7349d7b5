/*
 * Names the gallery's two views and the label shown for each.
 */
package com.dratebex.telleny.presentation.dashboard.chat.devtools

/**
 * The gallery's two faces.
 */
enum class GalleryTab(val label: String) {
    CATALOG("Catalog"),
    TRANSCRIPT("Transcript"),
}
