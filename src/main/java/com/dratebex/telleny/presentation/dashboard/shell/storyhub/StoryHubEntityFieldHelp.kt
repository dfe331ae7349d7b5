/*
 * Turns record-field keys, section names, form errors and settings hints into localized text for
 * the story hub's record editor. Every string is fetched through Compose Multiplatform's
 * stringResource, so each function must run inside composition. entityFieldHelp is the main path:
 * it uppercases the entity type, sends the four type-dependent keys to nameHelp, descriptionHelp,
 * kindHelp or appearanceHelp and all other keys to the per-key table fieldHelpFor, then fills in a
 * default add label. The private help and helpWithAdd builders turn gloss, hint and add-label
 * resources into an EntityFieldHelp. entityFieldLabel and entitySectionTitle return the caller's
 * fallback or the section name itself for anything they do not recognise.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientstory.generated.resources.*
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

// Entity types whose section titles use the personal wording.
private val PERSONAL_KINDS = setOf("CHARACTER", "CULTURE", "ORGANIZATION")

/**
 * Resolve plain-language help for one record field, keyed by the record's
 * entity type and the field's key.
 *
 * "name"/"title", "description", "kind" and "appearance" depend on the entity
 * type; every other key has one shared entry. Unknown keys get empty help.
 * When the resolved help has no add label, the default add label is used.
 */
@Composable
fun entityFieldHelp(entityType: String, key: String): EntityFieldHelp {
    // Only the entity type is normalised. Kotlin's uppercase() is locale-invariant, so "character"
    // and "Character" both reach the "CHARACTER" branches. The key is matched exactly as given, so
    // "Name" is not treated as "name": it falls through to fieldHelpFor and gets empty help.
    val type = entityType.uppercase()
    // Only these four keys look at the type. fieldHelpFor ignores the type, so a key such as "age"
    // gets the same gloss and hint on a CHARACTER as on a LOCATION. "name" and "title" share one
    // builder, so both keys show the same help for a given type.
    val help = when (key) {
        "name", "title" -> nameHelp(type)
        "description" -> descriptionHelp(type)
        "kind" -> kindHelp(type)
        "appearance" -> appearanceHelp(type)
        else -> fieldHelpFor(key)
    }
    // Only list-style keys built with helpWithAdd (traits, quirks, roles, tags) carry their own
    // add label. For example, ("character", "traits") keeps the traits add label, while
    // ("location", "climate") and an unknown key such as "foo" come back without one and get the
    // default. The gloss and hint are kept as resolved, including the empty EntityFieldHelp() used
    // for unknown keys.
    return if (help.addLabel.isEmpty()) help.copy(addLabel = stringResource(Res.string.world_fieldhelp_add_default)) else help
}

/**
 * Maps a raw field key to its localized label by exact, case-sensitive match, and returns the
 * caller's fallback for any key not listed. Unlike entityFieldHelp, "name" and "title" have
 * separate labels here. Several keys that have no entry in fieldHelpFor still have labels, e.g.
 * "description", "kind", "appearance" and "name", because their help comes from the type-dependent
 * builders instead.
 */
