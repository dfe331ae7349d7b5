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

private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-232737213)
internal val Res.string.sample_extra_high_fantasy_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p4_blurb", "sample_extra_high_fantasy_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49984, 86),
      ))
    }

@delegate:ResourceContentHash(-629085875)
internal val Res.string.sample_extra_high_fantasy_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p4_prompt", "sample_extra_high_fantasy_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50071, 119),
      ))
    }

@delegate:ResourceContentHash(-308751533)
internal val Res.string.sample_extra_high_fantasy_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p4_title", "sample_extra_high_fantasy_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50191, 70),
      ))
    }

@delegate:ResourceContentHash(866198563)
internal val Res.string.sample_extra_high_fantasy_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p5_blurb", "sample_extra_high_fantasy_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50262, 86),
      ))
    }

@delegate:ResourceContentHash(-1838327990)
internal val Res.string.sample_extra_high_fantasy_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p5_prompt", "sample_extra_high_fantasy_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50349, 119),
      ))
    }

@delegate:ResourceContentHash(1641564098)
internal val Res.string.sample_extra_high_fantasy_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p5_title", "sample_extra_high_fantasy_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50469, 70),
      ))
    }

@delegate:ResourceContentHash(1614621603)
internal val Res.string.sample_extra_high_fantasy_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_title", "sample_extra_high_fantasy_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50540, 55),
      ))
    }

@delegate:ResourceContentHash(-1841103572)
internal val Res.string.sample_extra_historical_drama_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_blurb", "sample_extra_historical_drama_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50596, 95),
      ))
    }

@delegate:ResourceContentHash(-136708276)
internal val Res.string.sample_extra_historical_drama_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_chat_prompt", "sample_extra_historical_drama_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50692, 113),
      ))
    }

@delegate:ResourceContentHash(-849719225)
internal val Res.string.sample_extra_historical_drama_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_eyebrow", "sample_extra_historical_drama_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50806, 61),
      ))
    }

@delegate:ResourceContentHash(931518460)
internal val Res.string.sample_extra_historical_drama_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p1_blurb", "sample_extra_historical_drama_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50868, 94),
      ))
    }

@delegate:ResourceContentHash(-493177865)
internal val Res.string.sample_extra_historical_drama_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p1_prompt", "sample_extra_historical_drama_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50963, 131),
      ))
    }

@delegate:ResourceContentHash(-939404961)
internal val Res.string.sample_extra_historical_drama_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p1_title", "sample_extra_historical_drama_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51095, 78),
      ))
    }

@delegate:ResourceContentHash(-983804452)
internal val Res.string.sample_extra_historical_drama_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p2_blurb", "sample_extra_historical_drama_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51174, 94),
      ))
    }

@delegate:ResourceContentHash(-934008839)
internal val Res.string.sample_extra_historical_drama_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p2_prompt", "sample_extra_historical_drama_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51269, 131),
      ))
    }

@delegate:ResourceContentHash(522175162)
internal val Res.string.sample_extra_historical_drama_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p2_title", "sample_extra_historical_drama_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51401, 78),
      ))
    }

@delegate:ResourceContentHash(1395839932)
internal val Res.string.sample_extra_historical_drama_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p3_blurb", "sample_extra_historical_drama_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51480, 94),
      ))
    }

@delegate:ResourceContentHash(-1374839813)
internal val Res.string.sample_extra_historical_drama_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p3_prompt", "sample_extra_historical_drama_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51575, 131),
      ))
    }

@delegate:ResourceContentHash(1983755285)
internal val Res.string.sample_extra_historical_drama_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p3_title", "sample_extra_historical_drama_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51707, 78),
      ))
    }

@delegate:ResourceContentHash(-1373849519)
internal val Res.string.sample_extra_historical_drama_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p4_blurb", "sample_extra_historical_drama_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51786, 94),
      ))
    }

@delegate:ResourceContentHash(-1884934862)
internal val Res.string.sample_extra_historical_drama_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p4_prompt", "sample_extra_historical_drama_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51881, 131),
      ))
    }

@delegate:ResourceContentHash(-849631888)
internal val Res.string.sample_extra_historical_drama_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p4_title", "sample_extra_historical_drama_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52013, 78),
      ))
    }

@delegate:ResourceContentHash(1005794865)
internal val Res.string.sample_extra_historical_drama_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p5_blurb", "sample_extra_historical_drama_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52092, 94),
      ))
    }

@delegate:ResourceContentHash(1969201460)
internal val Res.string.sample_extra_historical_drama_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p5_prompt", "sample_extra_historical_drama_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52187, 131),
      ))
    }

@delegate:ResourceContentHash(611948235)
internal val Res.string.sample_extra_historical_drama_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p5_title", "sample_extra_historical_drama_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52319, 78),
      ))
    }

