/*
 * String accessors of clientchat (part 12 of the commonMain set).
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

/**
 * Every ResourceItem below builds its path by putting this prefix in front of
 * "values/strings.commonMain.cvr", so all accessors here read slices of the same file. Because the
 * value is a private const, it is inlined into each string template and cannot be seen outside
 * this file.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-1900644737)
internal val Res.string.sample_extra_time_travel_eyebrow: StringResource by lazy {
      // The first argument is the id, which is "string:" followed by the key. The second is the
      // bare key, which the collector at the end repeats as a map key. The lazy lambda runs once,
      // on the first read, and Kotlin's default lazy mode synchronizes that first run. Every later
      // read returns the same StringResource instance.
      StringResource("string:sample_extra_time_travel_eyebrow", "sample_extra_time_travel_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71653, 56),
      ))
    }

/**
 * The offsets form a chain. The eyebrow entry covers 71653 + 56 = 71709 bytes, ending just before
 * 71709, and this entry starts at 71710. That leaves exactly one byte between them, which is the
 * line break that separates entries in the .cvr file.
 */
@delegate:ResourceContentHash(-1701077876)
internal val Res.string.sample_extra_time_travel_p1_blurb: StringResource by lazy {
      // Its size of 85 means this entry covers bytes 71710 through 71794. Byte 71795 is the
      // separator, so the prompt below starts at 71796.
      StringResource("string:sample_extra_time_travel_p1_blurb", "sample_extra_time_travel_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71710, 85),
      ))
    }

/**
 * Within this group each prompt is 118 bytes, longer than its blurb (85) and its title (65). The
 * sizes count bytes as stored in the .cvr line, not characters of the text a caller finally gets.
 */
@delegate:ResourceContentHash(946297780)
internal val Res.string.sample_extra_time_travel_p1_prompt: StringResource by lazy {
      // Each offset depends on the sizes of all earlier entries. Editing any text in the .cvr file
      // therefore shifts every later entry, and every offset after that point has to be
      // recomputed. If they are not, reads return slices cut at the wrong place.
      StringResource("string:sample_extra_time_travel_p1_prompt", "sample_extra_time_travel_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71796, 118),
      ))
    }

/**
 * The title starts at 71915 and, with a size of 65, ends at byte 71979. With the one-byte
 * separator, the p2 blurb begins at 71981.
 */
@delegate:ResourceContentHash(1796298074)
internal val Res.string.sample_extra_time_travel_p1_title: StringResource by lazy {
      // The ResourceItem here has an empty qualifier set and is the only item in the set. There is
      // no locale or theme variant to choose between, so every environment resolves to this same
      // line.
      StringResource("string:sample_extra_time_travel_p1_title", "sample_extra_time_travel_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71915, 65),
      ))
    }

/**
 * The p2 entries repeat p1's sizes of 85, 118 and 65. The p2 blurb's 71981 is p1's 71710 plus 271,
 * which is 85 + 118 + 65 plus three separator bytes.
 */
@delegate:ResourceContentHash(-602142100)
internal val Res.string.sample_extra_time_travel_p2_blurb: StringResource by lazy {
      // Id, key and property name have to stay in step. Renaming one accessor means changing the
      // property, both strings in this call, and the matching put in the collector.
      StringResource("string:sample_extra_time_travel_p2_blurb", "sample_extra_time_travel_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71981, 85),
      ))
    }

/**
 * The prompt's offset is the blurb's end plus one: 71981 + 85 + 1 = 72067.
 */
@delegate:ResourceContentHash(-262923317)
internal val Res.string.sample_extra_time_travel_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p2_prompt", "sample_extra_time_travel_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72067, 118),
      ))
    }

/**
 * The prompt ends at 72067 + 118 - 1 = 72184, so this title starts at 72186 and runs for 65 bytes.
 */
@delegate:ResourceContentHash(-213805766)
internal val Res.string.sample_extra_time_travel_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p2_title", "sample_extra_time_travel_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72186, 65),
      ))
    }

/**
 * The same stride of 271 bytes carries on. The p3 blurb's 72252 is 71981 + 271, and p4 and p5
 * below sit at 72523 and 72794.
 */
