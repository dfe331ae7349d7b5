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

/**
 * Declares 74 string keys as lazily built StringResource extension properties on Res.string, and a
 * collector that registers them all in a caller's map. Every item reads the one
 * values/strings.commonMain.cvr file, and the entries are packed back to back: each offset equals
 * the previous offset plus the previous size plus one. Keys and offsets rise together in sorted
 * key order, and the last entry ends at byte 5656. Nothing is built until a property or the
 * collector is read. MD is the directory prefix that every item path starts with, the same text
 * Res.readBytes and Res.getUri prepend.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientsettings.generated.resources/"

@delegate:ResourceContentHash(-215205430)
internal val Res.string.action_cancel: StringResource by lazy {
      // The first argument is the prefixed id "string:action_cancel" and the second is the bare
      // key, which the collector below also uses. lazy, in its default synchronized mode, builds
      // this object once on first read, and every later read returns the same instance.
      StringResource("string:action_cancel", "action_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 29),
      ))
    }

/**
 * Offset 40 follows from the previous item: 10 + 29 gives 39, and one byte is skipped. Changing
 * any size without shifting every later offset by the same amount would make neighbouring reads
 * overlap or cut text short.
 */
@delegate:ResourceContentHash(-1551661852)
internal val Res.string.action_done: StringResource by lazy {
      // ResourceItem gets an empty qualifier set, and the StringResource holds exactly one item.
      // As built here, there is no alternate variant among which to choose.
      StringResource("string:action_done", "action_done", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40, 27),
      ))
    }

/**
 * Starts at 68 = 40 + 27 + 1 and ends at byte 164. The billing_error_ group that begins here runs
 * through the item at 2476, in the same order as its put calls in the collector.
 */
@delegate:ResourceContentHash(604847660)
internal val Res.string.billing_error_api_blocked: StringResource by lazy {
      StringResource("string:billing_error_api_blocked", "billing_error_api_blocked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68, 97),
      ))
    }

@delegate:ResourceContentHash(2141434860)
internal val Res.string.billing_error_backend: StringResource by lazy {
      StringResource("string:billing_error_backend", "billing_error_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 166, 85),
      ))
    }

@delegate:ResourceContentHash(1490911481)
internal val Res.string.billing_error_ineligible: StringResource by lazy {
      StringResource("string:billing_error_ineligible", "billing_error_ineligible", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 252, 80),
      ))
    }

/**
 * invalid_credentials (333, 89 bytes) and invalid_user_id (423) are separate keys with separate
 * ranges. 333 + 89 + 1 = 423 ties them together, so resizing the first moves the second.
 */
@delegate:ResourceContentHash(-472686332)
internal val Res.string.billing_error_invalid_credentials: StringResource by lazy {
      StringResource("string:billing_error_invalid_credentials", "billing_error_invalid_credentials", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 333, 89),
      ))
    }

@delegate:ResourceContentHash(-406580879)
internal val Res.string.billing_error_invalid_user_id: StringResource by lazy {
      StringResource("string:billing_error_invalid_user_id", "billing_error_invalid_user_id", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 423, 93),
      ))
    }

@delegate:ResourceContentHash(1886802565)
internal val Res.string.billing_error_missing_api_key: StringResource by lazy {
      StringResource("string:billing_error_missing_api_key", "billing_error_missing_api_key", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 517, 89),
      ))
    }

/**
 * At 109 bytes, bytes 607 through 715, this is longer than any earlier entry. The next offset,
 * 717, is 607 + 109 + 1.
 */
@delegate:ResourceContentHash(-819530670)
internal val Res.string.billing_error_network: StringResource by lazy {
      StringResource("string:billing_error_network", "billing_error_network", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 607, 109),
      ))
    }

@delegate:ResourceContentHash(2077882504)
internal val Res.string.billing_error_not_configured: StringResource by lazy {
      StringResource("string:billing_error_not_configured", "billing_error_not_configured", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 717, 76),
      ))
    }

@delegate:ResourceContentHash(1863252220)
internal val Res.string.billing_error_offline: StringResource by lazy {
      StringResource("string:billing_error_offline", "billing_error_offline", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 794, 81),
      ))
    }

