/*
 * Tests that the tour's and the community cards' texts load from the compose resources.
 */
package com.dratebex.telleny.presentation.tutorial

import com.dratebex.telleny.clientcommunity.generated.resources.community_reading_minutes
import com.dratebex.telleny.clienttutorial.generated.resources.Res
import com.dratebex.telleny.clienttutorial.generated.resources.tour_progress_a11y
import com.dratebex.telleny.clienttutorial.generated.resources.tour_skip
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getPluralString
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import com.dratebex.telleny.clientcommunity.generated.resources.Res as CommunityRes

/**
 * The tour callout and the community cards read their texts from the compose resource files at run time: the accessor's
 * offset must select the right line of the .cvr file and the arguments must land in its
 * placeholders.
 */
class ScreenTextResourcesTest {
    private val saved = Locale.getDefault()

    @BeforeTest
    fun english() = Locale.setDefault(Locale.US)

    @AfterTest
    fun restore() = Locale.setDefault(saved)

    @Test
    fun tourTextIsLookedUpAndFormatted() = runBlocking {
        assertEquals("Skip", TourText(Res.string.tour_skip).load())
        assertEquals("Step 2 of 9", TourText(Res.string.tour_progress_a11y, listOf(2, 9)).load())
    }

    @Test
    fun pluralPicksTheFormByQuantity() = runBlocking {
        assertEquals("1 minute read", getPluralString(CommunityRes.plurals.community_reading_minutes, 1, 1))
        assertEquals("45 minutes read", getPluralString(CommunityRes.plurals.community_reading_minutes, 45, 45))
    }
}
