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

/**
 * Path prefix that the string templates below join to values/strings.commonMain.cvr. The templates
 * add no separator of their own, so this value must keep its trailing slash. Changing it moves the
 * path of all 83 entries in this file at once, because every ResourceItem here is built from it.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-864901642)
internal val Res.string.sample_extra_enemies_to_lovers_p4_blurb: StringResource by lazy {
      // The arguments are the id (the text "string:" followed by the key), then the bare key, then
      // the item set. The bare key must equal the literal the collector uses for this entry. The
      // slice covers bytes 40982 through 41080: offset 40982 plus size 99 ends just before 41081.
      StringResource("string:sample_extra_enemies_to_lovers_p4_blurb", "sample_extra_enemies_to_lovers_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40982, 99),
      ))
    }

/**
 * Offsets in this file follow one chaining rule, checked entry by entry down to the last: each
 * offset equals the previous offset plus the previous size plus one. Here that gives 40982 + 99 +
 * 1 = 41082, so exactly one byte separates consecutive slices. If one size changes, every later
 * offset must shift by the same amount, or the chain breaks.
 */
@delegate:ResourceContentHash(579428023)
internal val Res.string.sample_extra_enemies_to_lovers_p4_prompt: StringResource by lazy {
      // The set holds one item with an empty qualifier set, so there is nothing to choose between.
      // Every locale and configuration resolves to these 132 bytes starting at 41082.
      StringResource("string:sample_extra_enemies_to_lovers_p4_prompt", "sample_extra_enemies_to_lovers_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41082, 132),
      ))
    }

/**
 * 41082 + 132 + 1 = 41215, so the title sits directly after the prompt. A phase's blurb, prompt
 * and title are therefore three consecutive slices in key order.
 */
@delegate:ResourceContentHash(-195524029)
internal val Res.string.sample_extra_enemies_to_lovers_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p4_title", "sample_extra_enemies_to_lovers_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41215, 79),
      ))
    }

/**
 * The p5 sizes (99, 132, 79) repeat the p4 sizes exactly, so only the offset tells these entries
 * apart. Here 41215 + 79 + 1 = 41295.
 */
@delegate:ResourceContentHash(1830237142)
internal val Res.string.sample_extra_enemies_to_lovers_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p5_blurb", "sample_extra_enemies_to_lovers_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41295, 99),
      ))
    }

/**
 * 41295 + 99 + 1 = 41395. The prompt follows its phase's blurb just as in p4, and it ends at byte
 * 41526.
 */
@delegate:ResourceContentHash(137688904)
internal val Res.string.sample_extra_enemies_to_lovers_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p5_prompt", "sample_extra_enemies_to_lovers_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41395, 132),
      ))
    }

/**
 * 41395 + 132 + 1 = 41528. This title ends at byte 41606, leaving byte 41607 as the separator
 * before the group title.
 */
@delegate:ResourceContentHash(1266055971)
internal val Res.string.sample_extra_enemies_to_lovers_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p5_title", "sample_extra_enemies_to_lovers_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41528, 79),
      ))
    }

/**
 * The group title comes after the p5 entries because entries are ordered by key, and "title" sorts
 * after every "p" key. Its offset is 41528 + 79 + 1 = 41608, and its 68 bytes end the
 * enemies_to_lovers entries at byte 41675.
 */
@delegate:ResourceContentHash(-384056807)
internal val Res.string.sample_extra_enemies_to_lovers_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_title", "sample_extra_enemies_to_lovers_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41608, 68),
      ))
    }

/**
 * This starts the gothic_horror group of 19 entries: blurb, chat_prompt, eyebrow, then blurb,
 * prompt and title for each of five phases, then title. The offset 41608 + 68 + 1 = 41677 shows
 * that groups chain with the same one-byte gap as entries inside a group.
 */
@delegate:ResourceContentHash(-1254238758)
internal val Res.string.sample_extra_gothic_horror_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_blurb", "sample_extra_gothic_horror_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41677, 88),
      ))
    }

/**
 * chat_prompt sits second only because "chat_prompt" sorts between "blurb" and "eyebrow". Its
 * offset is 41677 + 88 + 1 = 41766, and it is 106 bytes long.
 */
