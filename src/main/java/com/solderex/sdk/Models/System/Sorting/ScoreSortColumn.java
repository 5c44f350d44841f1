/*
 * Column choices ScoreSort stores, compares by identity and writes under ScoreSortColumn.
 */
package com.solderex.sdk.Models.System.Sorting;

public enum ScoreSortColumn {
    DeltaScore,
    AbsoluteScore,
    ScoreCount,
    PositiveScore,
    PositiveCount,
    NegativeScore,
    NegativeCount
}
