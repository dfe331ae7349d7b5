package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.datetime.DateFormats

/** Renewal date as month and day ("MMMd" skeleton); falls back to the raw string. */
fun settingsNativeRenewalDate(endsAt: String, localeTag: String?): String =
    DateFormats.ofSkeleton("MMMd").formatIso(endsAt, localeTag, fallback = endsAt)
