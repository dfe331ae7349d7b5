/*
 * String accessors of clientchat (part 7 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientchat.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(280951067)
internal val Res.string.sample_extra_coming_of_age_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p1_title", "sample_extra_coming_of_age_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33424, 71),
      ))
    }

@delegate:ResourceContentHash(-149790032)
internal val Res.string.sample_extra_coming_of_age_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p2_blurb", "sample_extra_coming_of_age_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33496, 87),
      ))
    }

@delegate:ResourceContentHash(1111213387)
internal val Res.string.sample_extra_coming_of_age_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p2_prompt", "sample_extra_coming_of_age_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33584, 124),
      ))
    }

@delegate:ResourceContentHash(-2063715850)
internal val Res.string.sample_extra_coming_of_age_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p2_title", "sample_extra_coming_of_age_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33709, 71),
      ))
    }

@delegate:ResourceContentHash(949145744)
internal val Res.string.sample_extra_coming_of_age_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p3_blurb", "sample_extra_coming_of_age_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33781, 87),
      ))
    }

@delegate:ResourceContentHash(726770125)
internal val Res.string.sample_extra_coming_of_age_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p3_prompt", "sample_extra_coming_of_age_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33869, 124),
      ))
    }

@delegate:ResourceContentHash(-113415471)
internal val Res.string.sample_extra_coming_of_age_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p3_title", "sample_extra_coming_of_age_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33994, 71),
      ))
    }

@delegate:ResourceContentHash(-1209514075)
internal val Res.string.sample_extra_coming_of_age_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p4_blurb", "sample_extra_coming_of_age_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34066, 87),
      ))
    }

@delegate:ResourceContentHash(273062788)
internal val Res.string.sample_extra_coming_of_age_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p4_prompt", "sample_extra_coming_of_age_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34154, 124),
      ))
    }

@delegate:ResourceContentHash(1836884908)
internal val Res.string.sample_extra_coming_of_age_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p4_title", "sample_extra_coming_of_age_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34279, 71),
      ))
    }

@delegate:ResourceContentHash(-110578299)
internal val Res.string.sample_extra_coming_of_age_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p5_blurb", "sample_extra_coming_of_age_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34351, 87),
      ))
    }

@delegate:ResourceContentHash(-111380474)
internal val Res.string.sample_extra_coming_of_age_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p5_prompt", "sample_extra_coming_of_age_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34439, 124),
      ))
    }

@delegate:ResourceContentHash(-507782009)
internal val Res.string.sample_extra_coming_of_age_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p5_title", "sample_extra_coming_of_age_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34564, 71),
      ))
    }

@delegate:ResourceContentHash(1900224577)
internal val Res.string.sample_extra_coming_of_age_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_title", "sample_extra_coming_of_age_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34636, 60),
      ))
    }

@delegate:ResourceContentHash(-1793282871)
internal val Res.string.sample_extra_cosmic_horror_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_blurb", "sample_extra_cosmic_horror_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34697, 88),
      ))
    }

@delegate:ResourceContentHash(1290147881)
internal val Res.string.sample_extra_cosmic_horror_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_chat_prompt", "sample_extra_cosmic_horror_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34786, 106),
      ))
    }

@delegate:ResourceContentHash(-2052764606)
internal val Res.string.sample_extra_cosmic_horror_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_eyebrow", "sample_extra_cosmic_horror_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34893, 58),
      ))
    }

@delegate:ResourceContentHash(908517982)
internal val Res.string.sample_extra_cosmic_horror_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p1_blurb", "sample_extra_cosmic_horror_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34952, 87),
      ))
    }

@delegate:ResourceContentHash(-1383701073)
internal val Res.string.sample_extra_cosmic_horror_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p1_prompt", "sample_extra_cosmic_horror_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35040, 124),
      ))
    }

@delegate:ResourceContentHash(-1412875151)
internal val Res.string.sample_extra_cosmic_horror_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p1_title", "sample_extra_cosmic_horror_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35165, 71),
      ))
    }

@delegate:ResourceContentHash(2007453758)
internal val Res.string.sample_extra_cosmic_horror_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p2_blurb", "sample_extra_cosmic_horror_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35237, 87),
      ))
    }

@delegate:ResourceContentHash(-1768144335)
internal val Res.string.sample_extra_cosmic_horror_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p2_prompt", "sample_extra_cosmic_horror_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35325, 124),
      ))
    }

@delegate:ResourceContentHash(537425228)
internal val Res.string.sample_extra_cosmic_horror_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p2_title", "sample_extra_cosmic_horror_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35450, 71),
      ))
    }

@delegate:ResourceContentHash(-1188577762)
internal val Res.string.sample_extra_cosmic_horror_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p3_blurb", "sample_extra_cosmic_horror_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35522, 87),
      ))
    }

@delegate:ResourceContentHash(2142379699)
internal val Res.string.sample_extra_cosmic_horror_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p3_prompt", "sample_extra_cosmic_horror_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35610, 124),
      ))
    }

@delegate:ResourceContentHash(-1807241689)
internal val Res.string.sample_extra_cosmic_horror_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p3_title", "sample_extra_cosmic_horror_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35735, 71),
      ))
    }

@delegate:ResourceContentHash(947729715)
internal val Res.string.sample_extra_cosmic_horror_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p4_blurb", "sample_extra_cosmic_horror_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35807, 87),
      ))
    }

@delegate:ResourceContentHash(1688672362)
internal val Res.string.sample_extra_cosmic_horror_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p4_prompt", "sample_extra_cosmic_horror_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35895, 124),
      ))
    }

@delegate:ResourceContentHash(143058690)
internal val Res.string.sample_extra_cosmic_horror_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p4_title", "sample_extra_cosmic_horror_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36020, 71),
      ))
    }

@delegate:ResourceContentHash(2046665491)
internal val Res.string.sample_extra_cosmic_horror_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p5_blurb", "sample_extra_cosmic_horror_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36092, 87),
      ))
    }

@delegate:ResourceContentHash(1304229100)
internal val Res.string.sample_extra_cosmic_horror_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p5_prompt", "sample_extra_cosmic_horror_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36180, 124),
      ))
    }

@delegate:ResourceContentHash(2093359069)
internal val Res.string.sample_extra_cosmic_horror_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p5_title", "sample_extra_cosmic_horror_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36305, 71),
      ))
    }

@delegate:ResourceContentHash(-484510481)
internal val Res.string.sample_extra_cosmic_horror_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_title", "sample_extra_cosmic_horror_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36377, 60),
      ))
    }

@delegate:ResourceContentHash(-1584429437)
internal val Res.string.sample_extra_cyberpunk_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_blurb", "sample_extra_cyberpunk_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36438, 80),
      ))
    }

@delegate:ResourceContentHash(-946135857)
internal val Res.string.sample_extra_cyberpunk_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_chat_prompt", "sample_extra_cyberpunk_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36519, 94),
      ))
    }

@delegate:ResourceContentHash(1380217360)
internal val Res.string.sample_extra_cyberpunk_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_eyebrow", "sample_extra_cyberpunk_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36614, 54),
      ))
    }

@delegate:ResourceContentHash(-185941407)
internal val Res.string.sample_extra_cyberpunk_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p1_blurb", "sample_extra_cyberpunk_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36669, 79),
      ))
    }

@delegate:ResourceContentHash(-171924663)
internal val Res.string.sample_extra_cyberpunk_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p1_prompt", "sample_extra_cyberpunk_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36749, 112),
      ))
    }

@delegate:ResourceContentHash(-669413921)
internal val Res.string.sample_extra_cyberpunk_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p1_title", "sample_extra_cyberpunk_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36862, 63),
      ))
    }

@delegate:ResourceContentHash(-1400037311)
internal val Res.string.sample_extra_cyberpunk_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p2_blurb", "sample_extra_cyberpunk_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36926, 79),
      ))
    }

@delegate:ResourceContentHash(-700843578)
internal val Res.string.sample_extra_cyberpunk_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p2_prompt", "sample_extra_cyberpunk_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37006, 112),
      ))
    }

@delegate:ResourceContentHash(1615470676)
internal val Res.string.sample_extra_cyberpunk_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p2_title", "sample_extra_cyberpunk_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37119, 63),
      ))
    }

@delegate:ResourceContentHash(1680834081)
internal val Res.string.sample_extra_cyberpunk_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p3_blurb", "sample_extra_cyberpunk_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37183, 79),
      ))
    }

@delegate:ResourceContentHash(-1229762493)
internal val Res.string.sample_extra_cyberpunk_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p3_prompt", "sample_extra_cyberpunk_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37263, 112),
      ))
    }

@delegate:ResourceContentHash(-394617789)
internal val Res.string.sample_extra_cyberpunk_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p3_title", "sample_extra_cyberpunk_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37376, 63),
      ))
    }

@delegate:ResourceContentHash(1033750454)
internal val Res.string.sample_extra_cyberpunk_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p4_blurb", "sample_extra_cyberpunk_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37440, 79),
      ))
    }

@delegate:ResourceContentHash(-1758681408)
internal val Res.string.sample_extra_cyberpunk_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p4_prompt", "sample_extra_cyberpunk_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37520, 112),
      ))
    }

@delegate:ResourceContentHash(1890223563)
internal val Res.string.sample_extra_cyberpunk_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p4_title", "sample_extra_cyberpunk_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37633, 63),
      ))
    }

@delegate:ResourceContentHash(-180345450)
internal val Res.string.sample_extra_cyberpunk_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p5_blurb", "sample_extra_cyberpunk_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37697, 79),
      ))
    }

@delegate:ResourceContentHash(2007366973)
internal val Res.string.sample_extra_cyberpunk_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p5_prompt", "sample_extra_cyberpunk_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37777, 112),
      ))
    }

@delegate:ResourceContentHash(-119864902)
internal val Res.string.sample_extra_cyberpunk_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p5_title", "sample_extra_cyberpunk_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37890, 63),
      ))
    }

@delegate:ResourceContentHash(248540187)
internal val Res.string.sample_extra_cyberpunk_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_title", "sample_extra_cyberpunk_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37954, 48),
      ))
    }

@delegate:ResourceContentHash(-1469268896)
internal val Res.string.sample_extra_dark_academia_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_blurb", "sample_extra_dark_academia_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38003, 88),
      ))
    }

@delegate:ResourceContentHash(1414468864)
internal val Res.string.sample_extra_dark_academia_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_chat_prompt", "sample_extra_dark_academia_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38092, 106),
      ))
    }

@delegate:ResourceContentHash(1970011037)
internal val Res.string.sample_extra_dark_academia_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_eyebrow", "sample_extra_dark_academia_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38199, 58),
      ))
    }

@delegate:ResourceContentHash(2104127200)
internal val Res.string.sample_extra_dark_academia_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p1_blurb", "sample_extra_dark_academia_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38258, 87),
      ))
    }

@delegate:ResourceContentHash(743700551)
internal val Res.string.sample_extra_dark_academia_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p1_prompt", "sample_extra_dark_academia_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38346, 124),
      ))
    }

@delegate:ResourceContentHash(696056530)
internal val Res.string.sample_extra_dark_academia_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p1_title", "sample_extra_dark_academia_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38471, 71),
      ))
    }

@delegate:ResourceContentHash(-1091904320)
internal val Res.string.sample_extra_dark_academia_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p2_blurb", "sample_extra_dark_academia_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38543, 87),
      ))
    }

@delegate:ResourceContentHash(359257289)
internal val Res.string.sample_extra_dark_academia_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p2_prompt", "sample_extra_dark_academia_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38631, 124),
      ))
    }

@delegate:ResourceContentHash(-1648610387)
internal val Res.string.sample_extra_dark_academia_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p2_title", "sample_extra_dark_academia_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38756, 71),
      ))
    }

@delegate:ResourceContentHash(7031456)
internal val Res.string.sample_extra_dark_academia_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p3_blurb", "sample_extra_dark_academia_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38828, 87),
      ))
    }

@delegate:ResourceContentHash(-25185973)
internal val Res.string.sample_extra_dark_academia_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p3_prompt", "sample_extra_dark_academia_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38916, 124),
      ))
    }

@delegate:ResourceContentHash(301689992)
internal val Res.string.sample_extra_dark_academia_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p3_title", "sample_extra_dark_academia_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39041, 71),
      ))
    }

@delegate:ResourceContentHash(2143338933)
internal val Res.string.sample_extra_dark_academia_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p4_blurb", "sample_extra_dark_academia_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39113, 87),
      ))
    }

@delegate:ResourceContentHash(-478893310)
internal val Res.string.sample_extra_dark_academia_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p4_prompt", "sample_extra_dark_academia_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39201, 124),
      ))
    }

@delegate:ResourceContentHash(-2042976925)
internal val Res.string.sample_extra_dark_academia_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p4_title", "sample_extra_dark_academia_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39326, 71),
      ))
    }

@delegate:ResourceContentHash(-1052692587)
internal val Res.string.sample_extra_dark_academia_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p5_blurb", "sample_extra_dark_academia_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39398, 87),
      ))
    }

@delegate:ResourceContentHash(-863336572)
internal val Res.string.sample_extra_dark_academia_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p5_prompt", "sample_extra_dark_academia_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39486, 124),
      ))
    }

@delegate:ResourceContentHash(-92676546)
internal val Res.string.sample_extra_dark_academia_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p5_title", "sample_extra_dark_academia_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39611, 71),
      ))
    }

@delegate:ResourceContentHash(1887713126)
internal val Res.string.sample_extra_dark_academia_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_title", "sample_extra_dark_academia_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39683, 60),
      ))
    }

@delegate:ResourceContentHash(-1578850895)
internal val Res.string.sample_extra_enemies_to_lovers_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_blurb", "sample_extra_enemies_to_lovers_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39744, 100),
      ))
    }

@delegate:ResourceContentHash(631404114)
internal val Res.string.sample_extra_enemies_to_lovers_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_chat_prompt", "sample_extra_enemies_to_lovers_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39845, 114),
      ))
    }

@delegate:ResourceContentHash(1806882861)
internal val Res.string.sample_extra_enemies_to_lovers_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_eyebrow", "sample_extra_enemies_to_lovers_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39960, 62),
      ))
    }

@delegate:ResourceContentHash(933099553)
internal val Res.string.sample_extra_enemies_to_lovers_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p1_blurb", "sample_extra_enemies_to_lovers_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40023, 99),
      ))
    }

@delegate:ResourceContentHash(1904677093)
internal val Res.string.sample_extra_enemies_to_lovers_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p1_prompt", "sample_extra_enemies_to_lovers_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40123, 132),
      ))
    }

@delegate:ResourceContentHash(-285296658)
internal val Res.string.sample_extra_enemies_to_lovers_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p1_title", "sample_extra_enemies_to_lovers_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40256, 79),
      ))
    }

@delegate:ResourceContentHash(-666728959)
internal val Res.string.sample_extra_enemies_to_lovers_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p2_blurb", "sample_extra_enemies_to_lovers_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40336, 99),
      ))
    }

@delegate:ResourceContentHash(1462943740)
internal val Res.string.sample_extra_enemies_to_lovers_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p2_prompt", "sample_extra_enemies_to_lovers_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40436, 132),
      ))
    }

@delegate:ResourceContentHash(1176283342)
internal val Res.string.sample_extra_enemies_to_lovers_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p2_title", "sample_extra_enemies_to_lovers_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40569, 79),
      ))
    }

@delegate:ResourceContentHash(2028409825)
internal val Res.string.sample_extra_enemies_to_lovers_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p3_blurb", "sample_extra_enemies_to_lovers_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40649, 99),
      ))
    }

@delegate:ResourceContentHash(1021204621)
internal val Res.string.sample_extra_enemies_to_lovers_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p3_prompt", "sample_extra_enemies_to_lovers_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40749, 132),
      ))
    }

@delegate:ResourceContentHash(-1657103954)
internal val Res.string.sample_extra_enemies_to_lovers_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p3_title", "sample_extra_enemies_to_lovers_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40882, 79),
      ))
    }

internal fun _collectCommonMainString7Resources(map: MutableMap<String, StringResource>) {
  map.put("sample_extra_coming_of_age_p1_title", Res.string.sample_extra_coming_of_age_p1_title)
  map.put("sample_extra_coming_of_age_p2_blurb", Res.string.sample_extra_coming_of_age_p2_blurb)
  map.put("sample_extra_coming_of_age_p2_prompt", Res.string.sample_extra_coming_of_age_p2_prompt)
  map.put("sample_extra_coming_of_age_p2_title", Res.string.sample_extra_coming_of_age_p2_title)
  map.put("sample_extra_coming_of_age_p3_blurb", Res.string.sample_extra_coming_of_age_p3_blurb)
  map.put("sample_extra_coming_of_age_p3_prompt", Res.string.sample_extra_coming_of_age_p3_prompt)
  map.put("sample_extra_coming_of_age_p3_title", Res.string.sample_extra_coming_of_age_p3_title)
  map.put("sample_extra_coming_of_age_p4_blurb", Res.string.sample_extra_coming_of_age_p4_blurb)
  map.put("sample_extra_coming_of_age_p4_prompt", Res.string.sample_extra_coming_of_age_p4_prompt)
  map.put("sample_extra_coming_of_age_p4_title", Res.string.sample_extra_coming_of_age_p4_title)
  map.put("sample_extra_coming_of_age_p5_blurb", Res.string.sample_extra_coming_of_age_p5_blurb)
  map.put("sample_extra_coming_of_age_p5_prompt", Res.string.sample_extra_coming_of_age_p5_prompt)
  map.put("sample_extra_coming_of_age_p5_title", Res.string.sample_extra_coming_of_age_p5_title)
  map.put("sample_extra_coming_of_age_title", Res.string.sample_extra_coming_of_age_title)
  map.put("sample_extra_cosmic_horror_blurb", Res.string.sample_extra_cosmic_horror_blurb)
  map.put("sample_extra_cosmic_horror_chat_prompt", Res.string.sample_extra_cosmic_horror_chat_prompt)
  map.put("sample_extra_cosmic_horror_eyebrow", Res.string.sample_extra_cosmic_horror_eyebrow)
  map.put("sample_extra_cosmic_horror_p1_blurb", Res.string.sample_extra_cosmic_horror_p1_blurb)
  map.put("sample_extra_cosmic_horror_p1_prompt", Res.string.sample_extra_cosmic_horror_p1_prompt)
  map.put("sample_extra_cosmic_horror_p1_title", Res.string.sample_extra_cosmic_horror_p1_title)
  map.put("sample_extra_cosmic_horror_p2_blurb", Res.string.sample_extra_cosmic_horror_p2_blurb)
  map.put("sample_extra_cosmic_horror_p2_prompt", Res.string.sample_extra_cosmic_horror_p2_prompt)
  map.put("sample_extra_cosmic_horror_p2_title", Res.string.sample_extra_cosmic_horror_p2_title)
  map.put("sample_extra_cosmic_horror_p3_blurb", Res.string.sample_extra_cosmic_horror_p3_blurb)
  map.put("sample_extra_cosmic_horror_p3_prompt", Res.string.sample_extra_cosmic_horror_p3_prompt)
  map.put("sample_extra_cosmic_horror_p3_title", Res.string.sample_extra_cosmic_horror_p3_title)
  map.put("sample_extra_cosmic_horror_p4_blurb", Res.string.sample_extra_cosmic_horror_p4_blurb)
  map.put("sample_extra_cosmic_horror_p4_prompt", Res.string.sample_extra_cosmic_horror_p4_prompt)
  map.put("sample_extra_cosmic_horror_p4_title", Res.string.sample_extra_cosmic_horror_p4_title)
  map.put("sample_extra_cosmic_horror_p5_blurb", Res.string.sample_extra_cosmic_horror_p5_blurb)
  map.put("sample_extra_cosmic_horror_p5_prompt", Res.string.sample_extra_cosmic_horror_p5_prompt)
  map.put("sample_extra_cosmic_horror_p5_title", Res.string.sample_extra_cosmic_horror_p5_title)
  map.put("sample_extra_cosmic_horror_title", Res.string.sample_extra_cosmic_horror_title)
  map.put("sample_extra_cyberpunk_blurb", Res.string.sample_extra_cyberpunk_blurb)
  map.put("sample_extra_cyberpunk_chat_prompt", Res.string.sample_extra_cyberpunk_chat_prompt)
  map.put("sample_extra_cyberpunk_eyebrow", Res.string.sample_extra_cyberpunk_eyebrow)
  map.put("sample_extra_cyberpunk_p1_blurb", Res.string.sample_extra_cyberpunk_p1_blurb)
  map.put("sample_extra_cyberpunk_p1_prompt", Res.string.sample_extra_cyberpunk_p1_prompt)
  map.put("sample_extra_cyberpunk_p1_title", Res.string.sample_extra_cyberpunk_p1_title)
  map.put("sample_extra_cyberpunk_p2_blurb", Res.string.sample_extra_cyberpunk_p2_blurb)
  map.put("sample_extra_cyberpunk_p2_prompt", Res.string.sample_extra_cyberpunk_p2_prompt)
  map.put("sample_extra_cyberpunk_p2_title", Res.string.sample_extra_cyberpunk_p2_title)
  map.put("sample_extra_cyberpunk_p3_blurb", Res.string.sample_extra_cyberpunk_p3_blurb)
  map.put("sample_extra_cyberpunk_p3_prompt", Res.string.sample_extra_cyberpunk_p3_prompt)
  map.put("sample_extra_cyberpunk_p3_title", Res.string.sample_extra_cyberpunk_p3_title)
  map.put("sample_extra_cyberpunk_p4_blurb", Res.string.sample_extra_cyberpunk_p4_blurb)
  map.put("sample_extra_cyberpunk_p4_prompt", Res.string.sample_extra_cyberpunk_p4_prompt)
  map.put("sample_extra_cyberpunk_p4_title", Res.string.sample_extra_cyberpunk_p4_title)
  map.put("sample_extra_cyberpunk_p5_blurb", Res.string.sample_extra_cyberpunk_p5_blurb)
  map.put("sample_extra_cyberpunk_p5_prompt", Res.string.sample_extra_cyberpunk_p5_prompt)
  map.put("sample_extra_cyberpunk_p5_title", Res.string.sample_extra_cyberpunk_p5_title)
  map.put("sample_extra_cyberpunk_title", Res.string.sample_extra_cyberpunk_title)
  map.put("sample_extra_dark_academia_blurb", Res.string.sample_extra_dark_academia_blurb)
  map.put("sample_extra_dark_academia_chat_prompt", Res.string.sample_extra_dark_academia_chat_prompt)
  map.put("sample_extra_dark_academia_eyebrow", Res.string.sample_extra_dark_academia_eyebrow)
  map.put("sample_extra_dark_academia_p1_blurb", Res.string.sample_extra_dark_academia_p1_blurb)
  map.put("sample_extra_dark_academia_p1_prompt", Res.string.sample_extra_dark_academia_p1_prompt)
  map.put("sample_extra_dark_academia_p1_title", Res.string.sample_extra_dark_academia_p1_title)
  map.put("sample_extra_dark_academia_p2_blurb", Res.string.sample_extra_dark_academia_p2_blurb)
  map.put("sample_extra_dark_academia_p2_prompt", Res.string.sample_extra_dark_academia_p2_prompt)
  map.put("sample_extra_dark_academia_p2_title", Res.string.sample_extra_dark_academia_p2_title)
  map.put("sample_extra_dark_academia_p3_blurb", Res.string.sample_extra_dark_academia_p3_blurb)
  map.put("sample_extra_dark_academia_p3_prompt", Res.string.sample_extra_dark_academia_p3_prompt)
  map.put("sample_extra_dark_academia_p3_title", Res.string.sample_extra_dark_academia_p3_title)
  map.put("sample_extra_dark_academia_p4_blurb", Res.string.sample_extra_dark_academia_p4_blurb)
  map.put("sample_extra_dark_academia_p4_prompt", Res.string.sample_extra_dark_academia_p4_prompt)
  map.put("sample_extra_dark_academia_p4_title", Res.string.sample_extra_dark_academia_p4_title)
  map.put("sample_extra_dark_academia_p5_blurb", Res.string.sample_extra_dark_academia_p5_blurb)
  map.put("sample_extra_dark_academia_p5_prompt", Res.string.sample_extra_dark_academia_p5_prompt)
  map.put("sample_extra_dark_academia_p5_title", Res.string.sample_extra_dark_academia_p5_title)
  map.put("sample_extra_dark_academia_title", Res.string.sample_extra_dark_academia_title)
  map.put("sample_extra_enemies_to_lovers_blurb", Res.string.sample_extra_enemies_to_lovers_blurb)
  map.put("sample_extra_enemies_to_lovers_chat_prompt", Res.string.sample_extra_enemies_to_lovers_chat_prompt)
  map.put("sample_extra_enemies_to_lovers_eyebrow", Res.string.sample_extra_enemies_to_lovers_eyebrow)
  map.put("sample_extra_enemies_to_lovers_p1_blurb", Res.string.sample_extra_enemies_to_lovers_p1_blurb)
  map.put("sample_extra_enemies_to_lovers_p1_prompt", Res.string.sample_extra_enemies_to_lovers_p1_prompt)
  map.put("sample_extra_enemies_to_lovers_p1_title", Res.string.sample_extra_enemies_to_lovers_p1_title)
  map.put("sample_extra_enemies_to_lovers_p2_blurb", Res.string.sample_extra_enemies_to_lovers_p2_blurb)
  map.put("sample_extra_enemies_to_lovers_p2_prompt", Res.string.sample_extra_enemies_to_lovers_p2_prompt)
  map.put("sample_extra_enemies_to_lovers_p2_title", Res.string.sample_extra_enemies_to_lovers_p2_title)
  map.put("sample_extra_enemies_to_lovers_p3_blurb", Res.string.sample_extra_enemies_to_lovers_p3_blurb)
  map.put("sample_extra_enemies_to_lovers_p3_prompt", Res.string.sample_extra_enemies_to_lovers_p3_prompt)
  map.put("sample_extra_enemies_to_lovers_p3_title", Res.string.sample_extra_enemies_to_lovers_p3_title)
}
