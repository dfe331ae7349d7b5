/*
 * String accessors of clientstory (part 1 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientstory.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Gives typed access to 78 string resources whose text lives at fixed byte ranges of one shared
 * file. MD is the path prefix that every ResourceItem below prepends to
 * values/strings.commonMain.cvr. Each extension property on Res.string builds its StringResource
 * on first read and reuses it afterward. The ranges follow one another in alphabetical key order,
 * from byte 5451 to 10124, with one byte skipped between neighbours. The collector at the end
 * reads every property once, so calling it builds all 78 resources and copies them into the
 * caller's map.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientstory.generated.resources/"

@delegate:ResourceContentHash(-1339273779)
internal val Res.string.world_canvas_load_error: StringResource by lazy {
      // The lazy block runs once, on first read, in Kotlin's default synchronized mode; later
      // reads return the same instance. The id is the key prefixed with "string:", and the second
      // argument must match the key the collector files it under. The empty qualifier set marks
      // this single item as the default variant, matching any environment.
      StringResource("string:world_canvas_load_error", "world_canvas_load_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5451, 71),
      ))
    }

/**
 * Bytes 5523 to 5561: 5523 plus 39 is 5562, the skipped byte before the next entry.
 */
@delegate:ResourceContentHash(-957577160)
internal val Res.string.world_canvas_root_crumb: StringResource by lazy {
      StringResource("string:world_canvas_root_crumb", "world_canvas_root_crumb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5523, 39),
      ))
    }

/**
 * At 36 bytes, this is the smallest range in this set; it ends before 5599, and the next entry
 * starts at 5600.
 */
@delegate:ResourceContentHash(-1979959710)
internal val Res.string.world_delete_confirm: StringResource by lazy {
      StringResource("string:world_delete_confirm", "world_delete_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5563, 36),
      ))
    }

/**
 * 5600 plus 42 gives 5642, so byte 5642 is the one-byte gap before the chip_secret entry.
 */
@delegate:ResourceContentHash(43724445)
internal val Res.string.world_delete_title: StringResource by lazy {
      StringResource("string:world_delete_title", "world_delete_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5600, 42),
      ))
    }

/**
 * Covers bytes 5643 to 5686; the next offset, 5688, is 5643 plus 44 plus the one skipped byte.
 */
@delegate:ResourceContentHash(1814703718)
internal val Res.string.world_descriptor_chip_secret: StringResource by lazy {
      StringResource("string:world_descriptor_chip_secret", "world_descriptor_chip_secret", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5643, 44),
      ))
    }

/**
 * Covers bytes 5688 to 5747, 60 bytes in all; the gap byte 5748 precedes the continuity entry at
 * 5749.
 */
@delegate:ResourceContentHash(2132643325)
internal val Res.string.world_descriptor_constraint_type: StringResource by lazy {
      StringResource("string:world_descriptor_constraint_type", "world_descriptor_constraint_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5688, 60),
      ))
    }

/**
 * Bytes 5749 to 5799; 5749 plus 51 is 5800, and 5801 begins the next entry.
 */
@delegate:ResourceContentHash(-1586052261)
internal val Res.string.world_descriptor_continuity: StringResource by lazy {
      StringResource("string:world_descriptor_continuity", "world_descriptor_continuity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5749, 51),
      ))
    }

/**
 * Bytes 5801 to 5850, 50 bytes, with the gap at 5851.
 */
@delegate:ResourceContentHash(-67998393)
internal val Res.string.world_descriptor_event_created: StringResource by lazy {
      StringResource("string:world_descriptor_event_created", "world_descriptor_event_created", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5801, 50),
      ))
    }

/**
 * An 81-byte range, 5852 to 5932, longer than its plain counterpart just above.
 */
@delegate:ResourceContentHash(-1767009768)
internal val Res.string.world_descriptor_event_created_format: StringResource by lazy {
      StringResource("string:world_descriptor_event_created_format", "world_descriptor_event_created_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5852, 81),
      ))
    }

/**
 * Bytes 5934 to 5996; 5934 plus 63 is 5997, skipped before 5998.
 */
@delegate:ResourceContentHash(1363511682)
internal val Res.string.world_descriptor_event_state_change: StringResource by lazy {
      StringResource("string:world_descriptor_event_state_change", "world_descriptor_event_state_change", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5934, 63),
      ))
    }

/**
 * Bytes 5998 to 6055, with the gap at 6056.
 */
