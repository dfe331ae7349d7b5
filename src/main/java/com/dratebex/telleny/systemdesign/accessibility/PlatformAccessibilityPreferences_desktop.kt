/*
 * Desktop reports no system preferences, always returning the all-false NONE value.
 */
package com.dratebex.telleny.systemdesign.accessibility

import androidx.compose.runtime.Composable

@Composable
fun currentPlatformAccessibilityPreferences(): PlatformAccessibilityPreferences = PlatformAccessibilityPreferences.NONE
