/*
 * Robolectric tests of MainActivity against the stub vivo SDK. Each test builds a fresh activity
 * and checks its work through log lines, the latest toast, dialogs and started intents. SDK calls
 * are logged under the tag VivoUnionSDK, and messages sent to the game under Unity. The stub keeps
 * its pay result in a static field, so tearDown resets it to -1 after each test.
 */
package com.draneren.fishing.a;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, and the first test checks
        // that the SDK is initialised by then.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        VivoUnionSDK.setPayResult(-1);
    }

    /**
     * Joins each message logged under the tag, each followed by a newline. Tags are
     * case-sensitive.
     */
    static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void startInitialisesSdkAndReportsMissedOrders() {
        // initSdk must be the first SDK call logged, and it must carry the app id from Config.
        assertTrue(log("VivoUnionSDK").startsWith("initSdk appId=" + Config.APP_ID + " "));

        final String[] transNo = new String[1];
        // A payment made directly on the stub with result 0 is kept as paid but never reported, so
        // it stands in as a missed order.
        VivoUnionSDK.setPayResult(0);
        VivoUnionSDK.payV2(activity, null, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
                transNo[0] = orderResultInfo.getTransNo();
            }
        });
        // Login makes the activity query missed orders. The stub hands back the order paid above,
        // and the activity must report it with isMissOrder set to true.
        activity.loginVivoAccount();
        assertTrue(log("VivoUnionSDK").contains("reportOrderComplete [" + transNo[0] + "] isMissOrder=true"));
    }

    @Test
    public void loginReportsRoleQueriesMissedOrdersAndTellsUnity() {
        activity.loginVivoAccount();
        String sdk = log("VivoUnionSDK");
        assertTrue(sdk.contains("reportRoleInfo 角色ID/角色等级/角色名称/区服ID/区服名称"));
        assertTrue(sdk.contains("queryMissOrderResult uid=vivo_uid"));
        // The value sent to the game is 36 hex digits and dashes, the form of the random values
        // the stub makes, so only its shape is checked.
        assertTrue(log("Unity").matches("AndroidReceiver\\.OnVivoLogin\\([0-9a-f-]{36}\\)\n"));
    }

    @Test
    public void payAfterLoginNeedsLoginAndAnswersEachResult() {
        // The second, third and fourth fields of this |-separated string become notifyUrl,
        // cpOrderNumber and orderAmount, as the logged request in payWithoutLoginPaysTheSetGoods
        // shows.
        activity.SetGoodsData("goods|notifyUrl|order|amount");
        activity.payAfterLogin();
        // Before login, the pay call must stop with a toast and never reach the SDK.
        assertEquals("支付失败，请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(log("VivoUnionSDK").contains("payV2"));

        activity.loginVivoAccount();
        activity.payAfterLogin();
        // The stub's default result of -1 is shown as a cancel, and the game is sent -1.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(log("Unity").endsWith("AndroidReceiver.OnVivoBuyFinish(-1)\n"));

        VivoUnionSDK.setPayResult(0);
        activity.payAfterLogin();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The greedy regex picks the trans number from the last onVivoPayResult line. The activity
        // must report that same order as not missed.
        String transNo = log("unity").replaceAll("(?s).*onVivoPayResult: (\\S+).*", "$1");
        assertTrue(log("VivoUnionSDK").contains("reportOrderComplete [" + transNo + "] isMissOrder=false"));
        assertTrue(log("Unity").endsWith("AndroidReceiver.OnVivoBuyFinish(0)\n"));
    }

    @Test
    public void payWithoutLoginPaysTheSetGoods() {
        activity.SetGoodsData("goods|notifyUrl|order|100");
        activity.payWithoutLogin();
        // The request prints as a sorted map. Fields the activity fills by itself carry fixed
        // texts, and extUid is empty on this path.
        assertTrue(log("VivoUnionSDK").contains("payV2 {appId=YOUR_APP_ID, balance=用户余额, cpOrderNumber=order, extInfo=扩展参数, extUid=, notifyUrl=notifyUrl, orderAmount=100"));
        // The overload that takes a number goes to payNowV2 with that number as the pay type.
        activity.payWithoutLogin(2);
        assertTrue(log("VivoUnionSDK").contains("payNowV2 payType=2 {appId=YOUR_APP_ID, balance=用户余额, cpOrderNumber=order"));
    }

    @Test
    public void signatureLeavesOutEmptyParameters() {
        // md5sum of "appId=YOUR_APP_ID&cpOrderNumber=order&extInfo=扩展参数&orderAmount=100&productDesc=商品描述&productName=商品名称&"
        // followed by the md5sum of "YOUR_APP_PAY_KEY"; notifyUrl is empty and left out
        activity.SetGoodsData("goods||order|100");
        activity.payWithoutLogin();
        assertTrue(log("VivoUnionSDK").contains("vivoSignature=567e98b3c01fc82f37188a9629316fba"));
    }

    @Test
    public void exitDialogFinishesOnlyWhenConfirmed() {
        // Both the back key and onBackPressed must open the exit dialog. Only the positive button
        // finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs anything the click posted before the finishing state is
        // read.
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installStartsTheInstallerForAnExistingApk() throws Exception {
        File apk = new File(activity.getFilesDir(), "game.apk");
        assertTrue(apk.createNewFile());
        // An installer activity with a filter for APK content URIs is registered so that the
        // activity's view intent resolves.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("content");
        filter.addDataType("application/vnd.android.package-archive");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(installer);
        packageManager.addIntentFilterForActivity(installer, filter);

        activity.InstallApplicationPack(apk.getPath());
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed to the installer as a content URI under the app's file provider, not
        // as a file path, and read permission is granted with it.
        assertEquals("content://com.draneren.fishing.a.install.fileProvider/files/game.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // A path with no file must end in a toast, which is read only after the looper idles in
        // case it was posted.
        activity.InstallApplicationPack(new File(activity.getFilesDir(), "missing.apk").getPath());
        shadowOf(getMainLooper()).idle();
        assertEquals("文件路径不存在", ShadowToast.getTextOfLatestToast());
    }
}
