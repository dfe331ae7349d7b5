/*
 * String accessors of clientsettings (part 4 of the commonMain set).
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
 * Path prefix joined onto every item path below. Its trailing slash lets
 * "${MD}values/strings.commonMain.cvr" form one path, and its middle segment repeats this file's
 * package name. Because it is private, editing it moves all 73 items in this file at once and
 * leaves every other file alone.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientsettings.generated.resources/"

@delegate:ResourceContentHash(-1230458553)
internal val Res.string.settings_notifications_off: StringResource by lazy {
      // The first argument is "string:" followed by the key, and the second is the bare key. Both
      // must stay equal to the property name and to the collector's literal, or a lookup by id and
      // a lookup by key reach different names. The block runs only on the first read, and every
      // later read returns that same instance.
      StringResource("string:settings_notifications_off", "settings_notifications_off", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20965, 38),
      ))
    }

/**
 * 21004 is 20965 + 38 + 1. Every pair of neighbours below keeps this step, so growing or shrinking
 * one entry shifts the offset of every entry after it.
 */
@delegate:ResourceContentHash(1213706326)
internal val Res.string.settings_notifications_push_only: StringResource by lazy {
      // The first argument to ResourceItem is an empty qualifier set, so no language, theme or
      // density narrows the choice. With a single item, the same 52 bytes at 21004 are read in
      // every environment.
      StringResource("string:settings_notifications_push_only", "settings_notifications_push_only", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21004, 52),
      ))
    }

/**
 * Range 21057 to 21104. The start is 21004 + 52 + 1, which keeps the one-byte gap.
 */
@delegate:ResourceContentHash(88627040)
internal val Res.string.settings_profile_bio_counter: StringResource by lazy {
      StringResource("string:settings_profile_bio_counter", "settings_profile_bio_counter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21057, 48),
      ))
    }

/**
 * The bio keys run counter, hint, label, too_long, in ascending key order. Offsets climb in that
 * same order, so the byte layout follows the sorted keys throughout the file.
 */
@delegate:ResourceContentHash(86831400)
internal val Res.string.settings_profile_bio_hint: StringResource by lazy {
      StringResource("string:settings_profile_bio_hint", "settings_profile_bio_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21106, 65),
      ))
    }

/**
 * Ends at 21209 (21172 + 38 − 1) and has the same 38-byte size as the first item,
 * settings_notifications_off.
 */
@delegate:ResourceContentHash(-1057950342)
internal val Res.string.settings_profile_bio_label: StringResource by lazy {
      StringResource("string:settings_profile_bio_label", "settings_profile_bio_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21172, 38),
      ))
    }

/**
 * At 89 bytes, 21211 through 21299, this is the largest item so far. The next start, 21301, is
 * 21211 + 89 + 1.
 */
@delegate:ResourceContentHash(578766672)
internal val Res.string.settings_profile_bio_too_long: StringResource by lazy {
      StringResource("string:settings_profile_bio_too_long", "settings_profile_bio_too_long", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21211, 89),
      ))
    }

/**
 * The bio group comes before the birthday group because "bio" and "birthday" share "bi" and 'o'
 * sorts before 'r'. The birthday keys then run clear, done, from_google, label, placeholder.
 */
@delegate:ResourceContentHash(330113140)
internal val Res.string.settings_profile_birthday_clear: StringResource by lazy {
      StringResource("string:settings_profile_birthday_clear", "settings_profile_birthday_clear", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21301, 47),
      ))
    }

/**
 * 46 bytes, 21349 through 21394. birthday_clear ends at 21347, which leaves byte 21348 between the
 * two.
 */
@delegate:ResourceContentHash(190722023)
internal val Res.string.settings_profile_birthday_done: StringResource by lazy {
      StringResource("string:settings_profile_birthday_done", "settings_profile_birthday_done", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21349, 46),
      ))
    }

/**
 * Spans 21396 to 21472, 77 bytes. It starts just after 21349 + 46 = 21395, the byte that separates
 * it from birthday_done.
 */
@delegate:ResourceContentHash(-455728292)
internal val Res.string.settings_profile_birthday_from_google: StringResource by lazy {
      StringResource("string:settings_profile_birthday_from_google", "settings_profile_birthday_from_google", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21396, 77),
      ))
    }

