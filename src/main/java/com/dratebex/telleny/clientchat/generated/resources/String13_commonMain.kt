/*
 * String accessors of clientchat (part 13 of the commonMain set).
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
 * Directory prefix that every ResourceItem in this file puts in front of
 * "values/strings.commonMain.cvr". Being private, it is visible only here. If the resource package
 * directory changes, this one value changes, and each item's path follows through the string
 * template.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-1600116334)
internal val Res.string.sample_rom_p3_blurb: StringResource by lazy {
      // The id is the key with a "string:" prefix, and the key must equal the literal used for
      // this accessor in the collector below. The empty qualifier set makes this the only,
      // unqualified variant, so every locale and theme resolves to these same bytes. This item
      // covers bytes 78607 through 78685 (offset 78607, size 79).
      StringResource("string:sample_rom_p3_blurb", "sample_rom_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78607, 79),
      ))
    }

/**
 * The hash value differs for each accessor and is not derived from anything computed in this file.
 * Keep each value paired with its own accessor when entries move.
 */
@delegate:ResourceContentHash(1396699292)
internal val Res.string.sample_rom_p3_prompt: StringResource by lazy {
      // Offsets follow the rule next offset = offset + size + 1. Here 78687 = 78607 + 79 + 1,
      // which leaves a one-byte gap after the previous line. If one line's size grew and the later
      // offsets were not moved, this item would read across a line boundary.
      StringResource("string:sample_rom_p3_prompt", "sample_rom_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78687, 112),
      ))
    }

@delegate:ResourceContentHash(1216530554)
internal val Res.string.sample_rom_p3_title: StringResource by lazy {
      // 78800 = 78687 + 112 + 1. The p3, p4 and p5 groups each use sizes 79, 112 and 59 for blurb,
      // prompt and title. That gives a fixed stride of 79 + 1 + 112 + 1 + 59 + 1 = 253 bytes per
      // group.
      StringResource("string:sample_rom_p3_title", "sample_rom_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78800, 59),
      ))
    }

@delegate:ResourceContentHash(-198460505)
internal val Res.string.sample_rom_p4_blurb: StringResource by lazy {
      // The p4 blurb starts at 78860, which is 78607 + 253, one full stride after the p3 blurb.
      // The key order (p3 before p4, blurb before prompt before title) matches the byte order in
      // the cvr file.
      StringResource("string:sample_rom_p4_blurb", "sample_rom_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78860, 79),
      ))
    }

@delegate:ResourceContentHash(954922694)
internal val Res.string.sample_rom_p4_prompt: StringResource by lazy {
      // 78940 = 78860 + 79 + 1, the byte after the p4 blurb line and its one-byte gap.
      StringResource("string:sample_rom_p4_prompt", "sample_rom_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78940, 112),
      ))
    }

@delegate:ResourceContentHash(-1616856817)
internal val Res.string.sample_rom_p4_title: StringResource by lazy {
      // 79053 = 78940 + 112 + 1. This 59-byte title ends at byte 79111.
      StringResource("string:sample_rom_p4_title", "sample_rom_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79053, 59),
      ))
    }

@delegate:ResourceContentHash(-1798289017)
internal val Res.string.sample_rom_p5_blurb: StringResource by lazy {
      // The p5 blurb sits at 79113 = 78860 + 253, the third group at the same stride. Its 79 bytes
      // end at 79191.
      StringResource("string:sample_rom_p5_blurb", "sample_rom_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79113, 79),
      ))
    }

@delegate:ResourceContentHash(513183575)
internal val Res.string.sample_rom_p5_prompt: StringResource by lazy {
      // 79193 = 79113 + 79 + 1. The size 112 is the length of the stored line in bytes, not the
      // length of the decoded text. Base64 needs four stored characters for every three bytes of
      // text, so the text is shorter.
      StringResource("string:sample_rom_p5_prompt", "sample_rom_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79193, 112),
      ))
    }

@delegate:ResourceContentHash(-155276817)
internal val Res.string.sample_rom_p5_title: StringResource by lazy {
      // 79306 = 79193 + 112 + 1, the last of the p-numbered rom entries.
      StringResource("string:sample_rom_p5_title", "sample_rom_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79306, 59),
      ))
    }

