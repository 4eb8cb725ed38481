/*
 * Screen for SDK extras: the in-game assistant entry, its unread-message badge and the channel
 * info lookup. onCreate inflates the layout and binds three buttons and a badge text view. Clicks
 * go through one switch on the view ID. Registering the assistant handler hooks two callbacks to
 * the views: availability shows or hides the entry button, and the unread count shows or hides the
 * badge. The channel lookup is asynchronous, and its result only appears in a toast from a
 * callback held in a field.
 */
package com.draneren.fishing.a;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class OtherFeaturesActivity extends Activity implements View.OnClickListener{
    private static final String TAG = "OtherFeaturesActivity";

    private Button showSecretaryBt;
    private Button registerSecretaryBt;
    private Button getChannelInfoBt;
    private TextView secretaryUnreadTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_features);

        initView();
    }

    private void initView(){
        showSecretaryBt=findViewById(R.id.show_secretary);
        registerSecretaryBt=findViewById(R.id.register_secretary);
        // The badge is a TextView with no click listener; only the callbacks below change it.
        secretaryUnreadTv=findViewById(R.id.secretary_unread_dot);
        getChannelInfoBt=findViewById(R.id.get_channel_info);

        showSecretaryBt.setOnClickListener(this);
        registerSecretaryBt.setOnClickListener(this);
        getChannelInfoBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons registered in initView reach here; other IDs fall through and do
        // nothing.
        switch (v.getId()){
            case R.id.show_secretary:
                showSecretary();
                break;
            case R.id.register_secretary   :
                registerSecretaryUnreadHandler();
                break;
            case R.id.get_channel_info   :
                setGetChannelInfo();
                break;
        }
    }

    /**
     * 进入联运小秘书
     */
    public void showSecretary() {
        // Opens the assistant page; its visibility is only adjusted once
        // registerSecretaryUnreadHandler has been clicked.
        VivoUnionSDK.jumpTo(VivoConstants.JumpType.SECRETARY);
    }

    /**
     * 注册小秘书回调：
     * 可用时显示小秘书入口，不可用时隐藏入口并输出errorCode；
     * 未读消息数大于0时显示小红点，否则隐藏小红点
     */

    public void registerSecretaryUnreadHandler() {
        VivoUnionSDK.registerSecretaryHandler(this, new SecretaryHandler() {
            @Override
            public void onSecretaryEnable(boolean enable, int errorCode) {
                // When the assistant is unavailable the entry button is removed from layout with
                // GONE, and errorCode is only logged.
                if (enable) {
                    showSecretaryBt.setVisibility(View.VISIBLE);
                } else {
                    showSecretaryBt.setVisibility(View.GONE);
                    Log.i(TAG, "errorCode: " + errorCode);
                }
            }

            @Override
            public void onMessageCountChanged(int unreadCount) {
                Log.i(TAG,"未读消息数: " + unreadCount);
                // A count of 3 shows the badge with "3"; zero or a negative count hides it.
                if (unreadCount > 0) {
                    secretaryUnreadTv.setVisibility(View.VISIBLE);
                    // Appending "" turns the int into text; passing the bare int would make
                    // setText treat it as a string resource ID.
                    secretaryUnreadTv.setText(unreadCount+"");
                } else {
                    secretaryUnreadTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取渠道号，结果在 mChannelInfoCallback 中返回
     */

    public void setGetChannelInfo(){
        VivoUnionSDK.getChannelInfo(mChannelInfoCallback);
    }

    /**
     * Field initializers run when the activity is constructed, so this callback exists before any
     * click, even though it is declared below the method that uses it.
     */
    private ChannelInfoCallback mChannelInfoCallback = new ChannelInfoCallback() {
        @Override
        public void onReadResult(String channelInfo) {
          // The raw channel string is only shown in a short toast; nothing stores it.
          Toast.makeText(OtherFeaturesActivity.this, "获取分包参数结果:" + channelInfo, Toast.LENGTH_SHORT).show();
        }
    };
}