@delegate:ResourceContentHash(-1149027014)
internal val Res.string.sample_extra_gothic_horror_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_chat_prompt", "sample_extra_gothic_horror_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41766, 106),
      ))
    }

/**
 * 41766 + 106 + 1 = 41873. This 58-byte slice ends at 41930, just before the first phase begins at
 * 41932.
 */
@delegate:ResourceContentHash(2096314456)
internal val Res.string.sample_extra_gothic_horror_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_eyebrow", "sample_extra_gothic_horror_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41873, 58),
      ))
    }

/**
 * In this group, every phase uses sizes 87, 124 and 71 for blurb, prompt and title. Each phase
 * therefore advances the offset by 87 + 124 + 71 + 3 = 285 bytes, which puts p2_blurb at 41932 +
 * 285 = 42217.
 */
@delegate:ResourceContentHash(-1669164017)
internal val Res.string.sample_extra_gothic_horror_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p1_blurb", "sample_extra_gothic_horror_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41932, 87),
      ))
    }

/**
 * 41932 + 87 + 1 = 42020. This is the longest slice kind in the group, at 124 bytes, ending at
 * 42143.
 */
@delegate:ResourceContentHash(2075358796)
internal val Res.string.sample_extra_gothic_horror_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p1_prompt", "sample_extra_gothic_horror_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42020, 124),
      ))
    }

/**
 * 42020 + 124 + 1 = 42145. This 71-byte title closes phase one at byte 42215.
 */
@delegate:ResourceContentHash(-1270233535)
internal val Res.string.sample_extra_gothic_horror_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p1_title", "sample_extra_gothic_horror_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42145, 71),
      ))
    }

/**
 * Matches the per-phase stride: 41932 + 285 = 42217. Sizes are unchanged from p1, so a slice read
 * at the wrong phase would still have a plausible length; only the offset guards against that.
 */
@delegate:ResourceContentHash(-570228241)
internal val Res.string.sample_extra_gothic_horror_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_blurb", "sample_extra_gothic_horror_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42217, 87),
      ))
    }

/**
 * 42217 + 87 + 1 = 42305. The size is the same 124 as p1_prompt.
 */
@delegate:ResourceContentHash(1690915534)
internal val Res.string.sample_extra_gothic_horror_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_prompt", "sample_extra_gothic_horror_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42305, 124),
      ))
    }

@delegate:ResourceContentHash(680066844)
internal val Res.string.sample_extra_gothic_horror_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_title", "sample_extra_gothic_horror_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42430, 71),
      ))
    }

/**
 * Third step of the stride: 42217 + 285 = 42502, with the usual 87 bytes.
 */
@delegate:ResourceContentHash(528707535)
internal val Res.string.sample_extra_gothic_horror_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_blurb", "sample_extra_gothic_horror_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42502, 87),
      ))
    }

@delegate:ResourceContentHash(1306472272)
internal val Res.string.sample_extra_gothic_horror_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_prompt", "sample_extra_gothic_horror_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42590, 124),
      ))
    }

/**
 * 42590 + 124 + 1 = 42715. This title ends at byte 42785.
 */
@delegate:ResourceContentHash(-1664600073)
internal val Res.string.sample_extra_gothic_horror_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_title", "sample_extra_gothic_horror_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42715, 71),
      ))
    }

/**
 * Fourth step: 42502 + 285 = 42787.
 */
@delegate:ResourceContentHash(-1629952284)
internal val Res.string.sample_extra_gothic_horror_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_blurb", "sample_extra_gothic_horror_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42787, 87),
      ))
    }

@delegate:ResourceContentHash(852764935)
internal val Res.string.sample_extra_gothic_horror_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_prompt", "sample_extra_gothic_horror_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42875, 124),
      ))
    }

@delegate:ResourceContentHash(285700306)
internal val Res.string.sample_extra_gothic_horror_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_title", "sample_extra_gothic_horror_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43000, 71),
      ))
    }

/**
 * Fifth step: 42787 + 285 = 43072. Blurb, prompt and title of p5 then occupy bytes 43072 through
 * 43355.
 */
