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

private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-1900644737)
internal val Res.string.sample_extra_time_travel_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_eyebrow", "sample_extra_time_travel_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71617, 56),
      ))
    }

@delegate:ResourceContentHash(-1701077876)
internal val Res.string.sample_extra_time_travel_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p1_blurb", "sample_extra_time_travel_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71674, 85),
      ))
    }

@delegate:ResourceContentHash(946297780)
internal val Res.string.sample_extra_time_travel_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p1_prompt", "sample_extra_time_travel_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71760, 118),
      ))
    }

@delegate:ResourceContentHash(1796298074)
internal val Res.string.sample_extra_time_travel_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p1_title", "sample_extra_time_travel_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71879, 65),
      ))
    }

@delegate:ResourceContentHash(-602142100)
internal val Res.string.sample_extra_time_travel_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p2_blurb", "sample_extra_time_travel_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71945, 85),
      ))
    }

@delegate:ResourceContentHash(-262923317)
internal val Res.string.sample_extra_time_travel_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p2_prompt", "sample_extra_time_travel_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72031, 118),
      ))
    }

@delegate:ResourceContentHash(-213805766)
internal val Res.string.sample_extra_time_travel_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p2_title", "sample_extra_time_travel_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72150, 65),
      ))
    }

@delegate:ResourceContentHash(496793676)
internal val Res.string.sample_extra_time_travel_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p3_blurb", "sample_extra_time_travel_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72216, 85),
      ))
    }

@delegate:ResourceContentHash(-1472150180)
internal val Res.string.sample_extra_time_travel_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p3_prompt", "sample_extra_time_travel_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72302, 118),
      ))
    }

@delegate:ResourceContentHash(2071057690)
internal val Res.string.sample_extra_time_travel_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p3_title", "sample_extra_time_travel_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72421, 65),
      ))
    }

@delegate:ResourceContentHash(-1661866143)
internal val Res.string.sample_extra_time_travel_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p4_blurb", "sample_extra_time_travel_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72487, 85),
      ))
    }

@delegate:ResourceContentHash(1613552774)
internal val Res.string.sample_extra_time_travel_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p4_prompt", "sample_extra_time_travel_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72573, 118),
      ))
    }

@delegate:ResourceContentHash(60953775)
internal val Res.string.sample_extra_time_travel_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p4_title", "sample_extra_time_travel_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72692, 65),
      ))
    }

@delegate:ResourceContentHash(-562930367)
internal val Res.string.sample_extra_time_travel_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_blurb", "sample_extra_time_travel_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72758, 85),
      ))
    }

@delegate:ResourceContentHash(404325911)
internal val Res.string.sample_extra_time_travel_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_prompt", "sample_extra_time_travel_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72844, 118),
      ))
    }

@delegate:ResourceContentHash(-1949150065)
internal val Res.string.sample_extra_time_travel_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_title", "sample_extra_time_travel_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72963, 65),
      ))
    }

@delegate:ResourceContentHash(-346226583)
internal val Res.string.sample_extra_time_travel_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_title", "sample_extra_time_travel_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73029, 54),
      ))
    }

@delegate:ResourceContentHash(-997623934)
internal val Res.string.sample_extra_urban_fantasy_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_blurb", "sample_extra_urban_fantasy_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73084, 92),
      ))
    }

@delegate:ResourceContentHash(1605051234)
internal val Res.string.sample_extra_urban_fantasy_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_chat_prompt", "sample_extra_urban_fantasy_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73177, 106),
      ))
    }

@delegate:ResourceContentHash(-1249156750)
internal val Res.string.sample_extra_urban_fantasy_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_eyebrow", "sample_extra_urban_fantasy_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73284, 58),
      ))
    }

@delegate:ResourceContentHash(995634653)
internal val Res.string.sample_extra_urban_fantasy_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_blurb", "sample_extra_urban_fantasy_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73343, 91),
      ))
    }

@delegate:ResourceContentHash(-1645279858)
internal val Res.string.sample_extra_urban_fantasy_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_prompt", "sample_extra_urban_fantasy_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73435, 124),
      ))
    }

@delegate:ResourceContentHash(-797585892)
internal val Res.string.sample_extra_urban_fantasy_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_title", "sample_extra_urban_fantasy_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73560, 71),
      ))
    }

