/*
 * Shared constant tag strings for moderation views; only ROW ends with an underscore.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

internal object AdminModerationTags {
    const val SPLIT = "moderation_split"
    const val STACK = "moderation_stack"
    const val ROW = "moderation_row_"
    const val DETAIL = "moderation_detail"
}
