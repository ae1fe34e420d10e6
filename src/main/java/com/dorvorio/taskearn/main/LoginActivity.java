/*
 * Signs a user in by mobile number against the Firestore user collection, then hands over to
 * MainActivity. On start it skips the form when a user id is already stored; otherwise a click
 * reads the number, signIn fetches or creates the user's document, and the id, number and balance
 * are saved to preferences before openMain runs. Those saved values are what RedeemActivity and
 * TaskActivity read later.
 */
package com.dorvorio.taskearn.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.pojo.UserDetail;
import com.dorvorio.taskearn.utils.Constants;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class LoginActivity extends Activity {
    StoreUserData storeUserData; //Object for communication with shared preferences
    FirebaseFirestore db; //db object to communicate with firestore
    EditText etMobile; //mobile number field

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeUserData = new StoreUserData(this);
        // A stored id of any non-empty length counts as signed in, and the return keeps the login
        // layout from ever being set.
        if (storeUserData.getString(Constants.USER_ID).length() > 0) { //already signed in
            openMain();
            return;
        }
        setContentView(R.layout.activity_login);
        db = FirebaseFirestore.getInstance();
        etMobile = findViewById(R.id.etMobile);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() { //on sign in click
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty.
                String mobile = etMobile.getText().toString().trim();
                if (mobile.length() == 0) {
                    Toast.makeText(LoginActivity.this, "Please enter mobile number", Toast.LENGTH_LONG).show();
                    return;
                }
                signIn(mobile);
            }
        });
    }

    void signIn(final String mobile) { //the mobile number is the user id
        db.collection(Constants.USER_TABLE).document(mobile)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() { //reading the user's balance, creating the user when new
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (!task.isSuccessful()) {
                            Toast.makeText(LoginActivity.this, "Sign in failed", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Stays 0 for a new user, matching the document created for them.
                        float balance = 0;
                        if (task.getResult().exists())
                            balance = task.getResult().toObject(UserDetail.class).getBalance();
                        else
                            db.collection(Constants.USER_TABLE).document(mobile).set(new UserDetail(0));
                        storeUserData.setString(Constants.USER_ID, mobile);
                        storeUserData.setString(Constants.USER_MOBILE_NO, mobile);
                        storeUserData.setFloat(Constants.USER_BALANCE, balance);
                        openMain();
                    }
                });
    }

    void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen, so back from MainActivity does not return to it.
        finish();
    }
}
