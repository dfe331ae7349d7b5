/*
 * Holds one attachment's display fields, with an untyped imageModel that defaults to null.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

data class ResolvedMessageAttachment(
    val id: String,
    val name: String,
    val mimeType: String,
    val sizeBytes: Long,
    val isImage: Boolean,
    val imageModel: Any? = null
)
