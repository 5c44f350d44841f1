/*
 * Lists four administrative tiers that LiteUser stores and compares.
 */
package com.solderex.sdk.Models.Users;

public enum AdministrativeTierEnum { None, SiteManager, Administrator, SiteAdministrator }
