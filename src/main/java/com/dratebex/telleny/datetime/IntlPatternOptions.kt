/*
 * Scans a CLDR pattern from left to right, flips a quote flag at each apostrophe, and groups
 * repeated letters into runs whose length picks an Intl option value.
 */
package com.dratebex.telleny.datetime

/**
 * Maps CLDR pattern fields to JS Intl.DateTimeFormat options.
 * Unknown fields are skipped; quoted literals are not turned into options.
 */
internal fun intlOptionsForPattern(pattern: String): Map<String, String> {
    val options = LinkedHashMap<String, String>()
    var i = 0
    var inQuote = false
    while (i < pattern.length) {
        val c = pattern[i]
        if (c == '\'') {
            inQuote = !inQuote
            i++
            continue
        }
        if (inQuote || !c.isLetter()) {
            i++
            continue
        }
        // Counts the identical letters that follow; for example, "MMM" gives run 3, which sets
        // month to "short".
        var run = 1
        while (i + run < pattern.length && pattern[i + run] == c) run++
        when (c) {
            'y', 'u' -> options["year"] = if (run == 2) "2-digit" else "numeric"
            'M', 'L' -> options["month"] = when (run) {
                1 -> "numeric"
                2 -> "2-digit"
                3 -> "short"
                else -> "long"
            }
            'd' -> options["day"] = if (run >= 2) "2-digit" else "numeric"
            'E' -> options["weekday"] = if (run >= 4) "long" else "short"
            'H', 'k' -> {
                // H and k force a 24-hour cycle through hourCycle h23, while h, K and a set hour12
                // instead.
                options["hour"] = if (run >= 2) "2-digit" else "numeric"
                options["hourCycle"] = "h23"
            }
            'h', 'K' -> {
                options["hour"] = if (run >= 2) "2-digit" else "numeric"
                options["hour12"] = "true"
            }
            'j' -> options["hour"] = if (run >= 2) "2-digit" else "numeric"
            'm' -> options["minute"] = "2-digit"
            's' -> options["second"] = "2-digit"
            'a' -> options["hour12"] = "true"
        }
        // Skips the whole run, so "yyyy" adds one year option; a later run of the same field
        // overwrites the earlier value.
        i += run
    }
    return options
}
