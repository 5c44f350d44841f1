/*
 * Names three author-attribute types: exclusive choice, inclusive choice, free text.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

public enum ReviewAuthorAttributeType {
    ExclusiveMultipleChoice,
    InclusiveMultipleChoice,
    FreeText
}
