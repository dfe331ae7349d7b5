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
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50576, 86),
      ))
    }

@delegate:ResourceContentHash(-629085875)
internal val Res.string.sample_extra_high_fantasy_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p4_prompt", "sample_extra_high_fantasy_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50663, 119),
      ))
    }

@delegate:ResourceContentHash(-308751533)
internal val Res.string.sample_extra_high_fantasy_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p4_title", "sample_extra_high_fantasy_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50783, 70),
      ))
    }

@delegate:ResourceContentHash(866198563)
internal val Res.string.sample_extra_high_fantasy_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p5_blurb", "sample_extra_high_fantasy_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50854, 86),
      ))
    }

@delegate:ResourceContentHash(-1838327990)
internal val Res.string.sample_extra_high_fantasy_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p5_prompt", "sample_extra_high_fantasy_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50941, 119),
      ))
    }

@delegate:ResourceContentHash(1641564098)
internal val Res.string.sample_extra_high_fantasy_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p5_title", "sample_extra_high_fantasy_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51061, 70),
      ))
    }

@delegate:ResourceContentHash(1614621603)
internal val Res.string.sample_extra_high_fantasy_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_title", "sample_extra_high_fantasy_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51132, 55),
      ))
    }

@delegate:ResourceContentHash(-1841103572)
internal val Res.string.sample_extra_historical_drama_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_blurb", "sample_extra_historical_drama_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51188, 95),
      ))
    }

@delegate:ResourceContentHash(-136708276)
internal val Res.string.sample_extra_historical_drama_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_chat_prompt", "sample_extra_historical_drama_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51284, 113),
      ))
    }

@delegate:ResourceContentHash(-849719225)
internal val Res.string.sample_extra_historical_drama_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_eyebrow", "sample_extra_historical_drama_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51398, 61),
      ))
    }

@delegate:ResourceContentHash(931518460)
internal val Res.string.sample_extra_historical_drama_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p1_blurb", "sample_extra_historical_drama_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51460, 94),
      ))
    }

@delegate:ResourceContentHash(-493177865)
internal val Res.string.sample_extra_historical_drama_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p1_prompt", "sample_extra_historical_drama_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51555, 131),
      ))
    }

@delegate:ResourceContentHash(-939404961)
internal val Res.string.sample_extra_historical_drama_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p1_title", "sample_extra_historical_drama_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51687, 78),
      ))
    }

@delegate:ResourceContentHash(-983804452)
internal val Res.string.sample_extra_historical_drama_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p2_blurb", "sample_extra_historical_drama_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51766, 94),
      ))
    }

@delegate:ResourceContentHash(-934008839)
internal val Res.string.sample_extra_historical_drama_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p2_prompt", "sample_extra_historical_drama_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51861, 131),
      ))
    }

@delegate:ResourceContentHash(522175162)
internal val Res.string.sample_extra_historical_drama_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p2_title", "sample_extra_historical_drama_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51993, 78),
      ))
    }

@delegate:ResourceContentHash(1395839932)
internal val Res.string.sample_extra_historical_drama_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p3_blurb", "sample_extra_historical_drama_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52072, 94),
      ))
    }

@delegate:ResourceContentHash(-1374839813)
internal val Res.string.sample_extra_historical_drama_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p3_prompt", "sample_extra_historical_drama_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52167, 131),
      ))
    }

@delegate:ResourceContentHash(1983755285)
internal val Res.string.sample_extra_historical_drama_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p3_title", "sample_extra_historical_drama_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52299, 78),
      ))
    }

@delegate:ResourceContentHash(-1373849519)
internal val Res.string.sample_extra_historical_drama_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p4_blurb", "sample_extra_historical_drama_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52378, 94),
      ))
    }

@delegate:ResourceContentHash(-1884934862)
internal val Res.string.sample_extra_historical_drama_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p4_prompt", "sample_extra_historical_drama_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52473, 131),
      ))
    }

