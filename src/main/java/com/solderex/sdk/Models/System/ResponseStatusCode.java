package com.solderex.sdk.Models.System;

/**
 * Overall outcome of one request, written as StatusCode in every ResponseStatus.
 */
public enum ResponseStatusCode {
    OK,
    ProcessingException,
    SecurityException,
}
