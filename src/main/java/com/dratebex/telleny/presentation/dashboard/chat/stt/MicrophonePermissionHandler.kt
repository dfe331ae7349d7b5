package com.dratebex.telleny.presentation.dashboard.chat.stt

/**
 * What the Speech-to-Text code needs to start recording: the current
 * microphone permission state plus a callback that requests the permission.
 */
data class MicrophonePermissionHandler(
    val isGranted: Boolean,
    val requestPermission: () -> Unit,
)