@delegate:ResourceContentHash(-849631888)
internal val Res.string.sample_extra_historical_drama_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p4_title", "sample_extra_historical_drama_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52605, 78),
      ))
    }

@delegate:ResourceContentHash(1005794865)
internal val Res.string.sample_extra_historical_drama_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p5_blurb", "sample_extra_historical_drama_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52684, 94),
      ))
    }

@delegate:ResourceContentHash(1969201460)
internal val Res.string.sample_extra_historical_drama_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p5_prompt", "sample_extra_historical_drama_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52779, 131),
      ))
    }

@delegate:ResourceContentHash(611948235)
internal val Res.string.sample_extra_historical_drama_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_p5_title", "sample_extra_historical_drama_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52911, 78),
      ))
    }

@delegate:ResourceContentHash(-1718300025)
internal val Res.string.sample_extra_historical_drama_title: StringResource by lazy {
      StringResource("string:sample_extra_historical_drama_title", "sample_extra_historical_drama_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52990, 67),
      ))
    }

@delegate:ResourceContentHash(-1845849238)
internal val Res.string.sample_extra_magical_realism_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_blurb", "sample_extra_magical_realism_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53058, 94),
      ))
    }

@delegate:ResourceContentHash(-959053066)
internal val Res.string.sample_extra_magical_realism_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_chat_prompt", "sample_extra_magical_realism_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53153, 108),
      ))
    }

@delegate:ResourceContentHash(1813022605)
internal val Res.string.sample_extra_magical_realism_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_eyebrow", "sample_extra_magical_realism_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53262, 60),
      ))
    }

@delegate:ResourceContentHash(-221918299)
internal val Res.string.sample_extra_magical_realism_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p1_blurb", "sample_extra_magical_realism_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53323, 93),
      ))
    }

@delegate:ResourceContentHash(-414131417)
internal val Res.string.sample_extra_magical_realism_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p1_prompt", "sample_extra_magical_realism_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53417, 126),
      ))
    }

@delegate:ResourceContentHash(-1375871902)
internal val Res.string.sample_extra_magical_realism_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p1_title", "sample_extra_magical_realism_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53544, 77),
      ))
    }

@delegate:ResourceContentHash(-2137241211)
internal val Res.string.sample_extra_magical_realism_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p2_blurb", "sample_extra_magical_realism_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53622, 93),
      ))
    }

@delegate:ResourceContentHash(-799498076)
internal val Res.string.sample_extra_magical_realism_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p2_prompt", "sample_extra_magical_realism_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53716, 126),
      ))
    }

@delegate:ResourceContentHash(85729239)
internal val Res.string.sample_extra_magical_realism_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p2_title", "sample_extra_magical_realism_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53843, 77),
      ))
    }

@delegate:ResourceContentHash(242403173)
internal val Res.string.sample_extra_magical_realism_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p3_blurb", "sample_extra_magical_realism_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53921, 93),
      ))
    }

@delegate:ResourceContentHash(-1184864735)
internal val Res.string.sample_extra_magical_realism_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p3_prompt", "sample_extra_magical_realism_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54015, 126),
      ))
    }

@delegate:ResourceContentHash(1547324614)
internal val Res.string.sample_extra_magical_realism_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p3_title", "sample_extra_magical_realism_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54142, 77),
      ))
    }

@delegate:ResourceContentHash(1767681018)
internal val Res.string.sample_extra_magical_realism_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p4_blurb", "sample_extra_magical_realism_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54220, 93),
      ))
    }

@delegate:ResourceContentHash(-1570231394)
internal val Res.string.sample_extra_magical_realism_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p4_prompt", "sample_extra_magical_realism_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54314, 126),
      ))
    }

@delegate:ResourceContentHash(-1286084786)
internal val Res.string.sample_extra_magical_realism_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p4_title", "sample_extra_magical_realism_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54441, 77),
      ))
    }

@delegate:ResourceContentHash(-147641894)
internal val Res.string.sample_extra_magical_realism_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p5_blurb", "sample_extra_magical_realism_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54519, 93),
      ))
    }