@delegate:ResourceContentHash(2094570429)
internal val Res.string.sample_extra_urban_fantasy_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_blurb", "sample_extra_urban_fantasy_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73632, 91),
      ))
    }

@delegate:ResourceContentHash(-2029723120)
internal val Res.string.sample_extra_urban_fantasy_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_prompt", "sample_extra_urban_fantasy_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73724, 124),
      ))
    }

@delegate:ResourceContentHash(1152714487)
internal val Res.string.sample_extra_urban_fantasy_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_title", "sample_extra_urban_fantasy_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73849, 71),
      ))
    }

@delegate:ResourceContentHash(-1101461091)
internal val Res.string.sample_extra_urban_fantasy_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_blurb", "sample_extra_urban_fantasy_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73921, 91),
      ))
    }

@delegate:ResourceContentHash(1880800914)
internal val Res.string.sample_extra_urban_fantasy_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_prompt", "sample_extra_urban_fantasy_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74013, 124),
      ))
    }

@delegate:ResourceContentHash(-1191952430)
internal val Res.string.sample_extra_urban_fantasy_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_title", "sample_extra_urban_fantasy_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74138, 71),
      ))
    }

@delegate:ResourceContentHash(1034846386)
internal val Res.string.sample_extra_urban_fantasy_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_blurb", "sample_extra_urban_fantasy_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74210, 91),
      ))
    }

@delegate:ResourceContentHash(1427093577)
internal val Res.string.sample_extra_urban_fantasy_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_prompt", "sample_extra_urban_fantasy_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74302, 124),
      ))
    }

@delegate:ResourceContentHash(758347949)
internal val Res.string.sample_extra_urban_fantasy_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_title", "sample_extra_urban_fantasy_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74427, 71),
      ))
    }

@delegate:ResourceContentHash(2133782162)
internal val Res.string.sample_extra_urban_fantasy_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_blurb", "sample_extra_urban_fantasy_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74499, 91),
      ))
    }

@delegate:ResourceContentHash(1042650315)
internal val Res.string.sample_extra_urban_fantasy_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_prompt", "sample_extra_urban_fantasy_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74591, 124),
      ))
    }

@delegate:ResourceContentHash(-1586318968)
internal val Res.string.sample_extra_urban_fantasy_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_title", "sample_extra_urban_fantasy_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74716, 71),
      ))
    }

@delegate:ResourceContentHash(946815482)
internal val Res.string.sample_extra_urban_fantasy_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_title", "sample_extra_urban_fantasy_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74788, 60),
      ))
    }

@delegate:ResourceContentHash(2117515163)
internal val Res.string.sample_extra_western_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_blurb", "sample_extra_western_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74849, 74),
      ))
    }

@delegate:ResourceContentHash(-652522821)
internal val Res.string.sample_extra_western_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_chat_prompt", "sample_extra_western_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74924, 92),
      ))
    }

@delegate:ResourceContentHash(-1198321351)
internal val Res.string.sample_extra_western_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_western_eyebrow", "sample_extra_western_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75017, 52),
      ))
    }

@delegate:ResourceContentHash(-1153103995)
internal val Res.string.sample_extra_western_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_blurb", "sample_extra_western_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75070, 73),
      ))
    }

@delegate:ResourceContentHash(-675661916)
internal val Res.string.sample_extra_western_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_prompt", "sample_extra_western_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75144, 110),
      ))
    }

@delegate:ResourceContentHash(1760904233)
internal val Res.string.sample_extra_western_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_title", "sample_extra_western_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75255, 57),
      ))
    }

@delegate:ResourceContentHash(-1484696219)
internal val Res.string.sample_extra_western_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_blurb", "sample_extra_western_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75313, 73),
      ))
    }

@delegate:ResourceContentHash(-1203657434)
internal val Res.string.sample_extra_western_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_prompt", "sample_extra_western_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75387, 110),
      ))
    }

@delegate:ResourceContentHash(1506167812)
internal val Res.string.sample_extra_western_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_title", "sample_extra_western_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75498, 57),
      ))
    }

@delegate:ResourceContentHash(-1816288443)
internal val Res.string.sample_extra_western_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_blurb", "sample_extra_western_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75556, 73),
      ))
    }