@delegate:ResourceContentHash(496793676)
internal val Res.string.sample_extra_time_travel_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p3_blurb", "sample_extra_time_travel_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72252, 85),
      ))
    }

/**
 * The prompt starts at 72252 + 85 + 1 = 72338, keeping the one-byte gap seen throughout this file.
 */
@delegate:ResourceContentHash(-1472150180)
internal val Res.string.sample_extra_time_travel_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p3_prompt", "sample_extra_time_travel_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72338, 118),
      ))
    }

/**
 * Offsets increase in the same order as the alphabetical order of the keys. Within each group the
 * blurb comes first, then the prompt, then the title.
 */
@delegate:ResourceContentHash(2071057690)
internal val Res.string.sample_extra_time_travel_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p3_title", "sample_extra_time_travel_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72457, 65),
      ))
    }

/**
 * The p4 blurb starts at 72523, one stride of 271 past the p3 blurb.
 */
@delegate:ResourceContentHash(-1661866143)
internal val Res.string.sample_extra_time_travel_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p4_blurb", "sample_extra_time_travel_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72523, 85),
      ))
    }

@delegate:ResourceContentHash(1613552774)
internal val Res.string.sample_extra_time_travel_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p4_prompt", "sample_extra_time_travel_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72609, 118),
      ))
    }

/**
 * The p4 title covers bytes 72728 through 72792, so the p5 blurb starts at 72794.
 */
@delegate:ResourceContentHash(60953775)
internal val Res.string.sample_extra_time_travel_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p4_title", "sample_extra_time_travel_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72728, 65),
      ))
    }

@delegate:ResourceContentHash(-562930367)
internal val Res.string.sample_extra_time_travel_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_blurb", "sample_extra_time_travel_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72794, 85),
      ))
    }

@delegate:ResourceContentHash(404325911)
internal val Res.string.sample_extra_time_travel_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_prompt", "sample_extra_time_travel_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72880, 118),
      ))
    }

/**
 * This title ends at byte 72999 + 65 - 1 = 73063. The group's closing title entry below then
 * starts at 73065.
 */
@delegate:ResourceContentHash(-1949150065)
internal val Res.string.sample_extra_time_travel_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_title", "sample_extra_time_travel_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72999, 65),
      ))
    }

/**
 * This entry is 54 bytes long and ends at byte 73118. The next group's blurb starts at 73120, so
 * the one-byte gap also holds across group boundaries.
 */
@delegate:ResourceContentHash(-346226583)
internal val Res.string.sample_extra_time_travel_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_title", "sample_extra_time_travel_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73065, 54),
      ))
    }

/**
 * This group starts with three entries of their own sizes, 92, 106 and 58 bytes. Its per-scene
 * entries then use 91, 124 and 71.
 */
@delegate:ResourceContentHash(-997623934)
internal val Res.string.sample_extra_urban_fantasy_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_blurb", "sample_extra_urban_fantasy_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73120, 92),
      ))
    }

/**
 * The prompt starts at 73120 + 92 + 1 = 73213 and covers 106 bytes, through 73318.
 */
@delegate:ResourceContentHash(1605051234)
internal val Res.string.sample_extra_urban_fantasy_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_chat_prompt", "sample_extra_urban_fantasy_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73213, 106),
      ))
    }

/**
 * This entry starts at 73320 because the chat prompt above ends at byte 73318.
 */
@delegate:ResourceContentHash(-1249156750)
internal val Res.string.sample_extra_urban_fantasy_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_eyebrow", "sample_extra_urban_fantasy_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73320, 58),
      ))
    }

/**
 * Here the per-scene stride is 91 + 124 + 71 + 3 = 289. The p1 blurb at 73379 plus 289 gives the
 * p2 blurb's 73668.
 */
@delegate:ResourceContentHash(995634653)
internal val Res.string.sample_extra_urban_fantasy_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_blurb", "sample_extra_urban_fantasy_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73379, 91),
      ))
    }

@delegate:ResourceContentHash(-1645279858)
internal val Res.string.sample_extra_urban_fantasy_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_prompt", "sample_extra_urban_fantasy_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73471, 124),
      ))
    }

