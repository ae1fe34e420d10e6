/*
 * Robolectric tests for sign-in by mobile number. They type a number, press login and idle the
 * looper, then check what was stored locally, that a UserDetail document exists in Firestore and
 * which activity was started next. Known users get their stored balance, a blank number is refused
 * with a toast, and an already stored USER_ID skips straight to the main screen.
 */
package com.dorvorio.taskearn.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.pojo.UserDetail;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Fresh LoginActivity for each call. Idling after the click lets queued work finish before the
     * caller checks storage and intents.
     */
    private LoginActivity signIn(String mobile) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.etMobile)).setText(mobile);
        activity.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void newUserSignsInAndOpensTheMainScreen() {
        // A new number is expected to become both USER_ID and MOBILE_NO, to start at balance 0 and
        // to get a UserDetail document.
        LoginActivity activity = signIn("9000000001");
        StoreUserData storeUserData = new StoreUserData(activity);
        assertEquals("9000000001", storeUserData.getString("USER_ID"));
        assertEquals("9000000001", storeUserData.getString("MOBILE_NO"));
        assertEquals(0f, storeUserData.getFloat("USER_BALANCE"), 0);
        assertTrue(FirebaseFirestore.getInstance().collection("UserDetail").document("9000000001").get().getResult().exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Login is expected to finish itself once MainActivity is started.
        assertTrue(activity.isFinishing());

        // the main screen holds the four pages with their titles
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Wallet", pager.getAdapter().getPageTitle(1));
        assertTrue(main.findViewById(R.id.btnTask1).isShown());
    }

    @Test
    public void knownUserGetsStoredBalance() {
        // The user document exists before sign-in, so the login is expected to take its balance of
        // 2.5 rather than 0.
        FirebaseFirestore.getInstance().collection("UserDetail").document("9000000002").set(new UserDetail(2.5f));
        LoginActivity activity = signIn("9000000002");
        assertEquals(2.5f, new StoreUserData(activity).getFloat("USER_BALANCE"), 0);
    }

    @Test
    public void emptyNumberIsRefused() {
        // A single space counts as empty: no toast-free sign-in, USER_ID keeps its "" default and
        // no activity is started.
        LoginActivity activity = signIn(" ");
        assertEquals("Please enter mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals("", new StoreUserData(activity).getString("USER_ID"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signedInUserGoesStraightToTheMainScreen() {
        // Written before setup, so LoginActivity sees a signed-in user while it is being created
        // and forwards to MainActivity.
        new StoreUserData(org.robolectric.RuntimeEnvironment.getApplication()).setString("USER_ID", "9000000003");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
