/*
 * Holds the serializable navigation key for the developer tool gallery.
 */
package com.dratebex.telleny.presentation.dashboard.chat.navigation

import androidx.navigation3.runtime.NavKey

import kotlinx.serialization.Serializable

object ChatDevRoute {
  @Serializable data object ToolGallery : NavKey
}
