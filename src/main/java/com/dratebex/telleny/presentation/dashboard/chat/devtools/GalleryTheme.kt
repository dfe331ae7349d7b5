/*
 * Lists the three themes the gallery may be painted in, with labels.
 */
package com.dratebex.telleny.presentation.dashboard.chat.devtools

/**
 * Where the gallery is painted.
 */
enum class GalleryTheme(val label: String) {
    APP("App"),
    LIGHT("Light"),
    DARK("Dark"),
}
