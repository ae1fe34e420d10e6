/*
 * Fetches every document in the Firestore "Notification" collection and lists them in a recycler
 * view, with a banner ad above and below. onCreateView runs the first fetch with the refresh
 * spinner already showing, and each pull-to-refresh repeats the same fetch through getData.
 */
package com.dorvorio.taskearn.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.adapter.NotificationAdapter;
import com.dorvorio.taskearn.databinding.FragmentNotificationBinding;
import com.dorvorio.taskearn.pojo.NotificationData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

public class NotificationFragment extends Fragment {

    FragmentNotificationBinding binding; //View binding object
    FirebaseFirestore db; //db object to communicate with firestore


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false); //initializing binding
        binding.adView.loadAd(new AdRequest.Builder().build());
        binding.adView1.loadAd(new AdRequest.Builder().build()); //initializing banner ads

        db = FirebaseFirestore.getInstance(); // initializing firestore db
        // The spinner is switched on by hand for the first load, because the refresh listener only
        // runs after a user's swipe, and the swipe shows the spinner by itself.
        binding.swipeRefreshLayoutOffers.setRefreshing(true); 
        getData(); //calling to get data from firebase
        binding.swipeRefreshLayoutOffers.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() { //on page refresh
            @Override
            public void onRefresh() {
                getData();
            }
        });
        return binding.getRoot();
    }
    /**
     * Asynchronous: it returns at once, and the listener later stops the spinner whether or not
     * the query succeeded, so a failed fetch leaves the previous list on screen with the spinner
     * off.
     */
    void getData(){
        db.collection("Notification")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() { // getting all notifications from database
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        binding.swipeRefreshLayoutOffers.setRefreshing(false);
                        if (task.isSuccessful()){
                            // toObjects maps each document onto a NotificationData, and an empty
                            // collection gives an empty list and so an empty screen.
                            List<NotificationData> myTasks = task.getResult()
                                    .toObjects(NotificationData.class); //converitng everyone result into list of object

                            // Each completed fetch sets a new layout manager and adapter, so a
                            // refresh replaces the whole list rather than merging into it.
                            binding.recyclerViewNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
                            binding.recyclerViewNotification.setAdapter(new NotificationAdapter(getActivity(),myTasks));
                        }
                    }
                });
    }
}