@delegate:ResourceContentHash(1413571523)
internal val Res.string.sample_rom_title: StringResource by lazy {
      // "sample_rom_title" sorts after every "sample_rom_p" key because "t" follows "p", so it
      // comes last in its group both here and in the collector. 79366 = 79306 + 59 + 1.
      StringResource("string:sample_rom_title", "sample_rom_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79366, 48),
      ))
    }

@delegate:ResourceContentHash(-1352889584)
internal val Res.string.sample_so_blurb: StringResource by lazy {
      // The sample_so keys sort after the sample_rom keys, and their lines continue right after
      // them: 79415 = 79366 + 48 + 1.
      StringResource("string:sample_so_blurb", "sample_so_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79415, 71),
      ))
    }

@delegate:ResourceContentHash(-1634423951)
internal val Res.string.sample_so_chat_prompt: StringResource by lazy {
      // "chat_prompt" sorts between "blurb" and "eyebrow", so this item lies between those two in
      // byte order: 79487 = 79415 + 71 + 1.
      StringResource("string:sample_so_chat_prompt", "sample_so_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79487, 85),
      ))
    }

@delegate:ResourceContentHash(-1135947700)
internal val Res.string.sample_so_eyebrow: StringResource by lazy {
      // 79573 = 79487 + 85 + 1. At 41 bytes, this is one of the shorter stored lines in the
      // sample_so group.
      StringResource("string:sample_so_eyebrow", "sample_so_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79573, 41),
      ))
    }

@delegate:ResourceContentHash(242855663)
internal val Res.string.sample_so_p1_blurb: StringResource by lazy {
      // The numbered sample_so entries use sizes 70, 103 and 50 for blurb, prompt and title. That
      // gives a stride of 70 + 1 + 103 + 1 + 50 + 1 = 226 bytes. So the blurbs sit at 79615,
      // 79841, 80067, 80293 and 80519. 79615 itself is 79573 + 41 + 1.
      StringResource("string:sample_so_p1_blurb", "sample_so_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79615, 70),
      ))
    }

@delegate:ResourceContentHash(-1528430127)
internal val Res.string.sample_so_p1_prompt: StringResource by lazy {
      // 79686 = 79615 + 70 + 1.
      StringResource("string:sample_so_p1_prompt", "sample_so_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79686, 103),
      ))
    }

@delegate:ResourceContentHash(442207072)
internal val Res.string.sample_so_p1_title: StringResource by lazy {
      // 79790 = 79686 + 103 + 1. This title's last byte is 79839.
      StringResource("string:sample_so_p1_title", "sample_so_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79790, 50),
      ))
    }

@delegate:ResourceContentHash(1341791439)
internal val Res.string.sample_so_p2_blurb: StringResource by lazy {
      // 79841 = 79615 + 226, the second group at the fixed stride.
      StringResource("string:sample_so_p2_blurb", "sample_so_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79841, 70),
      ))
    }

@delegate:ResourceContentHash(1557316072)
internal val Res.string.sample_so_p2_prompt: StringResource by lazy {
      // 79912 = 79841 + 70 + 1.
      StringResource("string:sample_so_p2_prompt", "sample_so_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79912, 103),
      ))
    }

@delegate:ResourceContentHash(-1567896768)
internal val Res.string.sample_so_p2_title: StringResource by lazy {
      // 80016 = 79912 + 103 + 1.
      StringResource("string:sample_so_p2_title", "sample_so_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80016, 50),
      ))
    }

@delegate:ResourceContentHash(-1854240081)
internal val Res.string.sample_so_p3_blurb: StringResource by lazy {
      // 80067 = 79841 + 226. The p3 group's offsets are the p2 group's offsets shifted by one
      // stride.
      StringResource("string:sample_so_p3_blurb", "sample_so_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80067, 70),
      ))
    }

@delegate:ResourceContentHash(348089209)
internal val Res.string.sample_so_p3_prompt: StringResource by lazy {
      // 80138 = 80067 + 70 + 1.
      StringResource("string:sample_so_p3_prompt", "sample_so_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80138, 103),
      ))
    }

@delegate:ResourceContentHash(716966688)
internal val Res.string.sample_so_p3_title: StringResource by lazy {
      // 80242 = 80138 + 103 + 1.
      StringResource("string:sample_so_p3_title", "sample_so_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80242, 50),
      ))
    }

@delegate:ResourceContentHash(282067396)
internal val Res.string.sample_so_p4_blurb: StringResource by lazy {
      // 80293 = 80067 + 226, the fourth sample_so group.
      StringResource("string:sample_so_p4_blurb", "sample_so_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80293, 70),
      ))
    }