@delegate:ResourceContentHash(-1731652952)
internal val Res.string.sample_extra_western_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_prompt", "sample_extra_western_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75630, 110),
      ))
    }

@delegate:ResourceContentHash(1251431391)
internal val Res.string.sample_extra_western_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_title", "sample_extra_western_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75741, 57),
      ))
    }

@delegate:ResourceContentHash(1704066906)
internal val Res.string.sample_extra_western_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_blurb", "sample_extra_western_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75799, 73),
      ))
    }

@delegate:ResourceContentHash(1966054751)
internal val Res.string.sample_extra_western_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_prompt", "sample_extra_western_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75873, 110),
      ))
    }

@delegate:ResourceContentHash(996694970)
internal val Res.string.sample_extra_western_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_title", "sample_extra_western_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75984, 57),
      ))
    }

@delegate:ResourceContentHash(1372474682)
internal val Res.string.sample_extra_western_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_blurb", "sample_extra_western_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76042, 73),
      ))
    }

@delegate:ResourceContentHash(1438059233)
internal val Res.string.sample_extra_western_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_prompt", "sample_extra_western_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76116, 110),
      ))
    }

@delegate:ResourceContentHash(741958549)
internal val Res.string.sample_extra_western_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_title", "sample_extra_western_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76227, 57),
      ))
    }

@delegate:ResourceContentHash(194152565)
internal val Res.string.sample_extra_western_title: StringResource by lazy {
      StringResource("string:sample_extra_western_title", "sample_extra_western_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76285, 46),
      ))
    }

@delegate:ResourceContentHash(-42053098)
internal val Res.string.sample_ft_blurb: StringResource by lazy {
      StringResource("string:sample_ft_blurb", "sample_ft_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76332, 79),
      ))
    }

@delegate:ResourceContentHash(162957303)
internal val Res.string.sample_ft_chat_prompt: StringResource by lazy {
      StringResource("string:sample_ft_chat_prompt", "sample_ft_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76412, 93),
      ))
    }

@delegate:ResourceContentHash(-596928998)
internal val Res.string.sample_ft_eyebrow: StringResource by lazy {
      StringResource("string:sample_ft_eyebrow", "sample_ft_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76506, 41),
      ))
    }

@delegate:ResourceContentHash(-1475008957)
internal val Res.string.sample_ft_p1_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p1_blurb", "sample_ft_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76548, 78),
      ))
    }

@delegate:ResourceContentHash(-18505599)
internal val Res.string.sample_ft_p1_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p1_prompt", "sample_ft_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76627, 111),
      ))
    }

@delegate:ResourceContentHash(-1423267820)
internal val Res.string.sample_ft_p1_title: StringResource by lazy {
      StringResource("string:sample_ft_p1_title", "sample_ft_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76739, 58),
      ))
    }

@delegate:ResourceContentHash(1220129827)
internal val Res.string.sample_ft_p2_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p2_blurb", "sample_ft_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76798, 78),
      ))
    }

@delegate:ResourceContentHash(-460238952)
internal val Res.string.sample_ft_p2_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p2_prompt", "sample_ft_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76877, 111),
      ))
    }

@delegate:ResourceContentHash(38312180)
internal val Res.string.sample_ft_p2_title: StringResource by lazy {
      StringResource("string:sample_ft_p2_title", "sample_ft_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76989, 58),
      ))
    }

@delegate:ResourceContentHash(-379698685)
internal val Res.string.sample_ft_p3_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p3_blurb", "sample_ft_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77048, 78),
      ))
    }

@delegate:ResourceContentHash(-901978071)
internal val Res.string.sample_ft_p3_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p3_prompt", "sample_ft_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77127, 111),
      ))
    }

@delegate:ResourceContentHash(1499892180)
internal val Res.string.sample_ft_p3_title: StringResource by lazy {
      StringResource("string:sample_ft_p3_title", "sample_ft_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77239, 58),
      ))
    }

@delegate:ResourceContentHash(1021957144)
internal val Res.string.sample_ft_p4_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p4_blurb", "sample_ft_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77298, 78),
      ))
    }

