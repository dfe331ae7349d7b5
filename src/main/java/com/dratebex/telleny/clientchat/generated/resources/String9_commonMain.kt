/*
 * String accessors of clientchat (part 9 of the commonMain set).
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
 * Path prefix that every ResourceItem in this file puts ahead of "values/strings.commonMain.cvr",
 * so all 83 items here point at the same file. Changing it moves all of them at once. Being
 * private, it is visible only inside this file.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(1183111510)
internal val Res.string.sample_extra_high_fantasy_blurb: StringResource by lazy {
      // Arguments in order: the id, which is "string:" followed by the key; the key itself, which
      // is also the property name and the map key in the collector below; and a set with one
      // ResourceItem. Renaming an entry means changing all four spellings together. The item's
      // qualifier set is empty, so it is the only, unqualified variant. Offset 48168 and size 87
      // select bytes 48168 through 48254, with an exclusive end of 48255.
      StringResource("string:sample_extra_high_fantasy_blurb", "sample_extra_high_fantasy_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48168, 87),
      ))
    }

/**
 * Items in this file are laid out back to back with a one-byte gap. The previous item's exclusive
 * end is 48168 + 87 = 48255, so byte 48255 sits between the two and this item starts at 48256.
 * With size 101 its exclusive end is 48357, and the next item begins at 48358.
 */
@delegate:ResourceContentHash(-1811218014)
internal val Res.string.sample_extra_high_fantasy_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_chat_prompt", "sample_extra_high_fantasy_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48256, 101),
      ))
    }

/**
 * 48358 + 57 = 48415, and the following p1_blurb starts at 48416. Each start is the previous start
 * plus its size plus one. So if the text on any line of the cvr file changed length, this offset
 * and every later offset in the file would have to shift by the same difference.
 */
@delegate:ResourceContentHash(-1880222512)
internal val Res.string.sample_extra_high_fantasy_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_eyebrow", "sample_extra_high_fantasy_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48358, 57),
      ))
    }

/**
 * First of five numbered groups for the high_fantasy keys, each holding a blurb, a prompt and a
 * title in that order. Within these groups the sizes repeat per slot (86, 119, 70). Each group
 * therefore spans (86 + 1) + (119 + 1) + (70 + 1) = 278 bytes: p1_blurb at 48416 plus 278 gives
 * p2_blurb at 48694.
 */
@delegate:ResourceContentHash(-271948946)
internal val Res.string.sample_extra_high_fantasy_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p1_blurb", "sample_extra_high_fantasy_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48416, 86),
      ))
    }

/**
 * 48503 = 48416 + 86 + 1. With 119 bytes the exclusive end is 48622, so p1_title starts at 48623.
 */
@delegate:ResourceContentHash(-1296326826)
internal val Res.string.sample_extra_high_fantasy_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p1_prompt", "sample_extra_high_fantasy_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48503, 119),
      ))
    }

/**
 * p1_title closes group one: 48623 + 70 = 48693, which is the gap byte just before p2_blurb at
 * 48694.
 */
@delegate:ResourceContentHash(-1864699417)
internal val Res.string.sample_extra_high_fantasy_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p1_title", "sample_extra_high_fantasy_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48623, 70),
      ))
    }

/**
 * p2_blurb repeats p1_blurb's size of 86, which is what keeps the 278-byte stride between groups
 * constant for this prefix.
 */
@delegate:ResourceContentHash(826986830)
internal val Res.string.sample_extra_high_fantasy_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p2_blurb", "sample_extra_high_fantasy_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48694, 86),
      ))
    }

/**
 * 48694 + 86 + 1 = 48781. The 119-byte prompt ends exclusively at 48900, and p2_title follows at
 * 48901.
 */
@delegate:ResourceContentHash(1789398355)
internal val Res.string.sample_extra_high_fantasy_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p2_prompt", "sample_extra_high_fantasy_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48781, 119),
      ))
    }

@delegate:ResourceContentHash(85621980)
internal val Res.string.sample_extra_high_fantasy_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p2_title", "sample_extra_high_fantasy_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48901, 70),
      ))
    }

/**
 * p3_blurb lands at 48972, which is 48694 + 278, matching the fixed group stride.
 */
