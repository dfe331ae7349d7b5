/*
 * String accessors of clientchat (part 11 of the commonMain set).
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

@delegate:ResourceContentHash(-1812303051)
internal val Res.string.sample_extra_royal_romance_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p4_title", "sample_extra_royal_romance_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64009, 71),
      ))
    }

@delegate:ResourceContentHash(494733605)
internal val Res.string.sample_extra_royal_romance_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p5_blurb", "sample_extra_royal_romance_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64081, 87),
      ))
    }

@delegate:ResourceContentHash(-780142142)
internal val Res.string.sample_extra_royal_romance_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p5_prompt", "sample_extra_royal_romance_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64169, 124),
      ))
    }

@delegate:ResourceContentHash(137997328)
internal val Res.string.sample_extra_royal_romance_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p5_title", "sample_extra_royal_romance_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64294, 71),
      ))
    }

@delegate:ResourceContentHash(-1568356122)
internal val Res.string.sample_extra_royal_romance_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_title", "sample_extra_royal_romance_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64366, 60),
      ))
    }

@delegate:ResourceContentHash(-1040807918)
internal val Res.string.sample_extra_small_town_romance_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_blurb", "sample_extra_small_town_romance_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64427, 101),
      ))
    }

@delegate:ResourceContentHash(-698486498)
internal val Res.string.sample_extra_small_town_romance_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_chat_prompt", "sample_extra_small_town_romance_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64529, 115),
      ))
    }

@delegate:ResourceContentHash(-1522855537)
internal val Res.string.sample_extra_small_town_romance_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_eyebrow", "sample_extra_small_town_romance_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64645, 63),
      ))
    }

@delegate:ResourceContentHash(1536691997)
internal val Res.string.sample_extra_small_town_romance_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p1_blurb", "sample_extra_small_town_romance_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64709, 100),
      ))
    }

@delegate:ResourceContentHash(-1160680733)
internal val Res.string.sample_extra_small_town_romance_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p1_prompt", "sample_extra_small_town_romance_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64810, 133),
      ))
    }

@delegate:ResourceContentHash(-882032422)
internal val Res.string.sample_extra_small_town_romance_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p1_title", "sample_extra_small_town_romance_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64944, 84),
      ))
    }

@delegate:ResourceContentHash(-63136515)
internal val Res.string.sample_extra_small_town_romance_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p2_blurb", "sample_extra_small_town_romance_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65029, 100),
      ))
    }

@delegate:ResourceContentHash(-1602435104)
internal val Res.string.sample_extra_small_town_romance_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p2_prompt", "sample_extra_small_town_romance_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65130, 133),
      ))
    }

@delegate:ResourceContentHash(-1906705201)
internal val Res.string.sample_extra_small_town_romance_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p2_title", "sample_extra_small_town_romance_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65264, 84),
      ))
    }

@delegate:ResourceContentHash(-1662965027)
internal val Res.string.sample_extra_small_town_romance_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p3_blurb", "sample_extra_small_town_romance_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65349, 100),
      ))
    }

@delegate:ResourceContentHash(-2044189475)
internal val Res.string.sample_extra_small_town_romance_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p3_prompt", "sample_extra_small_town_romance_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65450, 133),
      ))
    }

@delegate:ResourceContentHash(1363583550)
internal val Res.string.sample_extra_small_town_romance_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p3_title", "sample_extra_small_town_romance_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65584, 84),
      ))
    }

@delegate:ResourceContentHash(-261309198)
internal val Res.string.sample_extra_small_town_romance_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p4_blurb", "sample_extra_small_town_romance_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65669, 100),
      ))
    }

@delegate:ResourceContentHash(1809023450)
internal val Res.string.sample_extra_small_town_romance_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p4_prompt", "sample_extra_small_town_romance_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65770, 133),
      ))
    }

@delegate:ResourceContentHash(338867526)
internal val Res.string.sample_extra_small_town_romance_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p4_title", "sample_extra_small_town_romance_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65904, 84),
      ))
    }

@delegate:ResourceContentHash(-1861137710)
internal val Res.string.sample_extra_small_town_romance_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p5_blurb", "sample_extra_small_town_romance_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65989, 100),
      ))
    }

@delegate:ResourceContentHash(1367269079)
internal val Res.string.sample_extra_small_town_romance_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p5_prompt", "sample_extra_small_town_romance_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66090, 133),
      ))
    }

@delegate:ResourceContentHash(-685811019)
internal val Res.string.sample_extra_small_town_romance_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p5_title", "sample_extra_small_town_romance_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66224, 84),
      ))
    }

@delegate:ResourceContentHash(844216948)
internal val Res.string.sample_extra_small_town_romance_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_title", "sample_extra_small_town_romance_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66309, 69),
      ))
    }

@delegate:ResourceContentHash(-941365994)
internal val Res.string.sample_extra_spy_thriller_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_blurb", "sample_extra_spy_thriller_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66379, 87),
      ))
    }

@delegate:ResourceContentHash(1226235618)
internal val Res.string.sample_extra_spy_thriller_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_chat_prompt", "sample_extra_spy_thriller_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66467, 101),
      ))
    }

@delegate:ResourceContentHash(1296246558)
internal val Res.string.sample_extra_spy_thriller_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_eyebrow", "sample_extra_spy_thriller_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66569, 57),
      ))
    }

@delegate:ResourceContentHash(-1306325493)
internal val Res.string.sample_extra_spy_thriller_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p1_blurb", "sample_extra_spy_thriller_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66627, 86),
      ))
    }

@delegate:ResourceContentHash(1816400079)
internal val Res.string.sample_extra_spy_thriller_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p1_prompt", "sample_extra_spy_thriller_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66714, 119),
      ))
    }

@delegate:ResourceContentHash(-1078399235)
internal val Res.string.sample_extra_spy_thriller_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p1_title", "sample_extra_spy_thriller_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66834, 70),
      ))
    }

@delegate:ResourceContentHash(-207389717)
internal val Res.string.sample_extra_spy_thriller_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p2_blurb", "sample_extra_spy_thriller_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66905, 86),
      ))
    }

@delegate:ResourceContentHash(607157964)
internal val Res.string.sample_extra_spy_thriller_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p2_prompt", "sample_extra_spy_thriller_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66992, 119),
      ))
    }

@delegate:ResourceContentHash(871922162)
internal val Res.string.sample_extra_spy_thriller_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p2_title", "sample_extra_spy_thriller_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67112, 70),
      ))
    }

@delegate:ResourceContentHash(891546059)
internal val Res.string.sample_extra_spy_thriller_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p3_blurb", "sample_extra_spy_thriller_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67183, 86),
      ))
    }

@delegate:ResourceContentHash(-602084151)
internal val Res.string.sample_extra_spy_thriller_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p3_prompt", "sample_extra_spy_thriller_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67270, 119),
      ))
    }

@delegate:ResourceContentHash(-1472729503)
internal val Res.string.sample_extra_spy_thriller_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p3_title", "sample_extra_spy_thriller_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67390, 70),
      ))
    }

@delegate:ResourceContentHash(-1267113760)
internal val Res.string.sample_extra_spy_thriller_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p4_blurb", "sample_extra_spy_thriller_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67461, 86),
      ))
    }

@delegate:ResourceContentHash(-1811326266)
internal val Res.string.sample_extra_spy_thriller_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p4_prompt", "sample_extra_spy_thriller_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67548, 119),
      ))
    }

@delegate:ResourceContentHash(477548649)
internal val Res.string.sample_extra_spy_thriller_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p4_title", "sample_extra_spy_thriller_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67668, 70),
      ))
    }

@delegate:ResourceContentHash(-168177984)
internal val Res.string.sample_extra_spy_thriller_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p5_blurb", "sample_extra_spy_thriller_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67739, 86),
      ))
    }

@delegate:ResourceContentHash(1274398915)
internal val Res.string.sample_extra_spy_thriller_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p5_prompt", "sample_extra_spy_thriller_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67826, 119),
      ))
    }

@delegate:ResourceContentHash(-1867103016)
internal val Res.string.sample_extra_spy_thriller_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p5_title", "sample_extra_spy_thriller_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67946, 70),
      ))
    }

@delegate:ResourceContentHash(-1573801963)
internal val Res.string.sample_extra_spy_thriller_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_title", "sample_extra_spy_thriller_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68017, 55),
      ))
    }

@delegate:ResourceContentHash(-1847828152)
internal val Res.string.sample_extra_steampunk_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_blurb", "sample_extra_steampunk_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68073, 80),
      ))
    }

@delegate:ResourceContentHash(-183658540)
internal val Res.string.sample_extra_steampunk_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_chat_prompt", "sample_extra_steampunk_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68154, 94),
      ))
    }

@delegate:ResourceContentHash(-258454407)
internal val Res.string.sample_extra_steampunk_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_eyebrow", "sample_extra_steampunk_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68249, 54),
      ))
    }

@delegate:ResourceContentHash(1185285544)
internal val Res.string.sample_extra_steampunk_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p1_blurb", "sample_extra_steampunk_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68304, 79),
      ))
    }

@delegate:ResourceContentHash(-339032574)
internal val Res.string.sample_extra_steampunk_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p1_prompt", "sample_extra_steampunk_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68384, 112),
      ))
    }

@delegate:ResourceContentHash(-397724600)
internal val Res.string.sample_extra_steampunk_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p1_title", "sample_extra_steampunk_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68497, 63),
      ))
    }

@delegate:ResourceContentHash(-28810360)
internal val Res.string.sample_extra_steampunk_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p2_blurb", "sample_extra_steampunk_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68561, 79),
      ))
    }

@delegate:ResourceContentHash(-867951489)
internal val Res.string.sample_extra_steampunk_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p2_prompt", "sample_extra_steampunk_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68641, 112),
      ))
    }

@delegate:ResourceContentHash(1887159997)
internal val Res.string.sample_extra_steampunk_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p2_title", "sample_extra_steampunk_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68754, 63),
      ))
    }

@delegate:ResourceContentHash(-1242906264)
internal val Res.string.sample_extra_steampunk_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p3_blurb", "sample_extra_steampunk_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68818, 79),
      ))
    }

@delegate:ResourceContentHash(-1396870404)
internal val Res.string.sample_extra_steampunk_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p3_prompt", "sample_extra_steampunk_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68898, 112),
      ))
    }

@delegate:ResourceContentHash(-122928468)
internal val Res.string.sample_extra_steampunk_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p3_title", "sample_extra_steampunk_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69011, 63),
      ))
    }

@delegate:ResourceContentHash(-1889989891)
internal val Res.string.sample_extra_steampunk_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p4_blurb", "sample_extra_steampunk_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69075, 79),
      ))
    }

@delegate:ResourceContentHash(-1925789319)
internal val Res.string.sample_extra_steampunk_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p4_prompt", "sample_extra_steampunk_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69155, 112),
      ))
    }

@delegate:ResourceContentHash(-2133054412)
internal val Res.string.sample_extra_steampunk_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p4_title", "sample_extra_steampunk_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69268, 63),
      ))
    }

@delegate:ResourceContentHash(1190881501)
internal val Res.string.sample_extra_steampunk_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p5_blurb", "sample_extra_steampunk_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69332, 79),
      ))
    }

@delegate:ResourceContentHash(1840259062)
internal val Res.string.sample_extra_steampunk_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p5_prompt", "sample_extra_steampunk_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69412, 112),
      ))
    }

@delegate:ResourceContentHash(151824419)
internal val Res.string.sample_extra_steampunk_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p5_title", "sample_extra_steampunk_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69525, 63),
      ))
    }

@delegate:ResourceContentHash(1253859062)
internal val Res.string.sample_extra_steampunk_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_title", "sample_extra_steampunk_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69589, 48),
      ))
    }

@delegate:ResourceContentHash(1120733204)
internal val Res.string.sample_extra_survival_horror_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_blurb", "sample_extra_survival_horror_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69638, 94),
      ))
    }

@delegate:ResourceContentHash(-592461472)
internal val Res.string.sample_extra_survival_horror_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_chat_prompt", "sample_extra_survival_horror_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69733, 108),
      ))
    }

@delegate:ResourceContentHash(93198816)
internal val Res.string.sample_extra_survival_horror_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_eyebrow", "sample_extra_survival_horror_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69842, 60),
      ))
    }

@delegate:ResourceContentHash(941645819)
internal val Res.string.sample_extra_survival_horror_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p1_blurb", "sample_extra_survival_horror_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69903, 93),
      ))
    }

@delegate:ResourceContentHash(1033799043)
internal val Res.string.sample_extra_survival_horror_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p1_prompt", "sample_extra_survival_horror_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69997, 126),
      ))
    }

@delegate:ResourceContentHash(-1755490205)
internal val Res.string.sample_extra_survival_horror_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p1_title", "sample_extra_survival_horror_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70124, 77),
      ))
    }

@delegate:ResourceContentHash(-973677093)
internal val Res.string.sample_extra_survival_horror_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p2_blurb", "sample_extra_survival_horror_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70202, 93),
      ))
    }

@delegate:ResourceContentHash(648432384)
internal val Res.string.sample_extra_survival_horror_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p2_prompt", "sample_extra_survival_horror_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70296, 126),
      ))
    }

@delegate:ResourceContentHash(-293889064)
internal val Res.string.sample_extra_survival_horror_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p2_title", "sample_extra_survival_horror_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70423, 77),
      ))
    }

@delegate:ResourceContentHash(1405967291)
internal val Res.string.sample_extra_survival_horror_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p3_blurb", "sample_extra_survival_horror_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70501, 93),
      ))
    }

@delegate:ResourceContentHash(263065725)
internal val Res.string.sample_extra_survival_horror_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p3_prompt", "sample_extra_survival_horror_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70595, 126),
      ))
    }

@delegate:ResourceContentHash(1167706311)
internal val Res.string.sample_extra_survival_horror_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p3_title", "sample_extra_survival_horror_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70722, 77),
      ))
    }

@delegate:ResourceContentHash(-1363722160)
internal val Res.string.sample_extra_survival_horror_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p4_blurb", "sample_extra_survival_horror_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70800, 93),
      ))
    }

@delegate:ResourceContentHash(-122300934)
internal val Res.string.sample_extra_survival_horror_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p4_prompt", "sample_extra_survival_horror_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70894, 126),
      ))
    }

@delegate:ResourceContentHash(-1665703089)
internal val Res.string.sample_extra_survival_horror_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p4_title", "sample_extra_survival_horror_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71021, 77),
      ))
    }

@delegate:ResourceContentHash(1015922224)
internal val Res.string.sample_extra_survival_horror_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p5_blurb", "sample_extra_survival_horror_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71099, 93),
      ))
    }

@delegate:ResourceContentHash(-507667593)
internal val Res.string.sample_extra_survival_horror_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p5_prompt", "sample_extra_survival_horror_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71193, 126),
      ))
    }

@delegate:ResourceContentHash(-204107714)
internal val Res.string.sample_extra_survival_horror_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p5_title", "sample_extra_survival_horror_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71320, 77),
      ))
    }

@delegate:ResourceContentHash(695335487)
internal val Res.string.sample_extra_survival_horror_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_title", "sample_extra_survival_horror_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71398, 62),
      ))
    }

@delegate:ResourceContentHash(-1540301396)
internal val Res.string.sample_extra_time_travel_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_blurb", "sample_extra_time_travel_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71461, 86),
      ))
    }

@delegate:ResourceContentHash(484970957)
internal val Res.string.sample_extra_time_travel_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_chat_prompt", "sample_extra_time_travel_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71548, 100),
      ))
    }

internal fun _collectCommonMainString11Resources(map: MutableMap<String, StringResource>) {
  map.put("sample_extra_royal_romance_p4_title", Res.string.sample_extra_royal_romance_p4_title)
  map.put("sample_extra_royal_romance_p5_blurb", Res.string.sample_extra_royal_romance_p5_blurb)
  map.put("sample_extra_royal_romance_p5_prompt", Res.string.sample_extra_royal_romance_p5_prompt)
  map.put("sample_extra_royal_romance_p5_title", Res.string.sample_extra_royal_romance_p5_title)
  map.put("sample_extra_royal_romance_title", Res.string.sample_extra_royal_romance_title)
  map.put("sample_extra_small_town_romance_blurb", Res.string.sample_extra_small_town_romance_blurb)
  map.put("sample_extra_small_town_romance_chat_prompt", Res.string.sample_extra_small_town_romance_chat_prompt)
  map.put("sample_extra_small_town_romance_eyebrow", Res.string.sample_extra_small_town_romance_eyebrow)
  map.put("sample_extra_small_town_romance_p1_blurb", Res.string.sample_extra_small_town_romance_p1_blurb)
  map.put("sample_extra_small_town_romance_p1_prompt", Res.string.sample_extra_small_town_romance_p1_prompt)
  map.put("sample_extra_small_town_romance_p1_title", Res.string.sample_extra_small_town_romance_p1_title)
  map.put("sample_extra_small_town_romance_p2_blurb", Res.string.sample_extra_small_town_romance_p2_blurb)
  map.put("sample_extra_small_town_romance_p2_prompt", Res.string.sample_extra_small_town_romance_p2_prompt)
  map.put("sample_extra_small_town_romance_p2_title", Res.string.sample_extra_small_town_romance_p2_title)
  map.put("sample_extra_small_town_romance_p3_blurb", Res.string.sample_extra_small_town_romance_p3_blurb)
  map.put("sample_extra_small_town_romance_p3_prompt", Res.string.sample_extra_small_town_romance_p3_prompt)
  map.put("sample_extra_small_town_romance_p3_title", Res.string.sample_extra_small_town_romance_p3_title)
  map.put("sample_extra_small_town_romance_p4_blurb", Res.string.sample_extra_small_town_romance_p4_blurb)
  map.put("sample_extra_small_town_romance_p4_prompt", Res.string.sample_extra_small_town_romance_p4_prompt)
  map.put("sample_extra_small_town_romance_p4_title", Res.string.sample_extra_small_town_romance_p4_title)
  map.put("sample_extra_small_town_romance_p5_blurb", Res.string.sample_extra_small_town_romance_p5_blurb)
  map.put("sample_extra_small_town_romance_p5_prompt", Res.string.sample_extra_small_town_romance_p5_prompt)
  map.put("sample_extra_small_town_romance_p5_title", Res.string.sample_extra_small_town_romance_p5_title)
  map.put("sample_extra_small_town_romance_title", Res.string.sample_extra_small_town_romance_title)
  map.put("sample_extra_spy_thriller_blurb", Res.string.sample_extra_spy_thriller_blurb)
  map.put("sample_extra_spy_thriller_chat_prompt", Res.string.sample_extra_spy_thriller_chat_prompt)
  map.put("sample_extra_spy_thriller_eyebrow", Res.string.sample_extra_spy_thriller_eyebrow)
  map.put("sample_extra_spy_thriller_p1_blurb", Res.string.sample_extra_spy_thriller_p1_blurb)
  map.put("sample_extra_spy_thriller_p1_prompt", Res.string.sample_extra_spy_thriller_p1_prompt)
  map.put("sample_extra_spy_thriller_p1_title", Res.string.sample_extra_spy_thriller_p1_title)
  map.put("sample_extra_spy_thriller_p2_blurb", Res.string.sample_extra_spy_thriller_p2_blurb)
  map.put("sample_extra_spy_thriller_p2_prompt", Res.string.sample_extra_spy_thriller_p2_prompt)
  map.put("sample_extra_spy_thriller_p2_title", Res.string.sample_extra_spy_thriller_p2_title)
  map.put("sample_extra_spy_thriller_p3_blurb", Res.string.sample_extra_spy_thriller_p3_blurb)
  map.put("sample_extra_spy_thriller_p3_prompt", Res.string.sample_extra_spy_thriller_p3_prompt)
  map.put("sample_extra_spy_thriller_p3_title", Res.string.sample_extra_spy_thriller_p3_title)
  map.put("sample_extra_spy_thriller_p4_blurb", Res.string.sample_extra_spy_thriller_p4_blurb)
  map.put("sample_extra_spy_thriller_p4_prompt", Res.string.sample_extra_spy_thriller_p4_prompt)
  map.put("sample_extra_spy_thriller_p4_title", Res.string.sample_extra_spy_thriller_p4_title)
  map.put("sample_extra_spy_thriller_p5_blurb", Res.string.sample_extra_spy_thriller_p5_blurb)
  map.put("sample_extra_spy_thriller_p5_prompt", Res.string.sample_extra_spy_thriller_p5_prompt)
  map.put("sample_extra_spy_thriller_p5_title", Res.string.sample_extra_spy_thriller_p5_title)
  map.put("sample_extra_spy_thriller_title", Res.string.sample_extra_spy_thriller_title)
  map.put("sample_extra_steampunk_blurb", Res.string.sample_extra_steampunk_blurb)
  map.put("sample_extra_steampunk_chat_prompt", Res.string.sample_extra_steampunk_chat_prompt)
  map.put("sample_extra_steampunk_eyebrow", Res.string.sample_extra_steampunk_eyebrow)
  map.put("sample_extra_steampunk_p1_blurb", Res.string.sample_extra_steampunk_p1_blurb)
  map.put("sample_extra_steampunk_p1_prompt", Res.string.sample_extra_steampunk_p1_prompt)
  map.put("sample_extra_steampunk_p1_title", Res.string.sample_extra_steampunk_p1_title)
  map.put("sample_extra_steampunk_p2_blurb", Res.string.sample_extra_steampunk_p2_blurb)
  map.put("sample_extra_steampunk_p2_prompt", Res.string.sample_extra_steampunk_p2_prompt)
  map.put("sample_extra_steampunk_p2_title", Res.string.sample_extra_steampunk_p2_title)
  map.put("sample_extra_steampunk_p3_blurb", Res.string.sample_extra_steampunk_p3_blurb)
  map.put("sample_extra_steampunk_p3_prompt", Res.string.sample_extra_steampunk_p3_prompt)
  map.put("sample_extra_steampunk_p3_title", Res.string.sample_extra_steampunk_p3_title)
  map.put("sample_extra_steampunk_p4_blurb", Res.string.sample_extra_steampunk_p4_blurb)
  map.put("sample_extra_steampunk_p4_prompt", Res.string.sample_extra_steampunk_p4_prompt)
  map.put("sample_extra_steampunk_p4_title", Res.string.sample_extra_steampunk_p4_title)
  map.put("sample_extra_steampunk_p5_blurb", Res.string.sample_extra_steampunk_p5_blurb)
  map.put("sample_extra_steampunk_p5_prompt", Res.string.sample_extra_steampunk_p5_prompt)
  map.put("sample_extra_steampunk_p5_title", Res.string.sample_extra_steampunk_p5_title)
  map.put("sample_extra_steampunk_title", Res.string.sample_extra_steampunk_title)
  map.put("sample_extra_survival_horror_blurb", Res.string.sample_extra_survival_horror_blurb)
  map.put("sample_extra_survival_horror_chat_prompt", Res.string.sample_extra_survival_horror_chat_prompt)
  map.put("sample_extra_survival_horror_eyebrow", Res.string.sample_extra_survival_horror_eyebrow)
  map.put("sample_extra_survival_horror_p1_blurb", Res.string.sample_extra_survival_horror_p1_blurb)
  map.put("sample_extra_survival_horror_p1_prompt", Res.string.sample_extra_survival_horror_p1_prompt)
  map.put("sample_extra_survival_horror_p1_title", Res.string.sample_extra_survival_horror_p1_title)
  map.put("sample_extra_survival_horror_p2_blurb", Res.string.sample_extra_survival_horror_p2_blurb)
  map.put("sample_extra_survival_horror_p2_prompt", Res.string.sample_extra_survival_horror_p2_prompt)
  map.put("sample_extra_survival_horror_p2_title", Res.string.sample_extra_survival_horror_p2_title)
  map.put("sample_extra_survival_horror_p3_blurb", Res.string.sample_extra_survival_horror_p3_blurb)
  map.put("sample_extra_survival_horror_p3_prompt", Res.string.sample_extra_survival_horror_p3_prompt)
  map.put("sample_extra_survival_horror_p3_title", Res.string.sample_extra_survival_horror_p3_title)
  map.put("sample_extra_survival_horror_p4_blurb", Res.string.sample_extra_survival_horror_p4_blurb)
  map.put("sample_extra_survival_horror_p4_prompt", Res.string.sample_extra_survival_horror_p4_prompt)
  map.put("sample_extra_survival_horror_p4_title", Res.string.sample_extra_survival_horror_p4_title)
  map.put("sample_extra_survival_horror_p5_blurb", Res.string.sample_extra_survival_horror_p5_blurb)
  map.put("sample_extra_survival_horror_p5_prompt", Res.string.sample_extra_survival_horror_p5_prompt)
  map.put("sample_extra_survival_horror_p5_title", Res.string.sample_extra_survival_horror_p5_title)
  map.put("sample_extra_survival_horror_title", Res.string.sample_extra_survival_horror_title)
  map.put("sample_extra_time_travel_blurb", Res.string.sample_extra_time_travel_blurb)
  map.put("sample_extra_time_travel_chat_prompt", Res.string.sample_extra_time_travel_chat_prompt)
}
