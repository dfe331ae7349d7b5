/*
 * Lets chat code obtain the navigation key for a profile destination.
 */
package com.dratebex.telleny.presentation.dashboard.chat.navigation

import androidx.navigation3.runtime.NavKey

fun interface ProfileHandoff {
  fun profile(): NavKey
}
