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

@delegate:ResourceContentHash(60953775)
internal val Res.string.sample_extra_time_travel_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p4_title", "sample_extra_time_travel_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73462, 65),
      ))
    }

@delegate:ResourceContentHash(-562930367)
internal val Res.string.sample_extra_time_travel_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_blurb", "sample_extra_time_travel_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73528, 85),
      ))
    }

@delegate:ResourceContentHash(404325911)
internal val Res.string.sample_extra_time_travel_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_prompt", "sample_extra_time_travel_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73614, 118),
      ))
    }

@delegate:ResourceContentHash(-1949150065)
internal val Res.string.sample_extra_time_travel_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_title", "sample_extra_time_travel_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73733, 65),
      ))
    }

@delegate:ResourceContentHash(-346226583)
internal val Res.string.sample_extra_time_travel_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_title", "sample_extra_time_travel_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73799, 54),
      ))
    }

@delegate:ResourceContentHash(-997623934)
internal val Res.string.sample_extra_urban_fantasy_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_blurb", "sample_extra_urban_fantasy_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73854, 88),
      ))
    }

@delegate:ResourceContentHash(1605051234)
internal val Res.string.sample_extra_urban_fantasy_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_chat_prompt", "sample_extra_urban_fantasy_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73943, 106),
      ))
    }

@delegate:ResourceContentHash(-1249156750)
internal val Res.string.sample_extra_urban_fantasy_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_eyebrow", "sample_extra_urban_fantasy_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74050, 58),
      ))
    }

@delegate:ResourceContentHash(995634653)
internal val Res.string.sample_extra_urban_fantasy_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_blurb", "sample_extra_urban_fantasy_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74109, 87),
      ))
    }

@delegate:ResourceContentHash(-1645279858)
internal val Res.string.sample_extra_urban_fantasy_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_prompt", "sample_extra_urban_fantasy_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74197, 124),
      ))
    }

@delegate:ResourceContentHash(-797585892)
internal val Res.string.sample_extra_urban_fantasy_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_title", "sample_extra_urban_fantasy_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74322, 71),
      ))
    }

@delegate:ResourceContentHash(2094570429)
internal val Res.string.sample_extra_urban_fantasy_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_blurb", "sample_extra_urban_fantasy_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74394, 87),
      ))
    }

@delegate:ResourceContentHash(-2029723120)
internal val Res.string.sample_extra_urban_fantasy_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_prompt", "sample_extra_urban_fantasy_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74482, 124),
      ))
    }

@delegate:ResourceContentHash(1152714487)
internal val Res.string.sample_extra_urban_fantasy_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_title", "sample_extra_urban_fantasy_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74607, 71),
      ))
    }

@delegate:ResourceContentHash(-1101461091)
internal val Res.string.sample_extra_urban_fantasy_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_blurb", "sample_extra_urban_fantasy_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74679, 87),
      ))
    }

@delegate:ResourceContentHash(1880800914)
internal val Res.string.sample_extra_urban_fantasy_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_prompt", "sample_extra_urban_fantasy_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74767, 124),
      ))
    }

@delegate:ResourceContentHash(-1191952430)
internal val Res.string.sample_extra_urban_fantasy_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_title", "sample_extra_urban_fantasy_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74892, 71),
      ))
    }

@delegate:ResourceContentHash(1034846386)
internal val Res.string.sample_extra_urban_fantasy_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_blurb", "sample_extra_urban_fantasy_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74964, 87),
      ))
    }

@delegate:ResourceContentHash(1427093577)
internal val Res.string.sample_extra_urban_fantasy_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_prompt", "sample_extra_urban_fantasy_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75052, 124),
      ))
    }

@delegate:ResourceContentHash(758347949)
internal val Res.string.sample_extra_urban_fantasy_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_title", "sample_extra_urban_fantasy_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75177, 71),
      ))
    }

@delegate:ResourceContentHash(2133782162)
internal val Res.string.sample_extra_urban_fantasy_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_blurb", "sample_extra_urban_fantasy_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75249, 87),
      ))
    }

@delegate:ResourceContentHash(1042650315)
internal val Res.string.sample_extra_urban_fantasy_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_prompt", "sample_extra_urban_fantasy_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75337, 124),
      ))
    }

@delegate:ResourceContentHash(-1586318968)
internal val Res.string.sample_extra_urban_fantasy_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_title", "sample_extra_urban_fantasy_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75462, 71),
      ))
    }

