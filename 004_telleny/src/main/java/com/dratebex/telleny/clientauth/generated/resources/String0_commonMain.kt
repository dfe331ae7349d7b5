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

private const val MD: String = "composeResources/com.dratebex.telleny.clientauth.generated.resources/"

@delegate:ResourceContentHash(-1112548398)
internal val Res.string.app_name: StringResource by lazy {
      StringResource("string:app_name", "app_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 28),
      ))
    }

@delegate:ResourceContentHash(-200845580)
internal val Res.string.auth_credentials_action_login: StringResource by lazy {
      StringResource("string:auth_credentials_action_login", "auth_credentials_action_login", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39, 45),
      ))
    }

@delegate:ResourceContentHash(-1204004422)
internal val Res.string.auth_credentials_action_register: StringResource by lazy {
      StringResource("string:auth_credentials_action_register", "auth_credentials_action_register", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 85, 52),
      ))
    }

@delegate:ResourceContentHash(-1380340387)
internal val Res.string.auth_credentials_action_resend_reset_countdown: StringResource by lazy {
      StringResource("string:auth_credentials_action_resend_reset_countdown", "auth_credentials_action_resend_reset_countdown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 138, 74),
      ))
    }

@delegate:ResourceContentHash(532850719)
internal val Res.string.auth_credentials_action_send_reset: StringResource by lazy {
      StringResource("string:auth_credentials_action_send_reset", "auth_credentials_action_send_reset", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 213, 58),
      ))
    }

@delegate:ResourceContentHash(1145579756)
internal val Res.string.auth_credentials_back_to_login_cta: StringResource by lazy {
      StringResource("string:auth_credentials_back_to_login_cta", "auth_credentials_back_to_login_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 272, 62),
      ))
    }

@delegate:ResourceContentHash(51854624)
internal val Res.string.auth_credentials_cancel_and_return_cta: StringResource by lazy {
      StringResource("string:auth_credentials_cancel_and_return_cta", "auth_credentials_cancel_and_return_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 335, 70),
      ))
    }

@delegate:ResourceContentHash(-528437453)
internal val Res.string.auth_credentials_email_hint: StringResource by lazy {
      StringResource("string:auth_credentials_email_hint", "auth_credentials_email_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 406, 63),
      ))
    }

@delegate:ResourceContentHash(479332537)
internal val Res.string.auth_credentials_email_label: StringResource by lazy {
      StringResource("string:auth_credentials_email_label", "auth_credentials_email_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 470, 60),
      ))
    }

@delegate:ResourceContentHash(-578141460)
internal val Res.string.auth_credentials_forgot_password_link: StringResource by lazy {
      StringResource("string:auth_credentials_forgot_password_link", "auth_credentials_forgot_password_link", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 531, 73),
      ))
    }

@delegate:ResourceContentHash(56643215)
internal val Res.string.auth_credentials_hide_password_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_hide_password_a11y", "auth_credentials_hide_password_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 605, 63),
      ))
    }

@delegate:ResourceContentHash(-1541675770)
internal val Res.string.auth_credentials_hide_repeat_password_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_hide_repeat_password_a11y", "auth_credentials_hide_repeat_password_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 669, 78),
      ))
    }

@delegate:ResourceContentHash(1297592465)
internal val Res.string.auth_credentials_intro_forgot: StringResource by lazy {
      StringResource("string:auth_credentials_intro_forgot", "auth_credentials_intro_forgot", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 748, 53),
      ))
    }

@delegate:ResourceContentHash(-1420559930)
internal val Res.string.auth_credentials_intro_login: StringResource by lazy {
      StringResource("string:auth_credentials_intro_login", "auth_credentials_intro_login", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 802, 52),
      ))
    }

@delegate:ResourceContentHash(475748476)
internal val Res.string.auth_credentials_intro_register: StringResource by lazy {
      StringResource("string:auth_credentials_intro_register", "auth_credentials_intro_register", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 855, 59),
      ))
    }

@delegate:ResourceContentHash(-1810295984)
internal val Res.string.auth_credentials_password_hint: StringResource by lazy {
      StringResource("string:auth_credentials_password_hint", "auth_credentials_password_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 915, 70),
      ))
    }

@delegate:ResourceContentHash(-1740126980)
internal val Res.string.auth_credentials_password_label: StringResource by lazy {
      StringResource("string:auth_credentials_password_label", "auth_credentials_password_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 986, 67),
      ))
    }

@delegate:ResourceContentHash(1137287655)
internal val Res.string.auth_credentials_password_rules_hint: StringResource by lazy {
      StringResource("string:auth_credentials_password_rules_hint", "auth_credentials_password_rules_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1054, 68),
      ))
    }

