/*
 * Checks that the lifecycle tracker writes to the SDK log only the callbacks of the activity
 * recorded as the game context, one "D" line each, and ignores any other activity.
 */
package com.zenrotor.huounion.sdk.tracker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.ListActivity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.state.LocalStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

  @Test
  public void handsOnlyTheGameActivitysEventsToHuoUnion() {
    LocalStateManager state = LocalStateManager.getInstance();
    state.clearLog();
    ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).create();
    // The game is recorded here, so the ListActivity's full lifecycle below must leave no lines.
    HuoUnionSDK.getInstance().getActivityLifecycleTracker().recordContextClassName(game.get());
    Robolectric.buildActivity(ListActivity.class).setup().pause().stop().destroy();
    // The game's onCreate ran before it was recorded, so the expected log starts at onStart.
    game.start().resume().pause().stop().destroy();
    assertEquals("D onStart\nD onResume\nD onPause\nD onStop\nD onDestroy\n", state.readLog());
  }
}
