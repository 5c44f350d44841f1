package com.solderex.sdk.Models.System.Exceptions;

/**
 * Severity of a ResponseException; only Error counts as a failed request.
 */
public enum ResponseExceptionLevel {
    Warning,
    Error,
}