@delegate:ResourceContentHash(-1343754669)
internal val Res.string.sample_ft_p4_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p4_prompt", "sample_ft_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77377, 111),
      ))
    }

@delegate:ResourceContentHash(-1333495191)
internal val Res.string.sample_ft_p4_title: StringResource by lazy {
      StringResource("string:sample_ft_p4_title", "sample_ft_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77489, 58),
      ))
    }

@delegate:ResourceContentHash(-577871368)
internal val Res.string.sample_ft_p5_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p5_blurb", "sample_ft_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77548, 78),
      ))
    }

@delegate:ResourceContentHash(-1785493788)
internal val Res.string.sample_ft_p5_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p5_prompt", "sample_ft_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77627, 111),
      ))
    }

@delegate:ResourceContentHash(128084809)
internal val Res.string.sample_ft_p5_title: StringResource by lazy {
      StringResource("string:sample_ft_p5_title", "sample_ft_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77739, 58),
      ))
    }

@delegate:ResourceContentHash(-1144556615)
internal val Res.string.sample_ft_title: StringResource by lazy {
      StringResource("string:sample_ft_title", "sample_ft_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77798, 47),
      ))
    }

@delegate:ResourceContentHash(-1832151508)
internal val Res.string.sample_rom_blurb: StringResource by lazy {
      StringResource("string:sample_rom_blurb", "sample_rom_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77846, 80),
      ))
    }

@delegate:ResourceContentHash(1301923981)
internal val Res.string.sample_rom_chat_prompt: StringResource by lazy {
      StringResource("string:sample_rom_chat_prompt", "sample_rom_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77927, 94),
      ))
    }

@delegate:ResourceContentHash(-42489684)
internal val Res.string.sample_rom_eyebrow: StringResource by lazy {
      StringResource("string:sample_rom_eyebrow", "sample_rom_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78022, 42),
      ))
    }

@delegate:ResourceContentHash(1599540690)
internal val Res.string.sample_rom_p1_blurb: StringResource by lazy {
      StringResource("string:sample_rom_p1_blurb", "sample_rom_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78065, 79),
      ))
    }

@delegate:ResourceContentHash(-2014795532)
internal val Res.string.sample_rom_p1_prompt: StringResource by lazy {
      StringResource("string:sample_rom_p1_prompt", "sample_rom_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78145, 112),
      ))
    }

@delegate:ResourceContentHash(-1706629446)
internal val Res.string.sample_rom_p1_title: StringResource by lazy {
      StringResource("string:sample_rom_p1_title", "sample_rom_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78258, 59),
      ))
    }

@delegate:ResourceContentHash(-287822)
internal val Res.string.sample_rom_p2_blurb: StringResource by lazy {
      StringResource("string:sample_rom_p2_blurb", "sample_rom_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78318, 79),
      ))
    }

@delegate:ResourceContentHash(1838438411)
internal val Res.string.sample_rom_p2_prompt: StringResource by lazy {
      StringResource("string:sample_rom_p2_prompt", "sample_rom_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78398, 112),
      ))
    }

@delegate:ResourceContentHash(-245049446)
internal val Res.string.sample_rom_p2_title: StringResource by lazy {
      StringResource("string:sample_rom_p2_title", "sample_rom_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78511, 59),
      ))
    }

internal fun _collectCommonMainString12Resources(map: MutableMap<String, StringResource>) {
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
  map.put("sample_extra_time_travel_title", Res.string.sample_extra_time_travel_title)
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
  map.put("sample_rom_blurb", Res.string.sample_rom_blurb)
  map.put("sample_rom_chat_prompt", Res.string.sample_rom_chat_prompt)
  map.put("sample_rom_eyebrow", Res.string.sample_rom_eyebrow)
  map.put("sample_rom_p1_blurb", Res.string.sample_rom_p1_blurb)
  map.put("sample_rom_p1_prompt", Res.string.sample_rom_p1_prompt)
  map.put("sample_rom_p1_title", Res.string.sample_rom_p1_title)
  map.put("sample_rom_p2_blurb", Res.string.sample_rom_p2_blurb)
  map.put("sample_rom_p2_prompt", Res.string.sample_rom_p2_prompt)
  map.put("sample_rom_p2_title", Res.string.sample_rom_p2_title)
}