@delegate:ResourceContentHash(946815482)
internal val Res.string.sample_extra_urban_fantasy_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_title", "sample_extra_urban_fantasy_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75534, 60),
      ))
    }

@delegate:ResourceContentHash(2117515163)
internal val Res.string.sample_extra_western_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_blurb", "sample_extra_western_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75595, 74),
      ))
    }

@delegate:ResourceContentHash(-652522821)
internal val Res.string.sample_extra_western_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_chat_prompt", "sample_extra_western_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75670, 92),
      ))
    }

@delegate:ResourceContentHash(-1198321351)
internal val Res.string.sample_extra_western_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_western_eyebrow", "sample_extra_western_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75763, 52),
      ))
    }

@delegate:ResourceContentHash(-1153103995)
internal val Res.string.sample_extra_western_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_blurb", "sample_extra_western_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75816, 73),
      ))
    }

@delegate:ResourceContentHash(-675661916)
internal val Res.string.sample_extra_western_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_prompt", "sample_extra_western_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75890, 110),
      ))
    }

@delegate:ResourceContentHash(1760904233)
internal val Res.string.sample_extra_western_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_title", "sample_extra_western_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76001, 57),
      ))
    }

@delegate:ResourceContentHash(-1484696219)
internal val Res.string.sample_extra_western_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_blurb", "sample_extra_western_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76059, 73),
      ))
    }

@delegate:ResourceContentHash(-1203657434)
internal val Res.string.sample_extra_western_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_prompt", "sample_extra_western_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76133, 110),
      ))
    }

@delegate:ResourceContentHash(1506167812)
internal val Res.string.sample_extra_western_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_title", "sample_extra_western_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76244, 57),
      ))
    }

@delegate:ResourceContentHash(-1816288443)
internal val Res.string.sample_extra_western_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_blurb", "sample_extra_western_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76302, 73),
      ))
    }

@delegate:ResourceContentHash(-1731652952)
internal val Res.string.sample_extra_western_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_prompt", "sample_extra_western_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76376, 110),
      ))
    }

@delegate:ResourceContentHash(1251431391)
internal val Res.string.sample_extra_western_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_title", "sample_extra_western_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76487, 57),
      ))
    }

@delegate:ResourceContentHash(1704066906)
internal val Res.string.sample_extra_western_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_blurb", "sample_extra_western_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76545, 73),
      ))
    }

@delegate:ResourceContentHash(1966054751)
internal val Res.string.sample_extra_western_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_prompt", "sample_extra_western_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76619, 110),
      ))
    }

@delegate:ResourceContentHash(996694970)
internal val Res.string.sample_extra_western_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_title", "sample_extra_western_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76730, 57),
      ))
    }

@delegate:ResourceContentHash(1372474682)
internal val Res.string.sample_extra_western_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_blurb", "sample_extra_western_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76788, 73),
      ))
    }

@delegate:ResourceContentHash(1438059233)
internal val Res.string.sample_extra_western_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_prompt", "sample_extra_western_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76862, 110),
      ))
    }

@delegate:ResourceContentHash(741958549)
internal val Res.string.sample_extra_western_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_title", "sample_extra_western_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76973, 57),
      ))
    }

@delegate:ResourceContentHash(194152565)
internal val Res.string.sample_extra_western_title: StringResource by lazy {
      StringResource("string:sample_extra_western_title", "sample_extra_western_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77031, 46),
      ))
    }

@delegate:ResourceContentHash(-42053098)
internal val Res.string.sample_ft_blurb: StringResource by lazy {
      StringResource("string:sample_ft_blurb", "sample_ft_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77078, 79),
      ))
    }

@delegate:ResourceContentHash(162957303)
internal val Res.string.sample_ft_chat_prompt: StringResource by lazy {
      StringResource("string:sample_ft_chat_prompt", "sample_ft_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77158, 93),
      ))
    }

@delegate:ResourceContentHash(-596928998)
internal val Res.string.sample_ft_eyebrow: StringResource by lazy {
      StringResource("string:sample_ft_eyebrow", "sample_ft_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77252, 41),
      ))
    }

@delegate:ResourceContentHash(-1475008957)
internal val Res.string.sample_ft_p1_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p1_blurb", "sample_ft_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77294, 78),
      ))
    }

