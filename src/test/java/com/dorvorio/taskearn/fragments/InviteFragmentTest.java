/*
 * Checks the invite page under Robolectric: that it shows the stored mobile number as the invite
 * code, copies it to the clipboard with a toast, and shares it through a chosen app. A second test
 * drives Utils.shareIntent directly for the no-package case and for the case where no app can take
 * the share.
 */
package com.dorvorio.taskearn.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.main.MainActivity;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.dorvorio.taskearn.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteFragmentTest {

    @Test
    public void invitePageShowsCopiesAndSharesTheCode() {
        // Written before the activity starts, so the invite page finds the number when it is
        // built.
        new StoreUserData(RuntimeEnvironment.getApplication()).setString("MOBILE_NO", "9000000009");
        MainActivity main = TaskFragmentTest.signedIn("i1").get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Idling the main looper lets the pager create and attach the invite page before its views
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9000000009", ((TextView) main.findViewById(R.id.tvCode)).getText().toString());

        main.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("9000000009", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Ivitation Code Copied", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.imageViewWhatsapp).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("com.whatsapp", share.getPackage());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("9000000009"));
        // The shared text must carry the code and end with the store link; only the ending is
        // fixed.
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.dorvorio.taskearn"));
    }

    @Test
    public void shareGoesToAnyAppAndSurvivesAMissingOne() {
        MainActivity main = TaskFragmentTest.signedIn("i2").get();
        Utils.shareIntent(main, "invite", "");
        assertNull(shadowOf(main).getNextStartedActivity().getPackage());

        // With activity checking on, a start that no installed activity can handle throws
        // ActivityNotFoundException, which shareIntent turns into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Utils.shareIntent(main, "invite", "com.bsb.hike");
        assertEquals("App not installed", ShadowToast.getTextOfLatestToast());
    }
}