@delegate:ResourceContentHash(752147682)
internal val Res.string.world_descriptor_in_world_time: StringResource by lazy {
      StringResource("string:world_descriptor_in_world_time", "world_descriptor_in_world_time", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5998, 58),
      ))
    }

/**
 * 46 bytes from 6057, ending before 6103; the order_index entry follows at 6104.
 */
@delegate:ResourceContentHash(-2071929079)
internal val Res.string.world_descriptor_iteration: StringResource by lazy {
      StringResource("string:world_descriptor_iteration", "world_descriptor_iteration", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6057, 46),
      ))
    }

/**
 * Bytes 6104 to 6147; 6104 plus 44 is 6148, the skipped byte.
 */
@delegate:ResourceContentHash(1137193295)
internal val Res.string.world_descriptor_order_index: StringResource by lazy {
      StringResource("string:world_descriptor_order_index", "world_descriptor_order_index", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6104, 44),
      ))
    }

/**
 * Bytes 6149 to 6193; the next entry begins at 6195, one past the end at 6194.
 */
@delegate:ResourceContentHash(201464039)
internal val Res.string.world_descriptor_scope_id: StringResource by lazy {
      StringResource("string:world_descriptor_scope_id", "world_descriptor_scope_id", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6149, 45),
      ))
    }

/**
 * Bytes 6195 to 6245, 51 bytes, with the gap at 6246.
 */
@delegate:ResourceContentHash(-1013538944)
internal val Res.string.world_descriptor_scope_type: StringResource by lazy {
      StringResource("string:world_descriptor_scope_type", "world_descriptor_scope_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6195, 51),
      ))
    }

/**
 * Bytes 6247 to 6285; moving this offset without moving the following ones would break the
 * one-byte spacing the other entries keep.
 */
@delegate:ResourceContentHash(517977734)
internal val Res.string.world_descriptor_secret: StringResource by lazy {
      StringResource("string:world_descriptor_secret", "world_descriptor_secret", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6247, 39),
      ))
    }

/**
 * Same 39-byte size as the entry above, covering 6287 to 6325.
 */
@delegate:ResourceContentHash(-1776737100)
internal val Res.string.world_descriptor_secret_yes: StringResource by lazy {
      StringResource("string:world_descriptor_secret_yes", "world_descriptor_secret_yes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6287, 39),
      ))
    }

/**
 * Bytes 6327 to 6371; 6327 plus 45 is 6372, skipped before 6373.
 */
@delegate:ResourceContentHash(1282072099)
internal val Res.string.world_descriptor_section_core: StringResource by lazy {
      StringResource("string:world_descriptor_section_core", "world_descriptor_section_core", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6327, 45),
      ))
    }

/**
 * Bytes 6373 to 6419, 47 bytes, with the gap at 6420.
 */
@delegate:ResourceContentHash(-959261005)
internal val Res.string.world_descriptor_section_facets: StringResource by lazy {
      StringResource("string:world_descriptor_section_facets", "world_descriptor_section_facets", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6373, 47),
      ))
    }

/**
 * Bytes 6421 to 6473; 6421 plus 53 is 6474, skipped before the section_meta entry.
 */
@delegate:ResourceContentHash(1485603370)
internal val Res.string.world_descriptor_section_identity: StringResource by lazy {
      StringResource("string:world_descriptor_section_identity", "world_descriptor_section_identity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6421, 53),
      ))
    }

/**
 * Bytes 6475 to 6519, with the gap at 6520.
 */
@delegate:ResourceContentHash(-1281506470)
internal val Res.string.world_descriptor_section_meta: StringResource by lazy {
      StringResource("string:world_descriptor_section_meta", "world_descriptor_section_meta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6475, 45),
      ))
    }

/**
 * Bytes 6521 to 6559, 39 bytes; 6521 plus 39 is 6560.
 */
@delegate:ResourceContentHash(-101129565)
internal val Res.string.world_descriptor_status: StringResource by lazy {
      StringResource("string:world_descriptor_status", "world_descriptor_status", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6521, 39),
      ))
    }

/**
 * Bytes 6561 to 6604, the last descriptor entry; the edge category block starts at 6606.
 */
@delegate:ResourceContentHash(-1907510625)
internal val Res.string.world_descriptor_summary: StringResource by lazy {
      StringResource("string:world_descriptor_summary", "world_descriptor_summary", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6561, 44),
      ))
    }

/**
 * Opens the run of eleven edge category entries, which run contiguously from 6606 to 7222; this
 * one covers bytes 6606 to 6645.
 */
