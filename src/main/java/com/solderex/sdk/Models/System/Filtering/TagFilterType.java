/*
 * Mode values TagFilter stores, compares by identity and writes under TagFilterType.
 */
package com.solderex.sdk.Models.System.Filtering;

public enum TagFilterType {
    All,
    One
}