@delegate:ResourceContentHash(-1955598053)
internal val Res.string.sample_extra_magical_realism_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p5_prompt", "sample_extra_magical_realism_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54613, 126),
      ))
    }

@delegate:ResourceContentHash(175510589)
internal val Res.string.sample_extra_magical_realism_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_p5_title", "sample_extra_magical_realism_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54740, 77),
      ))
    }

@delegate:ResourceContentHash(-1054939976)
internal val Res.string.sample_extra_magical_realism_title: StringResource by lazy {
      StringResource("string:sample_extra_magical_realism_title", "sample_extra_magical_realism_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54818, 62),
      ))
    }

@delegate:ResourceContentHash(-1186427641)
internal val Res.string.sample_extra_noir_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_blurb", "sample_extra_noir_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54881, 67),
      ))
    }

@delegate:ResourceContentHash(-1521491289)
internal val Res.string.sample_extra_noir_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_chat_prompt", "sample_extra_noir_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54949, 85),
      ))
    }

@delegate:ResourceContentHash(1252537807)
internal val Res.string.sample_extra_noir_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_noir_eyebrow", "sample_extra_noir_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55035, 49),
      ))
    }

@delegate:ResourceContentHash(856579637)
internal val Res.string.sample_extra_noir_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p1_blurb", "sample_extra_noir_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55085, 66),
      ))
    }

@delegate:ResourceContentHash(-2066064832)
internal val Res.string.sample_extra_noir_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p1_prompt", "sample_extra_noir_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55152, 103),
      ))
    }

@delegate:ResourceContentHash(-520508068)
internal val Res.string.sample_extra_noir_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p1_title", "sample_extra_noir_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55256, 50),
      ))
    }

@delegate:ResourceContentHash(240950293)
internal val Res.string.sample_extra_noir_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p2_blurb", "sample_extra_noir_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55307, 66),
      ))
    }

@delegate:ResourceContentHash(-2051608510)
internal val Res.string.sample_extra_noir_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p2_prompt", "sample_extra_noir_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55374, 103),
      ))
    }

@delegate:ResourceContentHash(-587514697)
internal val Res.string.sample_extra_noir_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p2_title", "sample_extra_noir_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55478, 50),
      ))
    }

@delegate:ResourceContentHash(-374679051)
internal val Res.string.sample_extra_noir_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p3_blurb", "sample_extra_noir_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55529, 66),
      ))
    }

@delegate:ResourceContentHash(-2037152188)
internal val Res.string.sample_extra_noir_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p3_prompt", "sample_extra_noir_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55596, 103),
      ))
    }

@delegate:ResourceContentHash(-654521326)
internal val Res.string.sample_extra_noir_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p3_title", "sample_extra_noir_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55700, 50),
      ))
    }

@delegate:ResourceContentHash(181569674)
internal val Res.string.sample_extra_noir_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p4_blurb", "sample_extra_noir_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55751, 66),
      ))
    }

@delegate:ResourceContentHash(-2091959941)
internal val Res.string.sample_extra_noir_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p4_prompt", "sample_extra_noir_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55818, 103),
      ))
    }

@delegate:ResourceContentHash(-721527955)
internal val Res.string.sample_extra_noir_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p4_title", "sample_extra_noir_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55922, 50),
      ))
    }

@delegate:ResourceContentHash(-434059670)
internal val Res.string.sample_extra_noir_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_noir_p5_blurb", "sample_extra_noir_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55973, 66),
      ))
    }

@delegate:ResourceContentHash(-2077503619)
internal val Res.string.sample_extra_noir_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_noir_p5_prompt", "sample_extra_noir_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56040, 103),
      ))
    }

@delegate:ResourceContentHash(-788534584)
internal val Res.string.sample_extra_noir_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_p5_title", "sample_extra_noir_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56144, 50),
      ))
    }

