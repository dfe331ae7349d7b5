/*
 * String accessors of clientsettings (part 3 of the commonMain set).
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

/**
 * Declares seventy-three settings string keys on Res.string, plus one collector that reads every
 * one of them into a caller's map. Every item reads from the same file, whose path is MD followed
 * by values/strings.commonMain.cvr, so MD must keep its trailing slash. The byte ranges follow the
 * keys in ascending order and sit back to back from byte 16403 through byte 20963, with exactly
 * one unread byte between neighbours. Because of that chaining, changing one size moves every
 * later offset. Nothing is built until a property is read, and running the collector reads, and so
 * builds, all of them.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientsettings.generated.resources/"

@delegate:ResourceContentHash(-658842546)
internal val Res.string.settings_general_memory_item_writer_pov_preference: StringResource by lazy {
      // The first argument is the bare key with a "string:" prefix, and the second is the bare key
      // itself. Both match the property name and the string the collector uses, so a rename has to
      // change every one of these spellings together. Here bytes 16403 through 16480 are read,
      // since 16403 + 78 − 1 = 16480, and the next key begins at 16482.
      StringResource("string:settings_general_memory_item_writer_pov_preference", "settings_general_memory_item_writer_pov_preference", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16403, 78),
      ))
    }

/**
 * Kotlin's lazy without a mode argument is synchronized. The first read from any thread runs the
 * block once, and every later read returns that same StringResource instance; a key that is never
 * read never has its object built.
 */
@delegate:ResourceContentHash(1386454886)
internal val Res.string.settings_general_memory_item_writer_prose_style_preference: StringResource by lazy {
      // Offset 16482 is the previous range's end plus one. 16403 + 78 = 16481 is the unread byte
      // between them, and this key's 82 bytes run through 16563.
      StringResource("string:settings_general_memory_item_writer_prose_style_preference", "settings_general_memory_item_writer_prose_style_preference", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16482, 82),
      ))
    }

@delegate:ResourceContentHash(-583023557)
internal val Res.string.settings_general_memory_item_writer_tense_preference: StringResource by lazy {
      // The same chaining applies to the tense key: 16482 + 82 = 16564 is the unread byte, so
      // reading starts at 16565 and its 68 bytes end at 16632.
      StringResource("string:settings_general_memory_item_writer_tense_preference", "settings_general_memory_item_writer_tense_preference", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16565, 68),
      ))
    }

@delegate:ResourceContentHash(-233176479)
internal val Res.string.settings_general_memory_item_writer_tone_like_preference: StringResource by lazy {
      // Sizes differ per key, from 39 to 103 bytes in this set, so none of them can be recomputed
      // from the key. If this 84 changed, every offset from 16719 onward would have to move by the
      // same amount, or neighbouring ranges would overlap or skip bytes.
      StringResource("string:settings_general_memory_item_writer_tone_like_preference", "settings_general_memory_item_writer_tone_like_preference", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16634, 84),
      ))
    }

@delegate:ResourceContentHash(1804211729)
internal val Res.string.settings_general_memory_learned: StringResource by lazy {
      // This key reads bytes 16719 to 16769.
      StringResource("string:settings_general_memory_learned", "settings_general_memory_learned", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16719, 51),
      ))
    }

@delegate:ResourceContentHash(984900082)
internal val Res.string.settings_general_memory_learned_time_format: StringResource by lazy {
      // This key's name only adds a suffix to the previous one, yet it has its own 67 bytes from
      // 16771 through 16837, with 16770 unread. The two keys share no bytes.
      StringResource("string:settings_general_memory_learned_time_format", "settings_general_memory_learned_time_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16771, 67),
      ))
    }

@delegate:ResourceContentHash(-1725810209)
internal val Res.string.settings_general_memory_section_chat: StringResource by lazy {
      // The chat and story section keys are independent items: 56 bytes at 16839 and 61 bytes at
      // 16896. 16839 + 56 + 1 = 16896 shows that they are adjacent.
      StringResource("string:settings_general_memory_section_chat", "settings_general_memory_section_chat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16839, 56),
      ))
    }