/**
 * The prompt at 73471 ends at byte 73594. This 71-byte title then covers 73596 through 73666.
 */
@delegate:ResourceContentHash(-797585892)
internal val Res.string.sample_extra_urban_fantasy_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_title", "sample_extra_urban_fantasy_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73596, 71),
      ))
    }

@delegate:ResourceContentHash(2094570429)
internal val Res.string.sample_extra_urban_fantasy_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_blurb", "sample_extra_urban_fantasy_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73668, 91),
      ))
    }

@delegate:ResourceContentHash(-2029723120)
internal val Res.string.sample_extra_urban_fantasy_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_prompt", "sample_extra_urban_fantasy_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73760, 124),
      ))
    }

@delegate:ResourceContentHash(1152714487)
internal val Res.string.sample_extra_urban_fantasy_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_title", "sample_extra_urban_fantasy_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73885, 71),
      ))
    }

/**
 * Adding the 289-byte stride again gives 73668 + 289 = 73957 for the p3 blurb. The p4 and p5
 * blurbs land at 74246 and 74535.
 */
@delegate:ResourceContentHash(-1101461091)
internal val Res.string.sample_extra_urban_fantasy_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_blurb", "sample_extra_urban_fantasy_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73957, 91),
      ))
    }

@delegate:ResourceContentHash(1880800914)
internal val Res.string.sample_extra_urban_fantasy_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_prompt", "sample_extra_urban_fantasy_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74049, 124),
      ))
    }

@delegate:ResourceContentHash(-1191952430)
internal val Res.string.sample_extra_urban_fantasy_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_title", "sample_extra_urban_fantasy_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74174, 71),
      ))
    }

@delegate:ResourceContentHash(1034846386)
internal val Res.string.sample_extra_urban_fantasy_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_blurb", "sample_extra_urban_fantasy_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74246, 91),
      ))
    }

/**
 * The prompt starts at 74246 + 91 + 1 = 74338. Like every prompt in this group, it is 124 bytes
 * long.
 */
@delegate:ResourceContentHash(1427093577)
internal val Res.string.sample_extra_urban_fantasy_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_prompt", "sample_extra_urban_fantasy_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74338, 124),
      ))
    }

@delegate:ResourceContentHash(758347949)
internal val Res.string.sample_extra_urban_fantasy_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_title", "sample_extra_urban_fantasy_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74463, 71),
      ))
    }

@delegate:ResourceContentHash(2133782162)
internal val Res.string.sample_extra_urban_fantasy_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_blurb", "sample_extra_urban_fantasy_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74535, 91),
      ))
    }

@delegate:ResourceContentHash(1042650315)
internal val Res.string.sample_extra_urban_fantasy_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_prompt", "sample_extra_urban_fantasy_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74627, 124),
      ))
    }

/**
 * The last scene's title ends at byte 74752 + 71 - 1 = 74822, so the group's 60-byte title starts
 * at 74824.
 */
@delegate:ResourceContentHash(-1586318968)
internal val Res.string.sample_extra_urban_fantasy_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_title", "sample_extra_urban_fantasy_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74752, 71),
      ))
    }

/**
 * This entry covers bytes 74824 through 74883. The first entry of the next group starts at 74885.
 */
@delegate:ResourceContentHash(946815482)
internal val Res.string.sample_extra_urban_fantasy_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_title", "sample_extra_urban_fantasy_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74824, 60),
      ))
    }

/**
 * This group's first three entries are 74, 92 and 52 bytes. Each scene then takes 73 + 110 + 57
 * bytes plus three separators, a stride of 243.
 */
@delegate:ResourceContentHash(2117515163)
internal val Res.string.sample_extra_western_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_blurb", "sample_extra_western_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74885, 74),
      ))
    }

@delegate:ResourceContentHash(-652522821)
internal val Res.string.sample_extra_western_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_chat_prompt", "sample_extra_western_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74960, 92),
      ))
    }

/**
 * The entry starts at 75053, just after the chat prompt's last byte at 74960 + 92 - 1 = 75051.
 */
