/*
 * Bundles chat images with a callback that opens the viewer at an index.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

data class ChatMediaViewerHost(
    val allImages: List<ResolvedMessageAttachment>,
    val onOpen: (Int) -> Unit,
)
