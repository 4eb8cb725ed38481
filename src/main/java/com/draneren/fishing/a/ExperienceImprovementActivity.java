/*
 * Screen that tests the SDK's light and vibration features. onCreate inflates the layout and then
 * binds six buttons and one text field, using this activity as the shared click listener. onClick
 * switches on the view ID and calls one wrapper per button. Each wrapper makes a single static
 * VivoUnionSDK call: cool light at level 1, 2 or 3, vibrate with an ID typed by the user, cancel
 * vibration, or an asynchronous motor-status query whose result is only logged.
 */
package com.draneren.fishing.a;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class ExperienceImprovementActivity extends Activity implements View.OnClickListener{

    private static final String TAG = "ExperienceImprovement";

    private Button coolLightLowBt;
    private Button coolLightMiddleBt;
    private Button coolLightHighBt;
    private Button gameVibrateBt;
    private Button cancelVibrateBt;
    private Button queryVibrateStatusBt;
    private EditText vibrateIDEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);

        // Must follow setContentView, because findViewById searches the inflated layout and would
        // return null before it.
        initView();
    }


    private void initView(){
        coolLightLowBt=findViewById(R.id.show_cool_light_low);
        coolLightMiddleBt=findViewById(R.id.show_cool_light_middle);
        coolLightHighBt=findViewById(R.id.show_cool_light_high);
        gameVibrateBt=findViewById(R.id.game_vibrate);
        vibrateIDEdit=findViewById(R.id.vibrate_id);
        cancelVibrateBt=findViewById(R.id.cancel_vibrate);
        queryVibrateStatusBt=findViewById(R.id.query_vibrate_status);

        coolLightLowBt.setOnClickListener(this);
        coolLightMiddleBt.setOnClickListener(this);
        coolLightHighBt.setOnClickListener(this);
        gameVibrateBt.setOnClickListener(this);
        cancelVibrateBt.setOnClickListener(this);
        queryVibrateStatusBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from IDs without a case do nothing; vibrateIDEdit never gets this listener, so it
        // never reaches here.
        switch (v.getId()){
            case R.id.show_cool_light_low:
                showCoolLightLow();
                break;
            case R.id.show_cool_light_middle   :
                showCoolLightMiddle();
                break;
            case R.id.show_cool_light_high   :
                showCoolLightHigh();
                break;
            case R.id.game_vibrate   :
                gameVibrate();
                break;
            case R.id.cancel_vibrate   :
                cancelVibrate();
                break;
            case R.id.query_vibrate_status   :
                queryVibrateStatus();
                break;
        }
    }

    /**
     * 查询线性马达是否可用接口
     */
    private void queryVibrateStatus() {
        // The answer comes back later through the callback; the method itself returns at once and
        // produces no result.
        VivoUnionSDK.queryVibrateStatus(new VibrateStatusCallback() {
            /**
             * 接收线性马达是否可用回调
             * @param statusCode 线性马达是否可用状态码，0 表示可用
             */
            @Override
            public void onReceivedVibrateStatus(int statusCode) {
            if (statusCode == 0) {
                Log.i(TAG, "线性马达震效可用");
            } else {
                Log.i(TAG, "线性马达震效不可用，statusCode == " + statusCode);
            }
            }
        });
    }

    /**
     * 停止震动接口
     * 开发者可直接调用此接口，停止震动
     */
    private void cancelVibrate() {
    VivoUnionSDK.cancelVibrate();
    }

    /**
     * 游戏震动接口
     * 开发者可直接调用此接口，引入游戏震动
     */
    private void gameVibrate() {
        try{
            // parseInt throws on input such as "" or "12a", and the catch below turns that into a
            // toast; because it catches Exception, errors from gameVibrate land there too.
            VivoUnionSDK.gameVibrate(Integer.parseInt(vibrateIDEdit.getText().toString()));
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this,"请输入正确的震效ID",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 开发者可直接调用此接口，引入酷灯模式
     */
    private void showCoolLightLow() {
        // Low, middle and high map to levels 1, 2 and 3 in the three wrappers.
        VivoUnionSDK.showCoolLight(1);
    }

    private void showCoolLightMiddle() {
        VivoUnionSDK.showCoolLight(2);

    }

    private void showCoolLightHigh() {
        VivoUnionSDK.showCoolLight(3);
    }
}