@delegate:ResourceContentHash(-1198321351)
internal val Res.string.sample_extra_western_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_western_eyebrow", "sample_extra_western_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75053, 52),
      ))
    }

/**
 * The p1 blurb at 75106 plus the 243 stride gives 75349 for p2. Further strides give 75592, 75835
 * and 76078 for p3 through p5.
 */
@delegate:ResourceContentHash(-1153103995)
internal val Res.string.sample_extra_western_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_blurb", "sample_extra_western_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75106, 73),
      ))
    }

@delegate:ResourceContentHash(-675661916)
internal val Res.string.sample_extra_western_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_prompt", "sample_extra_western_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75180, 110),
      ))
    }

@delegate:ResourceContentHash(1760904233)
internal val Res.string.sample_extra_western_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_title", "sample_extra_western_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75291, 57),
      ))
    }

@delegate:ResourceContentHash(-1484696219)
internal val Res.string.sample_extra_western_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_blurb", "sample_extra_western_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75349, 73),
      ))
    }

/**
 * The prompt starts at 75349 + 73 + 1 = 75423 and runs 110 bytes.
 */
@delegate:ResourceContentHash(-1203657434)
internal val Res.string.sample_extra_western_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_prompt", "sample_extra_western_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75423, 110),
      ))
    }

@delegate:ResourceContentHash(1506167812)
internal val Res.string.sample_extra_western_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_title", "sample_extra_western_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75534, 57),
      ))
    }

@delegate:ResourceContentHash(-1816288443)
internal val Res.string.sample_extra_western_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_blurb", "sample_extra_western_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75592, 73),
      ))
    }

@delegate:ResourceContentHash(-1731652952)
internal val Res.string.sample_extra_western_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_prompt", "sample_extra_western_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75666, 110),
      ))
    }

/**
 * The title starts at 75777. Its 57 bytes end at 75833, so the p4 blurb begins at 75835.
 */
@delegate:ResourceContentHash(1251431391)
internal val Res.string.sample_extra_western_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_title", "sample_extra_western_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75777, 57),
      ))
    }

@delegate:ResourceContentHash(1704066906)
internal val Res.string.sample_extra_western_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_blurb", "sample_extra_western_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75835, 73),
      ))
    }

@delegate:ResourceContentHash(1966054751)
internal val Res.string.sample_extra_western_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_prompt", "sample_extra_western_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75909, 110),
      ))
    }

@delegate:ResourceContentHash(996694970)
internal val Res.string.sample_extra_western_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_title", "sample_extra_western_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76020, 57),
      ))
    }

@delegate:ResourceContentHash(1372474682)
internal val Res.string.sample_extra_western_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_blurb", "sample_extra_western_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76078, 73),
      ))
    }

@delegate:ResourceContentHash(1438059233)
internal val Res.string.sample_extra_western_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_prompt", "sample_extra_western_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76152, 110),
      ))
    }

/**
 * The p5 title ends at byte 76319. The group's 46-byte title below starts at 76321 and ends at
 * 76366.
 */
@delegate:ResourceContentHash(741958549)
internal val Res.string.sample_extra_western_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_title", "sample_extra_western_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76263, 57),
      ))
    }

@delegate:ResourceContentHash(194152565)
internal val Res.string.sample_extra_western_title: StringResource by lazy {
      StringResource("string:sample_extra_western_title", "sample_extra_western_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76321, 46),
      ))
    }

/**
 * This group starts at 76368, one byte after the previous title. Its first three entries are 79,
 * 93 and 41 bytes long.
 */
@delegate:ResourceContentHash(-42053098)
internal val Res.string.sample_ft_blurb: StringResource by lazy {
      StringResource("string:sample_ft_blurb", "sample_ft_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76368, 79),
      ))
    }

@delegate:ResourceContentHash(162957303)
internal val Res.string.sample_ft_chat_prompt: StringResource by lazy {
      StringResource("string:sample_ft_chat_prompt", "sample_ft_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76448, 93),
      ))
    }