@delegate:ResourceContentHash(1925922606)
internal val Res.string.sample_extra_high_fantasy_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p3_blurb", "sample_extra_high_fantasy_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48972, 86),
      ))
    }

@delegate:ResourceContentHash(580156240)
internal val Res.string.sample_extra_high_fantasy_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p3_prompt", "sample_extra_high_fantasy_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49059, 119),
      ))
    }

/**
 * 49179 + 70 = 49249, the gap byte before p4_blurb at 49250.
 */
@delegate:ResourceContentHash(2035937611)
internal val Res.string.sample_extra_high_fantasy_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p3_title", "sample_extra_high_fantasy_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49179, 70),
      ))
    }

/**
 * p4_blurb at 49250 = 48972 + 278. Its prompt and title then follow at 49250 + 87 = 49337 and
 * 49337 + 120 = 49457.
 */
@delegate:ResourceContentHash(-232737213)
internal val Res.string.sample_extra_high_fantasy_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p4_blurb", "sample_extra_high_fantasy_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49250, 86),
      ))
    }

@delegate:ResourceContentHash(-629085875)
internal val Res.string.sample_extra_high_fantasy_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p4_prompt", "sample_extra_high_fantasy_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49337, 119),
      ))
    }

@delegate:ResourceContentHash(-308751533)
internal val Res.string.sample_extra_high_fantasy_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p4_title", "sample_extra_high_fantasy_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49457, 70),
      ))
    }

/**
 * p5_blurb at 49528 = 49250 + 278, the last of the five numbered groups for this prefix.
 */
@delegate:ResourceContentHash(866198563)
internal val Res.string.sample_extra_high_fantasy_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p5_blurb", "sample_extra_high_fantasy_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49528, 86),
      ))
    }

@delegate:ResourceContentHash(-1838327990)
internal val Res.string.sample_extra_high_fantasy_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p5_prompt", "sample_extra_high_fantasy_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49615, 119),
      ))
    }

/**
 * p5_title covers bytes 49735 through 49804. Its exclusive end is 49805, so the bare title entry
 * begins one byte later at 49806.
 */
@delegate:ResourceContentHash(1641564098)
internal val Res.string.sample_extra_high_fantasy_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p5_title", "sample_extra_high_fantasy_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49735, 70),
      ))
    }

/**
 * Last of the 19 high_fantasy entries: 49806 + 55 = 49861, and the historical_drama entries start
 * at 49862. Gaps included, these 19 items cover 49862 - 48168 = 1694 bytes of the cvr file.
 */
@delegate:ResourceContentHash(1614621603)
internal val Res.string.sample_extra_high_fantasy_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_title", "sample_extra_high_fantasy_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49806, 55),
      ))
    }

/**
 * Start of the 19 historical_drama entries. They come in the same order as the 19 above: blurb,
 * chat_prompt, eyebrow, five numbered blurb/prompt/title groups, then title. Offset 49862 with
 * size 95 gives an exclusive end of 49957, so chat_prompt follows at 49958.
 */
@delegate:ResourceContentHash(-1841103572)
internal val Res.string.sample_extra_historical_drama_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_blurb", "sample_extra_historical_drama_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49862, 95),
      ))
    }

/**
 * 49958 + 113 = 50071 is the gap byte, and the eyebrow starts at 50072.
 */
@delegate:ResourceContentHash(-136708276)
internal val Res.string.sample_extra_historical_drama_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_chat_prompt", "sample_extra_historical_drama_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49958, 113),
      ))
    }

/**
 * 50072 + 61 = 50133, so p1_blurb starts at 50134.
 */
@delegate:ResourceContentHash(-849719225)
internal val Res.string.sample_extra_historical_drama_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_eyebrow", "sample_extra_historical_drama_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50072, 61),
      ))
    }

/**
 * The numbered groups for this prefix use sizes 94, 131 and 78. The stride is therefore 95 + 132 +
 * 79 = 306 bytes: p1_blurb at 50134 plus 306 gives p2_blurb at 50440.
 */
@delegate:ResourceContentHash(931518460)
internal val Res.string.sample_extra_historical_drama_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p1_blurb", "sample_extra_historical_drama_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50134, 94),
      ))
    }

