/*
 * String accessors of clientauth (part 0 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientauth.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Defines seventy-five string accessors and the collector that registers them, all addressing one
 * file whose path is the MD prefix joined to values/strings.commonMain.cvr. Building an accessor
 * only creates its StringResource descriptor: an id with the "string:" prefix, the bare key, and a
 * single byte range in that file. When Res.allStringResources is first read, its lazy block calls
 * the collector, which reads every accessor in turn and so builds all seventy-five at once, while
 * reading one accessor elsewhere builds only that one. Accessors appear in ascending key order
 * with ascending, non-overlapping ranges, and the collector inserts in that same order, so the
 * insertion-ordered map iterates by key.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientauth.generated.resources/"

@delegate:ResourceContentHash(598283718)
internal val Res.string.app_name: StringResource by lazy {
      // The ranges are packed with a fixed rule that holds for every consecutive pair: next offset
      // equals offset plus size plus one. Here offset 10 and size 28 cover bytes 10 through 37,
      // and the next item starts at 39, leaving one byte between. No item in this file addresses
      // bytes 0 through 9.
      StringResource("string:app_name", "app_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 28),
      ))
    }

/**
 * Because ranges are chained, changing one size moves every later offset. Here 39 plus 45 plus 1
 * gives 85, the next offset; growing this item by 5 bytes would require 90 for the next item and a
 * matching shift for every item after it, or ranges would overlap or skip bytes.
 */
@delegate:ResourceContentHash(-201574148)
internal val Res.string.auth_credentials_action_login: StringResource by lazy {
      StringResource("string:auth_credentials_action_login", "auth_credentials_action_login", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39, 45),
      ))
    }

/**
 * The second argument repeats the bare key, and the id is that key with "string:" in front; the
 * compiler does not check that these agree with the property name or with the key the collector
 * uses, so a rename has to touch all of them together.
 */
@delegate:ResourceContentHash(913463591)
internal val Res.string.auth_credentials_action_register: StringResource by lazy {
      StringResource("string:auth_credentials_action_register", "auth_credentials_action_register", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 85, 60),
      ))
    }

/**
 * Worked check of the chaining rule: 146 plus 74 plus 1 gives 221, exactly where the next
 * accessor's range begins.
 */
@delegate:ResourceContentHash(-1380340387)
internal val Res.string.auth_credentials_action_resend_reset_countdown: StringResource by lazy {
      StringResource("string:auth_credentials_action_resend_reset_countdown", "auth_credentials_action_resend_reset_countdown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 146, 74),
      ))
    }

@delegate:ResourceContentHash(626953445)
internal val Res.string.auth_credentials_action_send_reset: StringResource by lazy {
      StringResource("string:auth_credentials_action_send_reset", "auth_credentials_action_send_reset", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 221, 62),
      ))
    }

/**
 * The empty first argument of ResourceItem is its qualifier set; with one unqualified item there
 * is no alternative for resource selection to choose among, so every configuration resolves to the
 * same byte range.
 */
@delegate:ResourceContentHash(1108593470)
internal val Res.string.auth_credentials_back_to_login_cta: StringResource by lazy {
      StringResource("string:auth_credentials_back_to_login_cta", "auth_credentials_back_to_login_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 284, 62),
      ))
    }

@delegate:ResourceContentHash(-1667219003)
internal val Res.string.auth_credentials_cancel_and_return_cta: StringResource by lazy {
      StringResource("string:auth_credentials_cancel_and_return_cta", "auth_credentials_cancel_and_return_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 347, 70),
      ))
    }

/**
 * Bytes 418 through 472 belong to this key; the label that follows starts at 474, one byte past
 * the end of this range.
 */
@delegate:ResourceContentHash(-793875394)
internal val Res.string.auth_credentials_email_hint: StringResource by lazy {
      StringResource("string:auth_credentials_email_hint", "auth_credentials_email_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 418, 55),
      ))
    }

@delegate:ResourceContentHash(1692832530)
internal val Res.string.auth_credentials_email_label: StringResource by lazy {
      StringResource("string:auth_credentials_email_label", "auth_credentials_email_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 474, 44),
      ))
    }

@delegate:ResourceContentHash(-566354392)
internal val Res.string.auth_credentials_forgot_password_link: StringResource by lazy {
      StringResource("string:auth_credentials_forgot_password_link", "auth_credentials_forgot_password_link", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 519, 69),
      ))
    }