@delegate:ResourceContentHash(-596928998)
internal val Res.string.sample_ft_eyebrow: StringResource by lazy {
      StringResource("string:sample_ft_eyebrow", "sample_ft_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76542, 41),
      ))
    }

/**
 * The per-scene sizes here are 78, 111 and 58, which gives a stride of 250. The p1 blurb at 76584
 * therefore leads to p2 at 76834, p3 at 77084, p4 at 77334 and p5 at 77584.
 */
@delegate:ResourceContentHash(-1475008957)
internal val Res.string.sample_ft_p1_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p1_blurb", "sample_ft_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76584, 78),
      ))
    }

@delegate:ResourceContentHash(-18505599)
internal val Res.string.sample_ft_p1_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p1_prompt", "sample_ft_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76663, 111),
      ))
    }

/**
 * The prompt at 76663 covers bytes through 76773, so this title starts at 76775 and runs to 76832.
 */
@delegate:ResourceContentHash(-1423267820)
internal val Res.string.sample_ft_p1_title: StringResource by lazy {
      StringResource("string:sample_ft_p1_title", "sample_ft_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76775, 58),
      ))
    }

@delegate:ResourceContentHash(1220129827)
internal val Res.string.sample_ft_p2_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p2_blurb", "sample_ft_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76834, 78),
      ))
    }

@delegate:ResourceContentHash(-460238952)
internal val Res.string.sample_ft_p2_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p2_prompt", "sample_ft_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76913, 111),
      ))
    }

@delegate:ResourceContentHash(38312180)
internal val Res.string.sample_ft_p2_title: StringResource by lazy {
      StringResource("string:sample_ft_p2_title", "sample_ft_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77025, 58),
      ))
    }

@delegate:ResourceContentHash(-379698685)
internal val Res.string.sample_ft_p3_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p3_blurb", "sample_ft_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77084, 78),
      ))
    }

@delegate:ResourceContentHash(-901978071)
internal val Res.string.sample_ft_p3_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p3_prompt", "sample_ft_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77163, 111),
      ))
    }

@delegate:ResourceContentHash(1499892180)
internal val Res.string.sample_ft_p3_title: StringResource by lazy {
      StringResource("string:sample_ft_p3_title", "sample_ft_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77275, 58),
      ))
    }

@delegate:ResourceContentHash(1021957144)
internal val Res.string.sample_ft_p4_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p4_blurb", "sample_ft_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77334, 78),
      ))
    }

/**
 * The p4 prompt starts at 77334 + 78 + 1 = 77413.
 */
@delegate:ResourceContentHash(-1343754669)
internal val Res.string.sample_ft_p4_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p4_prompt", "sample_ft_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77413, 111),
      ))
    }

@delegate:ResourceContentHash(-1333495191)
internal val Res.string.sample_ft_p4_title: StringResource by lazy {
      StringResource("string:sample_ft_p4_title", "sample_ft_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77525, 58),
      ))
    }

@delegate:ResourceContentHash(-577871368)
internal val Res.string.sample_ft_p5_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p5_blurb", "sample_ft_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77584, 78),
      ))
    }

@delegate:ResourceContentHash(-1785493788)
internal val Res.string.sample_ft_p5_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p5_prompt", "sample_ft_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77663, 111),
      ))
    }

/**
 * This last scene title covers bytes 77775 through 77832. The group's 47-byte title that follows
 * starts at 77834.
 */
@delegate:ResourceContentHash(128084809)
internal val Res.string.sample_ft_p5_title: StringResource by lazy {
      StringResource("string:sample_ft_p5_title", "sample_ft_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77775, 58),
      ))
    }

@delegate:ResourceContentHash(-1144556615)
internal val Res.string.sample_ft_title: StringResource by lazy {
      StringResource("string:sample_ft_title", "sample_ft_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77834, 47),
      ))
    }

/**
 * This group starts at 77882, which is 77834 + 47 + 1. Only two scenes follow, so its entries end
 * after the p2 title.
 */
@delegate:ResourceContentHash(-1832151508)
internal val Res.string.sample_rom_blurb: StringResource by lazy {
      StringResource("string:sample_rom_blurb", "sample_rom_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77882, 80),
      ))
    }

