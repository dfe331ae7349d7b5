/*
 * String accessors of clientchat (part 3 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientchat.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix for every ResourceItem path below. It already ends in "/", so the template adds no
 * separator and each item resolves to
 * composeResources/com.dratebex.telleny.clientchat.generated.resources/values/strings.commonMain.cvr.
 * Being a private const, it is inlined where used and cannot be seen outside this file, so moving
 * the resource directory means changing only this value.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(1905332573)
internal val Res.string.chat_tool_continuity_kind_branch: StringResource by lazy {
      // The id passed first is the key with "string:" in front of it. The second argument is the
      // key alone, and it is the same literal the collector at the end uses as this entry's map
      // key.
      StringResource("string:chat_tool_continuity_kind_branch", "chat_tool_continuity_kind_branch", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15532, 48),
      ))
    }

/**
 * Covers bytes 15581 to 15627, 47 long. The default lazy mode locks around the first read, so two
 * threads reaching this property together still build one StringResource. Each later read returns
 * that same object.
 */
@delegate:ResourceContentHash(731327450)
internal val Res.string.chat_tool_continuity_kind_dream: StringResource by lazy {
      StringResource("string:chat_tool_continuity_kind_dream", "chat_tool_continuity_kind_dream", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15581, 47),
      ))
    }

/**
 * Covers bytes 15629 to 15674, 46 long. Its start follows the rule each offset keeps: 15581 + 47 +
 * 1 = 15629, the previous offset plus its size plus the skipped byte.
 */
@delegate:ResourceContentHash(-1924113340)
internal val Res.string.chat_tool_continuity_kind_loop: StringResource by lazy {
      StringResource("string:chat_tool_continuity_kind_loop", "chat_tool_continuity_kind_loop", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15629, 46),
      ))
    }

/**
 * Covers bytes 15676 to 15745, 70 long. The ranges are packed end to end in ascending order, so
 * any change in the length of a stored line moves the offset of every item after it in this file.
 */
@delegate:ResourceContentHash(-867645370)
internal val Res.string.chat_tool_continuity_kind_mainline_alt: StringResource by lazy {
      StringResource("string:chat_tool_continuity_kind_mainline_alt", "chat_tool_continuity_kind_mainline_alt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15676, 70),
      ))
    }

/**
 * Covers bytes 15747 to 15820. Its 74 bytes is the largest size of any item here.
 */
@delegate:ResourceContentHash(1879060065)
internal val Res.string.chat_tool_continuity_kind_nested_story: StringResource by lazy {
      StringResource("string:chat_tool_continuity_kind_nested_story", "chat_tool_continuity_kind_nested_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15747, 74),
      ))
    }

/**
 * Covers bytes 15822 to 15881, 60 long. The six continuity-kind keys sit together because keys and
 * offsets both rise in alphabetical order.
 */
@delegate:ResourceContentHash(1021527202)
internal val Res.string.chat_tool_continuity_kind_simulation: StringResource by lazy {
      StringResource("string:chat_tool_continuity_kind_simulation", "chat_tool_continuity_kind_simulation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15822, 60),
      ))
    }

/**
 * First of the fourteen draft keys. Covers bytes 15883 to 15935, 53 long, where 15883 = 15822 + 60
 * + 1.
 */
@delegate:ResourceContentHash(-430046543)
internal val Res.string.chat_tool_draft_applied_label: StringResource by lazy {
      StringResource("string:chat_tool_draft_applied_label", "chat_tool_draft_applied_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15883, 53),
      ))
    }

/**
 * Covers bytes 15937 to 15982, 46 long. Like every accessor here it is internal, so only code in
 * the same module can read it.
 */
@delegate:ResourceContentHash(912243371)
internal val Res.string.chat_tool_draft_applied_suffix: StringResource by lazy {
      StringResource("string:chat_tool_draft_applied_suffix", "chat_tool_draft_applied_suffix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15937, 46),
      ))
    }

/**
 * Covers bytes 15984 to 16038, 55 long, where 15984 = 15937 + 46 + 1.
 */
@delegate:ResourceContentHash(-1153404967)
internal val Res.string.chat_tool_draft_canvas_open: StringResource by lazy {
      StringResource("string:chat_tool_draft_canvas_open", "chat_tool_draft_canvas_open", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15984, 55),
      ))
    }

/**
 * Covers bytes 16040 to 16088, 49 long. No StringResource exists until the first get runs the
 * lambda below. Loading the file only creates the Lazy holder.
 */
@delegate:ResourceContentHash(20987467)
internal val Res.string.chat_tool_draft_changes_label: StringResource by lazy {
      StringResource("string:chat_tool_draft_changes_label", "chat_tool_draft_changes_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16040, 49),
      ))
    }