/**
 * 51 bytes. label sorts after from_google, so this item follows at 21474 = 21396 + 77 + 1.
 */
@delegate:ResourceContentHash(476926113)
internal val Res.string.settings_profile_birthday_label: StringResource by lazy {
      StringResource("string:settings_profile_birthday_label", "settings_profile_birthday_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21474, 51),
      ))
    }

/**
 * 21526 = 21474 + 51 + 1, and the range ends at 21590.
 */
@delegate:ResourceContentHash(1223266659)
internal val Res.string.settings_profile_birthday_placeholder: StringResource by lazy {
      StringResource("string:settings_profile_birthday_placeholder", "settings_profile_birthday_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21526, 65),
      ))
    }

/**
 * hint sorts ahead of label and label ahead of missing, so the three display_name entries sit at
 * 21592, 21651 and 21711 in that order.
 */
@delegate:ResourceContentHash(1290532859)
internal val Res.string.settings_profile_display_name_hint: StringResource by lazy {
      StringResource("string:settings_profile_display_name_hint", "settings_profile_display_name_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21592, 58),
      ))
    }

/**
 * 59 bytes at 21651, since 21592 + 58 + 1 = 21651. The range ends at 21709.
 */
@delegate:ResourceContentHash(210544329)
internal val Res.string.settings_profile_display_name_label: StringResource by lazy {
      StringResource("string:settings_profile_display_name_label", "settings_profile_display_name_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21651, 59),
      ))
    }

/**
 * 73 bytes, 21711 through 21783. The error keys that follow begin at 21785.
 */
@delegate:ResourceContentHash(36658667)
internal val Res.string.settings_profile_display_name_missing: StringResource by lazy {
      StringResource("string:settings_profile_display_name_missing", "settings_profile_display_name_missing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21711, 73),
      ))
    }

/**
 * Shares its 80-byte size with error_avatar_remove. Their starts, 21785 and 21866, differ by 81:
 * the size plus the one separating byte.
 */
@delegate:ResourceContentHash(2135759297)
internal val Res.string.settings_profile_error_avatar_import: StringResource by lazy {
      StringResource("string:settings_profile_error_avatar_import", "settings_profile_error_avatar_import", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21785, 80),
      ))
    }

@delegate:ResourceContentHash(-1840149087)
internal val Res.string.settings_profile_error_avatar_remove: StringResource by lazy {
      StringResource("string:settings_profile_error_avatar_remove", "settings_profile_error_avatar_remove", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21866, 80),
      ))
    }

/**
 * 79 bytes from 21947. too_large sorts between remove and unsupported.
 */
@delegate:ResourceContentHash(-1997710492)
internal val Res.string.settings_profile_error_avatar_too_large: StringResource by lazy {
      StringResource("string:settings_profile_error_avatar_too_large", "settings_profile_error_avatar_too_large", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21947, 79),
      ))
    }

/**
 * 93 bytes, 22027 through 22119, the largest among the five error_avatar items.
 */
@delegate:ResourceContentHash(-134206171)
internal val Res.string.settings_profile_error_avatar_unsupported: StringResource by lazy {
      StringResource("string:settings_profile_error_avatar_unsupported", "settings_profile_error_avatar_unsupported", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22027, 93),
      ))
    }

/**
 * Ends at 22200. error_delete_account follows at 22202 because "avatar" sorts before "delete".
 */
@delegate:ResourceContentHash(-1194668071)
internal val Res.string.settings_profile_error_avatar_upload: StringResource by lazy {
      StringResource("string:settings_profile_error_avatar_upload", "settings_profile_error_avatar_upload", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22121, 80),
      ))
    }

@delegate:ResourceContentHash(1569963386)
internal val Res.string.settings_profile_error_delete_account: StringResource by lazy {
      StringResource("string:settings_profile_error_delete_account", "settings_profile_error_delete_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22202, 85),
      ))
    }

/**
 * error_load and error_save both take 71 bytes, so their starts, 22288 and 22360, sit 72 apart.
 */
@delegate:ResourceContentHash(120438440)
internal val Res.string.settings_profile_error_load: StringResource by lazy {
      StringResource("string:settings_profile_error_load", "settings_profile_error_load", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22288, 71),
      ))
    }

