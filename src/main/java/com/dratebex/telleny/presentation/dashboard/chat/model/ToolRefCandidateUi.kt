/*
 * One ref-failure candidate: required name and id, plus optional type, detail, retryWith.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

data class ToolRefCandidateUi(
    val name: String,
    val id: String,
    val type: String? = null,
    val detail: String? = null,
    val retryWith: String? = null
)
