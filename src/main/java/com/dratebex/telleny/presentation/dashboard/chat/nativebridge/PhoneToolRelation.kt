package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

/** One relation between a subject and an object. */
data class PhoneToolRelation(
    val subjectKindKey: String?,
    val subjectName: String,
    val objectKindKey: String?,
    val objectName: String,
    val label: String?,
    val directed: Boolean,
    val notes: String?,
)