@delegate:ResourceContentHash(-651692483)
internal val Res.string.settings_general_memory_section_story: StringResource by lazy {
      StringResource("string:settings_general_memory_section_story", "settings_general_memory_section_story", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16896, 61),
      ))
    }

@delegate:ResourceContentHash(721470114)
internal val Res.string.settings_general_not_learned: StringResource by lazy {
      // Key order and byte order agree here too. memory_section_story sorts before not_learned,
      // and its range 16896 + 61 leaves byte 16957 unread just before this one's 16958.
      StringResource("string:settings_general_not_learned", "settings_general_not_learned", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16958, 56),
      ))
    }

@delegate:ResourceContentHash(-525986933)
internal val Res.string.settings_general_section_account: StringResource by lazy {
      // This is a separate item from settings_home_section_account further down, which reads 49
      // bytes at 18929. The two similar names never share a range, and this one covers 17015
      // through 17066.
      StringResource("string:settings_general_section_account", "settings_general_section_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17015, 52),
      ))
    }

@delegate:ResourceContentHash(571339117)
internal val Res.string.settings_general_stamp_primary: StringResource by lazy {
      // The three stamp keys sit back to back: primary from 17068 for 50 bytes, public from 17119
      // for 45, and required from 17165 for 51. Together they span 17068 through 17215, with 17118
      // and 17164 unread.
      StringResource("string:settings_general_stamp_primary", "settings_general_stamp_primary", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17068, 50),
      ))
    }

@delegate:ResourceContentHash(-1869722534)
internal val Res.string.settings_general_stamp_public: StringResource by lazy {
      StringResource("string:settings_general_stamp_public", "settings_general_stamp_public", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17119, 45),
      ))
    }

@delegate:ResourceContentHash(1952013374)
internal val Res.string.settings_general_stamp_required: StringResource by lazy {
      StringResource("string:settings_general_stamp_required", "settings_general_stamp_required", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17165, 51),
      ))
    }

@delegate:ResourceContentHash(-85900250)
internal val Res.string.settings_general_title: StringResource by lazy {
      // This key reads 42 bytes from 17217 through 17258.
      StringResource("string:settings_general_title", "settings_general_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17217, 42),
      ))
    }

@delegate:ResourceContentHash(925798329)
internal val Res.string.settings_general_unavailable: StringResource by lazy {
      // This is the last of the fifteen general keys, covering bytes 17260 through 17311. The home
      // keys start at 17313, one unread byte later, so the change of key group uses the same
      // one-byte step as everywhere else.
      StringResource("string:settings_general_unavailable", "settings_general_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17260, 52),
      ))
    }

@delegate:ResourceContentHash(-647288449)
internal val Res.string.settings_home_admin_announcements_subtitle: StringResource by lazy {
      // In every subtitle and title pair of this set, the subtitle's range is the larger one: here
      // 98 bytes against 67 for the announcements title. 17313 + 98 + 1 = 17412 links the pair.
      StringResource("string:settings_home_admin_announcements_subtitle", "settings_home_admin_announcements_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17313, 98),
      ))
    }

@delegate:ResourceContentHash(-1342602568)
internal val Res.string.settings_home_admin_announcements_title: StringResource by lazy {
      StringResource("string:settings_home_admin_announcements_title", "settings_home_admin_announcements_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17412, 67),
      ))
    }

@delegate:ResourceContentHash(-1063416846)
internal val Res.string.settings_home_admin_grants_subtitle: StringResource by lazy {
      // The grants subtitle reads 79 bytes from 17480 through 17558. The grants title then starts
      // at 17560 for 68 bytes.
      StringResource("string:settings_home_admin_grants_subtitle", "settings_home_admin_grants_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17480, 79),
      ))
    }

@delegate:ResourceContentHash(510302825)
internal val Res.string.settings_home_admin_grants_title: StringResource by lazy {
      StringResource("string:settings_home_admin_grants_title", "settings_home_admin_grants_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17560, 68),
      ))
    }

