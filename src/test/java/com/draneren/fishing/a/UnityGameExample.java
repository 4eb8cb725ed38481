/*
 * Runs MainActivity through one game session the way the Unity side calls it: log in, set goods,
 * pay, then press back and confirm exit. It asserts nothing. showLog sends Robolectric's log to
 * standard output so that the stub SDK and Unity messages can be read in order.
 */
package com.draneren.fishing.a;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Plays the Unity game's part: calls MainActivity as the game does, and the log shows what happens. */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @BeforeClass
    public static void showLog() {
        ShadowLog.stream = System.out;
    }

    @Test
    public void play() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.loginVivoAccount();
        // Idling after each step runs whatever was posted to the main thread before the next call.
        shadowOf(getMainLooper()).idle();
        activity.SetGoodsData("fishing_rod|http://localhost/notify|CP20261216001|600");
        activity.payAfterLogin();
        shadowOf(getMainLooper()).idle();
        // Back opens the exit dialog, and the positive button below confirms it.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