@delegate:ResourceContentHash(135285665)
internal val Res.string.world_edge_category_bond: StringResource by lazy {
      StringResource("string:world_edge_category_bond", "world_edge_category_bond", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6606, 40),
      ))
    }

/**
 * Bytes 6647 to 6695; 6647 plus 49 is 6696, skipped before 6697.
 */
@delegate:ResourceContentHash(-1421295023)
internal val Res.string.world_edge_category_causation: StringResource by lazy {
      StringResource("string:world_edge_category_causation", "world_edge_category_causation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6647, 49),
      ))
    }

/**
 * Bytes 6697 to 6751, 55 bytes, with the gap at 6752.
 */
@delegate:ResourceContentHash(-973463063)
internal val Res.string.world_edge_category_containment: StringResource by lazy {
      StringResource("string:world_edge_category_containment", "world_edge_category_containment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6697, 55),
      ))
    }

/**
 * Bytes 6753 to 6801; the next entry starts at 6803.
 */
@delegate:ResourceContentHash(1332858070)
internal val Res.string.world_edge_category_depiction: StringResource by lazy {
      StringResource("string:world_edge_category_depiction", "world_edge_category_depiction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6753, 49),
      ))
    }

/**
 * Bytes 6803 to 6863, 61 bytes; 6803 plus 61 is 6864.
 */
@delegate:ResourceContentHash(-1073869680)
internal val Res.string.world_edge_category_dramatization: StringResource by lazy {
      StringResource("string:world_edge_category_dramatization", "world_edge_category_dramatization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6803, 61),
      ))
    }

/**
 * Bytes 6865 to 6904, 40 bytes, the same size as the bond entry.
 */
@delegate:ResourceContentHash(734973108)
internal val Res.string.world_edge_category_fork: StringResource by lazy {
      StringResource("string:world_edge_category_fork", "world_edge_category_fork", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6865, 40),
      ))
    }

/**
 * Bytes 6906 to 6954, with the gap at 6955.
 */
@delegate:ResourceContentHash(1784402572)
internal val Res.string.world_edge_category_knowledge: StringResource by lazy {
      StringResource("string:world_edge_category_knowledge", "world_edge_category_knowledge", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6906, 49),
      ))
    }

/**
 * Bytes 6956 to 7009; 6956 plus 54 is 7010, skipped before 7011.
 */
@delegate:ResourceContentHash(2114519580)
internal val Res.string.world_edge_category_membership: StringResource by lazy {
      StringResource("string:world_edge_category_membership", "world_edge_category_membership", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6956, 54),
      ))
    }

/**
 * Bytes 7011 to 7059, 49 bytes, with the gap at 7060.
 */
@delegate:ResourceContentHash(-353741805)
internal val Res.string.world_edge_category_ownership: StringResource by lazy {
      StringResource("string:world_edge_category_ownership", "world_edge_category_ownership", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7011, 49),
      ))
    }

/**
 * Bytes 7061 to 7121; the following entry begins at 7123.
 */
@delegate:ResourceContentHash(-323517369)
internal val Res.string.world_edge_category_participation: StringResource by lazy {
      StringResource("string:world_edge_category_participation", "world_edge_category_participation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7061, 61),
      ))
    }

/**
 * Bytes 7123 to 7171, with the gap at 7172.
 */
@delegate:ResourceContentHash(1457472671)
internal val Res.string.world_edge_category_placement: StringResource by lazy {
      StringResource("string:world_edge_category_placement", "world_edge_category_placement", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7123, 49),
      ))
    }

/**
 * Bytes 7173 to 7221, the last category entry; 7173 plus 49 is 7222.
 */
@delegate:ResourceContentHash(867608928)
internal val Res.string.world_edge_category_reference: StringResource by lazy {
      StringResource("string:world_edge_category_reference", "world_edge_category_reference", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7173, 49),
      ))
    }

/**
 * Bytes 7223 to 7304, 82 bytes; 7223 plus 82 is 7305, skipped before 7306.
 */
@delegate:ResourceContentHash(2053670544)
internal val Res.string.world_edge_panel_belief_account_format: StringResource by lazy {
      StringResource("string:world_edge_panel_belief_account_format", "world_edge_panel_belief_account_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7223, 82),
      ))
    }

/**
 * Bytes 7306 to 7377, with the gap at 7378.
 */