@delegate:ResourceContentHash(-2145766205)
internal val Res.string.auth_credentials_repeat_password_label: StringResource by lazy {
      StringResource("string:auth_credentials_repeat_password_label", "auth_credentials_repeat_password_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1123, 66),
      ))
    }

@delegate:ResourceContentHash(-984385336)
internal val Res.string.auth_credentials_show_password_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_show_password_a11y", "auth_credentials_show_password_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1190, 63),
      ))
    }

@delegate:ResourceContentHash(-1640209451)
internal val Res.string.auth_credentials_show_repeat_password_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_show_repeat_password_a11y", "auth_credentials_show_repeat_password_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1254, 78),
      ))
    }

@delegate:ResourceContentHash(1124684209)
internal val Res.string.auth_credentials_title_forgot: StringResource by lazy {
      StringResource("string:auth_credentials_title_forgot", "auth_credentials_title_forgot", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1333, 53),
      ))
    }

@delegate:ResourceContentHash(215711118)
internal val Res.string.auth_credentials_title_login: StringResource by lazy {
      StringResource("string:auth_credentials_title_login", "auth_credentials_title_login", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1387, 52),
      ))
    }

@delegate:ResourceContentHash(-916021604)
internal val Res.string.auth_credentials_title_register: StringResource by lazy {
      StringResource("string:auth_credentials_title_register", "auth_credentials_title_register", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1440, 59),
      ))
    }

@delegate:ResourceContentHash(-18130559)
internal val Res.string.auth_credentials_toggle_login_label: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_login_label", "auth_credentials_toggle_login_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1500, 51),
      ))
    }

@delegate:ResourceContentHash(-1362478141)
internal val Res.string.auth_credentials_toggle_register_label: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_register_label", "auth_credentials_toggle_register_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1552, 58),
      ))
    }

@delegate:ResourceContentHash(-912221772)
internal val Res.string.auth_credentials_toggle_to_login: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_to_login", "auth_credentials_toggle_to_login", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1611, 52),
      ))
    }

@delegate:ResourceContentHash(-430586689)
internal val Res.string.auth_credentials_toggle_to_login_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_to_login_a11y", "auth_credentials_toggle_to_login_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1664, 57),
      ))
    }

@delegate:ResourceContentHash(1222544350)
internal val Res.string.auth_credentials_toggle_to_register: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_to_register", "auth_credentials_toggle_to_register", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1722, 59),
      ))
    }

@delegate:ResourceContentHash(908580157)
internal val Res.string.auth_credentials_toggle_to_register_a11y: StringResource by lazy {
      StringResource("string:auth_credentials_toggle_to_register_a11y", "auth_credentials_toggle_to_register_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1782, 64),
      ))
    }

@delegate:ResourceContentHash(1944676229)
internal val Res.string.auth_error_account_disabled: StringResource by lazy {
      StringResource("string:auth_error_account_disabled", "auth_error_account_disabled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1847, 59),
      ))
    }

@delegate:ResourceContentHash(-632630369)
internal val Res.string.auth_error_account_not_verified: StringResource by lazy {
      StringResource("string:auth_error_account_not_verified", "auth_error_account_not_verified", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1907, 67),
      ))
    }

@delegate:ResourceContentHash(-1080108816)
internal val Res.string.auth_error_email_password_required: StringResource by lazy {
      StringResource("string:auth_error_email_password_required", "auth_error_email_password_required", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1975, 74),
      ))
    }

@delegate:ResourceContentHash(865530808)
internal val Res.string.auth_error_email_registered: StringResource by lazy {
      StringResource("string:auth_error_email_registered", "auth_error_email_registered", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2050, 59),
      ))
    }

@delegate:ResourceContentHash(-1253609343)
internal val Res.string.auth_error_invalid_credentials: StringResource by lazy {
      StringResource("string:auth_error_invalid_credentials", "auth_error_invalid_credentials", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2110, 66),
      ))
    }

@delegate:ResourceContentHash(1136125797)
internal val Res.string.auth_error_invalid_data: StringResource by lazy {
      StringResource("string:auth_error_invalid_data", "auth_error_invalid_data", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2177, 47),
      ))
    }

@delegate:ResourceContentHash(1022210963)
internal val Res.string.auth_error_invalid_email: StringResource by lazy {
      StringResource("string:auth_error_invalid_email", "auth_error_invalid_email", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2225, 52),
      ))
    }

@delegate:ResourceContentHash(-11657108)
internal val Res.string.auth_error_no_internet: StringResource by lazy {
      StringResource("string:auth_error_no_internet", "auth_error_no_internet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2278, 46),
      ))
    }

