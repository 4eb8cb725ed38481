/*
 * Robolectric tests for the experience and other-features screens. Each test clicks buttons and
 * checks, through the stub SDK's log and the latest toast, that the right VivoUnionSDK calls were
 * made with the right arguments. The log helper comes from MainActivityTest and joins each message
 * under a tag, one per line. The stub keeps its unread count in a static field, so tearDown sets
 * it back to zero after each test.
 */
package com.draneren.fishing.a;

import static com.draneren.fishing.a.MainActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    @After
    public void tearDown() {
        VivoUnionSDK.setUnreadCount(0);
    }

    @Test
    public void experienceButtonsReachTheSdk() {
        Activity screen = Robolectric.buildActivity(ExperienceImprovementActivity.class).setup().get();
        // The buttons are clicked in this order, so the log must end with light levels 1, 2 and 3,
        // then cancelVibrate, then the vibrate call that follows.
        for (int id : new int[] {R.id.show_cool_light_low, R.id.show_cool_light_middle, R.id.show_cool_light_high, R.id.cancel_vibrate, R.id.query_vibrate_status}) {
            screen.findViewById(id).performClick();
        }
        ((EditText) screen.findViewById(R.id.vibrate_id)).setText("7");
        screen.findViewById(R.id.game_vibrate).performClick();
        assertTrue(log("VivoUnionSDK").endsWith("showCoolLight 1\nshowCoolLight 2\nshowCoolLight 3\ncancelVibrate\ngameVibrate 7\n"));
        // The status query writes nothing under the SDK tag; the stub's -1 answer appears only in
        // the screen's own log.
        assertEquals("线性马达震效不可用，statusCode == -1\n", log("ExperienceImprovement"));

        ((EditText) screen.findViewById(R.id.vibrate_id)).setText("");
        screen.findViewById(R.id.game_vibrate).performClick();
        assertEquals("请输入正确的震效ID", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherFeaturesShowSecretaryAndChannel() {
        Activity screen = Robolectric.buildActivity(OtherFeaturesActivity.class).setup().get();
        View showSecretary = screen.findViewById(R.id.show_secretary);
        TextView unreadDot = screen.findViewById(R.id.secretary_unread_dot);
        showSecretary.performClick();
        assertTrue(log("VivoUnionSDK").endsWith("jumpTo SECRETARY\n"));

        // The button is hidden first to prove that registering the secretary is what makes it
        // visible again.
        showSecretary.setVisibility(View.GONE);
        VivoUnionSDK.setUnreadCount(3);
        screen.findViewById(R.id.register_secretary).performClick();
        assertEquals(View.VISIBLE, showSecretary.getVisibility());
        assertEquals(View.VISIBLE, unreadDot.getVisibility());
        assertEquals("3", unreadDot.getText().toString());
        // With zero unread messages the dot is hidden rather than showing 0.
        VivoUnionSDK.setUnreadCount(0);
        screen.findViewById(R.id.register_secretary).performClick();
        assertEquals(View.GONE, unreadDot.getVisibility());

        screen.findViewById(R.id.get_channel_info).performClick();
        // The stub answers with an empty channel, so the toast holds only its fixed prefix.
        assertEquals("获取分包参数结果:", ShadowToast.getTextOfLatestToast());
    }
}