/**
 * This key and auth_hide_password_action further down have separate ranges (589 with size 63, and
 * 3871 with size 53), so they are independent entries and editing one leaves the other unchanged.
 */
@delegate:ResourceContentHash(56643215)
internal val Res.string.auth_credentials_hide_password_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_hide_password_a11y", "auth_credentials_hide_password_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 589, 63),
      ))
    }

@delegate:ResourceContentHash(-1541675770)
internal val Res.string.auth_credentials_hide_repeat_password_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_hide_repeat_password_a11y", "auth_credentials_hide_repeat_password_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 653, 78),
      ))
    }

/**
 * At 129 bytes this range, 732 through 860, is the longest before the rules hint; the next item
 * starts at 862, which follows from 732 plus 129 plus 1.
 */
@delegate:ResourceContentHash(-2114892212)
internal val Res.string.auth_credentials_intro_forgot: StringResource by lazy {
      StringResource("string:auth_credentials_intro_forgot", "auth_credentials_intro_forgot", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 732, 129),
      ))
    }

@delegate:ResourceContentHash(863793051)
internal val Res.string.auth_credentials_intro_login: StringResource by lazy {
      StringResource("string:auth_credentials_intro_login", "auth_credentials_intro_login", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 862, 104),
      ))
    }

@delegate:ResourceContentHash(622978581)
internal val Res.string.auth_credentials_intro_register: StringResource by lazy {
      StringResource("string:auth_credentials_intro_register", "auth_credentials_intro_register", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 967, 107),
      ))
    }

@delegate:ResourceContentHash(-1552252365)
internal val Res.string.auth_credentials_password_hint: StringResource by lazy {
      StringResource("string:auth_credentials_password_hint", "auth_credentials_password_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1075, 58),
      ))
    }

@delegate:ResourceContentHash(1217052827)
internal val Res.string.auth_credentials_password_label: StringResource by lazy {
      StringResource("string:auth_credentials_password_label", "auth_credentials_password_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1134, 51),
      ))
    }

/**
 * Covers bytes 1186 through 1353, size 168, the second longest range in the file; the following
 * label begins at 1355.
 */
@delegate:ResourceContentHash(-469562109)
internal val Res.string.auth_credentials_password_rules_hint: StringResource by lazy {
      StringResource("string:auth_credentials_password_rules_hint", "auth_credentials_password_rules_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1186, 168),
      ))
    }

@delegate:ResourceContentHash(-2145766205)
internal val Res.string.auth_credentials_repeat_password_label: StringResource by lazy {
      StringResource("string:auth_credentials_repeat_password_label", "auth_credentials_repeat_password_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1355, 66),
      ))
    }

@delegate:ResourceContentHash(-984385336)
internal val Res.string.auth_credentials_show_password_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_show_password_a11y", "auth_credentials_show_password_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1422, 63),
      ))
    }

@delegate:ResourceContentHash(-1640209451)
internal val Res.string.auth_credentials_show_repeat_password_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_show_repeat_password_a11y", "auth_credentials_show_repeat_password_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1486, 78),
      ))
    }

/**
 * The title keys for forgot, login and register sit in ascending key order, and their offsets
 * ascend with them: 1565, 1631 and 1676.
 */
@delegate:ResourceContentHash(455751640)
internal val Res.string.auth_credentials_title_forgot: StringResource by lazy {
      StringResource("string:auth_credentials_title_forgot", "auth_credentials_title_forgot", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1565, 65),
      ))
    }

@delegate:ResourceContentHash(463733144)
internal val Res.string.auth_credentials_title_login: StringResource by lazy {
      StringResource("string:auth_credentials_title_login", "auth_credentials_title_login", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1631, 44),
      ))
    }

@delegate:ResourceContentHash(-1477416094)
internal val Res.string.auth_credentials_title_register: StringResource by lazy {
      StringResource("string:auth_credentials_title_register", "auth_credentials_title_register", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1676, 67),
      ))
    }

/**
 * The toggle keys keep ascending order down to the character: toggle_login_label,
 * toggle_register_label, toggle_to_login, toggle_to_login_a11y, then the register pair, because a
 * shorter key that is a prefix of another sorts before it.
 */