@delegate:ResourceContentHash(924124963)
internal val Res.string.auth_error_passwords_dont_match: StringResource by lazy {
      StringResource("string:auth_error_passwords_dont_match", "auth_error_passwords_dont_match", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2325, 67),
      ))
    }

@delegate:ResourceContentHash(300275100)
internal val Res.string.auth_error_register_generic: StringResource by lazy {
      StringResource("string:auth_error_register_generic", "auth_error_register_generic", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2393, 59),
      ))
    }

@delegate:ResourceContentHash(1868114188)
internal val Res.string.auth_error_repeat_password: StringResource by lazy {
      StringResource("string:auth_error_repeat_password", "auth_error_repeat_password", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2453, 54),
      ))
    }

@delegate:ResourceContentHash(-1545333180)
internal val Res.string.auth_error_resend_verification_failed: StringResource by lazy {
      StringResource("string:auth_error_resend_verification_failed", "auth_error_resend_verification_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2508, 81),
      ))
    }

@delegate:ResourceContentHash(1322140391)
internal val Res.string.auth_error_reset_request_failed: StringResource by lazy {
      StringResource("string:auth_error_reset_request_failed", "auth_error_reset_request_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2590, 67),
      ))
    }

@delegate:ResourceContentHash(-1736599838)
internal val Res.string.auth_error_service_unavailable: StringResource by lazy {
      StringResource("string:auth_error_service_unavailable", "auth_error_service_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2658, 66),
      ))
    }

@delegate:ResourceContentHash(1198035619)
internal val Res.string.auth_error_sign_in_generic: StringResource by lazy {
      StringResource("string:auth_error_sign_in_generic", "auth_error_sign_in_generic", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2725, 54),
      ))
    }

@delegate:ResourceContentHash(1027185603)
internal val Res.string.auth_error_too_many_attempts: StringResource by lazy {
      StringResource("string:auth_error_too_many_attempts", "auth_error_too_many_attempts", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2780, 60),
      ))
    }

@delegate:ResourceContentHash(1731358273)
internal val Res.string.auth_error_weak_password_format: StringResource by lazy {
      StringResource("string:auth_error_weak_password_format", "auth_error_weak_password_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2841, 95),
      ))
    }

@delegate:ResourceContentHash(2056971880)
internal val Res.string.auth_forgot_password_action: StringResource by lazy {
      StringResource("string:auth_forgot_password_action", "auth_forgot_password_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2937, 55),
      ))
    }

@delegate:ResourceContentHash(1678039185)
internal val Res.string.auth_forgot_password_description_wide: StringResource by lazy {
      StringResource("string:auth_forgot_password_description_wide", "auth_forgot_password_description_wide", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2993, 89),
      ))
    }

@delegate:ResourceContentHash(-302036364)
internal val Res.string.auth_hide_password_action: StringResource by lazy {
      StringResource("string:auth_hide_password_action", "auth_hide_password_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3083, 53),
      ))
    }

@delegate:ResourceContentHash(1341949569)
internal val Res.string.auth_info_account_created_verify_email: StringResource by lazy {
      StringResource("string:auth_info_account_created_verify_email", "auth_info_account_created_verify_email", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3137, 90),
      ))
    }

@delegate:ResourceContentHash(-1492071670)
internal val Res.string.auth_info_reset_link_sent: StringResource by lazy {
      StringResource("string:auth_info_reset_link_sent", "auth_info_reset_link_sent", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3228, 73),
      ))
    }

@delegate:ResourceContentHash(-1933397561)
internal val Res.string.auth_info_verification_email_resent: StringResource by lazy {
      StringResource("string:auth_info_verification_email_resent", "auth_info_verification_email_resent", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3302, 83),
      ))
    }

@delegate:ResourceContentHash(944718795)
internal val Res.string.auth_login_action: StringResource by lazy {
      StringResource("string:auth_login_action", "auth_login_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3386, 33),
      ))
    }

@delegate:ResourceContentHash(1366525572)
internal val Res.string.auth_login_animation_subtitle_where_stories_begin: StringResource by lazy {
      StringResource("string:auth_login_animation_subtitle_where_stories_begin", "auth_login_animation_subtitle_where_stories_begin", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3420, 109),
      ))
    }

@delegate:ResourceContentHash(1850264792)
internal val Res.string.auth_login_apple_button_a11y: StringResource by lazy {
      StringResource("string:auth_login_apple_button_a11y", "auth_login_apple_button_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3530, 52),
      ))
    }

