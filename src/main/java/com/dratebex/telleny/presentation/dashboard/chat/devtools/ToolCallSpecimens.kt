/*
 * Assembles a fixed, read-only catalogue of tool-call specimens. Each specimen pairs an id, a
 * SpecimenGroup, a title, a note and the chat modes it applies to with one or more
 * MessageUiModel.ToolMessage rows. Each section builder hands its cases to one of a few small
 * helpers. A helper fixes phase, status, operation and call ids, then leaves the wire payload to
 * ToolEventFixtures, except for prose tools, whose JSON is written by hand and escaped through
 * asJsonString. The sections meet only in `all`, which is built once on first use, and `of`
 * filters it by group. Nothing is mutable, and CHAPTER_ID is the one value several sections share.
 */
package com.dratebex.telleny.presentation.dashboard.chat.devtools

import com.dratebex.telleny.contracts.chat.ChatMessageModeDTO
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolExecutionStatus
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation

/**
 * The complete tool-call inventory — every model, entity kind, per-kind detail, failure, call
 * state and correlation case the introspection screen must show.
 *
 * Id scheme: `<group>.<case>`.
 */
object ToolCallSpecimens {

    /**
     * Built on the first read of `all` and cached for the object's lifetime. Kotlin's default lazy
     * is synchronized, so concurrent first reads still run the section builders only once. Every
     * later read, including each call to `of`, sees the same list instance. The builders are
     * private and reached only from here, so every ToolMessage in the catalogue is created exactly
     * once per process, and two reads of the same specimen compare the same objects.
     */
    val all: List<ToolCallSpecimen> by lazy {
        // The order in which the sections are concatenated is the order of `all`. Because `filter`
        // keeps order, it is also the order inside every `of` result, and within a section
        // specimens keep their listOf order. No deduplication happens: two specimens sharing an id
        // would both appear, so unique ids across sections depend on each builder choosing
        // distinct `<group>.<case>` strings. A new section's builder must be appended here, or it
        // is never called.
        reads() + entities() + relations() + batches() + removals() + failures() + prose() +
            world() + lifecycle()
    }

    /**
     * Walks the whole cached list on every call rather than indexing by group, and returns a new
     * list in catalogue order. A group that no specimen uses yields an empty list, not an error.
     * Membership comes from the `group` field each specimen carries, and some helpers hard-code
     * it: entity always sets ENTITIES, refFailure FAILURES and inFlight LIFECYCLE. Their specimens
     * therefore land in those groups whichever section builder called them.
     */
    fun of(group: SpecimenGroup): List<ToolCallSpecimen> = all.filter { it.group == group }

    // ─── Reads ─────────────────────────────────────────────────────────────────────────────────

    private fun reads(): List<ToolCallSpecimen> = listOf(
        ToolCallSpecimen.single(
            "read.get.pending",
            SpecimenGroup.READS,
            "A read, still running",
            "One line and one breathing dot. No card, because nothing has happened yet.",
            read("getEntity", "CHARACTER", phase = ToolEventPhase.STARTED),
        ),
        ToolCallSpecimen.single(
            "read.get.settled",
            SpecimenGroup.READS,
            "A read that finished",
            "Still a line. A read changed nothing, so it never earns a card — `ToolCardRouting` keys this on the OPERATION so a GET the server adds tomorrow is covered on the day it ships.",
            read("getEntity", "CHARACTER"),
        ),
        ToolCallSpecimen.single(
            "read.list.settled",
            SpecimenGroup.READS,
            "A list that returned forty rows",
            "Forty rows and still one line. The browsable index already exists twice over and both are better at it than a transcript card capped at eight.",
            read("listEntities", "LOCATION", ToolOperation.LIST),
        ),
        ToolCallSpecimen.single(
            "read.chronology",
            SpecimenGroup.READS,
            "A chronology read",
            "Orientation, not an answer — the agent checking the world still looks how it thinks it does.",
            read("getChronology", "EVENT", ToolOperation.GET),
        ),
        ToolCallSpecimen(
            id = "read.run",
            group = SpecimenGroup.READS,
            title = "A read-heavy turn",
            note = "The noise complaint that started the redesign: eight look-ups before one word of canon moves. This is what they cost now.",
            modes = ToolCallSpecimen.BOTH_MODES,
            messages = listOf(
                read("listVolumes", "VOLUME", ToolOperation.LIST, id = "r1"),
                read("listChapters", "CHAPTER", ToolOperation.LIST, id = "r2"),
                read("getChapter", "CHAPTER", ToolOperation.GET, id = "r3"),
                read("listScenes", "SCENE", ToolOperation.LIST, id = "r4"),
                read("getStateAt", "STATE_CHANGE", ToolOperation.GET, id = "r5"),
            ),
        ),
    )

    /**
     * Produces one read-style ToolMessage whose envelope comes from
     * ToolEventFixtures.writeEnvelope, with the operation passed in the third slot as its
     * lowercase enum name. For example, LIST becomes "list" and the default GET becomes "get". The
     * same ToolOperation also goes on the message itself, so envelope and model agree. The id is
     * used as both message id and toolCallId. It defaults to "specimen-" plus the tool name, so
     * two calls for one tool with no explicit id would share a toolCallId; that is why the
     * read-heavy run passes r1 to r5.
     */
    private fun read(
        toolName: String,
        entityType: String,
        operation: ToolOperation = ToolOperation.GET,
        phase: ToolEventPhase = ToolEventPhase.RESPONSE,
        id: String = "specimen-$toolName",
    ): MessageUiModel.ToolMessage =
        ToolEventFixtures.toolMessage(
            id,
            toolName,
            ToolEventFixtures.writeEnvelope(toolName, entityType, operation.name.lowercase()),
            phase = phase,
            // A read that has only started is still in progress; any other phase counts as settled.
            status = if (phase == ToolEventPhase.STARTED) ToolExecutionStatus.IN_PROGRESS else ToolExecutionStatus.SUCCESS,
            operation = operation,
            callId = id,
        )

    // ─── Entity kinds ──────────────────────────────────────────────────────────────────────────

