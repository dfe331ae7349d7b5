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
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34328, 71),
      ))
    }

@delegate:ResourceContentHash(-149790032)
internal val Res.string.sample_extra_coming_of_age_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p2_blurb", "sample_extra_coming_of_age_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34400, 87),
      ))
    }

@delegate:ResourceContentHash(1111213387)
internal val Res.string.sample_extra_coming_of_age_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p2_prompt", "sample_extra_coming_of_age_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34488, 124),
      ))
    }

@delegate:ResourceContentHash(-2063715850)
internal val Res.string.sample_extra_coming_of_age_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p2_title", "sample_extra_coming_of_age_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34613, 71),
      ))
    }

@delegate:ResourceContentHash(949145744)
internal val Res.string.sample_extra_coming_of_age_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p3_blurb", "sample_extra_coming_of_age_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34685, 87),
      ))
    }

@delegate:ResourceContentHash(726770125)
internal val Res.string.sample_extra_coming_of_age_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p3_prompt", "sample_extra_coming_of_age_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34773, 124),
      ))
    }

@delegate:ResourceContentHash(-113415471)
internal val Res.string.sample_extra_coming_of_age_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p3_title", "sample_extra_coming_of_age_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34898, 71),
      ))
    }

@delegate:ResourceContentHash(-1209514075)
internal val Res.string.sample_extra_coming_of_age_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p4_blurb", "sample_extra_coming_of_age_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34970, 87),
      ))
    }

@delegate:ResourceContentHash(273062788)
internal val Res.string.sample_extra_coming_of_age_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p4_prompt", "sample_extra_coming_of_age_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35058, 124),
      ))
    }

@delegate:ResourceContentHash(1836884908)
internal val Res.string.sample_extra_coming_of_age_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p4_title", "sample_extra_coming_of_age_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35183, 71),
      ))
    }

@delegate:ResourceContentHash(-110578299)
internal val Res.string.sample_extra_coming_of_age_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p5_blurb", "sample_extra_coming_of_age_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35255, 87),
      ))
    }

@delegate:ResourceContentHash(-111380474)
internal val Res.string.sample_extra_coming_of_age_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p5_prompt", "sample_extra_coming_of_age_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35343, 124),
      ))
    }

@delegate:ResourceContentHash(-507782009)
internal val Res.string.sample_extra_coming_of_age_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p5_title", "sample_extra_coming_of_age_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35468, 71),
      ))
    }

@delegate:ResourceContentHash(1900224577)
internal val Res.string.sample_extra_coming_of_age_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_title", "sample_extra_coming_of_age_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35540, 60),
      ))
    }

@delegate:ResourceContentHash(-1793282871)
internal val Res.string.sample_extra_cosmic_horror_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_blurb", "sample_extra_cosmic_horror_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35601, 88),
      ))
    }

@delegate:ResourceContentHash(1290147881)
internal val Res.string.sample_extra_cosmic_horror_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_chat_prompt", "sample_extra_cosmic_horror_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35690, 106),
      ))
    }

@delegate:ResourceContentHash(-2052764606)
internal val Res.string.sample_extra_cosmic_horror_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_eyebrow", "sample_extra_cosmic_horror_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35797, 58),
      ))
    }

@delegate:ResourceContentHash(908517982)
internal val Res.string.sample_extra_cosmic_horror_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p1_blurb", "sample_extra_cosmic_horror_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35856, 87),
      ))
    }

@delegate:ResourceContentHash(-1383701073)
internal val Res.string.sample_extra_cosmic_horror_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p1_prompt", "sample_extra_cosmic_horror_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35944, 124),
      ))
    }

@delegate:ResourceContentHash(-1412875151)
internal val Res.string.sample_extra_cosmic_horror_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p1_title", "sample_extra_cosmic_horror_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36069, 71),
      ))
    }

@delegate:ResourceContentHash(2007453758)
internal val Res.string.sample_extra_cosmic_horror_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p2_blurb", "sample_extra_cosmic_horror_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36141, 87),
      ))
    }

