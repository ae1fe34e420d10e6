/*
 * Checks the notification page and the push message service under Robolectric. The first test
 * seeds the Notification collection, opens the fourth page, then adds a second document and
 * triggers a refresh to see the list grow and the spinner stop. The second checks that the service
 * is the one registered for messaging events, that a message without data posts nothing, and that
 * a message with a message field is counted in preferences and posted as a notification that opens
 * LoginActivity.
 */
package com.dorvorio.taskearn.fragments;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.fcm.MyFirebaseMessagingService;
import com.dorvorio.taskearn.main.LoginActivity;
import com.dorvorio.taskearn.main.MainActivity;
import com.dorvorio.taskearn.pojo.NotificationData;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    @Test
    public void notificationsAreListedAndRefreshed() throws Exception {
        CollectionReference notifications = FirebaseFirestore.getInstance().collection("Notification");
        // Added before the activity starts, so the page's first load includes it.
        notifications.add(new NotificationData("Bonus", "Double reward today"));
        MainActivity main = TaskFragmentTest.signedIn("n1").get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recyclerViewNotification);
        assertEquals("Double reward today", ((TextView) list.getChildAt(0).findViewById(R.id.tvMessage)).getText().toString());

        notifications.add(new NotificationData("New", "New tasks"));
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayoutOffers);
        // SwipeRefreshLayout keeps its refresh listener in a private field, so reflection reads it
        // and onRefresh is called as a swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // Two rows means the refresh picked up the second document.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void pushedMessageIsCountedAndPosted() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.getPackageName());
        // Resolving the messaging intent to this class shows the manifest registers the service
        // for that action.
        assertEquals(service.getClass().getName(), service.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(new RemoteMessage.Builder("app").build());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.onMessageReceived(new RemoteMessage.Builder("app").addData("message", "Hello").build());
        // The count is 1, not 2, so the earlier message without data was not counted.
        assertEquals(1, new StoreUserData(service).getInt("NOTIFICATION_COUNT"));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("TaskEarn", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification goes through LoginActivity, which sends a signed-in user
        // straight on to MainActivity.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
