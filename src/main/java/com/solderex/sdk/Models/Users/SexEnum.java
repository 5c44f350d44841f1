/*
 * Declares three values; None comes last with ordinal two.
 */
package com.solderex.sdk.Models.Users;

public enum SexEnum { Female, Male, None }