/**
 * 50229 = 50134 + 94 + 1. With 131 bytes the exclusive end is 50360, and p1_title starts at 50361.
 */
@delegate:ResourceContentHash(-493177865)
internal val Res.string.sample_extra_historical_drama_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p1_prompt", "sample_extra_historical_drama_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50229, 131),
      ))
    }

@delegate:ResourceContentHash(-939404961)
internal val Res.string.sample_extra_historical_drama_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p1_title", "sample_extra_historical_drama_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50361, 78),
      ))
    }

/**
 * p2_blurb at 50440 = 50134 + 306, confirming the 306-byte stride.
 */
@delegate:ResourceContentHash(-983804452)
internal val Res.string.sample_extra_historical_drama_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p2_blurb", "sample_extra_historical_drama_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50440, 94),
      ))
    }

@delegate:ResourceContentHash(-934008839)
internal val Res.string.sample_extra_historical_drama_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p2_prompt", "sample_extra_historical_drama_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50535, 131),
      ))
    }

@delegate:ResourceContentHash(522175162)
internal val Res.string.sample_extra_historical_drama_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p2_title", "sample_extra_historical_drama_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50667, 78),
      ))
    }

/**
 * p3_blurb at 50746 = 50440 + 306. Its prompt follows at 50746 + 95 = 50841.
 */
@delegate:ResourceContentHash(1395839932)
internal val Res.string.sample_extra_historical_drama_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p3_blurb", "sample_extra_historical_drama_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50746, 94),
      ))
    }

@delegate:ResourceContentHash(-1374839813)
internal val Res.string.sample_extra_historical_drama_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p3_prompt", "sample_extra_historical_drama_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50841, 131),
      ))
    }

@delegate:ResourceContentHash(1983755285)
internal val Res.string.sample_extra_historical_drama_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p3_title", "sample_extra_historical_drama_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50973, 78),
      ))
    }

/**
 * p4_blurb at 51052 = 50746 + 306.
 */
@delegate:ResourceContentHash(-1373849519)
internal val Res.string.sample_extra_historical_drama_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p4_blurb", "sample_extra_historical_drama_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51052, 94),
      ))
    }

@delegate:ResourceContentHash(-1884934862)
internal val Res.string.sample_extra_historical_drama_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p4_prompt", "sample_extra_historical_drama_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51147, 131),
      ))
    }

@delegate:ResourceContentHash(-849631888)
internal val Res.string.sample_extra_historical_drama_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p4_title", "sample_extra_historical_drama_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51279, 78),
      ))
    }

/**
 * p5_blurb at 51358 = 51052 + 306. p5_prompt and p5_title follow at 51453 and 51585.
 */
@delegate:ResourceContentHash(1005794865)
internal val Res.string.sample_extra_historical_drama_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p5_blurb", "sample_extra_historical_drama_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51358, 94),
      ))
    }

@delegate:ResourceContentHash(1969201460)
internal val Res.string.sample_extra_historical_drama_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p5_prompt", "sample_extra_historical_drama_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51453, 131),
      ))
    }

@delegate:ResourceContentHash(611948235)
internal val Res.string.sample_extra_historical_drama_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p5_title", "sample_extra_historical_drama_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51585, 78),
      ))
    }

/**
 * Bare title for historical_drama: 51664 + 67 = 51731, so the magical_realism entries begin at
 * 51732. Gaps included, the 19 historical_drama items span 51732 - 49862 = 1870 bytes.
 */
@delegate:ResourceContentHash(-1718300025)
internal val Res.string.sample_extra_historical_drama_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_title", "sample_extra_historical_drama_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51664, 67),
      ))
    }

/**
 * Start of the 19 magical_realism entries: 51732 + 94 = 51826, so chat_prompt starts at 51827.
 */
@delegate:ResourceContentHash(-1845849238)
internal val Res.string.sample_extra_magical_realism_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_blurb", "sample_extra_magical_realism_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51732, 94),
      ))
    }

/**
 * 51827 + 108 = 51935, and the eyebrow follows at 51936.
 */
@delegate:ResourceContentHash(-959053066)
internal val Res.string.sample_extra_magical_realism_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_chat_prompt", "sample_extra_magical_realism_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51827, 108),
      ))
    }

/**
 * 51936 + 60 = 51996, so p1_blurb starts at 51997.
 */