@Composable
fun entityFieldLabel(key: String, fallback: String): String = when (key) {
    "population" -> stringResource(Res.string.world_fieldhelp_population_label)
    "resources" -> stringResource(Res.string.world_fieldhelp_resources_label)
    "economy" -> stringResource(Res.string.world_fieldhelp_economy_label)
    "description" -> stringResource(Res.string.world_fieldhelp_description_label)
    "language" -> stringResource(Res.string.world_fieldhelp_language_label)
    "domain" -> stringResource(Res.string.world_fieldhelp_domain_label)
    "exceptions" -> stringResource(Res.string.world_fieldhelp_exceptions_label)
    "reputation" -> stringResource(Res.string.world_fieldhelp_reputation_label)
    "atmosphere" -> stringResource(Res.string.world_fieldhelp_atmosphere_label)
    "height" -> stringResource(Res.string.world_fieldhelp_height_label)
    "origin" -> stringResource(Res.string.world_fieldhelp_origin_label)
    "pronouns" -> stringResource(Res.string.world_fieldhelp_pronouns_label)
    "powers" -> stringResource(Res.string.world_fieldhelp_powers_label)
    "divergence" -> stringResource(Res.string.world_fieldhelp_divergence_label)
    "quirks" -> stringResource(Res.string.world_fieldhelp_quirks_label)
    "taboos" -> stringResource(Res.string.world_fieldhelp_taboos_label)
    "traits" -> stringResource(Res.string.world_fieldhelp_traits_label)
    "values" -> stringResource(Res.string.world_fieldhelp_values_label)
    "arcRole" -> stringResource(Res.string.world_fieldhelp_arc_role_label)
    "subjectType" -> stringResource(Res.string.world_fieldhelp_subject_type_label)
    "relation" -> stringResource(Res.string.world_fieldhelp_relation_label)
    "motivation" -> stringResource(Res.string.world_fieldhelp_motivation_label)
    "distinguishingMarks" -> stringResource(Res.string.world_fieldhelp_distinguishing_marks_label)
    "significance" -> stringResource(Res.string.world_fieldhelp_significance_label)
    "promise" -> stringResource(Res.string.world_fieldhelp_promise_label)
    "beliefs" -> stringResource(Res.string.world_fieldhelp_beliefs_label)
    "purpose" -> stringResource(Res.string.world_fieldhelp_purpose_label)
    "internalConflict" -> stringResource(Res.string.world_fieldhelp_internal_conflict_label)
    "age" -> stringResource(Res.string.world_fieldhelp_age_label)
    "era" -> stringResource(Res.string.world_fieldhelp_era_label)
    "cost" -> stringResource(Res.string.world_fieldhelp_cost_label)
    "eyes" -> stringResource(Res.string.world_fieldhelp_eyes_label)
    "flaw" -> stringResource(Res.string.world_fieldhelp_flaw_label)
    "goal" -> stringResource(Res.string.world_fieldhelp_goal_label)
    "hair" -> stringResource(Res.string.world_fieldhelp_hair_label)
    "kind" -> stringResource(Res.string.world_fieldhelp_kind_label)
    "mood" -> stringResource(Res.string.world_fieldhelp_mood_label)
    "name" -> stringResource(Res.string.world_fieldhelp_name_label)
    "tags" -> stringResource(Res.string.world_fieldhelp_tags_label)
    "objectId" -> stringResource(Res.string.world_fieldhelp_object_id_label)
    "build" -> stringResource(Res.string.world_fieldhelp_build_label)
    "notes" -> stringResource(Res.string.world_fieldhelp_notes_label)
    "roles" -> stringResource(Res.string.world_fieldhelp_roles_label)
    "rules" -> stringResource(Res.string.world_fieldhelp_rules_label)
    "scale" -> stringResource(Res.string.world_fieldhelp_scale_label)
    "scope" -> stringResource(Res.string.world_fieldhelp_scope_label)
    "theme" -> stringResource(Res.string.world_fieldhelp_theme_label)
    "title" -> stringResource(Res.string.world_fieldhelp_title_label)
    "voice" -> stringResource(Res.string.world_fieldhelp_voice_label)
    "styleNotes" -> stringResource(Res.string.world_fieldhelp_style_notes_label)
    "structure" -> stringResource(Res.string.world_fieldhelp_structure_label)
    "subjectId" -> stringResource(Res.string.world_fieldhelp_subject_id_label)
    "temperament" -> stringResource(Res.string.world_fieldhelp_temperament_label)
    "government" -> stringResource(Res.string.world_fieldhelp_government_label)
    "orderIndex" -> stringResource(Res.string.world_fieldhelp_order_index_label)
    "climate" -> stringResource(Res.string.world_fieldhelp_climate_label)
    "methods" -> stringResource(Res.string.world_fieldhelp_methods_label)
    "objectType" -> stringResource(Res.string.world_fieldhelp_object_type_label)
    "customs" -> stringResource(Res.string.world_fieldhelp_customs_label)
    "discoveredBy" -> stringResource(Res.string.world_fieldhelp_discovered_by_label)
    "backstory" -> stringResource(Res.string.world_fieldhelp_backstory_label)
    "dangers" -> stringResource(Res.string.world_fieldhelp_dangers_label)
    "locationId" -> stringResource(Res.string.world_fieldhelp_location_id_label)
    "knowledge" -> stringResource(Res.string.world_fieldhelp_knowledge_label)
    "occupation" -> stringResource(Res.string.world_fieldhelp_occupation_label)
    "limitations" -> stringResource(Res.string.world_fieldhelp_limitations_label)
    "aesthetics" -> stringResource(Res.string.world_fieldhelp_aesthetics_label)
    "appearance" -> stringResource(Res.string.world_fieldhelp_appearance_label)
    "visibility" -> stringResource(Res.string.world_fieldhelp_visibility_label)
    "skinTone" -> stringResource(Res.string.world_fieldhelp_skin_tone_label)
    else -> fallback
}

