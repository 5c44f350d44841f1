/*
 * Direction held by each sort class here, serialized under their SortOrder key.
 */
package com.solderex.sdk.Models.System.Sorting;

public enum SortOrder {
    Ascending,
    Descending
}
