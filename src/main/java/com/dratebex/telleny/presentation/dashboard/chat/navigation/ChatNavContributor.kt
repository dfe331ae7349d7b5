/*
 * Registers the tool gallery destination with the navigation builder. It maps
 * ChatDevRoute.ToolGallery to the "dev/tool-gallery" path and renders ToolGalleryScreen, whose
 * back action pops the stack.
 */
package com.dratebex.telleny.presentation.dashboard.chat.navigation

import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.navigation.NavDestinationBuilder
import com.dratebex.telleny.presentation.dashboard.chat.devtools.ToolGalleryScreen

object ChatNavContributor : FeatureNavContributor {
  override fun NavDestinationBuilder.destinations() {
    destination<ChatDevRoute.ToolGallery>(path = "dev/tool-gallery", ownsViewModels = false) {
      ToolGalleryScreen(onBack = { pop() })
    }
  }
}
