// Stand-in for the vivo union SDK: the sign-in, billing and phone-feature service is not rebuilt here.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class VivoUnionSDK {

    private static final String TAG = "VivoUnionSDK";

    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;
    /** Paid orders not yet reported complete. */
    private static final List<OrderResultInfo> paidOrders = new ArrayList<OrderResultInfo>();
    private static int payResult = -1;
    private static int unreadCount = 0;

    /** For tests only: the result that the next payments answer; -1, unpaid, unless set. */
    public static void setPayResult(int result) {
        payResult = result;
    }

    /** For tests only: the secretary's unread message count. */
    public static void setUnreadCount(int count) {
        unreadCount = count;
    }

    public static void initSdk(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "initSdk appId=" + appId + " isDebug=" + isDebug);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    /**
     * The real SDK shows vivo's sign-in and answers later. This stub calls the registered callback
     * at once, with a fixed name and uid and a random token.
     */
    public static void login(Activity activity) {
        Log.i(TAG, "login");
        accountCallback.onVivoAccountLogin("vivo_player", "vivo_uid", UUID.randomUUID().toString());
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo " + roleInfo);
    }

    /**
     * Answers at once from the orders paid here and not yet reported, instead of asking vivo's
     * servers.
     */
    public static void queryMissOrderResult(String uid) {
        Log.i(TAG, "queryMissOrderResult uid=" + uid);
        missOrderEventHandler.process(new ArrayList<OrderResultInfo>(paidOrders));
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "payV2 " + payInfo);
        pay(callback);
    }

    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int payType) {
        Log.i(TAG, "payNowV2 payType=" + payType + " " + payInfo);
        pay(callback);
    }

    /**
     * No cashier is shown and nothing is charged. Each call answers at once with the set result
     * and a random trans number, and keeps the order as paid only when the result is 0.
     */
    private static void pay(VivoPayCallback callback) {
        OrderResultInfo order = new OrderResultInfo(UUID.randomUUID().toString());
        if (payResult == 0) {
            paidOrders.add(order);
        }
        callback.onVivoPayResult(payResult, order);
    }

    /**
     * Only removes matching orders from the local list; nothing is sent to vivo.
     */
    public static void reportOrderComplete(List<String> transNos, boolean isMissOrder) {
        Log.i(TAG, "reportOrderComplete " + transNos + " isMissOrder=" + isMissOrder);
        for (Iterator<OrderResultInfo> it = paidOrders.iterator(); it.hasNext(); ) {
            if (transNos.contains(it.next().getTransNo())) {
                it.remove();
            }
        }
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        Log.i(TAG, "exit");
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }

    // The phone's effects and the secretary page are not had here: these only log.
    public static void showCoolLight(int level) {
        Log.i(TAG, "showCoolLight " + level);
    }

    public static void gameVibrate(int id) {
        Log.i(TAG, "gameVibrate " + id);
    }

    public static void cancelVibrate() {
        Log.i(TAG, "cancelVibrate");
    }

    public static void jumpTo(VivoConstants.JumpType type) {
        Log.i(TAG, "jumpTo " + type);
    }

    /** No linear motor here: answers -1. */
    public static void queryVibrateStatus(VibrateStatusCallback callback) {
        callback.onReceivedVibrateStatus(-1);
    }

    public static void registerSecretaryHandler(Activity activity, SecretaryHandler handler) {
        handler.onSecretaryEnable(true, 0);
        handler.onMessageCountChanged(unreadCount);
    }

    /** This build carries no channel: answers "". */
    public static void getChannelInfo(ChannelInfoCallback callback) {
        callback.onReadResult("");
    }
}
