/*
 * Drives the screen for a single story entity: it loads the entity's detail and audit trail, and
 * it runs a create or edit form whose fields depend on the entity type. All screen data lives in
 * one StateFlow. One-off events such as navigation and save completion go out through a separate
 * SharedFlow. `initialize` must run first, because every backend call reads `storyId` from state
 * and returns early while it is null. Backend work goes through an OperationExecutor that applies
 * success or failure as state transforms and then runs callbacks. Form values are plain strings
 * keyed by field key, and they are turned into a JSON object only at save time.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.world.CharacterArcRole
import com.dratebex.telleny.contracts.world.StoryFacetVocabulary
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.operation.ExecuteCallbacks
import com.dratebex.telleny.domain.operation.NamedOperationKey
import com.dratebex.telleny.domain.operation.OperationExecutor
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.NoopStoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.StoryHubLocalDataSource
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryEntityAuditEventUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryEntityDetailUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.StoryHubEntityFormMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class StoryHubEntityDetailViewModel(
    private val dashboardBackendGateway: DashboardBackendGateway,
    private val storyHubLocalDataSource: StoryHubLocalDataSource = NoopStoryHubLocalDataSource,
) : ViewModel() {
    /**
     * Describes one form field: its key in `formFields` and in the saved JSON, its label, whether
     * saving is blocked when it is blank, its input kind, and the section heading that groups it.
     * The default section "More" is the same text as SECTION_DETAIL.
     */
    data class EntityFieldDef(
        val key: String,
        val label: String,
        val required: Boolean = false,
        val kind: FieldKind = FieldKind.Text,
        val section: String = "More",
    ) {
        /**
         * Only Prose fields are multiline. Text, Chips and Choice all count as single-line.
         */
        val multiline: Boolean get() = kind == FieldKind.Prose
    }

    /**
     * Input kinds for a form field. Chips is used for the comma-separated list keys. Choice
     * carries the allowed option strings.
     */
    sealed interface FieldKind {
        data object Text : FieldKind
        data object Prose : FieldKind
        data object Chips : FieldKind
        data class Choice(val options: List<String>) : FieldKind
    }

    private val _state = MutableStateFlow(StoryHubEntityDetailState())
    val state: StateFlow<StoryHubEntityDetailState> = _state.asStateFlow()
    /**
     * Created with no replay and no buffer, so an effect emitted while nothing is collecting is
     * dropped rather than queued.
     */
    private val _effects = MutableSharedFlow<StoryHubEntityDetailEffect>()
    val effects: SharedFlow<StoryHubEntityDetailEffect> = _effects.asSharedFlow()

    /**
     * The executor gets the scope, a way to transform state, a way to emit effects, and a mapping
     * from its loading flag to `isDetailLoading`. Every operation run through it, including save,
     * delete and duplicate, therefore toggles `isDetailLoading`.
     */
    private val operationExecutor: OperationExecutor<StoryHubEntityDetailState, StoryHubEntityDetailEffect> = OperationExecutor(
        viewModelScope,
        { update -> _state.update(update) },
        { effect -> _effects.emit(effect) },
        { loading -> { state -> state.copy(isDetailLoading = loading) } },
    )

    /**
     * Entry point for the screen. It decides whether to reset state, then either loads an existing
     * entity or opens a blank create form.
     */
    fun initialize(storyId: String, entityType: String, entityId: String?) {
        val current = _state.value
        // If any of story, type or id differs from what state holds, the old entity's detail,
        // audit trail, form and messages are wiped. This stops them from flashing under the new
        // entity.
        val contextChanged = current.storyId != storyId ||
            current.entityType != entityType ||
            current.entityId != entityId
        if (contextChanged) {
            _state.update {
                it.copy(
                    storyId = storyId,
                    entityType = entityType,
                    entityId = entityId,
                    detail = null,
                    auditEvents = emptyList(),
                    isDetailLoading = false,
                    isAuditLoading = false,
                    detailError = null,
                    formMode = null,
                    formFields = emptyMap(),
                    formInitialFields = emptyMap(),
                    formValidationErrors = emptyMap(),
                    isSaving = false,
                    formError = null,
                    hintMessage = null,
                )
            }
        } else {
            // Same context, for example when the screen is re-entered. Existing detail and form
            // stay in place and only the identifiers are rewritten. The load or create-form call
            // below still runs.
            _state.update { it.copy(storyId = storyId, entityType = entityType, entityId = entityId) }
        }
        // A null id means create mode. `openCreateForm` replaces the form fields even when the
        // context was unchanged.
        if (entityId != null) {
            loadEntityDetail(entityType, entityId)
        } else {
            openCreateForm(entityType)
        }
    }

    fun onIntent(intent: StoryHubEntityDetailIntent) {
        when (intent) {
            is StoryHubEntityDetailIntent.StartCreate -> openCreateForm(intent.entityType)
            is StoryHubEntityDetailIntent.StartEdit -> loadEntityDetail(intent.entityType, intent.entityId, openEdit = true)
            is StoryHubEntityDetailIntent.FieldChanged -> _state.update {
                it.copy(
                    formFields = it.formFields + (intent.key to intent.value),
                    formValidationErrors = it.formValidationErrors - intent.key,
                )
            }
            StoryHubEntityDetailIntent.SaveForm -> saveEntityForm()
            StoryHubEntityDetailIntent.DiscardChanges -> discardFormChanges()
            StoryHubEntityDetailIntent.ExitEditMode -> exitEditMode()
            // Cancel and BackToList both only emit NavigateBack. Form state is left as it is.
            StoryHubEntityDetailIntent.CancelCreate -> viewModelScope.launch { _effects.emit(StoryHubEntityDetailEffect.NavigateBack) }
            StoryHubEntityDetailIntent.DeleteEntity -> deleteEntity()
            StoryHubEntityDetailIntent.DuplicateEntity -> duplicateEntity()
            StoryHubEntityDetailIntent.BackToList -> viewModelScope.launch { _effects.emit(StoryHubEntityDetailEffect.NavigateBack) }
            StoryHubEntityDetailIntent.Refresh -> refresh()
            StoryHubEntityDetailIntent.ClearHint -> _state.update { it.copy(hintMessage = null) }
        }
    }

    /**
     * Loads one entity's detail and then its audit trail. With `openEdit`, it also fills the edit
     * form from the loaded detail. It does nothing if no story has been set.
     */
    private fun loadEntityDetail(
        entityType: String,
        entityId: String,
        openEdit: Boolean = false,
    ) {
        val storyId = _state.value.storyId ?: return
        // Marks audit loading here. The executor only drives `isDetailLoading`, and the audit trail
        // is fetched later in the success callback.
        _state.update {
            it.copy(
                entityType = entityType,
                entityId = entityId,
                isDetailLoading = true,
                isAuditLoading = true,
                detailError = null,
            )
        }
        operationExecutor.execute(
            key = OP_LOAD_DETAIL,
            onRequest = {
                val networkResult = dashboardBackendGateway.getStoryEntityDetail(storyId, entityType, entityId)
                when (networkResult) {
                    is Result.OnSuccess -> networkResult
                    is Result.OnFailure -> {
                        // On network failure the locally cached detail is used if there is one.
                        // Otherwise the original failure flows to `applyFailure`, so the error
                        // name shown is the network one.
                        val cached = storyHubLocalDataSource.getEntityDetail(storyId, entityType, entityId)
                        if (cached != null) Result.OnSuccess(cached) else networkResult
                    }
                }
            },
            onSuccess = { data ->
                {
                    it.copy(
                        detail = data.toUiDetail(),
                        detailError = null,
                    )
                }
            },
            onError = { error ->
                {
                    // On failure the audit fetch never runs, so the audit list and flag are
                    // settled here. The error name is stored in `detailError`, and `formError` is not
                    // touched.
                    it.copy(
                        detail = null,
                        auditEvents = emptyList(),
                        isAuditLoading = false,
                        detailError = error.name,
                    )
                }
            },
            callbacks = ExecuteCallbacks(
                onSuccessSideEffect = { detail ->
                    storyHubLocalDataSource.cacheEntityDetail(detail)
                    val auditEvents = fetchAuditEvents(storyId, entityType, entityId)
                    _state.update {
                        // Audit events are fetched one after the other, after the detail has
                        // succeeded. `isAuditLoading` is cleared only at this point.
                        it.copy(
                            auditEvents = auditEvents,
                            isAuditLoading = false,
                        )
                    }
                    if (openEdit) {
                        // The form is built from the detail written to state by `applySuccess`,
                        // not from the raw callback value. If no detail is in state at this point,
                        // the edit form simply does not open.
                        val detailState = _state.value.detail
                        if (detailState != null) {
                            openEditForm(entityType, detailState)
                        }
                    }
                },
            ),
        )
    }

    /**
     * Fetches the audit trail and maps each event to its UI form. On success it refreshes the
     * cache. On failure it falls back to the cached trail, or to an empty list if there is none. A
     * failure here never sets `detailError`.
     */
    private suspend fun fetchAuditEvents(
        storyId: String,
        entityType: String,
        entityId: String,
    ): List<DashboardStoryEntityAuditEventUi> {
        val result = dashboardBackendGateway.getStoryEntityAudit(
            storyId = storyId,
            entityType = entityType,
            entityId = entityId,
        )
        return when (result) {
            is Result.OnSuccess -> {
                storyHubLocalDataSource.cacheEntityAudit(result.data)
                result.data.events.map { DashboardStoryEntityAuditEventUi(it.eventType, it.eventAt, it.description) }
            }

            is Result.OnFailure -> {
                val cached = storyHubLocalDataSource.getEntityAudit(storyId, entityType, entityId)
                cached?.events?.map { DashboardStoryEntityAuditEventUi(it.eventType, it.eventAt, it.description) }
                    ?: emptyList()
            }
        }
    }

    /**
     * Reloads only when both type and id are known. In create mode the id is null, so this does
     * nothing.
     */
    private fun refresh() {
        val type = _state.value.entityType ?: return
        val id = _state.value.entityId ?: return
        loadEntityDetail(type, id)
    }

    // ── Edit / create mode ────────────────────────────────────────────────────

    private fun openCreateForm(entityType: String) {
        // Every defined field starts as an empty string. Initial and current fields are equal, so
        // the form starts with no unsaved changes.
        val fields = buildFormDefaults(entityType)
        _state.update {
            it.copy(
                entityType = entityType,
                entityId = null,
                formMode = StoryHubEntityFormMode.CREATE,
                formFields = fields,
                formInitialFields = fields,
                formValidationErrors = emptyMap(),
                isSaving = false,
                formError = null,
            )
        }
    }

    /**
     * Builds the edit form from the entity's properties. `name` is always overwritten with the
     * display title, whatever name key the type defines.
     */
    private fun openEditForm(entityType: String, detail: DashboardStoryEntityDetailUi) {
        val fields = detail.properties.associate { it.key to it.value }.toMutableMap()
        fields["name"] = detail.displayTitle
        // Merge defaults with existing values so new fields are available for empty entries
        val merged = buildFormDefaults(entityType) + fields
        _state.update {
            it.copy(
                entityType = entityType,
                entityId = detail.entityId,
                formMode = StoryHubEntityFormMode.EDIT,
                formFields = merged,
                formInitialFields = merged,
                formValidationErrors = emptyMap(),
                isSaving = false,
                formError = null,
            )
        }
    }

    /**
     * Produces one empty-string entry per field key, in definition order.
     */
    private fun buildFormDefaults(entityType: String): Map<String, String> =
        entityFieldDefinitions(entityType).associate { it.key to "" }

    /**
     * Restores the snapshot taken when the form opened. The form stays open in the same mode.
     */
    private fun discardFormChanges() {
        _state.update {
            it.copy(
                formFields = it.formInitialFields,
                formValidationErrors = emptyMap(),
            )
        }
    }

    /**
     * Closes the form and drops both the values and the snapshot. Any unsaved edits are lost
     * without a prompt.
     */
    private fun exitEditMode() {
        _state.update {
            it.copy(
                formMode = null,
                formFields = emptyMap(),
                formInitialFields = emptyMap(),
                formValidationErrors = emptyMap(),
                isSaving = false,
                formError = null,
            )
        }
    }

    /**
     * Validates, converts the form to JSON, and sends it as either a create or an update,
     * depending on `formMode`. It does nothing without a story, a type or an open form.
     */
    private fun saveEntityForm() {
        val storyId = _state.value.storyId ?: return
        val entityType = _state.value.entityType ?: return
        val fields = _state.value.formFields
        val formMode = _state.value.formMode ?: return
        val existingEntityId = _state.value.entityId

        // When validation fails, the errors are stored and no request is sent. `isSaving` is never
        // set to true in that case.
        val validationErrors = validateForm(entityType, fields)
        if (validationErrors.isNotEmpty()) {
            _state.update { it.copy(formValidationErrors = validationErrors) }
            return
        }

        // The JSON is built from the values as they are now. Edits made while the request is in
        // flight are not included in it.
        val propsJson = fieldsToJsonObject(entityType, fields, _state.value.formInitialFields)
        _state.update { it.copy(isSaving = true, formError = null) }

        operationExecutor.execute(
            key = OP_SAVE_FORM,
            onRequest = {
                sendEntityFormRequest(
                    mode = formMode,
                    gateway = dashboardBackendGateway,
                    storyId = storyId,
                    entityType = entityType,
                    payload = propsJson,
                    entityId = existingEntityId,
                )
            },
            onSuccess = { data ->
                {
                    // Closes the form and moves state to the saved entity's id. For a create, this
                    // is the first time `entityId` becomes non-null. The message title-cases the
                    // action, for example action "CREATED" and title "Hero" give "Created Hero".
                    it.copy(
                        formMode = null,
                        formFields = emptyMap(),
                        formInitialFields = emptyMap(),
                        formValidationErrors = emptyMap(),
                        isSaving = false,
                        formError = null,
                        entityId = data.entityId,
                        hintMessage = "${data.action.lowercase().replaceFirstChar { c -> c.uppercase() }} ${data.title}",
                    )
                }
            },
            onError = { error ->
                {
                    // The form stays open with its values, so the user can retry. The failure name
                    // goes to `formError`.
                    it.copy(
                        isSaving = false,
                        formError = error.name,
                    )
                }
            },
            callbacks = ExecuteCallbacks(
                onSuccessSideEffect = {
                    storyHubLocalDataSource.deleteEntity(it.storyId, it.entityType, it.entityId)
                    _effects.emit(StoryHubEntityDetailEffect.FormSaved(it.entityType, it.entityId))
                },
            ),
        )
    }

    /**
     * Only fields defined for the type and marked required are checked. A key that is missing and
     * one that holds only whitespace both count as empty. Extra keys are never checked.
     */
    private fun validateForm(
        entityType: String,
        fields: Map<String, String>,
    ): Map<String, StoryFormFieldError> {
        val errors = mutableMapOf<String, StoryFormFieldError>()
        for (field in entityFieldDefinitions(entityType)) {
            if (field.required && fields[field.key].isNullOrBlank()) {
                errors[field.key] = StoryFormFieldError.Required
            }
        }
        return errors
    }

    private fun fieldsToJsonObject(
        entityType: String,
        fields: Map<String, String>,
        initial: Map<String, String> = emptyMap(),
    ): JsonObject {
        // Builds the properties payload. Values are trimmed first, list keys become JSON arrays,
        // `orderIndex` becomes a number, and everything else is sent as a string.
        val props = mutableMapOf<String, JsonElement>()
        for ((key, value) in fields) {
            val trimmed = value.trim()
            if (trimmed.isBlank()) {
                // A list field that had a value and is now cleared is written
                // as `[]` instead of being omitted; cleared scalars are omitted.
                if (key in commaSeparatedListKeys &&
                    !initial[key].isNullOrBlank()
                ) {
                    // `initial` decides this case. If tags held "a, b" when the form opened and is
                    // now blank, it is sent as []. If it was blank to begin with, it is left out.
                    props[key] = JsonArray(emptyList())
                }
                continue
            }
            props[key] = when {
                key in commaSeparatedListKeys -> {
                    // For example, " brave, , kind " splits to ["brave", "kind"]. Empty pieces
                    // between commas are dropped.
                    val items = trimmed.split(',').map { it.trim() }.filter { it.isNotBlank() }
                    JsonArray(items.map { JsonPrimitive(it) })
                }
                // "3" becomes 3. Any text that is not an integer, such as "3.5" or "abc", is sent
                // as 0 rather than rejected.
                key == "orderIndex" -> JsonPrimitive(trimmed.toIntOrNull() ?: 0)
                else -> JsonPrimitive(trimmed)
            }
        }
        // For world rules, the name value is copied to `title` only when `title` is absent or was
        // blank and so left out.
        if (entityType.equals("WORLD_RULE", ignoreCase = true) && props["title"] == null && props["name"] != null) {
            props["title"] = props["name"]!!
        }
        return JsonObject(props)
    }

    /**
     * Gives the ordered field list for a type. The match is case-insensitive because the type is
     * upper-cased. Legacy types get a fixed list. All other types get name and description, then
     * typed fields, then recommended facets, then tags.
     */
    internal fun entityFieldDefinitions(entityType: String): List<EntityFieldDef> {
        val upper = entityType.uppercase()
        legacyFieldDefinitions(upper)?.let { legacy -> return legacy }
        // When the type matches no StoryNodeType, `nodeType` is null and no facets are added. The
        // form then has only the structural fields, any typed fields and tags.
        val nodeType = StoryNodeType.entries.firstOrNull { it.name == upper }
        val nameKey = entityNameFieldKey(upper)
        val structural = listOf(
            EntityFieldDef(nameKey, if (nameKey == "title") "Title" else "Name", required = true, section = SECTION_IDENTITY),
            EntityFieldDef("description", "Description", kind = FieldKind.Prose, section = SECTION_IDENTITY),
        )
        val typed = typedPropFields(upper)
        // Recommended facets for the node type, minus keys already covered by typed fields
        val facets = (nodeType?.let { StoryFacetVocabulary.recommendedFor(it) } ?: emptyList())
            .filterNot { key -> typed.any { it.key == key } }
            .map { key ->
                EntityFieldDef(
                    key,
                    facetLabel(key),
                    kind = if (key in commaSeparatedListKeys) FieldKind.Chips else facetKind(key),
                    section = facetSection(key),
                )
            }
        val tags = EntityFieldDef("tags", "Tags", kind = FieldKind.Chips, section = SECTION_LISTS)
        return structural + typed + facets + tags
    }

    /**
     * Extra fields for characters and world rules. Any other type gets none.
     */
    private fun typedPropFields(upper: String): List<EntityFieldDef> =
        when (upper) {
            "CHARACTER" -> listOf(
                EntityFieldDef(
                    "arcRole",
                    "Arc role",
                    kind = FieldKind.Choice(CharacterArcRole.entries.map { it.name }),
                    section = SECTION_PART,
                ),
                EntityFieldDef("goal", "Goal", kind = FieldKind.Prose, section = SECTION_PART),
                EntityFieldDef("motivation", "Motivation", kind = FieldKind.Prose, section = SECTION_PART),
                EntityFieldDef("flaw", "Flaw", kind = FieldKind.Prose, section = SECTION_PART),
                EntityFieldDef("voice", "Voice", kind = FieldKind.Prose, section = SECTION_PART),
                EntityFieldDef("temperament", "Temperament", kind = FieldKind.Prose, section = SECTION_PART),
            )
            "WORLD_RULE" -> listOf(
                EntityFieldDef("cost", "Cost", kind = FieldKind.Prose, section = SECTION_DETAIL),
                EntityFieldDef("exceptions", "Exceptions", kind = FieldKind.Prose, section = SECTION_DETAIL),
            )
            else -> emptyList()
        }

    /**
     * Fixed field lists for three types. A non-null result replaces the whole generated layout, so
     * these types get no tags or facets. A null result lets the generated layout apply.
     */
    private fun legacyFieldDefinitions(upper: String): List<EntityFieldDef>? =
        when (upper) {
            "TIMELINE" -> listOf(
                EntityFieldDef("title", "Title", required = true, section = SECTION_IDENTITY),
                EntityFieldDef("description", "Description", kind = FieldKind.Prose, section = SECTION_IDENTITY),
                EntityFieldDef("orderIndex", "Order index", section = SECTION_DETAIL),
            )
            "LOCATION_FEATURE" -> listOf(
                EntityFieldDef("name", "Name", required = true, section = SECTION_IDENTITY),
                EntityFieldDef("description", "Description", kind = FieldKind.Prose, section = SECTION_IDENTITY),
                EntityFieldDef("locationId", "Location ID", section = SECTION_DETAIL),
            )
            "RELATIONSHIP" -> listOf(
                EntityFieldDef("subjectType", "Subject type", required = true, section = SECTION_IDENTITY),
                EntityFieldDef("subjectId", "Subject ID", required = true, section = SECTION_IDENTITY),
                EntityFieldDef("objectType", "Object type", required = true, section = SECTION_IDENTITY),
                EntityFieldDef("objectId", "Object ID", required = true, section = SECTION_IDENTITY),
                EntityFieldDef("relation", "Relation", required = true, section = SECTION_DETAIL),
                EntityFieldDef("notes", "Notes", kind = FieldKind.Prose, section = SECTION_DETAIL),
            )
            else -> null
        }

    /**
     * Labels facet keys, with a few fixed overrides and a generic fallback.
     */
    private fun facetLabel(key: String): String =
        when (key) {
            "distinguishingMarks" -> "Distinguishing marks"
            "internalConflict" -> "Internal conflict"
            "kind" -> "Kind"
            "styleNotes" -> "How they dress"
            "discoveredBy" -> "Discovered by"
            "knowledge" -> "What they know"
            "skinTone" -> "Skin tone"
            // camelCase key -> "Sentence case" label
            else -> Regex("([a-z])([A-Z])").replace(key, "$1 $2").replaceFirstChar { it.uppercaseChar() }
        }

    /**
     * A facet is one-line only if its key is listed in `shortFacetKeys`. Any other facet becomes a
     * prose field.
     */
    private fun facetKind(key: String): FieldKind =
        if (key in shortFacetKeys) FieldKind.Text else FieldKind.Prose

    /**
     * Groups facet keys under section headings. Any key not listed falls into SECTION_DETAIL.
     */
    private fun facetSection(key: String): String =
        when (key) {
            "age", "pronouns", "occupation", "kind" -> SECTION_IDENTITY
            "appearance", "height", "build", "hair", "eyes", "skinTone",
            "distinguishingMarks", "styleNotes" -> SECTION_LOOKS
            "traits", "roles", "quirks", "tags" -> SECTION_LISTS
            "backstory", "knowledge" -> SECTION_PAST
            "internalConflict" -> SECTION_PART
            else -> SECTION_DETAIL
        }

    /**
     * Deletes the current entity. The result is shown only through `hintMessage`, not `formError`. The
     * screen does not navigate away, and state keeps the deleted entity's id and detail.
     */
    private fun deleteEntity() {
        val storyId = _state.value.storyId ?: return
        val entityType = _state.value.entityType ?: return
        val entityId = _state.value.entityId ?: return
        operationExecutor.execute(
            key = OP_DELETE,
            onRequest = {
                dashboardBackendGateway.deleteStoryEntity(
                    storyId = storyId,
                    entityType = entityType,
                    entityId = entityId,
                )
            },
            onSuccess = { data ->
                {
                    it.copy(
                        hintMessage = "Deleted ${data.title}",
                    )
                }
            },
            onError = { error ->
                {
                    it.copy(
                        hintMessage = "Delete failed: ${error.name}",
                    )
                }
            },
            callbacks = ExecuteCallbacks(
                onSuccessSideEffect = {
                    storyHubLocalDataSource.deleteEntity(it.storyId, it.entityType, it.entityId)
                },
            ),
        )
    }

    /**
     * Asks the backend to copy the current entity. A message and a FormSaved effect for the copy
     * report the outcome. State keeps pointing at the original, and the cache is not updated.
     */
    private fun duplicateEntity() {
        val storyId = _state.value.storyId ?: return
        val entityType = _state.value.entityType ?: return
        val entityId = _state.value.entityId ?: return
        operationExecutor.execute(
            key = OP_DUPLICATE,
            onRequest = {
                dashboardBackendGateway.duplicateStoryEntity(
                    storyId = storyId,
                    entityType = entityType,
                    entityId = entityId,
                )
            },
            onSuccess = { data ->
                {
                    it.copy(
                        hintMessage = "Duplicated ${data.title}",
                    )
                }
            },
            onError = { error ->
                {
                    it.copy(
                        hintMessage = "Duplicate failed: ${error.name}",
                    )
                }
            },
            // The copy is announced like a saved form, so the world map reloads and opens its record.
            callbacks = ExecuteCallbacks(
                onSuccessSideEffect = {
                    _effects.emit(StoryHubEntityDetailEffect.FormSaved(it.entityType, it.entityId))
                },
            ),
        )
    }


    companion object {
        /**
         * Each operation has its own named key, which the executor receives along with the
         * request.
         */
        val OP_LOAD_DETAIL = NamedOperationKey("storyhub.entitydetail.load")
        val OP_DELETE = NamedOperationKey("storyhub.entitydetail.delete")
        val OP_DUPLICATE = NamedOperationKey("storyhub.entitydetail.duplicate")
        val OP_SAVE_FORM = NamedOperationKey("storyhub.entitydetail.saveform")

        // Section labels used to group the form fields.
        const val SECTION_IDENTITY = "Who they are"
        const val SECTION_PART = "The part they play"
        const val SECTION_LOOKS = "What they look like"
        const val SECTION_LISTS = "Lists"
        const val SECTION_PAST = "What they carry"
        const val SECTION_DETAIL = "More"

        /**
         * Keys edited as comma-separated text and saved as JSON arrays. They are also always shown
         * as chips.
         */
        val commaSeparatedListKeys = setOf("traits", "roles", "quirks", "tags")

        // Canonical facet keys whose value is a short token (height, occupation,
        // kind, climate…) rather than flowing prose — rendered as a one-line field.
        val shortFacetKeys = setOf(
            "age", "pronouns", "occupation", "kind", "height", "build", "hair",
            "eyes", "skinTone", "climate", "population", "era", "government",
            "scale", "visibility", "mood", "domain", "scope", "language",
        )

        /**
         * Tolerates fields it does not know about when decoding, instead of failing.
         */
        val storyPropertiesJson = Json { ignoreUnknownKeys = true }
    }

}