@delegate:ResourceContentHash(1813022605)
internal val Res.string.sample_extra_magical_realism_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_eyebrow", "sample_extra_magical_realism_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51936, 60),
      ))
    }

/**
 * The numbered groups here use sizes 93, 126 and 77, giving a stride of 94 + 127 + 78 = 299 bytes.
 * p1_blurb at 51997 plus 299 gives p2_blurb at 52296.
 */
@delegate:ResourceContentHash(-221918299)
internal val Res.string.sample_extra_magical_realism_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p1_blurb", "sample_extra_magical_realism_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51997, 93),
      ))
    }

@delegate:ResourceContentHash(-414131417)
internal val Res.string.sample_extra_magical_realism_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p1_prompt", "sample_extra_magical_realism_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52091, 126),
      ))
    }

@delegate:ResourceContentHash(-1375871902)
internal val Res.string.sample_extra_magical_realism_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p1_title", "sample_extra_magical_realism_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52218, 77),
      ))
    }

/**
 * p2_blurb at 52296 = 51997 + 299. Its prompt and title follow at 52390 and 52517.
 */
@delegate:ResourceContentHash(-2137241211)
internal val Res.string.sample_extra_magical_realism_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p2_blurb", "sample_extra_magical_realism_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52296, 93),
      ))
    }

@delegate:ResourceContentHash(-799498076)
internal val Res.string.sample_extra_magical_realism_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p2_prompt", "sample_extra_magical_realism_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52390, 126),
      ))
    }

@delegate:ResourceContentHash(85729239)
internal val Res.string.sample_extra_magical_realism_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p2_title", "sample_extra_magical_realism_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52517, 77),
      ))
    }

/**
 * p3_blurb at 52595 = 52296 + 299.
 */
@delegate:ResourceContentHash(242403173)
internal val Res.string.sample_extra_magical_realism_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p3_blurb", "sample_extra_magical_realism_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52595, 93),
      ))
    }

@delegate:ResourceContentHash(-1184864735)
internal val Res.string.sample_extra_magical_realism_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p3_prompt", "sample_extra_magical_realism_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52689, 126),
      ))
    }

@delegate:ResourceContentHash(1547324614)
internal val Res.string.sample_extra_magical_realism_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p3_title", "sample_extra_magical_realism_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52816, 77),
      ))
    }

/**
 * p4_blurb at 52894 = 52595 + 299.
 */
@delegate:ResourceContentHash(1767681018)
internal val Res.string.sample_extra_magical_realism_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p4_blurb", "sample_extra_magical_realism_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52894, 93),
      ))
    }

@delegate:ResourceContentHash(-1570231394)
internal val Res.string.sample_extra_magical_realism_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p4_prompt", "sample_extra_magical_realism_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52988, 126),
      ))
    }

@delegate:ResourceContentHash(-1286084786)
internal val Res.string.sample_extra_magical_realism_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p4_title", "sample_extra_magical_realism_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53115, 77),
      ))
    }

/**
 * p5_blurb at 53193 = 52894 + 299.
 */
@delegate:ResourceContentHash(-147641894)
internal val Res.string.sample_extra_magical_realism_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p5_blurb", "sample_extra_magical_realism_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53193, 93),
      ))
    }

@delegate:ResourceContentHash(-1955598053)
internal val Res.string.sample_extra_magical_realism_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p5_prompt", "sample_extra_magical_realism_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53287, 126),
      ))
    }

@delegate:ResourceContentHash(175510589)
internal val Res.string.sample_extra_magical_realism_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p5_title", "sample_extra_magical_realism_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53414, 77),
      ))
    }

/**
 * Bare title for magical_realism: 53492 + 62 = 53554, so the noir entries begin at 53555. The 19
 * magical_realism items span 53555 - 51732 = 1823 bytes including gaps.
 */
@delegate:ResourceContentHash(-1054939976)
internal val Res.string.sample_extra_magical_realism_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_title", "sample_extra_magical_realism_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53492, 62),
      ))
    }

/**
 * Start of the 19 noir entries: 53555 + 67 = 53622, so chat_prompt starts at 53623.
 */