@delegate:ResourceContentHash(-18505599)
internal val Res.string.sample_ft_p1_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p1_prompt", "sample_ft_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77373, 111),
      ))
    }

@delegate:ResourceContentHash(-1423267820)
internal val Res.string.sample_ft_p1_title: StringResource by lazy {
      StringResource("string:sample_ft_p1_title", "sample_ft_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77485, 58),
      ))
    }

@delegate:ResourceContentHash(1220129827)
internal val Res.string.sample_ft_p2_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p2_blurb", "sample_ft_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77544, 78),
      ))
    }

@delegate:ResourceContentHash(-460238952)
internal val Res.string.sample_ft_p2_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p2_prompt", "sample_ft_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77623, 111),
      ))
    }

@delegate:ResourceContentHash(38312180)
internal val Res.string.sample_ft_p2_title: StringResource by lazy {
      StringResource("string:sample_ft_p2_title", "sample_ft_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77735, 58),
      ))
    }

@delegate:ResourceContentHash(-379698685)
internal val Res.string.sample_ft_p3_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p3_blurb", "sample_ft_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77794, 78),
      ))
    }

@delegate:ResourceContentHash(-901978071)
internal val Res.string.sample_ft_p3_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p3_prompt", "sample_ft_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77873, 111),
      ))
    }

@delegate:ResourceContentHash(1499892180)
internal val Res.string.sample_ft_p3_title: StringResource by lazy {
      StringResource("string:sample_ft_p3_title", "sample_ft_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77985, 58),
      ))
    }

@delegate:ResourceContentHash(1021957144)
internal val Res.string.sample_ft_p4_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p4_blurb", "sample_ft_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78044, 78),
      ))
    }

@delegate:ResourceContentHash(-1343754669)
internal val Res.string.sample_ft_p4_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p4_prompt", "sample_ft_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78123, 111),
      ))
    }

@delegate:ResourceContentHash(-1333495191)
internal val Res.string.sample_ft_p4_title: StringResource by lazy {
      StringResource("string:sample_ft_p4_title", "sample_ft_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78235, 58),
      ))
    }

@delegate:ResourceContentHash(-577871368)
internal val Res.string.sample_ft_p5_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p5_blurb", "sample_ft_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78294, 78),
      ))
    }

@delegate:ResourceContentHash(-1785493788)
internal val Res.string.sample_ft_p5_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p5_prompt", "sample_ft_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78373, 111),
      ))
    }

@delegate:ResourceContentHash(128084809)
internal val Res.string.sample_ft_p5_title: StringResource by lazy {
      StringResource("string:sample_ft_p5_title", "sample_ft_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78485, 58),
      ))
    }

@delegate:ResourceContentHash(-1144556615)
internal val Res.string.sample_ft_title: StringResource by lazy {
      StringResource("string:sample_ft_title", "sample_ft_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78544, 47),
      ))
    }

@delegate:ResourceContentHash(-1832151508)
internal val Res.string.sample_rom_blurb: StringResource by lazy {
      StringResource("string:sample_rom_blurb", "sample_rom_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78592, 80),
      ))
    }

@delegate:ResourceContentHash(1301923981)
internal val Res.string.sample_rom_chat_prompt: StringResource by lazy {
      StringResource("string:sample_rom_chat_prompt", "sample_rom_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78673, 94),
      ))
    }

@delegate:ResourceContentHash(-42489684)
internal val Res.string.sample_rom_eyebrow: StringResource by lazy {
      StringResource("string:sample_rom_eyebrow", "sample_rom_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78768, 42),
      ))
    }

@delegate:ResourceContentHash(1599540690)
internal val Res.string.sample_rom_p1_blurb: StringResource by lazy {
      StringResource("string:sample_rom_p1_blurb", "sample_rom_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78811, 79),
      ))
    }

@delegate:ResourceContentHash(-2014795532)
internal val Res.string.sample_rom_p1_prompt: StringResource by lazy {
      StringResource("string:sample_rom_p1_prompt", "sample_rom_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78891, 112),
      ))
    }

@delegate:ResourceContentHash(-1706629446)
internal val Res.string.sample_rom_p1_title: StringResource by lazy {
      StringResource("string:sample_rom_p1_title", "sample_rom_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79004, 59),
      ))
    }

@delegate:ResourceContentHash(-287822)
internal val Res.string.sample_rom_p2_blurb: StringResource by lazy {
      StringResource("string:sample_rom_p2_blurb", "sample_rom_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79064, 79),
      ))
    }