@delegate:ResourceContentHash(1301923981)
internal val Res.string.sample_rom_chat_prompt: StringResource by lazy {
      StringResource("string:sample_rom_chat_prompt", "sample_rom_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77963, 94),
      ))
    }

/**
 * The entry starts at 77963 + 94 + 1 = 78058 and covers 42 bytes.
 */
@delegate:ResourceContentHash(-42489684)
internal val Res.string.sample_rom_eyebrow: StringResource by lazy {
      StringResource("string:sample_rom_eyebrow", "sample_rom_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78058, 42),
      ))
    }

/**
 * The scene sizes here are 79, 112 and 59, a stride of 253. The p1 blurb at 78101 plus 253 gives
 * the p2 blurb's 78354.
 */
@delegate:ResourceContentHash(1599540690)
internal val Res.string.sample_rom_p1_blurb: StringResource by lazy {
      StringResource("string:sample_rom_p1_blurb", "sample_rom_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78101, 79),
      ))
    }

@delegate:ResourceContentHash(-2014795532)
internal val Res.string.sample_rom_p1_prompt: StringResource by lazy {
      StringResource("string:sample_rom_p1_prompt", "sample_rom_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78181, 112),
      ))
    }

@delegate:ResourceContentHash(-1706629446)
internal val Res.string.sample_rom_p1_title: StringResource by lazy {
      StringResource("string:sample_rom_p1_title", "sample_rom_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78294, 59),
      ))
    }

@delegate:ResourceContentHash(-287822)
internal val Res.string.sample_rom_p2_blurb: StringResource by lazy {
      StringResource("string:sample_rom_p2_blurb", "sample_rom_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78354, 79),
      ))
    }

@delegate:ResourceContentHash(1838438411)
internal val Res.string.sample_rom_p2_prompt: StringResource by lazy {
      StringResource("string:sample_rom_p2_prompt", "sample_rom_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78434, 112),
      ))
    }

/**
 * This is the last entry in the file. It starts at 78434 + 112 + 1 = 78547, and its 59 bytes end
 * at byte 78605.
 */
@delegate:ResourceContentHash(-245049446)
internal val Res.string.sample_rom_p2_title: StringResource by lazy {
      StringResource("string:sample_rom_p2_title", "sample_rom_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78547, 59),
      ))
    }

/**
 * Each put reads an accessor, so one call to this function triggers every lazy delegate above. All
 * 83 StringResource objects are therefore built here, not on first use elsewhere. MutableMap.put
 * replaces any value the map already holds under the same key, and its return value is ignored. If
 * a key is already present, the entry from this function wins only when this function runs later.
 * All keys within this function are distinct.
 */
