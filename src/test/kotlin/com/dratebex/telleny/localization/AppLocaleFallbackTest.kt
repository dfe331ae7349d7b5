/*
 * Tests the app language choice and locale fallbacks.
 */
package com.dratebex.telleny.localization

import com.dratebex.telleny.contracts.auth.BrowserAuthCopy
import com.dratebex.telleny.contracts.locale.LocaleTags
import com.dratebex.telleny.datetime.AppLanguage
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.datetime.FormatStyle
import java.util.Locale
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals

class AppLocaleFallbackTest {
    private val iso = "2026-03-05T10:15:00Z"
    /**
     * The machine's default locale, saved so it can be put back after each test.
     */
    private lateinit var systemLocale: Locale

    @BeforeTest
    fun pinSystemLocale() {
        systemLocale = Locale.getDefault()
        // Pinned to US so that the system locale resolves to en-US on any machine.
        Locale.setDefault(Locale.US)
    }

    @AfterTest
    fun restore() {
        // Clears the app language first, then restores the saved default.
        AppLanguage.select(null)
        Locale.setDefault(systemLocale)
    }

    /**
     * A null tag formats in the app's current language. Dates use the LONG style in UTC.
     */
    private fun longDate(tag: String? = null) =
        DateFormats.ofLocalizedDate(FormatStyle.LONG).formatIso(iso, tag, "UTC")

    @Test
    fun chosenAppLocaleFormatsDatesAndSystemLocaleFollowsThePlatform() {
        applyAppLocale(AppLocale("fr-FR"))
        assertEquals("fr-FR", AppLanguage.currentTag())
        assertEquals("5 mars 2026", longDate())

        // System follows the default locale, which is pinned to US.
        applyAppLocale(AppLocale.System)
        assertEquals("en-US", AppLanguage.currentTag())
        assertEquals("March 5, 2026", longDate())
    }

    @Test
    fun blankOrLanguagelessTagsFallBackToTheDefaultLocale() {
        // A blank selection falls back to the default, en-US.
        AppLanguage.select("   ")
        assertEquals("en-US", AppLanguage.currentTag())
        assertEquals("March 5, 2026", longDate("und"))
        assertEquals("March 5, 2026", longDate(""))
    }

    @Test
    fun lookupCutsSubtagsUntilASupportedTagMatches() {
        val supported = setOf("en", "pt", "zh", "zh-TW")
        // Underscores are accepted, and pt_BR is cut down to pt.
        assertEquals("pt", LocaleTags.lookup(listOf("pt_BR"), supported, "en"))
        // Matching ignores case but returns the tag as written in the supported set.
        assertEquals("zh-TW", LocaleTags.lookup(listOf("ZH-tw"), supported, "en"))
        // zh-Hans-CN loses subtags from the end until zh matches.
        assertEquals("zh", LocaleTags.lookup(listOf("zh-Hans-CN"), supported, "en"))
        // Candidates are tried in order and null is skipped, so pt-PT wins after xx fails.
        assertEquals("pt", LocaleTags.lookup(listOf("xx", null, "pt-PT"), supported, "en"))
        assertEquals("en", LocaleTags.lookup(listOf(null, "", "xx-YY"), supported, "en"))
    }

    @Test
    fun browserSignInCopyResolvesItsLocaleWithFallback() {
        assertEquals("de", BrowserAuthCopy.locale("de_AT"))
        // zh_Hant_HK resolves to zh-TW rather than plain zh.
        assertEquals("zh-TW", BrowserAuthCopy.locale("zh_Hant_HK"))
        assertEquals("en", BrowserAuthCopy.locale("xx"))
        assertEquals("en", BrowserAuthCopy.locale(null))
        // An unsupported locale gets the English copy.
        assertEquals(BrowserAuthCopy.pendingHint("en"), BrowserAuthCopy.pendingHint("sw-KE"))
    }
}