@delegate:ResourceContentHash(-892153438)
internal val Res.string.world_edge_panel_belief_true: StringResource by lazy {
      StringResource("string:world_edge_panel_belief_true", "world_edge_panel_belief_true", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7306, 72),
      ))
    }

/**
 * Bytes 7379 to 7455; 7379 plus 77 is 7456, and the claim block starts at 7457.
 */
@delegate:ResourceContentHash(-194820655)
internal val Res.string.world_edge_panel_belief_wrong: StringResource by lazy {
      StringResource("string:world_edge_panel_belief_wrong", "world_edge_panel_belief_wrong", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7379, 77),
      ))
    }

/**
 * Opens the eleven claim entries, 7457 to 8452; this one spans 95 bytes, 7457 to 7551.
 */
@delegate:ResourceContentHash(-226027828)
internal val Res.string.world_edge_panel_claim_bond: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_bond", "world_edge_panel_claim_bond", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7457, 95),
      ))
    }

/**
 * Bytes 7553 to 7620, 68 bytes, with the gap at 7621.
 */
@delegate:ResourceContentHash(1644769918)
internal val Res.string.world_edge_panel_claim_causation: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_causation", "world_edge_panel_claim_causation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7553, 68),
      ))
    }

/**
 * Bytes 7622 to 7703; 7622 plus 82 is 7704.
 */
@delegate:ResourceContentHash(-1358074538)
internal val Res.string.world_edge_panel_claim_containment: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_containment", "world_edge_panel_claim_containment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7622, 82),
      ))
    }

/**
 * Bytes 7705 to 7776, with the gap at 7777.
 */
@delegate:ResourceContentHash(863225091)
internal val Res.string.world_edge_panel_claim_depiction: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_depiction", "world_edge_panel_claim_depiction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7705, 72),
      ))
    }

/**
 * Bytes 7778 to 7865, 88 bytes; 7778 plus 88 is 7866, skipped before 7867.
 */
@delegate:ResourceContentHash(-1771037891)
internal val Res.string.world_edge_panel_claim_dramatization: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_dramatization", "world_edge_panel_claim_dramatization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7778, 88),
      ))
    }

/**
 * Bytes 7867 to 7945, with the gap at 7946.
 */
@delegate:ResourceContentHash(-233196065)
internal val Res.string.world_edge_panel_claim_fork: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_fork", "world_edge_panel_claim_fork", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7867, 79),
      ))
    }

/**
 * At 108 bytes, 7947 to 8054, the largest range in this set.
 */
@delegate:ResourceContentHash(-199783181)
internal val Res.string.world_edge_panel_claim_knowledge: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_knowledge", "world_edge_panel_claim_knowledge", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7947, 108),
      ))
    }

/**
 * Bytes 8056 to 8136; 8056 plus 81 is 8137.
 */
@delegate:ResourceContentHash(452426817)
internal val Res.string.world_edge_panel_claim_membership: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_membership", "world_edge_panel_claim_membership", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8056, 81),
      ))
    }

/**
 * Bytes 8138 to 8217, 80 bytes, with the gap at 8218.
 */
@delegate:ResourceContentHash(2093797498)
internal val Res.string.world_edge_panel_claim_ownership: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_ownership", "world_edge_panel_claim_ownership", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8138, 80),
      ))
    }

/**
 * Bytes 8219 to 8302; 8219 plus 84 is 8303, skipped before 8304.
 */
@delegate:ResourceContentHash(40512814)
internal val Res.string.world_edge_panel_claim_participation: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_participation", "world_edge_panel_claim_participation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8219, 84),
      ))
    }

/**
 * Bytes 8304 to 8379, with the gap at 8380.
 */
@delegate:ResourceContentHash(535555334)
internal val Res.string.world_edge_panel_claim_placement: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_placement", "world_edge_panel_claim_placement", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8304, 76),
      ))
    }

/**
 * Bytes 8381 to 8452, the last claim entry; 8381 plus 72 is 8453.
 */
@delegate:ResourceContentHash(738811335)
internal val Res.string.world_edge_panel_claim_reference: StringResource by lazy {
      StringResource("string:world_edge_panel_claim_reference", "world_edge_panel_claim_reference", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8381, 72),
      ))
    }

/**
 * Bytes 8454 to 8504; 8454 plus 51 is 8505, skipped before 8506.
 */
@delegate:ResourceContentHash(-236432305)
internal val Res.string.world_edge_panel_connect_button: StringResource by lazy {
      StringResource("string:world_edge_panel_connect_button", "world_edge_panel_connect_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8454, 51),
      ))
    }