/**
 * Picks a translated section heading. Four headings have separate wordings for personal entity
 * types (those in PERSONAL_KINDS) and for things. "More" and "Lists" have one wording for every
 * type.
 */
@Composable
fun entitySectionTitle(entityType: String, section: String): String {
    // The type is uppercased before the set lookup, so "culture" counts as personal. Types such as
    // "LOCATION" or "ARTIFACT" get the thing wording.
    val personal = entityType.uppercase() in PERSONAL_KINDS
    // Sections are matched on their exact English titles, so a caller must pass these strings
    // verbatim. Any other title, including a differently cased one, is returned untouched rather
    // than translated.
    return when (section) {
        "Who they are" -> stringResource(
            if (personal) Res.string.world_fieldhelp_section_identity_personal else Res.string.world_fieldhelp_section_identity_thing,
        )
        "What they carry" -> stringResource(
            if (personal) Res.string.world_fieldhelp_section_past_personal else Res.string.world_fieldhelp_section_past_thing,
        )
        "More" -> stringResource(Res.string.world_fieldhelp_section_detail)
        "Lists" -> stringResource(Res.string.world_fieldhelp_section_lists)
        "The part they play" -> stringResource(
            if (personal) Res.string.world_fieldhelp_section_part_personal else Res.string.world_fieldhelp_section_part_thing,
        )
        "What they look like" -> stringResource(
            if (personal) Res.string.world_fieldhelp_section_looks_personal else Res.string.world_fieldhelp_section_looks_thing,
        )
        else -> section
    }
}

/**
 * Renders a form-field validation error. Because this `when` is used as a value and has no else
 * branch, the two cases cover every StoryFormFieldError. Adding a variant will stop this from
 * compiling until a message is added here.
 */
@Composable
fun storyFormFieldErrorText(error: StoryFormFieldError, fieldLabel: String): String = when (error) {
    // The field label is substituted into the required-field format string, so the message names
    // the field. For example, a label of "Name" is inserted as the format's argument.
    StoryFormFieldError.Required -> stringResource(Res.string.world_record_field_required_format, fieldLabel)
    // This message has no placeholder and ignores fieldLabel.
    StoryFormFieldError.NotAJsonObject -> stringResource(Res.string.world_record_field_not_json_object)
}

/**
 * Turns a settings hint into its message. The `when` must be exhaustive, so Saved is currently the
 * only StorySettingsHint case. The saved story's title is inserted into the format string.
 */
@Composable
fun storySettingsHintText(hint: StorySettingsHint): String = when (hint) {
    is StorySettingsHint.Saved ->
        stringResource(Res.string.world_story_settings_saved_format, hint.storyTitle)
}

