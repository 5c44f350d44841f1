/*
 * Declares a public class with no fields or methods.
 */
package com.syrodex.sdk;

public class MBSUtils {
}
