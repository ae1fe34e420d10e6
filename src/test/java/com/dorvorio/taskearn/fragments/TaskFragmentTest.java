/*
 * Robolectric tests for the task buttons, the task screen and the video reward. Each test seeds a
 * Firestore document, stores a user id so MainActivity opens signed in, then clicks views and
 * idles the main looper so queued work has run before it asserts on views, stored counts and
 * toasts. A task counts as finished at 20 watched ads, and counts stored under another day's date
 * start again from zero.
 */
package com.dorvorio.taskearn.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.main.MainActivity;
import com.dorvorio.taskearn.main.TaskActivity;
import com.dorvorio.taskearn.pojo.TaskData;
import com.dorvorio.taskearn.pojo.UserDetail;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    /**
     * Same dd-MM-yyyy text the tests store as the task date, so a document dated today counts as
     * the current day's progress.
     */
    private final String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

    private DocumentReference document(String table, String userId) {
        return FirebaseFirestore.getInstance().collection(table).document(userId);
    }

    /**
     * USER_ID must be written before the activity is built so it starts signed in as that user.
     * Package-private and static so WalletFragmentTest reuses it.
     */
    static ActivityController<MainActivity> signedIn(String userId) {
        new StoreUserData(RuntimeEnvironment.getApplication()).setString("USER_ID", userId);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns the activity so a click can be chained straight into
     * shadowOf(...).getNextStartedActivity().
     */
    private Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void doneTaskIsShownAndTwentyAdsCompleteATask() {
        // Task3 is seeded at 20, which the test expects to show as Done and disabled, and Task5 at
        // 19, one ad short of finishing.
        document("Task", "t1").set(new TaskData(0, 0, 20, 0, 19, 0, 0, 0, 0, 0, today));
        ActivityController<MainActivity> main = signedIn("t1");
        Button task3 = main.get().findViewById(R.id.btnTask3);
        assertEquals("Task 3\nDone", task3.getText().toString());
        assertFalse(task3.isEnabled());

        // Task5 is the fifth button, so the expected adsId is 4, its zero-based index. The same
        // intent is used below to build TaskActivity.
        Intent intent = shadowOf(click(main.get(), R.id.btnTask5)).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra("adsId", -1));
        assertEquals("Task5", intent.getStringExtra("TASKNAME"));
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("19/20", ((TextView) task.findViewById(R.id.tvProgress)).getText().toString());
        // One watch takes Task5 from 19 to 20, the stored count becomes 20 and the watch button is
        // disabled.
        click(task, R.id.btnWatch);
        assertEquals(20L, (long) document("Task", "t1").get().getResult().getLong("Task5"));
        assertFalse(task.findViewById(R.id.btnWatch).isEnabled());

        // Pausing and resuming makes the main screen show Task5's new count as Done.
        main.pause().resume();
        assertEquals("Task 5\nDone", ((Button) main.get().findViewById(R.id.btnTask5)).getText().toString());
    }

    @Test
    public void anotherDaysCountsStartAgain() {
        // Task1 is at 20 but dated 01-01-2000, so the test expects it not to count as done and the
        // button to stay enabled.
        document("Task", "t2").set(new TaskData(20, 0, 0, 0, 7, 0, 0, 0, 0, 0, "01-01-2000"));
        ActivityController<MainActivity> main = signedIn("t2");
        assertTrue(main.get().findViewById(R.id.btnTask1).isEnabled());

        Intent intent = shadowOf(click(main.get(), R.id.btnTask5)).getNextStartedActivity();
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(task, R.id.btnWatch);
        DocumentSnapshot counts = document("Task", "t2").get().getResult();
        assertEquals(1L, (long) counts.getLong("Task5"));
        assertEquals(today, counts.getString("date"));
        // Task1 is expected to be missing, not kept at 20, once the old day's counts are dropped.
        assertNull(counts.getLong("Task1"));
        assertEquals("1/20", ((TextView) task.findViewById(R.id.tvProgress)).getText().toString());
    }

    @Test
    public void watchedVideoAddsReward() {
        // With a starting balance of 1, one video reward is expected to add 0.01, giving 1.01 in
        // Firestore and in the stored USER_BALANCE.
        document("UserDetail", "v1").set(new UserDetail(1f));
        MainActivity main = signedIn("v1").get();
        click(main, R.id.btnVideo);
        assertEquals(1.01f, document("UserDetail", "v1").get().getResult().toObject(UserDetail.class).getBalance(), 1e-6);
        assertEquals(1.01f, new StoreUserData(main).getFloat("USER_BALANCE"), 1e-6);
        assertEquals("Reward Added", ShadowToast.getTextOfLatestToast());
    }
}
