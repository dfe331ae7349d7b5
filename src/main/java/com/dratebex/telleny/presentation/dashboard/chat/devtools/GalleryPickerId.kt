package com.dratebex.telleny.presentation.dashboard.chat.devtools

/** Which of the gallery's picker menus is meant. */
internal enum class GalleryPickerId { WIDTH, FILTERS }
