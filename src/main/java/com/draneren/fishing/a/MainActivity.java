/*
 * Unity host activity that connects the game to the union SDK for login, payment and exit.
 * onCreate registers the account callback. A successful login stores the uid, reports fixed role
 * info, queries missed orders and passes the auth token to the Unity object "AndroidReceiver". To
 * buy, the game first calls SetGoodsData with a pipe-delimited string. It then calls a pay method,
 * which builds an OrderBean from those fields, signs it with mUid through VivoSign and starts
 * payment. The pay callback shows a toast, completes the order on code 0 and sends the code back
 * to Unity. The back key opens the SDK exit dialog, and an APK installer helper is also included.
 */
package com.draneren.fishing.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.draneren.fishing.a.bean.OrderBean;
import com.draneren.fishing.a.bean.RoleInfoBean;
import com.draneren.fishing.a.util.VivoUnionHelper;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends UnityPlayerActivity {

    private static final String TAG = "unity";

    private static final int WX_PAY = 1;
    private static final int AL_PAY = 2;

    /**
     * Kept so showToast can reuse one toast, replacing its text instead of queueing a new toast
     * for each message.
     */
    private Toast mToast;

    private String goodsID;
    /**
     * Until SetGoodsData runs, cpPayOrderNumber and cpOrderAmount are null and notifyUrl is empty,
     * and getOrderBean passes these on as they are.
     */
    private String notifyUrl = "";
    private String cpPayOrderNumber;
    private String cpOrderAmount;

    /**
     * An empty string means no logged-in account; payAfterLogin refuses to pay while it is empty,
     * but the payWithoutLogin overloads sign with it anyway.
     */
    private String mUid = "";

    private VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, String uid, String authToken) {

            // Stored so that later payments are signed for this account.
            mUid = uid;

            VivoRoleInfo vivoRoleInfo = new VivoRoleInfo(
                    "角色ID",  // 角色id
                    "角色等级",   // 角色等级
                    "角色名称",  // 角色名称
                    "区服ID",  // 区服id
                    "区服名称"); // 区服名称
            VivoUnionHelper.reportRoleInfo(vivoRoleInfo);

            Log.d(TAG, "djd 登录成功 => onCreate执行");

            // 输出结果
            Toast.makeText(MainActivity.this, "vivo帐号-登录成功", Toast.LENGTH_SHORT).show();
            Log.d(TAG, " djd 登录成功 authToken ：" + (TextUtils.isEmpty(authToken) ? "" : "***"));
            Log.d(TAG, " djd 登录成功 uid ：" + uid);
            Log.d(TAG, " djd 登录成功 userName ：" + userName);

            // Runs only after the uid is known, since the query is keyed by it; the token is then
            // sent to Unity.
            VivoUnionHelper.queryMissOrderResult(uid);

            //调用unity中方法
            UnityPlayer.UnitySendMessage("AndroidReceiver", "OnVivoLogin", authToken);
        }

        @Override
        public void onVivoAccountLogout(int i) {
            // Clearing the uid makes payAfterLogin refuse until the next login.
            mUid = "";
            Log.d(TAG, "djd 登陆退出");
        }

        @Override
        public void onVivoAccountLoginCancel() {
            Log.d(TAG, "djd 登陆取消");
        }
    };

    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int i, OrderResultInfo orderResultInfo) {
            Log.i(TAG, "onVivoPayResult: " + orderResultInfo.getTransNo());

            Log.i(TAG, "CpOrderNumber: "+cpPayOrderNumber + " i = "+i);
            // 0 means success, -1 cancelled, -100 unknown state; any other code counts as failure.
            // Only 0 leads to completeOrder.
            if (i == 0) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                completeOrder(orderResultInfo);
                Log.i(TAG, "sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
            }
            else if (i == -1) {
                Toast.makeText(MainActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
            }

            else if (i == -100) {
                Toast.makeText(MainActivity.this, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }

            // Every code, including failures, is forwarded to Unity as a decimal string, for
            // example -100 becomes "-100".
            UnityPlayer.UnitySendMessage("AndroidReceiver","OnVivoBuyFinish",""+i);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "djd " + "MainActivity => onCreate执行");

        // 注册登录回调
        VivoUnionSDK.registerAccountCallback(this, mAccountCallback);

        Log.i(TAG, "djd 2021/9/24");
    }

    /**
     * 拉起登录接口
     */
    public void loginVivoAccount() {
        Log.d(TAG, "djd : android => loginVivoAccount");
        VivoUnionHelper.login(this);
    }


    /**
     * 数据格式: goodsID|notifyUrl|cpPayOrderNumber|cpOrderAmount
     */
    public void SetGoodsData(String str) {
        Log.i(TAG, "djd SetGoodsData: " + str);

        // The pipe is escaped because split takes a regex. "g1|n|o7|100" gives four fields. Fewer
        // than four fields throws ArrayIndexOutOfBoundsException, and trailing empty fields are
        // dropped, so "g1|n|o7|" has length 3 and fails. Fields after the fourth are ignored.
        String [] order = str.split("\\|");
        goodsID = order[0];
        notifyUrl = order[1];
        cpPayOrderNumber = order[2];
        cpOrderAmount = order[3];
    }

    public void payWithoutLogin() {
        VivoUnionHelper.payV2(this, VivoSign.createPayInfo(mUid,getOrderBean()), mVivoPayCallback);
    }

    public void payWithoutLogin(int payType) {
        // payType is passed through unchanged to payNowV2.
        VivoUnionHelper. payNowV2(this, VivoSign.createPayInfo(mUid,getOrderBean()), mVivoPayCallback,payType);
    }


    @Override
    public void onBackPressed() {
        Log.i(TAG, "djd vivo 退出");
        // The game closes only if the user confirms; cancelling just logs.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            public void onExitCancel() {
                Log.i(TAG, "djd vivo 退出取消");
            }

            @Override
            public void onExitConfirm() {
                Log.i(TAG, "djd vivo 退出确认");
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "djd onKeyDown keyCode" + keyCode);
        // Handles the back key here without calling super, showing the same exit dialog as
        // onBackPressed; other keys go to the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i(TAG, "djd 按下了back键   onKeyDown()");
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                public void onExitCancel() {
                    Log.i(TAG, "djd vivo 退出取消");
                }

                @Override
                public void onExitConfirm() {
                    Log.i(TAG, "djd vivo 退出确认");
                    finish();
                }
            });
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    public void payAfterLogin() {
        Log.i(TAG, "djd java 拉取支付");

        // TextUtils.isEmpty treats both null and "" as not logged in.
        if (TextUtils.isEmpty(mUid)) {
            Toast.makeText(this, "支付失败，请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        VivoUnionHelper.payV2(this, VivoSign.createPayInfo(mUid,getOrderBean()), mVivoPayCallback);
    }

    public OrderBean getOrderBean() {

        Log.i(TAG, "djd =========== 生成订单信息 : ");

        Log.i(TAG, "djd goodsID: " + goodsID);
        Log.i(TAG, "djd notifyUrl: " + notifyUrl);
        Log.i(TAG, "djd cpPayOrderNumber: " + cpPayOrderNumber);
        Log.i(TAG, "djd cpOrderAmount: " + cpOrderAmount);

        String extInfo = "扩展参数";
        String productName = "商品名称";
        String productDes = "商品描述";

        Log.i(TAG, "djd extInfo: " + extInfo);
        Log.i(TAG, "djd productName: " + productName);
        Log.i(TAG, "djd productDesc: " + productDes);

        // Combines the stored order number, notify URL and amount with fixed extension, name and
        // description texts and the role info.
        return new OrderBean(cpPayOrderNumber, extInfo, notifyUrl, cpOrderAmount, productName, productDes,getRoleInfoBean());
    }

    public RoleInfoBean getRoleInfoBean() {

        String roleid = "角色ID";
        String rolename = "角色名";
        String rolelevel = "用户角色等级";
        String servername = "区服信息";
        String partyname = "工会";
        String vip = "用户vip等级";
        String balance = "用户余额";

        // The arguments follow the constructor's order (balance first), not the order of the
        // locals above.
        return new RoleInfoBean(balance,vip,rolelevel,partyname,roleid,rolename,servername);
    }



    // -----------------------发货

    /**
     * 发货+上报
     * @param orderResultInfo
     */
    public void completeOrder(final OrderResultInfo orderResultInfo){

        // As written, both checks return true and sendProduct does nothing, so every successful
        // payment goes straight to the completion report.
        if(isPaySuccess()){    //支付成功
            sendProduct();     //发货
            if(isReceiveProduct()){     //成功发货
                reportOrderComplete(orderResultInfo.getTransNo());
            }
        }
    }

    private boolean isPaySuccess(){

        return true;
    }

    private void sendProduct() {
    }

    private boolean isReceiveProduct(){

        return true;
    }

    /**
     * 上报接口
     * @param orderNum
     */
    private void reportOrderComplete(String orderNum){
        // A null or empty transaction number is skipped, so nothing empty is reported.
        if (TextUtils.isEmpty(orderNum)) {
            return;
        }
        List<String> orderNums = new ArrayList<String>();
        orderNums.add(orderNum);
        VivoUnionHelper.reportOrderComplete(orderNums, false);
    }

    private boolean InstallPack(Context context, File file){
        if(file.exists()){
            try {
                Intent install = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because InstallApplicationPack passes the application
                // context, not an activity, to startActivity.
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                    //7.0及以上使用fileProvider
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(context,
                            context.getApplicationInfo().processName + ".install.fileProvider", file);
                    //参数1 上下文, 参数2 在AndroidManifest中的android:authorities值, 参数3  共享的文件
                } else {
                    uri = Uri.fromFile(file);
                }
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                // Starts the installer only if some activity can handle the intent, but still
                // returns true when none can.
                if(context.getPackageManager().queryIntentActivities(install, 0).size() > 0){
                    context.startActivity(install);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                showToast("安装失败");
                return false;
            }
        }
        // Reached only when the file does not exist.
        showToast("文件路径不存在");
        return false;
    }

    public void InstallApplicationPack(String OriFilepath){
        InstallPack(getApplicationContext(),new File(OriFilepath));
    }

    public void showToast(final String text) {
        // Posting to the main looper lets showToast be called from any thread, since toasts must
        // be shown on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The first call creates the toast; later calls only change its text, so a new
                // message replaces the one on screen.
                if ( mToast == null ) {
                    mToast = Toast.makeText(MainActivity.this, text, Toast.LENGTH_SHORT);
                } else {
                    mToast.setText(text);
                }
                mToast.show();
            }
        });

    }
}
