/*
 * Unit tests for the preference wrapper and the data classes. The first test checks defaults,
 * typed getters and setters, and clearData. The second checks that TaskData maps JSON keys such as
 * Task1 and date through Gson, and that TransactionData and UserDetail read back from Firestore
 * with the values they were written with.
 */
package com.dorvorio.taskearn.utils;

import com.dorvorio.taskearn.pojo.TaskData;
import com.dorvorio.taskearn.pojo.TransactionData;
import com.dorvorio.taskearn.pojo.UserDetail;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StoreUserDataTest {

    @Test
    public void typedValuesAndDefaults() {
        // Before any write, each getter is expected to give its default: "" for text, 0 for
        // numbers and false for booleans.
        StoreUserData storeUserData = new StoreUserData(RuntimeEnvironment.getApplication());
        // Name of the preferences file the wrapper uses.
        assertEquals("com_dorvorio_taskearn", StoreUserData.APP_KEY);
        assertEquals("", storeUserData.getString("MOBILE_NO"));
        assertEquals(0f, storeUserData.getFloat("USER_BALANCE"), 0);
        assertEquals(0.0, storeUserData.getDouble("d"), 0);
        assertFalse(storeUserData.getBoolean("Task1"));
        assertFalse(storeUserData.is_exist("USER_ID"));

        storeUserData.setFloat("USER_BALANCE", 1.25f);
        storeUserData.setDouble("d", 2.5);
        storeUserData.setInt("NOTIFICATION_COUNT", 3);
        storeUserData.setLong("l", 4L);
        storeUserData.setBoolean("Task1", true);
        assertEquals(1.25f, storeUserData.getFloat("USER_BALANCE"), 0);
        assertEquals("2.5", storeUserData.getString("d")); // doubles are kept as text
        assertEquals(2.5, storeUserData.getDouble("d"), 0);
        assertEquals(3, storeUserData.getInt("NOTIFICATION_COUNT"));
        assertEquals(4L, storeUserData.getLong("l"));
        assertTrue(storeUserData.getBoolean("Task1"));

        // After clearData every key is gone, so is_exist turns false even for one set above.
        storeUserData.clearData(RuntimeEnvironment.getApplication());
        assertFalse(storeUserData.is_exist("USER_BALANCE"));
    }

    @Test
    public void pojosMapThroughTheirKeys() {
        // JSON keys are capitalised as in the stored documents, so Task1 and Task10 must map to
        // task1 and task10.
        TaskData taskData = new Gson().fromJson("{\"Task1\":20,\"Task10\":5,\"date\":\"01-02-2026\"}", TaskData.class);
        assertEquals(20, taskData.getTask1());
        assertEquals(0, taskData.getTask2()); // a missing key leaves 0
        assertEquals(5, taskData.getTask10());
        assertEquals("01-02-2026", taskData.getDate());

        DocumentReference document = FirebaseFirestore.getInstance().collection("test").document("t");
        document.set(new TransactionData("Redeem", 7L, "1.5", true));
        TransactionData transactionData = document.get().getResult().toObject(TransactionData.class);
        assertEquals("Redeem", transactionData.getTitle());
        assertEquals(7L, transactionData.getMills());
        assertEquals("1.5", transactionData.getValue());
        assertTrue(transactionData.isRedeem());

        // Written as a plain map with a double, so this checks that a "balance" field alone is
        // enough to read back a UserDetail of 0.75.
        document.set(Collections.singletonMap("balance", 0.75));
        assertEquals(0.75f, document.get().getResult().toObject(UserDetail.class).getBalance(), 0);
    }
}
