package com.dratebex.telleny.presentation.dashboard.chat.stt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Desktop default: no microphone permission gate, so it is always granted. */
@Composable
fun rememberMicrophonePermissionHandler(onPermissionDenied: () -> Unit): MicrophonePermissionHandler =
    MicrophonePermissionHandler(isGranted = true, requestPermission = remember { {} })
