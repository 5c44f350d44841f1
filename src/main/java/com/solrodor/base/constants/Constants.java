package com.solrodor.base.constants;

/**
 * App Constants
 */
public class Constants {

    /**
     * Screen resolution related
     */

    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_HEIGHT = 0;

}
