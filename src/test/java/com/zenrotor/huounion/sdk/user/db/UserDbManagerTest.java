/*
 * Runs the UserDbManager singleton against its database under Robolectric, saving, replacing,
 * finding, listing and deleting accounts, and checks that they are ordered by update time.
 */
package com.zenrotor.huounion.sdk.user.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenrotor.huounion.sdk.domain.pojo.UserDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDbManagerTest {

  @Test
  public void savesFindsListsAndDeletesAccounts() throws Exception {
    UserDbManager users = UserDbManager.getInstance();
    users.saveUser(new UserDb("m1", "ann", "p1", "c"));
    Thread.sleep(1100); // update times are in seconds
    users.saveUser(new UserDb("m2", "ben", "p2", "c"));
    // getLatestUser gives the account saved most recently.
    assertEquals("m2", users.getLatestUser().sdk_mem_id);
    List<String> names = new ArrayList<>();
    for (UserDb user : users.getAllUsers()) {
      names.add(user.h_username);
    }
    // In the full list, ben must come directly before ann, so newer accounts are listed first.
    assertEquals(names.indexOf("ann") - 1, names.indexOf("ben"));

    // Saving an existing member id replaces that row: the password changes and the count stays the
    // same.
    users.saveUser(new UserDb("m1", "ann", "p1-new", "c"));
    assertEquals("p1-new", users.findByMemId("m1").h_password);
    assertEquals("m1", users.findByUsername("ann").sdk_mem_id);
    assertEquals(names.size(), users.getAllUsers().size());
    // An account with an empty member id is refused; saveUser returns null and nothing is stored.
    assertNull(users.saveUser(new UserDb("", "cat", "p3", "c")));
    assertNull(users.findByUsername("cat"));
    users.saveUser(new UserDb("m3", "dan", "p3", "c"));
    // A new member id with a username that is already taken is still saved, and the new record is
    // returned.
    assertEquals("m4", users.saveUser(new UserDb("m4", "dan", "p4", "c")).sdk_mem_id);

    // Deleting by username removes the row, so the lookup by member id misses as well.
    users.deleteByUsername("ben");
    assertNull(users.findByUsername("ben"));
    assertNull(users.findByMemId("m2"));
  }
}