@delegate:ResourceContentHash(-861175133)
internal val Res.string.sample_so_p4_prompt: StringResource by lazy {
      // 80364 = 80293 + 70 + 1.
      StringResource("string:sample_so_p4_prompt", "sample_so_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80364, 103),
      ))
    }

@delegate:ResourceContentHash(-1293137227)
internal val Res.string.sample_so_p4_title: StringResource by lazy {
      // 80468 = 80364 + 103 + 1.
      StringResource("string:sample_so_p4_title", "sample_so_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80468, 50),
      ))
    }

@delegate:ResourceContentHash(1381003172)
internal val Res.string.sample_so_p5_blurb: StringResource by lazy {
      // 80519 = 80293 + 226, the fifth and last numbered sample_so group.
      StringResource("string:sample_so_p5_blurb", "sample_so_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80519, 70),
      ))
    }

@delegate:ResourceContentHash(-2070401996)
internal val Res.string.sample_so_p5_prompt: StringResource by lazy {
      // 80590 = 80519 + 70 + 1.
      StringResource("string:sample_so_p5_prompt", "sample_so_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80590, 103),
      ))
    }

@delegate:ResourceContentHash(991726229)
internal val Res.string.sample_so_p5_title: StringResource by lazy {
      // 80694 = 80590 + 103 + 1. This title ends at byte 80743.
      StringResource("string:sample_so_p5_title", "sample_so_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80694, 50),
      ))
    }

@delegate:ResourceContentHash(-906222167)
internal val Res.string.sample_so_title: StringResource by lazy {
      // As with "sample_rom_title", the group's plain title sorts after its "p" keys. 80745 =
      // 80694 + 50 + 1.
      StringResource("string:sample_so_title", "sample_so_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80745, 39),
      ))
    }

@delegate:ResourceContentHash(-788122838)
internal val Res.string.stt_advanced_override_note: StringResource by lazy {
      // The stt keys begin here, still in sorted key order: 80785 = 80745 + 39 + 1. From this
      // point to the end of the file, each offset keeps the next = offset + size + 1 rule.
      StringResource("string:stt_advanced_override_note", "stt_advanced_override_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80785, 106),
      ))
    }

@delegate:ResourceContentHash(1475781848)
internal val Res.string.stt_badge_blocked: StringResource by lazy {
      // 80892 = 80785 + 106 + 1.
      StringResource("string:stt_badge_blocked", "stt_badge_blocked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80892, 37),
      ))
    }

@delegate:ResourceContentHash(-992833556)
internal val Res.string.stt_badge_risky: StringResource by lazy {
      // 80930 = 80892 + 37 + 1. The three badge keys sit together because they share the
      // "stt_badge_" prefix in sorted order.
      StringResource("string:stt_badge_risky", "stt_badge_risky", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80930, 31),
      ))
    }

@delegate:ResourceContentHash(-1762338184)
internal val Res.string.stt_badge_unavailable: StringResource by lazy {
      // 80962 = 80930 + 31 + 1.
      StringResource("string:stt_badge_unavailable", "stt_badge_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80962, 45),
      ))
    }

@delegate:ResourceContentHash(-113313571)
internal val Res.string.stt_lang_english: StringResource by lazy {
      // 81008 = 80962 + 45 + 1.
      StringResource("string:stt_lang_english", "stt_lang_english", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81008, 40),
      ))
    }

@delegate:ResourceContentHash(-1569209055)
internal val Res.string.stt_lang_locale_set: StringResource by lazy {
      // 81049 = 81008 + 40 + 1.
      StringResource("string:stt_lang_locale_set", "stt_lang_locale_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81049, 47),
      ))
    }

@delegate:ResourceContentHash(2101263833)
internal val Res.string.stt_lang_multilingual: StringResource by lazy {
      // 81097 = 81049 + 47 + 1.
      StringResource("string:stt_lang_multilingual", "stt_lang_multilingual", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81097, 49),
      ))
    }

@delegate:ResourceContentHash(-1371488170)
internal val Res.string.stt_live_listening: StringResource by lazy {
      // 81147 = 81097 + 49 + 1.
      StringResource("string:stt_live_listening", "stt_live_listening", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81147, 42),
      ))
    }