/**
 * Spans 121 bytes from 876, ending at 996, so the following item starts at 998.
 */
@delegate:ResourceContentHash(982604591)
internal val Res.string.billing_error_payment_pending: StringResource by lazy {
      StringResource("string:billing_error_payment_pending", "billing_error_payment_pending", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 876, 121),
      ))
    }

@delegate:ResourceContentHash(-1902762119)
internal val Res.string.billing_error_permission_denied: StringResource by lazy {
      StringResource("string:billing_error_permission_denied", "billing_error_permission_denied", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 998, 95),
      ))
    }

@delegate:ResourceContentHash(251281666)
internal val Res.string.billing_error_product_already_purchased: StringResource by lazy {
      StringResource("string:billing_error_product_already_purchased", "billing_error_product_already_purchased", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1094, 83),
      ))
    }

@delegate:ResourceContentHash(-645402198)
internal val Res.string.billing_error_product_not_available: StringResource by lazy {
      StringResource("string:billing_error_product_not_available", "billing_error_product_not_available", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1178, 103),
      ))
    }

@delegate:ResourceContentHash(2090360312)
internal val Res.string.billing_error_product_not_found: StringResource by lazy {
      StringResource("string:billing_error_product_not_found", "billing_error_product_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1282, 87),
      ))
    }

/**
 * Bytes 1370 through 1437. The size 68 is the smallest in the billing group, yet the spacing rule
 * is unchanged: 1370 + 68 + 1 = 1439, the next offset.
 */
@delegate:ResourceContentHash(-1890988373)
internal val Res.string.billing_error_purchase_cancelled: StringResource by lazy {
      StringResource("string:billing_error_purchase_cancelled", "billing_error_purchase_cancelled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1370, 68),
      ))
    }

@delegate:ResourceContentHash(2145410546)
internal val Res.string.billing_error_purchase_in_progress: StringResource by lazy {
      StringResource("string:billing_error_purchase_in_progress", "billing_error_purchase_in_progress", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1439, 90),
      ))
    }

@delegate:ResourceContentHash(818193821)
internal val Res.string.billing_error_purchase_invalid: StringResource by lazy {
      StringResource("string:billing_error_purchase_invalid", "billing_error_purchase_invalid", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1530, 86),
      ))
    }

@delegate:ResourceContentHash(-174798371)
internal val Res.string.billing_error_purchase_not_allowed: StringResource by lazy {
      StringResource("string:billing_error_purchase_not_allowed", "billing_error_purchase_not_allowed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1617, 102),
      ))
    }

@delegate:ResourceContentHash(-1845472542)
internal val Res.string.billing_error_receipt: StringResource by lazy {
      StringResource("string:billing_error_receipt", "billing_error_receipt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1720, 73),
      ))
    }

@delegate:ResourceContentHash(305091792)
internal val Res.string.billing_error_receipt_in_use: StringResource by lazy {
      StringResource("string:billing_error_receipt_in_use", "billing_error_receipt_in_use", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1794, 104),
      ))
    }

@delegate:ResourceContentHash(-1571104793)
internal val Res.string.billing_error_store_problem: StringResource by lazy {
      StringResource("string:billing_error_store_problem", "billing_error_store_problem", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1899, 91),
      ))
    }

@delegate:ResourceContentHash(-182986724)
internal val Res.string.billing_error_store_unavailable: StringResource by lazy {
      StringResource("string:billing_error_store_unavailable", "billing_error_store_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1991, 87),
      ))
    }

@delegate:ResourceContentHash(-676004078)
internal val Res.string.billing_error_subscriber_attributes: StringResource by lazy {
      StringResource("string:billing_error_subscriber_attributes", "billing_error_subscriber_attributes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2079, 111),
      ))
    }

@delegate:ResourceContentHash(-85608493)
internal val Res.string.billing_error_timeout: StringResource by lazy {
      StringResource("string:billing_error_timeout", "billing_error_timeout", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2191, 89),
      ))
    }

