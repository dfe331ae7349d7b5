/*
 * Picks the supported locale tag that best fits a list of requested BCP 47 tags, the way a
 * language-range lookup does: each requested tag is tried whole and then with its last subtag cut
 * off, until one matches a supported tag (ignoring case). The first request that matches wins; when
 * none does, the default is returned.
 */
package com.dratebex.telleny.contracts.locale

object LocaleTags {
    /**
     * For example, requested ["pt_BR"] with supported {en, pt} gives "pt"; ["xx"] gives [default].
     * The result is always spelled as in [supported] (or is [default]).
     */
    fun lookup(requested: List<String?>, supported: Collection<String>, default: String): String {
        for (raw in requested) {
            var tag = raw?.trim()?.replace('_', '-').orEmpty()
            while (tag.isNotEmpty()) {
                supported.firstOrNull { it.equals(tag, ignoreCase = true) }?.let { return it }
                val cut = tag.lastIndexOf('-')
                if (cut <= 0) break
                tag = tag.substring(0, cut)
            }
        }
        return default
    }
}