@delegate:ResourceContentHash(799387458)
internal val Res.string.settings_home_admin_testing_subtitle: StringResource by lazy {
      // The testing subtitle reads 80 bytes from 17629 through 17708. The title follows at 17710
      // for 61.
      StringResource("string:settings_home_admin_testing_subtitle", "settings_home_admin_testing_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17629, 80),
      ))
    }

@delegate:ResourceContentHash(-1499694221)
internal val Res.string.settings_home_admin_testing_title: StringResource by lazy {
      StringResource("string:settings_home_admin_testing_title", "settings_home_admin_testing_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17710, 61),
      ))
    }

@delegate:ResourceContentHash(-120120348)
internal val Res.string.settings_home_admin_users_subtitle: StringResource by lazy {
      // The users subtitle covers 17772 through 17853. 17772 + 82 = 17854 is unread, and the
      // 47-byte users title begins at 17855.
      StringResource("string:settings_home_admin_users_subtitle", "settings_home_admin_users_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17772, 82),
      ))
    }

@delegate:ResourceContentHash(1140028120)
internal val Res.string.settings_home_admin_users_title: StringResource by lazy {
      StringResource("string:settings_home_admin_users_title", "settings_home_admin_users_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17855, 47),
      ))
    }

@delegate:ResourceContentHash(455926099)
internal val Res.string.settings_home_appearance_title: StringResource by lazy {
      // This key reads 54 bytes from 17903 through 17956.
      StringResource("string:settings_home_appearance_title", "settings_home_appearance_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17903, 54),
      ))
    }

@delegate:ResourceContentHash(1553247564)
internal val Res.string.settings_home_early_access_off_subtitle: StringResource by lazy {
      // The early-access subtitle exists as two keys: off at 17958 for 95 bytes and on at 18054
      // for 90 bytes. Nothing in this file chooses between them; each resolves only its own range.
      StringResource("string:settings_home_early_access_off_subtitle", "settings_home_early_access_off_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17958, 95),
      ))
    }

@delegate:ResourceContentHash(-484357369)
internal val Res.string.settings_home_early_access_on_subtitle: StringResource by lazy {
      StringResource("string:settings_home_early_access_on_subtitle", "settings_home_early_access_on_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18054, 90),
      ))
    }

@delegate:ResourceContentHash(-1656017663)
internal val Res.string.settings_home_editor_subtitle: StringResource by lazy {
      // The editor subtitle covers 18145 through 18221, and the editor title follows at 18223 with
      // 42 bytes.
      StringResource("string:settings_home_editor_subtitle", "settings_home_editor_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18145, 77),
      ))
    }

@delegate:ResourceContentHash(1020692783)
internal val Res.string.settings_home_editor_title: StringResource by lazy {
      StringResource("string:settings_home_editor_title", "settings_home_editor_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18223, 42),
      ))
    }

@delegate:ResourceContentHash(-1075571223)
internal val Res.string.settings_home_error_sections_unavailable: StringResource by lazy {
      // This key reads 92 bytes from 18266 through 18357, and the general subtitle resumes at
      // 18359.
      StringResource("string:settings_home_error_sections_unavailable", "settings_home_error_sections_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18266, 92),
      ))
    }

@delegate:ResourceContentHash(1101126488)
internal val Res.string.settings_home_general_subtitle: StringResource by lazy {
      StringResource("string:settings_home_general_subtitle", "settings_home_general_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18359, 82),
      ))
    }

@delegate:ResourceContentHash(-609385495)
internal val Res.string.settings_home_general_title: StringResource by lazy {
      StringResource("string:settings_home_general_title", "settings_home_general_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18442, 47),
      ))
    }

@delegate:ResourceContentHash(621988670)
internal val Res.string.settings_home_language_title: StringResource by lazy {
      // This key reads 48 bytes from 18490 through 18537.
      StringResource("string:settings_home_language_title", "settings_home_language_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18490, 48),
      ))
    }

