package com.dratebex.telleny.platform

import androidx.compose.runtime.Composable

// Desktop has no system back button, so there is nothing to handle.
@Composable
fun PlatformBackHandler(enabled: Boolean, onBack: () -> Unit) = Unit