/**
 * Bytes 8506 to 8552; alphabetical order places high before label and low, so the offsets follow
 * that order and not any scale.
 */
@delegate:ResourceContentHash(-1682570248)
internal val Res.string.world_edge_panel_intensity_high: StringResource by lazy {
      StringResource("string:world_edge_panel_intensity_high", "world_edge_panel_intensity_high", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8506, 47),
      ))
    }

/**
 * Bytes 8554 to 8605, with the gap at 8606.
 */
@delegate:ResourceContentHash(2005372724)
internal val Res.string.world_edge_panel_intensity_label: StringResource by lazy {
      StringResource("string:world_edge_panel_intensity_label", "world_edge_panel_intensity_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8554, 52),
      ))
    }

/**
 * Bytes 8607 to 8652; 8607 plus 46 is 8653.
 */
@delegate:ResourceContentHash(699549987)
internal val Res.string.world_edge_panel_intensity_low: StringResource by lazy {
      StringResource("string:world_edge_panel_intensity_low", "world_edge_panel_intensity_low", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8607, 46),
      ))
    }

/**
 * Bytes 8654 to 8720, 67 bytes, with the gap at 8721.
 */
@delegate:ResourceContentHash(-474513213)
internal val Res.string.world_edge_panel_label_hint: StringResource by lazy {
      StringResource("string:world_edge_panel_label_hint", "world_edge_panel_label_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8654, 67),
      ))
    }

/**
 * Bytes 8722 to 8793; 8722 plus 72 is 8794, skipped before 8795.
 */
@delegate:ResourceContentHash(-1566169109)
internal val Res.string.world_edge_panel_label_optional_note: StringResource by lazy {
      StringResource("string:world_edge_panel_label_optional_note", "world_edge_panel_label_optional_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8722, 72),
      ))
    }

/**
 * Bytes 8795 to 8890, 96 bytes, well above the 72 of the optional note.
 */
@delegate:ResourceContentHash(-789714870)
internal val Res.string.world_edge_panel_label_required_note: StringResource by lazy {
      StringResource("string:world_edge_panel_label_required_note", "world_edge_panel_label_required_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8795, 96),
      ))
    }

/**
 * Bytes 8892 to 8948, with the gap at 8949.
 */
@delegate:ResourceContentHash(786645540)
internal val Res.string.world_edge_panel_section_connects: StringResource by lazy {
      StringResource("string:world_edge_panel_section_connects", "world_edge_panel_section_connects", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8892, 57),
      ))
    }

/**
 * Bytes 8950 to 9003; 8950 plus 54 is 9004.
 */
@delegate:ResourceContentHash(1239804005)
internal val Res.string.world_edge_panel_section_intensity: StringResource by lazy {
      StringResource("string:world_edge_panel_section_intensity", "world_edge_panel_section_intensity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8950, 54),
      ))
    }

/**
 * Bytes 9005 to 9063, 59 bytes, with the gap at 9064.
 */
@delegate:ResourceContentHash(-1293875634)
internal val Res.string.world_edge_panel_section_visibility: StringResource by lazy {
      StringResource("string:world_edge_panel_section_visibility", "world_edge_panel_section_visibility", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9005, 59),
      ))
    }

/**
 * Bytes 9065 to 9123, the same 59-byte size as the entry above.
 */
@delegate:ResourceContentHash(449157423)
internal val Res.string.world_edge_panel_section_your_words: StringResource by lazy {
      StringResource("string:world_edge_panel_section_your_words", "world_edge_panel_section_your_words", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9065, 59),
      ))
    }

/**
 * Bytes 9125 to 9206; 9125 plus 82 is 9207, skipped before 9208.
 */
@delegate:ResourceContentHash(494336425)
internal val Res.string.world_edge_panel_swap_hint: StringResource by lazy {
      StringResource("string:world_edge_panel_swap_hint", "world_edge_panel_swap_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9125, 82),
      ))
    }

/**
 * Opens the eleven title entries, 9208 to 9871; this one covers bytes 9208 to 9250.
 */
@delegate:ResourceContentHash(-1391252752)
internal val Res.string.world_edge_panel_title_bond: StringResource by lazy {
      StringResource("string:world_edge_panel_title_bond", "world_edge_panel_title_bond", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9208, 43),
      ))
    }

/**
 * Bytes 9252 to 9303, with the gap at 9304.
 */