@delegate:ResourceContentHash(-156031803)
internal val Res.string.auth_login_button_apple_cta: StringResource by lazy {
      StringResource("string:auth_login_button_apple_cta", "auth_login_button_apple_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3583, 43),
      ))
    }

@delegate:ResourceContentHash(336876050)
internal val Res.string.auth_login_button_email_cta: StringResource by lazy {
      StringResource("string:auth_login_button_email_cta", "auth_login_button_email_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3627, 43),
      ))
    }

@delegate:ResourceContentHash(-1034357296)
internal val Res.string.auth_login_button_google_cta: StringResource by lazy {
      StringResource("string:auth_login_button_google_cta", "auth_login_button_google_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3671, 44),
      ))
    }

@delegate:ResourceContentHash(1305617895)
internal val Res.string.auth_login_description_wide: StringResource by lazy {
      StringResource("string:auth_login_description_wide", "auth_login_description_wide", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3716, 59),
      ))
    }

@delegate:ResourceContentHash(-58240703)
internal val Res.string.auth_login_error_google_empty_id_token: StringResource by lazy {
      StringResource("string:auth_login_error_google_empty_id_token", "auth_login_error_google_empty_id_token", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3776, 82),
      ))
    }

@delegate:ResourceContentHash(-813627115)
internal val Res.string.auth_login_error_google_init_failed: StringResource by lazy {
      StringResource("string:auth_login_error_google_init_failed", "auth_login_error_google_init_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3859, 75),
      ))
    }

@delegate:ResourceContentHash(-806394859)
internal val Res.string.auth_login_google_button_a11y: StringResource by lazy {
      StringResource("string:auth_login_google_button_a11y", "auth_login_google_button_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3935, 53),
      ))
    }

@delegate:ResourceContentHash(826180177)
internal val Res.string.auth_register_action: StringResource by lazy {
      StringResource("string:auth_register_action", "auth_register_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3989, 40),
      ))
    }

@delegate:ResourceContentHash(-1107761610)
internal val Res.string.auth_register_description_wide: StringResource by lazy {
      StringResource("string:auth_register_description_wide", "auth_register_description_wide", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4030, 74),
      ))
    }

@delegate:ResourceContentHash(-1194619865)
internal val Res.string.auth_resend_verification_action: StringResource by lazy {
      StringResource("string:auth_resend_verification_action", "auth_resend_verification_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4105, 67),
      ))
    }

@delegate:ResourceContentHash(1173542059)
internal val Res.string.auth_resend_verification_button: StringResource by lazy {
      StringResource("string:auth_resend_verification_button", "auth_resend_verification_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4173, 67),
      ))
    }

@delegate:ResourceContentHash(-1741688979)
internal val Res.string.auth_show_password_action: StringResource by lazy {
      StringResource("string:auth_show_password_action", "auth_show_password_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4241, 53),
      ))
    }

@delegate:ResourceContentHash(-1357767714)
internal val Res.string.auth_wide_brand_decor: StringResource by lazy {
      StringResource("string:auth_wide_brand_decor", "auth_wide_brand_decor", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4295, 53),
      ))
    }

@delegate:ResourceContentHash(-402540844)
internal val Res.string.auth_wide_form_footnote: StringResource by lazy {
      StringResource("string:auth_wide_form_footnote", "auth_wide_form_footnote", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4349, 55),
      ))
    }

@delegate:ResourceContentHash(-1276023576)
internal val Res.string.auth_wide_sign_in_caption: StringResource by lazy {
      StringResource("string:auth_wide_sign_in_caption", "auth_wide_sign_in_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4405, 49),
      ))
    }

@delegate:ResourceContentHash(-273497012)
internal val Res.string.auth_wide_sign_in_heading: StringResource by lazy {
      StringResource("string:auth_wide_sign_in_heading", "auth_wide_sign_in_heading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4455, 49),
      ))
    }

@delegate:ResourceContentHash(1454186646)
internal val Res.string.content_hide_password: StringResource by lazy {
      StringResource("string:content_hide_password", "content_hide_password", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4505, 49),
      ))
    }

@delegate:ResourceContentHash(1194770149)
internal val Res.string.content_show_password: StringResource by lazy {
      StringResource("string:content_show_password", "content_show_password", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4555, 49),
      ))
    }

@delegate:ResourceContentHash(-191142474)
internal val Res.string.error_invalid_credentials: StringResource by lazy {
      StringResource("string:error_invalid_credentials", "error_invalid_credentials", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4605, 69),
      ))
    }

internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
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
  map.put("content_hide_password", Res.string.content_hide_password)
  map.put("content_show_password", Res.string.content_show_password)
  map.put("error_invalid_credentials", Res.string.error_invalid_credentials)
}
