/*
 * Declares the bundled story starters as fixed data that the chat's sample pickers draw from.
 * There are five core templates, each with a string id, an accent, a chat prompt and five story
 * prompts. All of their text is built by wrapping string resources through res, so the lists hold
 * SampleText values rather than finished strings. Callers such as the picker item call resolve()
 * on that text when it is shown. The public SampleStoryCatalog puts the extra templates after
 * these core ones. sampleTemplateById then scans that combined list from the front and returns the
 * first template whose id matches.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

import com.dratebex.telleny.clientchat.generated.resources.*

import org.jetbrains.compose.resources.StringResource

/**
 * The list order sets the order of templates in SampleStoryCatalog, and it is also the order in
 * which sampleTemplateById searches. Because the first match wins, an extra template that reused
 * one of these ids, such as "dark-fantasy", could never be returned by the lookup. Prompt ids
 * carry their template's short prefix plus a position, for example "cm-p1" through "cm-p5". The
 * picker compares these ids with the selected id, so ids within one template's list must stay
 * distinct. If two prompts shared an id, clicking one would highlight both. Adding a prompt means
 * adding a matching title, blurb and prompt resource.
 */
private val coreSampleTemplates = listOf(
	SampleStoryTemplate(
		id = "dark-fantasy",
		eyebrow = res(Res.string.sample_df_eyebrow),
		title = res(Res.string.sample_df_title),
		blurb = res(Res.string.sample_df_blurb),
		accent = SampleAccent.ARTIFACT,
		chatPrompt = res(Res.string.sample_df_chat_prompt),
		storyPrompts = listOf(
			SampleStoryPrompt(
				"df-p1",
				res(Res.string.sample_df_p1_title),
				res(Res.string.sample_df_p1_blurb),
				res(Res.string.sample_df_p1_prompt),
			),
			SampleStoryPrompt(
				"df-p2",
				res(Res.string.sample_df_p2_title),
				res(Res.string.sample_df_p2_blurb),
				res(Res.string.sample_df_p2_prompt),
			),
			SampleStoryPrompt(
				"df-p3",
				res(Res.string.sample_df_p3_title),
				res(Res.string.sample_df_p3_blurb),
				res(Res.string.sample_df_p3_prompt),
			),
			SampleStoryPrompt(
				"df-p4",
				res(Res.string.sample_df_p4_title),
				res(Res.string.sample_df_p4_blurb),
				res(Res.string.sample_df_p4_prompt),
			),
			SampleStoryPrompt(
				"df-p5",
				res(Res.string.sample_df_p5_title),
				res(Res.string.sample_df_p5_blurb),
				res(Res.string.sample_df_p5_prompt),
			),
		),
	),
	SampleStoryTemplate(
		id = "cozy-mystery",
		eyebrow = res(Res.string.sample_cm_eyebrow),
		title = res(Res.string.sample_cm_title),
		blurb = res(Res.string.sample_cm_blurb),
		accent = SampleAccent.LOCATION,
		chatPrompt = res(Res.string.sample_cm_chat_prompt),
		storyPrompts = listOf(
			SampleStoryPrompt(
				"cm-p1",
				res(Res.string.sample_cm_p1_title),
				res(Res.string.sample_cm_p1_blurb),
				res(Res.string.sample_cm_p1_prompt),
			),
			SampleStoryPrompt(
				"cm-p2",
				res(Res.string.sample_cm_p2_title),
				res(Res.string.sample_cm_p2_blurb),
				res(Res.string.sample_cm_p2_prompt),
			),
			SampleStoryPrompt(
				"cm-p3",
				res(Res.string.sample_cm_p3_title),
				res(Res.string.sample_cm_p3_blurb),
				res(Res.string.sample_cm_p3_prompt),
			),
			SampleStoryPrompt(
				"cm-p4",
				res(Res.string.sample_cm_p4_title),
				res(Res.string.sample_cm_p4_blurb),
				res(Res.string.sample_cm_p4_prompt),
			),
			SampleStoryPrompt(
				"cm-p5",
				res(Res.string.sample_cm_p5_title),
				res(Res.string.sample_cm_p5_blurb),
				res(Res.string.sample_cm_p5_prompt),
			),
		),
	),
	SampleStoryTemplate(
		id = "space-opera",
		eyebrow = res(Res.string.sample_so_eyebrow),
		title = res(Res.string.sample_so_title),
		blurb = res(Res.string.sample_so_blurb),
		accent = SampleAccent.CULTURE,
		chatPrompt = res(Res.string.sample_so_chat_prompt),
		storyPrompts = listOf(
			SampleStoryPrompt(
				"so-p1",
				res(Res.string.sample_so_p1_title),
				res(Res.string.sample_so_p1_blurb),
				res(Res.string.sample_so_p1_prompt),
			),
			SampleStoryPrompt(
				"so-p2",
				res(Res.string.sample_so_p2_title),
				res(Res.string.sample_so_p2_blurb),
				res(Res.string.sample_so_p2_prompt),
			),
			SampleStoryPrompt(
				"so-p3",
				res(Res.string.sample_so_p3_title),
				res(Res.string.sample_so_p3_blurb),
				res(Res.string.sample_so_p3_prompt),
			),
			SampleStoryPrompt(
				"so-p4",
				res(Res.string.sample_so_p4_title),
				res(Res.string.sample_so_p4_blurb),
				res(Res.string.sample_so_p4_prompt),
			),
			SampleStoryPrompt(
				"so-p5",
				res(Res.string.sample_so_p5_title),
				res(Res.string.sample_so_p5_blurb),
				res(Res.string.sample_so_p5_prompt),
			),
		),
	),
	SampleStoryTemplate(
		id = "slow-burn-romance",
		eyebrow = res(Res.string.sample_rom_eyebrow),
		title = res(Res.string.sample_rom_title),
		blurb = res(Res.string.sample_rom_blurb),
		accent = SampleAccent.RELATIONSHIP,
		chatPrompt = res(Res.string.sample_rom_chat_prompt),
		storyPrompts = listOf(
			SampleStoryPrompt(
				"rom-p1",
				res(Res.string.sample_rom_p1_title),
				res(Res.string.sample_rom_p1_blurb),
				res(Res.string.sample_rom_p1_prompt),
			),
			SampleStoryPrompt(
				"rom-p2",
				res(Res.string.sample_rom_p2_title),
				res(Res.string.sample_rom_p2_blurb),
				res(Res.string.sample_rom_p2_prompt),
			),
			SampleStoryPrompt(
				"rom-p3",
				res(Res.string.sample_rom_p3_title),
				res(Res.string.sample_rom_p3_blurb),
				res(Res.string.sample_rom_p3_prompt),
			),
			SampleStoryPrompt(
				"rom-p4",
				res(Res.string.sample_rom_p4_title),
				res(Res.string.sample_rom_p4_blurb),
				res(Res.string.sample_rom_p4_prompt),
			),
			SampleStoryPrompt(
				"rom-p5",
				res(Res.string.sample_rom_p5_title),
				res(Res.string.sample_rom_p5_blurb),
				res(Res.string.sample_rom_p5_prompt),
			),
		),
	),
	SampleStoryTemplate(
		id = "modern-fairy-tale",
		eyebrow = res(Res.string.sample_ft_eyebrow),
		title = res(Res.string.sample_ft_title),
		blurb = res(Res.string.sample_ft_blurb),
		accent = SampleAccent.CHARACTER,
		chatPrompt = res(Res.string.sample_ft_chat_prompt),
		storyPrompts = listOf(
			SampleStoryPrompt(
				"ft-p1",
				res(Res.string.sample_ft_p1_title),
				res(Res.string.sample_ft_p1_blurb),
				res(Res.string.sample_ft_p1_prompt),
			),
			SampleStoryPrompt(
				"ft-p2",
				res(Res.string.sample_ft_p2_title),
				res(Res.string.sample_ft_p2_blurb),
				res(Res.string.sample_ft_p2_prompt),
			),
			SampleStoryPrompt(
				"ft-p3",
				res(Res.string.sample_ft_p3_title),
				res(Res.string.sample_ft_p3_blurb),
				res(Res.string.sample_ft_p3_prompt),
			),
			SampleStoryPrompt(
				"ft-p4",
				res(Res.string.sample_ft_p4_title),
				res(Res.string.sample_ft_p4_blurb),
				res(Res.string.sample_ft_p4_prompt),
			),
			SampleStoryPrompt(
				"ft-p5",
				res(Res.string.sample_ft_p5_title),
				res(Res.string.sample_ft_p5_blurb),
				res(Res.string.sample_ft_p5_prompt),
			),
		),
	),
)

/** The bundled story starters: the core templates followed by the extra ones. */
val SampleStoryCatalog: List<SampleStoryTemplate> = coreSampleTemplates + extraSampleTemplates

/**
 * Every title, blurb, chat prompt and story prompt in the core templates goes through this helper.
 * It only wraps the given StringResource in a ResSampleText, and it does not load the string when
 * the catalog is built. The parameter shares the function's name, so inside the body res refers to
 * the argument and not to the function itself.
 */
fun res(res: StringResource): SampleText = ResSampleText(res)

/**
 * Wraps a plain string as LiteralSampleText, for SampleText that has no string resource behind it.
 * None of the core templates use it. A literal is shown the same way in every locale, while text
 * built through res can follow the resources.
 */
fun lit(text: String): SampleText = LiteralSampleText(text)

/** Look up a template by id; returns null for a null or unknown id. */
fun sampleTemplateById(id: String?): SampleStoryTemplate? =
	id?.let { key -> SampleStoryCatalog.firstOrNull { it.id == key } }