internal fun _collectCommonMainString12Resources(map: MutableMap<String, StringResource>) {
  // Each map key is a separate literal, not read from the resource. It must match the key string
  // given to that StringResource, or the resource would be filed under a different name from its
  // own key.
  map.put("sample_extra_time_travel_eyebrow", Res.string.sample_extra_time_travel_eyebrow)
  map.put("sample_extra_time_travel_p1_blurb", Res.string.sample_extra_time_travel_p1_blurb)
  map.put("sample_extra_time_travel_p1_prompt", Res.string.sample_extra_time_travel_p1_prompt)
  map.put("sample_extra_time_travel_p1_title", Res.string.sample_extra_time_travel_p1_title)
  map.put("sample_extra_time_travel_p2_blurb", Res.string.sample_extra_time_travel_p2_blurb)
  map.put("sample_extra_time_travel_p2_prompt", Res.string.sample_extra_time_travel_p2_prompt)
  map.put("sample_extra_time_travel_p2_title", Res.string.sample_extra_time_travel_p2_title)
  map.put("sample_extra_time_travel_p3_blurb", Res.string.sample_extra_time_travel_p3_blurb)
  map.put("sample_extra_time_travel_p3_prompt", Res.string.sample_extra_time_travel_p3_prompt)
  map.put("sample_extra_time_travel_p3_title", Res.string.sample_extra_time_travel_p3_title)
  map.put("sample_extra_time_travel_p4_blurb", Res.string.sample_extra_time_travel_p4_blurb)
  map.put("sample_extra_time_travel_p4_prompt", Res.string.sample_extra_time_travel_p4_prompt)
  map.put("sample_extra_time_travel_p4_title", Res.string.sample_extra_time_travel_p4_title)
  map.put("sample_extra_time_travel_p5_blurb", Res.string.sample_extra_time_travel_p5_blurb)
  map.put("sample_extra_time_travel_p5_prompt", Res.string.sample_extra_time_travel_p5_prompt)
  map.put("sample_extra_time_travel_p5_title", Res.string.sample_extra_time_travel_p5_title)
  // This put finishes the first group, after its 17 entries. Within the function, puts follow the
  // same alphabetical order as the declarations above, though that order does not affect the map's
  // contents.
  map.put("sample_extra_time_travel_title", Res.string.sample_extra_time_travel_title)
  // The second group of 19 keys starts here and runs through the put for its title.
  map.put("sample_extra_urban_fantasy_blurb", Res.string.sample_extra_urban_fantasy_blurb)
  map.put("sample_extra_urban_fantasy_chat_prompt", Res.string.sample_extra_urban_fantasy_chat_prompt)
  map.put("sample_extra_urban_fantasy_eyebrow", Res.string.sample_extra_urban_fantasy_eyebrow)
  map.put("sample_extra_urban_fantasy_p1_blurb", Res.string.sample_extra_urban_fantasy_p1_blurb)
  map.put("sample_extra_urban_fantasy_p1_prompt", Res.string.sample_extra_urban_fantasy_p1_prompt)
  map.put("sample_extra_urban_fantasy_p1_title", Res.string.sample_extra_urban_fantasy_p1_title)
  map.put("sample_extra_urban_fantasy_p2_blurb", Res.string.sample_extra_urban_fantasy_p2_blurb)
  map.put("sample_extra_urban_fantasy_p2_prompt", Res.string.sample_extra_urban_fantasy_p2_prompt)
  map.put("sample_extra_urban_fantasy_p2_title", Res.string.sample_extra_urban_fantasy_p2_title)
  map.put("sample_extra_urban_fantasy_p3_blurb", Res.string.sample_extra_urban_fantasy_p3_blurb)
  map.put("sample_extra_urban_fantasy_p3_prompt", Res.string.sample_extra_urban_fantasy_p3_prompt)
  map.put("sample_extra_urban_fantasy_p3_title", Res.string.sample_extra_urban_fantasy_p3_title)
  map.put("sample_extra_urban_fantasy_p4_blurb", Res.string.sample_extra_urban_fantasy_p4_blurb)
  map.put("sample_extra_urban_fantasy_p4_prompt", Res.string.sample_extra_urban_fantasy_p4_prompt)
  map.put("sample_extra_urban_fantasy_p4_title", Res.string.sample_extra_urban_fantasy_p4_title)
  map.put("sample_extra_urban_fantasy_p5_blurb", Res.string.sample_extra_urban_fantasy_p5_blurb)
  map.put("sample_extra_urban_fantasy_p5_prompt", Res.string.sample_extra_urban_fantasy_p5_prompt)
  map.put("sample_extra_urban_fantasy_p5_title", Res.string.sample_extra_urban_fantasy_p5_title)
  map.put("sample_extra_urban_fantasy_title", Res.string.sample_extra_urban_fantasy_title)
  // The third group of 19 keys starts here, in the same layout as the group before it.
  map.put("sample_extra_western_blurb", Res.string.sample_extra_western_blurb)
  map.put("sample_extra_western_chat_prompt", Res.string.sample_extra_western_chat_prompt)
  map.put("sample_extra_western_eyebrow", Res.string.sample_extra_western_eyebrow)
  map.put("sample_extra_western_p1_blurb", Res.string.sample_extra_western_p1_blurb)
  map.put("sample_extra_western_p1_prompt", Res.string.sample_extra_western_p1_prompt)
  map.put("sample_extra_western_p1_title", Res.string.sample_extra_western_p1_title)
  map.put("sample_extra_western_p2_blurb", Res.string.sample_extra_western_p2_blurb)
  map.put("sample_extra_western_p2_prompt", Res.string.sample_extra_western_p2_prompt)
  map.put("sample_extra_western_p2_title", Res.string.sample_extra_western_p2_title)
  map.put("sample_extra_western_p3_blurb", Res.string.sample_extra_western_p3_blurb)
  map.put("sample_extra_western_p3_prompt", Res.string.sample_extra_western_p3_prompt)
  map.put("sample_extra_western_p3_title", Res.string.sample_extra_western_p3_title)
  map.put("sample_extra_western_p4_blurb", Res.string.sample_extra_western_p4_blurb)
  map.put("sample_extra_western_p4_prompt", Res.string.sample_extra_western_p4_prompt)
  map.put("sample_extra_western_p4_title", Res.string.sample_extra_western_p4_title)
  map.put("sample_extra_western_p5_blurb", Res.string.sample_extra_western_p5_blurb)
  map.put("sample_extra_western_p5_prompt", Res.string.sample_extra_western_p5_prompt)
  map.put("sample_extra_western_p5_title", Res.string.sample_extra_western_p5_title)
  map.put("sample_extra_western_title", Res.string.sample_extra_western_title)
  // This fourth group uses a shorter key prefix. Its 19 puts follow the same layout of blurb, chat
  // prompt, eyebrow, five scenes and title.
  map.put("sample_ft_blurb", Res.string.sample_ft_blurb)
  map.put("sample_ft_chat_prompt", Res.string.sample_ft_chat_prompt)
  map.put("sample_ft_eyebrow", Res.string.sample_ft_eyebrow)
  map.put("sample_ft_p1_blurb", Res.string.sample_ft_p1_blurb)
  map.put("sample_ft_p1_prompt", Res.string.sample_ft_p1_prompt)
  map.put("sample_ft_p1_title", Res.string.sample_ft_p1_title)
  map.put("sample_ft_p2_blurb", Res.string.sample_ft_p2_blurb)
  map.put("sample_ft_p2_prompt", Res.string.sample_ft_p2_prompt)
  map.put("sample_ft_p2_title", Res.string.sample_ft_p2_title)
  map.put("sample_ft_p3_blurb", Res.string.sample_ft_p3_blurb)
  map.put("sample_ft_p3_prompt", Res.string.sample_ft_p3_prompt)
  map.put("sample_ft_p3_title", Res.string.sample_ft_p3_title)
  map.put("sample_ft_p4_blurb", Res.string.sample_ft_p4_blurb)
  map.put("sample_ft_p4_prompt", Res.string.sample_ft_p4_prompt)
  map.put("sample_ft_p4_title", Res.string.sample_ft_p4_title)
  map.put("sample_ft_p5_blurb", Res.string.sample_ft_p5_blurb)
  map.put("sample_ft_p5_prompt", Res.string.sample_ft_p5_prompt)
  map.put("sample_ft_p5_title", Res.string.sample_ft_p5_title)
  map.put("sample_ft_title", Res.string.sample_ft_title)
  // The last group has only 9 keys: blurb, chat prompt, eyebrow, then two scenes of blurb, prompt
  // and title each.
  map.put("sample_rom_blurb", Res.string.sample_rom_blurb)
  map.put("sample_rom_chat_prompt", Res.string.sample_rom_chat_prompt)
  map.put("sample_rom_eyebrow", Res.string.sample_rom_eyebrow)
  map.put("sample_rom_p1_blurb", Res.string.sample_rom_p1_blurb)
  map.put("sample_rom_p1_prompt", Res.string.sample_rom_p1_prompt)
  map.put("sample_rom_p1_title", Res.string.sample_rom_p1_title)
  map.put("sample_rom_p2_blurb", Res.string.sample_rom_p2_blurb)
  map.put("sample_rom_p2_prompt", Res.string.sample_rom_p2_prompt)
  // After this put, the map holds all 83 keys from this file. It holds them alongside whatever it
  // contained before the call, apart from any entries replaced under the same keys.
  map.put("sample_rom_p2_title", Res.string.sample_rom_p2_title)
}
