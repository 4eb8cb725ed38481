/*
 * Holds a WeChat app ID constant and a shared static IWXAPI field that starts null.
 */
package com.draneren.fishing.a;

import com.tencent.mm.sdk.openapi.IWXAPI;

public class Utils {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static IWXAPI wx_api;
}