/**
 * Covers bytes 16090 to 16146, 57 long.
 */
@delegate:ResourceContentHash(-1206595368)
internal val Res.string.chat_tool_draft_current_label: StringResource by lazy {
      StringResource("string:chat_tool_draft_current_label", "chat_tool_draft_current_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16090, 57),
      ))
    }

/**
 * Covers bytes 16148 to 16210, 63 long. This entry and the singular one below are two separate
 * plain StringResource values with one item each. Neither carries quantity rules of its own.
 */
@delegate:ResourceContentHash(1712947476)
internal val Res.string.chat_tool_draft_edit_pending_plural: StringResource by lazy {
      StringResource("string:chat_tool_draft_edit_pending_plural", "chat_tool_draft_edit_pending_plural", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16148, 63),
      ))
    }

/**
 * Covers bytes 16212 to 16276, 65 long, two bytes more than the plural entry above.
 */
@delegate:ResourceContentHash(-1066734671)
internal val Res.string.chat_tool_draft_edit_pending_singular: StringResource by lazy {
      StringResource("string:chat_tool_draft_edit_pending_singular", "chat_tool_draft_edit_pending_singular", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16212, 65),
      ))
    }

/**
 * Covers bytes 16278 to 16333, 56 long, where 16278 = 16212 + 65 + 1.
 */
@delegate:ResourceContentHash(2122010663)
internal val Res.string.chat_tool_draft_fetched_hint: StringResource by lazy {
      StringResource("string:chat_tool_draft_fetched_hint", "chat_tool_draft_fetched_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16278, 56),
      ))
    }

/**
 * Covers bytes 16335 to 16379, 45 long.
 */
@delegate:ResourceContentHash(1316403957)
internal val Res.string.chat_tool_draft_loaded_suffix: StringResource by lazy {
      StringResource("string:chat_tool_draft_loaded_suffix", "chat_tool_draft_loaded_suffix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16335, 45),
      ))
    }

/**
 * Covers bytes 16381 to 16442, 62 long.
 */
@delegate:ResourceContentHash(766140004)
internal val Res.string.chat_tool_draft_no_content: StringResource by lazy {
      StringResource("string:chat_tool_draft_no_content", "chat_tool_draft_no_content", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16381, 62),
      ))
    }

/**
 * Covers bytes 16444 to 16505, 62 long, the same size as the entries above and below. Equal sizes
 * still get distinct offsets, 16381, 16444 and 16507, each 63 apart (62 bytes plus the skipped
 * one).
 */
@delegate:ResourceContentHash(2144187308)
internal val Res.string.chat_tool_draft_pending_review: StringResource by lazy {
      StringResource("string:chat_tool_draft_pending_review", "chat_tool_draft_pending_review", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16444, 62),
      ))
    }

/**
 * Covers bytes 16507 to 16568, 62 long.
 */
@delegate:ResourceContentHash(2105987268)
internal val Res.string.chat_tool_draft_proposal_label: StringResource by lazy {
      StringResource("string:chat_tool_draft_proposal_label", "chat_tool_draft_proposal_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16507, 62),
      ))
    }

/**
 * Covers bytes 16570 to 16630, 61 long.
 */
@delegate:ResourceContentHash(479060483)
internal val Res.string.chat_tool_draft_review_canvas: StringResource by lazy {
      StringResource("string:chat_tool_draft_review_canvas", "chat_tool_draft_review_canvas", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16570, 61),
      ))
    }

/**
 * Covers bytes 16632 to 16688, 57 long. This is the last of the draft keys.
 */
@delegate:ResourceContentHash(1272774905)
internal val Res.string.chat_tool_draft_word_count_format: StringResource by lazy {
      StringResource("string:chat_tool_draft_word_count_format", "chat_tool_draft_word_count_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16632, 57),
      ))
    }

/**
 * First of the twelve edge-category keys. Covers bytes 16690 to 16733, 44 long.
 */
@delegate:ResourceContentHash(163184477)
internal val Res.string.chat_tool_edge_category_bond: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_bond", "chat_tool_edge_category_bond", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16690, 44),
      ))
    }

/**
 * Covers bytes 16735 to 16783, 49 long, where 16735 = 16690 + 44 + 1.
 */
@delegate:ResourceContentHash(-767907729)
internal val Res.string.chat_tool_edge_category_causation: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_causation", "chat_tool_edge_category_causation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16735, 49),
      ))
    }

/**
 * Covers bytes 16785 to 16839, 55 long.
 */
@delegate:ResourceContentHash(1172001568)
internal val Res.string.chat_tool_edge_category_containment: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_containment", "chat_tool_edge_category_containment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16785, 55),
      ))
    }

