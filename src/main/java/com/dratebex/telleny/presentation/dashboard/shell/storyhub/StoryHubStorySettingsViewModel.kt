/*
 * Backs a story settings form whose whole state lives in one StateFlow, with every editable value
 * held as a string in a keyed fields map. initialize seeds that map from the caller's title and
 * synopsis, then loadSettings fetches the settings remotely, falling back to the local cache, and
 * fieldsFromSettings replaces the map only while every field still matches its seeded value.
 * onIntent records keystrokes, and save validates them, builds an update request and
 * passes it to the OperationExecutor, whose returned transforms are applied through _state.update.
 * Placeholder titles are shown as a localized label by shownTitle, and the raw placeholder is
 * remembered so save can send it back unchanged.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_untitled_story
import com.dratebex.telleny.contracts.dashboard.DashboardStorySettingsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryUpdateRequestDTO
import com.dratebex.telleny.contracts.dashboard.StoryNarrativeDTO
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.operation.ExecuteCallbacks
import com.dratebex.telleny.domain.operation.NamedOperationKey
import com.dratebex.telleny.domain.operation.OperationExecutor
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.NoopStoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.StoryHubLocalDataSource
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.isPlaceholderStoryTitle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.getString

/**
 * Drives the story settings panel: fetches the story settings when a story is
 * [initialize]d, lets the user edit the metadata fields, validates locally, and
 * saves via `updateStoryMetadata`, re-projecting the returned title back into
 * the state.
 *
 * [onIntent] only mutates state; persistence happens in [save].
 */