@delegate:ResourceContentHash(-45858838)
internal val Res.string.world_edge_panel_title_causation: StringResource by lazy {
      StringResource("string:world_edge_panel_title_causation", "world_edge_panel_title_causation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9252, 52),
      ))
    }

/**
 * Bytes 9305 to 9362; 9305 plus 58 is 9363.
 */
@delegate:ResourceContentHash(-336962622)
internal val Res.string.world_edge_panel_title_containment: StringResource by lazy {
      StringResource("string:world_edge_panel_title_containment", "world_edge_panel_title_containment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9305, 58),
      ))
    }

/**
 * Bytes 9364 to 9415, 52 bytes, with the gap at 9416.
 */
@delegate:ResourceContentHash(-827403665)
internal val Res.string.world_edge_panel_title_depiction: StringResource by lazy {
      StringResource("string:world_edge_panel_title_depiction", "world_edge_panel_title_depiction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9364, 52),
      ))
    }

/**
 * Bytes 9417 to 9476; 9417 plus 60 is 9477, skipped before 9478.
 */
@delegate:ResourceContentHash(773925545)
internal val Res.string.world_edge_panel_title_dramatization: StringResource by lazy {
      StringResource("string:world_edge_panel_title_dramatization", "world_edge_panel_title_dramatization", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9417, 60),
      ))
    }

/**
 * Bytes 9478 to 9532, with the gap at 9533.
 */
@delegate:ResourceContentHash(-1398420989)
internal val Res.string.world_edge_panel_title_fork: StringResource by lazy {
      StringResource("string:world_edge_panel_title_fork", "world_edge_panel_title_fork", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9478, 55),
      ))
    }

/**
 * Bytes 9534 to 9589; 9534 plus 56 is 9590.
 */
@delegate:ResourceContentHash(-1890411937)
internal val Res.string.world_edge_panel_title_knowledge: StringResource by lazy {
      StringResource("string:world_edge_panel_title_knowledge", "world_edge_panel_title_knowledge", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9534, 56),
      ))
    }

/**
 * Bytes 9591 to 9647, 57 bytes, with the gap at 9648.
 */
@delegate:ResourceContentHash(-978983067)
internal val Res.string.world_edge_panel_title_membership: StringResource by lazy {
      StringResource("string:world_edge_panel_title_membership", "world_edge_panel_title_membership", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9591, 57),
      ))
    }

/**
 * Bytes 9649 to 9696; at 48 bytes, the shortest title entry after bond.
 */
@delegate:ResourceContentHash(403168742)
internal val Res.string.world_edge_panel_title_ownership: StringResource by lazy {
      StringResource("string:world_edge_panel_title_ownership", "world_edge_panel_title_ownership", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9649, 48),
      ))
    }

/**
 * Bytes 9698 to 9761; 9698 plus 64 is 9762.
 */
@delegate:ResourceContentHash(-1709491046)
internal val Res.string.world_edge_panel_title_participation: StringResource by lazy {
      StringResource("string:world_edge_panel_title_participation", "world_edge_panel_title_participation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9698, 64),
      ))
    }

/**
 * Bytes 9763 to 9818, with the gap at 9819.
 */
@delegate:ResourceContentHash(-1155073422)
internal val Res.string.world_edge_panel_title_placement: StringResource by lazy {
      StringResource("string:world_edge_panel_title_placement", "world_edge_panel_title_placement", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9763, 56),
      ))
    }

/**
 * Bytes 9820 to 9871, the last title entry; 9820 plus 52 is 9872.
 */
@delegate:ResourceContentHash(-951817421)
internal val Res.string.world_edge_panel_title_reference: StringResource by lazy {
      StringResource("string:world_edge_panel_title_reference", "world_edge_panel_title_reference", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9820, 52),
      ))
    }

/**
 * Bytes 9873 to 9916, with the gap at 9917.
 */
@delegate:ResourceContentHash(118787682)
internal val Res.string.world_edge_panel_unnamed: StringResource by lazy {
      StringResource("string:world_edge_panel_unnamed", "world_edge_panel_unnamed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9873, 44),
      ))
    }

/**
 * Bytes 9918 to 10018, 101 bytes, the second largest range here after the knowledge claim.
 */
@delegate:ResourceContentHash(-1332242303)
internal val Res.string.world_edge_panel_veiled_gloss: StringResource by lazy {
      StringResource("string:world_edge_panel_veiled_gloss", "world_edge_panel_veiled_gloss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9918, 101),
      ))
    }