@delegate:ResourceContentHash(-572034322)
internal val Res.string.billing_error_unexpected_backend: StringResource by lazy {
      StringResource("string:billing_error_unexpected_backend", "billing_error_unexpected_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2281, 112),
      ))
    }

/**
 * The key is billing_error_unknown, not a fallback. Nothing in this code substitutes it for an
 * absent key. It covers 2394 through 2474.
 */
@delegate:ResourceContentHash(-997778585)
internal val Res.string.billing_error_unknown: StringResource by lazy {
      StringResource("string:billing_error_unknown", "billing_error_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2394, 81),
      ))
    }

/**
 * Last billing entry: 2476 + 98 + 1 = 2575, which is where cancel begins.
 */
@delegate:ResourceContentHash(394508124)
internal val Res.string.billing_error_unsupported_platform: StringResource by lazy {
      StringResource("string:billing_error_unsupported_platform", "billing_error_unsupported_platform", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2476, 98),
      ))
    }

/**
 * Only 22 bytes, the smallest size in the list and shared only with locale_tag. cancel,
 * action_cancel, common_cancel_action and profile_gate_cancel are four keys with four ranges
 * (2575, 10, 2673, 2804), so editing one string leaves the others as they are.
 */
@delegate:ResourceContentHash(-326643811)
internal val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2575, 22),
      ))
    }

/**
 * common_a11y_clear and common_a11y_selected sit next to each other: 2598 + 33 + 1 = 2632.
 */
@delegate:ResourceContentHash(-627719499)
internal val Res.string.common_a11y_clear: StringResource by lazy {
      StringResource("string:common_a11y_clear", "common_a11y_clear", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2598, 33),
      ))
    }

@delegate:ResourceContentHash(-1483385083)
internal val Res.string.common_a11y_selected: StringResource by lazy {
      StringResource("string:common_a11y_selected", "common_a11y_selected", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2632, 40),
      ))
    }

@delegate:ResourceContentHash(1905768368)
internal val Res.string.common_cancel_action: StringResource by lazy {
      StringResource("string:common_cancel_action", "common_cancel_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2673, 36),
      ))
    }

@delegate:ResourceContentHash(1115573342)
internal val Res.string.common_loading: StringResource by lazy {
      StringResource("string:common_loading", "common_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2710, 38),
      ))
    }

/**
 * Read exactly like every other string, from bytes 2749 through 2770. Code that needs it as a tag
 * gets only the resolved string through this resource.
 */
@delegate:ResourceContentHash(-610613246)
internal val Res.string.locale_tag: StringResource by lazy {
      StringResource("string:locale_tag", "locale_tag", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2749, 22),
      ))
    }

/**
 * navigation_plan is the only navigation_ key here. It is placed between locale_tag and
 * profile_gate_ purely by sort order, at 2772 = 2749 + 22 + 1.
 */
@delegate:ResourceContentHash(567628986)
internal val Res.string.navigation_plan: StringResource by lazy {
      StringResource("string:navigation_plan", "navigation_plan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2772, 31),
      ))
    }

@delegate:ResourceContentHash(-1487077643)
internal val Res.string.profile_gate_cancel: StringResource by lazy {
      StringResource("string:profile_gate_cancel", "profile_gate_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2804, 35),
      ))
    }

@delegate:ResourceContentHash(-2030382775)
internal val Res.string.profile_gate_delete_account: StringResource by lazy {
      StringResource("string:profile_gate_delete_account", "profile_gate_delete_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2840, 55),
      ))
    }

/**
 * A 148-byte range (2896 to 3043). The entries in this list range from 22 to 166 bytes, so sizes
 * give no fixed limit on text length.
 */
@delegate:ResourceContentHash(-599472306)
internal val Res.string.profile_gate_delete_confirm_body: StringResource by lazy {
      StringResource("string:profile_gate_delete_confirm_body", "profile_gate_delete_confirm_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2896, 148),
      ))
    }

@delegate:ResourceContentHash(-1213687810)
internal val Res.string.profile_gate_delete_confirm_title: StringResource by lazy {
      StringResource("string:profile_gate_delete_confirm_title", "profile_gate_delete_confirm_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3045, 69),
      ))
    }

