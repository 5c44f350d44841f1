/*
 * Lists the three control kinds a review author attribute can take.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

public enum ReviewAuthorAttributeControlType {
    Radio,
    DropDown,
    Text
}
