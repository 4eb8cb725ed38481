/*
 * Application subclass that runs once at process start. It initializes the union SDK and then
 * registers a handler for missed orders. The handler passes the list to checkOrder, which reports
 * the orders' transaction numbers as complete.
 */
package com.draneren.fishing.a;

import android.app.Application;
import android.util.Log;

import com.draneren.fishing.a.util.VivoUnionHelper;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.util.ArrayList;
import java.util.List;

public class PayDemoApplication extends Application{

    private static final String TAG = "unity";

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "djd " + "PayDemoApplication => 执行Application");

        // The SDK is initialized before the handler is registered, so registration runs on an
        // initialized SDK.
        VivoUnionHelper.initSdk(this, false);       // 初始化sdk

         // 注册订单事件监听
        VivoUnionHelper.registerMissOrderEventHandler(this, mMissOrderEventHandler);
    }

    /**
     * 监听处理遗漏的订单
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List list) {
            Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + list);
            checkOrder(list);
        }
    };


    // 调用上报接口
    public void checkOrder(final List<OrderResultInfo> list) {

        // A null or empty list returns at once, with no report.
        if ((list == null) || (list.isEmpty())) {
            return;
        }

        List<String> transNoList = new ArrayList<String>();
        // The list grows on each pass and is reported inside the loop, so orders t1, t2, t3 lead
        // to reports of [t1], then [t1, t2], then [t1, t2, t3].
        for (int i = 0; i < list.size(); i++) {
            transNoList.add(list.get(i).getTransNo());
            VivoUnionHelper.reportOrderComplete(transNoList); //上报
        }
    }


    // 发货
    private void sendProp(OrderResultInfo orderResultInfo) {

        //发货成功的订单调用上报接口
        VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);
    }
}