@delegate:ResourceContentHash(1368118120)
internal val Res.string.settings_profile_error_save: StringResource by lazy {
      StringResource("string:settings_profile_error_save", "settings_profile_error_save", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22360, 71),
      ))
    }

/**
 * sign_out sorts after save and before username, which is why it sits at 22432 between them.
 */
@delegate:ResourceContentHash(-1558947764)
internal val Res.string.settings_profile_error_sign_out: StringResource by lazy {
      StringResource("string:settings_profile_error_sign_out", "settings_profile_error_sign_out", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22432, 79),
      ))
    }

/**
 * Same 79-byte size as error_sign_out just above. Its start is 22432 + 79 + 1 = 22512.
 */
@delegate:ResourceContentHash(806076510)
internal val Res.string.settings_profile_error_username: StringResource by lazy {
      StringResource("string:settings_profile_error_username", "settings_profile_error_username", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22512, 79),
      ))
    }

/**
 * full_name sorts after error, so this 52-byte label follows all the error entries, at 22592.
 */
@delegate:ResourceContentHash(708557529)
internal val Res.string.settings_profile_full_name_label: StringResource by lazy {
      StringResource("string:settings_profile_full_name_label", "settings_profile_full_name_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22592, 52),
      ))
    }

/**
 * Spans 22645 through 22699. The photo keys that follow sort a11y, caption, change, import_google,
 * remove, title, upload.
 */
@delegate:ResourceContentHash(-16955191)
internal val Res.string.settings_profile_photo_a11y: StringResource by lazy {
      StringResource("string:settings_profile_photo_a11y", "settings_profile_photo_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22645, 55),
      ))
    }

@delegate:ResourceContentHash(2038477411)
internal val Res.string.settings_profile_photo_caption: StringResource by lazy {
      StringResource("string:settings_profile_photo_caption", "settings_profile_photo_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22701, 86),
      ))
    }

/**
 * 53 bytes, the same as photo_remove and photo_upload. Their starts, 22788, 22911 and 23022, each
 * still follow the plus-one step from the item before.
 */
@delegate:ResourceContentHash(930242326)
internal val Res.string.settings_profile_photo_change: StringResource by lazy {
      StringResource("string:settings_profile_photo_change", "settings_profile_photo_change", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22788, 53),
      ))
    }

/**
 * 68 bytes from 22842. The next start, 22911, confirms 22842 + 68 + 1.
 */
@delegate:ResourceContentHash(672523782)
internal val Res.string.settings_profile_photo_import_google: StringResource by lazy {
      StringResource("string:settings_profile_photo_import_google", "settings_profile_photo_import_google", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22842, 68),
      ))
    }

@delegate:ResourceContentHash(-1436636831)
internal val Res.string.settings_profile_photo_remove: StringResource by lazy {
      StringResource("string:settings_profile_photo_remove", "settings_profile_photo_remove", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22911, 53),
      ))
    }

/**
 * title takes 56 bytes at 22965 and ends at 23020. upload begins two bytes later, at 23022.
 */
@delegate:ResourceContentHash(-1603055055)
internal val Res.string.settings_profile_photo_title: StringResource by lazy {
      StringResource("string:settings_profile_photo_title", "settings_profile_photo_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22965, 56),
      ))
    }

@delegate:ResourceContentHash(-1889737741)
internal val Res.string.settings_profile_photo_upload: StringResource by lazy {
      StringResource("string:settings_profile_photo_upload", "settings_profile_photo_upload", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23022, 53),
      ))
    }

/**
 * A separate key from settings_settings_screen_btn_retry further down. It has its own range at
 * 23076 rather than 25028, so the two texts are read and changed independently.
 */
@delegate:ResourceContentHash(1509772554)
internal val Res.string.settings_profile_retry: StringResource by lazy {
      StringResource("string:settings_profile_retry", "settings_profile_retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23076, 38),
      ))
    }

/**
 * At 37 bytes, 23115 through 23151, this is the smallest item in the file. "save" sorts before
 * "saved" because a key that is a prefix of another comes first.
 */