@delegate:ResourceContentHash(-18859127)
internal val Res.string.auth_credentials_toggle_login_label: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_login_label", "auth_credentials_toggle_login_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1744, 51),
      ))
    }

@delegate:ResourceContentHash(858230203)
internal val Res.string.auth_credentials_toggle_register_label: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_register_label", "auth_credentials_toggle_register_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1796, 58),
      ))
    }

@delegate:ResourceContentHash(243900774)
internal val Res.string.auth_credentials_toggle_to_login: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_to_login", "auth_credentials_toggle_to_login", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1855, 84),
      ))
    }

@delegate:ResourceContentHash(-644490267)
internal val Res.string.auth_credentials_toggle_to_login_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_to_login_a11y", "auth_credentials_toggle_to_login_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1940, 69),
      ))
    }

@delegate:ResourceContentHash(1478251030)
internal val Res.string.auth_credentials_toggle_to_register: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_to_register", "auth_credentials_toggle_to_register", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2010, 79),
      ))
    }

@delegate:ResourceContentHash(1800918013)
internal val Res.string.auth_credentials_toggle_to_register_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_to_register_a11y", "auth_credentials_toggle_to_register_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2090, 72),
      ))
    }

/**
 * First of the auth_error group; its range starts at 2163, which is 2090 plus 72 plus 1 from the
 * last toggle entry above.
 */
@delegate:ResourceContentHash(-1802454007)
internal val Res.string.auth_error_account_disabled: StringResource by lazy {
      StringResource("string:auth_error_account_disabled", "auth_error_account_disabled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2163, 79),
      ))
    }

@delegate:ResourceContentHash(-1817347024)
internal val Res.string.auth_error_account_not_verified: StringResource by lazy {
      StringResource("string:auth_error_account_not_verified", "auth_error_account_not_verified", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2243, 99),
      ))
    }

@delegate:ResourceContentHash(-2057023708)
internal val Res.string.auth_error_email_password_required: StringResource by lazy {
      StringResource("string:auth_error_email_password_required", "auth_error_email_password_required", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2343, 82),
      ))
    }

@delegate:ResourceContentHash(147081815)
internal val Res.string.auth_error_email_registered: StringResource by lazy {
      StringResource("string:auth_error_email_registered", "auth_error_email_registered", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2426, 91),
      ))
    }

/**
 * This key and error_invalid_credentials near the end differ only by the auth_ prefix, yet they
 * are distinct keys with distinct ranges (2518 with size 70, and 5617 with size 65), so both
 * appear in the collected map without replacing each other.
 */
@delegate:ResourceContentHash(-485325868)
internal val Res.string.auth_error_invalid_credentials: StringResource by lazy {
      StringResource("string:auth_error_invalid_credentials", "auth_error_invalid_credentials", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2518, 70),
      ))
    }

@delegate:ResourceContentHash(-1518759917)
internal val Res.string.auth_error_invalid_data: StringResource by lazy {
      StringResource("string:auth_error_invalid_data", "auth_error_invalid_data", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2589, 79),
      ))
    }

@delegate:ResourceContentHash(-1924182087)
internal val Res.string.auth_error_invalid_email: StringResource by lazy {
      StringResource("string:auth_error_invalid_email", "auth_error_invalid_email", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2669, 72),
      ))
    }

@delegate:ResourceContentHash(848732743)
internal val Res.string.auth_error_no_internet: StringResource by lazy {
      StringResource("string:auth_error_no_internet", "auth_error_no_internet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2742, 62),
      ))
    }

@delegate:ResourceContentHash(155898910)
internal val Res.string.auth_error_passwords_dont_match: StringResource by lazy {
      StringResource("string:auth_error_passwords_dont_match", "auth_error_passwords_dont_match", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2805, 71),
      ))
    }

@delegate:ResourceContentHash(569274574)
internal val Res.string.auth_error_register_generic: StringResource by lazy {
      StringResource("string:auth_error_register_generic", "auth_error_register_generic", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2877, 99),
      ))
    }

@delegate:ResourceContentHash(1875889795)
internal val Res.string.auth_error_repeat_password: StringResource by lazy {
      StringResource("string:auth_error_repeat_password", "auth_error_repeat_password", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2977, 62),
      ))
    }

/**
 * The keys register_generic, repeat_password, resend_verification_failed and reset_request_failed
 * are placed by plain character comparison ("reg" before "rep", "resen" before "reset"), and their
 * offsets 2877, 2977, 3040 and 3142 ascend in the same order.
 */