@delegate:ResourceContentHash(-1105211326)
internal val Res.string.settings_home_manage_cta: StringResource by lazy {
      // This is one of the shortest items, 40 bytes from 18539 through 18578. Only
      // settings_home_title, at 39 bytes, is shorter in this set.
      StringResource("string:settings_home_manage_cta", "settings_home_manage_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18539, 40),
      ))
    }

@delegate:ResourceContentHash(-174549750)
internal val Res.string.settings_home_new_features_title: StringResource by lazy {
      StringResource("string:settings_home_new_features_title", "settings_home_new_features_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18580, 56),
      ))
    }

@delegate:ResourceContentHash(-1851514390)
internal val Res.string.settings_home_notifications_disabled: StringResource by lazy {
      // The disabled and enabled keys are two separate items, 48 bytes at 18637 and 47 bytes at
      // 18686. 18637 + 48 + 1 = 18686 makes them neighbours.
      StringResource("string:settings_home_notifications_disabled", "settings_home_notifications_disabled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18637, 48),
      ))
    }

@delegate:ResourceContentHash(-1531661350)
internal val Res.string.settings_home_notifications_enabled: StringResource by lazy {
      StringResource("string:settings_home_notifications_enabled", "settings_home_notifications_enabled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18686, 47),
      ))
    }

@delegate:ResourceContentHash(-519320073)
internal val Res.string.settings_home_notifications_title: StringResource by lazy {
      StringResource("string:settings_home_notifications_title", "settings_home_notifications_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18734, 61),
      ))
    }

@delegate:ResourceContentHash(-1558127078)
internal val Res.string.settings_home_screen_subtitle: StringResource by lazy {
      // The screen subtitle reads 85 bytes from 18796 through 18880, and the screen title follows
      // at 18882.
      StringResource("string:settings_home_screen_subtitle", "settings_home_screen_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18796, 85),
      ))
    }

@delegate:ResourceContentHash(-1212260822)
internal val Res.string.settings_home_screen_title: StringResource by lazy {
      StringResource("string:settings_home_screen_title", "settings_home_screen_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18882, 46),
      ))
    }

@delegate:ResourceContentHash(1612308871)
internal val Res.string.settings_home_section_account: StringResource by lazy {
      StringResource("string:settings_home_section_account", "settings_home_section_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18929, 49),
      ))
    }

@delegate:ResourceContentHash(576431636)
internal val Res.string.settings_home_section_admin_access: StringResource by lazy {
      StringResource("string:settings_home_section_admin_access", "settings_home_section_admin_access", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18979, 50),
      ))
    }

@delegate:ResourceContentHash(-1543875)
internal val Res.string.settings_home_section_admin_operations: StringResource by lazy {
      // The admin operations section reads 62 bytes at 19030, which is 18979 + 50 + 1, the end of
      // the admin access range plus the unread byte.
      StringResource("string:settings_home_section_admin_operations", "settings_home_section_admin_operations", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19030, 62),
      ))
    }

@delegate:ResourceContentHash(1434938963)
internal val Res.string.settings_home_section_advanced: StringResource by lazy {
      StringResource("string:settings_home_section_advanced", "settings_home_section_advanced", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19093, 50),
      ))
    }

@delegate:ResourceContentHash(1174302679)
internal val Res.string.settings_home_section_general: StringResource by lazy {
      StringResource("string:settings_home_section_general", "settings_home_section_general", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19144, 49),
      ))
    }

@delegate:ResourceContentHash(-2091802904)
internal val Res.string.settings_home_section_interface: StringResource by lazy {
      // This key reads 51 bytes from 19194 through 19244.
      StringResource("string:settings_home_section_interface", "settings_home_section_interface", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19194, 51),
      ))
    }

@delegate:ResourceContentHash(-741555757)
internal val Res.string.settings_home_section_testing: StringResource by lazy {
      StringResource("string:settings_home_section_testing", "settings_home_section_testing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19246, 49),
      ))
    }