/**
 * Covers bytes 16841 to 16893, 53 long.
 */
@delegate:ResourceContentHash(-1314171664)
internal val Res.string.chat_tool_edge_category_depiction: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_depiction", "chat_tool_edge_category_depiction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16841, 53),
      ))
    }

/**
 * Covers bytes 16895 to 16955, 61 long.
 */
@delegate:ResourceContentHash(-2086616046)
internal val Res.string.chat_tool_edge_category_dramatization: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_dramatization", "chat_tool_edge_category_dramatization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16895, 61),
      ))
    }

/**
 * Covers bytes 16957 to 17000, 44 long, the same size as the bond entry at 16690.
 */
@delegate:ResourceContentHash(-1587052907)
internal val Res.string.chat_tool_edge_category_fork: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_fork", "chat_tool_edge_category_fork", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16957, 44),
      ))
    }

/**
 * Covers bytes 17002 to 17050, 49 long. The field knowledge key further down is a different key
 * with its own range at 18772, so the two never collide in the collector's map.
 */
@delegate:ResourceContentHash(-10151816)
internal val Res.string.chat_tool_edge_category_knowledge: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_knowledge", "chat_tool_edge_category_knowledge", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17002, 49),
      ))
    }

/**
 * Covers bytes 17052 to 17105, 54 long.
 */
@delegate:ResourceContentHash(1250212195)
internal val Res.string.chat_tool_edge_category_membership: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_membership", "chat_tool_edge_category_membership", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17052, 54),
      ))
    }

/**
 * Covers bytes 17107 to 17155, 49 long.
 */
@delegate:ResourceContentHash(1139790928)
internal val Res.string.chat_tool_edge_category_ownership: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_ownership", "chat_tool_edge_category_ownership", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17107, 49),
      ))
    }

/**
 * Covers bytes 17157 to 17221, 65 long.
 */
@delegate:ResourceContentHash(1916751480)
internal val Res.string.chat_tool_edge_category_participation: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_participation", "chat_tool_edge_category_participation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17157, 65),
      ))
    }

/**
 * Covers bytes 17223 to 17279, 57 long.
 */
@delegate:ResourceContentHash(29515760)
internal val Res.string.chat_tool_edge_category_placement: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_placement", "chat_tool_edge_category_placement", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17223, 57),
      ))
    }

/**
 * Covers bytes 17281 to 17333, 53 long. This is the last edge-category key.
 */
@delegate:ResourceContentHash(-2044890964)
internal val Res.string.chat_tool_edge_category_reference: StringResource by lazy {
      StringResource("string:chat_tool_edge_category_reference", "chat_tool_edge_category_reference", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17281, 53),
      ))
    }

/**
 * Covers bytes 17335 to 17383, 49 long.
 */
@delegate:ResourceContentHash(59190590)
internal val Res.string.chat_tool_error_label: StringResource by lazy {
      StringResource("string:chat_tool_error_label", "chat_tool_error_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17335, 49),
      ))
    }

/**
 * Covers bytes 17385 to 17416, 32 long. Only the age and era entries, at 31 bytes, are smaller.
 */
@delegate:ResourceContentHash(-1460404576)
internal val Res.string.chat_tool_expand: StringResource by lazy {
      StringResource("string:chat_tool_expand", "chat_tool_expand", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17385, 32),
      ))
    }

/**
 * First of the forty-nine field keys, which run to the end of the declarations. Covers bytes 17418
 * to 17467, 50 long.
 */
@delegate:ResourceContentHash(-399377735)
internal val Res.string.chat_tool_field_aesthetics: StringResource by lazy {
      StringResource("string:chat_tool_field_aesthetics", "chat_tool_field_aesthetics", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17418, 50),
      ))
    }

/**
 * Covers bytes 17469 to 17499, 31 long. It is tied with the era entry for the smallest size here.
 */
@delegate:ResourceContentHash(1608342281)
internal val Res.string.chat_tool_field_age: StringResource by lazy {
      StringResource("string:chat_tool_field_age", "chat_tool_field_age", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17469, 31),
      ))
    }

/**
 * Covers bytes 17501 to 17550, 50 long.
 */
@delegate:ResourceContentHash(-1916152116)
internal val Res.string.chat_tool_field_appearance: StringResource by lazy {
      StringResource("string:chat_tool_field_appearance", "chat_tool_field_appearance", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17501, 50),
      ))
    }

/**
 * Covers bytes 17552 to 17591, 40 long.
 */
