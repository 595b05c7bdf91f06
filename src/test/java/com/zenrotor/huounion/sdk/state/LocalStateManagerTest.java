/*
 * Exercises the LocalStateManager singleton: its device id, last-init time, string and boolean
 * extras, and the SDK log, which also gets LogUtils output. Both tests share one instance, so the
 * log test clears the log before reading it.
 */
package com.zenrotor.huounion.sdk.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrotor.huounion.sdk.util.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalStateManagerTest {
  private final LocalStateManager state = LocalStateManager.getInstance();

  @Test
  public void keepsTheDeviceIdInitTimeAndExtras() {
    state.setDeviceId("device-1");
    assertEquals("device-1", state.getDeviceId());
    state.updateLastInitTime();
    // Straight after updateLastInitTime, the last init counts as today.
    assertFalse(state.isLastInitBeforeToday());

    state.setExtraStr("servers", "s1");
    // appendExtraStr puts the new value after the stored one with the separator, stores the result
    // and returns it.
    assertEquals("s1|s2", state.appendExtraStr("servers", "s2", "|"));
    assertEquals("s1|s2", state.getExtraStr("servers"));
    // With nothing stored under the key, the value comes back alone, with no leading separator.
    assertEquals("first", state.appendExtraStr("new-key", "first", "|"));
    state.setExtraBoolean("agreed", true);
    assertTrue(state.getExtraBoolean("agreed"));
    // A boolean that was never set reads false.
    assertFalse(state.getExtraBoolean("unset"));
  }

  @Test
  public void sdkLogAppendsClearsAndReads() {
    state.clearLog();
    assertEquals("", state.readLog());
    state.writeLog("a\n");
    LogUtils.i("b");
    // LogUtils.i writes into the same log, with its line prefixed "I ".
    assertEquals("a\nI b\n", state.readLog());
    state.clearLog();
    assertEquals("", state.readLog());
  }
}