@delegate:ResourceContentHash(1856687093)
internal val Res.string.settings_home_section_writing: StringResource by lazy {
      StringResource("string:settings_home_section_writing", "settings_home_section_writing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19296, 49),
      ))
    }

@delegate:ResourceContentHash(1319853305)
internal val Res.string.settings_home_security_subtitle: StringResource by lazy {
      // The security subtitle reads 83 bytes from 19346 through 19428. The 48-byte security title
      // follows at 19430.
      StringResource("string:settings_home_security_subtitle", "settings_home_security_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19346, 83),
      ))
    }

@delegate:ResourceContentHash(426476334)
internal val Res.string.settings_home_security_title: StringResource by lazy {
      StringResource("string:settings_home_security_title", "settings_home_security_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19430, 48),
      ))
    }

@delegate:ResourceContentHash(-773983011)
internal val Res.string.settings_home_sign_out_confirm_action: StringResource by lazy {
      // The sign-out keys form two parallel sets: the confirm_ keys from 19479 and the dialog_
      // keys from 19857. Each key has its own range, so no text is shared between the two sets
      // even where the names line up.
      StringResource("string:settings_home_sign_out_confirm_action", "settings_home_sign_out_confirm_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19479, 57),
      ))
    }

@delegate:ResourceContentHash(379512297)
internal val Res.string.settings_home_sign_out_confirm_body: StringResource by lazy {
      // This is the largest item in this set, 103 bytes from 19537 through 19639. The next key
      // starts at 19641, after the unread byte 19640.
      StringResource("string:settings_home_sign_out_confirm_body", "settings_home_sign_out_confirm_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19537, 103),
      ))
    }

@delegate:ResourceContentHash(588170593)
internal val Res.string.settings_home_sign_out_confirm_button: StringResource by lazy {
      StringResource("string:settings_home_sign_out_confirm_button", "settings_home_sign_out_confirm_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19641, 57),
      ))
    }

@delegate:ResourceContentHash(-698637275)
internal val Res.string.settings_home_sign_out_confirm_cancel: StringResource by lazy {
      StringResource("string:settings_home_sign_out_confirm_cancel", "settings_home_sign_out_confirm_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19699, 53),
      ))
    }

@delegate:ResourceContentHash(83851283)
internal val Res.string.settings_home_sign_out_confirm_title: StringResource by lazy {
      // The confirm title reads 56 bytes from 19753 through 19808, and the sign-out cta follows at
      // 19810.
      StringResource("string:settings_home_sign_out_confirm_title", "settings_home_sign_out_confirm_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19753, 56),
      ))
    }

@delegate:ResourceContentHash(1621518474)
internal val Res.string.settings_home_sign_out_cta: StringResource by lazy {
      StringResource("string:settings_home_sign_out_cta", "settings_home_sign_out_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19810, 46),
      ))
    }

@delegate:ResourceContentHash(-1142966583)
internal val Res.string.settings_home_sign_out_dialog_body: StringResource by lazy {
      // This is the second largest item at 102 bytes, 19857 through 19958. 19810 + 46 = 19856 is
      // the unread byte before it.
      StringResource("string:settings_home_sign_out_dialog_body", "settings_home_sign_out_dialog_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19857, 102),
      ))
    }

@delegate:ResourceContentHash(-398255371)
internal val Res.string.settings_home_sign_out_dialog_cancel: StringResource by lazy {
      StringResource("string:settings_home_sign_out_dialog_cancel", "settings_home_sign_out_dialog_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19960, 52),
      ))
    }

@delegate:ResourceContentHash(815080310)
internal val Res.string.settings_home_sign_out_dialog_confirm: StringResource by lazy {
      // The dialog confirm key reads 57 bytes from 20013 through 20069.
      StringResource("string:settings_home_sign_out_dialog_confirm", "settings_home_sign_out_dialog_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20013, 57),
      ))
    }

