/*
 * Holds the optional identity fields of a resolved entity; extractResolvedSubject returns it only
 * when hasSubject is true.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

/**
 * The entity a tool resolved to. Every field is optional; [hasSubject] tells whether anything
 * identifies the subject.
 */
@Immutable
data class ResolvedSubjectUi(
    val entityType: String?,
    val entityId: String?,
    val name: String?,
    val oldName: String?,
    val newName: String?,
) {
    /**
     * entityType and oldName are ignored here, so a bare type or a lone old name counts as no
     * subject.
     */
    val hasSubject: Boolean
        get() = !entityId.isNullOrBlank() || !name.isNullOrBlank() || !newName.isNullOrBlank()
}
