/*
 * String accessors of clientchat (part 8 of the commonMain set).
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

@delegate:ResourceContentHash(-864901642)
internal val Res.string.sample_extra_enemies_to_lovers_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p4_blurb", "sample_extra_enemies_to_lovers_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40962, 99),
      ))
    }

@delegate:ResourceContentHash(579428023)
internal val Res.string.sample_extra_enemies_to_lovers_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p4_prompt", "sample_extra_enemies_to_lovers_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41062, 132),
      ))
    }

@delegate:ResourceContentHash(-195524029)
internal val Res.string.sample_extra_enemies_to_lovers_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p4_title", "sample_extra_enemies_to_lovers_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41195, 79),
      ))
    }

@delegate:ResourceContentHash(1830237142)
internal val Res.string.sample_extra_enemies_to_lovers_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p5_blurb", "sample_extra_enemies_to_lovers_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41275, 99),
      ))
    }

@delegate:ResourceContentHash(137688904)
internal val Res.string.sample_extra_enemies_to_lovers_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p5_prompt", "sample_extra_enemies_to_lovers_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41375, 132),
      ))
    }

@delegate:ResourceContentHash(1266055971)
internal val Res.string.sample_extra_enemies_to_lovers_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p5_title", "sample_extra_enemies_to_lovers_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41508, 79),
      ))
    }

@delegate:ResourceContentHash(-384056807)
internal val Res.string.sample_extra_enemies_to_lovers_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_title", "sample_extra_enemies_to_lovers_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41588, 68),
      ))
    }

@delegate:ResourceContentHash(-1254238758)
internal val Res.string.sample_extra_gothic_horror_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_blurb", "sample_extra_gothic_horror_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41657, 88),
      ))
    }

@delegate:ResourceContentHash(-1149027014)
internal val Res.string.sample_extra_gothic_horror_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_chat_prompt", "sample_extra_gothic_horror_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41746, 106),
      ))
    }

@delegate:ResourceContentHash(2096314456)
internal val Res.string.sample_extra_gothic_horror_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_eyebrow", "sample_extra_gothic_horror_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41853, 58),
      ))
    }

@delegate:ResourceContentHash(-1669164017)
internal val Res.string.sample_extra_gothic_horror_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p1_blurb", "sample_extra_gothic_horror_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41912, 87),
      ))
    }

@delegate:ResourceContentHash(2075358796)
internal val Res.string.sample_extra_gothic_horror_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p1_prompt", "sample_extra_gothic_horror_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42000, 124),
      ))
    }

@delegate:ResourceContentHash(-1270233535)
internal val Res.string.sample_extra_gothic_horror_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p1_title", "sample_extra_gothic_horror_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42125, 71),
      ))
    }

@delegate:ResourceContentHash(-570228241)
internal val Res.string.sample_extra_gothic_horror_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_blurb", "sample_extra_gothic_horror_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42197, 87),
      ))
    }

@delegate:ResourceContentHash(1690915534)
internal val Res.string.sample_extra_gothic_horror_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_prompt", "sample_extra_gothic_horror_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42285, 124),
      ))
    }

@delegate:ResourceContentHash(680066844)
internal val Res.string.sample_extra_gothic_horror_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_title", "sample_extra_gothic_horror_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42410, 71),
      ))
    }

@delegate:ResourceContentHash(528707535)
internal val Res.string.sample_extra_gothic_horror_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_blurb", "sample_extra_gothic_horror_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42482, 87),
      ))
    }

@delegate:ResourceContentHash(1306472272)
internal val Res.string.sample_extra_gothic_horror_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_prompt", "sample_extra_gothic_horror_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42570, 124),
      ))
    }

@delegate:ResourceContentHash(-1664600073)
internal val Res.string.sample_extra_gothic_horror_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_title", "sample_extra_gothic_horror_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42695, 71),
      ))
    }

@delegate:ResourceContentHash(-1629952284)
internal val Res.string.sample_extra_gothic_horror_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_blurb", "sample_extra_gothic_horror_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42767, 87),
      ))
    }

@delegate:ResourceContentHash(852764935)
internal val Res.string.sample_extra_gothic_horror_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_prompt", "sample_extra_gothic_horror_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42855, 124),
      ))
    }

@delegate:ResourceContentHash(285700306)
internal val Res.string.sample_extra_gothic_horror_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_title", "sample_extra_gothic_horror_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42980, 71),
      ))
    }

@delegate:ResourceContentHash(-531016508)
internal val Res.string.sample_extra_gothic_horror_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_blurb", "sample_extra_gothic_horror_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43052, 87),
      ))
    }

@delegate:ResourceContentHash(468321673)
internal val Res.string.sample_extra_gothic_horror_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_prompt", "sample_extra_gothic_horror_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43140, 124),
      ))
    }

@delegate:ResourceContentHash(-2058966611)
internal val Res.string.sample_extra_gothic_horror_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_title", "sample_extra_gothic_horror_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43265, 71),
      ))
    }

@delegate:ResourceContentHash(1440832427)
internal val Res.string.sample_extra_gothic_horror_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_title", "sample_extra_gothic_horror_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43337, 60),
      ))
    }

@delegate:ResourceContentHash(-54740179)
internal val Res.string.sample_extra_hard_scifi_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_blurb", "sample_extra_hard_scifi_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43398, 81),
      ))
    }

@delegate:ResourceContentHash(1427536973)
internal val Res.string.sample_extra_hard_scifi_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_chat_prompt", "sample_extra_hard_scifi_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43480, 99),
      ))
    }

@delegate:ResourceContentHash(1730245297)
internal val Res.string.sample_extra_hard_scifi_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_eyebrow", "sample_extra_hard_scifi_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43580, 55),
      ))
    }

@delegate:ResourceContentHash(542326909)
internal val Res.string.sample_extra_hard_scifi_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_blurb", "sample_extra_hard_scifi_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43636, 80),
      ))
    }

@delegate:ResourceContentHash(-799902580)
internal val Res.string.sample_extra_hard_scifi_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_prompt", "sample_extra_hard_scifi_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43717, 117),
      ))
    }

@delegate:ResourceContentHash(-1786085096)
internal val Res.string.sample_extra_hard_scifi_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_title", "sample_extra_hard_scifi_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43835, 64),
      ))
    }

@delegate:ResourceContentHash(-671768995)
internal val Res.string.sample_extra_hard_scifi_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_blurb", "sample_extra_hard_scifi_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43900, 80),
      ))
    }

@delegate:ResourceContentHash(-2008221298)
internal val Res.string.sample_extra_hard_scifi_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_prompt", "sample_extra_hard_scifi_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43981, 117),
      ))
    }

@delegate:ResourceContentHash(498778483)
internal val Res.string.sample_extra_hard_scifi_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_title", "sample_extra_hard_scifi_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44099, 64),
      ))
    }

@delegate:ResourceContentHash(-1885864899)
internal val Res.string.sample_extra_hard_scifi_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_blurb", "sample_extra_hard_scifi_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44164, 80),
      ))
    }

@delegate:ResourceContentHash(1078427280)
internal val Res.string.sample_extra_hard_scifi_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_prompt", "sample_extra_hard_scifi_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44245, 117),
      ))
    }

@delegate:ResourceContentHash(-1511325234)
internal val Res.string.sample_extra_hard_scifi_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_title", "sample_extra_hard_scifi_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44363, 64),
      ))
    }

@delegate:ResourceContentHash(1762018770)
internal val Res.string.sample_extra_hard_scifi_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_blurb", "sample_extra_hard_scifi_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44428, 80),
      ))
    }

@delegate:ResourceContentHash(-199155513)
internal val Res.string.sample_extra_hard_scifi_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_prompt", "sample_extra_hard_scifi_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44509, 117),
      ))
    }

@delegate:ResourceContentHash(773538345)
internal val Res.string.sample_extra_hard_scifi_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_title", "sample_extra_hard_scifi_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44627, 64),
      ))
    }

@delegate:ResourceContentHash(547922866)
internal val Res.string.sample_extra_hard_scifi_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_blurb", "sample_extra_hard_scifi_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44692, 80),
      ))
    }

@delegate:ResourceContentHash(-1407474231)
internal val Res.string.sample_extra_hard_scifi_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_prompt", "sample_extra_hard_scifi_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44773, 117),
      ))
    }

@delegate:ResourceContentHash(-1236565372)
internal val Res.string.sample_extra_hard_scifi_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_title", "sample_extra_hard_scifi_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44891, 64),
      ))
    }

@delegate:ResourceContentHash(-1861804204)
internal val Res.string.sample_extra_hard_scifi_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_title", "sample_extra_hard_scifi_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44956, 53),
      ))
    }

@delegate:ResourceContentHash(582829618)
internal val Res.string.sample_extra_haunted_house_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_blurb", "sample_extra_haunted_house_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45010, 88),
      ))
    }

@delegate:ResourceContentHash(-1456220462)
internal val Res.string.sample_extra_haunted_house_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_chat_prompt", "sample_extra_haunted_house_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45099, 106),
      ))
    }

@delegate:ResourceContentHash(1346426601)
internal val Res.string.sample_extra_haunted_house_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_eyebrow", "sample_extra_haunted_house_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45206, 58),
      ))
    }

@delegate:ResourceContentHash(1149413797)
internal val Res.string.sample_extra_haunted_house_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_blurb", "sample_extra_haunted_house_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45265, 87),
      ))
    }

@delegate:ResourceContentHash(-1585934556)
internal val Res.string.sample_extra_haunted_house_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_prompt", "sample_extra_haunted_house_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45353, 124),
      ))
    }

@delegate:ResourceContentHash(-1573191915)
internal val Res.string.sample_extra_haunted_house_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_title", "sample_extra_haunted_house_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45478, 71),
      ))
    }

@delegate:ResourceContentHash(-2046617723)
internal val Res.string.sample_extra_haunted_house_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_blurb", "sample_extra_haunted_house_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45550, 87),
      ))
    }

@delegate:ResourceContentHash(-1970377818)
internal val Res.string.sample_extra_haunted_house_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_prompt", "sample_extra_haunted_house_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45638, 124),
      ))
    }

@delegate:ResourceContentHash(377108464)
internal val Res.string.sample_extra_haunted_house_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_title", "sample_extra_haunted_house_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45763, 71),
      ))
    }

@delegate:ResourceContentHash(-947681947)
internal val Res.string.sample_extra_haunted_house_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_blurb", "sample_extra_haunted_house_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45835, 87),
      ))
    }

@delegate:ResourceContentHash(1940146216)
internal val Res.string.sample_extra_haunted_house_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_prompt", "sample_extra_haunted_house_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45923, 124),
      ))
    }

@delegate:ResourceContentHash(-1967558453)
internal val Res.string.sample_extra_haunted_house_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_title", "sample_extra_haunted_house_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46048, 71),
      ))
    }

@delegate:ResourceContentHash(1188625530)
internal val Res.string.sample_extra_haunted_house_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_blurb", "sample_extra_haunted_house_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46120, 87),
      ))
    }

@delegate:ResourceContentHash(1486438879)
internal val Res.string.sample_extra_haunted_house_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_prompt", "sample_extra_haunted_house_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46208, 124),
      ))
    }

@delegate:ResourceContentHash(-17258074)
internal val Res.string.sample_extra_haunted_house_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_title", "sample_extra_haunted_house_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46333, 71),
      ))
    }

@delegate:ResourceContentHash(-2007405990)
internal val Res.string.sample_extra_haunted_house_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_blurb", "sample_extra_haunted_house_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46405, 87),
      ))
    }

@delegate:ResourceContentHash(1101995617)
internal val Res.string.sample_extra_haunted_house_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_prompt", "sample_extra_haunted_house_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46493, 124),
      ))
    }

@delegate:ResourceContentHash(1933042305)
internal val Res.string.sample_extra_haunted_house_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_title", "sample_extra_haunted_house_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46618, 71),
      ))
    }

@delegate:ResourceContentHash(2006913729)
internal val Res.string.sample_extra_haunted_house_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_title", "sample_extra_haunted_house_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46690, 60),
      ))
    }

@delegate:ResourceContentHash(-894966709)
internal val Res.string.sample_extra_heist_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_blurb", "sample_extra_heist_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46751, 72),
      ))
    }

@delegate:ResourceContentHash(1848840236)
internal val Res.string.sample_extra_heist_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_chat_prompt", "sample_extra_heist_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46824, 86),
      ))
    }

@delegate:ResourceContentHash(-793813314)
internal val Res.string.sample_extra_heist_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_heist_eyebrow", "sample_extra_heist_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46911, 50),
      ))
    }

@delegate:ResourceContentHash(1741319420)
internal val Res.string.sample_extra_heist_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_blurb", "sample_extra_heist_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46962, 71),
      ))
    }

@delegate:ResourceContentHash(75720066)
internal val Res.string.sample_extra_heist_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_prompt", "sample_extra_heist_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47034, 104),
      ))
    }

@delegate:ResourceContentHash(1249133196)
internal val Res.string.sample_extra_heist_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_title", "sample_extra_heist_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47139, 51),
      ))
    }

@delegate:ResourceContentHash(1409727196)
internal val Res.string.sample_extra_heist_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_blurb", "sample_extra_heist_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47191, 71),
      ))
    }

@delegate:ResourceContentHash(89274009)
internal val Res.string.sample_extra_heist_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_prompt", "sample_extra_heist_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47263, 104),
      ))
    }

@delegate:ResourceContentHash(1182126444)
internal val Res.string.sample_extra_heist_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_title", "sample_extra_heist_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47368, 51),
      ))
    }

@delegate:ResourceContentHash(1078134972)
internal val Res.string.sample_extra_heist_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_blurb", "sample_extra_heist_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47420, 71),
      ))
    }

@delegate:ResourceContentHash(102822186)
internal val Res.string.sample_extra_heist_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_prompt", "sample_extra_heist_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47492, 104),
      ))
    }

@delegate:ResourceContentHash(1115119692)
internal val Res.string.sample_extra_heist_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_title", "sample_extra_heist_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47597, 51),
      ))
    }

@delegate:ResourceContentHash(303523025)
internal val Res.string.sample_extra_heist_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_blurb", "sample_extra_heist_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47649, 71),
      ))
    }

@delegate:ResourceContentHash(116332884)
internal val Res.string.sample_extra_heist_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_prompt", "sample_extra_heist_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47721, 104),
      ))
    }

@delegate:ResourceContentHash(1048112865)
internal val Res.string.sample_extra_heist_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_title", "sample_extra_heist_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47826, 51),
      ))
    }

@delegate:ResourceContentHash(-28069199)
internal val Res.string.sample_extra_heist_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_blurb", "sample_extra_heist_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47878, 71),
      ))
    }

@delegate:ResourceContentHash(129881061)
internal val Res.string.sample_extra_heist_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_prompt", "sample_extra_heist_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47950, 104),
      ))
    }

@delegate:ResourceContentHash(981106113)
internal val Res.string.sample_extra_heist_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_title", "sample_extra_heist_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48055, 51),
      ))
    }

@delegate:ResourceContentHash(1877541881)
internal val Res.string.sample_extra_heist_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_title", "sample_extra_heist_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48107, 40),
      ))
    }

internal fun _collectCommonMainString8Resources(map: MutableMap<String, StringResource>) {
  map.put("sample_extra_enemies_to_lovers_p4_blurb", Res.string.sample_extra_enemies_to_lovers_p4_blurb)
  map.put("sample_extra_enemies_to_lovers_p4_prompt", Res.string.sample_extra_enemies_to_lovers_p4_prompt)
  map.put("sample_extra_enemies_to_lovers_p4_title", Res.string.sample_extra_enemies_to_lovers_p4_title)
  map.put("sample_extra_enemies_to_lovers_p5_blurb", Res.string.sample_extra_enemies_to_lovers_p5_blurb)
  map.put("sample_extra_enemies_to_lovers_p5_prompt", Res.string.sample_extra_enemies_to_lovers_p5_prompt)
  map.put("sample_extra_enemies_to_lovers_p5_title", Res.string.sample_extra_enemies_to_lovers_p5_title)
  map.put("sample_extra_enemies_to_lovers_title", Res.string.sample_extra_enemies_to_lovers_title)
  map.put("sample_extra_gothic_horror_blurb", Res.string.sample_extra_gothic_horror_blurb)
  map.put("sample_extra_gothic_horror_chat_prompt", Res.string.sample_extra_gothic_horror_chat_prompt)
  map.put("sample_extra_gothic_horror_eyebrow", Res.string.sample_extra_gothic_horror_eyebrow)
  map.put("sample_extra_gothic_horror_p1_blurb", Res.string.sample_extra_gothic_horror_p1_blurb)
  map.put("sample_extra_gothic_horror_p1_prompt", Res.string.sample_extra_gothic_horror_p1_prompt)
  map.put("sample_extra_gothic_horror_p1_title", Res.string.sample_extra_gothic_horror_p1_title)
  map.put("sample_extra_gothic_horror_p2_blurb", Res.string.sample_extra_gothic_horror_p2_blurb)
  map.put("sample_extra_gothic_horror_p2_prompt", Res.string.sample_extra_gothic_horror_p2_prompt)
  map.put("sample_extra_gothic_horror_p2_title", Res.string.sample_extra_gothic_horror_p2_title)
  map.put("sample_extra_gothic_horror_p3_blurb", Res.string.sample_extra_gothic_horror_p3_blurb)
  map.put("sample_extra_gothic_horror_p3_prompt", Res.string.sample_extra_gothic_horror_p3_prompt)
  map.put("sample_extra_gothic_horror_p3_title", Res.string.sample_extra_gothic_horror_p3_title)
  map.put("sample_extra_gothic_horror_p4_blurb", Res.string.sample_extra_gothic_horror_p4_blurb)
  map.put("sample_extra_gothic_horror_p4_prompt", Res.string.sample_extra_gothic_horror_p4_prompt)
  map.put("sample_extra_gothic_horror_p4_title", Res.string.sample_extra_gothic_horror_p4_title)
  map.put("sample_extra_gothic_horror_p5_blurb", Res.string.sample_extra_gothic_horror_p5_blurb)
  map.put("sample_extra_gothic_horror_p5_prompt", Res.string.sample_extra_gothic_horror_p5_prompt)
  map.put("sample_extra_gothic_horror_p5_title", Res.string.sample_extra_gothic_horror_p5_title)
  map.put("sample_extra_gothic_horror_title", Res.string.sample_extra_gothic_horror_title)
  map.put("sample_extra_hard_scifi_blurb", Res.string.sample_extra_hard_scifi_blurb)
  map.put("sample_extra_hard_scifi_chat_prompt", Res.string.sample_extra_hard_scifi_chat_prompt)
  map.put("sample_extra_hard_scifi_eyebrow", Res.string.sample_extra_hard_scifi_eyebrow)
  map.put("sample_extra_hard_scifi_p1_blurb", Res.string.sample_extra_hard_scifi_p1_blurb)
  map.put("sample_extra_hard_scifi_p1_prompt", Res.string.sample_extra_hard_scifi_p1_prompt)
  map.put("sample_extra_hard_scifi_p1_title", Res.string.sample_extra_hard_scifi_p1_title)
  map.put("sample_extra_hard_scifi_p2_blurb", Res.string.sample_extra_hard_scifi_p2_blurb)
  map.put("sample_extra_hard_scifi_p2_prompt", Res.string.sample_extra_hard_scifi_p2_prompt)
  map.put("sample_extra_hard_scifi_p2_title", Res.string.sample_extra_hard_scifi_p2_title)
  map.put("sample_extra_hard_scifi_p3_blurb", Res.string.sample_extra_hard_scifi_p3_blurb)
  map.put("sample_extra_hard_scifi_p3_prompt", Res.string.sample_extra_hard_scifi_p3_prompt)
  map.put("sample_extra_hard_scifi_p3_title", Res.string.sample_extra_hard_scifi_p3_title)
  map.put("sample_extra_hard_scifi_p4_blurb", Res.string.sample_extra_hard_scifi_p4_blurb)
  map.put("sample_extra_hard_scifi_p4_prompt", Res.string.sample_extra_hard_scifi_p4_prompt)
  map.put("sample_extra_hard_scifi_p4_title", Res.string.sample_extra_hard_scifi_p4_title)
  map.put("sample_extra_hard_scifi_p5_blurb", Res.string.sample_extra_hard_scifi_p5_blurb)
  map.put("sample_extra_hard_scifi_p5_prompt", Res.string.sample_extra_hard_scifi_p5_prompt)
  map.put("sample_extra_hard_scifi_p5_title", Res.string.sample_extra_hard_scifi_p5_title)
  map.put("sample_extra_hard_scifi_title", Res.string.sample_extra_hard_scifi_title)
  map.put("sample_extra_haunted_house_blurb", Res.string.sample_extra_haunted_house_blurb)
  map.put("sample_extra_haunted_house_chat_prompt", Res.string.sample_extra_haunted_house_chat_prompt)
  map.put("sample_extra_haunted_house_eyebrow", Res.string.sample_extra_haunted_house_eyebrow)
  map.put("sample_extra_haunted_house_p1_blurb", Res.string.sample_extra_haunted_house_p1_blurb)
  map.put("sample_extra_haunted_house_p1_prompt", Res.string.sample_extra_haunted_house_p1_prompt)
  map.put("sample_extra_haunted_house_p1_title", Res.string.sample_extra_haunted_house_p1_title)
  map.put("sample_extra_haunted_house_p2_blurb", Res.string.sample_extra_haunted_house_p2_blurb)
  map.put("sample_extra_haunted_house_p2_prompt", Res.string.sample_extra_haunted_house_p2_prompt)
  map.put("sample_extra_haunted_house_p2_title", Res.string.sample_extra_haunted_house_p2_title)
  map.put("sample_extra_haunted_house_p3_blurb", Res.string.sample_extra_haunted_house_p3_blurb)
  map.put("sample_extra_haunted_house_p3_prompt", Res.string.sample_extra_haunted_house_p3_prompt)
  map.put("sample_extra_haunted_house_p3_title", Res.string.sample_extra_haunted_house_p3_title)
  map.put("sample_extra_haunted_house_p4_blurb", Res.string.sample_extra_haunted_house_p4_blurb)
  map.put("sample_extra_haunted_house_p4_prompt", Res.string.sample_extra_haunted_house_p4_prompt)
  map.put("sample_extra_haunted_house_p4_title", Res.string.sample_extra_haunted_house_p4_title)
  map.put("sample_extra_haunted_house_p5_blurb", Res.string.sample_extra_haunted_house_p5_blurb)
  map.put("sample_extra_haunted_house_p5_prompt", Res.string.sample_extra_haunted_house_p5_prompt)
  map.put("sample_extra_haunted_house_p5_title", Res.string.sample_extra_haunted_house_p5_title)
  map.put("sample_extra_haunted_house_title", Res.string.sample_extra_haunted_house_title)
  map.put("sample_extra_heist_blurb", Res.string.sample_extra_heist_blurb)
  map.put("sample_extra_heist_chat_prompt", Res.string.sample_extra_heist_chat_prompt)
  map.put("sample_extra_heist_eyebrow", Res.string.sample_extra_heist_eyebrow)
  map.put("sample_extra_heist_p1_blurb", Res.string.sample_extra_heist_p1_blurb)
  map.put("sample_extra_heist_p1_prompt", Res.string.sample_extra_heist_p1_prompt)
  map.put("sample_extra_heist_p1_title", Res.string.sample_extra_heist_p1_title)
  map.put("sample_extra_heist_p2_blurb", Res.string.sample_extra_heist_p2_blurb)
  map.put("sample_extra_heist_p2_prompt", Res.string.sample_extra_heist_p2_prompt)
  map.put("sample_extra_heist_p2_title", Res.string.sample_extra_heist_p2_title)
  map.put("sample_extra_heist_p3_blurb", Res.string.sample_extra_heist_p3_blurb)
  map.put("sample_extra_heist_p3_prompt", Res.string.sample_extra_heist_p3_prompt)
  map.put("sample_extra_heist_p3_title", Res.string.sample_extra_heist_p3_title)
  map.put("sample_extra_heist_p4_blurb", Res.string.sample_extra_heist_p4_blurb)
  map.put("sample_extra_heist_p4_prompt", Res.string.sample_extra_heist_p4_prompt)
  map.put("sample_extra_heist_p4_title", Res.string.sample_extra_heist_p4_title)
  map.put("sample_extra_heist_p5_blurb", Res.string.sample_extra_heist_p5_blurb)
  map.put("sample_extra_heist_p5_prompt", Res.string.sample_extra_heist_p5_prompt)
  map.put("sample_extra_heist_p5_title", Res.string.sample_extra_heist_p5_title)
  map.put("sample_extra_heist_title", Res.string.sample_extra_heist_title)
}