@delegate:ResourceContentHash(-791548039)
internal val Res.string.auth_error_resend_verification_failed: StringResource by lazy {
      StringResource("string:auth_error_resend_verification_failed", "auth_error_resend_verification_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3040, 101),
      ))
    }

@delegate:ResourceContentHash(-969789244)
internal val Res.string.auth_error_reset_request_failed: StringResource by lazy {
      StringResource("string:auth_error_reset_request_failed", "auth_error_reset_request_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3142, 79),
      ))
    }

@delegate:ResourceContentHash(-1930525537)
internal val Res.string.auth_error_service_unavailable: StringResource by lazy {
      StringResource("string:auth_error_service_unavailable", "auth_error_service_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3222, 106),
      ))
    }

@delegate:ResourceContentHash(572848031)
internal val Res.string.auth_error_sign_in_generic: StringResource by lazy {
      StringResource("string:auth_error_sign_in_generic", "auth_error_sign_in_generic", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3329, 82),
      ))
    }

@delegate:ResourceContentHash(430387434)
internal val Res.string.auth_error_too_many_attempts: StringResource by lazy {
      StringResource("string:auth_error_too_many_attempts", "auth_error_too_many_attempts", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3412, 96),
      ))
    }

/**
 * This is the longest range in the file: offset 3509 and size 187 cover bytes 3509 through 3695,
 * and the next accessor begins at 3697.
 */
@delegate:ResourceContentHash(1731358273)
internal val Res.string.auth_error_weak_password_format: StringResource by lazy {
      StringResource("string:auth_error_weak_password_format", "auth_error_weak_password_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3509, 187),
      ))
    }

@delegate:ResourceContentHash(1285002863)
internal val Res.string.auth_forgot_password_action: StringResource by lazy {
      StringResource("string:auth_forgot_password_action", "auth_forgot_password_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3697, 59),
      ))
    }

@delegate:ResourceContentHash(-2058226032)
internal val Res.string.auth_forgot_password_description_wide: StringResource by lazy {
      StringResource("string:auth_forgot_password_description_wide", "auth_forgot_password_description_wide", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3757, 113),
      ))
    }

@delegate:ResourceContentHash(-302036364)
internal val Res.string.auth_hide_password_action: StringResource by lazy {
      StringResource("string:auth_hide_password_action", "auth_hide_password_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3871, 53),
      ))
    }

/**
 * Its range ends at byte 4046 (3925 plus 122 minus 1), and auth_info_reset_link_sent takes over at
 * 4048.
 */
@delegate:ResourceContentHash(-1571875741)
internal val Res.string.auth_info_account_created_verify_email: StringResource by lazy {
      StringResource("string:auth_info_account_created_verify_email", "auth_info_account_created_verify_email", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3925, 122),
      ))
    }

@delegate:ResourceContentHash(-1492071670)
internal val Res.string.auth_info_reset_link_sent: StringResource by lazy {
      StringResource("string:auth_info_reset_link_sent", "auth_info_reset_link_sent", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4048, 73),
      ))
    }

@delegate:ResourceContentHash(372727171)
internal val Res.string.auth_info_verification_email_resent: StringResource by lazy {
      StringResource("string:auth_info_verification_email_resent", "auth_info_verification_email_resent", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4122, 83),
      ))
    }

/**
 * This is the shortest range in the file: size 33 covers bytes 4206 through 4238, and the next
 * item starts at 4240.
 */
@delegate:ResourceContentHash(943990227)
internal val Res.string.auth_login_action: StringResource by lazy {
      StringResource("string:auth_login_action", "auth_login_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4206, 33),
      ))
    }

/**
 * The action and animation keys order as "ac" before "an", and this key's range starts at 4240,
 * right after auth_login_action's range.
 */
@delegate:ResourceContentHash(1396458342)
internal val Res.string.auth_login_animation_subtitle_where_stories_begin: StringResource by lazy {
      StringResource("string:auth_login_animation_subtitle_where_stories_begin", "auth_login_animation_subtitle_where_stories_begin", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4240, 85),
      ))
    }

@delegate:ResourceContentHash(-645649501)
internal val Res.string.auth_login_apple_button_a11y: StringResource by lazy {
      StringResource("string:auth_login_apple_button_a11y", "auth_login_apple_button_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4326, 60),
      ))
    }