@delegate:ResourceContentHash(1862647030)
internal val Res.string.chat_tool_field_arc_role: StringResource by lazy {
      StringResource("string:chat_tool_field_arc_role", "chat_tool_field_arc_role", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17552, 40),
      ))
    }

/**
 * Covers bytes 17593 to 17642, 50 long.
 */
@delegate:ResourceContentHash(444735739)
internal val Res.string.chat_tool_field_atmosphere: StringResource by lazy {
      StringResource("string:chat_tool_field_atmosphere", "chat_tool_field_atmosphere", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17593, 50),
      ))
    }

/**
 * Covers bytes 17644 to 17688, 45 long.
 */
@delegate:ResourceContentHash(-475322628)
internal val Res.string.chat_tool_field_backstory: StringResource by lazy {
      StringResource("string:chat_tool_field_backstory", "chat_tool_field_backstory", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17644, 45),
      ))
    }

/**
 * Covers bytes 17690 to 17732, 43 long.
 */
@delegate:ResourceContentHash(1058991586)
internal val Res.string.chat_tool_field_beliefs: StringResource by lazy {
      StringResource("string:chat_tool_field_beliefs", "chat_tool_field_beliefs", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17690, 43),
      ))
    }

/**
 * Covers bytes 17734 to 17770, 37 long.
 */
@delegate:ResourceContentHash(1364029972)
internal val Res.string.chat_tool_field_build: StringResource by lazy {
      StringResource("string:chat_tool_field_build", "chat_tool_field_build", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17734, 37),
      ))
    }

/**
 * Covers bytes 17772 to 17814, 43 long.
 */
@delegate:ResourceContentHash(1026457700)
internal val Res.string.chat_tool_field_climate: StringResource by lazy {
      StringResource("string:chat_tool_field_climate", "chat_tool_field_climate", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17772, 43),
      ))
    }

/**
 * Covers bytes 17816 to 17870, 55 long.
 */
@delegate:ResourceContentHash(1153931651)
internal val Res.string.chat_tool_field_constraint_type: StringResource by lazy {
      StringResource("string:chat_tool_field_constraint_type", "chat_tool_field_constraint_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17816, 55),
      ))
    }

/**
 * Covers bytes 17872 to 17907, 36 long.
 */
@delegate:ResourceContentHash(788319116)
internal val Res.string.chat_tool_field_cost: StringResource by lazy {
      StringResource("string:chat_tool_field_cost", "chat_tool_field_cost", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17872, 36),
      ))
    }

/**
 * Covers bytes 17909 to 17951, 43 long.
 */
@delegate:ResourceContentHash(1772409360)
internal val Res.string.chat_tool_field_customs: StringResource by lazy {
      StringResource("string:chat_tool_field_customs", "chat_tool_field_customs", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17909, 43),
      ))
    }

/**
 * Covers bytes 17953 to 17995, 43 long, where 17953 = 17909 + 43 + 1.
 */
@delegate:ResourceContentHash(118304061)
internal val Res.string.chat_tool_field_dangers: StringResource by lazy {
      StringResource("string:chat_tool_field_dangers", "chat_tool_field_dangers", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17953, 43),
      ))
    }

/**
 * Covers bytes 17997 to 18053, 57 long.
 */
@delegate:ResourceContentHash(1447744125)
internal val Res.string.chat_tool_field_discovered_by: StringResource by lazy {
      StringResource("string:chat_tool_field_discovered_by", "chat_tool_field_discovered_by", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17997, 57),
      ))
    }

/**
 * Covers bytes 18055 to 18104, 50 long.
 */
@delegate:ResourceContentHash(685416876)
internal val Res.string.chat_tool_field_divergence: StringResource by lazy {
      StringResource("string:chat_tool_field_divergence", "chat_tool_field_divergence", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18055, 50),
      ))
    }

/**
 * Covers bytes 18106 to 18143, 38 long.
 */
@delegate:ResourceContentHash(1832041485)
internal val Res.string.chat_tool_field_domain: StringResource by lazy {
      StringResource("string:chat_tool_field_domain", "chat_tool_field_domain", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18106, 38),
      ))
    }

/**
 * Covers bytes 18145 to 18187, 43 long.
 */
@delegate:ResourceContentHash(1494697979)
internal val Res.string.chat_tool_field_economy: StringResource by lazy {
      StringResource("string:chat_tool_field_economy", "chat_tool_field_economy", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18145, 43),
      ))
    }

/**
 * Covers bytes 18189 to 18246, 58 long.
 */
@delegate:ResourceContentHash(-1676134086)
internal val Res.string.chat_tool_field_emotional_beat: StringResource by lazy {
      StringResource("string:chat_tool_field_emotional_beat", "chat_tool_field_emotional_beat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18189, 58),
      ))
    }