@delegate:ResourceContentHash(1838438411)
internal val Res.string.sample_rom_p2_prompt: StringResource by lazy {
      StringResource("string:sample_rom_p2_prompt", "sample_rom_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79144, 112),
      ))
    }

@delegate:ResourceContentHash(-245049446)
internal val Res.string.sample_rom_p2_title: StringResource by lazy {
      StringResource("string:sample_rom_p2_title", "sample_rom_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79257, 59),
      ))
    }

@delegate:ResourceContentHash(-1600116334)
internal val Res.string.sample_rom_p3_blurb: StringResource by lazy {
      StringResource("string:sample_rom_p3_blurb", "sample_rom_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79317, 79),
      ))
    }

@delegate:ResourceContentHash(1396699292)
internal val Res.string.sample_rom_p3_prompt: StringResource by lazy {
      StringResource("string:sample_rom_p3_prompt", "sample_rom_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79397, 112),
      ))
    }

@delegate:ResourceContentHash(1216530554)
internal val Res.string.sample_rom_p3_title: StringResource by lazy {
      StringResource("string:sample_rom_p3_title", "sample_rom_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79510, 59),
      ))
    }

@delegate:ResourceContentHash(-198460505)
internal val Res.string.sample_rom_p4_blurb: StringResource by lazy {
      StringResource("string:sample_rom_p4_blurb", "sample_rom_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79570, 79),
      ))
    }

@delegate:ResourceContentHash(954922694)
internal val Res.string.sample_rom_p4_prompt: StringResource by lazy {
      StringResource("string:sample_rom_p4_prompt", "sample_rom_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79650, 112),
      ))
    }

@delegate:ResourceContentHash(-1616856817)
internal val Res.string.sample_rom_p4_title: StringResource by lazy {
      StringResource("string:sample_rom_p4_title", "sample_rom_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79763, 59),
      ))
    }

@delegate:ResourceContentHash(-1798289017)
internal val Res.string.sample_rom_p5_blurb: StringResource by lazy {
      StringResource("string:sample_rom_p5_blurb", "sample_rom_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79823, 79),
      ))
    }

@delegate:ResourceContentHash(513183575)
internal val Res.string.sample_rom_p5_prompt: StringResource by lazy {
      StringResource("string:sample_rom_p5_prompt", "sample_rom_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79903, 112),
      ))
    }

@delegate:ResourceContentHash(-155276817)
internal val Res.string.sample_rom_p5_title: StringResource by lazy {
      StringResource("string:sample_rom_p5_title", "sample_rom_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80016, 59),
      ))
    }

@delegate:ResourceContentHash(1413571523)
internal val Res.string.sample_rom_title: StringResource by lazy {
      StringResource("string:sample_rom_title", "sample_rom_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80076, 48),
      ))
    }

@delegate:ResourceContentHash(-1352889584)
internal val Res.string.sample_so_blurb: StringResource by lazy {
      StringResource("string:sample_so_blurb", "sample_so_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80125, 71),
      ))
    }

@delegate:ResourceContentHash(-1634423951)
internal val Res.string.sample_so_chat_prompt: StringResource by lazy {
      StringResource("string:sample_so_chat_prompt", "sample_so_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80197, 85),
      ))
    }

internal fun _collectCommonMainString12Resources(map: MutableMap<String, StringResource>) {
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
  map.put("sample_rom_p3_blurb", Res.string.sample_rom_p3_blurb)
  map.put("sample_rom_p3_prompt", Res.string.sample_rom_p3_prompt)
  map.put("sample_rom_p3_title", Res.string.sample_rom_p3_title)
  map.put("sample_rom_p4_blurb", Res.string.sample_rom_p4_blurb)
  map.put("sample_rom_p4_prompt", Res.string.sample_rom_p4_prompt)
  map.put("sample_rom_p4_title", Res.string.sample_rom_p4_title)
  map.put("sample_rom_p5_blurb", Res.string.sample_rom_p5_blurb)
  map.put("sample_rom_p5_prompt", Res.string.sample_rom_p5_prompt)
  map.put("sample_rom_p5_title", Res.string.sample_rom_p5_title)
  map.put("sample_rom_title", Res.string.sample_rom_title)
  map.put("sample_so_blurb", Res.string.sample_so_blurb)
  map.put("sample_so_chat_prompt", Res.string.sample_so_chat_prompt)
}
