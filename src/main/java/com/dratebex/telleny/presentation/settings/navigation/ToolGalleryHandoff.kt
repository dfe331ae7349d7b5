package com.dratebex.telleny.presentation.settings.navigation

import androidx.navigation3.runtime.NavKey

/**
 * Supplies the navigation key of the tool gallery destination, so settings can link to it
 * without knowing its route type.
 */
fun interface ToolGalleryHandoff {
    /** Returns the key of the tool gallery destination. */
    fun toolGallery(): NavKey
}