@delegate:ResourceContentHash(1735293579)
internal val Res.string.auth_login_button_apple_cta: StringResource by lazy {
      StringResource("string:auth_login_button_apple_cta", "auth_login_button_apple_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4387, 63),
      ))
    }

@delegate:ResourceContentHash(1692682116)
internal val Res.string.auth_login_button_email_cta: StringResource by lazy {
      StringResource("string:auth_login_button_email_cta", "auth_login_button_email_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4451, 63),
      ))
    }

@delegate:ResourceContentHash(934427681)
internal val Res.string.auth_login_button_google_cta: StringResource by lazy {
      StringResource("string:auth_login_button_google_cta", "auth_login_button_google_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4515, 64),
      ))
    }

@delegate:ResourceContentHash(-1533123574)
internal val Res.string.auth_login_description_wide: StringResource by lazy {
      StringResource("string:auth_login_description_wide", "auth_login_description_wide", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4580, 87),
      ))
    }

/**
 * The two Google error keys are adjacent: this one covers 4668 through 4769, and the init-failed
 * one starts at 4771 with size 87.
 */
@delegate:ResourceContentHash(-1133143598)
internal val Res.string.auth_login_error_google_empty_id_token: StringResource by lazy {
      StringResource("string:auth_login_error_google_empty_id_token", "auth_login_error_google_empty_id_token", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4668, 102),
      ))
    }

@delegate:ResourceContentHash(-704453289)
internal val Res.string.auth_login_error_google_init_failed: StringResource by lazy {
      StringResource("string:auth_login_error_google_init_failed", "auth_login_error_google_init_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4771, 87),
      ))
    }

@delegate:ResourceContentHash(-624670273)
internal val Res.string.auth_login_google_button_a11y: StringResource by lazy {
      StringResource("string:auth_login_google_button_a11y", "auth_login_google_button_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4859, 65),
      ))
    }

@delegate:ResourceContentHash(-1248078775)
internal val Res.string.auth_register_action: StringResource by lazy {
      StringResource("string:auth_register_action", "auth_register_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4925, 40),
      ))
    }

@delegate:ResourceContentHash(1386585975)
internal val Res.string.auth_register_description_wide: StringResource by lazy {
      StringResource("string:auth_register_description_wide", "auth_register_description_wide", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4966, 86),
      ))
    }

/**
 * Both resend_verification keys have size 75 but separate ranges, 5053 through 5127 and 5129
 * through 5203, so equal sizes do not make them share bytes.
 */
@delegate:ResourceContentHash(619826641)
internal val Res.string.auth_resend_verification_action: StringResource by lazy {
      StringResource("string:auth_resend_verification_action", "auth_resend_verification_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5053, 75),
      ))
    }

@delegate:ResourceContentHash(1301959253)
internal val Res.string.auth_resend_verification_button: StringResource by lazy {
      StringResource("string:auth_resend_verification_button", "auth_resend_verification_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5129, 75),
      ))
    }

@delegate:ResourceContentHash(-1741688979)
internal val Res.string.auth_show_password_action: StringResource by lazy {
      StringResource("string:auth_show_password_action", "auth_show_password_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5205, 53),
      ))
    }

@delegate:ResourceContentHash(-1795702643)
internal val Res.string.auth_wide_brand_decor: StringResource by lazy {
      StringResource("string:auth_wide_brand_decor", "auth_wide_brand_decor", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5259, 41),
      ))
    }

@delegate:ResourceContentHash(-936435748)
internal val Res.string.auth_wide_form_footnote: StringResource by lazy {
      StringResource("string:auth_wide_form_footnote", "auth_wide_form_footnote", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5301, 111),
      ))
    }

@delegate:ResourceContentHash(-127658777)
internal val Res.string.auth_wide_sign_in_caption: StringResource by lazy {
      StringResource("string:auth_wide_sign_in_caption", "auth_wide_sign_in_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5413, 45),
      ))
    }

@delegate:ResourceContentHash(-383180710)
internal val Res.string.auth_wide_sign_in_heading: StringResource by lazy {
      StringResource("string:auth_wide_sign_in_heading", "auth_wide_sign_in_heading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5459, 57),
      ))
    }

/**
 * The content_ pair both have size 49, at 5517 and 5567; 5517 plus 49 plus 1 gives exactly 5567.
 */