@delegate:ResourceContentHash(-1718300025)
internal val Res.string.sample_extra_historical_drama_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_title", "sample_extra_historical_drama_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52398, 67),
      ))
    }

@delegate:ResourceContentHash(-1845849238)
internal val Res.string.sample_extra_magical_realism_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_blurb", "sample_extra_magical_realism_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52466, 94),
      ))
    }

@delegate:ResourceContentHash(-959053066)
internal val Res.string.sample_extra_magical_realism_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_chat_prompt", "sample_extra_magical_realism_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52561, 108),
      ))
    }

@delegate:ResourceContentHash(1813022605)
internal val Res.string.sample_extra_magical_realism_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_eyebrow", "sample_extra_magical_realism_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52670, 60),
      ))
    }

@delegate:ResourceContentHash(-221918299)
internal val Res.string.sample_extra_magical_realism_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p1_blurb", "sample_extra_magical_realism_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52731, 93),
      ))
    }

@delegate:ResourceContentHash(-414131417)
internal val Res.string.sample_extra_magical_realism_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p1_prompt", "sample_extra_magical_realism_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52825, 126),
      ))
    }

@delegate:ResourceContentHash(-1375871902)
internal val Res.string.sample_extra_magical_realism_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p1_title", "sample_extra_magical_realism_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52952, 77),
      ))
    }

@delegate:ResourceContentHash(-2137241211)
internal val Res.string.sample_extra_magical_realism_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p2_blurb", "sample_extra_magical_realism_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53030, 93),
      ))
    }

@delegate:ResourceContentHash(-799498076)
internal val Res.string.sample_extra_magical_realism_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p2_prompt", "sample_extra_magical_realism_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53124, 126),
      ))
    }

@delegate:ResourceContentHash(85729239)
internal val Res.string.sample_extra_magical_realism_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p2_title", "sample_extra_magical_realism_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53251, 77),
      ))
    }

@delegate:ResourceContentHash(242403173)
internal val Res.string.sample_extra_magical_realism_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p3_blurb", "sample_extra_magical_realism_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53329, 93),
      ))
    }

@delegate:ResourceContentHash(-1184864735)
internal val Res.string.sample_extra_magical_realism_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p3_prompt", "sample_extra_magical_realism_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53423, 126),
      ))
    }

@delegate:ResourceContentHash(1547324614)
internal val Res.string.sample_extra_magical_realism_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p3_title", "sample_extra_magical_realism_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53550, 77),
      ))
    }

@delegate:ResourceContentHash(1767681018)
internal val Res.string.sample_extra_magical_realism_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p4_blurb", "sample_extra_magical_realism_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53628, 93),
      ))
    }

@delegate:ResourceContentHash(-1570231394)
internal val Res.string.sample_extra_magical_realism_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p4_prompt", "sample_extra_magical_realism_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53722, 126),
      ))
    }

@delegate:ResourceContentHash(-1286084786)
internal val Res.string.sample_extra_magical_realism_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p4_title", "sample_extra_magical_realism_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53849, 77),
      ))
    }

@delegate:ResourceContentHash(-147641894)
internal val Res.string.sample_extra_magical_realism_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p5_blurb", "sample_extra_magical_realism_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53927, 93),
      ))
    }

@delegate:ResourceContentHash(-1955598053)
internal val Res.string.sample_extra_magical_realism_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p5_prompt", "sample_extra_magical_realism_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54021, 126),
      ))
    }

@delegate:ResourceContentHash(175510589)
internal val Res.string.sample_extra_magical_realism_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p5_title", "sample_extra_magical_realism_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54148, 77),
      ))
    }

@delegate:ResourceContentHash(-1054939976)
internal val Res.string.sample_extra_magical_realism_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_title", "sample_extra_magical_realism_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54226, 62),
      ))
    }

@delegate:ResourceContentHash(-1186427641)
internal val Res.string.sample_extra_noir_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_blurb", "sample_extra_noir_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54289, 67),
      ))
    }

@delegate:ResourceContentHash(-1521491289)
internal val Res.string.sample_extra_noir_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_chat_prompt", "sample_extra_noir_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54357, 85),
      ))
    }

@delegate:ResourceContentHash(1252537807)
internal val Res.string.sample_extra_noir_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_noir_eyebrow", "sample_extra_noir_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54443, 49),
      ))
    }

@delegate:ResourceContentHash(856579637)
internal val Res.string.sample_extra_noir_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p1_blurb", "sample_extra_noir_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54493, 66),
      ))
    }

@delegate:ResourceContentHash(-2066064832)
internal val Res.string.sample_extra_noir_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p1_prompt", "sample_extra_noir_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54560, 103),
      ))
    }

