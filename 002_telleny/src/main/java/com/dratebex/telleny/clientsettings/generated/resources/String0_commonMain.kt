/*
 * String accessors of clientsettings (part 0 of the commonMain set).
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

@delegate:ResourceContentHash(-215205430)
internal val Res.string.action_cancel: StringResource by lazy {
      StringResource("string:action_cancel", "action_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 29),
      ))
    }

@delegate:ResourceContentHash(-1551661852)
internal val Res.string.action_done: StringResource by lazy {
      StringResource("string:action_done", "action_done", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40, 27),
      ))
    }

@delegate:ResourceContentHash(615012336)
internal val Res.string.billing_error_api_blocked: StringResource by lazy {
      StringResource("string:billing_error_api_blocked", "billing_error_api_blocked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68, 57),
      ))
    }

@delegate:ResourceContentHash(2141434860)
internal val Res.string.billing_error_backend: StringResource by lazy {
      StringResource("string:billing_error_backend", "billing_error_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 126, 49),
      ))
    }

@delegate:ResourceContentHash(1490911481)
internal val Res.string.billing_error_ineligible: StringResource by lazy {
      StringResource("string:billing_error_ineligible", "billing_error_ineligible", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 176, 56),
      ))
    }

@delegate:ResourceContentHash(-745178886)
internal val Res.string.billing_error_invalid_credentials: StringResource by lazy {
      StringResource("string:billing_error_invalid_credentials", "billing_error_invalid_credentials", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 233, 77),
      ))
    }

@delegate:ResourceContentHash(-1823972761)
internal val Res.string.billing_error_invalid_user_id: StringResource by lazy {
      StringResource("string:billing_error_invalid_user_id", "billing_error_invalid_user_id", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 311, 65),
      ))
    }

@delegate:ResourceContentHash(-930341509)
internal val Res.string.billing_error_missing_api_key: StringResource by lazy {
      StringResource("string:billing_error_missing_api_key", "billing_error_missing_api_key", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 377, 65),
      ))
    }

@delegate:ResourceContentHash(-819530670)
internal val Res.string.billing_error_network: StringResource by lazy {
      StringResource("string:billing_error_network", "billing_error_network", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 443, 49),
      ))
    }

@delegate:ResourceContentHash(-769931138)
internal val Res.string.billing_error_not_configured: StringResource by lazy {
      StringResource("string:billing_error_not_configured", "billing_error_not_configured", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 493, 64),
      ))
    }

@delegate:ResourceContentHash(1863252220)
internal val Res.string.billing_error_offline: StringResource by lazy {
      StringResource("string:billing_error_offline", "billing_error_offline", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 558, 49),
      ))
    }

@delegate:ResourceContentHash(-710290651)
internal val Res.string.billing_error_payment_pending: StringResource by lazy {
      StringResource("string:billing_error_payment_pending", "billing_error_payment_pending", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 608, 65),
      ))
    }

@delegate:ResourceContentHash(-433548945)
internal val Res.string.billing_error_permission_denied: StringResource by lazy {
      StringResource("string:billing_error_permission_denied", "billing_error_permission_denied", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 674, 71),
      ))
    }

@delegate:ResourceContentHash(158292728)
internal val Res.string.billing_error_product_already_purchased: StringResource by lazy {
      StringResource("string:billing_error_product_already_purchased", "billing_error_product_already_purchased", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 746, 91),
      ))
    }

@delegate:ResourceContentHash(969953952)
internal val Res.string.billing_error_product_not_available: StringResource by lazy {
      StringResource("string:billing_error_product_not_available", "billing_error_product_not_available", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 838, 79),
      ))
    }

@delegate:ResourceContentHash(-906603794)
internal val Res.string.billing_error_product_not_found: StringResource by lazy {
      StringResource("string:billing_error_product_not_found", "billing_error_product_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 918, 71),
      ))
    }

@delegate:ResourceContentHash(-1812984671)
internal val Res.string.billing_error_purchase_cancelled: StringResource by lazy {
      StringResource("string:billing_error_purchase_cancelled", "billing_error_purchase_cancelled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 990, 72),
      ))
    }

@delegate:ResourceContentHash(835716840)
internal val Res.string.billing_error_purchase_in_progress: StringResource by lazy {
      StringResource("string:billing_error_purchase_in_progress", "billing_error_purchase_in_progress", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1063, 78),
      ))
    }

@delegate:ResourceContentHash(1359620499)
internal val Res.string.billing_error_purchase_invalid: StringResource by lazy {
      StringResource("string:billing_error_purchase_invalid", "billing_error_purchase_invalid", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1142, 70),
      ))
    }

@delegate:ResourceContentHash(567236563)
internal val Res.string.billing_error_purchase_not_allowed: StringResource by lazy {
      StringResource("string:billing_error_purchase_not_allowed", "billing_error_purchase_not_allowed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1213, 78),
      ))
    }

@delegate:ResourceContentHash(-1845472542)
internal val Res.string.billing_error_receipt: StringResource by lazy {
      StringResource("string:billing_error_receipt", "billing_error_receipt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1292, 49),
      ))
    }

@delegate:ResourceContentHash(941928134)
internal val Res.string.billing_error_receipt_in_use: StringResource by lazy {
      StringResource("string:billing_error_receipt_in_use", "billing_error_receipt_in_use", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1342, 64),
      ))
    }

@delegate:ResourceContentHash(-32144675)
internal val Res.string.billing_error_store_problem: StringResource by lazy {
      StringResource("string:billing_error_store_problem", "billing_error_store_problem", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1407, 63),
      ))
    }

@delegate:ResourceContentHash(-810338030)
internal val Res.string.billing_error_store_unavailable: StringResource by lazy {
      StringResource("string:billing_error_store_unavailable", "billing_error_store_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1471, 71),
      ))
    }

@delegate:ResourceContentHash(-1863855864)
internal val Res.string.billing_error_subscriber_attributes: StringResource by lazy {
      StringResource("string:billing_error_subscriber_attributes", "billing_error_subscriber_attributes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1543, 79),
      ))
    }

@delegate:ResourceContentHash(-85608493)
internal val Res.string.billing_error_timeout: StringResource by lazy {
      StringResource("string:billing_error_timeout", "billing_error_timeout", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1623, 49),
      ))
    }

@delegate:ResourceContentHash(-480963612)
internal val Res.string.billing_error_unexpected_backend: StringResource by lazy {
      StringResource("string:billing_error_unexpected_backend", "billing_error_unexpected_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1673, 72),
      ))
    }

@delegate:ResourceContentHash(-997778585)
internal val Res.string.billing_error_unknown: StringResource by lazy {
      StringResource("string:billing_error_unknown", "billing_error_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1746, 49),
      ))
    }

@delegate:ResourceContentHash(-311585710)
internal val Res.string.billing_error_unsupported_platform: StringResource by lazy {
      StringResource("string:billing_error_unsupported_platform", "billing_error_unsupported_platform", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1796, 78),
      ))
    }

@delegate:ResourceContentHash(-326643811)
internal val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1875, 22),
      ))
    }

@delegate:ResourceContentHash(583509236)
internal val Res.string.common_a11y_clear: StringResource by lazy {
      StringResource("string:common_a11y_clear", "common_a11y_clear", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1898, 41),
      ))
    }

@delegate:ResourceContentHash(-274662837)
internal val Res.string.common_a11y_selected: StringResource by lazy {
      StringResource("string:common_a11y_selected", "common_a11y_selected", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1940, 48),
      ))
    }

@delegate:ResourceContentHash(1905768368)
internal val Res.string.common_cancel_action: StringResource by lazy {
      StringResource("string:common_cancel_action", "common_cancel_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1989, 36),
      ))
    }

@delegate:ResourceContentHash(1115573342)
internal val Res.string.common_loading: StringResource by lazy {
      StringResource("string:common_loading", "common_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2026, 34),
      ))
    }

@delegate:ResourceContentHash(-610613246)
internal val Res.string.locale_tag: StringResource by lazy {
      StringResource("string:locale_tag", "locale_tag", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2061, 22),
      ))
    }

@delegate:ResourceContentHash(567628986)
internal val Res.string.navigation_plan: StringResource by lazy {
      StringResource("string:navigation_plan", "navigation_plan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2084, 31),
      ))
    }

@delegate:ResourceContentHash(1413339504)
internal val Res.string.profile_gate_cancel: StringResource by lazy {
      StringResource("string:profile_gate_cancel", "profile_gate_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2116, 43),
      ))
    }

@delegate:ResourceContentHash(-2030382775)
internal val Res.string.profile_gate_delete_account: StringResource by lazy {
      StringResource("string:profile_gate_delete_account", "profile_gate_delete_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2160, 63),
      ))
    }

@delegate:ResourceContentHash(406257563)
internal val Res.string.profile_gate_delete_confirm_body: StringResource by lazy {
      StringResource("string:profile_gate_delete_confirm_body", "profile_gate_delete_confirm_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2224, 68),
      ))
    }

@delegate:ResourceContentHash(1250528890)
internal val Res.string.profile_gate_delete_confirm_title: StringResource by lazy {
      StringResource("string:profile_gate_delete_confirm_title", "profile_gate_delete_confirm_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2293, 69),
      ))
    }

@delegate:ResourceContentHash(653715506)
internal val Res.string.profile_gate_sign_out: StringResource by lazy {
      StringResource("string:profile_gate_sign_out", "profile_gate_sign_out", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2363, 49),
      ))
    }

@delegate:ResourceContentHash(-635434848)
internal val Res.string.profile_gate_underage_body: StringResource by lazy {
      StringResource("string:profile_gate_underage_body", "profile_gate_underage_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2413, 54),
      ))
    }

@delegate:ResourceContentHash(-217238039)
internal val Res.string.profile_gate_underage_title: StringResource by lazy {
      StringResource("string:profile_gate_underage_title", "profile_gate_underage_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2468, 55),
      ))
    }

@delegate:ResourceContentHash(1222066939)
internal val Res.string.settings_admin_capability_credits: StringResource by lazy {
      StringResource("string:settings_admin_capability_credits", "settings_admin_capability_credits", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2524, 65),
      ))
    }

@delegate:ResourceContentHash(295229286)
internal val Res.string.settings_admin_capability_early_features: StringResource by lazy {
      StringResource("string:settings_admin_capability_early_features", "settings_admin_capability_early_features", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2590, 84),
      ))
    }

@delegate:ResourceContentHash(-832706340)
internal val Res.string.settings_admin_capability_testing: StringResource by lazy {
      StringResource("string:settings_admin_capability_testing", "settings_admin_capability_testing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2675, 65),
      ))
    }

@delegate:ResourceContentHash(-26997241)
internal val Res.string.settings_admin_community_section: StringResource by lazy {
      StringResource("string:settings_admin_community_section", "settings_admin_community_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2741, 64),
      ))
    }

@delegate:ResourceContentHash(-468250595)
internal val Res.string.settings_admin_crash_caption: StringResource by lazy {
      StringResource("string:settings_admin_crash_caption", "settings_admin_crash_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2806, 52),
      ))
    }

@delegate:ResourceContentHash(-612309641)
internal val Res.string.settings_admin_crash_confirm_cta: StringResource by lazy {
      StringResource("string:settings_admin_crash_confirm_cta", "settings_admin_crash_confirm_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2859, 60),
      ))
    }

@delegate:ResourceContentHash(-1210723765)
internal val Res.string.settings_admin_crash_confirm_message: StringResource by lazy {
      StringResource("string:settings_admin_crash_confirm_message", "settings_admin_crash_confirm_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2920, 64),
      ))
    }

@delegate:ResourceContentHash(911318063)
internal val Res.string.settings_admin_crash_confirm_title: StringResource by lazy {
      StringResource("string:settings_admin_crash_confirm_title", "settings_admin_crash_confirm_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2985, 62),
      ))
    }

@delegate:ResourceContentHash(-910683660)
internal val Res.string.settings_admin_crash_section: StringResource by lazy {
      StringResource("string:settings_admin_crash_section", "settings_admin_crash_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3048, 56),
      ))
    }

@delegate:ResourceContentHash(1052153747)
internal val Res.string.settings_admin_crash_test_cta: StringResource by lazy {
      StringResource("string:settings_admin_crash_test_cta", "settings_admin_crash_test_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3105, 53),
      ))
    }

@delegate:ResourceContentHash(-147997294)
internal val Res.string.settings_admin_crash_test_description: StringResource by lazy {
      StringResource("string:settings_admin_crash_test_description", "settings_admin_crash_test_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3159, 61),
      ))
    }

@delegate:ResourceContentHash(763268731)
internal val Res.string.settings_admin_details_cta: StringResource by lazy {
      StringResource("string:settings_admin_details_cta", "settings_admin_details_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3221, 54),
      ))
    }

@delegate:ResourceContentHash(1434173041)
internal val Res.string.settings_admin_diagnostics_stamp: StringResource by lazy {
      StringResource("string:settings_admin_diagnostics_stamp", "settings_admin_diagnostics_stamp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3276, 64),
      ))
    }

@delegate:ResourceContentHash(646069301)
internal val Res.string.settings_admin_error_email_required: StringResource by lazy {
      StringResource("string:settings_admin_error_email_required", "settings_admin_error_email_required", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3341, 71),
      ))
    }

@delegate:ResourceContentHash(1132490933)
internal val Res.string.settings_admin_error_grant_subscription: StringResource by lazy {
      StringResource("string:settings_admin_error_grant_subscription", "settings_admin_error_grant_subscription", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3413, 79),
      ))
    }

@delegate:ResourceContentHash(-1736412463)
internal val Res.string.settings_admin_error_load_subscription_grants: StringResource by lazy {
      StringResource("string:settings_admin_error_load_subscription_grants", "settings_admin_error_load_subscription_grants", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3493, 93),
      ))
    }

@delegate:ResourceContentHash(-1218936528)
internal val Res.string.settings_admin_error_load_testing_access_list: StringResource by lazy {
      StringResource("string:settings_admin_error_load_testing_access_list", "settings_admin_error_load_testing_access_list", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3587, 93),
      ))
    }

@delegate:ResourceContentHash(1118437394)
internal val Res.string.settings_admin_error_load_user: StringResource by lazy {
      StringResource("string:settings_admin_error_load_user", "settings_admin_error_load_user", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3681, 58),
      ))
    }

@delegate:ResourceContentHash(-1656761814)
internal val Res.string.settings_admin_error_revoke_subscription: StringResource by lazy {
      StringResource("string:settings_admin_error_revoke_subscription", "settings_admin_error_revoke_subscription", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3740, 84),
      ))
    }

@delegate:ResourceContentHash(756184596)
internal val Res.string.settings_admin_error_revoke_testing_access: StringResource by lazy {
      StringResource("string:settings_admin_error_revoke_testing_access", "settings_admin_error_revoke_testing_access", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3825, 86),
      ))
    }

@delegate:ResourceContentHash(724885323)
internal val Res.string.settings_admin_error_update_roles: StringResource by lazy {
      StringResource("string:settings_admin_error_update_roles", "settings_admin_error_update_roles", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3912, 65),
      ))
    }

@delegate:ResourceContentHash(-734243873)
internal val Res.string.settings_admin_error_update_testing_access: StringResource by lazy {
      StringResource("string:settings_admin_error_update_testing_access", "settings_admin_error_update_testing_access", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3978, 86),
      ))
    }

@delegate:ResourceContentHash(1965620533)
internal val Res.string.settings_admin_expiration_chip_day_format: StringResource by lazy {
      StringResource("string:settings_admin_expiration_chip_day_format", "settings_admin_expiration_chip_day_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4065, 77),
      ))
    }

@delegate:ResourceContentHash(796926991)
internal val Res.string.settings_admin_expiration_chip_no_expiry: StringResource by lazy {
      StringResource("string:settings_admin_expiration_chip_no_expiry", "settings_admin_expiration_chip_no_expiry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4143, 76),
      ))
    }

@delegate:ResourceContentHash(-83766812)
internal val Res.string.settings_admin_expiration_clear_a11y: StringResource by lazy {
      StringResource("string:settings_admin_expiration_clear_a11y", "settings_admin_expiration_clear_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4220, 68),
      ))
    }

@delegate:ResourceContentHash(1476539685)
internal val Res.string.settings_admin_expiration_expires_format: StringResource by lazy {
      StringResource("string:settings_admin_expiration_expires_format", "settings_admin_expiration_expires_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4289, 80),
      ))
    }

@delegate:ResourceContentHash(-1173331012)
internal val Res.string.settings_admin_expiration_label: StringResource by lazy {
      StringResource("string:settings_admin_expiration_label", "settings_admin_expiration_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4370, 63),
      ))
    }

@delegate:ResourceContentHash(1576907245)
internal val Res.string.settings_admin_expiration_none: StringResource by lazy {
      StringResource("string:settings_admin_expiration_none", "settings_admin_expiration_none", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4434, 58),
      ))
    }

@delegate:ResourceContentHash(120507618)
internal val Res.string.settings_admin_granted_by_format: StringResource by lazy {
      StringResource("string:settings_admin_granted_by_format", "settings_admin_granted_by_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4493, 64),
      ))
    }

@delegate:ResourceContentHash(-19530152)
internal val Res.string.settings_admin_info_roles_updated: StringResource by lazy {
      StringResource("string:settings_admin_info_roles_updated", "settings_admin_info_roles_updated", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4558, 65),
      ))
    }

internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("action_cancel", Res.string.action_cancel)
  map.put("action_done", Res.string.action_done)
  map.put("billing_error_api_blocked", Res.string.billing_error_api_blocked)
  map.put("billing_error_backend", Res.string.billing_error_backend)
  map.put("billing_error_ineligible", Res.string.billing_error_ineligible)
  map.put("billing_error_invalid_credentials", Res.string.billing_error_invalid_credentials)
  map.put("billing_error_invalid_user_id", Res.string.billing_error_invalid_user_id)
  map.put("billing_error_missing_api_key", Res.string.billing_error_missing_api_key)
  map.put("billing_error_network", Res.string.billing_error_network)
  map.put("billing_error_not_configured", Res.string.billing_error_not_configured)
  map.put("billing_error_offline", Res.string.billing_error_offline)
  map.put("billing_error_payment_pending", Res.string.billing_error_payment_pending)
  map.put("billing_error_permission_denied", Res.string.billing_error_permission_denied)
  map.put("billing_error_product_already_purchased", Res.string.billing_error_product_already_purchased)
  map.put("billing_error_product_not_available", Res.string.billing_error_product_not_available)
  map.put("billing_error_product_not_found", Res.string.billing_error_product_not_found)
  map.put("billing_error_purchase_cancelled", Res.string.billing_error_purchase_cancelled)
  map.put("billing_error_purchase_in_progress", Res.string.billing_error_purchase_in_progress)
  map.put("billing_error_purchase_invalid", Res.string.billing_error_purchase_invalid)
  map.put("billing_error_purchase_not_allowed", Res.string.billing_error_purchase_not_allowed)
  map.put("billing_error_receipt", Res.string.billing_error_receipt)
  map.put("billing_error_receipt_in_use", Res.string.billing_error_receipt_in_use)
  map.put("billing_error_store_problem", Res.string.billing_error_store_problem)
  map.put("billing_error_store_unavailable", Res.string.billing_error_store_unavailable)
  map.put("billing_error_subscriber_attributes", Res.string.billing_error_subscriber_attributes)
  map.put("billing_error_timeout", Res.string.billing_error_timeout)
  map.put("billing_error_unexpected_backend", Res.string.billing_error_unexpected_backend)
  map.put("billing_error_unknown", Res.string.billing_error_unknown)
  map.put("billing_error_unsupported_platform", Res.string.billing_error_unsupported_platform)
  map.put("cancel", Res.string.cancel)
  map.put("common_a11y_clear", Res.string.common_a11y_clear)
  map.put("common_a11y_selected", Res.string.common_a11y_selected)
  map.put("common_cancel_action", Res.string.common_cancel_action)
  map.put("common_loading", Res.string.common_loading)
  map.put("locale_tag", Res.string.locale_tag)
  map.put("navigation_plan", Res.string.navigation_plan)
  map.put("profile_gate_cancel", Res.string.profile_gate_cancel)
  map.put("profile_gate_delete_account", Res.string.profile_gate_delete_account)
  map.put("profile_gate_delete_confirm_body", Res.string.profile_gate_delete_confirm_body)
  map.put("profile_gate_delete_confirm_title", Res.string.profile_gate_delete_confirm_title)
  map.put("profile_gate_sign_out", Res.string.profile_gate_sign_out)
  map.put("profile_gate_underage_body", Res.string.profile_gate_underage_body)
  map.put("profile_gate_underage_title", Res.string.profile_gate_underage_title)
  map.put("settings_admin_capability_credits", Res.string.settings_admin_capability_credits)
  map.put("settings_admin_capability_early_features", Res.string.settings_admin_capability_early_features)
  map.put("settings_admin_capability_testing", Res.string.settings_admin_capability_testing)
  map.put("settings_admin_community_section", Res.string.settings_admin_community_section)
  map.put("settings_admin_crash_caption", Res.string.settings_admin_crash_caption)
  map.put("settings_admin_crash_confirm_cta", Res.string.settings_admin_crash_confirm_cta)
  map.put("settings_admin_crash_confirm_message", Res.string.settings_admin_crash_confirm_message)
  map.put("settings_admin_crash_confirm_title", Res.string.settings_admin_crash_confirm_title)
  map.put("settings_admin_crash_section", Res.string.settings_admin_crash_section)
  map.put("settings_admin_crash_test_cta", Res.string.settings_admin_crash_test_cta)
  map.put("settings_admin_crash_test_description", Res.string.settings_admin_crash_test_description)
  map.put("settings_admin_details_cta", Res.string.settings_admin_details_cta)
  map.put("settings_admin_diagnostics_stamp", Res.string.settings_admin_diagnostics_stamp)
  map.put("settings_admin_error_email_required", Res.string.settings_admin_error_email_required)
  map.put("settings_admin_error_grant_subscription", Res.string.settings_admin_error_grant_subscription)
  map.put("settings_admin_error_load_subscription_grants", Res.string.settings_admin_error_load_subscription_grants)
  map.put("settings_admin_error_load_testing_access_list", Res.string.settings_admin_error_load_testing_access_list)
  map.put("settings_admin_error_load_user", Res.string.settings_admin_error_load_user)
  map.put("settings_admin_error_revoke_subscription", Res.string.settings_admin_error_revoke_subscription)
  map.put("settings_admin_error_revoke_testing_access", Res.string.settings_admin_error_revoke_testing_access)
  map.put("settings_admin_error_update_roles", Res.string.settings_admin_error_update_roles)
  map.put("settings_admin_error_update_testing_access", Res.string.settings_admin_error_update_testing_access)
  map.put("settings_admin_expiration_chip_day_format", Res.string.settings_admin_expiration_chip_day_format)
  map.put("settings_admin_expiration_chip_no_expiry", Res.string.settings_admin_expiration_chip_no_expiry)
  map.put("settings_admin_expiration_clear_a11y", Res.string.settings_admin_expiration_clear_a11y)
  map.put("settings_admin_expiration_expires_format", Res.string.settings_admin_expiration_expires_format)
  map.put("settings_admin_expiration_label", Res.string.settings_admin_expiration_label)
  map.put("settings_admin_expiration_none", Res.string.settings_admin_expiration_none)
  map.put("settings_admin_granted_by_format", Res.string.settings_admin_granted_by_format)
  map.put("settings_admin_info_roles_updated", Res.string.settings_admin_info_roles_updated)
}