// ----- help builders and per-kind dispatchers (name / description / kind / appearance) --------

@Composable
private fun help(gloss: StringResource, hint: StringResource? = null): EntityFieldHelp {
    // The gloss is always resolved. Every path through this builder produces non-empty gloss text
    // as long as the resource itself is non-empty.
    val glossText = stringResource(gloss)
    // A missing hint becomes an empty string rather than null, so callers can test hint text with
    // isEmpty. The default-gloss branches of nameHelp, descriptionHelp and kindHelp, plus keys
    // such as "notes" and "objectId", rely on this.
    val hintText = hint?.let { stringResource(it) }.orEmpty()
    // addLabel is left to the constructor's default. entityFieldHelp substitutes the default add
    // label whenever it comes back empty.
    return EntityFieldHelp(glossText, hintText)
}

/**
 * Used for fields that add items one at a time (traits, quirks, roles, tags). All three resources
 * are required and resolved, so these results keep their own add label instead of taking the
 * default in entityFieldHelp.
 */
@Composable
private fun helpWithAdd(gloss: StringResource, hint: StringResource, addLabel: StringResource): EntityFieldHelp =
    EntityFieldHelp(stringResource(gloss), stringResource(hint), stringResource(addLabel))

/**
 * Expects the type already uppercased by entityFieldHelp; a lowercase type would always reach the
 * default branch. Serves both the "name" and "title" keys. Any type not listed, such as an empty
 * string, gets the generic gloss with no hint.
 */
@Composable
private fun nameHelp(type: String): EntityFieldHelp = when (type) {
    "CHARACTER" -> help(Res.string.world_fieldhelp_name_character_gloss, Res.string.world_fieldhelp_name_character_hint)
    "LOCATION" -> help(Res.string.world_fieldhelp_name_location_gloss, Res.string.world_fieldhelp_name_location_hint)
    "ORGANIZATION" -> help(Res.string.world_fieldhelp_name_organization_gloss, Res.string.world_fieldhelp_name_organization_hint)
    "ARTIFACT" -> help(Res.string.world_fieldhelp_name_artifact_gloss, Res.string.world_fieldhelp_name_artifact_hint)
    "TIMELINE" -> help(Res.string.world_fieldhelp_name_timeline_gloss, Res.string.world_fieldhelp_name_timeline_hint)
    "WORLD_RULE" -> help(Res.string.world_fieldhelp_name_world_rule_gloss, Res.string.world_fieldhelp_name_world_rule_hint)
    "LOCATION_FEATURE" -> help(Res.string.world_fieldhelp_name_location_feature_gloss, Res.string.world_fieldhelp_name_location_feature_hint)
    "CONTINUITY" -> help(Res.string.world_fieldhelp_name_continuity_gloss, Res.string.world_fieldhelp_name_continuity_hint)
    "EVENT" -> help(Res.string.world_fieldhelp_name_event_gloss, Res.string.world_fieldhelp_name_event_hint)
    "ARC" -> help(Res.string.world_fieldhelp_name_arc_gloss, Res.string.world_fieldhelp_name_arc_hint)
    "CULTURE" -> help(Res.string.world_fieldhelp_name_culture_gloss, Res.string.world_fieldhelp_name_culture_hint)
    else -> help(Res.string.world_fieldhelp_name_default_gloss)
}

/**
 * Covers fewer types than nameHelp: TIMELINE and LOCATION_FEATURE have their own name help but
 * fall to the generic description gloss here, with an empty hint.
 */