@delegate:ResourceContentHash(524966456)
internal val Res.string.settings_profile_save: StringResource by lazy {
      StringResource("string:settings_profile_save", "settings_profile_save", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23115, 37),
      ))
    }

/**
 * 50 bytes from 23153. The start is 23115 + 37 + 1.
 */
@delegate:ResourceContentHash(-1376635170)
internal val Res.string.settings_profile_saved: StringResource by lazy {
      StringResource("string:settings_profile_saved", "settings_profile_saved", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23153, 50),
      ))
    }

/**
 * The same prefix rule orders section_private, then section_private_caption, then section_public,
 * at 23204, 23257 and 23338.
 */
@delegate:ResourceContentHash(835973245)
internal val Res.string.settings_profile_section_private: StringResource by lazy {
      StringResource("string:settings_profile_section_private", "settings_profile_section_private", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23204, 52),
      ))
    }

@delegate:ResourceContentHash(1476204854)
internal val Res.string.settings_profile_section_private_caption: StringResource by lazy {
      StringResource("string:settings_profile_section_private_caption", "settings_profile_section_private_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23257, 80),
      ))
    }

/**
 * 47 bytes, 23338 through 23384. public sorts after private_caption because 'u' follows 'r' after
 * the shared "p".
 */
@delegate:ResourceContentHash(285885371)
internal val Res.string.settings_profile_section_public: StringResource by lazy {
      StringResource("string:settings_profile_section_public", "settings_profile_section_public", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23338, 47),
      ))
    }

@delegate:ResourceContentHash(-1919272716)
internal val Res.string.settings_profile_section_public_caption: StringResource by lazy {
      StringResource("string:settings_profile_section_public_caption", "settings_profile_section_public_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23386, 75),
      ))
    }

/**
 * stamp sorts after section, so this 50-byte item sits at 23462, directly after
 * section_public_caption ends at 23460.
 */
@delegate:ResourceContentHash(-157875807)
internal val Res.string.settings_profile_stamp_private: StringResource by lazy {
      StringResource("string:settings_profile_stamp_private", "settings_profile_stamp_private", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23462, 50),
      ))
    }

/**
 * The range ends at 23513 + 42 − 1 = 23554, and the username group starts at 23556.
 */
@delegate:ResourceContentHash(397217051)
internal val Res.string.settings_profile_title: StringResource by lazy {
      StringResource("string:settings_profile_title", "settings_profile_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23513, 42),
      ))
    }

@delegate:ResourceContentHash(-1956772460)
internal val Res.string.settings_profile_username_available: StringResource by lazy {
      StringResource("string:settings_profile_username_available", "settings_profile_username_available", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23556, 55),
      ))
    }

/**
 * check_failed precedes checking because '_' sorts before 'i'. The username keys run available,
 * check_failed, checking, cooldown, and onward alphabetically.
 */
@delegate:ResourceContentHash(-379982837)
internal val Res.string.settings_profile_username_check_failed: StringResource by lazy {
      StringResource("string:settings_profile_username_check_failed", "settings_profile_username_check_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23612, 86),
      ))
    }

@delegate:ResourceContentHash(-632861573)
internal val Res.string.settings_profile_username_checking: StringResource by lazy {
      StringResource("string:settings_profile_username_checking", "settings_profile_username_checking", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23699, 58),
      ))
    }

/**
 * cooldown takes 102 bytes and the next item, cooldown_undated, takes 122. 23758 + 102 + 1 = 23861
 * is where the second one begins.
 */
@delegate:ResourceContentHash(762140461)
internal val Res.string.settings_profile_username_cooldown: StringResource by lazy {
      StringResource("string:settings_profile_username_cooldown", "settings_profile_username_cooldown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23758, 102),
      ))
    }

@delegate:ResourceContentHash(-920521730)
internal val Res.string.settings_profile_username_cooldown_undated: StringResource by lazy {
      StringResource("string:settings_profile_username_cooldown_undated", "settings_profile_username_cooldown_undated", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23861, 122),
      ))
    }

/**
 * held and held_undated follow the same pattern as the cooldown pair: 82 and 86 bytes at 23984 and
 * 24067.
 */
