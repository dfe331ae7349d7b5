/*
 * Where an attachment was taken from: the camera, the gallery or the file picker.
 */
package com.dratebex.telleny.feature.chat.domain.models

enum class ChatAttachmentSource {
    CAMERA,
    GALLERY,
    FILE_PICKER
}
