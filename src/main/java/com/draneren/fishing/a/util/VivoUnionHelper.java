/*
 * Passes each call straight through to VivoUnionSDK. It adds the app id from Config at
 * initialisation and offers shorter forms of order-complete reporting. The class keeps no state
 * and adds no checks, so the caller must follow whatever call order the SDK expects.
 */
package com.draneren.fishing.a.util;

import android.app.Activity;
import android.content.Context;

import com.draneren.fishing.a.Config;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

public class VivoUnionHelper {

    public static void initSdk(Context context, boolean isDebug) {
        // VivoSign signs payments with the same Config.APP_ID, so initialisation and signing read
        // one constant.
        VivoUnionSDK.initSdk(context, Config.APP_ID, isDebug);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }

    public static void queryMissOrderResult(String uid) {
        VivoUnionSDK.queryMissOrderResult(uid);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    /**
     * payType is passed through unchanged, and this helper neither checks it nor gives it a
     * meaning.
     */
    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
        VivoUnionSDK.payNowV2(activity, payInfo, callback, payType);
    }

    public static void reportOrderComplete(List<String> transNos, boolean isMissOrder) {
        VivoUnionSDK.reportOrderComplete(transNos, isMissOrder);
    }

    /** Reports orders that reached the missed-order handler. */
    public static void reportOrderComplete(List<String> transNos) {
        // Same as the two-argument form with isMissOrder set to true.
        reportOrderComplete(transNos, true);
    }

    public static void reportOrderComplete(String transNo, boolean isMissOrder) {
        // Wraps the single number in an unmodifiable one-element list, so one order can be
        // reported without building a list.
        reportOrderComplete(Collections.singletonList(transNo), isMissOrder);
    }
}
