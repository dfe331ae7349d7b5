/*
 * Holds one offering: its packages, metadata and optional per-duration packages; lookups by
 * identifier search only availablePackages and never the per-duration fields.
 */
package com.dratebex.telleny.feature.subscription.billing.models

data class OfferingData(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, String>,
    val availablePackages: List<PackageData>,
    val lifetime: PackageData?,
    val annual: PackageData?,
    val sixMonth: PackageData?,
    val threeMonth: PackageData?,
    val twoMonth: PackageData?,
    val monthly: PackageData?,
    val weekly: PackageData?,
    val webCheckoutUrl: String?
) {
    operator fun get(identifier: String): PackageData? {
        return getPackage(identifier)
    }

    fun getPackage(identifier: String): PackageData? {
        // The first match wins if identifiers repeat, and no match gives null.
        return availablePackages.firstOrNull { it.identifier == identifier }
    }

    fun getMetadataString(key: String, defaultValue: String): String {
        // Only a key missing from metadata falls back to defaultValue.
        return metadata[key] ?: defaultValue
    }
}