@delegate:ResourceContentHash(2107629266)
internal val Res.string.settings_profile_username_held: StringResource by lazy {
      StringResource("string:settings_profile_username_held", "settings_profile_username_held", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23984, 82),
      ))
    }

@delegate:ResourceContentHash(452426783)
internal val Res.string.settings_profile_username_held_undated: StringResource by lazy {
      StringResource("string:settings_profile_username_held_undated", "settings_profile_username_held_undated", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24067, 86),
      ))
    }

@delegate:ResourceContentHash(2028057143)
internal val Res.string.settings_profile_username_hint: StringResource by lazy {
      StringResource("string:settings_profile_username_hint", "settings_profile_username_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24154, 54),
      ))
    }

/**
 * 123 bytes, 24209 through 24331, larger than any earlier item in the file.
 */
@delegate:ResourceContentHash(1609774338)
internal val Res.string.settings_profile_username_hold_note: StringResource by lazy {
      StringResource("string:settings_profile_username_hold_note", "settings_profile_username_hold_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24209, 123),
      ))
    }

/**
 * 97 bytes, 24333 through 24429. invalid sorts after hold_note since 'i' follows 'h'.
 */
@delegate:ResourceContentHash(1138815003)
internal val Res.string.settings_profile_username_invalid: StringResource by lazy {
      StringResource("string:settings_profile_username_invalid", "settings_profile_username_invalid", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24333, 97),
      ))
    }

@delegate:ResourceContentHash(-1833511731)
internal val Res.string.settings_profile_username_label: StringResource by lazy {
      StringResource("string:settings_profile_username_label", "settings_profile_username_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24431, 51),
      ))
    }

/**
 * locked takes 88 bytes from 24483 and sorts between label and reserved.
 */
@delegate:ResourceContentHash(1211770147)
internal val Res.string.settings_profile_username_locked: StringResource by lazy {
      StringResource("string:settings_profile_username_locked", "settings_profile_username_locked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24483, 88),
      ))
    }

@delegate:ResourceContentHash(-1660651917)
internal val Res.string.settings_profile_username_reserved: StringResource by lazy {
      StringResource("string:settings_profile_username_reserved", "settings_profile_username_reserved", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24572, 78),
      ))
    }

/**
 * The last of the profile keys. It ends at 24721, and the security group follows at 24723.
 */
@delegate:ResourceContentHash(32751120)
internal val Res.string.settings_profile_username_taken: StringResource by lazy {
      StringResource("string:settings_profile_username_taken", "settings_profile_username_taken", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24651, 71),
      ))
    }

/**
 * The longest key in the file, repeated word for word in the id, the key, the property name and
 * the collector. Its 137 bytes run from 24723 to 24859.
 */
@delegate:ResourceContentHash(1031287750)
internal val Res.string.settings_security_error_cannot_revoke_current_session: StringResource by lazy {
      StringResource("string:settings_security_error_cannot_revoke_current_session", "settings_security_error_cannot_revoke_current_session", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24723, 137),
      ))
    }

/**
 * 99 bytes, starting at 24723 + 137 + 1 = 24861.
 */
@delegate:ResourceContentHash(799405821)
internal val Res.string.settings_security_info_logged_out_other_devices: StringResource by lazy {
      StringResource("string:settings_security_info_logged_out_other_devices", "settings_security_info_logged_out_other_devices", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24861, 99),
      ))
    }

/**
 * 66 bytes from 24961, ending at 25026, one byte before the next start.
 */
@delegate:ResourceContentHash(417922746)
internal val Res.string.settings_security_info_session_revoked: StringResource by lazy {
      StringResource("string:settings_security_info_session_revoked", "settings_security_info_session_revoked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24961, 66),
      ))
    }

/**
 * Sorts after the security keys and before the subscription keys. After "settings_s", 'e' precedes
 * 'u', and "security" precedes "settings" since 'c' precedes 't'.
 */
@delegate:ResourceContentHash(359452686)
internal val Res.string.settings_settings_screen_btn_retry: StringResource by lazy {
      StringResource("string:settings_settings_screen_btn_retry", "settings_settings_screen_btn_retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25028, 50),
      ))
    }

/**
 * The subscription action keys run downgrade, subscribe, switch, switch_monthly, switch_weekly,
 * upgrade, from 25079 up to 25593.
 */
