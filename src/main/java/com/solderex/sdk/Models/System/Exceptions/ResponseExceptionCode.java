/*
 * Names the reasons the server may give for a ResponseException. ResponseException compares these
 * codes by identity and writes them under ExceptionCode in its JSON.
 */
package com.solderex.sdk.Models.System.Exceptions;

/**
 * Why the server raised a ResponseException.
 */
public enum ResponseExceptionCode {
    AnonymousNotSupported,
    DirtyWordFilterTriggered,
    FloodControlTriggered,
    InvalidCredentials,
    LargeActionThresholdTriggered,
    MembershipTierBelowThreshold,
    MetadataFilterTriggered,
    NoMembershipAccessToContent,
    NotSupported,
    SmallActionThresholdTriggered,
    UserBannedFromGroup,
    UserTierBelowThreshold,
    ValueOutOfRange,
}