@delegate:ResourceContentHash(653715506)
internal val Res.string.profile_gate_sign_out: StringResource by lazy {
      StringResource("string:profile_gate_sign_out", "profile_gate_sign_out", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3115, 41),
      ))
    }

/**
 * 166 bytes, the largest range in the list, from 3157 to 3322. The following title starts at 3324.
 */
@delegate:ResourceContentHash(-635434848)
internal val Res.string.profile_gate_underage_body: StringResource by lazy {
      StringResource("string:profile_gate_underage_body", "profile_gate_underage_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3157, 166),
      ))
    }

@delegate:ResourceContentHash(-217238039)
internal val Res.string.profile_gate_underage_title: StringResource by lazy {
      StringResource("string:profile_gate_underage_title", "profile_gate_underage_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3324, 71),
      ))
    }

/**
 * First of the settings_admin_ keys, the last group in this list. They run from offset 3396 to the
 * end.
 */
@delegate:ResourceContentHash(-1353771975)
internal val Res.string.settings_admin_access_refused: StringResource by lazy {
      StringResource("string:settings_admin_access_refused", "settings_admin_access_refused", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3396, 77),
      ))
    }

@delegate:ResourceContentHash(1222066939)
internal val Res.string.settings_admin_capability_credits: StringResource by lazy {
      StringResource("string:settings_admin_capability_credits", "settings_admin_capability_credits", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3474, 53),
      ))
    }

@delegate:ResourceContentHash(295229286)
internal val Res.string.settings_admin_capability_early_features: StringResource by lazy {
      StringResource("string:settings_admin_capability_early_features", "settings_admin_capability_early_features", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3528, 68),
      ))
    }

@delegate:ResourceContentHash(-832706340)
internal val Res.string.settings_admin_capability_testing: StringResource by lazy {
      StringResource("string:settings_admin_capability_testing", "settings_admin_capability_testing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3597, 53),
      ))
    }

@delegate:ResourceContentHash(-26997241)
internal val Res.string.settings_admin_community_section: StringResource by lazy {
      StringResource("string:settings_admin_community_section", "settings_admin_community_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3651, 52),
      ))
    }

@delegate:ResourceContentHash(-468250595)
internal val Res.string.settings_admin_crash_caption: StringResource by lazy {
      StringResource("string:settings_admin_crash_caption", "settings_admin_crash_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3704, 64),
      ))
    }

@delegate:ResourceContentHash(-711671159)
internal val Res.string.settings_admin_crash_confirm_cta: StringResource by lazy {
      StringResource("string:settings_admin_crash_confirm_cta", "settings_admin_crash_confirm_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3769, 52),
      ))
    }

/**
 * The crash confirm keys are cta, message and title, at 3769, 3822 and 3943. They follow each
 * other by the plus-one rule: 3769 + 52 + 1 = 3822 and 3822 + 120 + 1 = 3943.
 */
@delegate:ResourceContentHash(-1158023119)
internal val Res.string.settings_admin_crash_confirm_message: StringResource by lazy {
      StringResource("string:settings_admin_crash_confirm_message", "settings_admin_crash_confirm_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3822, 120),
      ))
    }

@delegate:ResourceContentHash(-529019597)
internal val Res.string.settings_admin_crash_confirm_title: StringResource by lazy {
      StringResource("string:settings_admin_crash_confirm_title", "settings_admin_crash_confirm_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3943, 62),
      ))
    }

@delegate:ResourceContentHash(-910683660)
internal val Res.string.settings_admin_crash_section: StringResource by lazy {
      StringResource("string:settings_admin_crash_section", "settings_admin_crash_section", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4006, 56),
      ))
    }

@delegate:ResourceContentHash(1052153747)
internal val Res.string.settings_admin_crash_test_cta: StringResource by lazy {
      StringResource("string:settings_admin_crash_test_cta", "settings_admin_crash_test_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4063, 57),
      ))
    }

/**
 * 125 bytes, from 4121 through 4245; 4121 + 125 + 1 = 4247 gives the details cta offset.
 */