@delegate:ResourceContentHash(-531016508)
internal val Res.string.sample_extra_gothic_horror_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_blurb", "sample_extra_gothic_horror_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43072, 87),
      ))
    }

@delegate:ResourceContentHash(468321673)
internal val Res.string.sample_extra_gothic_horror_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_prompt", "sample_extra_gothic_horror_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43160, 124),
      ))
    }

@delegate:ResourceContentHash(-2058966611)
internal val Res.string.sample_extra_gothic_horror_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_title", "sample_extra_gothic_horror_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43285, 71),
      ))
    }

/**
 * The group title sits at 43285 + 71 + 1 = 43357. Its 60 bytes end the gothic_horror group at
 * 43416, making the whole group 43416 − 41677 + 1 = 1740 bytes.
 */
@delegate:ResourceContentHash(1440832427)
internal val Res.string.sample_extra_gothic_horror_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_title", "sample_extra_gothic_horror_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43357, 60),
      ))
    }

/**
 * The hard_scifi group starts at 43357 + 60 + 1 = 43418. It has the same 19-entry layout as
 * gothic_horror, with different sizes.
 */
@delegate:ResourceContentHash(-54740179)
internal val Res.string.sample_extra_hard_scifi_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_blurb", "sample_extra_hard_scifi_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43418, 81),
      ))
    }

/**
 * 43418 + 81 + 1 = 43500. This 99-byte chat_prompt ends at byte 43598.
 */
@delegate:ResourceContentHash(1427536973)
internal val Res.string.sample_extra_hard_scifi_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_chat_prompt", "sample_extra_hard_scifi_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43500, 99),
      ))
    }

/**
 * 43500 + 99 + 1 = 43600. This eyebrow is 55 bytes, and the one in gothic_horror is 58, so sizes
 * differ between groups even for the same kind of entry.
 */
@delegate:ResourceContentHash(1730245297)
internal val Res.string.sample_extra_hard_scifi_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_eyebrow", "sample_extra_hard_scifi_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43600, 55),
      ))
    }

/**
 * Here each phase uses 80, 117 and 64 bytes, giving a stride of 80 + 117 + 64 + 3 = 264. p1_blurb
 * starts at 43600 + 55 + 1 = 43656.
 */
@delegate:ResourceContentHash(542326909)
internal val Res.string.sample_extra_hard_scifi_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_blurb", "sample_extra_hard_scifi_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43656, 80),
      ))
    }

@delegate:ResourceContentHash(-799902580)
internal val Res.string.sample_extra_hard_scifi_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_prompt", "sample_extra_hard_scifi_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43737, 117),
      ))
    }

@delegate:ResourceContentHash(-1786085096)
internal val Res.string.sample_extra_hard_scifi_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_title", "sample_extra_hard_scifi_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43855, 64),
      ))
    }

/**
 * 43656 + 264 = 43920, matching the stride.
 */
@delegate:ResourceContentHash(-671768995)
internal val Res.string.sample_extra_hard_scifi_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_blurb", "sample_extra_hard_scifi_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43920, 80),
      ))
    }

@delegate:ResourceContentHash(-2008221298)
internal val Res.string.sample_extra_hard_scifi_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_prompt", "sample_extra_hard_scifi_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44001, 117),
      ))
    }

@delegate:ResourceContentHash(498778483)
internal val Res.string.sample_extra_hard_scifi_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_title", "sample_extra_hard_scifi_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44119, 64),
      ))
    }

/**
 * 43920 + 264 = 44184.
 */
@delegate:ResourceContentHash(-1885864899)
internal val Res.string.sample_extra_hard_scifi_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_blurb", "sample_extra_hard_scifi_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44184, 80),
      ))
    }

@delegate:ResourceContentHash(1078427280)
internal val Res.string.sample_extra_hard_scifi_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_prompt", "sample_extra_hard_scifi_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44265, 117),
      ))
    }

@delegate:ResourceContentHash(-1511325234)
internal val Res.string.sample_extra_hard_scifi_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_title", "sample_extra_hard_scifi_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44383, 64),
      ))
    }