@delegate:ResourceContentHash(-520508068)
internal val Res.string.sample_extra_noir_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p1_title", "sample_extra_noir_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54664, 50),
      ))
    }

@delegate:ResourceContentHash(240950293)
internal val Res.string.sample_extra_noir_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p2_blurb", "sample_extra_noir_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54715, 66),
      ))
    }

@delegate:ResourceContentHash(-2051608510)
internal val Res.string.sample_extra_noir_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p2_prompt", "sample_extra_noir_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54782, 103),
      ))
    }

@delegate:ResourceContentHash(-587514697)
internal val Res.string.sample_extra_noir_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p2_title", "sample_extra_noir_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54886, 50),
      ))
    }

@delegate:ResourceContentHash(-374679051)
internal val Res.string.sample_extra_noir_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p3_blurb", "sample_extra_noir_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54937, 66),
      ))
    }

@delegate:ResourceContentHash(-2037152188)
internal val Res.string.sample_extra_noir_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p3_prompt", "sample_extra_noir_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55004, 103),
      ))
    }

@delegate:ResourceContentHash(-654521326)
internal val Res.string.sample_extra_noir_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p3_title", "sample_extra_noir_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55108, 50),
      ))
    }

@delegate:ResourceContentHash(181569674)
internal val Res.string.sample_extra_noir_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p4_blurb", "sample_extra_noir_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55159, 66),
      ))
    }

@delegate:ResourceContentHash(-2091959941)
internal val Res.string.sample_extra_noir_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p4_prompt", "sample_extra_noir_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55226, 103),
      ))
    }

@delegate:ResourceContentHash(-721527955)
internal val Res.string.sample_extra_noir_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p4_title", "sample_extra_noir_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55330, 50),
      ))
    }

@delegate:ResourceContentHash(-434059670)
internal val Res.string.sample_extra_noir_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p5_blurb", "sample_extra_noir_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55381, 66),
      ))
    }

@delegate:ResourceContentHash(-2077503619)
internal val Res.string.sample_extra_noir_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p5_prompt", "sample_extra_noir_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55448, 103),
      ))
    }

@delegate:ResourceContentHash(-788534584)
internal val Res.string.sample_extra_noir_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p5_title", "sample_extra_noir_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55552, 50),
      ))
    }

@delegate:ResourceContentHash(-1622049900)
internal val Res.string.sample_extra_noir_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_title", "sample_extra_noir_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55603, 39),
      ))
    }

@delegate:ResourceContentHash(-1431415006)
internal val Res.string.sample_extra_pirate_adventure_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_blurb", "sample_extra_pirate_adventure_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55643, 95),
      ))
    }

@delegate:ResourceContentHash(-1297199550)
internal val Res.string.sample_extra_pirate_adventure_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_chat_prompt", "sample_extra_pirate_adventure_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55739, 113),
      ))
    }

@delegate:ResourceContentHash(-987798193)
internal val Res.string.sample_extra_pirate_adventure_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_eyebrow", "sample_extra_pirate_adventure_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55853, 61),
      ))
    }

@delegate:ResourceContentHash(834998120)
internal val Res.string.sample_extra_pirate_adventure_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p1_blurb", "sample_extra_pirate_adventure_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55915, 94),
      ))
    }

@delegate:ResourceContentHash(131489395)
internal val Res.string.sample_extra_pirate_adventure_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p1_prompt", "sample_extra_pirate_adventure_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56010, 131),
      ))
    }

@delegate:ResourceContentHash(332139273)
internal val Res.string.sample_extra_pirate_adventure_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p1_title", "sample_extra_pirate_adventure_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56142, 78),
      ))
    }

@delegate:ResourceContentHash(-1080324792)
internal val Res.string.sample_extra_pirate_adventure_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p2_blurb", "sample_extra_pirate_adventure_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56221, 94),
      ))
    }

@delegate:ResourceContentHash(-309341579)
internal val Res.string.sample_extra_pirate_adventure_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p2_prompt", "sample_extra_pirate_adventure_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56316, 131),
      ))
    }

@delegate:ResourceContentHash(1793719396)
internal val Res.string.sample_extra_pirate_adventure_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p2_title", "sample_extra_pirate_adventure_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56448, 78),
      ))
    }

@delegate:ResourceContentHash(1299319592)
internal val Res.string.sample_extra_pirate_adventure_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p3_blurb", "sample_extra_pirate_adventure_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56527, 94),
      ))
    }

@delegate:ResourceContentHash(-750172553)
internal val Res.string.sample_extra_pirate_adventure_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p3_prompt", "sample_extra_pirate_adventure_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56622, 131),
      ))
    }

@delegate:ResourceContentHash(-1039667777)
internal val Res.string.sample_extra_pirate_adventure_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p3_title", "sample_extra_pirate_adventure_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56754, 78),
      ))
    }