@delegate:ResourceContentHash(1899390632)
internal val Res.string.settings_subscription_action_downgrade_format: StringResource by lazy {
      StringResource("string:settings_subscription_action_downgrade_format", "settings_subscription_action_downgrade_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25079, 85),
      ))
    }

@delegate:ResourceContentHash(-1741264494)
internal val Res.string.settings_subscription_action_subscribe_format: StringResource by lazy {
      StringResource("string:settings_subscription_action_subscribe_format", "settings_subscription_action_subscribe_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25165, 89),
      ))
    }

@delegate:ResourceContentHash(1451901171)
internal val Res.string.settings_subscription_action_switch_format: StringResource by lazy {
      StringResource("string:settings_subscription_action_switch_format", "settings_subscription_action_switch_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25255, 70),
      ))
    }

/**
 * 94 bytes from 25326, so switch_weekly starts at 25326 + 94 + 1 = 25421.
 */
@delegate:ResourceContentHash(-1809509866)
internal val Res.string.settings_subscription_action_switch_monthly_format: StringResource by lazy {
      StringResource("string:settings_subscription_action_switch_monthly_format", "settings_subscription_action_switch_monthly_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25326, 94),
      ))
    }

@delegate:ResourceContentHash(-1629723114)
internal val Res.string.settings_subscription_action_switch_weekly_format: StringResource by lazy {
      StringResource("string:settings_subscription_action_switch_weekly_format", "settings_subscription_action_switch_weekly_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25421, 89),
      ))
    }

@delegate:ResourceContentHash(2018478061)
internal val Res.string.settings_subscription_action_upgrade_format: StringResource by lazy {
      StringResource("string:settings_subscription_action_upgrade_format", "settings_subscription_action_upgrade_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25511, 83),
      ))
    }

/**
 * action keys come before active keys because, after the shared "acti", 'o' precedes 'v'. This one
 * takes 48 bytes at 25595.
 */
@delegate:ResourceContentHash(872319224)
internal val Res.string.settings_subscription_active_cta: StringResource by lazy {
      StringResource("string:settings_subscription_active_cta", "settings_subscription_active_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25595, 48),
      ))
    }

@delegate:ResourceContentHash(884646645)
internal val Res.string.settings_subscription_active_label_format: StringResource by lazy {
      StringResource("string:settings_subscription_active_label_format", "settings_subscription_active_label_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25644, 65),
      ))
    }

/**
 * 85 bytes, 25710 through 25794. until sorts after label, so it follows active_label_format.
 */
@delegate:ResourceContentHash(-470214689)
internal val Res.string.settings_subscription_active_until_format: StringResource by lazy {
      StringResource("string:settings_subscription_active_until_format", "settings_subscription_active_until_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25710, 85),
      ))
    }

/**
 * 125 bytes, 25796 through 25920. The two store-named notes that follow are larger still.
 */
@delegate:ResourceContentHash(1551087962)
internal val Res.string.settings_subscription_auto_renew_note: StringResource by lazy {
      StringResource("string:settings_subscription_auto_renew_note", "settings_subscription_auto_renew_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25796, 125),
      ))
    }

/**
 * At 167 bytes, 25922 through 26088, this is the largest item in the file. Its start is 25796 +
 * 125 + 1.
 */
@delegate:ResourceContentHash(-1485076660)
internal val Res.string.settings_subscription_auto_renew_note_app_store: StringResource by lazy {
      StringResource("string:settings_subscription_auto_renew_note_app_store", "settings_subscription_auto_renew_note_app_store", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25922, 167),
      ))
    }

/**
 * 153 bytes, starting at 25922 + 167 + 1 = 26090.
 */
@delegate:ResourceContentHash(-616290205)
internal val Res.string.settings_subscription_auto_renew_note_google_play: StringResource by lazy {
      StringResource("string:settings_subscription_auto_renew_note_google_play", "settings_subscription_auto_renew_note_google_play", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26090, 153),
      ))
    }

/**
 * 67 bytes at 26244, which is 26090 + 153 + 1.
 */