@delegate:ResourceContentHash(-147997294)
internal val Res.string.settings_admin_crash_test_description: StringResource by lazy {
      StringResource("string:settings_admin_crash_test_description", "settings_admin_crash_test_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4121, 125),
      ))
    }

@delegate:ResourceContentHash(763268731)
internal val Res.string.settings_admin_details_cta: StringResource by lazy {
      StringResource("string:settings_admin_details_cta", "settings_admin_details_cta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4247, 46),
      ))
    }

@delegate:ResourceContentHash(1434173041)
internal val Res.string.settings_admin_diagnostics_stamp: StringResource by lazy {
      StringResource("string:settings_admin_diagnostics_stamp", "settings_admin_diagnostics_stamp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4294, 56),
      ))
    }

@delegate:ResourceContentHash(-747534215)
internal val Res.string.settings_admin_error_email_required: StringResource by lazy {
      StringResource("string:settings_admin_error_email_required", "settings_admin_error_email_required", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4351, 75),
      ))
    }

@delegate:ResourceContentHash(-1658168071)
internal val Res.string.settings_admin_error_grant_subscription: StringResource by lazy {
      StringResource("string:settings_admin_error_grant_subscription", "settings_admin_error_grant_subscription", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4427, 91),
      ))
    }

/**
 * The key is long, but only the byte range decides what is read: 4519 through 4619.
 */
@delegate:ResourceContentHash(210000859)
internal val Res.string.settings_admin_error_load_subscription_grants: StringResource by lazy {
      StringResource("string:settings_admin_error_load_subscription_grants", "settings_admin_error_load_subscription_grants", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4519, 101),
      ))
    }

@delegate:ResourceContentHash(197871930)
internal val Res.string.settings_admin_error_load_testing_access_list: StringResource by lazy {
      StringResource("string:settings_admin_error_load_testing_access_list", "settings_admin_error_load_testing_access_list", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4621, 105),
      ))
    }

@delegate:ResourceContentHash(1966857756)
internal val Res.string.settings_admin_error_load_user: StringResource by lazy {
      StringResource("string:settings_admin_error_load_user", "settings_admin_error_load_user", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4727, 78),
      ))
    }

@delegate:ResourceContentHash(1525860916)
internal val Res.string.settings_admin_error_revoke_subscription: StringResource by lazy {
      StringResource("string:settings_admin_error_revoke_subscription", "settings_admin_error_revoke_subscription", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4806, 92),
      ))
    }

@delegate:ResourceContentHash(135378974)
internal val Res.string.settings_admin_error_revoke_testing_access: StringResource by lazy {
      StringResource("string:settings_admin_error_revoke_testing_access", "settings_admin_error_revoke_testing_access", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4899, 94),
      ))
    }

@delegate:ResourceContentHash(-1085430443)
internal val Res.string.settings_admin_error_update_roles: StringResource by lazy {
      StringResource("string:settings_admin_error_update_roles", "settings_admin_error_update_roles", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4994, 73),
      ))
    }

@delegate:ResourceContentHash(-1329854231)
internal val Res.string.settings_admin_error_update_testing_access: StringResource by lazy {
      StringResource("string:settings_admin_error_update_testing_access", "settings_admin_error_update_testing_access", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5068, 94),
      ))
    }

/**
 * The key ends in _format, but the StringResource here stores no argument count or placeholder
 * data. How arguments are applied depends on the caller's string-resolving call.
 */
@delegate:ResourceContentHash(1965620533)
internal val Res.string.settings_admin_expiration_chip_day_format: StringResource by lazy {
      StringResource("string:settings_admin_expiration_chip_day_format", "settings_admin_expiration_chip_day_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5163, 61),
      ))
    }

@delegate:ResourceContentHash(796926991)
internal val Res.string.settings_admin_expiration_chip_no_expiry: StringResource by lazy {
      StringResource("string:settings_admin_expiration_chip_no_expiry", "settings_admin_expiration_chip_no_expiry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5225, 60),
      ))
    }

