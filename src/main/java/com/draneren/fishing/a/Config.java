/*
 * Holds the application ID, app key, payment key and CP ID as public static final strings.
 */
package com.draneren.fishing.a;

public class Config {

    public final static String APP_ID = "YOUR_APP_ID";

    public final static String APP_KEY = "YOUR_APP_KEY";

    public final static String APP_Pay_KEY = "YOUR_APP_PAY_KEY";

    public final static String CP_ID = "YOUR_CP_ID";

}