@delegate:ResourceContentHash(1373862749)
internal val Res.string.stt_mode_batch_body: StringResource by lazy {
      // 81190 = 81147 + 42 + 1. "batch" sorts before "live", so the batch body and title come
      // first among the mode keys.
      StringResource("string:stt_mode_batch_body", "stt_mode_batch_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81190, 79),
      ))
    }

@delegate:ResourceContentHash(-348086653)
internal val Res.string.stt_mode_batch_title: StringResource by lazy {
      // 81270 = 81190 + 79 + 1.
      StringResource("string:stt_mode_batch_title", "stt_mode_batch_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81270, 48),
      ))
    }

@delegate:ResourceContentHash(-1568463449)
internal val Res.string.stt_mode_live_body: StringResource by lazy {
      // 81319 = 81270 + 48 + 1.
      StringResource("string:stt_mode_live_body", "stt_mode_live_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81319, 74),
      ))
    }

@delegate:ResourceContentHash(502186082)
internal val Res.string.stt_mode_live_title: StringResource by lazy {
      // 81394 = 81319 + 74 + 1.
      StringResource("string:stt_mode_live_title", "stt_mode_live_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81394, 35),
      ))
    }

@delegate:ResourceContentHash(629394372)
internal val Res.string.stt_mode_live_unavailable_device: StringResource by lazy {
      // 81430 = 81394 + 35 + 1. "device" sorts before "language", which fixes the order of the two
      // unavailable entries.
      StringResource("string:stt_mode_live_unavailable_device", "stt_mode_live_unavailable_device", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81430, 104),
      ))
    }

@delegate:ResourceContentHash(-2081348834)
internal val Res.string.stt_mode_live_unavailable_language: StringResource by lazy {
      // 81535 = 81430 + 104 + 1.
      StringResource("string:stt_mode_live_unavailable_language", "stt_mode_live_unavailable_language", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81535, 110),
      ))
    }

@delegate:ResourceContentHash(-1279068518)
internal val Res.string.stt_picker_advanced_tab: StringResource by lazy {
      // 81646 = 81535 + 110 + 1. The picker keys run from here through 82349.
      StringResource("string:stt_picker_advanced_tab", "stt_picker_advanced_tab", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81646, 43),
      ))
    }

@delegate:ResourceContentHash(1196913456)
internal val Res.string.stt_picker_empty: StringResource by lazy {
      // 81690 = 81646 + 43 + 1.
      StringResource("string:stt_picker_empty", "stt_picker_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81690, 60),
      ))
    }

@delegate:ResourceContentHash(1078157972)
internal val Res.string.stt_picker_ready_toast_format: StringResource by lazy {
      // 81751 = 81690 + 60 + 1. This accessor only locates the stored line. It receives no format
      // arguments, so any substitution happens wherever the loaded text is used.
      StringResource("string:stt_picker_ready_toast_format", "stt_picker_ready_toast_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81751, 57),
      ))
    }

@delegate:ResourceContentHash(1759636004)
internal val Res.string.stt_picker_ready_toast_steps: StringResource by lazy {
      // 81809 = 81751 + 57 + 1.
      StringResource("string:stt_picker_ready_toast_steps", "stt_picker_ready_toast_steps", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81809, 88),
      ))
    }

@delegate:ResourceContentHash(-1533928150)
internal val Res.string.stt_picker_section_blocked: StringResource by lazy {
      // 81898 = 81809 + 88 + 1.
      StringResource("string:stt_picker_section_blocked", "stt_picker_section_blocked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81898, 66),
      ))
    }

@delegate:ResourceContentHash(-878008568)
internal val Res.string.stt_picker_section_compatible: StringResource by lazy {
      // 81965 = 81898 + 66 + 1.
      StringResource("string:stt_picker_section_compatible", "stt_picker_section_compatible", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 81965, 53),
      ))
    }

@delegate:ResourceContentHash(-1353769083)
internal val Res.string.stt_picker_section_count_format: StringResource by lazy {
      // 82019 = 81965 + 53 + 1. As with the toast format above, nothing here fills in a count; the
      // accessor only points at the bytes.
      StringResource("string:stt_picker_section_count_format", "stt_picker_section_count_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82019, 55),
      ))
    }

@delegate:ResourceContentHash(-251219010)
internal val Res.string.stt_picker_section_recommended: StringResource by lazy {
      // 82075 = 82019 + 55 + 1.
      StringResource("string:stt_picker_section_recommended", "stt_picker_section_recommended", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82075, 54),
      ))
    }