/**
 * 44184 + 264 = 44448.
 */
@delegate:ResourceContentHash(1762018770)
internal val Res.string.sample_extra_hard_scifi_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_blurb", "sample_extra_hard_scifi_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44448, 80),
      ))
    }

@delegate:ResourceContentHash(-199155513)
internal val Res.string.sample_extra_hard_scifi_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_prompt", "sample_extra_hard_scifi_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44529, 117),
      ))
    }

@delegate:ResourceContentHash(773538345)
internal val Res.string.sample_extra_hard_scifi_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_title", "sample_extra_hard_scifi_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44647, 64),
      ))
    }

/**
 * 44448 + 264 = 44712. The p5 prompt and title follow at 44793 and 44911.
 */
@delegate:ResourceContentHash(547922866)
internal val Res.string.sample_extra_hard_scifi_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_blurb", "sample_extra_hard_scifi_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44712, 80),
      ))
    }

@delegate:ResourceContentHash(-1407474231)
internal val Res.string.sample_extra_hard_scifi_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_prompt", "sample_extra_hard_scifi_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44793, 117),
      ))
    }

@delegate:ResourceContentHash(-1236565372)
internal val Res.string.sample_extra_hard_scifi_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_title", "sample_extra_hard_scifi_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44911, 64),
      ))
    }

/**
 * 44911 + 64 + 1 = 44976. This 53-byte title ends the hard_scifi group at byte 45028.
 */
@delegate:ResourceContentHash(-1861804204)
internal val Res.string.sample_extra_hard_scifi_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_title", "sample_extra_hard_scifi_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44976, 53),
      ))
    }

/**
 * The haunted_house group starts at 44976 + 53 + 1 = 45030. Its first sizes (88, 106, 58) equal
 * gothic_horror's, so a size check alone cannot tell the two groups apart.
 */
@delegate:ResourceContentHash(582829618)
internal val Res.string.sample_extra_haunted_house_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_blurb", "sample_extra_haunted_house_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45030, 88),
      ))
    }

@delegate:ResourceContentHash(-1456220462)
internal val Res.string.sample_extra_haunted_house_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_chat_prompt", "sample_extra_haunted_house_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45119, 106),
      ))
    }

@delegate:ResourceContentHash(1346426601)
internal val Res.string.sample_extra_haunted_house_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_eyebrow", "sample_extra_haunted_house_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45226, 58),
      ))
    }

/**
 * The phase sizes repeat gothic_horror's 87, 124 and 71, so the stride is again 285. p1_blurb sits
 * at 45226 + 58 + 1 = 45285, and p2_blurb at 45570.
 */
@delegate:ResourceContentHash(1149413797)
internal val Res.string.sample_extra_haunted_house_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_blurb", "sample_extra_haunted_house_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45285, 87),
      ))
    }

@delegate:ResourceContentHash(-1585934556)
internal val Res.string.sample_extra_haunted_house_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_prompt", "sample_extra_haunted_house_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45373, 124),
      ))
    }

@delegate:ResourceContentHash(-1573191915)
internal val Res.string.sample_extra_haunted_house_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_title", "sample_extra_haunted_house_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45498, 71),
      ))
    }

/**
 * 45285 + 285 = 45570.
 */
@delegate:ResourceContentHash(-2046617723)
internal val Res.string.sample_extra_haunted_house_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_blurb", "sample_extra_haunted_house_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45570, 87),
      ))
    }

@delegate:ResourceContentHash(-1970377818)
internal val Res.string.sample_extra_haunted_house_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_prompt", "sample_extra_haunted_house_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45658, 124),
      ))
    }

@delegate:ResourceContentHash(377108464)
internal val Res.string.sample_extra_haunted_house_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_title", "sample_extra_haunted_house_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45783, 71),
      ))
    }

/**
 * 45570 + 285 = 45855.
 */
@delegate:ResourceContentHash(-947681947)
internal val Res.string.sample_extra_haunted_house_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_blurb", "sample_extra_haunted_house_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45855, 87),
      ))
    }