@delegate:ResourceContentHash(-1768144335)
internal val Res.string.sample_extra_cosmic_horror_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p2_prompt", "sample_extra_cosmic_horror_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36229, 124),
      ))
    }

@delegate:ResourceContentHash(537425228)
internal val Res.string.sample_extra_cosmic_horror_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p2_title", "sample_extra_cosmic_horror_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36354, 71),
      ))
    }

@delegate:ResourceContentHash(-1188577762)
internal val Res.string.sample_extra_cosmic_horror_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p3_blurb", "sample_extra_cosmic_horror_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36426, 87),
      ))
    }

@delegate:ResourceContentHash(2142379699)
internal val Res.string.sample_extra_cosmic_horror_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p3_prompt", "sample_extra_cosmic_horror_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36514, 124),
      ))
    }

@delegate:ResourceContentHash(-1807241689)
internal val Res.string.sample_extra_cosmic_horror_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p3_title", "sample_extra_cosmic_horror_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36639, 71),
      ))
    }

@delegate:ResourceContentHash(947729715)
internal val Res.string.sample_extra_cosmic_horror_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p4_blurb", "sample_extra_cosmic_horror_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36711, 87),
      ))
    }

@delegate:ResourceContentHash(1688672362)
internal val Res.string.sample_extra_cosmic_horror_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p4_prompt", "sample_extra_cosmic_horror_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36799, 124),
      ))
    }

@delegate:ResourceContentHash(143058690)
internal val Res.string.sample_extra_cosmic_horror_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p4_title", "sample_extra_cosmic_horror_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36924, 71),
      ))
    }

@delegate:ResourceContentHash(2046665491)
internal val Res.string.sample_extra_cosmic_horror_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p5_blurb", "sample_extra_cosmic_horror_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36996, 87),
      ))
    }

@delegate:ResourceContentHash(1304229100)
internal val Res.string.sample_extra_cosmic_horror_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p5_prompt", "sample_extra_cosmic_horror_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37084, 124),
      ))
    }

@delegate:ResourceContentHash(2093359069)
internal val Res.string.sample_extra_cosmic_horror_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p5_title", "sample_extra_cosmic_horror_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37209, 71),
      ))
    }

@delegate:ResourceContentHash(-484510481)
internal val Res.string.sample_extra_cosmic_horror_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_title", "sample_extra_cosmic_horror_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37281, 60),
      ))
    }

@delegate:ResourceContentHash(-1584429437)
internal val Res.string.sample_extra_cyberpunk_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_blurb", "sample_extra_cyberpunk_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37342, 80),
      ))
    }

@delegate:ResourceContentHash(-946135857)
internal val Res.string.sample_extra_cyberpunk_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_chat_prompt", "sample_extra_cyberpunk_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37423, 94),
      ))
    }

@delegate:ResourceContentHash(1380217360)
internal val Res.string.sample_extra_cyberpunk_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_eyebrow", "sample_extra_cyberpunk_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37518, 54),
      ))
    }

@delegate:ResourceContentHash(-185941407)
internal val Res.string.sample_extra_cyberpunk_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p1_blurb", "sample_extra_cyberpunk_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37573, 79),
      ))
    }

@delegate:ResourceContentHash(-171924663)
internal val Res.string.sample_extra_cyberpunk_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p1_prompt", "sample_extra_cyberpunk_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37653, 112),
      ))
    }

@delegate:ResourceContentHash(-669413921)
internal val Res.string.sample_extra_cyberpunk_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p1_title", "sample_extra_cyberpunk_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37766, 63),
      ))
    }

@delegate:ResourceContentHash(-1400037311)
internal val Res.string.sample_extra_cyberpunk_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p2_blurb", "sample_extra_cyberpunk_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37830, 79),
      ))
    }

@delegate:ResourceContentHash(-700843578)
internal val Res.string.sample_extra_cyberpunk_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p2_prompt", "sample_extra_cyberpunk_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37910, 112),
      ))
    }

@delegate:ResourceContentHash(1615470676)
internal val Res.string.sample_extra_cyberpunk_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p2_title", "sample_extra_cyberpunk_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38023, 63),
      ))
    }

