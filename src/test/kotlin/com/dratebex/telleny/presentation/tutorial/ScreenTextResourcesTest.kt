/*
 * Tests that the tour's texts load from the compose resources.
 */
package com.dratebex.telleny.presentation.tutorial

import com.dratebex.telleny.clienttutorial.generated.resources.Res
import com.dratebex.telleny.clienttutorial.generated.resources.tour_progress_a11y
import com.dratebex.telleny.clienttutorial.generated.resources.tour_skip
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals

/**
 * The tour callout reads its texts from the compose resource files at run time: the accessor's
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
}