/**
 * Covers bytes 18248 to 18278, 31 long, tied with age for the smallest size.
 */
@delegate:ResourceContentHash(991670730)
internal val Res.string.chat_tool_field_era: StringResource by lazy {
      StringResource("string:chat_tool_field_era", "chat_tool_field_era", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18248, 31),
      ))
    }

/**
 * Covers bytes 18280 to 18329, 50 long.
 */
@delegate:ResourceContentHash(-1016062704)
internal val Res.string.chat_tool_field_exceptions: StringResource by lazy {
      StringResource("string:chat_tool_field_exceptions", "chat_tool_field_exceptions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18280, 50),
      ))
    }

/**
 * Covers bytes 18331 to 18366, 36 long. The flaw and goal entries that follow share this size, so
 * the three offsets 18331, 18368 and 18405 step by 37.
 */
@delegate:ResourceContentHash(-387053294)
internal val Res.string.chat_tool_field_eyes: StringResource by lazy {
      StringResource("string:chat_tool_field_eyes", "chat_tool_field_eyes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18331, 36),
      ))
    }

/**
 * Covers bytes 18368 to 18403, 36 long.
 */
@delegate:ResourceContentHash(2031236956)
internal val Res.string.chat_tool_field_flaw: StringResource by lazy {
      StringResource("string:chat_tool_field_flaw", "chat_tool_field_flaw", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18368, 36),
      ))
    }

/**
 * Covers bytes 18405 to 18440, 36 long.
 */
@delegate:ResourceContentHash(767118869)
internal val Res.string.chat_tool_field_goal: StringResource by lazy {
      StringResource("string:chat_tool_field_goal", "chat_tool_field_goal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18405, 36),
      ))
    }

/**
 * Covers bytes 18442 to 18491, 50 long.
 */
@delegate:ResourceContentHash(1575121020)
internal val Res.string.chat_tool_field_government: StringResource by lazy {
      StringResource("string:chat_tool_field_government", "chat_tool_field_government", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18442, 50),
      ))
    }

/**
 * Covers bytes 18493 to 18528, 36 long.
 */
@delegate:ResourceContentHash(-589120844)
internal val Res.string.chat_tool_field_hair: StringResource by lazy {
      StringResource("string:chat_tool_field_hair", "chat_tool_field_hair", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18493, 36),
      ))
    }

/**
 * Covers bytes 18530 to 18567, 38 long.
 */
@delegate:ResourceContentHash(1716797659)
internal val Res.string.chat_tool_field_height: StringResource by lazy {
      StringResource("string:chat_tool_field_height", "chat_tool_field_height", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18530, 38),
      ))
    }

/**
 * Covers bytes 18569 to 18625, 57 long.
 */
@delegate:ResourceContentHash(1365154978)
internal val Res.string.chat_tool_field_in_world_time: StringResource by lazy {
      StringResource("string:chat_tool_field_in_world_time", "chat_tool_field_in_world_time", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18569, 57),
      ))
    }

/**
 * Covers bytes 18627 to 18687. Its 61 bytes is the largest size among the field keys.
 */
@delegate:ResourceContentHash(-76458788)
internal val Res.string.chat_tool_field_internal_conflict: StringResource by lazy {
      StringResource("string:chat_tool_field_internal_conflict", "chat_tool_field_internal_conflict", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18627, 61),
      ))
    }

/**
 * Covers bytes 18689 to 18733, 45 long.
 */
@delegate:ResourceContentHash(495980284)
internal val Res.string.chat_tool_field_iteration: StringResource by lazy {
      StringResource("string:chat_tool_field_iteration", "chat_tool_field_iteration", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18689, 45),
      ))
    }

/**
 * Covers bytes 18735 to 18770, 36 long.
 */
@delegate:ResourceContentHash(1850536975)
internal val Res.string.chat_tool_field_kind: StringResource by lazy {
      StringResource("string:chat_tool_field_kind", "chat_tool_field_kind", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18735, 36),
      ))
    }

/**
 * Covers bytes 18772 to 18816, 45 long. Its key differs from the edge-category knowledge key only
 * by its middle segment.
 */
@delegate:ResourceContentHash(-1629912691)
internal val Res.string.chat_tool_field_knowledge: StringResource by lazy {
      StringResource("string:chat_tool_field_knowledge", "chat_tool_field_knowledge", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18772, 45),
      ))
    }

/**
 * Covers bytes 18818 to 18861, 44 long.
 */
@delegate:ResourceContentHash(-1594329047)
internal val Res.string.chat_tool_field_language: StringResource by lazy {
      StringResource("string:chat_tool_field_language", "chat_tool_field_language", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18818, 44),
      ))
    }