class StoryHubStorySettingsViewModel(
    private val dashboardBackendGateway: DashboardBackendGateway,
    private val storyHubLocalDataSource: StoryHubLocalDataSource = NoopStoryHubLocalDataSource,
) : ViewModel() {

    /**
     * Every change goes through update, so transforms from the init coroutine, intents and the
     * executor are each applied atomically to the latest value and don't overwrite one another.
     */
    private val _state = MutableStateFlow(StoryHubStorySettingsState())
    val state: StateFlow<StoryHubStorySettingsState> = _state.asStateFlow()

    /**
     * Routes the settings surface's load and save operations through the
     * shared [OperationExecutor]: load runs under [OP_LOAD], save under
     * [OP_SAVE]; both mirror their result into the local cache.
     */
    private val operationExecutor = OperationExecutor<StoryHubStorySettingsState, Unit>(
        scope = viewModelScope,
        updateState = { transform ->
            _state.update { current -> transform(current) }
        },
        emitEffect = {},
        setLoadingState = { saving ->
            { current -> current.copy(isSaving = saving) }
        },
    )

    /** Parser for the free-form properties field; unknown keys are ignored. */
    private val storyPropertiesJson = Json { ignoreUnknownKeys = true }

    /** The localized "untitled story" label, resolved on init. */
    private var untitledLabel: String? = null

    /**
     * The raw placeholder title the loaded story arrived with, or null for a
     * real title. Kept out of `fields` but read back in [save]: if the user
     * leaves the localized label untouched, the real placeholder is re-submitted
     * rather than the localized string. A user who types a new title always wins.
     */
    private var placeholderTitle: String? = null

    init {
        // Resolve the localized "untitled" label once, then replace a placeholder
        // title already seeded into the fields with it. A real title is left untouched.
        viewModelScope.launch {
            // getString suspends, so the label is unknown until this coroutine runs; until then
            // shownTitle falls back to the raw title, which is why the state is patched below.
            val label = getString(Res.string.world_untitled_story)
            untitledLabel = label
            // This only changes anything when initialize already seeded a placeholder title before
            // the label resolved; with no story id or no seeded title, the state is returned
            // unchanged.
            _state.update { current ->
                val id = current.storyId ?: return@update current
                val seeded = current.fields["storyTitle"] ?: return@update current
                if (!isPlaceholderStoryTitle(seeded, id)) return@update current
                current.copy(
                    storyTitle = if (current.storyTitle == seeded) label else current.storyTitle,
                    fields = current.fields + ("storyTitle" to label),
                )
            }
        }
    }

    /**
     * Normalizes an incoming title before it reaches the user-visible surfaces:
     * a placeholder title is stashed in [placeholderTitle] and substituted with
     * the localized label (or the raw title until the label resolves); any real
     * title passes through untouched.
     */
    private fun shownTitle(raw: String, storyId: String): String {
        // A real title returns early and leaves placeholderTitle as it was; only a placeholder
        // title writes to it.
        if (!isPlaceholderStoryTitle(raw, storyId)) return raw
        placeholderTitle = raw
        // Until the init coroutine stores the label, the raw placeholder itself is shown.
        return untitledLabel ?: raw
    }

    /**
     * Points the form at [storyId], seeding the fields from the snapshot values
     * immediately (so the panel never flashes empty), then fetches the authoritative
     * settings. Re-initializing for the same story id is a no-op (guards recomposition
     * from clobbering in-progress edits).
     */
    fun initialize(storyId: String, storyTitle: String, storySynopsis: String?) {
        // Every initialize seeds a non-empty map, so after the first call, any later call with the
        // same id returns here; a different id discards all edits, validation errors and the error
        // message.
        if (_state.value.storyId == storyId && _state.value.fields.isNotEmpty()) return
        // A new story resets the stashed placeholder so it does not carry across stories.
        placeholderTitle = null
        // Computed before the update because shownTitle writes placeholderTitle; the same value
        // seeds both storyTitle and the title field, and fieldsFromSettings compares the two to
        // detect an edit.
        val shownTitle = shownTitle(storyTitle, storyId)
        _state.update { current ->
            current.copy(
                storyId = storyId,
                storyTitle = shownTitle,
                storySynopsis = storySynopsis,
                fields = mapOf(
                    "storyTitle" to shownTitle,
                    "storySynopsis" to (storySynopsis ?: ""),
                    "propertiesJson" to "",
                ) + NARRATIVE_KEYS.associateWith { "" },
                validationErrors = emptyMap(),
                isSaving = false,
                error = null,
            )
        }
        // The load starts only after the seed is in state, so its success transform has seeded
        // values to compare against.
        loadSettings(storyId)
    }

    /**
     * Fetches the authoritative settings for [storyId] and seeds the form fields —
     * but only when the user hasn't started editing any field yet, so a
     * late fetch can't clobber in-progress typing.
     *
     * Runs under [OP_LOAD]: a remote failure falls back to the per-story local
     * cache, and a successful result is written back into that cache.
     */
    private fun loadSettings(storyId: String) {
        // On failure only error is set to the error's name, so the seeded fields stay visible.
        operationExecutor.execute(
            key = OP_LOAD,
            onRequest = {
                when (val remote = dashboardBackendGateway.getStorySettings(storyId)) {
                    is Result.OnSuccess -> remote
                    is Result.OnFailure -> {
                        // Only a cached row turns the failure into a success; with no cache entry
                        // the original remote failure is returned and reported.
                        storyHubLocalDataSource.getStorySettings(storyId)?.let { Result.OnSuccess(it) }
                            ?: remote
                    }
                }
            },
            onError = { error -> { current -> current.copy(error = error.name) } },
            // Re-check the per-field dirty guard against the LATEST state: the
            // executor's setState runs this transform, so a keystroke between
            // snapshot and dispatch is still preserved.
            onSuccess = { settings -> { current -> fieldsFromSettings(current, settings) } },
            callbacks = ExecuteCallbacks(
                onSuccessSideEffect = { storyHubLocalDataSource.cacheStorySettings(it) },
            ),
        )
    }

    /**
     * Hydrates the form from loaded [settings], but only while every field
     * still equals its seeded value, so in-progress typing
     * is never clobbered.
     */
    private fun fieldsFromSettings(
        current: StoryHubStorySettingsState,
        settings: DashboardStorySettingsResponseDTO,
    ): StoryHubStorySettingsState {
        // Only seed when untouched (still equal to the snapshot seed).
        if (current.fields["storyTitle"].orEmpty() != current.storyTitle.orEmpty() ||
            current.fields["storySynopsis"].orEmpty() != current.storySynopsis.orEmpty() ||
            (NARRATIVE_KEYS + "propertiesJson").any { current.fields[it].orEmpty().isNotEmpty() }
        ) {
            // Any edit to any field drops the entire load result, narrative fields included.
            // Example: seeded title A, user types AB; the title field AB differs from storyTitle
            // A, so nothing is applied.
            return current
        }
        val narrative = settings.narrative
        // The id already in state is preferred for the placeholder check; settings.storyId is used
        // only when the state has none.
        val shown = shownTitle(
            settings.storyTitle,
            current.storyId ?: settings.storyId,
        )
        // The map is replaced wholesale, so every narrative value missing from the response
        // becomes an empty string. storyTitle and storySynopsis move to the loaded values, which
        // later edit checks compare against. Properties are shown in their string form, or empty
        // when null.
        return current.copy(
            storyTitle = shown,
            storySynopsis = settings.storySynopsis,
            fields = mapOf(
                "storyTitle" to shown,
                "storySynopsis" to (settings.storySynopsis ?: ""),
                "propertiesJson" to (settings.properties?.toString() ?: ""),
                "logline" to (narrative.logline ?: ""),
                "genre" to (narrative.genre ?: ""),
                "setting" to (narrative.setting ?: ""),
                "theme" to (narrative.theme ?: ""),
                "tone" to (narrative.tone ?: ""),
                "stakes" to (narrative.stakes ?: ""),
                "pov" to (narrative.pov ?: ""),
                "tense" to (narrative.tense ?: ""),
                "language" to (narrative.language ?: ""),
                "targetAudience" to (narrative.targetAudience ?: ""),
                "pacing" to (narrative.pacing ?: ""),
                "plotOutline" to (narrative.plotOutline ?: ""),
                "status" to (narrative.status ?: ""),
            ),
        )
    }

    /**
     * Forwards [intent]. Field edits and hint clearing only mutate state;
     * persistence happens only in [save]. A keystroke also clears any stale
     * validation error on that field.
     */
    fun onIntent(intent: StoryHubStorySettingsIntent) {
        // FieldChanged accepts any key, including ones that were never seeded, and removes only
        // that key's validation error.
        when (intent) {
            is StoryHubStorySettingsIntent.FieldChanged -> _state.update { current ->
                current.copy(
                    fields = current.fields + (intent.key to intent.value),
                    validationErrors = current.validationErrors - intent.key,
                )
            }
            // Validation in save runs on the calling thread before any operation is started.
            StoryHubStorySettingsIntent.SaveSettings -> save()
            // Resets the hint to null; a Saved hint otherwise stays in state until this intent
            // arrives.
            StoryHubStorySettingsIntent.ClearHint -> _state.update { it.copy(hintMessage = null) }
        }
    }

    /**
     * Validates the edited fields locally then persists via `updateStoryMetadata`
     * under [OP_SAVE]. The success transform sets `storyTitle` from the response's
     * title (via [shownTitle]) and shows the post-save hint.
     *
     * The response is mirrored to the per-story cache as a settings row.
     */
    private fun save() {
        // Saving before initialize finds no story id and does nothing.
        val storyId = _state.value.storyId ?: return
        val fields = _state.value.fields
        // Reads one snapshot of the fields; keystrokes made after this point are not part of this
        // save.
        val typedTitle = fields["storyTitle"].orEmpty().trim()
        // If the story opened on a placeholder and the user didn't actually change
        // the (now-localized) title field, persist the REAL placeholder rather than
        // the localized string. Any other title is submitted as typed.
        val title = if (placeholderTitle?.isNotBlank() == true && typedTitle == untitledLabel) {
            // The !! holds because the condition just checked that placeholderTitle is non-null
            // and non-blank. Example: placeholder P shown as label L; a trimmed title of L sends
            // P, while L2 sends L2. If the label never resolved, untitledLabel is null and the
            // typed title is always sent.
            placeholderTitle!!
        } else {
            typedTitle
        }
        // Trimming means surrounding whitespace is never saved and a whitespace-only synopsis
        // counts as blank.
        val synopsis = fields["storySynopsis"].orEmpty().trim()
        val propertiesJson = fields["propertiesJson"].orEmpty().trim()

        // Errors are keyed by the same names as the fields map, so a FieldChanged for that key
        // clears its error.
        val errors = buildMap {
            // The check runs on the value that would actually be sent, after placeholder
            // substitution.
            if (title.isBlank()) put("storyTitle", StoryFormFieldError.Required)
            if (propertiesJson.isNotBlank()) {
                // Any parse exception becomes null, and valid JSON that is an array or a primitive
                // also fails, because only a JsonObject passes.
                val parsed = runCatching { storyPropertiesJson.parseToJsonElement(propertiesJson) }.getOrNull()
                if (parsed !is JsonObject) put("propertiesJson", StoryFormFieldError.NotAJsonObject)
            }
        }
        // Any error stops the save before the executor runs; the new errors replace the previous
        // set as a whole.
        if (errors.isNotEmpty()) {
            _state.update { it.copy(validationErrors = errors) }
            return
        }

        // This cast can't fail: the same text was parsed with the same parser and checked to be a
        // JsonObject during validation.
        val propertiesObject = propertiesJson.takeIf { it.isNotBlank() }
            ?.let { storyPropertiesJson.parseToJsonElement(it) as JsonObject }
        // Built from the same snapshot as the title and synopsis, so the request reflects one
        // consistent state.
        val narrative = narrativeFrom(fields)

        // Unlike the load, the save has no cache fallback: on failure only error is set, and the
        // edited fields remain. On success, storyTitle is updated but the fields map is not, so
        // the form keeps what was typed.
        operationExecutor.execute(
            key = OP_SAVE,
            onRequest = {
                dashboardBackendGateway.updateStoryMetadata(
                    storyId = storyId,
                    request = DashboardStoryUpdateRequestDTO(
                        storyTitle = title,
                        // A blank synopsis is sent as null.
                        storySynopsis = synopsis.takeIf { it.isNotBlank() },
                        // Without properties an empty object is sent.
                        properties = propertiesObject ?: JsonObject(emptyMap()),
                        narrative = narrative,
                    ),
                )
            },
            onSuccess = { data ->
                val shownTitle = if (_state.value.storyId == storyId) {
                    shownTitle(data.storyTitle, data.storyId)
                } else {
                    data.storyTitle
                };
                { current ->
                    if (current.storyId != storyId) current else current.copy(
                        storyTitle = shownTitle,
                        validationErrors = emptyMap(),
                        error = null,
                        hintMessage = StorySettingsHint.Saved(shownTitle),
                    )
                }
            },
            onError = { error -> { current -> current.copy(error = error.name) } },
            // Write-through the per-story cache: the response maps onto a settings
            // row, with a default narrative when the response carries none.
            callbacks = ExecuteCallbacks(
                onSuccessSideEffect = { data ->
                    val settings = DashboardStorySettingsResponseDTO(
                        storyId = data.storyId,
                        storyTitle = data.storyTitle,
                        storySynopsis = data.storySynopsis,
                        narrative = data.narrative ?: StoryNarrativeDTO(),
                        properties = data.properties,
                    )
                    storyHubLocalDataSource.cacheStorySettings(settings)
                },
            ),
        )
    }

    /**
     * Assembles the narrative fields into the structured `metadata` object,
     * sending blank entries as null so a save never writes an empty string.
     */
    private fun narrativeFrom(fields: Map<String, String>): StoryNarrativeDTO = StoryNarrativeDTO(
        genre = fields.narrativeValue("genre"),
        setting = fields.narrativeValue("setting"),
        logline = fields.narrativeValue("logline"),
        plotOutline = fields.narrativeValue("plotOutline"),
        theme = fields.narrativeValue("theme"),
        tone = fields.narrativeValue("tone"),
        stakes = fields.narrativeValue("stakes"),
        pov = fields.narrativeValue("pov"),
        tense = fields.narrativeValue("tense"),
        language = fields.narrativeValue("language"),
        targetAudience = fields.narrativeValue("targetAudience"),
        pacing = fields.narrativeValue("pacing"),
        status = fields.narrativeValue("status"),
    )

    /** A trimmed field value, or null when blank — the omit-empty rule for a save. */
    private fun Map<String, String>.narrativeValue(key: String): String? =
        this[key]?.trim()?.takeIf { it.isNotBlank() }

    /**
     * The two keys keep load and save apart within the one executor. NARRATIVE_KEYS must match the
     * keys that fieldsFromSettings writes and narrativeFrom reads, or a field would be seeded and
     * saved inconsistently.
     */
    private companion object {
        /** Load-settings operation key. */
        val OP_LOAD = NamedOperationKey("storyhub.settings.load")
        /** Save-metadata operation key. */
        val OP_SAVE = NamedOperationKey("storyhub.settings.save")
        /** Field keys of the narrative metadata, seeded empty on initialize. */
        val NARRATIVE_KEYS = listOf(
            "logline",
            "genre",
            "setting",
            "theme",
            "tone",
            "stakes",
            "pov",
            "tense",
            "language",
            "targetAudience",
            "pacing",
            "plotOutline",
            "status",
        )
    }
}