@Composable
private fun descriptionHelp(type: String): EntityFieldHelp = when (type) {
    "CHARACTER" -> help(Res.string.world_fieldhelp_description_character_gloss, Res.string.world_fieldhelp_description_character_hint)
    "LOCATION" -> help(Res.string.world_fieldhelp_description_location_gloss, Res.string.world_fieldhelp_description_location_hint)
    "ORGANIZATION" -> help(Res.string.world_fieldhelp_description_organization_gloss, Res.string.world_fieldhelp_description_organization_hint)
    "ARTIFACT" -> help(Res.string.world_fieldhelp_description_artifact_gloss, Res.string.world_fieldhelp_description_artifact_hint)
    "EVENT" -> help(Res.string.world_fieldhelp_description_event_gloss, Res.string.world_fieldhelp_description_event_hint)
    "WORLD_RULE" -> help(Res.string.world_fieldhelp_description_world_rule_gloss, Res.string.world_fieldhelp_description_world_rule_hint)
    "CONTINUITY" -> help(Res.string.world_fieldhelp_description_continuity_gloss, Res.string.world_fieldhelp_description_continuity_hint)
    "ARC" -> help(Res.string.world_fieldhelp_description_arc_gloss, Res.string.world_fieldhelp_description_arc_hint)
    "CULTURE" -> help(Res.string.world_fieldhelp_description_culture_gloss, Res.string.world_fieldhelp_description_culture_hint)
    else -> help(Res.string.world_fieldhelp_description_default_gloss)
}

/**
 * Only five types have their own wording for the "kind" field. EVENT, ARC, CULTURE, WORLD_RULE and
 * any unknown type get the default gloss with no hint.
 */
@Composable
private fun kindHelp(type: String): EntityFieldHelp = when (type) {
    "LOCATION" -> help(Res.string.world_fieldhelp_kind_location_gloss, Res.string.world_fieldhelp_kind_location_hint)
    "ORGANIZATION" -> help(Res.string.world_fieldhelp_kind_organization_gloss, Res.string.world_fieldhelp_kind_organization_hint)
    "ARTIFACT" -> help(Res.string.world_fieldhelp_kind_artifact_gloss, Res.string.world_fieldhelp_kind_artifact_hint)
    "CONTINUITY" -> help(Res.string.world_fieldhelp_kind_continuity_gloss, Res.string.world_fieldhelp_kind_continuity_hint)
    "CHARACTER" -> help(Res.string.world_fieldhelp_kind_character_gloss, Res.string.world_fieldhelp_kind_character_hint)
    else -> help(Res.string.world_fieldhelp_kind_default_gloss)
}

/**
 * A single check on the uppercased type. ARTIFACT gets object-specific wording, and every other
 * type shares one default.
 */
@Composable
private fun appearanceHelp(type: String): EntityFieldHelp = if (type == "ARTIFACT") {
    // Both branches supply a hint, so appearance help is never hint-less, unlike the default
    // branches of the other per-type builders.
    help(Res.string.world_fieldhelp_appearance_artifact_gloss, Res.string.world_fieldhelp_appearance_artifact_hint)
} else {
    // Used for CHARACTER and for any other non-artifact type, including unknown ones.
    help(Res.string.world_fieldhelp_appearance_default_gloss, Res.string.world_fieldhelp_appearance_default_hint)
}

// ----- per-field-key help -------------------------------------------------

