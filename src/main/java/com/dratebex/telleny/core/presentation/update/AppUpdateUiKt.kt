@file:JvmName("AppUpdateUiKt")

package com.dratebex.telleny.core.presentation.update

import androidx.compose.runtime.compositionLocalOf

/**
 * The renderable update state, or null when no update flow applies.
 * The default is null.
 */
val LocalAppUpdate = compositionLocalOf<AppUpdateUi?> { null }