/**
 * Bytes 10020 to 10076; 10020 plus 57 is 10077, skipped before 10078.
 */
@delegate:ResourceContentHash(-882564260)
internal val Res.string.world_edge_panel_veiled_label: StringResource by lazy {
      StringResource("string:world_edge_panel_veiled_label", "world_edge_panel_veiled_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10020, 57),
      ))
    }

/**
 * Last entry in this set: bytes 10078 to 10123, so the highest byte these accessors read is 10123.
 */
@delegate:ResourceContentHash(1939974355)
internal val Res.string.world_edge_status_archived: StringResource by lazy {
      StringResource("string:world_edge_status_archived", "world_edge_status_archived", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10078, 46),
      ))
    }

/**
 * Makes 78 puts, one for each accessor above, in the same alphabetical order. Each right-hand side
 * reads a property, so a call forces all 78 lazy builds if they have not run yet. The caller owns
 * the map. put replaces any existing value under the same key, so an entry already stored under
 * one of these keys is overwritten, and the last writer wins. Insertion order is kept only if the
 * supplied map keeps it, as a LinkedHashMap does.
 */
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Each key string must equal the key argument given in the matching accessor; nothing checks
  // that the two agree.
  map.put("world_canvas_load_error", Res.string.world_canvas_load_error)
  map.put("world_canvas_root_crumb", Res.string.world_canvas_root_crumb)
  map.put("world_delete_confirm", Res.string.world_delete_confirm)
  map.put("world_delete_title", Res.string.world_delete_title)
  map.put("world_descriptor_chip_secret", Res.string.world_descriptor_chip_secret)
  map.put("world_descriptor_constraint_type", Res.string.world_descriptor_constraint_type)
  map.put("world_descriptor_continuity", Res.string.world_descriptor_continuity)
  map.put("world_descriptor_event_created", Res.string.world_descriptor_event_created)
  // The _format key is filed like any other; the map stores the StringResource, not the text.
  map.put("world_descriptor_event_created_format", Res.string.world_descriptor_event_created_format)
  map.put("world_descriptor_event_state_change", Res.string.world_descriptor_event_state_change)
  map.put("world_descriptor_in_world_time", Res.string.world_descriptor_in_world_time)
  map.put("world_descriptor_iteration", Res.string.world_descriptor_iteration)
  map.put("world_descriptor_order_index", Res.string.world_descriptor_order_index)
  map.put("world_descriptor_scope_id", Res.string.world_descriptor_scope_id)
  map.put("world_descriptor_scope_type", Res.string.world_descriptor_scope_type)
  map.put("world_descriptor_secret", Res.string.world_descriptor_secret)
  map.put("world_descriptor_secret_yes", Res.string.world_descriptor_secret_yes)
  map.put("world_descriptor_section_core", Res.string.world_descriptor_section_core)
  map.put("world_descriptor_section_facets", Res.string.world_descriptor_section_facets)
  map.put("world_descriptor_section_identity", Res.string.world_descriptor_section_identity)
  map.put("world_descriptor_section_meta", Res.string.world_descriptor_section_meta)
  map.put("world_descriptor_status", Res.string.world_descriptor_status)
  map.put("world_descriptor_summary", Res.string.world_descriptor_summary)
  map.put("world_edge_category_bond", Res.string.world_edge_category_bond)
  map.put("world_edge_category_causation", Res.string.world_edge_category_causation)
  map.put("world_edge_category_containment", Res.string.world_edge_category_containment)
  map.put("world_edge_category_depiction", Res.string.world_edge_category_depiction)
  map.put("world_edge_category_dramatization", Res.string.world_edge_category_dramatization)
  map.put("world_edge_category_fork", Res.string.world_edge_category_fork)
  map.put("world_edge_category_knowledge", Res.string.world_edge_category_knowledge)
  map.put("world_edge_category_membership", Res.string.world_edge_category_membership)
  map.put("world_edge_category_ownership", Res.string.world_edge_category_ownership)
  map.put("world_edge_category_participation", Res.string.world_edge_category_participation)
  map.put("world_edge_category_placement", Res.string.world_edge_category_placement)
  map.put("world_edge_category_reference", Res.string.world_edge_category_reference)
  // Keys need not be unique across maps the caller merges; within this function, every key is
  // distinct.
  map.put("world_edge_panel_belief_account_format", Res.string.world_edge_panel_belief_account_format)
  map.put("world_edge_panel_belief_true", Res.string.world_edge_panel_belief_true)
  map.put("world_edge_panel_belief_wrong", Res.string.world_edge_panel_belief_wrong)
  map.put("world_edge_panel_claim_bond", Res.string.world_edge_panel_claim_bond)
  map.put("world_edge_panel_claim_causation", Res.string.world_edge_panel_claim_causation)
  map.put("world_edge_panel_claim_containment", Res.string.world_edge_panel_claim_containment)
  map.put("world_edge_panel_claim_depiction", Res.string.world_edge_panel_claim_depiction)
  map.put("world_edge_panel_claim_dramatization", Res.string.world_edge_panel_claim_dramatization)
  map.put("world_edge_panel_claim_fork", Res.string.world_edge_panel_claim_fork)
  // Reading this getter builds the 108-byte knowledge claim resource if it has not been built yet.
  map.put("world_edge_panel_claim_knowledge", Res.string.world_edge_panel_claim_knowledge)
  map.put("world_edge_panel_claim_membership", Res.string.world_edge_panel_claim_membership)
  map.put("world_edge_panel_claim_ownership", Res.string.world_edge_panel_claim_ownership)
  map.put("world_edge_panel_claim_participation", Res.string.world_edge_panel_claim_participation)
  map.put("world_edge_panel_claim_placement", Res.string.world_edge_panel_claim_placement)
  map.put("world_edge_panel_claim_reference", Res.string.world_edge_panel_claim_reference)
  map.put("world_edge_panel_connect_button", Res.string.world_edge_panel_connect_button)
  map.put("world_edge_panel_intensity_high", Res.string.world_edge_panel_intensity_high)
  map.put("world_edge_panel_intensity_label", Res.string.world_edge_panel_intensity_label)
  map.put("world_edge_panel_intensity_low", Res.string.world_edge_panel_intensity_low)
  map.put("world_edge_panel_label_hint", Res.string.world_edge_panel_label_hint)
  map.put("world_edge_panel_label_optional_note", Res.string.world_edge_panel_label_optional_note)
  // Entries keep the alphabetical order of the accessors, so a new key should be slotted into both
  // places at the same position.
  map.put("world_edge_panel_label_required_note", Res.string.world_edge_panel_label_required_note)
  map.put("world_edge_panel_section_connects", Res.string.world_edge_panel_section_connects)
  map.put("world_edge_panel_section_intensity", Res.string.world_edge_panel_section_intensity)
  map.put("world_edge_panel_section_visibility", Res.string.world_edge_panel_section_visibility)
  map.put("world_edge_panel_section_your_words", Res.string.world_edge_panel_section_your_words)
  map.put("world_edge_panel_swap_hint", Res.string.world_edge_panel_swap_hint)
  map.put("world_edge_panel_title_bond", Res.string.world_edge_panel_title_bond)
  map.put("world_edge_panel_title_causation", Res.string.world_edge_panel_title_causation)
  map.put("world_edge_panel_title_containment", Res.string.world_edge_panel_title_containment)
  map.put("world_edge_panel_title_depiction", Res.string.world_edge_panel_title_depiction)
  map.put("world_edge_panel_title_dramatization", Res.string.world_edge_panel_title_dramatization)
  map.put("world_edge_panel_title_fork", Res.string.world_edge_panel_title_fork)
  map.put("world_edge_panel_title_knowledge", Res.string.world_edge_panel_title_knowledge)
  map.put("world_edge_panel_title_membership", Res.string.world_edge_panel_title_membership)
  map.put("world_edge_panel_title_ownership", Res.string.world_edge_panel_title_ownership)
  map.put("world_edge_panel_title_participation", Res.string.world_edge_panel_title_participation)
  map.put("world_edge_panel_title_placement", Res.string.world_edge_panel_title_placement)
  // The title run ends here, eleven puts matching the eleven title accessors.
  map.put("world_edge_panel_title_reference", Res.string.world_edge_panel_title_reference)
  map.put("world_edge_panel_unnamed", Res.string.world_edge_panel_unnamed)
  map.put("world_edge_panel_veiled_gloss", Res.string.world_edge_panel_veiled_gloss)
  map.put("world_edge_panel_veiled_label", Res.string.world_edge_panel_veiled_label)
  // Last of the 78 puts; after it returns, the map holds every resource that the accessors above
  // define.
  map.put("world_edge_status_archived", Res.string.world_edge_status_archived)
}
