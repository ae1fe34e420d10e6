/*
 * Shows ten daily task buttons and a rewarded-video button, and keeps a completion flag for each
 * task and day in shared preferences through StoreUserData. On creation it reads the user's
 * document in the Firestore "Task" collection. If that document's date equals today's "dd-MM-yyyy"
 * string, each task equal to TaskActivity.TASK_ADS sets a flag keyed by task name plus that date,
 * and checkTask then disables the flagged buttons. Tapping a task button starts TaskActivity with
 * the task's index and name. A rewarded video that pays out adds 0.01 to the balance field of the
 * user's "UserDetail" document and copies the new value into the stored balance.
 */
package com.dorvorio.taskearn.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.databinding.FragmentTaskBinding;
import com.dorvorio.taskearn.main.TaskActivity;
import com.dorvorio.taskearn.pojo.TaskData;
import com.dorvorio.taskearn.pojo.UserDetail;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaskFragment extends Fragment {
    FragmentTaskBinding binding; // View binding object
    FirebaseFirestore db; //db object to communicate with firestore

    StoreUserData storeUserData; //Object for communication with shared preferences
    private RewardedVideoAd mRewardedVideoAd; //Object used in rewarded videos
    /**
     * Today's date as formatted by spd, appended to every flag key: task 3 done today is stored
     * under "Task3" followed by today's date, so flags from earlier days are never read again.
     */
    String sufix="";
    private SimpleDateFormat spd = new SimpleDateFormat("dd-MM-yyyy"); //simple date format object for formating date
    /**
     * Balance used to work out the cached value after a reward. It starts from the stored
     * preference and is then replaced by the server value read just before the increment.
     */
    private float bal;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task, container, false); // initializing binding
        binding.setHandler(new onClickListner());
        binding.adView.loadAd(new AdRequest.Builder().build());
        binding.adView1.loadAd(new AdRequest.Builder().build()); //initializing banner ads

        db = FirebaseFirestore.getInstance(); //initializing database
        // Computed once here, so every key used for the life of this view carries the date at
        // which the view was created.
        sufix = spd.format(new Date()); //getting current formated date


        storeUserData = new StoreUserData(getActivity()); //Object initialized for communicating with share preferences
        // The document id is the stored USER_ID, so there is one task document per user. The read
        // is asynchronous and onResume also calls checkTask, so the buttons may first show the
        // flags already stored and then update when this result arrives.
        db.collection("Task").document(storeUserData.getString("USER_ID"))
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() { //getting data from database for current date if avaliable
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()){
                            // A missing document or a failed read sets no flags and skips
                            // checkTask here, so the button states stay as onResume already set
                            // them from preferences.
                            if (task.getResult().exists()){
                                TaskData taskData = task.getResult().toObject(TaskData.class); //converting document into object
                                // A document from another day sets no flags, but checkTask still
                                // runs below on the stored ones. Flags are only ever set to true
                                // here and never cleared, so a task already marked done today
                                // stays done whatever the server now holds.
                                if (taskData.getDate().equals(sufix)){ //if date is same as today then only show task status
                                    if (taskData.getTask1()==TaskActivity.TASK_ADS){
                                        storeUserData.setBoolean("Task1"+sufix, true);
                                    }
                                    if (taskData.getTask2()==TaskActivity.TASK_ADS){
                                        storeUserData.setBoolean("Task2"+sufix, true); //storing task stastus
                                    }
                                    if (taskData.getTask3()==TaskActivity.TASK_ADS){
                                        storeUserData.setBoolean("Task3"+sufix, true); //storing task stastus
                                    }
                                    if (taskData.getTask4()==TaskActivity.TASK_ADS){
                                        storeUserData.setBoolean("Task4"+sufix, true); //storing task stastus
                                    }
                                    if (taskData.getTask5()==TaskActivity.TASK_ADS){
                                        storeUserData.setBoolean("Task5"+sufix, true); //storing task stastus
                                    }
                                    if (taskData.getTask6()==TaskActivity.TASK_ADS){
                                        storeUserData.setBoolean("Task6"+sufix, true); //storing task stastus
                                    }
                                    if (taskData.getTask7()==TaskActivity.TASK_ADS){
                                        storeUserData.setBoolean("Task7"+sufix, true); //storing task stastus
                                    }
                                    if (taskData.getTask8()==TaskActivity.TASK_ADS){
                                        storeUserData.setBoolean("Task8"+sufix, true); //storing task stastus
                                    }
                                    if (taskData.getTask9()==TaskActivity.TASK_ADS){
                                        storeUserData.setBoolean("Task9"+sufix, true); //storing task stastus
                                    }
                                    if (taskData.getTask10()==TaskActivity.TASK_ADS){
                                        storeUserData.setBoolean("Task10"+sufix, true); //storing task stastus
                                    }
                                }
                                checkTask();
                            }
                        }

                    }
                });
        // One rewarded-video instance is shared by the listener, the video button and the
        // lifecycle methods; onResume, onPause and onDestroy pass their events on to it.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext()); // intializing rewarded video ad object
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Closing the video starts loading the next one, so an ad can be ready for the
                // button's next tap.
                loadRewardedVideoAd();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Reward path: read the user's UserDetail document for the current balance, then
                // write FieldValue.increment so Firestore adds 0.01 to whatever it holds at write
                // time. The toast and the cached balance come only after that write succeeds, and
                // a failed read or write changes neither the server nor the cache.
                bal = storeUserData.getFloat("USER_BALANCE");
                db.collection("UserDetail").document(storeUserData.getString("USER_ID"))
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()){
                                    UserDetail userDetail = task.getResult().toObject(UserDetail.class);
                                    // The cached value becomes the balance read here plus 0.01;
                                    // for example, a read of 1.50 leads to 1.51 being stored once
                                    // the write succeeds.
                                    bal = userDetail.getBalance();
                                    Map<String, Object> updates = new HashMap<>();
                                    updates.put("balance",FieldValue.increment(0.01)); // added by the store itself, so that rewards at the same time all count
                                    db.collection("UserDetail").document(storeUserData.getString("USER_ID"))
                                            .update(updates)
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {
                                                    if (task.isSuccessful()){
                                                        Toast.makeText(getContext(), "Reward Added", Toast.LENGTH_LONG).show();
                                                        // bal + 0.01 is computed as a double and narrowed to
                                                        // float because the preference holds a float.
                                                        storeUserData.setFloat("USER_BALANCE", (float) (bal+0.01));

                                                    }
                                                }
                                            });
                                }
                            }
                        });
            }
            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Toast.makeText(getContext(), "Video Failed", Toast.LENGTH_LONG).show();
            }


            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        // The ad is shown only once it has loaded. Otherwise the tap just requests a load, and the
        // user taps again later, because onRewardedVideoAdLoaded does not show it.
        binding.btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }else {
                    loadRewardedVideoAd();
                }
            }
        });
        // The first load is requested as soon as the view is built, so an ad can be ready before
        // the first tap.
        loadRewardedVideoAd();
        return binding.getRoot();

    }

    @Override
    public void onResume() {
        // The stored flags are applied again on every resume, so flags written to preferences
        // while another screen was in front show up on return.
        mRewardedVideoAd.resume(getActivity());
        checkTask();
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(getActivity());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(getActivity());
        super.onDestroy();
    }

    /**
     * The ad unit id comes from the string resource rewardid, and every load uses the same id.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.rewardid),new AdRequest.Builder().build());
    }

    /**
     * For each task whose flag for today is set, disables its button, recolours its text and
     * relabels it "Task n\nDone". It only ever disables: a button whose flag is false is not
     * re-enabled here.
     */
    public void checkTask(){
        if (storeUserData.getBoolean("Task1"+sufix)){
            binding.btnTask1.setEnabled(false);
            binding.btnTask1.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
            binding.btnTask1.setText("Task 1\nDone");
        }
        if (storeUserData.getBoolean("Task2"+sufix)){
            binding.btnTask2.setEnabled(false);
            binding.btnTask2.setText("Task 2\nDone");
            binding.btnTask2.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
        }
        if (storeUserData.getBoolean("Task3"+sufix)){
            binding.btnTask3.setEnabled(false);
            binding.btnTask3.setText("Task 3\nDone");
            binding.btnTask3.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));}
        if (storeUserData.getBoolean("Task4"+sufix)){
            binding.btnTask4.setEnabled(false);
            binding.btnTask4.setText("Task 4\nDone");
            binding.btnTask4.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));}
        if (storeUserData.getBoolean("Task5"+sufix)){binding.btnTask5.setEnabled(false);
            binding.btnTask5.setText("Task 5\nDone");
            binding.btnTask5.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));}
        if (storeUserData.getBoolean("Task6"+sufix)){binding.btnTask6.setEnabled(false);
            binding.btnTask6.setText("Task 6\nDone");
            binding.btnTask6.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));}
        if (storeUserData.getBoolean("Task7"+sufix)){binding.btnTask7.setEnabled(false);
            binding.btnTask7.setText("Task 7\nDone");
            binding.btnTask7.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));}
        if (storeUserData.getBoolean("Task8"+sufix)){binding.btnTask8.setEnabled(false);
            binding.btnTask8.setText("Task 8\nDone");
            binding.btnTask8.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));}
        if (storeUserData.getBoolean("Task9"+sufix)){binding.btnTask9.setEnabled(false);
            binding.btnTask9.setText("Task 9\nDone");
            binding.btnTask9.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));}
        if (storeUserData.getBoolean("Task10"+sufix)){binding.btnTask10.setEnabled(false);
            binding.btnTask10.setText("Task 10\nDone");
            binding.btnTask10.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));}
    }

    /**
     * Set as the layout's handler in onCreateView. onClick tells the buttons apart by comparing
     * the clicked view against the binding's fields.
     */
    public class onClickListner {
        public void onClick(View v){
            Intent intent = new Intent(getActivity(),TaskActivity.class);
            // Button n sends adsId n-1 and TASKNAME "Taskn", the same prefix checkTask uses for
            // its keys; for example, the fourth button sends adsId 3 and "Task4".
            if (v== binding.btnTask1){
                intent.putExtra("adsId",0);
                intent.putExtra("TASKNAME","Task1");
            }
            else if (v== binding.btnTask2){
                intent.putExtra("adsId",1);
                intent.putExtra("TASKNAME","Task2");
            }
            else if (v== binding.btnTask3){
                intent.putExtra("adsId",2);
                intent.putExtra("TASKNAME","Task3");
            }
            else if (v== binding.btnTask4){
                intent.putExtra("adsId",3);
                intent.putExtra("TASKNAME","Task4");
            }
            else if (v== binding.btnTask5){
                intent.putExtra("adsId",4);
                intent.putExtra("TASKNAME","Task5");
            }
            else if (v== binding.btnTask6){
                intent.putExtra("adsId",5);
                intent.putExtra("TASKNAME","Task6");
            }
            else if (v== binding.btnTask7){
                intent.putExtra("adsId",6);
                intent.putExtra("TASKNAME","Task7");
            }
            else if (v== binding.btnTask8){
                intent.putExtra("adsId",7);
                intent.putExtra("TASKNAME","Task8");
            }
            else if (v== binding.btnTask9){
                intent.putExtra("adsId",8);
                intent.putExtra("TASKNAME","Task9");
            }
            else if (v== binding.btnTask10){
                intent.putExtra("adsId",9);
                intent.putExtra("TASKNAME","Task10");
            }

            startActivity(intent); //starting activity for selected task also passing which task should be performed
        }

    }
}