@delegate:ResourceContentHash(1531271806)
internal val Res.string.stt_picker_section_risky: StringResource by lazy {
      // 82130 = 82075 + 54 + 1.
      StringResource("string:stt_picker_section_risky", "stt_picker_section_risky", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82130, 56),
      ))
    }

@delegate:ResourceContentHash(1703102282)
internal val Res.string.stt_picker_section_unavailable: StringResource by lazy {
      // 82187 = 82130 + 56 + 1.
      StringResource("string:stt_picker_section_unavailable", "stt_picker_section_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82187, 54),
      ))
    }

@delegate:ResourceContentHash(1704322559)
internal val Res.string.stt_picker_simple_tab: StringResource by lazy {
      // 82242 = 82187 + 54 + 1.
      StringResource("string:stt_picker_simple_tab", "stt_picker_simple_tab", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82242, 37),
      ))
    }

@delegate:ResourceContentHash(-906758564)
internal val Res.string.stt_picker_stamp: StringResource by lazy {
      // 82280 = 82242 + 37 + 1.
      StringResource("string:stt_picker_stamp", "stt_picker_stamp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82280, 32),
      ))
    }

@delegate:ResourceContentHash(2049513343)
internal val Res.string.stt_picker_title: StringResource by lazy {
      // 82313 = 82280 + 32 + 1.
      StringResource("string:stt_picker_title", "stt_picker_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82313, 36),
      ))
    }

@delegate:ResourceContentHash(-630899207)
internal val Res.string.stt_reason_abi_unsupported: StringResource by lazy {
      // 82350 = 82313 + 36 + 1. The reason keys that follow occupy bytes 82350 through 83127.
      StringResource("string:stt_reason_abi_unsupported", "stt_reason_abi_unsupported", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82350, 90),
      ))
    }

@delegate:ResourceContentHash(-965562092)
internal val Res.string.stt_reason_activation_failed: StringResource by lazy {
      // 82441 = 82350 + 90 + 1.
      StringResource("string:stt_reason_activation_failed", "stt_reason_activation_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82441, 76),
      ))
    }

@delegate:ResourceContentHash(1318663994)
internal val Res.string.stt_reason_engine_disabled: StringResource by lazy {
      // 82518 = 82441 + 76 + 1.
      StringResource("string:stt_reason_engine_disabled", "stt_reason_engine_disabled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82518, 78),
      ))
    }

@delegate:ResourceContentHash(1889699643)
internal val Res.string.stt_reason_engine_experimental: StringResource by lazy {
      // 82597 = 82518 + 78 + 1.
      StringResource("string:stt_reason_engine_experimental", "stt_reason_engine_experimental", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82597, 86),
      ))
    }

@delegate:ResourceContentHash(1564050530)
internal val Res.string.stt_reason_engine_not_implemented: StringResource by lazy {
      // 82684 = 82597 + 86 + 1.
      StringResource("string:stt_reason_engine_not_implemented", "stt_reason_engine_not_implemented", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82684, 93),
      ))
    }

@delegate:ResourceContentHash(1951970401)
internal val Res.string.stt_reason_insufficient_ram: StringResource by lazy {
      // 82778 = 82684 + 93 + 1.
      StringResource("string:stt_reason_insufficient_ram", "stt_reason_insufficient_ram", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82778, 79),
      ))
    }

@delegate:ResourceContentHash(392432552)
internal val Res.string.stt_reason_insufficient_storage: StringResource by lazy {
      // 82858 = 82778 + 79 + 1.
      StringResource("string:stt_reason_insufficient_storage", "stt_reason_insufficient_storage", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82858, 87),
      ))
    }

@delegate:ResourceContentHash(1989243914)
internal val Res.string.stt_reason_low_ram_risk: StringResource by lazy {
      // 82946 = 82858 + 87 + 1.
      StringResource("string:stt_reason_low_ram_risk", "stt_reason_low_ram_risk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82946, 87),
      ))
    }

@delegate:ResourceContentHash(-1404716877)
internal val Res.string.stt_reason_unknown_profile: StringResource by lazy {
      // 83034 = 82946 + 87 + 1.
      StringResource("string:stt_reason_unknown_profile", "stt_reason_unknown_profile", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83034, 94),
      ))
    }