@delegate:ResourceContentHash(1680834081)
internal val Res.string.sample_extra_cyberpunk_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p3_blurb", "sample_extra_cyberpunk_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38087, 79),
      ))
    }

@delegate:ResourceContentHash(-1229762493)
internal val Res.string.sample_extra_cyberpunk_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p3_prompt", "sample_extra_cyberpunk_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38167, 112),
      ))
    }

@delegate:ResourceContentHash(-394617789)
internal val Res.string.sample_extra_cyberpunk_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p3_title", "sample_extra_cyberpunk_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38280, 63),
      ))
    }

@delegate:ResourceContentHash(1033750454)
internal val Res.string.sample_extra_cyberpunk_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p4_blurb", "sample_extra_cyberpunk_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38344, 79),
      ))
    }

@delegate:ResourceContentHash(-1758681408)
internal val Res.string.sample_extra_cyberpunk_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p4_prompt", "sample_extra_cyberpunk_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38424, 112),
      ))
    }

@delegate:ResourceContentHash(1890223563)
internal val Res.string.sample_extra_cyberpunk_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p4_title", "sample_extra_cyberpunk_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38537, 63),
      ))
    }

@delegate:ResourceContentHash(-180345450)
internal val Res.string.sample_extra_cyberpunk_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p5_blurb", "sample_extra_cyberpunk_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38601, 79),
      ))
    }

@delegate:ResourceContentHash(2007366973)
internal val Res.string.sample_extra_cyberpunk_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p5_prompt", "sample_extra_cyberpunk_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38681, 112),
      ))
    }

@delegate:ResourceContentHash(-119864902)
internal val Res.string.sample_extra_cyberpunk_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p5_title", "sample_extra_cyberpunk_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38794, 63),
      ))
    }

@delegate:ResourceContentHash(248540187)
internal val Res.string.sample_extra_cyberpunk_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_title", "sample_extra_cyberpunk_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38858, 48),
      ))
    }

@delegate:ResourceContentHash(-1469268896)
internal val Res.string.sample_extra_dark_academia_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_blurb", "sample_extra_dark_academia_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38907, 88),
      ))
    }

@delegate:ResourceContentHash(1414468864)
internal val Res.string.sample_extra_dark_academia_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_chat_prompt", "sample_extra_dark_academia_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38996, 106),
      ))
    }

@delegate:ResourceContentHash(1970011037)
internal val Res.string.sample_extra_dark_academia_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_eyebrow", "sample_extra_dark_academia_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39103, 58),
      ))
    }

@delegate:ResourceContentHash(2104127200)
internal val Res.string.sample_extra_dark_academia_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p1_blurb", "sample_extra_dark_academia_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39162, 87),
      ))
    }

@delegate:ResourceContentHash(743700551)
internal val Res.string.sample_extra_dark_academia_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p1_prompt", "sample_extra_dark_academia_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39250, 124),
      ))
    }

@delegate:ResourceContentHash(696056530)
internal val Res.string.sample_extra_dark_academia_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p1_title", "sample_extra_dark_academia_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39375, 71),
      ))
    }

@delegate:ResourceContentHash(-1091904320)
internal val Res.string.sample_extra_dark_academia_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p2_blurb", "sample_extra_dark_academia_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39447, 87),
      ))
    }

@delegate:ResourceContentHash(359257289)
internal val Res.string.sample_extra_dark_academia_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p2_prompt", "sample_extra_dark_academia_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39535, 124),
      ))
    }

@delegate:ResourceContentHash(-1648610387)
internal val Res.string.sample_extra_dark_academia_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p2_title", "sample_extra_dark_academia_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39660, 71),
      ))
    }

@delegate:ResourceContentHash(7031456)
internal val Res.string.sample_extra_dark_academia_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p3_blurb", "sample_extra_dark_academia_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39732, 87),
      ))
    }

@delegate:ResourceContentHash(-25185973)
internal val Res.string.sample_extra_dark_academia_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p3_prompt", "sample_extra_dark_academia_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39820, 124),
      ))
    }

