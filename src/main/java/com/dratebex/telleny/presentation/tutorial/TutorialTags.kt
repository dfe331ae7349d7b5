/*
 * Constant tag strings that name the tour's chat surface and map surface.
 */
package com.dratebex.telleny.presentation.tutorial

object TutorialTags {
  const val CHAT: String = "tour_chat_surface"
  const val MAP: String = "tour_map_surface"
}