@delegate:ResourceContentHash(1454186646)
internal val Res.string.content_hide_password: StringResource by lazy {
      StringResource("string:content_hide_password", "content_hide_password", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5517, 49),
      ))
    }

@delegate:ResourceContentHash(1194770149)
internal val Res.string.content_show_password: StringResource by lazy {
      StringResource("string:content_show_password", "content_show_password", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5567, 49),
      ))
    }

/**
 * Final range: 5617 plus 65 ends at byte 5681, so the last byte addressed anywhere in this file is
 * 5681.
 */
@delegate:ResourceContentHash(-51501677)
internal val Res.string.error_invalid_credentials: StringResource by lazy {
      StringResource("string:error_invalid_credentials", "error_invalid_credentials", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5617, 65),
      ))
    }

/**
 * Each Res.string read inside this function triggers that accessor's lazy initializer, so a single
 * call builds every StringResource here. The map's iteration order is only as good as the map
 * passed in: the insertion-ordered LinkedHashMap from the caller keeps key order, while an
 * unordered map would not.
 */
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // put returns the previous value for the key, which is ignored; because all seventy-five keys
  // are distinct, no entry replaces another and the map ends with seventy-five entries.
  map.put("app_name", Res.string.app_name)
  map.put("auth_credentials_action_login", Res.string.auth_credentials_action_login)
  map.put("auth_credentials_action_register", Res.string.auth_credentials_action_register)
  map.put("auth_credentials_action_resend_reset_countdown", Res.string.auth_credentials_action_resend_reset_countdown)
  map.put("auth_credentials_action_send_reset", Res.string.auth_credentials_action_send_reset)
  map.put("auth_credentials_back_to_login_cta", Res.string.auth_credentials_back_to_login_cta)
  map.put("auth_credentials_cancel_and_return_cta", Res.string.auth_credentials_cancel_and_return_cta)
  map.put("auth_credentials_email_hint", Res.string.auth_credentials_email_hint)
  map.put("auth_credentials_email_label", Res.string.auth_credentials_email_label)
  map.put("auth_credentials_forgot_password_link", Res.string.auth_credentials_forgot_password_link)
  // Each key string must match its accessor by hand; pairing a key with the wrong accessor would
  // still compile and would make a lookup by that key return another string's range.
  map.put("auth_credentials_hide_password_a11y", Res.string.auth_credentials_hide_password_a11y)
  map.put("auth_credentials_hide_repeat_password_a11y", Res.string.auth_credentials_hide_repeat_password_a11y)
  map.put("auth_credentials_intro_forgot", Res.string.auth_credentials_intro_forgot)
  map.put("auth_credentials_intro_login", Res.string.auth_credentials_intro_login)
  map.put("auth_credentials_intro_register", Res.string.auth_credentials_intro_register)
  map.put("auth_credentials_password_hint", Res.string.auth_credentials_password_hint)
  map.put("auth_credentials_password_label", Res.string.auth_credentials_password_label)
  map.put("auth_credentials_password_rules_hint", Res.string.auth_credentials_password_rules_hint)
  map.put("auth_credentials_repeat_password_label", Res.string.auth_credentials_repeat_password_label)
  map.put("auth_credentials_show_password_a11y", Res.string.auth_credentials_show_password_a11y)
  map.put("auth_credentials_show_repeat_password_a11y", Res.string.auth_credentials_show_repeat_password_a11y)
  map.put("auth_credentials_title_forgot", Res.string.auth_credentials_title_forgot)
  map.put("auth_credentials_title_login", Res.string.auth_credentials_title_login)
  map.put("auth_credentials_title_register", Res.string.auth_credentials_title_register)
  map.put("auth_credentials_toggle_login_label", Res.string.auth_credentials_toggle_login_label)
  map.put("auth_credentials_toggle_register_label", Res.string.auth_credentials_toggle_register_label)
  map.put("auth_credentials_toggle_to_login", Res.string.auth_credentials_toggle_to_login)
  map.put("auth_credentials_toggle_to_login_a11y", Res.string.auth_credentials_toggle_to_login_a11y)
  map.put("auth_credentials_toggle_to_register", Res.string.auth_credentials_toggle_to_register)
  map.put("auth_credentials_toggle_to_register_a11y", Res.string.auth_credentials_toggle_to_register_a11y)
  // A repeated key in this list would quietly overwrite the earlier entry, leaving fewer entries
  // than accessors while the build still succeeds.
  map.put("auth_error_account_disabled", Res.string.auth_error_account_disabled)
  map.put("auth_error_account_not_verified", Res.string.auth_error_account_not_verified)
  map.put("auth_error_email_password_required", Res.string.auth_error_email_password_required)
  map.put("auth_error_email_registered", Res.string.auth_error_email_registered)
  map.put("auth_error_invalid_credentials", Res.string.auth_error_invalid_credentials)
  map.put("auth_error_invalid_data", Res.string.auth_error_invalid_data)
  map.put("auth_error_invalid_email", Res.string.auth_error_invalid_email)
  map.put("auth_error_no_internet", Res.string.auth_error_no_internet)
  map.put("auth_error_passwords_dont_match", Res.string.auth_error_passwords_dont_match)
  map.put("auth_error_register_generic", Res.string.auth_error_register_generic)
  map.put("auth_error_repeat_password", Res.string.auth_error_repeat_password)
  map.put("auth_error_resend_verification_failed", Res.string.auth_error_resend_verification_failed)
  map.put("auth_error_reset_request_failed", Res.string.auth_error_reset_request_failed)
  map.put("auth_error_service_unavailable", Res.string.auth_error_service_unavailable)
  map.put("auth_error_sign_in_generic", Res.string.auth_error_sign_in_generic)
  map.put("auth_error_too_many_attempts", Res.string.auth_error_too_many_attempts)
  map.put("auth_error_weak_password_format", Res.string.auth_error_weak_password_format)
  map.put("auth_forgot_password_action", Res.string.auth_forgot_password_action)
  map.put("auth_forgot_password_description_wide", Res.string.auth_forgot_password_description_wide)
  map.put("auth_hide_password_action", Res.string.auth_hide_password_action)
  map.put("auth_info_account_created_verify_email", Res.string.auth_info_account_created_verify_email)
  map.put("auth_info_reset_link_sent", Res.string.auth_info_reset_link_sent)
  map.put("auth_info_verification_email_resent", Res.string.auth_info_verification_email_resent)
  map.put("auth_login_action", Res.string.auth_login_action)
  map.put("auth_login_animation_subtitle_where_stories_begin", Res.string.auth_login_animation_subtitle_where_stories_begin)
  map.put("auth_login_apple_button_a11y", Res.string.auth_login_apple_button_a11y)
  map.put("auth_login_button_apple_cta", Res.string.auth_login_button_apple_cta)
  map.put("auth_login_button_email_cta", Res.string.auth_login_button_email_cta)
  map.put("auth_login_button_google_cta", Res.string.auth_login_button_google_cta)
  map.put("auth_login_description_wide", Res.string.auth_login_description_wide)
  map.put("auth_login_error_google_empty_id_token", Res.string.auth_login_error_google_empty_id_token)
  map.put("auth_login_error_google_init_failed", Res.string.auth_login_error_google_init_failed)
  map.put("auth_login_google_button_a11y", Res.string.auth_login_google_button_a11y)
  map.put("auth_register_action", Res.string.auth_register_action)
  map.put("auth_register_description_wide", Res.string.auth_register_description_wide)
  map.put("auth_resend_verification_action", Res.string.auth_resend_verification_action)
  map.put("auth_resend_verification_button", Res.string.auth_resend_verification_button)
  map.put("auth_show_password_action", Res.string.auth_show_password_action)
  map.put("auth_wide_brand_decor", Res.string.auth_wide_brand_decor)
  map.put("auth_wide_form_footnote", Res.string.auth_wide_form_footnote)
  map.put("auth_wide_sign_in_caption", Res.string.auth_wide_sign_in_caption)
  map.put("auth_wide_sign_in_heading", Res.string.auth_wide_sign_in_heading)
  // The three hide-password keys in this list (auth_credentials_hide_password_a11y,
  // auth_hide_password_action and content_hide_password) stay separate entries, each pointing at
  // its own range.
  map.put("content_hide_password", Res.string.content_hide_password)
  map.put("content_show_password", Res.string.content_show_password)
  // Last insertion; because it is the highest key in ascending order, it is also the last entry
  // when Res.allStringResources is iterated.
  map.put("error_invalid_credentials", Res.string.error_invalid_credentials)
}
