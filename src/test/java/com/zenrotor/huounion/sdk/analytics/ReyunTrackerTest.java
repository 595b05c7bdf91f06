/*
 * Checks, under Robolectric, that ReyunTracker passes register, login, payment and exit events to
 * the Tracking stub, whose static calls list records every call. It also checks that init leaves
 * the tracker off when the channel id metadata or the whole metadata bundle is missing. Each test
 * notes the list size first and compares only what was added after it, since the static list may
 * already hold earlier calls.
 */
package com.zenrotor.huounion.sdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.reyun.tracking.sdk.Tracking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReyunTrackerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void reportsEachAccountsRegisterOnceAndLoginPaymentExit() {
    // The test never calls init itself; it relies on the tracker already being on when it starts.
    assertTrue(ReyunTracker.enabled);
    int count = Tracking.calls.size();
    ReyunTracker.trackRegisterAccount(app, "acct-9");
    // This second register of the same account must add nothing, since the expected list holds one
    // setRegisterWithAccountID entry.
    ReyunTracker.trackRegisterAccount(app, "acct-9");
    ReyunTracker.trackLogin("acct-9");
    // The stub's string concatenation prints the float 6f as 6.0, and CNY is expected as the
    // currency.
    ReyunTracker.trackPayment("o1", "card", 6f);
    ReyunTracker.trackExit();
    assertEquals(Arrays.asList("setRegisterWithAccountID acct-9", "setLoginSuccessBusiness acct-9",
                               "setPayment o1 card CNY 6.0", "exitSdk"),
                 Tracking.calls.subList(count, Tracking.calls.size()));
  }

  @Test
  public void staysOffWithoutTheChannelIdOrAnyMetaData() {
    // The flag is reset first so each init below must leave it false instead of it simply staying
    // true.
    ReyunTracker.enabled = false;
    ApplicationInfo info = shadowOf(app.getPackageManager())
            .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
    // This edits the package info that the shadow package manager hands to init.
    info.metaData.remove("reyun_channel_id");
    ReyunTracker.init(app);
    assertFalse(ReyunTracker.enabled);
    // A null bundle covers the case where the app declares no metadata at all.
    info.metaData = null;
    ReyunTracker.init(app);
    assertFalse(ReyunTracker.enabled);
    int count = Tracking.calls.size();
    ReyunTracker.trackLogin("acct-9");
    assertEquals(count, Tracking.calls.size());
  }
}