@delegate:ResourceContentHash(-1622049900)
internal val Res.string.sample_extra_noir_title: StringResource by lazy {
      StringResource("string:sample_extra_noir_title", "sample_extra_noir_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56195, 39),
      ))
    }

@delegate:ResourceContentHash(-1431415006)
internal val Res.string.sample_extra_pirate_adventure_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_blurb", "sample_extra_pirate_adventure_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56235, 95),
      ))
    }

@delegate:ResourceContentHash(-1297199550)
internal val Res.string.sample_extra_pirate_adventure_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_chat_prompt", "sample_extra_pirate_adventure_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56331, 113),
      ))
    }

@delegate:ResourceContentHash(-987798193)
internal val Res.string.sample_extra_pirate_adventure_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_eyebrow", "sample_extra_pirate_adventure_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56445, 61),
      ))
    }

@delegate:ResourceContentHash(834998120)
internal val Res.string.sample_extra_pirate_adventure_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p1_blurb", "sample_extra_pirate_adventure_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56507, 94),
      ))
    }

@delegate:ResourceContentHash(131489395)
internal val Res.string.sample_extra_pirate_adventure_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p1_prompt", "sample_extra_pirate_adventure_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56602, 131),
      ))
    }

@delegate:ResourceContentHash(332139273)
internal val Res.string.sample_extra_pirate_adventure_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p1_title", "sample_extra_pirate_adventure_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56734, 78),
      ))
    }

@delegate:ResourceContentHash(-1080324792)
internal val Res.string.sample_extra_pirate_adventure_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p2_blurb", "sample_extra_pirate_adventure_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56813, 94),
      ))
    }

@delegate:ResourceContentHash(-309341579)
internal val Res.string.sample_extra_pirate_adventure_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p2_prompt", "sample_extra_pirate_adventure_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56908, 131),
      ))
    }

@delegate:ResourceContentHash(1793719396)
internal val Res.string.sample_extra_pirate_adventure_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p2_title", "sample_extra_pirate_adventure_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57040, 78),
      ))
    }

@delegate:ResourceContentHash(1299319592)
internal val Res.string.sample_extra_pirate_adventure_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p3_blurb", "sample_extra_pirate_adventure_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57119, 94),
      ))
    }

@delegate:ResourceContentHash(-750172553)
internal val Res.string.sample_extra_pirate_adventure_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p3_prompt", "sample_extra_pirate_adventure_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57214, 131),
      ))
    }

@delegate:ResourceContentHash(-1039667777)
internal val Res.string.sample_extra_pirate_adventure_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p3_title", "sample_extra_pirate_adventure_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57346, 78),
      ))
    }

@delegate:ResourceContentHash(-1470369859)
internal val Res.string.sample_extra_pirate_adventure_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p4_blurb", "sample_extra_pirate_adventure_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57425, 94),
      ))
    }

@delegate:ResourceContentHash(-1260267602)
internal val Res.string.sample_extra_pirate_adventure_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p4_prompt", "sample_extra_pirate_adventure_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57520, 131),
      ))
    }

@delegate:ResourceContentHash(421912346)
internal val Res.string.sample_extra_pirate_adventure_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p4_title", "sample_extra_pirate_adventure_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57652, 78),
      ))
    }

@delegate:ResourceContentHash(909274525)
internal val Res.string.sample_extra_pirate_adventure_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p5_blurb", "sample_extra_pirate_adventure_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57731, 94),
      ))
    }

@delegate:ResourceContentHash(-1701098576)
internal val Res.string.sample_extra_pirate_adventure_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p5_prompt", "sample_extra_pirate_adventure_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57826, 131),
      ))
    }

@delegate:ResourceContentHash(1883492469)
internal val Res.string.sample_extra_pirate_adventure_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p5_title", "sample_extra_pirate_adventure_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57958, 78),
      ))
    }

@delegate:ResourceContentHash(1640329537)
internal val Res.string.sample_extra_pirate_adventure_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_title", "sample_extra_pirate_adventure_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58037, 67),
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