    private fun entities(): List<ToolCallSpecimen> = listOf(
        entity(
            id = "entity.character",
            title = "Character",
            note = "The full card: defining chip (terracotta), fact chips, run-in glosses, facets.",
            toolName = "saveCharacter",
            entityType = "CHARACTER",
            name = "Vera Sandoval",
            description = "A dock inspector who reads manifests like scripture.",
            props = mapOf(
                "arcRole" to "PROTAGONIST",
                "goal" to "Expose what the Foundry ships after dark",
                "motivation" to "Her brother signed the last manifest",
                "flaw" to "Trusts paper over people",
                "voice" to "Clipped, procedural, warm only when tired",
            ),
            facets = mapOf("hometown" to "Marrow Quay", "rank" to "Inspector, second grade"),
            aliases = listOf("Vee", "The Inspector"),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.location",
            title = "Location",
            note = "No defining prop — nine of the twelve kinds have none, and inventing one is how a hue stops meaning anything.",
            toolName = "saveLocation",
            entityType = "LOCATION",
            name = "Marrow Quay",
            description = "Six berths, four of them silted, and a customs house nobody staffs.",
            facets = mapOf("region" to "The Ashen Coast", "climate" to "Wet, cold, unrelenting"),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.artifact",
            title = "Artifact",
            note = "Facets only. The card must not look thin because the kind has no typed props.",
            toolName = "saveArtifact",
            entityType = "ARTIFACT",
            name = "The Ledger of Sailings",
            description = "Every departure from the Quay for ninety years, in four hands.",
            facets = mapOf("material" to "Calfskin and iron", "condition" to "Water-damaged"),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.organization",
            title = "Organization",
            note = "A long description, to see where the summary line wraps against the tile.",
            toolName = "saveOrganization",
            entityType = "ORGANIZATION",
            name = "The Foundry",
            description = "A smelting consortium that owns the harbour authority, two of the three shipping lines, and the coroner.",
            facets = mapOf("founded" to "Year 41 of the Compact", "seat" to "Marrow Quay"),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.culture",
            title = "Culture",
            note = "",
            toolName = "saveCulture",
            entityType = "CULTURE",
            name = "The Quayborn",
            description = "Dock families who count descent by berth rather than by blood.",
            facets = mapOf("language" to "Coastal Compact", "taboo" to "Naming a drowned relative"),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.worldRule",
            title = "World rule",
            note = "A defining chip (`constraintType`) plus two prose glosses — cost and exceptions.",
            toolName = "saveWorldRule",
            entityType = "WORLD_RULE",
            name = "The Compact holds only on water",
            description = "Oaths sworn at sea bind; oaths sworn ashore are courtesy.",
            props = mapOf(
                "constraintType" to "HARD",
                "cost" to "Breaking one at sea costs the oathbreaker their berth-name",
                "exceptions" to "A ship under tow is ashore for this purpose",
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.event",
            title = "Event",
            note = "`inWorldTime` is the one fact chip an event carries.",
            toolName = "saveEvent",
            entityType = "EVENT",
            name = "The night the Kestrel burned",
            description = "Nine dead, no inquest, and a manifest that went into the water first.",
            props = mapOf("inWorldTime" to "Year 58, third storm"),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.arc",
            title = "Arc",
            note = "`scopeType` defines it; `scopeId` is deliberately NOT a chip — it is a UUID.",
            toolName = "saveArc",
            entityType = "ARC",
            name = "Vera against the Foundry",
            description = "From a routine inspection to a name she cannot un-read.",
            props = mapOf("scopeType" to "VOLUME"),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.continuity",
            title = "Continuity (world line)",
            note = "Painted in the CONTINUITY hue, never the event hue — a world line and a scene-level event must stay distinguishable.",
            toolName = "saveContinuity",
            entityType = "CONTINUITY",
            name = "The third loop",
            description = "Vera keeps the manifest this time.",
            props = mapOf("kind" to "ALTERNATE", "iteration" to "3"),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.continuity.baseline",
            title = "Continuity at iteration 0",
            note = "The iteration chip is SUPPRESSED. Every world line has a baseline, so a chip that always says the same thing is chrome, not information.",
            toolName = "saveContinuity",
            entityType = "CONTINUITY",
            name = "Canon",
            description = "The world as written.",
            props = mapOf("kind" to "PRIMARY", "iteration" to "0"),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.volume",
            title = "Volume",
            note = "Structure kinds are defined by their status — DRAFT, REVISED, FINAL.",
            toolName = "saveVolume",
            entityType = "VOLUME",
            name = "Book One: Salt and Paper",
            props = mapOf(
                "status" to "DRAFT",
                "number" to "1",
                "targetWordCount" to "95000",
                "summary" to "Vera works the berths and learns to read what is missing.",
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        entity(
            id = "entity.chapter",
            title = "Chapter",
            note = "Three fact chips — ordinal, word count, target.",
            toolName = "saveChapter",
            entityType = "CHAPTER",
            name = "The Long Road Down",
            props = mapOf(
                "status" to "REVISED",
                "number" to "12",
                "wordCount" to "4210",
                "targetWordCount" to "4000",
                "summary" to "She walks the whole quay rather than sign the form.",
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        entity(
            id = "entity.chapter.unwritten",
            title = "Chapter with nothing written",
            note = "`wordCount=0` draws NO chip. Zero is 'not written yet', not a fact worth a chip.",
            toolName = "saveChapter",
            entityType = "CHAPTER",
            name = "Untitled thirteen",
            props = mapOf("status" to "DRAFT", "number" to "13", "wordCount" to "0"),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        entity(
            id = "entity.scene",
            title = "Scene",
            note = "POV and emotional beat are glosses; ordinal and time span are chips.",
            toolName = "saveScene",
            entityType = "SCENE",
            name = "The customs house, after",
            props = mapOf(
                "status" to "FINAL",
                "number" to "3",
                "timeSpan" to "Twenty minutes",
                "pov" to "Vera, close third",
                "emotionalBeat" to "Recognition curdling into resolve",
                "summary" to "The name on the manifest is her brother's.",
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        entity(
            id = "entity.nameless",
            title = "An entity with no name",
            note = "THE rule the redesign turns on: the card says what the thing IS, never a shortened id. `#3f2a1b` answers no question a reader has.",
            toolName = "saveCharacter",
            entityType = "CHARACTER",
            name = null,
            description = null,
            props = mapOf("arcRole" to "SUPPORTING"),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.secret",
            title = "A secret entity",
            note = "The secret marker takes a chip slot of its own, ahead of the facts.",
            toolName = "saveCharacter",
            entityType = "CHARACTER",
            name = "The auditor",
            description = "Nobody at the Quay has seen their face.",
            props = mapOf("arcRole" to "ANTAGONIST"),
            secret = true,
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        entity(
            id = "entity.overflow",
            title = "More chips than fit",
            note = "Two fact chips survive collapse and the rest live behind the disclosure — `ToolCardDensity.CollapsedFactChips`. Expand it and check the reflow.",
            toolName = "saveChapter",
            entityType = "CHAPTER",
            name = "A chapter carrying everything at once",
            description = "Long enough to run to the two-line summary cap and be cut there.",
            props = mapOf(
                "status" to "REVISED",
                "number" to "12",
                "wordCount" to "4210",
                "targetWordCount" to "4000",
                "summary" to "A synopsis long enough to test the two-line cap on the summary line, which is the identity of the card and not a caption, and which therefore gets two lines rather than one before it is cut.",
            ),
            facets = mapOf(
                "weather" to "Storm closing",
                "timeOfDay" to "Fourth bell",
                "mood" to "Held breath",
                "setting" to "The customs house",
            ),
            aliases = listOf("Twelve", "The quay chapter"),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        entity(
            id = "entity.longName",
            title = "A name that will not fit",
            note = "Title truncation at the locked 32dp tile geometry. Narrow the container to find where it gives up.",
            toolName = "saveOrganization",
            entityType = "ORGANIZATION",
            name = "The Worshipful Company of Harbour Assayers, Manifest Clerks and Tide Wardens",
            description = "Founded to weigh cargo, retained to lose paperwork.",
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
    )

    /**
     * Turns one entity description into an ENTITIES specimen holding a single settled write with
     * phase RESPONSE and status SUCCESS. The specimen id is reused as message id, envelope callId
     * and toolCallId, so each entity card is its own correlation key. Name and description may be
     * null and are passed through as null, which is how the nameless specimen reaches the envelope
     * with no name. Props, facets and aliases default to empty, so a kind that has only facets,
     * such as the artifact, simply omits props. No operation is passed to toolMessage or
     * writeEnvelope, so both take their own defaults.
     */
    private fun entity(
        id: String,
        title: String,
        note: String,
        toolName: String,
        entityType: String,
        name: String?,
        description: String? = null,
        props: Map<String, String> = emptyMap(),
        facets: Map<String, String> = emptyMap(),
        aliases: List<String> = emptyList(),
        secret: Boolean = false,
        modes: Set<ChatMode> = ToolCallSpecimen.BOTH_MODES,
    ): ToolCallSpecimen {
        // Only an exact match with STORY_ONLY selects the STORY wire mode; CHAT_ONLY and
        // BOTH_MODES both fall to CHAT. The comparison is Set equality, so any set with the same
        // members counts, whatever instance it is. For example, the volume specimen passes
        // STORY_ONLY and gets STORY, the location passes CHAT_ONLY and gets CHAT, and a caller
        // relying on the BOTH_MODES default also gets CHAT. The chosen mode is written into both
        // the envelope and the message, so the two always agree.
        val mode = if (modes == ToolCallSpecimen.STORY_ONLY) ChatMessageModeDTO.STORY else ChatMessageModeDTO.CHAT
        // The same `modes` set goes onto the specimen unchanged. A specimen's visibility can
        // therefore be wider than the single wire mode baked into its message: a BOTH_MODES
        // specimen still carries a CHAT payload. The group is fixed to ENTITIES here, which is why
        // entities() never names it.
        return ToolCallSpecimen.single(
            id = id,
            group = SpecimenGroup.ENTITIES,
            title = title,
            note = note,
            message = ToolEventFixtures.toolMessage(
                id,
                toolName,
                ToolEventFixtures.writeEnvelope(
                    toolName = toolName,
                    entityType = entityType,
                    name = name,
                    description = description,
                    aliases = aliases,
                    secret = secret,
                    mode = mode,
                    callId = id,
                    props = props,
                    facets = facets,
                ),
                phase = ToolEventPhase.RESPONSE,
                status = ToolExecutionStatus.SUCCESS,
                mode = mode,
                callId = id,
            ),
            modes = modes,
        )
    }

    // ─── Relations ─────────────────────────────────────────────────────────────────────────────

    private fun relations(): List<ToolCallSpecimen> = listOf(
        ToolCallSpecimen.single(
            "relation.directed",
            SpecimenGroup.RELATIONS,
            "A directed edge",
            "Arrowhead on the connector. Both endpoints are named from `data.refs` — the arrow in the prose only ever carries a type and a UUID.",
            edge("relation.directed", "Vera Sandoval", "The Foundry", "investigates"),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        ToolCallSpecimen.single(
            "relation.symmetric",
            SpecimenGroup.RELATIONS,
            "A symmetric edge",
            "No arrowhead. A sibling relation has no near and far end.",
            edge(
                "relation.symmetric",
                "Vera Sandoval", "Tomas Sandoval", "sibling of",
                subjectType = "CHARACTER", objectType = "CHARACTER", category = "KINSHIP",
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        ToolCallSpecimen.single(
            "relation.longNames",
            SpecimenGroup.RELATIONS,
            "Two endpoints that will not fit side by side",
            "Below a 360dp CONTAINER the row stacks and the connector rotates. Drag the width slider — this answers to the column, not to the window.",
            edge(
                "relation.longNames",
                "The Worshipful Company of Harbour Assayers", "The Compact of the Ashen Coast",
                "holds a charter from",
                subjectType = "ORGANIZATION", objectType = "ORGANIZATION",
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
    )

    /**
     * Builds a settled saveEdge message; the tool name is fixed. Subject, target, relation label,
     * both endpoint types, optional category and wire operation go to
     * ToolEventFixtures.edgeEnvelope by position, so their order here must match that function's
     * parameters. The defaults describe a CHARACTER-to-ORGANIZATION edge with no category and
     * operation "upsert"; only the symmetric case sets category KINSHIP. The id serves as message
     * id, callId and toolCallId, so the batch edges e1 to e3 keep three distinct toolCallIds. No
     * ToolOperation or mode is set on the message, so both take toolMessage's defaults.
     */
    private fun edge(
        id: String,
        subject: String,
        target: String,
        relation: String,
        subjectType: String = "CHARACTER",
        objectType: String = "ORGANIZATION",
        category: String? = null,
        operation: String = "upsert",
    ): MessageUiModel.ToolMessage =
        ToolEventFixtures.toolMessage(
            id,
            "saveEdge",
            ToolEventFixtures.edgeEnvelope(
                subject, target, relation,
                subjectType, objectType,
                category, operation,
                callId = id,
            ),
            phase = ToolEventPhase.RESPONSE,
            status = ToolExecutionStatus.SUCCESS,
            callId = id,
        )

    // ─── Batches ───────────────────────────────────────────────────────────────────────────────

    private fun batches(): List<ToolCallSpecimen> = listOf(
        ToolCallSpecimen(
            id = "batch.uniform",
            group = SpecimenGroup.BATCHES,
            title = "Three characters, one receipt",
            note = "One group card. The header reports the verb every member shares.",
            modes = ToolCallSpecimen.CHAT_ONLY,
            messages = listOf(
                batchEntity("b1", "saveCharacter", "CHARACTER", "Vera Sandoval", "upsert"),
                batchEntity("b2", "saveCharacter", "CHARACTER", "Tomas Sandoval", "upsert"),
                batchEntity("b3", "saveCharacter", "CHARACTER", "The auditor", "upsert"),
            ),
        ),
        ToolCallSpecimen(
            id = "batch.mixedVerbs",
            group = SpecimenGroup.BATCHES,
            title = "Three created, two updated",
            note = "The header must NOT pick one verb. A batch carries per-operation counts precisely because reporting a mixed group as a single verb is how a deleted edge came to be announced as a created one.",
            modes = ToolCallSpecimen.CHAT_ONLY,
            messages = listOf(
                batchEntity("m1", "saveLocation", "LOCATION", "Marrow Quay", "create"),
                batchEntity("m2", "saveLocation", "LOCATION", "The customs house", "create"),
                batchEntity("m3", "saveLocation", "LOCATION", "Berth nine", "create"),
                batchEntity("m4", "saveLocation", "LOCATION", "The Ashen Coast", "update"),
                batchEntity("m5", "saveLocation", "LOCATION", "Hollow Reach", "update"),
            ),
        ),
        ToolCallSpecimen(
            id = "batch.capped",
            group = SpecimenGroup.BATCHES,
            title = "Ten writes, eight rows",
            note = "`ToolCardDensity.GroupRowCap` — eight rows then `+N more`. A group card is a receipt, not an index.",
            modes = ToolCallSpecimen.CHAT_ONLY,
            messages = (1..10).map { batchEntity("c$it", "saveEvent", "EVENT", "Storm night $it", "create") },
        ),
        ToolCallSpecimen(
            id = "batch.relations",
            group = SpecimenGroup.BATCHES,
            title = "A batch of relationships",
            note = "Its own group card: an edge has two names and no summary, so it cannot be a row of the entity group card.",
            modes = ToolCallSpecimen.CHAT_ONLY,
            messages = listOf(
                edge("e1", "Vera Sandoval", "The Foundry", "investigates"),
                edge("e2", "Tomas Sandoval", "The Foundry", "worked for"),
                edge("e3", "The auditor", "The Foundry", "reports to"),
            ),
        ),
        ToolCallSpecimen(
            id = "batch.fallthrough",
            group = SpecimenGroup.BATCHES,
            title = "A batch with no group card",
            note = "The draft family has no roster row, so the batch stacks its members' own cards under one header rather than flattening them into rows they do not fit.",
            modes = ToolCallSpecimen.STORY_ONLY,
            messages = listOf(
                proseMessage(
                    "d1", "appendToChapter",
                    summary = "Updated draft_proposal id=99999999-0000-1111-2222-333333333333 status=PENDING op=append totalChars=4210 checksum=zzz",
                    entityType = "DRAFT_PROPOSAL", action = "update",
                    input = """{"chapterId":"c1","text":"She did not knock.","note":"continuing the scene"}""",
                ),
                proseMessage(
                    "d2", "appendToChapter",
                    summary = "Updated draft_proposal id=99999999-0000-1111-2222-333333333334 status=PENDING op=append totalChars=4460 checksum=yyy",
                    entityType = "DRAFT_PROPOSAL", action = "update",
                    input = """{"chapterId":"c1","text":"The door was already open."}""",
                ),
            ),
        ),
    )

    /**
     * Builds one settled member of a batch. The operation string travels twice: raw, into
     * writeEnvelope's third positional slot (the one read() fills with a lowercase operation
     * name), and mapped to a ToolOperation for the message. The mapping knows create, delete and
     * update; anything else, including "upsert" or a misspelling, becomes UPSERT. For example, the
     * mixed batch passes "create" three times and "update" twice, giving CREATE three times and
     * UPDATE twice on the messages while the envelopes carry the same words. Each member's id,
     * such as m4, doubles as callId and toolCallId, so members stay distinct.
     */
    private fun batchEntity(
        id: String,
        toolName: String,
        entityType: String,
        name: String,
        operation: String,
    ): MessageUiModel.ToolMessage =
        ToolEventFixtures.toolMessage(
            id,
            toolName,
            ToolEventFixtures.writeEnvelope(
                toolName, entityType, operation, name, callId = id,
            ),
            phase = ToolEventPhase.RESPONSE,
            status = ToolExecutionStatus.SUCCESS,
            operation = when (operation) {
                "create" -> ToolOperation.CREATE
                "delete" -> ToolOperation.DELETE
                "update" -> ToolOperation.UPDATE
                else -> ToolOperation.UPSERT
            },
            callId = id,
        )

    // ─── Removals ──────────────────────────────────────────────────────────────────────────────

    private fun removals(): List<ToolCallSpecimen> = listOf(
        ToolCallSpecimen.single(
            "removal.tombstone",
            SpecimenGroup.REMOVALS,
            "A deleted entity",
            "The tombstone. A removal is never allowed to hide inside the card shape a creation uses, and it names what went without stamping an id.",
            ToolEventFixtures.toolMessage(
                "removal.tombstone",
                "saveCharacter",
                ToolEventFixtures.writeEnvelope(
                    toolName = "saveCharacter",
                    entityType = "CHARACTER",
                    name = "Kyle Marsh",
                    operation = "delete",
                    callId = "removal.tombstone",
                ),
                phase = ToolEventPhase.RESPONSE,
                status = ToolExecutionStatus.SUCCESS,
                operation = ToolOperation.DELETE,
                callId = "removal.tombstone",
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        ToolCallSpecimen.single(
            "removal.resolvedSubject",
            SpecimenGroup.REMOVALS,
            "A confirmed delete, with its cascade",
            "One of the TWO deliberate exceptions to the no-ids rule: the user confirmed a name, the token bound a row, and a destructive confirmation you cannot check is not a confirmation.",
            proseMessage(
                "removal.resolvedSubject",
                "deleteEntity",
                summary = "(cascade: 4 edges, 2 state changes, 0 usage rows) Deleted character Kyle",
                entityType = "CHARACTER",
                action = "delete",
                entityId = "33333333-4444-5555-6666-777777777777",
                extraData = """"name":"Kyle","operation":"delete"""",
                input = """{"entityType":"CHARACTER","entityId":"Kyle","name":"Kyle"}""",
                operation = ToolOperation.DELETE,
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        ToolCallSpecimen.single(
            "removal.rename",
            SpecimenGroup.REMOVALS,
            "A rename, both names shown",
            "The other id-bearing exception, and for the same reason: the writer typed one name and needs to see which row it bound.",
            proseMessage(
                "removal.rename",
                "renameEntity",
                summary = "Updated character id=33333333-4444-5555-6666-777777777777 renamed \"Kyle Marsh\" -> \"Kyle Marchetti\", rewrote 4 field(s)",
                entityType = "CHARACTER",
                action = "update",
                entityId = "33333333-4444-5555-6666-777777777777",
                extraData = """"operation":"update"""",
                input = """{"entityType":"CHARACTER","entityId":"Kyle","newName":"Kyle Marchetti"}""",
                operation = ToolOperation.UPDATE,
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
    )

    // ─── Failures ──────────────────────────────────────────────────────────────────────────────

    private fun failures(): List<ToolCallSpecimen> = listOf(
        ToolCallSpecimen.single(
            "failure.generic",
            SpecimenGroup.FAILURES,
            "A tool that failed",
            "The generic error card — a code and what went wrong.",
            ToolEventFixtures.toolMessage(
                "failure.generic",
                "saveCharacter",
                ToolEventFixtures.errorEnvelope(
                    "saveCharacter",
                    "VALIDATION_FAILED",
                    "A character needs a name before it can be saved.",
                ),
                phase = ToolEventPhase.FAILED,
                status = ToolExecutionStatus.ERROR,
                callId = "failure.generic",
            ),
        ),
        ToolCallSpecimen.single(
            "failure.consentHold",
            SpecimenGroup.FAILURES,
            "A call held for consent",
            // Not an error the writer caused — the run is waiting on them, and the write-plan
            // card below carries the decision. One quiet line, and NEVER the guard's own reason:
            // that text is addressed to the assistant. The code was `CONSENT_REQUIRED` here,
            // which nothing emits — so this specimen drew the generic error card and proved the
            // opposite of what it claims. `POLICY_BLOCKED` is what the guard actually returns.
            "Not an error the writer caused — the run is waiting on them, and the write-plan card below carries the decision. One quiet line, and NEVER the guard's own reason: that text is addressed to the assistant. The code was `CONSENT_REQUIRED` here, which nothing emits — so this specimen drew the generic error card and proved the opposite of what it claims. `POLICY_BLOCKED` is what the guard actually returns.",
            consentHold("failure.consentHold", "Kyle Marsh"),
        ),
        ToolCallSpecimen(
            id = "failure.consentHold.run",
            group = SpecimenGroup.FAILURES,
            title = "Five holds in a row",
            // The guard fires once per blocked write, so a plan covering five entities lands five
            // identical rows. They differ only in a call id nothing draws, so they fold to one
            // line and a `×5` stamp — no chevron, because there is nothing under it that is not
            // already on screen.
            note = "The guard fires once per blocked write, so a plan covering five entities lands five identical rows. They differ only in a call id nothing draws, so they fold to one line and a `×5` stamp — no chevron, because there is nothing under it that is not already on screen. Measured in production: `WritePlanTurnEntryLiveTest` calls this 'the exact turn that produced five POLICY_BLOCKED writes'.",
            modes = ToolCallSpecimen.BOTH_MODES,
            messages = (1..5).map { consentHold("failure.consentHold.run.$it", "entity $it") },
        ),
        ToolCallSpecimen.single(
            "failure.settledButErrored",
            SpecimenGroup.FAILURES,
            "A RESPONSE whose status is an error",
            "The bug `reconciledWithStatus` exists for. On the persisted path the phase is derived from the direction column, which cannot say 'this failed' — so a failed save arrived as a plain RESPONSE and drew a success card captioned 'Saved'. This specimen MUST draw the error card.",
            ToolEventFixtures.toolMessage(
                "failure.settledButErrored",
                "saveLocation",
                ToolEventFixtures.errorEnvelope(
                    "saveLocation",
                    "CONFLICT",
                    "Another location already answers to Marrow Quay.",
                ),
                phase = ToolEventPhase.RESPONSE,
                status = ToolExecutionStatus.ERROR,
                callId = "failure.settledButErrored",
            ),
        ),
        refFailure(
            "failure.ref.ambiguous", "Ambiguous reference, four candidates",
            "The pickable list — the ONE place in the transcript where the human knows something the agent does not. Each row carries the retry argument.",
            code = "REF_AMBIGUOUS",
            message = "Several characters answer to \"Sandoval\".",
            candidates = listOf(
                ToolEventFixtures.RefCandidate("Vera Sandoval", "0f5b1c72-3a41-4e88-9d20-6c1f8ab47e01", "CHARACTER", "Dock inspector, second grade", "Vera Sandoval"),
                ToolEventFixtures.RefCandidate("Tomas Sandoval", "3d9a4e10-77b2-4c05-8e63-1af02d5b9c74", "CHARACTER", "Her brother; signed the last manifest", "Tomas Sandoval"),
                ToolEventFixtures.RefCandidate("Ilse Sandoval", "8c216fd4-9b03-4a77-bf51-24e7d608a3b9", "CHARACTER", "Their mother, deceased", "Ilse Sandoval"),
                ToolEventFixtures.RefCandidate("Sandoval & Kettering", "b74e0a35-1c68-49df-a02b-5e93f1c8d260", "ORGANIZATION", "A chandlery on berth four", "Sandoval & Kettering"),
            ),
        ),
        refFailure(
            "failure.ref.notFound.one", "Not found, one near miss",
            "A single candidate still gets the list — accepting it is one tap, and the alternative is retyping a name the agent already guessed at.",
            code = "REF_NOT_FOUND",
            message = "Nothing answers to \"Vera Sandavol\".",
            candidates = listOf(
                ToolEventFixtures.RefCandidate("Vera Sandoval", "0f5b1c72-3a41-4e88-9d20-6c1f8ab47e01", "CHARACTER", "Dock inspector", "Vera Sandoval"),
            ),
        ),
        refFailure(
            "failure.ref.notFound.none", "Not found, nothing close",
            "A legitimate state, not a parse failure. With no candidates the sentence still has to name what the story DOES contain.",
            code = "REF_NOT_FOUND",
            message = "No character matches \"Aldous Whitmarsh\". This story contains 3 characters.",
            candidates = emptyList(),
        ),
    )

    /**
     * Builds the message produced for one write blocked for consent. Tool, error code
     * POLICY_BLOCKED, phase FAILED, status ERROR and operation CREATE are all fixed. Messages
     * built here therefore differ only in id and in the name appended after "Held: " at the end of
     * the instruction text. The five-in-a-row specimen relies on that: ids
     * failure.consentHold.run.1 to .5 and names entity 1 to entity 5 are the only variation.
     * toolCallId equals the id, so the five holds never share a correlation key.
     */
    private fun consentHold(id: String, name: String): MessageUiModel.ToolMessage =
        ToolEventFixtures.toolMessage(
            id,
            "saveCharacter",
            ToolEventFixtures.errorEnvelope(
                "saveCharacter",
                "POLICY_BLOCKED",
                "How to proceed: call proposeWritePlan with the entities you intend to create. " +
                    "Do not retry this call first, and do not tell the user it succeeded. Held: $name",
            ),
            phase = ToolEventPhase.FAILED,
            status = ToolExecutionStatus.ERROR,
            operation = ToolOperation.CREATE,
            callId = id,
        )

    /**
     * Wraps a reference-resolution failure as a FAILURES specimen around a failed getEntity call.
     * Phase FAILED, status ERROR and parameter characterId are fixed. The offending value is cut
     * from the message itself: the text after the first double quote, up to the next one. For
     * example, 'Nothing answers to "Vera Sandavol".' yields Vera Sandavol, and 'No character
     * matches "Aldous Whitmarsh". This story contains 3 characters.' yields Aldous Whitmarsh. In a
     * message with no quote, substringAfter returns its fallback and nothing is extracted.
     * Candidates pass through unchanged, and an empty list is allowed.
     */
    private fun refFailure(
        id: String,
        title: String,
        note: String,
        code: String,
        message: String,
        candidates: List<ToolEventFixtures.RefCandidate>,
    ): ToolCallSpecimen =
        ToolCallSpecimen.single(
            id,
            SpecimenGroup.FAILURES,
            title,
            note,
            ToolEventFixtures.toolMessage(
                id,
                "getEntity",
                ToolEventFixtures.refFailureEnvelope(
                    toolName = "getEntity",
                    code = code,
                    parameter = "characterId",
                    value = message.substringAfter('"', "").substringBefore('"'),
                    message = message,
                    candidates = candidates,
                ),
                phase = ToolEventPhase.FAILED,
                status = ToolExecutionStatus.ERROR,
                callId = id,
            ),
        )

    // ─── Prose ─────────────────────────────────────────────────────────────────────────────────

    private fun prose(): List<ToolCallSpecimen> = listOf(
        ToolCallSpecimen.single(
            "prose.chapterText",
            SpecimenGroup.PROSE,
            "A window onto the manuscript",
            "One of the five reads whose ANSWER is the card. 9000 characters in 4000-char windows is three pages and this is the second.",
            proseMessage(
                "prose.chapterText",
                "getChapterText",
                summary = "CHAPTER_TEXT chapterId=${CHAPTER_ID} number=12 title=\"The Long Road Down\" state=APPLIED totalChars=9000 checksum=abc range=[4000,8000)\nNEXT_PAGE 1000 characters remain — call getChapterText(chapterId=\"${CHAPTER_ID}\", from=8000, to=9000).\n---\nThe harbour was empty when she arrived. She had counted on that, and on the tide being out, and on nobody at the customs house caring which clerk signed which line.",
                entityType = "CHAPTER_TEXT",
                action = "get",
                input = """{"chapterId":"$CHAPTER_ID","from":4000,"to":8000}""",
                operation = ToolOperation.GET,
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        ToolCallSpecimen.single(
            "prose.chapterText.untitled",
            SpecimenGroup.PROSE,
            "A window from before chapters were named",
            "No title, no number. The card falls back rather than stamping an id.",
            proseMessage(
                "prose.chapterText.untitled",
                "getChapterText",
                summary = "CHAPTER_TEXT chapterId=${CHAPTER_ID} state=APPLIED totalChars=40 checksum=abc range=[0,40)\nNEXT_PAGE none — this is the end of the chapter.\n---\nThe harbour was empty when she arrived.",
                entityType = "CHAPTER_TEXT",
                action = "get",
                operation = ToolOperation.GET,
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        ToolCallSpecimen.single(
            "prose.append",
            SpecimenGroup.PROSE,
            "An append",
            "Shows only the tail it added, and draws NO strike-through — an append removes nothing and a card that implied otherwise would be lying.",
            proseMessage(
                "prose.append",
                "appendToChapter",
                summary = "Updated draft_proposal id=99999999-0000-1111-2222-333333333333 status=PENDING op=append totalChars=4210 checksum=zzz",
                entityType = "DRAFT_PROPOSAL",
                action = "update",
                input = """{"chapterId":"c1","text":"She did not knock.","note":"continuing the scene"}""",
                operation = ToolOperation.UPDATE,
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        ToolCallSpecimen.single(
            "prose.replaceRange",
            SpecimenGroup.PROSE,
            "A replaced span",
            "Both halves: insertion in full ink, deletion struck through and dimmed. Without the removed half the card can only draw an addition wearing a coordinate.",
            proseMessage(
                "prose.replaceRange",
                "replaceRange",
                summary = "Updated draft_proposal id=99999999-0000-1111-2222-333333333333 status=PENDING op=replaceRange totalChars=4100 checksum=zzz removedChars=13 removed=\"the warmer line\"",
                entityType = "DRAFT_PROPOSAL",
                action = "update",
                input = """{"chapterId":"c1","start":120,"end":460,"text":"a colder line"}""",
                operation = ToolOperation.UPDATE,
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        ToolCallSpecimen.single(
            "prose.replaceRange.clipped",
            SpecimenGroup.PROSE,
            "A replaced span, clipped",
            "2400 characters removed, 400 shown. The cap is visible to the card so it can say 'in part' rather than imply a whole passage.",
            proseMessage(
                "prose.replaceRange.clipped",
                "replaceRange",
                summary = "Updated draft_proposal id=99999999-0000-1111-2222-333333333333 status=PENDING op=replaceRange totalChars=4100 checksum=zzz removedChars=2400 removed=\"the warmer line…\" (clipped to 400 of 2400 characters)",
                entityType = "DRAFT_PROPOSAL",
                action = "update",
                input = """{"chapterId":"c1","start":120,"end":2520,"text":"a colder line"}""",
                operation = ToolOperation.UPDATE,
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        ToolCallSpecimen.single(
            "prose.versions",
            SpecimenGroup.PROSE,
            "The rollback list",
            "A read whose answer IS the card — 'undo that' means choosing a row. Newest first, and `source=unknown` is the absence of a source rather than one.",
            proseMessage(
                "prose.versions",
                "listChapterVersions",
                summary = "DRAFT_VERSION id=aaaaaaaa-0000-0000-0000-000000000001 savedAtEpochMillis=1730000000000 wordCount=1200 source=direct_apply excerpt=\"The harbour was empty…\"\nDRAFT_VERSION id=aaaaaaaa-0000-0000-0000-000000000002 savedAtEpochMillis=1720000000000 wordCount=900 source=unknown",
                entityType = "DRAFT_VERSION",
                action = "list",
                operation = ToolOperation.LIST,
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        ToolCallSpecimen.single(
            "prose.draftProposal",
            SpecimenGroup.PROSE,
            "A proposed passage, as a diff",
            "The candidate text arrives on the tool's INPUT, not its result — the diff is computed from `candidateContentText`. Capped at five lines, with the chapter's own markdown heading stripped: the writer never typed a hash.",
            proseMessage(
                "prose.draftProposal",
                "saveDraftProposal",
                summary = "Updated draft_proposal id=99999999-0000-1111-2222-333333333333 status=PENDING wordCount=1240 checksum=zzz",
                entityType = "DRAFT_PROPOSAL",
                action = "update",
                input = """{"chapterId":"c1","note":"tightening the open",
                    "candidateContentText":"# The Long Road Down\nThe harbour was empty when she arrived.\nShe had counted on that.\nThe customs house was dark.\nShe did not knock.\nThe door was already open."}""".replace("\n                    ", " "),
                operation = ToolOperation.UPSERT,
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        ToolCallSpecimen.single(
            "prose.draftPreview",
            SpecimenGroup.PROSE,
            "A before/after preview",
            "Two sides, and the editorial revision mark: insertion in full ink, deletion struck through and dimmed, untouched lines plain.",
            proseMessage(
                "prose.draftPreview",
                "saveDraftPreviewState",
                summary = "Updated draft_preview id=c1 status=PENDING",
                entityType = "DRAFT_PREVIEW",
                action = "update",
                input = """{"chapterId":"c1","beforeText":"The harbour was empty when she arrived.\nShe knocked twice.\nNobody came.","afterText":"The harbour was empty when she arrived.\nShe did not knock.\nThe door was already open."}""",
                operation = ToolOperation.UPSERT,
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        ToolCallSpecimen.single(
            "prose.draftCurrent",
            SpecimenGroup.PROSE,
            "The current draft, saved",
            "The applied manuscript rather than a proposal — no PENDING status, and the word count is the fact worth carrying.",
            proseMessage(
                "prose.draftCurrent",
                "saveDraftCurrent",
                summary = "Updated draft_current id=c1 checksum=zzz wordCount=1240 revision=8",
                entityType = "DRAFT_CURRENT",
                action = "update",
                input = """{"chapterId":"c1","contentText":"The harbour was empty when she arrived.\nShe did not knock."}""",
                operation = ToolOperation.UPSERT,
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        ToolCallSpecimen.single(
            "prose.restore",
            SpecimenGroup.PROSE,
            "A restored version",
            "Names the version and whether anything actually moved.",
            proseMessage(
                "prose.restore",
                "restoreChapterVersion",
                summary = "Updated draft_current id=c1 restoredVersionId=aaaaaaaa-0000-0000-0000-000000000001 changed=true checksum=zzz wordCount=1200 revision=7 replacedExcerpt=\"A later rewrite the writer regrets.\" restoredExcerpt=\"The harbour bell rang twice.\" — the text this replaced was snapshotted first and is listed by listChapterVersions.",
                entityType = "DRAFT_CURRENT",
                action = "update",
                operation = ToolOperation.UPDATE,
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
    )

    // ─── World model ───────────────────────────────────────────────────────────────────────────

    private fun world(): List<ToolCallSpecimen> = listOf(
        ToolCallSpecimen.single(
            "world.proposals.list",
            SpecimenGroup.WORLD,
            "Canon waiting on a decision",
            "`NODE <TYPE>` is positional rather than a `key=` token, which is why this family reads its own lines — the type is what tells a reader whether they are approving a person or a place.",
            proseMessage(
                "world.proposals.list",
                "listProposals",
                summary = "NODE CHARACTER id=${CHAPTER_ID} name=The tall guard summary=posted at the west gate\nNODE LOCATION id=66666666-7777-8888-9999-000000000000 name=The Salt Room summary=\nEDGE id=99999999-0000-1111-2222-333333333333 BOND 111 -> 222 label=swears loyalty to",
                entityType = "PROPOSAL",
                action = "list",
                operation = ToolOperation.LIST,
            ),
            modes = ToolCallSpecimen.BOTH_MODES,
        ),
        ToolCallSpecimen.single(
            "world.proposals.empty",
            SpecimenGroup.WORLD,
            "Nothing waiting",
            "Must not parse as a row. An empty state is an observation, not a machine dump.",
            proseMessage(
                "world.proposals.empty",
                "listProposals",
                summary = "No pending proposals.",
                entityType = "PROPOSAL",
                action = "list",
                operation = ToolOperation.LIST,
            ),
            modes = ToolCallSpecimen.BOTH_MODES,
        ),
        ToolCallSpecimen.single(
            "world.proposal.created",
            SpecimenGroup.WORLD,
            "A proposed entity",
            "With delegation disabled this is the ONLY route from story mode to canon. The name must stop at the alias list, not swallow the sentence after it.",
            proseMessage(
                "world.proposal.created",
                "proposeEntity",
                summary = "Created character id=${CHAPTER_ID} PROPOSED (pending approval) name=The tall guard aliases=the tall one|guard — you may reference it in canonicalUsage now",
                entityType = "CHARACTER",
                action = "create",
                entityId = CHAPTER_ID,
                extraData = """"operation":"create"""",
                input = """{"entityType":"CHARACTER","name":"The tall guard","summary":"posted at the west gate"}""",
                operation = ToolOperation.CREATE,
            ),
            modes = ToolCallSpecimen.STORY_ONLY,
        ),
        ToolCallSpecimen.single(
            "world.proposal.approved",
            SpecimenGroup.WORLD,
            "A proposal approved into canon",
            "Approval and rejection must be distinguishable at a glance.",
            proseMessage(
                "world.proposal.approved",
                "approveProposal",
                summary = "Updated proposal id=${CHAPTER_ID} approved into canon",
                entityType = "PROPOSAL",
                action = "update",
                entityId = CHAPTER_ID,
                extraData = """"operation":"update"""",
                operation = ToolOperation.UPDATE,
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        ToolCallSpecimen.single(
            "world.proposal.rejected",
            SpecimenGroup.WORLD,
            "A proposal rejected",
            "A rejection is a DELETE operation, and must not read as a write.",
            proseMessage(
                "world.proposal.rejected",
                "rejectProposal",
                summary = "Deleted proposal id=${CHAPTER_ID} rejected",
                entityType = "PROPOSAL",
                action = "delete",
                entityId = CHAPTER_ID,
                extraData = """"operation":"delete"""",
                operation = ToolOperation.DELETE,
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        ToolCallSpecimen.single(
            "world.search.hits",
            SpecimenGroup.WORLD,
            "A search with ranked hits",
            "The rank explains why a search returned what it did — 'why did Strider return Aragorn?'. A line cannot carry it, so this read keeps its card.",
            proseMessage(
                "world.search.hits",
                "findEntities",
                summary = "CHARACTER id=${CHAPTER_ID} name=Vera Sandoval summary=Dock inspector, second grade status=CANON match=EXACT_NAME\nCHARACTER id=66666666-7777-8888-9999-000000000000 name=Tomas Sandoval summary=Her brother status=CANON match=EXACT_ALIAS matchedAlias=\"Sandoval boy\"\nORGANIZATION id=99999999-0000-1111-2222-333333333333 name=Sandoval & Kettering summary=A chandlery on berth four status=DRAFT match=SUMMARY",
                entityType = "ENTITY",
                action = "list",
                input = """{"query":"Sandoval"}""",
                operation = ToolOperation.LIST,
            ),
            modes = ToolCallSpecimen.BOTH_MODES,
        ),
        ToolCallSpecimen.single(
            "world.search.empty",
            SpecimenGroup.WORLD,
            "A search that found nothing",
            // The backend's zero-hit sentence is written FOR THE MODEL — enum tokens and an
            // instruction to call `save*`. The tally is lifted out and the instructions dropped;
            // the prompt is left exactly as it is.
            "The backend's zero-hit sentence is written FOR THE MODEL — enum tokens and an instruction to call `save*`. The tally is lifted out and the instructions dropped; the prompt is left exactly as it is.",
            proseMessage(
                "world.search.empty",
                "findEntities",
                summary = "No CHARACTER/LOCATION/ORGANIZATION/ARTIFACT entity matches \"lamp lantern light\". This story contains: 27 CHARACTER, 23 LOCATION, 1 ARTIFACT, 8 ORGANIZATION, 1 WORLD_RULE, 2 EVENT, 1 ARC, 1 CONTINUITY. Try a shorter fragment, drop the types filter, or create it with the save* tools.",
                entityType = "ENTITY",
                action = "list",
                input = """{"query":"lamp lantern light"}""",
                operation = ToolOperation.LIST,
            ),
            modes = ToolCallSpecimen.BOTH_MODES,
        ),
        ToolCallSpecimen.single(
            "world.search.alias",
            SpecimenGroup.WORLD,
            "A search matched on an alias",
            "One hit, and the alias NAMED. Without it a writer sees a character returned for a phrase that is not their name and cannot tell a good hit from a broken search. Also the '1 match' singular — '1 matches' reads as a bug in the search.",
            proseMessage(
                "world.search.alias",
                "findEntities",
                summary = "CHARACTER id=${CHAPTER_ID} name=Vera Sandoval summary=A dock inspector who reads manifests like scripture status=CANON match=EXACT_ALIAS matchedAlias=\"the Inspector\"",
                entityType = "ENTITY",
                action = "list",
                input = """{"query":"the inspector"}""",
                operation = ToolOperation.LIST,
            ),
            modes = ToolCallSpecimen.BOTH_MODES,
        ),
        ToolCallSpecimen.single(
            "world.search.secret",
            SpecimenGroup.WORLD,
            "A search that returned a secret",
            // The wire has carried `secret=true` since the field shipped and nothing ever drew
            // it. The trace line's why-clause does: 'secret · exact'.
            "The wire has carried `secret=true` since the field shipped and nothing ever drew it. The trace line's why-clause does: 'secret · exact'.",
            proseMessage(
                "world.search.secret",
                "findEntities",
                summary = "CHARACTER id=77777777-8888-9999-0000-111111111111 name=The auditor status=PROPOSED match=EXACT_NAME secret=true",
                entityType = "ENTITY",
                action = "list",
                input = """{"query":"the auditor"}""",
                operation = ToolOperation.LIST,
            ),
            modes = ToolCallSpecimen.BOTH_MODES,
        ),
        ToolCallSpecimen.single(
            "world.search.empty.noTally",
            SpecimenGroup.WORLD,
            "Nothing found, and nothing to open",
            // An older transcript whose zero-hit sentence carries no `contains:` clause. No tally
            // means no chevron and no click — a control that does nothing when pressed is worse
            // than no control.
            "An older transcript whose zero-hit sentence carries no `contains:` clause. No tally means no chevron and no click — a control that does nothing when pressed is worse than no control.",
            proseMessage(
                "world.search.empty.noTally",
                "findEntities",
                summary = "No entity matches \"lantern\".",
                entityType = "ENTITY",
                action = "list",
                input = """{"query":"lantern"}""",
                operation = ToolOperation.LIST,
            ),
            modes = ToolCallSpecimen.BOTH_MODES,
        ),
        ToolCallSpecimen.single(
            "world.search.failed",
            SpecimenGroup.WORLD,
            "A search that could not run",
            // The full-red register, and the ONLY search state that gets it. A miss is a finding;
            // this is a fault. If they looked the same the mark would stop meaning anything.
            "The full-red register, and the ONLY search state that gets it. A miss is a finding; this is a fault. If they looked the same the mark would stop meaning anything.",
            ToolEventFixtures.toolMessage(
                "world.search.failed",
                "findEntities",
                ToolEventFixtures.errorEnvelope(
                    toolName = "findEntities",
                    code = "VALIDATION_FAILED",
                    details = "The query came through empty.",
                ),
                phase = ToolEventPhase.FAILED,
                status = ToolExecutionStatus.ERROR,
                operation = ToolOperation.LIST,
                callId = "world.search.failed",
            ),
            modes = ToolCallSpecimen.BOTH_MODES,
        ),
        ToolCallSpecimen.single(
            "world.state.recorded",
            SpecimenGroup.WORLD,
            "A recorded state change",
            "Who changed, where, in which reality, and both sides of each delta. Named from `data.refs`, which carry the resolved TYPE as well as the name — the prose only ever carries the wire marker `NODE`.",
            proseMessage(
                "world.state.recorded",
                "recordStateChange",
                summary = "Created state_change id=88888888-9999-0000-1111-222222222222 NODE ${CHAPTER_ID} @ CHAPTER 44444444-5555-6666-7777-888888888888 subject=Vera Sandoval continuity=the third loop: facets.mood: warm -> cold",
                entityType = "STATE_CHANGE",
                action = "create",
                entityId = "88888888-9999-0000-1111-222222222222",
                extraData = """"operation":"create","refs":[
                    {"role":"subject","kind":"CHARACTER","id":"$CHAPTER_ID","name":"Vera Sandoval"},
                    {"role":"anchor","kind":"CHAPTER","id":"44444444-5555-6666-7777-888888888888"},
                    {"role":"continuity","kind":"CONTINUITY","id":"c0ffee00-2222-4333-8444-555566667777","name":"the third loop"}]""",
                operation = ToolOperation.CREATE,
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        ToolCallSpecimen.single(
            "world.state.noRefs",
            SpecimenGroup.WORLD,
            "A state change from before refs existed",
            "The echo run is the only place the names live, and the subject kind can only be the wire marker.",
            proseMessage(
                "world.state.noRefs",
                "recordStateChange",
                summary = "Created state_change id=88888888-9999-0000-1111-222222222222 NODE ${CHAPTER_ID} @ EVENT 77777777-8888-9999-0000-111111111111 subject=Vera Sandoval object=Hollow Reach: status: DRAFT -> CANON",
                entityType = "STATE_CHANGE",
                action = "create",
                extraData = """"operation":"create"""",
                operation = ToolOperation.CREATE,
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        ToolCallSpecimen.single(
            "world.state.reverted",
            SpecimenGroup.WORLD,
            "An undone state change",
            "The `->` side of a reverted line is the value being RESTORED, not the value being set. Getting it backwards tells the writer their world moved forward when it moved back.",
            proseMessage(
                "world.state.reverted",
                "deleteStateChange",
                summary = "(reverted NODE ${CHAPTER_ID}: props.believesTrue -> true; facets.mood -> ∅) Deleted state_change 88888888-9999-0000-1111-222222222222",
                entityType = "STATE_CHANGE",
                action = "delete",
                operation = ToolOperation.DELETE,
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        ToolCallSpecimen.single(
            "world.continuityReset",
            SpecimenGroup.WORLD,
            "A continuity reset",
            "Keeps the plain sentence on purpose. No card was designed for it, and inventing one would be a confident guess about a shape nobody has measured.",
            proseMessage(
                "world.continuityReset",
                "recordContinuityReset",
                summary = "Created continuity reset at CHAPTER 44444444-5555-6666-7777-888888888888 — the third loop begins here.",
                entityType = "CONTINUITY",
                action = "create",
                operation = ToolOperation.CREATE,
            ),
            modes = ToolCallSpecimen.CHAT_ONLY,
        ),
        ToolCallSpecimen.single(
            "world.storyBrief",
            SpecimenGroup.WORLD,
            "The story brief",
            "Stat pills come from `data.counts`, keyed by the enum's own name. Three wire spellings have existed and the card was reading a fourth, so the pills never drew.",
            proseMessage(
                "world.storyBrief",
                "getStory",
                summary = "STORY id=19d38d02-d69d-4fca-9a7d-12440a958aa4 title=The Ashen Crown status=DRAFT genre=dark fantasy entities=27 CHARACTER, 23 LOCATION",
                entityType = "STORY",
                action = "get",
                extraData = """"counts":{"CHARACTER":27,"LOCATION":23,"ARTIFACT":1,"ORGANIZATION":8,
                    "WORLD_RULE":1,"EVENT":2,"ARC":1,"CONTINUITY":1}""",
                operation = ToolOperation.GET,
            ),
            modes = ToolCallSpecimen.BOTH_MODES,
        ),
    )

    // ─── Lifecycle and edge cases ──────────────────────────────────────────────────────────────

    private fun lifecycle(): List<ToolCallSpecimen> = listOf(
        inFlight("lifecycle.inflight.create", "Creating", "saveCharacter", ToolOperation.CREATE),
        inFlight("lifecycle.inflight.update", "Updating", "saveLocation", ToolOperation.UPDATE),
        inFlight("lifecycle.inflight.delete", "Removing", "deleteEntity", ToolOperation.DELETE),
        inFlight("lifecycle.inflight.upsert", "Saving", "saveEvent", ToolOperation.UPSERT),
        ToolCallSpecimen.single(
            "lifecycle.interaction.pending",
            SpecimenGroup.LIFECYCLE,
            "The assistant is asking a question",
            // An interaction tool mutates nothing and ends the turn. The picker itself lives in
            // the composer dock, so the transcript draws only a line — letting the raw payload
            // render too would duplicate the prompt.
            "An interaction tool mutates nothing and ends the turn. The picker itself lives in the composer dock, so the transcript draws only a line — letting the raw payload render too would duplicate the prompt.",
            ToolEventFixtures.toolMessage(
                "lifecycle.interaction.pending",
                "requestUserChoice",
                ToolEventFixtures.envelope("requestUserChoice", phase = "request", status = "in_progress"),
                phase = ToolEventPhase.STARTED,
                status = ToolExecutionStatus.IN_PROGRESS,
                operation = ToolOperation.UNKNOWN,
                callId = "lifecycle.interaction.pending",
            ),
        ),
        ToolCallSpecimen.single(
            "lifecycle.interaction.settled",
            SpecimenGroup.LIFECYCLE,
            "The question was answered",
            // Same line, settled. The answer itself is the user's own message above.
            "Same line, settled. The answer itself is the user's own message above.",
            ToolEventFixtures.toolMessage(
                "lifecycle.interaction.settled",
                "requestUserChoice",
                ToolEventFixtures.envelope("requestUserChoice"),
                phase = ToolEventPhase.RESPONSE,
                status = ToolExecutionStatus.SUCCESS,
                operation = ToolOperation.UNKNOWN,
                callId = "lifecycle.interaction.settled",
            ),
        ),
        ToolCallSpecimen.single(
            "lifecycle.unknownTool",
            SpecimenGroup.LIFECYCLE,
            "A tool with no descriptor",
            // `ToolKind.UNKNOWN` is a SILENT failure — it still renders, just generically.
            "`ToolKind.UNKNOWN` is a SILENT failure — it still renders, just generically. This is what drift looks like, and `ToolUiDescriptorContractTest` is what stops it reaching a build.",
            ToolEventFixtures.toolMessage(
                "lifecycle.unknownTool",
                "someToolNobodyRegistered",
                ToolEventFixtures.envelope(
                    "someToolNobodyRegistered",
                    summary = "Did something the client has never heard of.",
                ),
                phase = ToolEventPhase.RESPONSE,
                status = ToolExecutionStatus.SUCCESS,
                toolKind = ToolKind.UNKNOWN,
                operation = ToolOperation.UNKNOWN,
                callId = "lifecycle.unknownTool",
            ),
        ),
        ToolCallSpecimen.single(
            "lifecycle.unknownPhase",
            SpecimenGroup.LIFECYCLE,
            "A row whose phase is unknown",
            "Neither settled nor in flight. Falls to the plain descriptive sentence.",
            ToolEventFixtures.toolMessage(
                "lifecycle.unknownPhase",
                "saveCharacter",
                ToolEventFixtures.writeEnvelope("saveCharacter", "CHARACTER", name = "Vera Sandoval"),
                phase = ToolEventPhase.UNKNOWN,
                status = ToolExecutionStatus.UNKNOWN,
                callId = "lifecycle.unknownPhase",
            ),
        ),
        ToolCallSpecimen.single(
            "lifecycle.noPayload",
            SpecimenGroup.LIFECYCLE,
            "A row with no payload at all",
            "Persisted before the envelope existed, or truncated in transit. Must degrade to a sentence rather than an empty card.",
            ToolEventFixtures.toolMessage(
                "lifecycle.noPayload",
                "saveCharacter",
                envelope = "",
                phase = ToolEventPhase.RESPONSE,
                status = ToolExecutionStatus.SUCCESS,
                summaryText = "Saved a character.",
                callId = "lifecycle.noPayload",
            ),
        ),
        ToolCallSpecimen.single(
            "lifecycle.malformedPayload",
            SpecimenGroup.LIFECYCLE,
            "A payload that is not JSON",
            "The parser must not throw, and the card must not print the blob.",
            ToolEventFixtures.toolMessage(
                "lifecycle.malformedPayload",
                "saveCharacter",
                envelope = "{\"type\":\"tool_event\",\"summary\":\"unterminated",
                phase = ToolEventPhase.RESPONSE,
                status = ToolExecutionStatus.SUCCESS,
                summaryText = "Saved a character.",
                callId = "lifecycle.malformedPayload",
            ),
        ),
        ToolCallSpecimen(
            id = "lifecycle.correlation",
            group = SpecimenGroup.LIFECYCLE,
            title = "A call and its result, correlated",
            note = "Two events, ONE row: the STARTED pill and the COMPLETED card share a `toolCallId`, so `collapseCorrelatedToolCalls` merges them. Without it the transcript grows a pill above every card.",
            modes = ToolCallSpecimen.CHAT_ONLY,
            messages = listOf(
                ToolEventFixtures.toolMessage(
                    id = "corr-started",
                    toolName = "saveCharacter",
                    envelope = ToolEventFixtures.envelope(
                        "saveCharacter",
                        phase = "request",
                        status = "in_progress",
                        operation = "upsert",
                    ),
                    phase = ToolEventPhase.STARTED,
                    status = ToolExecutionStatus.IN_PROGRESS,
                    callId = "corr-1",
                ),
                ToolEventFixtures.toolMessage(
                    id = "corr-settled",
                    toolName = "saveCharacter",
                    envelope = ToolEventFixtures.writeEnvelope(
                        toolName = "saveCharacter",
                        entityType = "CHARACTER",
                        name = "Vera Sandoval",
                        description = "A dock inspector who reads manifests like scripture.",
                        callId = "corr-1",
                        props = mapOf("arcRole" to "PROTAGONIST"),
                    ),
                    phase = ToolEventPhase.COMPLETED,
                    status = ToolExecutionStatus.SUCCESS,
                    callId = "corr-1",
                ),
            ),
        ),
    )

    /**
     * Builds a LIFECYCLE specimen for a write that has been requested but has not yet answered.
     * The phase is REQUEST, not the STARTED that read() uses for its pending case; status is
     * IN_PROGRESS, and the envelope is marked direction request, status in_progress. The operation
     * appears twice: lowercased in the envelope and as the enum on the message, so CREATE becomes
     * "create" beside ToolOperation.CREATE. The caller's title is a verb with " — the call pill"
     * appended, so "Creating" becomes "Creating — the call pill". All in-flight specimens share
     * one note.
     */
    private fun inFlight(
        id: String,
        title: String,
        toolName: String,
        operation: ToolOperation,
    ): ToolCallSpecimen =
        ToolCallSpecimen.single(
            id,
            SpecimenGroup.LIFECYCLE,
            "$title — the call pill",
            // Present-continuous copy tuned per operation, so the reader sees what is happening
            // rather than that something is.
            "Present-continuous copy tuned per operation, so the reader sees what is happening rather than that something is.",
            ToolEventFixtures.toolMessage(
                id,
                toolName,
                ToolEventFixtures.envelope(
                    toolName,
                    phase = "request",
                    status = "in_progress",
                    operation = operation.name.lowercase(),
                ),
                phase = ToolEventPhase.REQUEST,
                status = ToolExecutionStatus.IN_PROGRESS,
                operation = operation,
                callId = id,
            ),
        )

    // ─── Construction helpers ──────────────────────────────────────────────────────────────────

    /**
     * Build a settled prose-tool card.
     *
     * The human sentence is written into BOTH the envelope `summary` AND `output.message`.
     */
    private fun proseMessage(
        id: String,
        toolName: String,
        summary: String,
        entityType: String,
        action: String,
        entityId: String? = null,
        extraData: String? = null,
        input: String = "{}",
        operation: ToolOperation? = null,
        mode: ChatMessageModeDTO = ChatMessageModeDTO.CHAT,
    ): MessageUiModel.ToolMessage {
        // Builds the output's data object by hand, in the order entityType, action, optional
        // entityId, then any extra members. Nothing here is escaped, so every argument that lands
        // in it must already be JSON-safe; entityType, action and entityId are placed between
        // quotes exactly as given.
        val data = buildString {
            // Always opens with the two required keys. The first of the four closing quotes ends
            // the action value; the other three close the raw string.
            append("""{"entityType":"$entityType","action":"$action"""")
            // Skipped entirely when entityId is null, so specimens without one, like the proposal
            // list, carry no entityId key at all, rather than a null or empty value.
            entityId?.let { append(""","entityId":"$it"""") }
            // extraData must be one or more complete key-value members, with no leading comma and
            // no enclosing braces; the separating comma is added here. For example, entityType
            // CHARACTER, action delete, an entityId and extraData
            // "name":"Kyle","operation":"delete" produce
            // {"entityType":"CHARACTER","action":"delete","entityId":…,"name":"Kyle","operation":"delete"}.
            // Line breaks inside extraData, as in the state-change refs and the story counts, fall
            // between tokens and are legal JSON whitespace.
            extraData?.let { append(',').append(it) }
            // Closes the object whether or not optional members were appended. The smallest
            // possible result is therefore just the two required keys, as in
            // {"entityType":"PROPOSAL","action":"list"} for the proposal list.
            append('}')
        }
        // Assembles the whole tool_event envelope as literal JSON with phase response, status
        // success and version 1 fixed, so every prose specimen's payload is a settled success. The
        // envelope's operation key carries the action string; the ToolOperation argument reaches
        // only the message. The summary appears twice, as summary and output.message, both escaped
        // through asJsonString. toolName, id and the lowercase mode name are inserted raw, and
        // input goes in as a JSON value that defaults to an empty object. trimIndent removes only
        // the shared indentation, and the remaining line breaks sit between tokens.
        val payload = """
            {"type":"tool_event","version":1,"phase":"response","status":"success",
             "operation":"$action","summary":${asJsonString(summary)},
             "tool":{"name":"$toolName","callId":"$id","mode":"${mode.name.lowercase()}"},
             "input":$input,
             "output":{"type":"success","message":${asJsonString(summary)},"data":$data}}
        """.trimIndent()
        // Wraps the hand-built payload with phase RESPONSE and status SUCCESS, matching the
        // envelope's own response and success. The operation may be null, as for the draft members
        // of the fallthrough batch, and is passed on as null. The id again serves as message id
        // and toolCallId, and the mode is the same one written into the envelope's tool object.
        return ToolEventFixtures.toolMessage(
            id,
            toolName,
            envelope = payload,
            phase = ToolEventPhase.RESPONSE,
            status = ToolExecutionStatus.SUCCESS,
            operation = operation,
            mode = mode,
            callId = id,
        )
    }

    /**
     * Turns arbitrary text into a quoted JSON string literal, so that summaries containing quotes,
     * backslashes and line breaks can sit inside the envelope. For example, text reading She said
     * "go" followed by a line break becomes a quote, then She said, then each inner quote preceded
     * by a backslash, then the two characters backslash and n in place of the break, then a
     * closing quote.
     */
    private fun asJsonString(raw: String): String {
        // Backslashes must be doubled first. Each later replacement inserts a backslash, and doing
        // them before this step would double those inserted backslashes too. Characters outside
        // these five are left as they are, including the ellipsis, em dash and empty-set sign used
        // in the prose summaries; JSON strings allow them unescaped.
        val escaped = raw
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
        // Adds the surrounding quotes, so the result is a complete JSON value. proseMessage places
        // it directly after a key without adding quotes of its own.
        return "\"$escaped\""
    }

    /**
     * A compile-time constant, so the builders declared above can use it regardless of declaration
     * order. It serves as the chapterId of the prose windows, and also as the id of a proposed
     * character, an approved or rejected proposal, a search hit and a state-change subject in the
     * world section. Changing it moves all of these together. The chapter-text summary's next-page
     * instruction interpolates it as well, so the id inside that instruction always matches the
     * header and the input.
     */
    private const val CHAPTER_ID = "11111111-2222-3333-4444-555555555555"
}