@delegate:ResourceContentHash(1940146216)
internal val Res.string.sample_extra_haunted_house_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_prompt", "sample_extra_haunted_house_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45943, 124),
      ))
    }

@delegate:ResourceContentHash(-1967558453)
internal val Res.string.sample_extra_haunted_house_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_title", "sample_extra_haunted_house_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46068, 71),
      ))
    }

/**
 * 45855 + 285 = 46140.
 */
@delegate:ResourceContentHash(1188625530)
internal val Res.string.sample_extra_haunted_house_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_blurb", "sample_extra_haunted_house_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46140, 87),
      ))
    }

@delegate:ResourceContentHash(1486438879)
internal val Res.string.sample_extra_haunted_house_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_prompt", "sample_extra_haunted_house_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46228, 124),
      ))
    }

@delegate:ResourceContentHash(-17258074)
internal val Res.string.sample_extra_haunted_house_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_title", "sample_extra_haunted_house_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46353, 71),
      ))
    }

/**
 * 46140 + 285 = 46425. The p5 slices run through byte 46708.
 */
@delegate:ResourceContentHash(-2007405990)
internal val Res.string.sample_extra_haunted_house_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_blurb", "sample_extra_haunted_house_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46425, 87),
      ))
    }

@delegate:ResourceContentHash(1101995617)
internal val Res.string.sample_extra_haunted_house_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_prompt", "sample_extra_haunted_house_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46513, 124),
      ))
    }

@delegate:ResourceContentHash(1933042305)
internal val Res.string.sample_extra_haunted_house_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_title", "sample_extra_haunted_house_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46638, 71),
      ))
    }

/**
 * 46638 + 71 + 1 = 46710. These 60 bytes end the haunted_house group at 46769.
 */
@delegate:ResourceContentHash(2006913729)
internal val Res.string.sample_extra_haunted_house_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_title", "sample_extra_haunted_house_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46710, 60),
      ))
    }

/**
 * The heist group starts at 46710 + 60 + 1 = 46771. It is the last group in this file, and it
 * keeps the same 19-entry layout.
 */
@delegate:ResourceContentHash(-894966709)
internal val Res.string.sample_extra_heist_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_blurb", "sample_extra_heist_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46771, 72),
      ))
    }

/**
 * 46771 + 72 + 1 = 46844. This chat_prompt is 86 bytes.
 */
@delegate:ResourceContentHash(1848840236)
internal val Res.string.sample_extra_heist_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_chat_prompt", "sample_extra_heist_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46844, 86),
      ))
    }

/**
 * 46844 + 86 + 1 = 46931. This 50-byte eyebrow ends at byte 46980.
 */
@delegate:ResourceContentHash(-793813314)
internal val Res.string.sample_extra_heist_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_heist_eyebrow", "sample_extra_heist_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46931, 50),
      ))
    }

/**
 * Heist phases use 71, 104 and 51 bytes, so the stride is 71 + 104 + 51 + 3 = 229. That puts
 * p1_blurb at 46982 and p2_blurb at 47211.
 */
@delegate:ResourceContentHash(1741319420)
internal val Res.string.sample_extra_heist_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_blurb", "sample_extra_heist_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46982, 71),
      ))
    }

@delegate:ResourceContentHash(75720066)
internal val Res.string.sample_extra_heist_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_prompt", "sample_extra_heist_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47054, 104),
      ))
    }

@delegate:ResourceContentHash(1249133196)
internal val Res.string.sample_extra_heist_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_title", "sample_extra_heist_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47159, 51),
      ))
    }

/**
 * 46982 + 229 = 47211.
 */
@delegate:ResourceContentHash(1409727196)
internal val Res.string.sample_extra_heist_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_blurb", "sample_extra_heist_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47211, 71),
      ))
    }

@delegate:ResourceContentHash(89274009)
internal val Res.string.sample_extra_heist_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_prompt", "sample_extra_heist_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47283, 104),
      ))
    }

@delegate:ResourceContentHash(1182126444)
internal val Res.string.sample_extra_heist_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_title", "sample_extra_heist_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47388, 51),
      ))
    }

/**
 * 47211 + 229 = 47440.
 */