@delegate:ResourceContentHash(-1282152546)
internal val Res.string.settings_home_sign_out_dialog_title: StringResource by lazy {
      StringResource("string:settings_home_sign_out_dialog_title", "settings_home_sign_out_dialog_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20071, 55),
      ))
    }

@delegate:ResourceContentHash(-1962723747)
internal val Res.string.settings_home_signing_out: StringResource by lazy {
      // This key reads 53 bytes from 20127 through 20179.
      StringResource("string:settings_home_signing_out", "settings_home_signing_out", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20127, 53),
      ))
    }

@delegate:ResourceContentHash(1700898102)
internal val Res.string.settings_home_subscription_title: StringResource by lazy {
      StringResource("string:settings_home_subscription_title", "settings_home_subscription_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20181, 56),
      ))
    }

@delegate:ResourceContentHash(2002686137)
internal val Res.string.settings_home_title: StringResource by lazy {
      // This is the smallest item here, 39 bytes from 20238 through 20276.
      StringResource("string:settings_home_title", "settings_home_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20238, 39),
      ))
    }

@delegate:ResourceContentHash(-268092489)
internal val Res.string.settings_home_tool_gallery_subtitle: StringResource by lazy {
      StringResource("string:settings_home_tool_gallery_subtitle", "settings_home_tool_gallery_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20278, 75),
      ))
    }

@delegate:ResourceContentHash(694629734)
internal val Res.string.settings_home_tool_gallery_title: StringResource by lazy {
      // The tool gallery title reads 56 bytes from 20354 through 20409. It follows its 75-byte
      // subtitle at 20278.
      StringResource("string:settings_home_tool_gallery_title", "settings_home_tool_gallery_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20354, 56),
      ))
    }

@delegate:ResourceContentHash(39847697)
internal val Res.string.settings_home_tour_subtitle: StringResource by lazy {
      StringResource("string:settings_home_tour_subtitle", "settings_home_tour_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20411, 75),
      ))
    }

@delegate:ResourceContentHash(-1059463674)
internal val Res.string.settings_home_tour_title: StringResource by lazy {
      StringResource("string:settings_home_tour_title", "settings_home_tour_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20487, 52),
      ))
    }

@delegate:ResourceContentHash(1479094040)
internal val Res.string.settings_home_usage_subtitle_limits_activity: StringResource by lazy {
      // This key reads 80 bytes from 20540 through 20619, and the 41-byte usage title follows at
      // 20621.
      StringResource("string:settings_home_usage_subtitle_limits_activity", "settings_home_usage_subtitle_limits_activity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20540, 80),
      ))
    }

@delegate:ResourceContentHash(872871638)
internal val Res.string.settings_home_usage_title: StringResource by lazy {
      StringResource("string:settings_home_usage_title", "settings_home_usage_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20621, 41),
      ))
    }

@delegate:ResourceContentHash(1964983739)
internal val Res.string.settings_logout_confirm: StringResource by lazy {
      StringResource("string:settings_logout_confirm", "settings_logout_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20663, 43),
      ))
    }

@delegate:ResourceContentHash(1546439022)
internal val Res.string.settings_logout_message: StringResource by lazy {
      // The logout message reads 91 bytes from 20707 through 20797, between the 43-byte confirm at
      // 20663 and the 41-byte title at 20799.
      StringResource("string:settings_logout_message", "settings_logout_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20707, 91),
      ))
    }

@delegate:ResourceContentHash(-2047509301)
internal val Res.string.settings_logout_title: StringResource by lazy {
      StringResource("string:settings_logout_title", "settings_logout_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20799, 41),
      ))
    }

@delegate:ResourceContentHash(616528176)
internal val Res.string.settings_notifications_email_and_push: StringResource by lazy {
      // This key reads 65 bytes from 20841 through 20905.
      StringResource("string:settings_notifications_email_and_push", "settings_notifications_email_and_push", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20841, 65),
      ))
    }

