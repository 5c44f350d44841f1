package com.solderex.sdk.Models.Abuse;

/**
 * Enumerator for indicating how abuse reports are classified
 */
public enum AbuseClassificationEnum {
    /**
     * AbuseClassificationType is headed for standard abuse moderation
     */
    StandardAbuse,

    /**
     * AbuseClassificationType is headed for word filter abuse moderation
     */
    WordFilterAbuse,

    /**
     * AbuseClassificationType is headed for spam abuse moderation
     */
    SpamAbuse,

    /**
     * AbuseClassificationType is headed for keyword watch list moderation
     */
    KeywordWatchList,

    /**
     * Abuse report has been resolved.
     */
    None
}