@delegate:ResourceContentHash(-1479306466)
internal val Res.string.stt_recommendation_english: StringResource by lazy {
      // 83129 = 83034 + 94 + 1.
      StringResource("string:stt_recommendation_english", "stt_recommendation_english", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83129, 58),
      ))
    }

@delegate:ResourceContentHash(2051682682)
internal val Res.string.stt_recommendation_multilingual: StringResource by lazy {
      // 83188 = 83129 + 58 + 1.
      StringResource("string:stt_recommendation_multilingual", "stt_recommendation_multilingual", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83188, 71),
      ))
    }

@delegate:ResourceContentHash(-356982453)
internal val Res.string.stt_setup_first_run_tooltip: StringResource by lazy {
      // 83260 = 83188 + 71 + 1. At 187 bytes, this is the largest item in this file. It ends at
      // byte 83446.
      StringResource("string:stt_setup_first_run_tooltip", "stt_setup_first_run_tooltip", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83260, 187),
      ))
    }

@delegate:ResourceContentHash(578910114)
internal val Res.string.stt_simple_language_label: StringResource by lazy {
      // 83448 = 83260 + 187 + 1, the byte after the longest line and its one-byte gap.
      StringResource("string:stt_simple_language_label", "stt_simple_language_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83448, 45),
      ))
    }

@delegate:ResourceContentHash(-1993163444)
internal val Res.string.stt_simple_microphone_label: StringResource by lazy {
      // 83494 = 83448 + 45 + 1.
      StringResource("string:stt_simple_microphone_label", "stt_simple_microphone_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83494, 51),
      ))
    }

@delegate:ResourceContentHash(1252112739)
internal val Res.string.stt_simple_mode_label: StringResource by lazy {
      // 83546 = 83494 + 51 + 1.
      StringResource("string:stt_simple_mode_label", "stt_simple_mode_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83546, 37),
      ))
    }

@delegate:ResourceContentHash(-1585383356)
internal val Res.string.stt_simple_no_model: StringResource by lazy {
      // 83584 = 83546 + 37 + 1.
      StringResource("string:stt_simple_no_model", "stt_simple_no_model", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83584, 71),
      ))
    }

@delegate:ResourceContentHash(1712012302)
internal val Res.string.stt_simple_privacy: StringResource by lazy {
      // 83656 = 83584 + 71 + 1.
      StringResource("string:stt_simple_privacy", "stt_simple_privacy", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83656, 70),
      ))
    }

@delegate:ResourceContentHash(-2079050529)
internal val Res.string.stt_simple_status_downloading_format: StringResource by lazy {
      // 83727 = 83656 + 70 + 1. Despite the "_format" suffix, this item carries no arguments. It
      // is a plain pointer to a stored line.
      StringResource("string:stt_simple_status_downloading_format", "stt_simple_status_downloading_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83727, 72),
      ))
    }

@delegate:ResourceContentHash(376190311)
internal val Res.string.stt_simple_status_ready: StringResource by lazy {
      // 83800 = 83727 + 72 + 1.
      StringResource("string:stt_simple_status_ready", "stt_simple_status_ready", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83800, 39),
      ))
    }

@delegate:ResourceContentHash(-1466688098)
internal val Res.string.stt_state_activating: StringResource by lazy {
      // 83840 = 83800 + 39 + 1. The state keys from here to the end follow alphabetical order, not
      // any order of use.
      StringResource("string:stt_state_activating", "stt_state_activating", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83840, 44),
      ))
    }

@delegate:ResourceContentHash(1815319011)
internal val Res.string.stt_state_active: StringResource by lazy {
      // 83885 = 83840 + 44 + 1.
      StringResource("string:stt_state_active", "stt_state_active", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83885, 32),
      ))
    }

@delegate:ResourceContentHash(1465986209)
internal val Res.string.stt_state_downloading: StringResource by lazy {
      // 83918 = 83885 + 32 + 1.
      StringResource("string:stt_state_downloading", "stt_state_downloading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83918, 49),
      ))
    }

@delegate:ResourceContentHash(2065319258)
internal val Res.string.stt_state_failed: StringResource by lazy {
      // 83968 = 83918 + 49 + 1.
      StringResource("string:stt_state_failed", "stt_state_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 83968, 32),
      ))
    }

