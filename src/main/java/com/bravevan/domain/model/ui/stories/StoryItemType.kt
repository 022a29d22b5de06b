/*
 * Declaration order fixes each constant's ordinal(), so inserting a constant shifts the ordinals
 * of those after it.
 */
package com.bravevan.domain.model.ui.stories

/** The kind of a feed row: a story shown in one of the row layouts, or an ad slot. */
enum class StoryItemType {
    STANDARD,
    SECONDARY,
    AD,
    PUBMATIC,
    NIMBUS,
    NATIVO,
    DETAILED,
    CARD,
    IMAGE,
    PROMO,
    SIMPLE,
    TAGS,
}
