package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.ui.unit.dp

// Image size and format limits used by the chat workspace, and the reading width used on tablets.

// Sum of raw picked bytes at which the client refuses to start encoding (25 MiB).
private const val IMAGE_MAX_PICK_BYTES = 25L * 1024 * 1024

// Per-image encoded-size limit (4 MiB).
private const val IMAGE_MAX_UPLOAD_BYTES = 4L * 1024 * 1024

// Longest-edge cap for resampling (4096 px).
private const val IMAGE_MAX_DIMENSION = 4096

// Image formats the server can store.
internal val SERVER_STORABLE_IMAGE_MIMES = setOf("image/jpeg", "image/png")

// Maximum width of the chat body on tablets.
private val TabletChatReadingMeasure = 720.dp
