/*
 * Checks that the Robolectric application is SJApplication and that starting it set up the SDK
 * context, the lifecycle tracker and tracking, all logged under "SJSDK". It then drives a
 * configuration change and terminate, reading both ShadowLog and the SDK log file written by
 * LogUtils. A Log.d after terminate must no longer reach ShadowLog.
 */
package com.mirorix.sj.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;

import com.mirorix.sj.log.Log;
import com.reyun.tracking.sdk.Tracking;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.AppContextHelper;
import com.zenrotor.huounion.sdk.state.LocalStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SJApplicationTest {

    /**
     * Collects only the message text of ShadowLog entries tagged "SJSDK", in logged order.
     */
    private static List<String> sjLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SJSDK")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void startRunsTheHooksAndTerminateEndsTheLog() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SJApplication);
        // The SDK must hold the base context that attachBaseContext received, not the Application
        // itself.
        assertEquals(app.getBaseContext(), AppContextHelper.getContext());
        assertNotNull(HuoUnionSDK.getInstance().getActivityLifecycleTracker());
        // The app key and the channel id must both reach the tracking init.
        assertTrue(Tracking.calls.contains("initWithKeyAndChannelId sj-game-appkey biaohe"));
        assertTrue(sjLog().contains("onAppAttachBaseContext"));
        assertTrue(sjLog().contains("onAppCreate"));

        app.onConfigurationChanged(new Configuration());
        // Only the prefix is checked, so the message may carry the configuration's text after it.
        assertTrue(sjLog().get(sjLog().size() - 1).startsWith("onAppConfigurationChanged"));
        // "D " is LogUtils' prefix for debug lines written to the SDK log.
        assertTrue(LocalStateManager.getInstance().readLog().contains("D onConfigurationChanged"));

        app.onTerminate();
        assertEquals("onTerminate", sjLog().get(sjLog().size() - 1));
        // endsWith checks that "D onAppTerminate\n" is the very last line written.
        assertTrue(LocalStateManager.getInstance().readLog().endsWith("D onAppTerminate\n"));
        Log.d("SJSDK", "after terminate");
        // The last SJSDK line is still "onTerminate", so the Log.d after terminate was not
        // recorded.
        assertEquals("onTerminate", sjLog().get(sjLog().size() - 1));
    }
}