@delegate:ResourceContentHash(-1186427641)
internal val Res.string.sample_extra_noir_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_blurb", "sample_extra_noir_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53555, 67),
      ))
    }

/**
 * 53623 + 85 = 53708, and the eyebrow follows at 53709.
 */
@delegate:ResourceContentHash(-1521491289)
internal val Res.string.sample_extra_noir_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_chat_prompt", "sample_extra_noir_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53623, 85),
      ))
    }

/**
 * 53709 + 49 = 53758, so p1_blurb starts at 53759.
 */
@delegate:ResourceContentHash(1252537807)
internal val Res.string.sample_extra_noir_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_noir_eyebrow", "sample_extra_noir_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53709, 49),
      ))
    }

/**
 * The numbered groups here use sizes 66, 103 and 50, giving a stride of 67 + 104 + 51 = 222 bytes.
 * p1_blurb at 53759 plus 222 gives p2_blurb at 53981.
 */
@delegate:ResourceContentHash(856579637)
internal val Res.string.sample_extra_noir_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p1_blurb", "sample_extra_noir_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53759, 66),
      ))
    }

@delegate:ResourceContentHash(-2066064832)
internal val Res.string.sample_extra_noir_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p1_prompt", "sample_extra_noir_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53826, 103),
      ))
    }

@delegate:ResourceContentHash(-520508068)
internal val Res.string.sample_extra_noir_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p1_title", "sample_extra_noir_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53930, 50),
      ))
    }

@delegate:ResourceContentHash(240950293)
internal val Res.string.sample_extra_noir_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p2_blurb", "sample_extra_noir_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53981, 66),
      ))
    }

@delegate:ResourceContentHash(-2051608510)
internal val Res.string.sample_extra_noir_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p2_prompt", "sample_extra_noir_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54048, 103),
      ))
    }

@delegate:ResourceContentHash(-587514697)
internal val Res.string.sample_extra_noir_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p2_title", "sample_extra_noir_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54152, 50),
      ))
    }

/**
 * p3_blurb at 54203 = 53981 + 222. p4_blurb and p5_blurb then follow at 54425 and 54647.
 */
@delegate:ResourceContentHash(-374679051)
internal val Res.string.sample_extra_noir_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p3_blurb", "sample_extra_noir_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54203, 66),
      ))
    }

@delegate:ResourceContentHash(-2037152188)
internal val Res.string.sample_extra_noir_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p3_prompt", "sample_extra_noir_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54270, 103),
      ))
    }

@delegate:ResourceContentHash(-654521326)
internal val Res.string.sample_extra_noir_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p3_title", "sample_extra_noir_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54374, 50),
      ))
    }

@delegate:ResourceContentHash(181569674)
internal val Res.string.sample_extra_noir_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p4_blurb", "sample_extra_noir_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54425, 66),
      ))
    }

@delegate:ResourceContentHash(-2091959941)
internal val Res.string.sample_extra_noir_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p4_prompt", "sample_extra_noir_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54492, 103),
      ))
    }

@delegate:ResourceContentHash(-721527955)
internal val Res.string.sample_extra_noir_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p4_title", "sample_extra_noir_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54596, 50),
      ))
    }

@delegate:ResourceContentHash(-434059670)
internal val Res.string.sample_extra_noir_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p5_blurb", "sample_extra_noir_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54647, 66),
      ))
    }

@delegate:ResourceContentHash(-2077503619)
internal val Res.string.sample_extra_noir_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p5_prompt", "sample_extra_noir_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54714, 103),
      ))
    }

@delegate:ResourceContentHash(-788534584)
internal val Res.string.sample_extra_noir_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p5_title", "sample_extra_noir_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54818, 50),
      ))
    }

/**
 * Bare title for noir: 54869 + 39 = 54908, so the pirate_adventure entries begin at 54909. The 19
 * noir items span 54909 - 53555 = 1354 bytes including gaps.
 */
@delegate:ResourceContentHash(-1622049900)
internal val Res.string.sample_extra_noir_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_title", "sample_extra_noir_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54869, 39),
      ))
    }

/**
 * Start of the pirate_adventure entries: 54909 + 95 = 55004, so chat_prompt starts at 55005. The
 * sizes here (95, 113, 61, then 94, 131, 78) match the historical_drama entries slot for slot. The
 * stride from p1_blurb to p2_blurb is therefore also 306.
 */
