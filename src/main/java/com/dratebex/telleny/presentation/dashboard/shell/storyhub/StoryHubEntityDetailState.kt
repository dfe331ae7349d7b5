/*
 * Holds the UI state for one story entity's detail view and its create or edit form. The state
 * covers the entity's identifiers, the loaded detail and audit events with separate loading flags,
 * and the form's current and initial field values with per-field validation errors.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryEntityAuditEventUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryEntityDetailUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.StoryHubEntityFormMode

/**
 * Every property has a default, so StoryHubEntityDetailState() means nothing loaded, no form open
 * (formMode is null) and no errors or hints.
 */
data class StoryHubEntityDetailState(
    val storyId: String? = null,
    val entityType: String? = null,
    val entityId: String? = null,
    val detail: DashboardStoryEntityDetailUi? = null,
    val auditEvents: List<DashboardStoryEntityAuditEventUi> = emptyList(),
    val isDetailLoading: Boolean = false,
    val isAuditLoading: Boolean = false,
    val detailError: String? = null,

    val formMode: StoryHubEntityFormMode? = null,
    val formFields: Map<String, String> = emptyMap(),
    val formInitialFields: Map<String, String> = emptyMap(),
    val formValidationErrors: Map<String, StoryFormFieldError> = emptyMap(),
    val isSaving: Boolean = false,
    val formError: String? = null,
    val hintMessage: String? = null,
)