@delegate:ResourceContentHash(-1470369859)
internal val Res.string.sample_extra_pirate_adventure_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p4_blurb", "sample_extra_pirate_adventure_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56833, 94),
      ))
    }

@delegate:ResourceContentHash(-1260267602)
internal val Res.string.sample_extra_pirate_adventure_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p4_prompt", "sample_extra_pirate_adventure_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56928, 131),
      ))
    }

@delegate:ResourceContentHash(421912346)
internal val Res.string.sample_extra_pirate_adventure_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p4_title", "sample_extra_pirate_adventure_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57060, 78),
      ))
    }

@delegate:ResourceContentHash(909274525)
internal val Res.string.sample_extra_pirate_adventure_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p5_blurb", "sample_extra_pirate_adventure_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57139, 94),
      ))
    }

@delegate:ResourceContentHash(-1701098576)
internal val Res.string.sample_extra_pirate_adventure_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p5_prompt", "sample_extra_pirate_adventure_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57234, 131),
      ))
    }

@delegate:ResourceContentHash(1883492469)
internal val Res.string.sample_extra_pirate_adventure_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p5_title", "sample_extra_pirate_adventure_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57366, 78),
      ))
    }

@delegate:ResourceContentHash(1640329537)
internal val Res.string.sample_extra_pirate_adventure_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_title", "sample_extra_pirate_adventure_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57445, 67),
      ))
    }

internal fun _collectCommonMainString9Resources(map: MutableMap<String, StringResource>) {
  map.put("sample_extra_high_fantasy_p4_blurb", Res.string.sample_extra_high_fantasy_p4_blurb)
  map.put("sample_extra_high_fantasy_p4_prompt", Res.string.sample_extra_high_fantasy_p4_prompt)
  map.put("sample_extra_high_fantasy_p4_title", Res.string.sample_extra_high_fantasy_p4_title)
  map.put("sample_extra_high_fantasy_p5_blurb", Res.string.sample_extra_high_fantasy_p5_blurb)
  map.put("sample_extra_high_fantasy_p5_prompt", Res.string.sample_extra_high_fantasy_p5_prompt)
  map.put("sample_extra_high_fantasy_p5_title", Res.string.sample_extra_high_fantasy_p5_title)
  map.put("sample_extra_high_fantasy_title", Res.string.sample_extra_high_fantasy_title)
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
  map.put("sample_extra_pirate_adventure_blurb", Res.string.sample_extra_pirate_adventure_blurb)
  map.put("sample_extra_pirate_adventure_chat_prompt", Res.string.sample_extra_pirate_adventure_chat_prompt)
  map.put("sample_extra_pirate_adventure_eyebrow", Res.string.sample_extra_pirate_adventure_eyebrow)
  map.put("sample_extra_pirate_adventure_p1_blurb", Res.string.sample_extra_pirate_adventure_p1_blurb)
  map.put("sample_extra_pirate_adventure_p1_prompt", Res.string.sample_extra_pirate_adventure_p1_prompt)
  map.put("sample_extra_pirate_adventure_p1_title", Res.string.sample_extra_pirate_adventure_p1_title)
  map.put("sample_extra_pirate_adventure_p2_blurb", Res.string.sample_extra_pirate_adventure_p2_blurb)
  map.put("sample_extra_pirate_adventure_p2_prompt", Res.string.sample_extra_pirate_adventure_p2_prompt)
  map.put("sample_extra_pirate_adventure_p2_title", Res.string.sample_extra_pirate_adventure_p2_title)
  map.put("sample_extra_pirate_adventure_p3_blurb", Res.string.sample_extra_pirate_adventure_p3_blurb)
  map.put("sample_extra_pirate_adventure_p3_prompt", Res.string.sample_extra_pirate_adventure_p3_prompt)
  map.put("sample_extra_pirate_adventure_p3_title", Res.string.sample_extra_pirate_adventure_p3_title)
  map.put("sample_extra_pirate_adventure_p4_blurb", Res.string.sample_extra_pirate_adventure_p4_blurb)
  map.put("sample_extra_pirate_adventure_p4_prompt", Res.string.sample_extra_pirate_adventure_p4_prompt)
  map.put("sample_extra_pirate_adventure_p4_title", Res.string.sample_extra_pirate_adventure_p4_title)
  map.put("sample_extra_pirate_adventure_p5_blurb", Res.string.sample_extra_pirate_adventure_p5_blurb)
  map.put("sample_extra_pirate_adventure_p5_prompt", Res.string.sample_extra_pirate_adventure_p5_prompt)
  map.put("sample_extra_pirate_adventure_p5_title", Res.string.sample_extra_pirate_adventure_p5_title)
  map.put("sample_extra_pirate_adventure_title", Res.string.sample_extra_pirate_adventure_title)
}