@delegate:ResourceContentHash(1078134972)
internal val Res.string.sample_extra_heist_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_blurb", "sample_extra_heist_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47440, 71),
      ))
    }

@delegate:ResourceContentHash(102822186)
internal val Res.string.sample_extra_heist_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_prompt", "sample_extra_heist_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47512, 104),
      ))
    }

@delegate:ResourceContentHash(1115119692)
internal val Res.string.sample_extra_heist_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_title", "sample_extra_heist_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47617, 51),
      ))
    }

/**
 * 47440 + 229 = 47669.
 */
@delegate:ResourceContentHash(303523025)
internal val Res.string.sample_extra_heist_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_blurb", "sample_extra_heist_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47669, 71),
      ))
    }

@delegate:ResourceContentHash(116332884)
internal val Res.string.sample_extra_heist_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_prompt", "sample_extra_heist_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47741, 104),
      ))
    }

@delegate:ResourceContentHash(1048112865)
internal val Res.string.sample_extra_heist_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_title", "sample_extra_heist_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47846, 51),
      ))
    }

/**
 * 47669 + 229 = 47898. The p5 prompt and title follow at 47970 and 48075.
 */
@delegate:ResourceContentHash(-28069199)
internal val Res.string.sample_extra_heist_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_blurb", "sample_extra_heist_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47898, 71),
      ))
    }

@delegate:ResourceContentHash(129881061)
internal val Res.string.sample_extra_heist_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_prompt", "sample_extra_heist_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47970, 104),
      ))
    }

@delegate:ResourceContentHash(981106113)
internal val Res.string.sample_extra_heist_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_title", "sample_extra_heist_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48075, 51),
      ))
    }

/**
 * This is the last accessor in the file. Its offset is 48075 + 51 + 1 = 48127, and its 40 bytes
 * make 48166 the highest byte any entry here reads.
 */
@delegate:ResourceContentHash(1877541881)
internal val Res.string.sample_extra_heist_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_title", "sample_extra_heist_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48127, 40),
      ))
    }

/**
 * Writes one entry per accessor into the caller's map, 83 in all, each under the same bare key its
 * StringResource carries. Each right-hand side reads a lazy property, so one call builds every
 * StringResource in this file. put replaces any value already under a key. All 83 keys here are
 * distinct, but if another collector writes the same key into the same map, the later call wins.
 */
internal fun _collectCommonMainString8Resources(map: MutableMap<String, StringResource>) {
  // Each key literal is written separately from the property name. An accessor renamed without
  // updating its literal here would leave the map key and the StringResource's key out of step.
  map.put("sample_extra_enemies_to_lovers_p4_blurb", Res.string.sample_extra_enemies_to_lovers_p4_blurb)
  map.put("sample_extra_enemies_to_lovers_p4_prompt", Res.string.sample_extra_enemies_to_lovers_p4_prompt)
  map.put("sample_extra_enemies_to_lovers_p4_title", Res.string.sample_extra_enemies_to_lovers_p4_title)
  map.put("sample_extra_enemies_to_lovers_p5_blurb", Res.string.sample_extra_enemies_to_lovers_p5_blurb)
  map.put("sample_extra_enemies_to_lovers_p5_prompt", Res.string.sample_extra_enemies_to_lovers_p5_prompt)
  map.put("sample_extra_enemies_to_lovers_p5_title", Res.string.sample_extra_enemies_to_lovers_p5_title)
  map.put("sample_extra_enemies_to_lovers_title", Res.string.sample_extra_enemies_to_lovers_title)
  // The puts run in accessor order, which is key order. A map that keeps insertion order will list
  // entries in that order; for lookup by key, the order makes no difference.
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
  // The hard_scifi block mirrors its accessors one to one, so adding an entry there needs a
  // matching put here.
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
  // The haunted_house block follows the same one-to-one pattern.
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
  // The heist block covers that group's 19 accessors, the last of the 83 entries.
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
  // This is the final put. After it returns, the map holds every key from this file, along with
  // whatever the caller had already stored under other keys.
  map.put("sample_extra_heist_title", Res.string.sample_extra_heist_title)
}