@delegate:ResourceContentHash(-1431415006)
internal val Res.string.sample_extra_pirate_adventure_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_blurb", "sample_extra_pirate_adventure_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54909, 95),
      ))
    }

@delegate:ResourceContentHash(-1297199550)
internal val Res.string.sample_extra_pirate_adventure_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_chat_prompt", "sample_extra_pirate_adventure_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55005, 113),
      ))
    }

@delegate:ResourceContentHash(-987798193)
internal val Res.string.sample_extra_pirate_adventure_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_eyebrow", "sample_extra_pirate_adventure_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55119, 61),
      ))
    }

/**
 * p1_blurb at 55181 = 55119 + 61 + 1. Adding the 306-byte stride gives p2_blurb at 55487.
 */
@delegate:ResourceContentHash(834998120)
internal val Res.string.sample_extra_pirate_adventure_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p1_blurb", "sample_extra_pirate_adventure_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55181, 94),
      ))
    }

@delegate:ResourceContentHash(131489395)
internal val Res.string.sample_extra_pirate_adventure_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p1_prompt", "sample_extra_pirate_adventure_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55276, 131),
      ))
    }

@delegate:ResourceContentHash(332139273)
internal val Res.string.sample_extra_pirate_adventure_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p1_title", "sample_extra_pirate_adventure_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55408, 78),
      ))
    }

/**
 * Last accessor in this file: 55487 + 94 = 55581 is its exclusive end, so byte 55580 is the
 * highest byte any item here reads.
 */
@delegate:ResourceContentHash(-1080324792)
internal val Res.string.sample_extra_pirate_adventure_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p2_blurb", "sample_extra_pirate_adventure_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55487, 94),
      ))
    }

/**
 * Takes a map owned by the caller and adds 83 entries, one per accessor above, in declaration
 * order. It never clears or reads the map. MutableMap.put replaces any value already stored under
 * the same key, so a key already present ends up bound to this file's resource. Calling the
 * function twice leaves the same contents, because each lazy returns the same instance. Reading
 * each property here forces its lazy delegate, so after one call every StringResource in this file
 * has been built.
 */
