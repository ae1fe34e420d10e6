/*
 * Shows the balance stored in preferences under USER_BALANCE and opens RedeemActivity when the
 * redeem card is tapped. The balance text is refreshed on resume and again whenever the fragment
 * is marked visible, and this fragment never fetches it from the server.
 */
package com.dorvorio.taskearn.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.databinding.FragmentWalletBinding;
import com.dorvorio.taskearn.main.RedeemActivity;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.google.android.gms.ads.AdRequest;

public class WalletFragment extends Fragment {
    FragmentWalletBinding binding; //View Binding Object
    StoreUserData storeUserData; //Object for communicating with shard preferences
    Activity activity; //Activity Object




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreateView, while storeUserData and binding are
        // still unset, so the null check covers both. The float is shown through string
        // concatenation, for example 1.51f as "1.51".
        if (isVisibleToUser && storeUserData!=null)
            binding.tvBalance.setText(""+storeUserData.getFloat("USER_BALANCE")); // updating balance when visible
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);  // initializing binding variable and view
        binding.adView.loadAd(new AdRequest.Builder().build());
        binding.adView1.loadAd(new AdRequest.Builder().build()); //initilalizing banner ad

        // The activity is taken once here and used for both the preferences object and the redeem
        // intent.
        activity = getActivity(); //assigning activity value
        storeUserData = new StoreUserData(activity);  //Initilizing shared preferences object
        binding.cardViewRedeem.setOnClickListener(new View.OnClickListener() { //on redeem card click
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, RedeemActivity.class)); //opening redeem activity
            }
        });
        return binding.getRoot();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The stored value is read again on every resume, so a balance changed on another screen,
        // such as after a rewarded video, shows up on return.
        if (storeUserData!=null)
            binding.tvBalance.setText(""+storeUserData.getFloat("USER_BALANCE")); //updating balance on resume
    }
}