@delegate:ResourceContentHash(1174370642)
internal val Res.string.settings_notifications_email_only: StringResource by lazy {
      // This is the last range of the set: 20907 + 57 = 20964, so bytes 20907 through 20963 are
      // read. No item declared here reaches byte 20964 or beyond.
      StringResource("string:settings_notifications_email_only", "settings_notifications_email_only", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20907, 57),
      ))
    }

/**
 * Adds entries to the map it is given without clearing it first, so entries already there under
 * other keys stay in place. A key that is already present is replaced, because put overwrites and
 * the previous value it returns is ignored. Each Res.string read below runs that property's lazy
 * block, so after this call all seventy-three StringResource objects exist. Nothing here locks the
 * map.
 */
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // The puts run in the same ascending key order as the declarations above. That order only shows
  // when the map keeps insertion order, as LinkedHashMap does for iteration.
  map.put("settings_general_memory_item_writer_pov_preference", Res.string.settings_general_memory_item_writer_pov_preference)
  map.put("settings_general_memory_item_writer_prose_style_preference", Res.string.settings_general_memory_item_writer_prose_style_preference)
  map.put("settings_general_memory_item_writer_tense_preference", Res.string.settings_general_memory_item_writer_tense_preference)
  map.put("settings_general_memory_item_writer_tone_like_preference", Res.string.settings_general_memory_item_writer_tone_like_preference)
  map.put("settings_general_memory_learned", Res.string.settings_general_memory_learned)
  map.put("settings_general_memory_learned_time_format", Res.string.settings_general_memory_learned_time_format)
  map.put("settings_general_memory_section_chat", Res.string.settings_general_memory_section_chat)
  map.put("settings_general_memory_section_story", Res.string.settings_general_memory_section_story)
  map.put("settings_general_not_learned", Res.string.settings_general_not_learned)
  map.put("settings_general_section_account", Res.string.settings_general_section_account)
  map.put("settings_general_stamp_primary", Res.string.settings_general_stamp_primary)
  map.put("settings_general_stamp_public", Res.string.settings_general_stamp_public)
  map.put("settings_general_stamp_required", Res.string.settings_general_stamp_required)
  map.put("settings_general_title", Res.string.settings_general_title)
  map.put("settings_general_unavailable", Res.string.settings_general_unavailable)
  // This is the first home key. From here through settings_home_usage_title, the entries follow
  // the 53 home accessors.
  map.put("settings_home_admin_announcements_subtitle", Res.string.settings_home_admin_announcements_subtitle)
  map.put("settings_home_admin_announcements_title", Res.string.settings_home_admin_announcements_title)
  map.put("settings_home_admin_grants_subtitle", Res.string.settings_home_admin_grants_subtitle)
  map.put("settings_home_admin_grants_title", Res.string.settings_home_admin_grants_title)
  map.put("settings_home_admin_testing_subtitle", Res.string.settings_home_admin_testing_subtitle)
  map.put("settings_home_admin_testing_title", Res.string.settings_home_admin_testing_title)
  map.put("settings_home_admin_users_subtitle", Res.string.settings_home_admin_users_subtitle)
  map.put("settings_home_admin_users_title", Res.string.settings_home_admin_users_title)
  map.put("settings_home_appearance_title", Res.string.settings_home_appearance_title)
  map.put("settings_home_early_access_off_subtitle", Res.string.settings_home_early_access_off_subtitle)
  map.put("settings_home_early_access_on_subtitle", Res.string.settings_home_early_access_on_subtitle)
  map.put("settings_home_editor_subtitle", Res.string.settings_home_editor_subtitle)
  map.put("settings_home_editor_title", Res.string.settings_home_editor_title)
  map.put("settings_home_error_sections_unavailable", Res.string.settings_home_error_sections_unavailable)
  map.put("settings_home_general_subtitle", Res.string.settings_home_general_subtitle)
  map.put("settings_home_general_title", Res.string.settings_home_general_title)
  map.put("settings_home_language_title", Res.string.settings_home_language_title)
  map.put("settings_home_manage_cta", Res.string.settings_home_manage_cta)
  map.put("settings_home_new_features_title", Res.string.settings_home_new_features_title)
  map.put("settings_home_notifications_disabled", Res.string.settings_home_notifications_disabled)
  map.put("settings_home_notifications_enabled", Res.string.settings_home_notifications_enabled)
  map.put("settings_home_notifications_title", Res.string.settings_home_notifications_title)
  map.put("settings_home_screen_subtitle", Res.string.settings_home_screen_subtitle)
  map.put("settings_home_screen_title", Res.string.settings_home_screen_title)
  map.put("settings_home_section_account", Res.string.settings_home_section_account)
  map.put("settings_home_section_admin_access", Res.string.settings_home_section_admin_access)
  map.put("settings_home_section_admin_operations", Res.string.settings_home_section_admin_operations)
  map.put("settings_home_section_advanced", Res.string.settings_home_section_advanced)
  map.put("settings_home_section_general", Res.string.settings_home_section_general)
  map.put("settings_home_section_interface", Res.string.settings_home_section_interface)
  map.put("settings_home_section_testing", Res.string.settings_home_section_testing)
  map.put("settings_home_section_writing", Res.string.settings_home_section_writing)
  map.put("settings_home_security_subtitle", Res.string.settings_home_security_subtitle)
  map.put("settings_home_security_title", Res.string.settings_home_security_title)
  // The confirm_ entries and the dialog_ entries further down are all distinct keys, so neither
  // set replaces the other in the map.
  map.put("settings_home_sign_out_confirm_action", Res.string.settings_home_sign_out_confirm_action)
  map.put("settings_home_sign_out_confirm_body", Res.string.settings_home_sign_out_confirm_body)
  map.put("settings_home_sign_out_confirm_button", Res.string.settings_home_sign_out_confirm_button)
  map.put("settings_home_sign_out_confirm_cancel", Res.string.settings_home_sign_out_confirm_cancel)
  map.put("settings_home_sign_out_confirm_title", Res.string.settings_home_sign_out_confirm_title)
  map.put("settings_home_sign_out_cta", Res.string.settings_home_sign_out_cta)
  map.put("settings_home_sign_out_dialog_body", Res.string.settings_home_sign_out_dialog_body)
  map.put("settings_home_sign_out_dialog_cancel", Res.string.settings_home_sign_out_dialog_cancel)
  map.put("settings_home_sign_out_dialog_confirm", Res.string.settings_home_sign_out_dialog_confirm)
  map.put("settings_home_sign_out_dialog_title", Res.string.settings_home_sign_out_dialog_title)
  map.put("settings_home_signing_out", Res.string.settings_home_signing_out)
  map.put("settings_home_subscription_title", Res.string.settings_home_subscription_title)
  map.put("settings_home_title", Res.string.settings_home_title)
  map.put("settings_home_tool_gallery_subtitle", Res.string.settings_home_tool_gallery_subtitle)
  map.put("settings_home_tool_gallery_title", Res.string.settings_home_tool_gallery_title)
  map.put("settings_home_tour_subtitle", Res.string.settings_home_tour_subtitle)
  map.put("settings_home_tour_title", Res.string.settings_home_tour_title)
  map.put("settings_home_usage_subtitle_limits_activity", Res.string.settings_home_usage_subtitle_limits_activity)
  map.put("settings_home_usage_title", Res.string.settings_home_usage_title)
  // The three logout keys and the two notification keys close the list, making 15 general, 53 home
  // and 5 further entries, 73 in total.
  map.put("settings_logout_confirm", Res.string.settings_logout_confirm)
  map.put("settings_logout_message", Res.string.settings_logout_message)
  map.put("settings_logout_title", Res.string.settings_logout_title)
  map.put("settings_notifications_email_and_push", Res.string.settings_notifications_email_and_push)
  // This is the last entry. An accessor declared above without a matching put here would still
  // work when read directly, but it would be absent from the map this function fills.
  map.put("settings_notifications_email_only", Res.string.settings_notifications_email_only)
}