@Composable
private fun fieldHelpFor(key: String): EntityFieldHelp = when (key) {
    "age" -> help(Res.string.world_fieldhelp_age_gloss, Res.string.world_fieldhelp_age_hint)
    "height" -> help(Res.string.world_fieldhelp_height_gloss, Res.string.world_fieldhelp_height_hint)
    "build" -> help(Res.string.world_fieldhelp_build_gloss, Res.string.world_fieldhelp_build_hint)
    "hair" -> help(Res.string.world_fieldhelp_hair_gloss, Res.string.world_fieldhelp_hair_hint)
    "eyes" -> help(Res.string.world_fieldhelp_eyes_gloss, Res.string.world_fieldhelp_eyes_hint)
    "distinguishingMarks" -> help(Res.string.world_fieldhelp_distinguishing_marks_gloss, Res.string.world_fieldhelp_distinguishing_marks_hint)
    "traits" -> helpWithAdd(Res.string.world_fieldhelp_traits_gloss, Res.string.world_fieldhelp_traits_hint, Res.string.world_fieldhelp_traits_add_label)
    "quirks" -> helpWithAdd(Res.string.world_fieldhelp_quirks_gloss, Res.string.world_fieldhelp_quirks_hint, Res.string.world_fieldhelp_quirks_add_label)
    "values" -> help(Res.string.world_fieldhelp_values_gloss, Res.string.world_fieldhelp_values_hint)
    "motivation" -> help(Res.string.world_fieldhelp_motivation_gloss, Res.string.world_fieldhelp_motivation_hint)
    "flaw" -> help(Res.string.world_fieldhelp_flaw_gloss, Res.string.world_fieldhelp_flaw_hint)
    "backstory" -> help(Res.string.world_fieldhelp_backstory_gloss, Res.string.world_fieldhelp_backstory_hint)
    "occupation" -> help(Res.string.world_fieldhelp_occupation_gloss, Res.string.world_fieldhelp_occupation_hint)
    "pronouns" -> help(Res.string.world_fieldhelp_pronouns_gloss, Res.string.world_fieldhelp_pronouns_hint)
    "notes" -> help(Res.string.world_fieldhelp_notes_gloss) // no hint
    "domain" -> help(Res.string.world_fieldhelp_domain_gloss, Res.string.world_fieldhelp_domain_hint)
    "language" -> help(Res.string.world_fieldhelp_language_gloss, Res.string.world_fieldhelp_language_hint)
    "customs" -> help(Res.string.world_fieldhelp_customs_gloss, Res.string.world_fieldhelp_customs_hint)
    "taboos" -> help(Res.string.world_fieldhelp_taboos_gloss, Res.string.world_fieldhelp_taboos_hint)
    "aesthetics" -> help(Res.string.world_fieldhelp_aesthetics_gloss, Res.string.world_fieldhelp_aesthetics_hint)
    "objectId" -> help(Res.string.world_fieldhelp_object_id_gloss)
    "methods" -> help(Res.string.world_fieldhelp_methods_gloss, Res.string.world_fieldhelp_methods_hint)
    "beliefs" -> help(Res.string.world_fieldhelp_beliefs_gloss, Res.string.world_fieldhelp_beliefs_hint)
    "reputation" -> help(Res.string.world_fieldhelp_reputation_gloss, Res.string.world_fieldhelp_reputation_hint)
    "resources" -> help(Res.string.world_fieldhelp_resources_gloss, Res.string.world_fieldhelp_resources_hint)
    "roles" -> helpWithAdd(Res.string.world_fieldhelp_roles_gloss, Res.string.world_fieldhelp_roles_hint, Res.string.world_fieldhelp_roles_add_label)
    "government" -> help(Res.string.world_fieldhelp_government_gloss, Res.string.world_fieldhelp_government_hint)
    "era" -> help(Res.string.world_fieldhelp_era_gloss, Res.string.world_fieldhelp_era_hint)
    "climate" -> help(Res.string.world_fieldhelp_climate_gloss, Res.string.world_fieldhelp_climate_hint)
    "population" -> help(Res.string.world_fieldhelp_population_gloss, Res.string.world_fieldhelp_population_hint)
    "economy" -> help(Res.string.world_fieldhelp_economy_gloss, Res.string.world_fieldhelp_economy_hint)
    "dangers" -> help(Res.string.world_fieldhelp_dangers_gloss, Res.string.world_fieldhelp_dangers_hint)
    "structure" -> help(Res.string.world_fieldhelp_structure_gloss, Res.string.world_fieldhelp_structure_hint)
    "discoveredBy" -> help(Res.string.world_fieldhelp_discovered_by_gloss, Res.string.world_fieldhelp_discovered_by_hint)
    "cost" -> help(Res.string.world_fieldhelp_cost_gloss, Res.string.world_fieldhelp_cost_hint)
    "origin" -> help(Res.string.world_fieldhelp_origin_gloss, Res.string.world_fieldhelp_origin_hint)
    "powers" -> help(Res.string.world_fieldhelp_powers_gloss, Res.string.world_fieldhelp_powers_hint)
    "limitations" -> help(Res.string.world_fieldhelp_limitations_gloss, Res.string.world_fieldhelp_limitations_hint)
    "significance" -> help(Res.string.world_fieldhelp_significance_gloss, Res.string.world_fieldhelp_significance_hint)
    "objectType" -> help(Res.string.world_fieldhelp_object_type_gloss, Res.string.world_fieldhelp_object_type_hint)
    "scope" -> help(Res.string.world_fieldhelp_scope_gloss, Res.string.world_fieldhelp_scope_hint)
    "scale" -> help(Res.string.world_fieldhelp_scale_gloss, Res.string.world_fieldhelp_scale_hint)
    "promise" -> help(Res.string.world_fieldhelp_promise_gloss, Res.string.world_fieldhelp_promise_hint)
    "goal" -> help(Res.string.world_fieldhelp_goal_gloss, Res.string.world_fieldhelp_goal_hint)
    "internalConflict" -> help(Res.string.world_fieldhelp_internal_conflict_gloss, Res.string.world_fieldhelp_internal_conflict_hint)
    "rules" -> help(Res.string.world_fieldhelp_rules_gloss, Res.string.world_fieldhelp_rules_hint)
    "exceptions" -> help(Res.string.world_fieldhelp_exceptions_gloss, Res.string.world_fieldhelp_exceptions_hint)
    "mood" -> help(Res.string.world_fieldhelp_mood_gloss, Res.string.world_fieldhelp_mood_hint)
    "theme" -> help(Res.string.world_fieldhelp_theme_gloss, Res.string.world_fieldhelp_theme_hint)
    "atmosphere" -> help(Res.string.world_fieldhelp_atmosphere_gloss, Res.string.world_fieldhelp_atmosphere_hint)
    "purpose" -> help(Res.string.world_fieldhelp_purpose_gloss, Res.string.world_fieldhelp_purpose_hint)
    "arcRole" -> help(Res.string.world_fieldhelp_arc_role_gloss)
    "subjectType" -> help(Res.string.world_fieldhelp_subject_type_gloss, Res.string.world_fieldhelp_subject_type_hint)
    "subjectId" -> help(Res.string.world_fieldhelp_subject_id_gloss)
    "relation" -> help(Res.string.world_fieldhelp_relation_gloss, Res.string.world_fieldhelp_relation_hint)
    "divergence" -> help(Res.string.world_fieldhelp_divergence_gloss, Res.string.world_fieldhelp_divergence_hint)
    "temperament" -> help(Res.string.world_fieldhelp_temperament_gloss, Res.string.world_fieldhelp_temperament_hint)
    "tags" -> helpWithAdd(Res.string.world_fieldhelp_tags_gloss, Res.string.world_fieldhelp_tags_hint, Res.string.world_fieldhelp_tags_add_label)
    "knowledge" -> help(Res.string.world_fieldhelp_knowledge_gloss, Res.string.world_fieldhelp_knowledge_hint)
    "orderIndex" -> help(Res.string.world_fieldhelp_order_index_gloss, Res.string.world_fieldhelp_order_index_hint)
    "voice" -> help(Res.string.world_fieldhelp_voice_gloss, Res.string.world_fieldhelp_voice_hint)
    "styleNotes" -> help(Res.string.world_fieldhelp_style_notes_gloss, Res.string.world_fieldhelp_style_notes_hint)
    "visibility" -> help(Res.string.world_fieldhelp_visibility_gloss, Res.string.world_fieldhelp_visibility_hint)
    "locationId" -> help(Res.string.world_fieldhelp_location_id_gloss)
    "skinTone" -> help(Res.string.world_fieldhelp_skin_tone_gloss, Res.string.world_fieldhelp_skin_tone_hint)
    // Unknown key — empty help.
    else -> EntityFieldHelp()
}