@delegate:ResourceContentHash(301689992)
internal val Res.string.sample_extra_dark_academia_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p3_title", "sample_extra_dark_academia_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39945, 71),
      ))
    }

@delegate:ResourceContentHash(2143338933)
internal val Res.string.sample_extra_dark_academia_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p4_blurb", "sample_extra_dark_academia_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40017, 87),
      ))
    }

@delegate:ResourceContentHash(-478893310)
internal val Res.string.sample_extra_dark_academia_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p4_prompt", "sample_extra_dark_academia_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40105, 124),
      ))
    }

@delegate:ResourceContentHash(-2042976925)
internal val Res.string.sample_extra_dark_academia_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p4_title", "sample_extra_dark_academia_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40230, 71),
      ))
    }

@delegate:ResourceContentHash(-1052692587)
internal val Res.string.sample_extra_dark_academia_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p5_blurb", "sample_extra_dark_academia_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40302, 87),
      ))
    }

@delegate:ResourceContentHash(-863336572)
internal val Res.string.sample_extra_dark_academia_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p5_prompt", "sample_extra_dark_academia_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40390, 124),
      ))
    }

@delegate:ResourceContentHash(-92676546)
internal val Res.string.sample_extra_dark_academia_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p5_title", "sample_extra_dark_academia_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40515, 71),
      ))
    }

@delegate:ResourceContentHash(1887713126)
internal val Res.string.sample_extra_dark_academia_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_title", "sample_extra_dark_academia_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40587, 60),
      ))
    }

@delegate:ResourceContentHash(-1578850895)
internal val Res.string.sample_extra_enemies_to_lovers_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_blurb", "sample_extra_enemies_to_lovers_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40648, 100),
      ))
    }

@delegate:ResourceContentHash(631404114)
internal val Res.string.sample_extra_enemies_to_lovers_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_chat_prompt", "sample_extra_enemies_to_lovers_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40749, 114),
      ))
    }

@delegate:ResourceContentHash(1806882861)
internal val Res.string.sample_extra_enemies_to_lovers_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_eyebrow", "sample_extra_enemies_to_lovers_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40864, 62),
      ))
    }

@delegate:ResourceContentHash(933099553)
internal val Res.string.sample_extra_enemies_to_lovers_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p1_blurb", "sample_extra_enemies_to_lovers_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40927, 99),
      ))
    }

@delegate:ResourceContentHash(1904677093)
internal val Res.string.sample_extra_enemies_to_lovers_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p1_prompt", "sample_extra_enemies_to_lovers_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41027, 132),
      ))
    }

@delegate:ResourceContentHash(-285296658)
internal val Res.string.sample_extra_enemies_to_lovers_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p1_title", "sample_extra_enemies_to_lovers_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41160, 79),
      ))
    }

@delegate:ResourceContentHash(-666728959)
internal val Res.string.sample_extra_enemies_to_lovers_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p2_blurb", "sample_extra_enemies_to_lovers_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41240, 99),
      ))
    }

@delegate:ResourceContentHash(1462943740)
internal val Res.string.sample_extra_enemies_to_lovers_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p2_prompt", "sample_extra_enemies_to_lovers_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41340, 132),
      ))
    }

@delegate:ResourceContentHash(1176283342)
internal val Res.string.sample_extra_enemies_to_lovers_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p2_title", "sample_extra_enemies_to_lovers_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41473, 79),
      ))
    }

@delegate:ResourceContentHash(2028409825)
internal val Res.string.sample_extra_enemies_to_lovers_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p3_blurb", "sample_extra_enemies_to_lovers_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41553, 99),
      ))
    }

@delegate:ResourceContentHash(1021204621)
internal val Res.string.sample_extra_enemies_to_lovers_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p3_prompt", "sample_extra_enemies_to_lovers_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41653, 132),
      ))
    }

@delegate:ResourceContentHash(-1657103954)
internal val Res.string.sample_extra_enemies_to_lovers_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p3_title", "sample_extra_enemies_to_lovers_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41786, 79),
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