/**
 * Covers bytes 18863 to 18913, 51 long.
 */
@delegate:ResourceContentHash(-219413716)
internal val Res.string.chat_tool_field_limitations: StringResource by lazy {
      StringResource("string:chat_tool_field_limitations", "chat_tool_field_limitations", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18863, 51),
      ))
    }

/**
 * Covers bytes 18915 to 18971, 57 long.
 */
@delegate:ResourceContentHash(-1005094170)
internal val Res.string.chat_tool_field_marks: StringResource by lazy {
      StringResource("string:chat_tool_field_marks", "chat_tool_field_marks", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18915, 57),
      ))
    }

/**
 * Covers bytes 18973 to 19015, 43 long.
 */
@delegate:ResourceContentHash(-1844255093)
internal val Res.string.chat_tool_field_methods: StringResource by lazy {
      StringResource("string:chat_tool_field_methods", "chat_tool_field_methods", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18973, 43),
      ))
    }

/**
 * Covers bytes 19017 to 19052, 36 long.
 */
@delegate:ResourceContentHash(2032333860)
internal val Res.string.chat_tool_field_mood: StringResource by lazy {
      StringResource("string:chat_tool_field_mood", "chat_tool_field_mood", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19017, 36),
      ))
    }

/**
 * Covers bytes 19054 to 19103, 50 long.
 */
@delegate:ResourceContentHash(264408591)
internal val Res.string.chat_tool_field_motivation: StringResource by lazy {
      StringResource("string:chat_tool_field_motivation", "chat_tool_field_motivation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19054, 50),
      ))
    }

/**
 * Covers bytes 19105 to 19154, 50 long.
 */
@delegate:ResourceContentHash(1305389583)
internal val Res.string.chat_tool_field_occupation: StringResource by lazy {
      StringResource("string:chat_tool_field_occupation", "chat_tool_field_occupation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19105, 50),
      ))
    }

/**
 * Covers bytes 19156 to 19194, 39 long.
 */
@delegate:ResourceContentHash(1254057419)
internal val Res.string.chat_tool_field_ordinal: StringResource by lazy {
      StringResource("string:chat_tool_field_ordinal", "chat_tool_field_ordinal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19156, 39),
      ))
    }

/**
 * Covers bytes 19196 to 19233, 38 long.
 */
@delegate:ResourceContentHash(-1507629612)
internal val Res.string.chat_tool_field_origin: StringResource by lazy {
      StringResource("string:chat_tool_field_origin", "chat_tool_field_origin", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19196, 38),
      ))
    }

/**
 * Covers bytes 19235 to 19284, 50 long.
 */
@delegate:ResourceContentHash(1796640716)
internal val Res.string.chat_tool_field_population: StringResource by lazy {
      StringResource("string:chat_tool_field_population", "chat_tool_field_population", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19235, 50),
      ))
    }

/**
 * Covers bytes 19286 to 19332, 47 long.
 */
@delegate:ResourceContentHash(1711076953)
internal val Res.string.chat_tool_field_pov: StringResource by lazy {
      StringResource("string:chat_tool_field_pov", "chat_tool_field_pov", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19286, 47),
      ))
    }

/**
 * Covers bytes 19334 to 19371, 38 long.
 */
@delegate:ResourceContentHash(-1187723744)
internal val Res.string.chat_tool_field_powers: StringResource by lazy {
      StringResource("string:chat_tool_field_powers", "chat_tool_field_powers", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19334, 38),
      ))
    }

/**
 * Covers bytes 19373 to 19415, 43 long.
 */
@delegate:ResourceContentHash(1653612754)
internal val Res.string.chat_tool_field_promise: StringResource by lazy {
      StringResource("string:chat_tool_field_promise", "chat_tool_field_promise", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19373, 43),
      ))
    }

/**
 * Covers bytes 19417 to 19460, 44 long.
 */
@delegate:ResourceContentHash(-1934038330)
internal val Res.string.chat_tool_field_pronouns: StringResource by lazy {
      StringResource("string:chat_tool_field_pronouns", "chat_tool_field_pronouns", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19417, 44),
      ))
    }

/**
 * Covers bytes 19462 to 19504, 43 long.
 */
@delegate:ResourceContentHash(2069788744)
internal val Res.string.chat_tool_field_purpose: StringResource by lazy {
      StringResource("string:chat_tool_field_purpose", "chat_tool_field_purpose", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19462, 43),
      ))
    }

/**
 * Covers bytes 19506 to 19543, 38 long.
 */
@delegate:ResourceContentHash(1440810732)
internal val Res.string.chat_tool_field_quirks: StringResource by lazy {
      StringResource("string:chat_tool_field_quirks", "chat_tool_field_quirks", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19506, 38),
      ))
    }