internal fun _collectCommonMainString9Resources(map: MutableMap<String, StringResource>) {
  // Map keys are the bare keys, without the "string:" prefix that each resource's id carries. Here
  // the key maps to the resource whose id is "string:sample_extra_high_fantasy_blurb". An accessor
  // added above without a matching put here stays out of the map.
  map.put("sample_extra_high_fantasy_blurb", Res.string.sample_extra_high_fantasy_blurb)
  map.put("sample_extra_high_fantasy_chat_prompt", Res.string.sample_extra_high_fantasy_chat_prompt)
  map.put("sample_extra_high_fantasy_eyebrow", Res.string.sample_extra_high_fantasy_eyebrow)
  map.put("sample_extra_high_fantasy_p1_blurb", Res.string.sample_extra_high_fantasy_p1_blurb)
  map.put("sample_extra_high_fantasy_p1_prompt", Res.string.sample_extra_high_fantasy_p1_prompt)
  map.put("sample_extra_high_fantasy_p1_title", Res.string.sample_extra_high_fantasy_p1_title)
  map.put("sample_extra_high_fantasy_p2_blurb", Res.string.sample_extra_high_fantasy_p2_blurb)
  map.put("sample_extra_high_fantasy_p2_prompt", Res.string.sample_extra_high_fantasy_p2_prompt)
  map.put("sample_extra_high_fantasy_p2_title", Res.string.sample_extra_high_fantasy_p2_title)
  map.put("sample_extra_high_fantasy_p3_blurb", Res.string.sample_extra_high_fantasy_p3_blurb)
  map.put("sample_extra_high_fantasy_p3_prompt", Res.string.sample_extra_high_fantasy_p3_prompt)
  map.put("sample_extra_high_fantasy_p3_title", Res.string.sample_extra_high_fantasy_p3_title)
  map.put("sample_extra_high_fantasy_p4_blurb", Res.string.sample_extra_high_fantasy_p4_blurb)
  map.put("sample_extra_high_fantasy_p4_prompt", Res.string.sample_extra_high_fantasy_p4_prompt)
  map.put("sample_extra_high_fantasy_p4_title", Res.string.sample_extra_high_fantasy_p4_title)
  map.put("sample_extra_high_fantasy_p5_blurb", Res.string.sample_extra_high_fantasy_p5_blurb)
  map.put("sample_extra_high_fantasy_p5_prompt", Res.string.sample_extra_high_fantasy_p5_prompt)
  map.put("sample_extra_high_fantasy_p5_title", Res.string.sample_extra_high_fantasy_p5_title)
  map.put("sample_extra_high_fantasy_title", Res.string.sample_extra_high_fantasy_title)
  // The 19 historical_drama puts start here. Lookup by key does not depend on put order; iteration
  // order does only if the caller's map keeps insertion order.
  map.put("sample_extra_historical_drama_blurb", Res.string.sample_extra_historical_drama_blurb)
  map.put("sample_extra_historical_drama_chat_prompt", Res.string.sample_extra_historical_drama_chat_prompt)
  map.put("sample_extra_historical_drama_eyebrow", Res.string.sample_extra_historical_drama_eyebrow)
  map.put("sample_extra_historical_drama_p1_blurb", Res.string.sample_extra_historical_drama_p1_blurb)
  map.put("sample_extra_historical_drama_p1_prompt", Res.string.sample_extra_historical_drama_p1_prompt)
  map.put("sample_extra_historical_drama_p1_title", Res.string.sample_extra_historical_drama_p1_title)
  map.put("sample_extra_historical_drama_p2_blurb", Res.string.sample_extra_historical_drama_p2_blurb)
  map.put("sample_extra_historical_drama_p2_prompt", Res.string.sample_extra_historical_drama_p2_prompt)
  map.put("sample_extra_historical_drama_p2_title", Res.string.sample_extra_historical_drama_p2_title)
  map.put("sample_extra_historical_drama_p3_blurb", Res.string.sample_extra_historical_drama_p3_blurb)
  map.put("sample_extra_historical_drama_p3_prompt", Res.string.sample_extra_historical_drama_p3_prompt)
  map.put("sample_extra_historical_drama_p3_title", Res.string.sample_extra_historical_drama_p3_title)
  map.put("sample_extra_historical_drama_p4_blurb", Res.string.sample_extra_historical_drama_p4_blurb)
  map.put("sample_extra_historical_drama_p4_prompt", Res.string.sample_extra_historical_drama_p4_prompt)
  map.put("sample_extra_historical_drama_p4_title", Res.string.sample_extra_historical_drama_p4_title)
  map.put("sample_extra_historical_drama_p5_blurb", Res.string.sample_extra_historical_drama_p5_blurb)
  map.put("sample_extra_historical_drama_p5_prompt", Res.string.sample_extra_historical_drama_p5_prompt)
  map.put("sample_extra_historical_drama_p5_title", Res.string.sample_extra_historical_drama_p5_title)
  map.put("sample_extra_historical_drama_title", Res.string.sample_extra_historical_drama_title)
  // The 19 magical_realism puts follow, each key spelled exactly as the property name it reads.
  map.put("sample_extra_magical_realism_blurb", Res.string.sample_extra_magical_realism_blurb)
  map.put("sample_extra_magical_realism_chat_prompt", Res.string.sample_extra_magical_realism_chat_prompt)
  map.put("sample_extra_magical_realism_eyebrow", Res.string.sample_extra_magical_realism_eyebrow)
  map.put("sample_extra_magical_realism_p1_blurb", Res.string.sample_extra_magical_realism_p1_blurb)
  map.put("sample_extra_magical_realism_p1_prompt", Res.string.sample_extra_magical_realism_p1_prompt)
  map.put("sample_extra_magical_realism_p1_title", Res.string.sample_extra_magical_realism_p1_title)
  map.put("sample_extra_magical_realism_p2_blurb", Res.string.sample_extra_magical_realism_p2_blurb)
  map.put("sample_extra_magical_realism_p2_prompt", Res.string.sample_extra_magical_realism_p2_prompt)
  map.put("sample_extra_magical_realism_p2_title", Res.string.sample_extra_magical_realism_p2_title)
  map.put("sample_extra_magical_realism_p3_blurb", Res.string.sample_extra_magical_realism_p3_blurb)
  map.put("sample_extra_magical_realism_p3_prompt", Res.string.sample_extra_magical_realism_p3_prompt)
  map.put("sample_extra_magical_realism_p3_title", Res.string.sample_extra_magical_realism_p3_title)
  map.put("sample_extra_magical_realism_p4_blurb", Res.string.sample_extra_magical_realism_p4_blurb)
  map.put("sample_extra_magical_realism_p4_prompt", Res.string.sample_extra_magical_realism_p4_prompt)
  map.put("sample_extra_magical_realism_p4_title", Res.string.sample_extra_magical_realism_p4_title)
  map.put("sample_extra_magical_realism_p5_blurb", Res.string.sample_extra_magical_realism_p5_blurb)
  map.put("sample_extra_magical_realism_p5_prompt", Res.string.sample_extra_magical_realism_p5_prompt)
  map.put("sample_extra_magical_realism_p5_title", Res.string.sample_extra_magical_realism_p5_title)
  map.put("sample_extra_magical_realism_title", Res.string.sample_extra_magical_realism_title)
  // The 19 noir puts follow, keyed like the others by the bare property name.
  map.put("sample_extra_noir_blurb", Res.string.sample_extra_noir_blurb)
  map.put("sample_extra_noir_chat_prompt", Res.string.sample_extra_noir_chat_prompt)
  map.put("sample_extra_noir_eyebrow", Res.string.sample_extra_noir_eyebrow)
  map.put("sample_extra_noir_p1_blurb", Res.string.sample_extra_noir_p1_blurb)
  map.put("sample_extra_noir_p1_prompt", Res.string.sample_extra_noir_p1_prompt)
  map.put("sample_extra_noir_p1_title", Res.string.sample_extra_noir_p1_title)
  map.put("sample_extra_noir_p2_blurb", Res.string.sample_extra_noir_p2_blurb)
  map.put("sample_extra_noir_p2_prompt", Res.string.sample_extra_noir_p2_prompt)
  map.put("sample_extra_noir_p2_title", Res.string.sample_extra_noir_p2_title)
  map.put("sample_extra_noir_p3_blurb", Res.string.sample_extra_noir_p3_blurb)
  map.put("sample_extra_noir_p3_prompt", Res.string.sample_extra_noir_p3_prompt)
  map.put("sample_extra_noir_p3_title", Res.string.sample_extra_noir_p3_title)
  map.put("sample_extra_noir_p4_blurb", Res.string.sample_extra_noir_p4_blurb)
  map.put("sample_extra_noir_p4_prompt", Res.string.sample_extra_noir_p4_prompt)
  map.put("sample_extra_noir_p4_title", Res.string.sample_extra_noir_p4_title)
  map.put("sample_extra_noir_p5_blurb", Res.string.sample_extra_noir_p5_blurb)
  map.put("sample_extra_noir_p5_prompt", Res.string.sample_extra_noir_p5_prompt)
  map.put("sample_extra_noir_p5_title", Res.string.sample_extra_noir_p5_title)
  map.put("sample_extra_noir_title", Res.string.sample_extra_noir_title)
  // The pirate_adventure puts start here and run to the end of the function.
  map.put("sample_extra_pirate_adventure_blurb", Res.string.sample_extra_pirate_adventure_blurb)
  map.put("sample_extra_pirate_adventure_chat_prompt", Res.string.sample_extra_pirate_adventure_chat_prompt)
  map.put("sample_extra_pirate_adventure_eyebrow", Res.string.sample_extra_pirate_adventure_eyebrow)
  map.put("sample_extra_pirate_adventure_p1_blurb", Res.string.sample_extra_pirate_adventure_p1_blurb)
  map.put("sample_extra_pirate_adventure_p1_prompt", Res.string.sample_extra_pirate_adventure_p1_prompt)
  map.put("sample_extra_pirate_adventure_p1_title", Res.string.sample_extra_pirate_adventure_p1_title)
  // Last put, for the accessor at offset 55487. After it the map holds all 83 keys from this file,
  // alongside whatever else the caller put there.
  map.put("sample_extra_pirate_adventure_p2_blurb", Res.string.sample_extra_pirate_adventure_p2_blurb)
}
