/*
 * Lets a signed-in user cash out their whole balance. The balance shown and redeemed comes from
 * preferences set at sign-in; redeem first adds a transaction record under the user's document,
 * then sets the server balance to 0, and only after both succeed zeroes the stored balance and
 * refreshes the text. A failure at either step leaves the stored balance and the screen as they
 * were, with no message.
 */
package com.dorvorio.taskearn.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.pojo.TransactionData;
import com.dorvorio.taskearn.utils.Constants;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class RedeemActivity extends Activity {
    StoreUserData storeUserData; //Object for communication with shared preferences
    FirebaseFirestore db; //db object to communicate with firestore
    TextView tvBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        storeUserData = new StoreUserData(this);
        db = FirebaseFirestore.getInstance();
        tvBalance = findViewById(R.id.tvBalance);
        // The float becomes text by concatenation, so a balance of 25 reads "25.0".
        tvBalance.setText("" + storeUserData.getFloat(Constants.USER_BALANCE)); //showing balance
        findViewById(R.id.btnRedeem).setOnClickListener(new View.OnClickListener() { //on redeem click
            @Override
            public void onClick(View view) {
                redeem();
            }
        });
    }

    void redeem() {
        float balance = storeUserData.getFloat(Constants.USER_BALANCE);
        // Zero or a negative stored balance stops here, before any database work.
        if (balance <= 0) {
            Toast.makeText(this, "No balance to redeem", Toast.LENGTH_LONG).show();
            return;
        }
        final DocumentReference user = db.collection(Constants.USER_TABLE).document(storeUserData.getString(Constants.USER_ID));
        // The amount is saved as text of the same float, e.g. "25.0", with the current time in
        // milliseconds.
        TransactionData transactionData = new TransactionData("Redeem", System.currentTimeMillis(), "" + balance, true);
        user.collection(Constants.TrANSACTION_TABLE)
                .add(transactionData)
                .addOnCompleteListener(new OnCompleteListener<DocumentReference>() { //recording the redeem for this user
                    @Override
                    public void onComplete(@NonNull Task<DocumentReference> task) {
                        if (!task.isSuccessful())
                            return;
                        Map<String, Object> updates = new HashMap<>();
                        // Only the balance field is changed, so other fields of the user document
                        // stay as they are.
                        updates.put("balance", 0);
                        user.update(updates)
                                .addOnCompleteListener(new OnCompleteListener<Void>() { //emptying the balance
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            // Preferences are zeroed only now, after the server
                                            // holds 0, so the screen and a later redeem read the
                                            // same value the server has.
                                            storeUserData.setFloat(Constants.USER_BALANCE, 0);
                                            tvBalance.setText("" + storeUserData.getFloat(Constants.USER_BALANCE));
                                            Toast.makeText(RedeemActivity.this, "Redeem Requested", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                    }
                });
    }
}
