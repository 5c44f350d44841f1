package com.solderex.sdk.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

/**
 * Runs the SDK authors' JUnit 3 tests, which live in src/main where Surefire does not look.
 * CookieTranslatorTest is left out: its fixture cookies expired in 2010-2011 (see the README).
 */
@RunWith(Suite.class)
@SuiteClasses(ResponseExceptionCheckerTest.class)
public class AuthorsJUnit3Test {
}
