/*
 * Robolectric tests for the wallet and redeem flow. A shared helper seeds the balance in Firestore
 * and in local storage, opens MainActivity signed in, opens the redeem screen through the wallet
 * card and presses redeem. The tests then check the balance text, the transaction written under
 * the user's Transactions subcollection, and that a zero balance is refused without writing one.
 */
package com.dorvorio.taskearn.fragments;

import android.os.Looper;
import android.widget.TextView;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.main.MainActivity;
import com.dorvorio.taskearn.main.RedeemActivity;
import com.dorvorio.taskearn.pojo.TransactionData;
import com.dorvorio.taskearn.pojo.UserDetail;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    /**
     * The balance goes to both places so the screens and the Firestore document agree. The text
     * check uses "" + balance, so 3.5f must show as "3.5" on both screens. Idling after the redeem
     * click lets queued work finish before callers read the result.
     */
    private RedeemActivity redeem(String userId, float balance) {
        FirebaseFirestore.getInstance().collection("UserDetail").document(userId).set(new UserDetail(balance));
        new StoreUserData(RuntimeEnvironment.getApplication()).setFloat("USER_BALANCE", balance);
        MainActivity main = TaskFragmentTest.signedIn(userId).get();
        assertEquals("" + balance, ((TextView) main.findViewById(R.id.tvBalance)).getText().toString());
        main.findViewById(R.id.cardViewRedeem).performClick();
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("" + balance, ((TextView) redeem.findViewById(R.id.tvBalance)).getText().toString());
        redeem.findViewById(R.id.btnRedeem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return redeem;
    }

    /**
     * Reads the Transactions subcollection of the given user document as TransactionData objects.
     */
    private List<TransactionData> transactions(DocumentReference user) {
        return user.collection("Transactions").get().getResult().toObjects(TransactionData.class);
    }

    @Test
    public void walletShowsBalanceAndRedeemEmptiesIt() {
        RedeemActivity activity = redeem("w1", 3.5f);
        DocumentReference user = FirebaseFirestore.getInstance().collection("UserDetail").document("w1");
        // With only one redeem made on this user, the first transaction is that redeem, with its
        // value kept as the text "3.5".
        TransactionData transaction = transactions(user).get(0);
        assertEquals("3.5", transaction.getValue());
        assertTrue(transaction.isRedeem());
        assertTrue(transaction.getMills() > 0);
        // A redeem is expected to move the whole balance out, leaving 0 both in Firestore and in
        // local storage.
        assertEquals(0f, user.get().getResult().toObject(UserDetail.class).getBalance(), 0);
        assertEquals(0f, new StoreUserData(activity).getFloat("USER_BALANCE"), 0);
    }

    @Test
    public void zeroBalanceIsRefused() {
        // Each test uses its own user id, so this empty transaction list is not affected by w1's
        // redeem.
        redeem("w2", 0f);
        assertEquals("No balance to redeem", ShadowToast.getTextOfLatestToast());
        assertTrue(transactions(FirebaseFirestore.getInstance().collection("UserDetail").document("w2")).isEmpty());
    }
}
