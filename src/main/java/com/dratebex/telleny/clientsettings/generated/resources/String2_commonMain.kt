/*
 * String accessors of clientsettings (part 2 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientsettings.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/com.dratebex.telleny.clientsettings.generated.resources/"

@delegate:ResourceContentHash(67469480)
internal val Res.string.settings_admin_testing_list_no_records: StringResource by lazy {
      // The lazy block runs only on the first read and its result is cached after that. Kotlin's
      // default lazy mode synchronizes that first build, so concurrent first reads still share one
      // instance. The first argument is the id, with a string: prefix. The second is the bare key
      // that the collector below uses. The lone ResourceItem has an empty qualifier set, so no
      // locale or other qualifier restricts it. Its slice covers bytes 11542 through 11623, since
      // 11542 + 82 − 1 = 11623.
      StringResource("string:settings_admin_testing_list_no_records", "settings_admin_testing_list_no_records", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11542, 82),
      ))
    }

@delegate:ResourceContentHash(-1854755408)
internal val Res.string.settings_admin_testing_list_search_placeholder: StringResource by lazy {
      // Offsets chain with a one-byte gap. The previous slice ends just before 11542 + 82 = 11624,
      // and this one starts at 11625, which leaves byte 11624 as the separator between lines.
      // Every accessor below keeps the rule start = previous start + previous size + 1, so
      // changing one size means shifting every later offset.
      StringResource("string:settings_admin_testing_list_search_placeholder", "settings_admin_testing_list_search_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11625, 78),
      ))
    }

@delegate:ResourceContentHash(670003241)
internal val Res.string.settings_admin_testing_save_cta: StringResource by lazy {
      // 11625 + 78 + 1 = 11704. Sizes differ per key because each slice covers only its own line,
      // so no two slices overlap.
      StringResource("string:settings_admin_testing_save_cta", "settings_admin_testing_save_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11704, 67),
      ))
    }

@delegate:ResourceContentHash(1882460467)
internal val Res.string.settings_ai_checking: StringResource by lazy {
      // Check: 11704 + 67 + 1 = 11772. This slice is 44 bytes, from 11772 to 11815 inclusive.
      StringResource("string:settings_ai_checking", "settings_ai_checking", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11772, 44),
      ))
    }

@delegate:ResourceContentHash(-15126026)
internal val Res.string.settings_ai_off: StringResource by lazy {
      // This key and settings_ai_on just below have separate slices, 11817 + 27 and 11845 + 26,
      // and share no bytes. A caller that needs both texts must read each accessor.
      StringResource("string:settings_ai_off", "settings_ai_off", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11817, 27),
      ))
    }

@delegate:ResourceContentHash(-1679247952)
internal val Res.string.settings_ai_on: StringResource by lazy {
      // At 26 bytes this is the smallest slice in the set. 11845 + 26 + 1 = 11872 gives the next
      // start.
      StringResource("string:settings_ai_on", "settings_ai_on", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11845, 26),
      ))
    }

@delegate:ResourceContentHash(-1308839177)
internal val Res.string.settings_ai_save_error: StringResource by lazy {
      // 11872 + 70 = 11942 is the first byte past this slice, and the following accessor begins
      // one further on, at 11943.
      StringResource("string:settings_ai_save_error", "settings_ai_save_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11872, 70),
      ))
    }

@delegate:ResourceContentHash(1036788512)
internal val Res.string.settings_ai_title: StringResource by lazy {
      // 41 bytes from 11943. 11943 + 41 + 1 = 11985 is where settings_ai_unavailable starts.
      StringResource("string:settings_ai_title", "settings_ai_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11943, 41),
      ))
    }

@delegate:ResourceContentHash(-103437632)
internal val Res.string.settings_ai_unavailable: StringResource by lazy {
      StringResource("string:settings_ai_unavailable", "settings_ai_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11985, 47),
      ))
    }

@delegate:ResourceContentHash(391746253)
internal val Res.string.settings_detail_accessibility_section: StringResource by lazy {
      // 11985 + 47 + 1 = 12033. Keys are kept in sorted order, so settings_detail entries follow
      // the settings_ai ones, and their offsets rise in that same order.
      StringResource("string:settings_detail_accessibility_section", "settings_detail_accessibility_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12033, 65),
      ))
    }

@delegate:ResourceContentHash(-583000835)
internal val Res.string.settings_detail_announcements_description: StringResource by lazy {
      // 12099 + 93 = 12192, so the next accessor begins at 12193. This description and the title
      // after it are independent entries, even though their keys share the
      // settings_detail_announcements stem.
      StringResource("string:settings_detail_announcements_description", "settings_detail_announcements_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12099, 93),
      ))
    }

@delegate:ResourceContentHash(128184297)
internal val Res.string.settings_detail_announcements_title: StringResource by lazy {
      StringResource("string:settings_detail_announcements_title", "settings_detail_announcements_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12193, 63),
      ))
    }

@delegate:ResourceContentHash(848680290)
internal val Res.string.settings_detail_app_notifications_description: StringResource by lazy {
      // 12193 + 63 + 1 = 12257. This description slice runs to 12341, and the matching title
      // starts at 12343.
      StringResource("string:settings_detail_app_notifications_description", "settings_detail_app_notifications_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12257, 85),
      ))
    }

@delegate:ResourceContentHash(2035172302)
internal val Res.string.settings_detail_app_notifications_title: StringResource by lazy {
      // 71 bytes from 12343. Adding the size and the one-byte gap gives 12415 for
      // settings_detail_appearance_title.
      StringResource("string:settings_detail_app_notifications_title", "settings_detail_app_notifications_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12343, 71),
      ))
    }

@delegate:ResourceContentHash(-88877739)
internal val Res.string.settings_detail_appearance_title: StringResource by lazy {
      StringResource("string:settings_detail_appearance_title", "settings_detail_appearance_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12415, 56),
      ))
    }

@delegate:ResourceContentHash(-1192562591)
internal val Res.string.settings_detail_channels_section: StringResource by lazy {
      StringResource("string:settings_detail_channels_section", "settings_detail_channels_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12472, 52),
      ))
    }

@delegate:ResourceContentHash(1549526181)
internal val Res.string.settings_detail_early_access_section: StringResource by lazy {
      // 12472 + 52 + 1 = 12525, and this slice ends at 12584.
      StringResource("string:settings_detail_early_access_section", "settings_detail_early_access_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12525, 60),
      ))
    }

@delegate:ResourceContentHash(-1800427094)
internal val Res.string.settings_detail_editor_preview_section: StringResource by lazy {
      StringResource("string:settings_detail_editor_preview_section", "settings_detail_editor_preview_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12586, 58),
      ))
    }

@delegate:ResourceContentHash(2026241311)
internal val Res.string.settings_detail_editor_title: StringResource by lazy {
      // Two keys can have the same size: 44 here and also for settings_ai_checking. The offset,
      // not the size, identifies a slice. 12645 + 44 + 1 = 12690.
      StringResource("string:settings_detail_editor_title", "settings_detail_editor_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12645, 44),
      ))
    }

@delegate:ResourceContentHash(1932955120)
internal val Res.string.settings_detail_email_description: StringResource by lazy {
      StringResource("string:settings_detail_email_description", "settings_detail_email_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12690, 77),
      ))
    }

@delegate:ResourceContentHash(41236249)
internal val Res.string.settings_detail_email_title: StringResource by lazy {
      StringResource("string:settings_detail_email_title", "settings_detail_email_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12768, 43),
      ))
    }

@delegate:ResourceContentHash(-1534145381)
internal val Res.string.settings_detail_focus_mode_description: StringResource by lazy {
      // At 106 bytes this is the first slice here above 100. It still spans one line, from 12812
      // to 12917, and the title that follows starts at 12919.
      StringResource("string:settings_detail_focus_mode_description", "settings_detail_focus_mode_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12812, 106),
      ))
    }

@delegate:ResourceContentHash(-85510828)
internal val Res.string.settings_detail_focus_mode_title: StringResource by lazy {
      StringResource("string:settings_detail_focus_mode_title", "settings_detail_focus_mode_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12919, 56),
      ))
    }

@delegate:ResourceContentHash(-837551312)
internal val Res.string.settings_detail_font_size_title: StringResource by lazy {
      // 12919 + 56 + 1 = 12976, and 12976 + 51 + 1 = 13028 starts the language names.
      StringResource("string:settings_detail_font_size_title", "settings_detail_font_size_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12976, 51),
      ))
    }

@delegate:ResourceContentHash(-323036280)
internal val Res.string.settings_detail_language_chinese: StringResource by lazy {
      StringResource("string:settings_detail_language_chinese", "settings_detail_language_chinese", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13028, 52),
      ))
    }

@delegate:ResourceContentHash(-1764682090)
internal val Res.string.settings_detail_language_chinese_traditional: StringResource by lazy {
      // Its key begins with settings_detail_language_chinese, yet it is its own resource. Lookups
      // by key are exact, so chinese (13028, 52 bytes) and chinese_traditional (13081, 80 bytes)
      // never shadow each other.
      StringResource("string:settings_detail_language_chinese_traditional", "settings_detail_language_chinese_traditional", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13081, 80),
      ))
    }

@delegate:ResourceContentHash(-357693280)
internal val Res.string.settings_detail_language_czech: StringResource by lazy {
      // The czech and dutch slices both have size 46 but start at 13162 and 13209. The starts are
      // 47 apart: the 46-byte size plus the one-byte separator.
      StringResource("string:settings_detail_language_czech", "settings_detail_language_czech", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13162, 46),
      ))
    }

@delegate:ResourceContentHash(645785885)
internal val Res.string.settings_detail_language_dutch: StringResource by lazy {
      StringResource("string:settings_detail_language_dutch", "settings_detail_language_dutch", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13209, 46),
      ))
    }

@delegate:ResourceContentHash(-1805647993)
internal val Res.string.settings_detail_language_english: StringResource by lazy {
      // 13209 + 46 + 1 = 13256, and this slice spans 13256 to 13307.
      StringResource("string:settings_detail_language_english", "settings_detail_language_english", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13256, 52),
      ))
    }

@delegate:ResourceContentHash(-977424913)
internal val Res.string.settings_detail_language_filipino: StringResource by lazy {
      StringResource("string:settings_detail_language_filipino", "settings_detail_language_filipino", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13309, 53),
      ))
    }

@delegate:ResourceContentHash(-1724365310)
internal val Res.string.settings_detail_language_french: StringResource by lazy {
      StringResource("string:settings_detail_language_french", "settings_detail_language_french", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13363, 47),
      ))
    }

@delegate:ResourceContentHash(-823097901)
internal val Res.string.settings_detail_language_german: StringResource by lazy {
      StringResource("string:settings_detail_language_german", "settings_detail_language_german", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13411, 47),
      ))
    }

@delegate:ResourceContentHash(930854393)
internal val Res.string.settings_detail_language_indonesian: StringResource by lazy {
      StringResource("string:settings_detail_language_indonesian", "settings_detail_language_indonesian", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13459, 59),
      ))
    }

@delegate:ResourceContentHash(831554183)
internal val Res.string.settings_detail_language_italian: StringResource by lazy {
      // 13459 + 59 + 1 = 13519. The indonesian slice above is the longest among the language names
      // so far.
      StringResource("string:settings_detail_language_italian", "settings_detail_language_italian", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13519, 52),
      ))
    }

@delegate:ResourceContentHash(532051832)
internal val Res.string.settings_detail_language_japanese: StringResource by lazy {
      StringResource("string:settings_detail_language_japanese", "settings_detail_language_japanese", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13572, 53),
      ))
    }

@delegate:ResourceContentHash(31187961)
internal val Res.string.settings_detail_language_korean: StringResource by lazy {
      StringResource("string:settings_detail_language_korean", "settings_detail_language_korean", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13626, 47),
      ))
    }

@delegate:ResourceContentHash(406482615)
internal val Res.string.settings_detail_language_malay: StringResource by lazy {
      StringResource("string:settings_detail_language_malay", "settings_detail_language_malay", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13674, 46),
      ))
    }

@delegate:ResourceContentHash(797519077)
internal val Res.string.settings_detail_language_polish: StringResource by lazy {
      StringResource("string:settings_detail_language_polish", "settings_detail_language_polish", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13721, 47),
      ))
    }

@delegate:ResourceContentHash(785655673)
internal val Res.string.settings_detail_language_portuguese: StringResource by lazy {
      // 13721 + 47 + 1 = 13769, and 59 bytes run to 13827.
      StringResource("string:settings_detail_language_portuguese", "settings_detail_language_portuguese", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13769, 59),
      ))
    }

@delegate:ResourceContentHash(1422979136)
internal val Res.string.settings_detail_language_russian: StringResource by lazy {
      StringResource("string:settings_detail_language_russian", "settings_detail_language_russian", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13829, 52),
      ))
    }

@delegate:ResourceContentHash(-810571601)
internal val Res.string.settings_detail_language_spanish: StringResource by lazy {
      StringResource("string:settings_detail_language_spanish", "settings_detail_language_spanish", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13882, 52),
      ))
    }

@delegate:ResourceContentHash(-1067954960)
internal val Res.string.settings_detail_language_system: StringResource by lazy {
      // This entry sits among the language names in sorted key order. Its slice is 13935 to 13981,
      // and the gap after it puts thai at 13983.
      StringResource("string:settings_detail_language_system", "settings_detail_language_system", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13935, 47),
      ))
    }

@delegate:ResourceContentHash(475151159)
internal val Res.string.settings_detail_language_thai: StringResource by lazy {
      StringResource("string:settings_detail_language_thai", "settings_detail_language_thai", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13983, 45),
      ))
    }

@delegate:ResourceContentHash(-1488035730)
internal val Res.string.settings_detail_language_title: StringResource by lazy {
      // It sits between thai and turkish because keys are sorted by character: in the last word,
      // "thai" < "title" < "turkish" since h < i < u. The offsets follow that same order: 14029 +
      // 50 + 1 = 14080.
      StringResource("string:settings_detail_language_title", "settings_detail_language_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14029, 50),
      ))
    }

@delegate:ResourceContentHash(1797489078)
internal val Res.string.settings_detail_language_turkish: StringResource by lazy {
      StringResource("string:settings_detail_language_turkish", "settings_detail_language_turkish", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14080, 52),
      ))
    }

@delegate:ResourceContentHash(1111730636)
internal val Res.string.settings_detail_language_ukrainian: StringResource by lazy {
      StringResource("string:settings_detail_language_ukrainian", "settings_detail_language_ukrainian", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14133, 54),
      ))
    }

@delegate:ResourceContentHash(-254037552)
internal val Res.string.settings_detail_language_vietnamese: StringResource by lazy {
      StringResource("string:settings_detail_language_vietnamese", "settings_detail_language_vietnamese", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14188, 59),
      ))
    }

@delegate:ResourceContentHash(1538969404)
internal val Res.string.settings_detail_new_features_title: StringResource by lazy {
      // 14188 + 59 + 1 = 14248, the slice right after the last language name.
      StringResource("string:settings_detail_new_features_title", "settings_detail_new_features_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14248, 58),
      ))
    }

@delegate:ResourceContentHash(-1778062008)
internal val Res.string.settings_detail_notifications_title: StringResource by lazy {
      StringResource("string:settings_detail_notifications_title", "settings_detail_notifications_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14307, 63),
      ))
    }

@delegate:ResourceContentHash(-338769973)
internal val Res.string.settings_detail_reduce_motion_description: StringResource by lazy {
      // 14307 + 63 + 1 = 14371. The 77 bytes end at 14447.
      StringResource("string:settings_detail_reduce_motion_description", "settings_detail_reduce_motion_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14371, 77),
      ))
    }

@delegate:ResourceContentHash(1875298884)
internal val Res.string.settings_detail_reduce_motion_title: StringResource by lazy {
      StringResource("string:settings_detail_reduce_motion_title", "settings_detail_reduce_motion_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14449, 63),
      ))
    }

@delegate:ResourceContentHash(-804807605)
internal val Res.string.settings_detail_select_language_section: StringResource by lazy {
      StringResource("string:settings_detail_select_language_section", "settings_detail_select_language_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14513, 71),
      ))
    }

@delegate:ResourceContentHash(1586132219)
internal val Res.string.settings_detail_theme_section: StringResource by lazy {
      // 14513 + 71 + 1 = 14585. This 45-byte slice is among the shortest in the settings_detail
      // group.
      StringResource("string:settings_detail_theme_section", "settings_detail_theme_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14585, 45),
      ))
    }

@delegate:ResourceContentHash(1064204400)
internal val Res.string.settings_detail_try_new_features_description: StringResource by lazy {
      // This slice is 112 bytes, from 14631 to 14742. A longer text changes only this size, but it
      // pushes back the start of every later accessor, as the next start of 14744 shows.
      StringResource("string:settings_detail_try_new_features_description", "settings_detail_try_new_features_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14631, 112),
      ))
    }

@delegate:ResourceContentHash(2027185321)
internal val Res.string.settings_detail_try_new_features_title: StringResource by lazy {
      StringResource("string:settings_detail_try_new_features_title", "settings_detail_try_new_features_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14744, 70),
      ))
    }

@delegate:ResourceContentHash(1810344357)
internal val Res.string.settings_detail_typewriter_mode_description: StringResource by lazy {
      // 127 bytes, so 14815 + 127 = 14942 and the next start is 14943.
      StringResource("string:settings_detail_typewriter_mode_description", "settings_detail_typewriter_mode_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14815, 127),
      ))
    }

@delegate:ResourceContentHash(925668494)
internal val Res.string.settings_detail_typewriter_mode_title: StringResource by lazy {
      StringResource("string:settings_detail_typewriter_mode_title", "settings_detail_typewriter_mode_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14943, 65),
      ))
    }

@delegate:ResourceContentHash(-566371633)
internal val Res.string.settings_detail_typography_section: StringResource by lazy {
      StringResource("string:settings_detail_typography_section", "settings_detail_typography_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15009, 58),
      ))
    }

@delegate:ResourceContentHash(-1803201422)
internal val Res.string.settings_detail_writing_experience_section: StringResource by lazy {
      // 15009 + 58 + 1 = 15068, and the 62 bytes end at 15129.
      StringResource("string:settings_detail_writing_experience_section", "settings_detail_writing_experience_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15068, 62),
      ))
    }

@delegate:ResourceContentHash(-1474019677)
internal val Res.string.settings_error_experimental_requires_plan: StringResource by lazy {
      StringResource("string:settings_error_experimental_requires_plan", "settings_error_experimental_requires_plan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15131, 89),
      ))
    }

@delegate:ResourceContentHash(-1717391469)
internal val Res.string.settings_error_unsupported_language_value: StringResource by lazy {
      // Same 89-byte size as the entry above. 15131 + 89 + 1 = 15221 and 15221 + 89 + 1 = 15311
      // keep the chain intact.
      StringResource("string:settings_error_unsupported_language_value", "settings_error_unsupported_language_value", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15221, 89),
      ))
    }

@delegate:ResourceContentHash(2027747343)
internal val Res.string.settings_features_early_access_notice: StringResource by lazy {
      // 141 bytes, covering 15311 to 15451.
      StringResource("string:settings_features_early_access_notice", "settings_features_early_access_notice", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15311, 141),
      ))
    }

@delegate:ResourceContentHash(-701296640)
internal val Res.string.settings_general_delete_account_deleting: StringResource by lazy {
      StringResource("string:settings_general_delete_account_deleting", "settings_general_delete_account_deleting", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15453, 64),
      ))
    }

@delegate:ResourceContentHash(-1483688373)
internal val Res.string.settings_general_delete_account_description: StringResource by lazy {
      // At 159 bytes this is the largest slice in the set, spanning 15518 to 15676.
      StringResource("string:settings_general_delete_account_description", "settings_general_delete_account_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15518, 159),
      ))
    }

@delegate:ResourceContentHash(-584036713)
internal val Res.string.settings_general_delete_account_failed: StringResource by lazy {
      // 15518 + 159 + 1 = 15678. 102 bytes follow, up to 15779.
      StringResource("string:settings_general_delete_account_failed", "settings_general_delete_account_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15678, 102),
      ))
    }

@delegate:ResourceContentHash(-1887252087)
internal val Res.string.settings_general_delete_account_section: StringResource by lazy {
      StringResource("string:settings_general_delete_account_section", "settings_general_delete_account_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15781, 63),
      ))
    }

@delegate:ResourceContentHash(616366007)
internal val Res.string.settings_general_delete_account_title: StringResource by lazy {
      StringResource("string:settings_general_delete_account_title", "settings_general_delete_account_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15845, 65),
      ))
    }

@delegate:ResourceContentHash(763764748)
internal val Res.string.settings_general_email: StringResource by lazy {
      // 38 bytes starting at 15911, right after 15845 + 65 + 1.
      StringResource("string:settings_general_email", "settings_general_email", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15911, 38),
      ))
    }

@delegate:ResourceContentHash(895014235)
internal val Res.string.settings_general_email_verified_format: StringResource by lazy {
      StringResource("string:settings_general_email_verified_format", "settings_general_email_verified_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15950, 66),
      ))
    }

@delegate:ResourceContentHash(-1835563171)
internal val Res.string.settings_general_error: StringResource by lazy {
      // The slice is 66 bytes, the same size as the previous entry. 15950 + 66 + 1 = 16017, and
      // this slice ends at 16082.
      StringResource("string:settings_general_error", "settings_general_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16017, 66),
      ))
    }

@delegate:ResourceContentHash(1622533165)
internal val Res.string.settings_general_identity_description: StringResource by lazy {
      StringResource("string:settings_general_identity_description", "settings_general_identity_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16084, 81),
      ))
    }

@delegate:ResourceContentHash(-405336666)
internal val Res.string.settings_general_identity_title: StringResource by lazy {
      StringResource("string:settings_general_identity_title", "settings_general_identity_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16166, 51),
      ))
    }

@delegate:ResourceContentHash(-1562415261)
internal val Res.string.settings_general_memory_item_chat_readability_preference: StringResource by lazy {
      // Even the longest keys are written twice, once with the string: prefix as the id and once
      // bare as the key. A rename has to change both, plus the property name and its collector
      // entry.
      StringResource("string:settings_general_memory_item_chat_readability_preference", "settings_general_memory_item_chat_readability_preference", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16218, 88),
      ))
    }

@delegate:ResourceContentHash(1158262782)
internal val Res.string.settings_general_memory_item_writer_content_boundary_preference: StringResource by lazy {
      // This is the last slice in the set: 16307 + 95 = 16402, so this accessor's range ends at
      // byte 16401.
      StringResource("string:settings_general_memory_item_writer_content_boundary_preference", "settings_general_memory_item_writer_content_boundary_preference", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16307, 95),
      ))
    }

/**
 * The function fills a map that the caller owns and returns nothing. Reading each property forces
 * its lazy block, so after one call all 74 StringResource objects in this set are built. If the
 * map already holds one of these keys, put replaces the earlier value, and put's return value is
 * ignored.
 */
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // The map key matches the second StringResource argument, not the string:-prefixed id. A lookup
  // with the id form would find nothing here.
  map.put("settings_admin_testing_list_no_records", Res.string.settings_admin_testing_list_no_records)
  map.put("settings_admin_testing_list_search_placeholder", Res.string.settings_admin_testing_list_search_placeholder)
  map.put("settings_admin_testing_save_cta", Res.string.settings_admin_testing_save_cta)
  map.put("settings_ai_checking", Res.string.settings_ai_checking)
  map.put("settings_ai_off", Res.string.settings_ai_off)
  map.put("settings_ai_on", Res.string.settings_ai_on)
  map.put("settings_ai_save_error", Res.string.settings_ai_save_error)
  map.put("settings_ai_title", Res.string.settings_ai_title)
  map.put("settings_ai_unavailable", Res.string.settings_ai_unavailable)
  map.put("settings_detail_accessibility_section", Res.string.settings_detail_accessibility_section)
  map.put("settings_detail_announcements_description", Res.string.settings_detail_announcements_description)
  map.put("settings_detail_announcements_title", Res.string.settings_detail_announcements_title)
  map.put("settings_detail_app_notifications_description", Res.string.settings_detail_app_notifications_description)
  map.put("settings_detail_app_notifications_title", Res.string.settings_detail_app_notifications_title)
  map.put("settings_detail_appearance_title", Res.string.settings_detail_appearance_title)
  map.put("settings_detail_channels_section", Res.string.settings_detail_channels_section)
  map.put("settings_detail_early_access_section", Res.string.settings_detail_early_access_section)
  map.put("settings_detail_editor_preview_section", Res.string.settings_detail_editor_preview_section)
  map.put("settings_detail_editor_title", Res.string.settings_detail_editor_title)
  map.put("settings_detail_email_description", Res.string.settings_detail_email_description)
  map.put("settings_detail_email_title", Res.string.settings_detail_email_title)
  map.put("settings_detail_focus_mode_description", Res.string.settings_detail_focus_mode_description)
  map.put("settings_detail_focus_mode_title", Res.string.settings_detail_focus_mode_title)
  map.put("settings_detail_font_size_title", Res.string.settings_detail_font_size_title)
  // Exact-key put, so this entry and the chinese_traditional one below stay apart.
  map.put("settings_detail_language_chinese", Res.string.settings_detail_language_chinese)
  map.put("settings_detail_language_chinese_traditional", Res.string.settings_detail_language_chinese_traditional)
  map.put("settings_detail_language_czech", Res.string.settings_detail_language_czech)
  map.put("settings_detail_language_dutch", Res.string.settings_detail_language_dutch)
  map.put("settings_detail_language_english", Res.string.settings_detail_language_english)
  map.put("settings_detail_language_filipino", Res.string.settings_detail_language_filipino)
  map.put("settings_detail_language_french", Res.string.settings_detail_language_french)
  map.put("settings_detail_language_german", Res.string.settings_detail_language_german)
  map.put("settings_detail_language_indonesian", Res.string.settings_detail_language_indonesian)
  map.put("settings_detail_language_italian", Res.string.settings_detail_language_italian)
  map.put("settings_detail_language_japanese", Res.string.settings_detail_language_japanese)
  map.put("settings_detail_language_korean", Res.string.settings_detail_language_korean)
  map.put("settings_detail_language_malay", Res.string.settings_detail_language_malay)
  map.put("settings_detail_language_polish", Res.string.settings_detail_language_polish)
  map.put("settings_detail_language_portuguese", Res.string.settings_detail_language_portuguese)
  map.put("settings_detail_language_russian", Res.string.settings_detail_language_russian)
  map.put("settings_detail_language_spanish", Res.string.settings_detail_language_spanish)
  map.put("settings_detail_language_system", Res.string.settings_detail_language_system)
  map.put("settings_detail_language_thai", Res.string.settings_detail_language_thai)
  // The put order follows the accessor order above. The order has no effect on the map, but it
  // makes it easy to check that each accessor has exactly one entry.
  map.put("settings_detail_language_title", Res.string.settings_detail_language_title)
  map.put("settings_detail_language_turkish", Res.string.settings_detail_language_turkish)
  map.put("settings_detail_language_ukrainian", Res.string.settings_detail_language_ukrainian)
  map.put("settings_detail_language_vietnamese", Res.string.settings_detail_language_vietnamese)
  map.put("settings_detail_new_features_title", Res.string.settings_detail_new_features_title)
  map.put("settings_detail_notifications_title", Res.string.settings_detail_notifications_title)
  map.put("settings_detail_reduce_motion_description", Res.string.settings_detail_reduce_motion_description)
  map.put("settings_detail_reduce_motion_title", Res.string.settings_detail_reduce_motion_title)
  map.put("settings_detail_select_language_section", Res.string.settings_detail_select_language_section)
  map.put("settings_detail_theme_section", Res.string.settings_detail_theme_section)
  map.put("settings_detail_try_new_features_description", Res.string.settings_detail_try_new_features_description)
  map.put("settings_detail_try_new_features_title", Res.string.settings_detail_try_new_features_title)
  map.put("settings_detail_typewriter_mode_description", Res.string.settings_detail_typewriter_mode_description)
  map.put("settings_detail_typewriter_mode_title", Res.string.settings_detail_typewriter_mode_title)
  map.put("settings_detail_typography_section", Res.string.settings_detail_typography_section)
  map.put("settings_detail_writing_experience_section", Res.string.settings_detail_writing_experience_section)
  map.put("settings_error_experimental_requires_plan", Res.string.settings_error_experimental_requires_plan)
  map.put("settings_error_unsupported_language_value", Res.string.settings_error_unsupported_language_value)
  map.put("settings_features_early_access_notice", Res.string.settings_features_early_access_notice)
  map.put("settings_general_delete_account_deleting", Res.string.settings_general_delete_account_deleting)
  map.put("settings_general_delete_account_description", Res.string.settings_general_delete_account_description)
  map.put("settings_general_delete_account_failed", Res.string.settings_general_delete_account_failed)
  map.put("settings_general_delete_account_section", Res.string.settings_general_delete_account_section)
  map.put("settings_general_delete_account_title", Res.string.settings_general_delete_account_title)
  map.put("settings_general_email", Res.string.settings_general_email)
  map.put("settings_general_email_verified_format", Res.string.settings_general_email_verified_format)
  // The map stores the same cached instance that the property returns, so later reads through
  // either path see one object.
  map.put("settings_general_error", Res.string.settings_general_error)
  map.put("settings_general_identity_description", Res.string.settings_general_identity_description)
  map.put("settings_general_identity_title", Res.string.settings_general_identity_title)
  map.put("settings_general_memory_item_chat_readability_preference", Res.string.settings_general_memory_item_chat_readability_preference)
  // This is the last of 74 puts, one for each accessor above. A new accessor needs its own put
  // here, or it is missing from the map while still working as a property.
  map.put("settings_general_memory_item_writer_content_boundary_preference", Res.string.settings_general_memory_item_writer_content_boundary_preference)
}
