/*
 * Column choices TimestampSort stores, compares by identity and writes under TimestampSortColumn.
 */
package com.solderex.sdk.Models.System.Sorting;

public enum TimestampSortColumn {
    Default,
    LastUpdated,
    CreatedOn
}
