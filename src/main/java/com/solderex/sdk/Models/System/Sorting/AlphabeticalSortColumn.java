/*
 * Column choices AlphabeticalSort stores, compares by identity and writes under
 * AlphabeticalSortColumn.
 */
package com.solderex.sdk.Models.System.Sorting;

public enum AlphabeticalSortColumn {
    Title,
    OwnerDisplayName,
    ForumTitle,
    SourceSiteName
}