@delegate:ResourceContentHash(1778892844)
internal val Res.string.stt_state_not_yet: StringResource by lazy {
      // 84001 = 83968 + 32 + 1.
      StringResource("string:stt_state_not_yet", "stt_state_not_yet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84001, 45),
      ))
    }

@delegate:ResourceContentHash(-1308997260)
internal val Res.string.stt_state_on_device: StringResource by lazy {
      // 84047 = 84001 + 45 + 1.
      StringResource("string:stt_state_on_device", "stt_state_on_device", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84047, 39),
      ))
    }

@delegate:ResourceContentHash(2009529549)
internal val Res.string.stt_state_verifying: StringResource by lazy {
      // 84087 = 84047 + 39 + 1. This last item ends at byte 84129, so this file's accessors cover
      // bytes 78607 through 84129 of the cvr file.
      StringResource("string:stt_state_verifying", "stt_state_verifying", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84087, 43),
      ))
    }

/**
 * Reading each Res.string property here runs its lazy initializer, so one call builds all 82
 * StringResource objects declared above. The function only adds to the map it is given; it neither
 * clears nor reads it. MutableMap.put replaces any value already stored under a key, so if another
 * collector uses the same key, whichever runs later wins. The 82 keys listed here are distinct
 * from one another.
 */
internal fun _collectCommonMainString13Resources(map: MutableMap<String, StringResource>) {
  // Each string literal must equal the key given to the matching StringResource. Otherwise, a
  // lookup by that name would return a resource whose own key differs from the name used to find
  // it.
  map.put("sample_rom_p3_blurb", Res.string.sample_rom_p3_blurb)
  map.put("sample_rom_p3_prompt", Res.string.sample_rom_p3_prompt)
  map.put("sample_rom_p3_title", Res.string.sample_rom_p3_title)
  map.put("sample_rom_p4_blurb", Res.string.sample_rom_p4_blurb)
  map.put("sample_rom_p4_prompt", Res.string.sample_rom_p4_prompt)
  map.put("sample_rom_p4_title", Res.string.sample_rom_p4_title)
  map.put("sample_rom_p5_blurb", Res.string.sample_rom_p5_blurb)
  map.put("sample_rom_p5_prompt", Res.string.sample_rom_p5_prompt)
  map.put("sample_rom_p5_title", Res.string.sample_rom_p5_title)
  // Insertion order copies the declaration order above. put does not depend on order, so it has no
  // effect on lookups.
  map.put("sample_rom_title", Res.string.sample_rom_title)
  map.put("sample_so_blurb", Res.string.sample_so_blurb)
  map.put("sample_so_chat_prompt", Res.string.sample_so_chat_prompt)
  map.put("sample_so_eyebrow", Res.string.sample_so_eyebrow)
  map.put("sample_so_p1_blurb", Res.string.sample_so_p1_blurb)
  map.put("sample_so_p1_prompt", Res.string.sample_so_p1_prompt)
  map.put("sample_so_p1_title", Res.string.sample_so_p1_title)
  map.put("sample_so_p2_blurb", Res.string.sample_so_p2_blurb)
  map.put("sample_so_p2_prompt", Res.string.sample_so_p2_prompt)
  map.put("sample_so_p2_title", Res.string.sample_so_p2_title)
  map.put("sample_so_p3_blurb", Res.string.sample_so_p3_blurb)
  map.put("sample_so_p3_prompt", Res.string.sample_so_p3_prompt)
  map.put("sample_so_p3_title", Res.string.sample_so_p3_title)
  map.put("sample_so_p4_blurb", Res.string.sample_so_p4_blurb)
  map.put("sample_so_p4_prompt", Res.string.sample_so_p4_prompt)
  map.put("sample_so_p4_title", Res.string.sample_so_p4_title)
  map.put("sample_so_p5_blurb", Res.string.sample_so_p5_blurb)
  map.put("sample_so_p5_prompt", Res.string.sample_so_p5_prompt)
  map.put("sample_so_p5_title", Res.string.sample_so_p5_title)
  map.put("sample_so_title", Res.string.sample_so_title)
  // The stt entries start here and keep the same sorted order as their byte offsets in the cvr
  // file.
  map.put("stt_advanced_override_note", Res.string.stt_advanced_override_note)
  map.put("stt_badge_blocked", Res.string.stt_badge_blocked)
  map.put("stt_badge_risky", Res.string.stt_badge_risky)
  map.put("stt_badge_unavailable", Res.string.stt_badge_unavailable)
  map.put("stt_lang_english", Res.string.stt_lang_english)
  map.put("stt_lang_locale_set", Res.string.stt_lang_locale_set)
  map.put("stt_lang_multilingual", Res.string.stt_lang_multilingual)
  map.put("stt_live_listening", Res.string.stt_live_listening)
  map.put("stt_mode_batch_body", Res.string.stt_mode_batch_body)
  map.put("stt_mode_batch_title", Res.string.stt_mode_batch_title)
  map.put("stt_mode_live_body", Res.string.stt_mode_live_body)
  map.put("stt_mode_live_title", Res.string.stt_mode_live_title)
  map.put("stt_mode_live_unavailable_device", Res.string.stt_mode_live_unavailable_device)
  map.put("stt_mode_live_unavailable_language", Res.string.stt_mode_live_unavailable_language)
  map.put("stt_picker_advanced_tab", Res.string.stt_picker_advanced_tab)
  map.put("stt_picker_empty", Res.string.stt_picker_empty)
  map.put("stt_picker_ready_toast_format", Res.string.stt_picker_ready_toast_format)
  map.put("stt_picker_ready_toast_steps", Res.string.stt_picker_ready_toast_steps)
  map.put("stt_picker_section_blocked", Res.string.stt_picker_section_blocked)
  map.put("stt_picker_section_compatible", Res.string.stt_picker_section_compatible)
  map.put("stt_picker_section_count_format", Res.string.stt_picker_section_count_format)
  map.put("stt_picker_section_recommended", Res.string.stt_picker_section_recommended)
  map.put("stt_picker_section_risky", Res.string.stt_picker_section_risky)
  map.put("stt_picker_section_unavailable", Res.string.stt_picker_section_unavailable)
  map.put("stt_picker_simple_tab", Res.string.stt_picker_simple_tab)
  map.put("stt_picker_stamp", Res.string.stt_picker_stamp)
  map.put("stt_picker_title", Res.string.stt_picker_title)
  map.put("stt_reason_abi_unsupported", Res.string.stt_reason_abi_unsupported)
  map.put("stt_reason_activation_failed", Res.string.stt_reason_activation_failed)
  map.put("stt_reason_engine_disabled", Res.string.stt_reason_engine_disabled)
  map.put("stt_reason_engine_experimental", Res.string.stt_reason_engine_experimental)
  map.put("stt_reason_engine_not_implemented", Res.string.stt_reason_engine_not_implemented)
  map.put("stt_reason_insufficient_ram", Res.string.stt_reason_insufficient_ram)
  map.put("stt_reason_insufficient_storage", Res.string.stt_reason_insufficient_storage)
  map.put("stt_reason_low_ram_risk", Res.string.stt_reason_low_ram_risk)
  map.put("stt_reason_unknown_profile", Res.string.stt_reason_unknown_profile)
  map.put("stt_recommendation_english", Res.string.stt_recommendation_english)
  map.put("stt_recommendation_multilingual", Res.string.stt_recommendation_multilingual)
  map.put("stt_setup_first_run_tooltip", Res.string.stt_setup_first_run_tooltip)
  map.put("stt_simple_language_label", Res.string.stt_simple_language_label)
  map.put("stt_simple_microphone_label", Res.string.stt_simple_microphone_label)
  map.put("stt_simple_mode_label", Res.string.stt_simple_mode_label)
  map.put("stt_simple_no_model", Res.string.stt_simple_no_model)
  map.put("stt_simple_privacy", Res.string.stt_simple_privacy)
  map.put("stt_simple_status_downloading_format", Res.string.stt_simple_status_downloading_format)
  map.put("stt_simple_status_ready", Res.string.stt_simple_status_ready)
  map.put("stt_state_activating", Res.string.stt_state_activating)
  map.put("stt_state_active", Res.string.stt_state_active)
  map.put("stt_state_downloading", Res.string.stt_state_downloading)
  map.put("stt_state_failed", Res.string.stt_state_failed)
  map.put("stt_state_not_yet", Res.string.stt_state_not_yet)
  map.put("stt_state_on_device", Res.string.stt_state_on_device)
  // The last put covers the last declared accessor. A new accessor added above needs its own put
  // here, or it stays out of the map.
  map.put("stt_state_verifying", Res.string.stt_state_verifying)
}