/**
 * Covers bytes 19545 to 19594, 50 long.
 */
@delegate:ResourceContentHash(-1149227792)
internal val Res.string.chat_tool_field_reputation: StringResource by lazy {
      StringResource("string:chat_tool_field_reputation", "chat_tool_field_reputation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19545, 50),
      ))
    }

/**
 * Covers bytes 19596 to 19640, 45 long, the highest range here. Together the eighty-three ranges
 * and their single-byte gaps cover 15532 through 19640, 4109 bytes in all.
 */
@delegate:ResourceContentHash(351887772)
internal val Res.string.chat_tool_field_resources: StringResource by lazy {
      StringResource("string:chat_tool_field_resources", "chat_tool_field_resources", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19596, 45),
      ))
    }

/**
 * Adds all 83 accessors to the caller's map, in the same alphabetical order as the declarations.
 * Reading each Res.string property forces its lazy initializer, so after one call every
 * StringResource in this file exists. put replaces any value already held under the same key, and
 * the function never clears the map or reports what it replaced.
 */
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // Each literal is the same text as the second StringResource argument of its accessor. If the
  // two ever differ, the map would hold the resource under a name that its own key does not carry.
  map.put("chat_tool_continuity_kind_branch", Res.string.chat_tool_continuity_kind_branch)
  map.put("chat_tool_continuity_kind_dream", Res.string.chat_tool_continuity_kind_dream)
  map.put("chat_tool_continuity_kind_loop", Res.string.chat_tool_continuity_kind_loop)
  map.put("chat_tool_continuity_kind_mainline_alt", Res.string.chat_tool_continuity_kind_mainline_alt)
  map.put("chat_tool_continuity_kind_nested_story", Res.string.chat_tool_continuity_kind_nested_story)
  map.put("chat_tool_continuity_kind_simulation", Res.string.chat_tool_continuity_kind_simulation)
  map.put("chat_tool_draft_applied_label", Res.string.chat_tool_draft_applied_label)
  map.put("chat_tool_draft_applied_suffix", Res.string.chat_tool_draft_applied_suffix)
  map.put("chat_tool_draft_canvas_open", Res.string.chat_tool_draft_canvas_open)
  map.put("chat_tool_draft_changes_label", Res.string.chat_tool_draft_changes_label)
  map.put("chat_tool_draft_current_label", Res.string.chat_tool_draft_current_label)
  map.put("chat_tool_draft_edit_pending_plural", Res.string.chat_tool_draft_edit_pending_plural)
  map.put("chat_tool_draft_edit_pending_singular", Res.string.chat_tool_draft_edit_pending_singular)
  map.put("chat_tool_draft_fetched_hint", Res.string.chat_tool_draft_fetched_hint)
  map.put("chat_tool_draft_loaded_suffix", Res.string.chat_tool_draft_loaded_suffix)
  map.put("chat_tool_draft_no_content", Res.string.chat_tool_draft_no_content)
  map.put("chat_tool_draft_pending_review", Res.string.chat_tool_draft_pending_review)
  map.put("chat_tool_draft_proposal_label", Res.string.chat_tool_draft_proposal_label)
  map.put("chat_tool_draft_review_canvas", Res.string.chat_tool_draft_review_canvas)
  map.put("chat_tool_draft_word_count_format", Res.string.chat_tool_draft_word_count_format)
  // The edge-category group starts here, following the declaration order above.
  map.put("chat_tool_edge_category_bond", Res.string.chat_tool_edge_category_bond)
  map.put("chat_tool_edge_category_causation", Res.string.chat_tool_edge_category_causation)
  map.put("chat_tool_edge_category_containment", Res.string.chat_tool_edge_category_containment)
  map.put("chat_tool_edge_category_depiction", Res.string.chat_tool_edge_category_depiction)
  map.put("chat_tool_edge_category_dramatization", Res.string.chat_tool_edge_category_dramatization)
  map.put("chat_tool_edge_category_fork", Res.string.chat_tool_edge_category_fork)
  map.put("chat_tool_edge_category_knowledge", Res.string.chat_tool_edge_category_knowledge)
  map.put("chat_tool_edge_category_membership", Res.string.chat_tool_edge_category_membership)
  map.put("chat_tool_edge_category_ownership", Res.string.chat_tool_edge_category_ownership)
  map.put("chat_tool_edge_category_participation", Res.string.chat_tool_edge_category_participation)
  map.put("chat_tool_edge_category_placement", Res.string.chat_tool_edge_category_placement)
  map.put("chat_tool_edge_category_reference", Res.string.chat_tool_edge_category_reference)
  // The two single keys between the edge and field groups, error label and expand, are filed here.
  map.put("chat_tool_error_label", Res.string.chat_tool_error_label)
  map.put("chat_tool_expand", Res.string.chat_tool_expand)
  // The field group starts here and runs to the last put.
  map.put("chat_tool_field_aesthetics", Res.string.chat_tool_field_aesthetics)
  map.put("chat_tool_field_age", Res.string.chat_tool_field_age)
  map.put("chat_tool_field_appearance", Res.string.chat_tool_field_appearance)
  map.put("chat_tool_field_arc_role", Res.string.chat_tool_field_arc_role)
  map.put("chat_tool_field_atmosphere", Res.string.chat_tool_field_atmosphere)
  map.put("chat_tool_field_backstory", Res.string.chat_tool_field_backstory)
  map.put("chat_tool_field_beliefs", Res.string.chat_tool_field_beliefs)
  map.put("chat_tool_field_build", Res.string.chat_tool_field_build)
  map.put("chat_tool_field_climate", Res.string.chat_tool_field_climate)
  map.put("chat_tool_field_constraint_type", Res.string.chat_tool_field_constraint_type)
  map.put("chat_tool_field_cost", Res.string.chat_tool_field_cost)
  map.put("chat_tool_field_customs", Res.string.chat_tool_field_customs)
  map.put("chat_tool_field_dangers", Res.string.chat_tool_field_dangers)
  map.put("chat_tool_field_discovered_by", Res.string.chat_tool_field_discovered_by)
  map.put("chat_tool_field_divergence", Res.string.chat_tool_field_divergence)
  map.put("chat_tool_field_domain", Res.string.chat_tool_field_domain)
  map.put("chat_tool_field_economy", Res.string.chat_tool_field_economy)
  map.put("chat_tool_field_emotional_beat", Res.string.chat_tool_field_emotional_beat)
  map.put("chat_tool_field_era", Res.string.chat_tool_field_era)
  map.put("chat_tool_field_exceptions", Res.string.chat_tool_field_exceptions)
  map.put("chat_tool_field_eyes", Res.string.chat_tool_field_eyes)
  map.put("chat_tool_field_flaw", Res.string.chat_tool_field_flaw)
  map.put("chat_tool_field_goal", Res.string.chat_tool_field_goal)
  map.put("chat_tool_field_government", Res.string.chat_tool_field_government)
  map.put("chat_tool_field_hair", Res.string.chat_tool_field_hair)
  map.put("chat_tool_field_height", Res.string.chat_tool_field_height)
  map.put("chat_tool_field_in_world_time", Res.string.chat_tool_field_in_world_time)
  map.put("chat_tool_field_internal_conflict", Res.string.chat_tool_field_internal_conflict)
  map.put("chat_tool_field_iteration", Res.string.chat_tool_field_iteration)
  map.put("chat_tool_field_kind", Res.string.chat_tool_field_kind)
  map.put("chat_tool_field_knowledge", Res.string.chat_tool_field_knowledge)
  map.put("chat_tool_field_language", Res.string.chat_tool_field_language)
  map.put("chat_tool_field_limitations", Res.string.chat_tool_field_limitations)
  map.put("chat_tool_field_marks", Res.string.chat_tool_field_marks)
  map.put("chat_tool_field_methods", Res.string.chat_tool_field_methods)
  map.put("chat_tool_field_mood", Res.string.chat_tool_field_mood)
  map.put("chat_tool_field_motivation", Res.string.chat_tool_field_motivation)
  map.put("chat_tool_field_occupation", Res.string.chat_tool_field_occupation)
  map.put("chat_tool_field_ordinal", Res.string.chat_tool_field_ordinal)
  map.put("chat_tool_field_origin", Res.string.chat_tool_field_origin)
  map.put("chat_tool_field_population", Res.string.chat_tool_field_population)
  map.put("chat_tool_field_pov", Res.string.chat_tool_field_pov)
  map.put("chat_tool_field_powers", Res.string.chat_tool_field_powers)
  map.put("chat_tool_field_promise", Res.string.chat_tool_field_promise)
  map.put("chat_tool_field_pronouns", Res.string.chat_tool_field_pronouns)
  map.put("chat_tool_field_purpose", Res.string.chat_tool_field_purpose)
  map.put("chat_tool_field_quirks", Res.string.chat_tool_field_quirks)
  map.put("chat_tool_field_reputation", Res.string.chat_tool_field_reputation)
  // This is the last put. An accessor declared above without a matching put is still readable as a
  // property but is absent from the map this function fills.
  map.put("chat_tool_field_resources", Res.string.chat_tool_field_resources)
}