@delegate:ResourceContentHash(257922968)
internal val Res.string.settings_subscription_choose_plan_title: StringResource by lazy {
      StringResource("string:settings_subscription_choose_plan_title", "settings_subscription_choose_plan_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26244, 67),
      ))
    }

/**
 * The final item spans 26312 through 26374, the highest byte any accessor here reads.
 */
@delegate:ResourceContentHash(-903140122)
internal val Res.string.settings_subscription_compare_plans: StringResource by lazy {
      StringResource("string:settings_subscription_compare_plans", "settings_subscription_compare_plans", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26312, 63),
      ))
    }

/**
 * Reading each Res.string property inside put runs that property's lazy block if it has not run
 * yet, so one call builds all 73 StringResource objects. A later read of an accessor returns the
 * same instance the map holds. put replaces any value already stored under the same key and
 * returns the old one, which is discarded here. The 73 keys below are all distinct, so none
 * replaces another within this call. The function keeps no state of its own, and calling it again
 * writes the same instances back.
 */
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // Keys are string literals, separate from the property names. Renaming a property without
  // editing its literal leaves the entry under the old key.
  map.put("settings_notifications_off", Res.string.settings_notifications_off)
  map.put("settings_notifications_push_only", Res.string.settings_notifications_push_only)
  map.put("settings_profile_bio_counter", Res.string.settings_profile_bio_counter)
  map.put("settings_profile_bio_hint", Res.string.settings_profile_bio_hint)
  map.put("settings_profile_bio_label", Res.string.settings_profile_bio_label)
  map.put("settings_profile_bio_too_long", Res.string.settings_profile_bio_too_long)
  map.put("settings_profile_birthday_clear", Res.string.settings_profile_birthday_clear)
  map.put("settings_profile_birthday_done", Res.string.settings_profile_birthday_done)
  map.put("settings_profile_birthday_from_google", Res.string.settings_profile_birthday_from_google)
  map.put("settings_profile_birthday_label", Res.string.settings_profile_birthday_label)
  map.put("settings_profile_birthday_placeholder", Res.string.settings_profile_birthday_placeholder)
  map.put("settings_profile_display_name_hint", Res.string.settings_profile_display_name_hint)
  map.put("settings_profile_display_name_label", Res.string.settings_profile_display_name_label)
  map.put("settings_profile_display_name_missing", Res.string.settings_profile_display_name_missing)
  map.put("settings_profile_error_avatar_import", Res.string.settings_profile_error_avatar_import)
  map.put("settings_profile_error_avatar_remove", Res.string.settings_profile_error_avatar_remove)
  map.put("settings_profile_error_avatar_too_large", Res.string.settings_profile_error_avatar_too_large)
  map.put("settings_profile_error_avatar_unsupported", Res.string.settings_profile_error_avatar_unsupported)
  map.put("settings_profile_error_avatar_upload", Res.string.settings_profile_error_avatar_upload)
  map.put("settings_profile_error_delete_account", Res.string.settings_profile_error_delete_account)
  // error_load and error_save are two keys with two separate entries, even though their items
  // share a 71-byte size.
  map.put("settings_profile_error_load", Res.string.settings_profile_error_load)
  map.put("settings_profile_error_save", Res.string.settings_profile_error_save)
  map.put("settings_profile_error_sign_out", Res.string.settings_profile_error_sign_out)
  map.put("settings_profile_error_username", Res.string.settings_profile_error_username)
  map.put("settings_profile_full_name_label", Res.string.settings_profile_full_name_label)
  map.put("settings_profile_photo_a11y", Res.string.settings_profile_photo_a11y)
  map.put("settings_profile_photo_caption", Res.string.settings_profile_photo_caption)
  map.put("settings_profile_photo_change", Res.string.settings_profile_photo_change)
  map.put("settings_profile_photo_import_google", Res.string.settings_profile_photo_import_google)
  map.put("settings_profile_photo_remove", Res.string.settings_profile_photo_remove)
  map.put("settings_profile_photo_title", Res.string.settings_profile_photo_title)
  map.put("settings_profile_photo_upload", Res.string.settings_profile_photo_upload)
  map.put("settings_profile_retry", Res.string.settings_profile_retry)
  map.put("settings_profile_save", Res.string.settings_profile_save)
  // "save" and "saved" are distinct keys, so both entries stay in the map.
  map.put("settings_profile_saved", Res.string.settings_profile_saved)
  map.put("settings_profile_section_private", Res.string.settings_profile_section_private)
  map.put("settings_profile_section_private_caption", Res.string.settings_profile_section_private_caption)
  map.put("settings_profile_section_public", Res.string.settings_profile_section_public)
  map.put("settings_profile_section_public_caption", Res.string.settings_profile_section_public_caption)
  map.put("settings_profile_stamp_private", Res.string.settings_profile_stamp_private)
  map.put("settings_profile_title", Res.string.settings_profile_title)
  map.put("settings_profile_username_available", Res.string.settings_profile_username_available)
  map.put("settings_profile_username_check_failed", Res.string.settings_profile_username_check_failed)
  map.put("settings_profile_username_checking", Res.string.settings_profile_username_checking)
  map.put("settings_profile_username_cooldown", Res.string.settings_profile_username_cooldown)
  // Each undated variant is its own key and entry, next to the dated one it sorts after.
  map.put("settings_profile_username_cooldown_undated", Res.string.settings_profile_username_cooldown_undated)
  map.put("settings_profile_username_held", Res.string.settings_profile_username_held)
  map.put("settings_profile_username_held_undated", Res.string.settings_profile_username_held_undated)
  map.put("settings_profile_username_hint", Res.string.settings_profile_username_hint)
  map.put("settings_profile_username_hold_note", Res.string.settings_profile_username_hold_note)
  map.put("settings_profile_username_invalid", Res.string.settings_profile_username_invalid)
  map.put("settings_profile_username_label", Res.string.settings_profile_username_label)
  map.put("settings_profile_username_locked", Res.string.settings_profile_username_locked)
  map.put("settings_profile_username_reserved", Res.string.settings_profile_username_reserved)
  map.put("settings_profile_username_taken", Res.string.settings_profile_username_taken)
  // The entries keep the accessors' sorted order. The first security key sits directly after the
  // last profile key.
  map.put("settings_security_error_cannot_revoke_current_session", Res.string.settings_security_error_cannot_revoke_current_session)
  map.put("settings_security_info_logged_out_other_devices", Res.string.settings_security_info_logged_out_other_devices)
  map.put("settings_security_info_session_revoked", Res.string.settings_security_info_session_revoked)
  // This key and settings_profile_retry, above, land in separate entries, and each points at its
  // own accessor.
  map.put("settings_settings_screen_btn_retry", Res.string.settings_settings_screen_btn_retry)
  map.put("settings_subscription_action_downgrade_format", Res.string.settings_subscription_action_downgrade_format)
  map.put("settings_subscription_action_subscribe_format", Res.string.settings_subscription_action_subscribe_format)
  map.put("settings_subscription_action_switch_format", Res.string.settings_subscription_action_switch_format)
  map.put("settings_subscription_action_switch_monthly_format", Res.string.settings_subscription_action_switch_monthly_format)
  map.put("settings_subscription_action_switch_weekly_format", Res.string.settings_subscription_action_switch_weekly_format)
  map.put("settings_subscription_action_upgrade_format", Res.string.settings_subscription_action_upgrade_format)
  map.put("settings_subscription_active_cta", Res.string.settings_subscription_active_cta)
  map.put("settings_subscription_active_label_format", Res.string.settings_subscription_active_label_format)
  map.put("settings_subscription_active_until_format", Res.string.settings_subscription_active_until_format)
  map.put("settings_subscription_auto_renew_note", Res.string.settings_subscription_auto_renew_note)
  // The general note and the two store-named notes are three separate keys, each mapped to its own
  // accessor.
  map.put("settings_subscription_auto_renew_note_app_store", Res.string.settings_subscription_auto_renew_note_app_store)
  map.put("settings_subscription_auto_renew_note_google_play", Res.string.settings_subscription_auto_renew_note_google_play)
  map.put("settings_subscription_choose_plan_title", Res.string.settings_subscription_choose_plan_title)
  // After this last put, the map holds these 73 entries alongside whatever the caller stored there
  // before, except for any keys that were replaced.
  map.put("settings_subscription_compare_plans", Res.string.settings_subscription_compare_plans)
}