@delegate:ResourceContentHash(-83766812)
internal val Res.string.settings_admin_expiration_clear_a11y: StringResource by lazy {
      StringResource("string:settings_admin_expiration_clear_a11y", "settings_admin_expiration_clear_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5286, 68),
      ))
    }

/**
 * 5355 = 5286 + 68 + 1. The expiration_ entries stay contiguous from 5163 through 5533.
 */
@delegate:ResourceContentHash(1476539685)
internal val Res.string.settings_admin_expiration_expires_format: StringResource by lazy {
      StringResource("string:settings_admin_expiration_expires_format", "settings_admin_expiration_expires_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5355, 64),
      ))
    }

@delegate:ResourceContentHash(-1173331012)
internal val Res.string.settings_admin_expiration_label: StringResource by lazy {
      StringResource("string:settings_admin_expiration_label", "settings_admin_expiration_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5420, 55),
      ))
    }

@delegate:ResourceContentHash(1576907245)
internal val Res.string.settings_admin_expiration_none: StringResource by lazy {
      StringResource("string:settings_admin_expiration_none", "settings_admin_expiration_none", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5476, 58),
      ))
    }

/**
 * Another _format key with a single unqualified item, covering bytes 5535 through 5594.
 */
@delegate:ResourceContentHash(120507618)
internal val Res.string.settings_admin_granted_by_format: StringResource by lazy {
      StringResource("string:settings_admin_granted_by_format", "settings_admin_granted_by_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5535, 60),
      ))
    }

/**
 * Last accessor: bytes 5596 through 5656. Any entry appended after it would start at 5658.
 */
@delegate:ResourceContentHash(-19530152)
internal val Res.string.settings_admin_info_roles_updated: StringResource by lazy {
      StringResource("string:settings_admin_info_roles_updated", "settings_admin_info_roles_updated", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5596, 61),
      ))
    }

/**
 * Reading each property here runs its lazy initializer, so after one call all 74 StringResource
 * objects exist. put replaces any value already stored under the same key, so a map that already
 * holds one of these keys ends up with the instance from this list. The map is only written, never
 * read or cleared, so the caller decides when and how often this runs.
 */
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each bare key passed to put matches the second StringResource argument of its property, here
  // "action_cancel". A mismatch on either side would file a resource under a key that differs from
  // its own, and nothing here checks for that.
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
  // Keys are plain strings, so two puts with the same text would leave only the later value. Every
  // key in this collector is distinct.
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
  // The short key cancel is registered separately from action_cancel, common_cancel_action and
  // profile_gate_cancel. Each maps to its own accessor.
  map.put("cancel", Res.string.cancel)
  map.put("common_a11y_clear", Res.string.common_a11y_clear)
  map.put("common_a11y_selected", Res.string.common_a11y_selected)
  map.put("common_cancel_action", Res.string.common_cancel_action)
  map.put("common_loading", Res.string.common_loading)
  // locale_tag is filed like any other string key, with no special handling in the map.
  map.put("locale_tag", Res.string.locale_tag)
  map.put("navigation_plan", Res.string.navigation_plan)
  map.put("profile_gate_cancel", Res.string.profile_gate_cancel)
  map.put("profile_gate_delete_account", Res.string.profile_gate_delete_account)
  map.put("profile_gate_delete_confirm_body", Res.string.profile_gate_delete_confirm_body)
  map.put("profile_gate_delete_confirm_title", Res.string.profile_gate_delete_confirm_title)
  map.put("profile_gate_sign_out", Res.string.profile_gate_sign_out)
  map.put("profile_gate_underage_body", Res.string.profile_gate_underage_body)
  map.put("profile_gate_underage_title", Res.string.profile_gate_underage_title)
  // From here on, every put registers a settings_admin_ key, matching the accessors from 361
  // onward in the same order.
  map.put("settings_admin_access_refused", Res.string.settings_admin_access_refused)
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
  // An accessor without a matching line here is still usable through its property, but it is
  // absent from the map. A new key therefore needs both a property and a put call.
  map.put("settings_admin_info_roles_updated", Res.string.settings_admin_info_roles_updated)
}
