/*
 * Runs one watch-ads task: the user plays rewarded videos for this task's ad unit until TASK_ADS
 * of them have paid out today. On start it reads the user's document in the task collection, keeps
 * this task's stored count only when the document's date is today's, and then enables the watch
 * button. Each reward bumps the count, writes it with today's date, and marks the task done in
 * preferences once the count reaches TASK_ADS.
 */
package com.dorvorio.taskearn.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.utils.Constants;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaskActivity extends Activity {
    public static final int TASK_ADS = 20; //ads to watch for a task to be done

    FirebaseFirestore db; //db object to communicate with firestore
    StoreUserData storeUserData; //Object for communication with shared preferences
    private RewardedVideoAd mRewardedVideoAd; //Object used in rewarded videos
    String taskName; //Task1 to Task10
    String adUnit; //ad unit of this task
    /**
     * Day-month-year; it is both the stored date field and part of the completion key.
     */
    String sufix; //today's formated date
    /**
     * False until the read finds today's date; it decides whether the next write merges into or
     * replaces the document.
     */
    boolean today; //whether the stored counts are today's
    int count; //ads of this task watched today
    TextView tvProgress;
    Button btnWatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        db = FirebaseFirestore.getInstance();
        storeUserData = new StoreUserData(this);
        taskName = getIntent().getStringExtra(Constants.TASKNAME);
        // An index missing from the intent gives 0, the first unit in the array; an index past the
        // array's end throws.
        adUnit = getResources().getStringArray(R.array.task_ads)[getIntent().getIntExtra(Constants.ADSID, 0)]; //ad unit picked by adsId
        sufix = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        ((TextView) findViewById(R.id.tvTaskName)).setText(taskName);
        tvProgress = findViewById(R.id.tvProgress);
        btnWatch = findViewById(R.id.btnWatch);
        // If the read fails the button stays disabled, since only the read's callback enables it.
        btnWatch.setEnabled(false); //until the count is read

        taskDocument().get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() { //reading this task's count, which counts only on its date
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (!task.isSuccessful())
                            return;
                        today = sufix.equals(task.getResult().getString("date"));
                        Long stored = task.getResult().getLong(taskName);
                        // A count from another day is ignored: with a date not equal to sufix,
                        // count starts at 0 even if the field holds 12.
                        count = today && stored != null ? stored.intValue() : 0;
                        showProgress();
                    }
                });

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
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
                // A shown ad is used up, so closing it loads the next one for the following click.
                loadRewardedVideoAd();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                addCount();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Toast.makeText(TaskActivity.this, "Video Failed", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
        btnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    // A click before the ad has loaded only starts a load; the user must click
                    // again once it is ready.
                    loadRewardedVideoAd();
                }
            }
        });
        loadRewardedVideoAd();
    }

    @Override
    protected void onResume() {
        // The ad is forwarded the activity's lifecycle, so it pauses and resumes with it and is
        // released on destroy.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(adUnit, new AdRequest.Builder().build());
    }

    DocumentReference taskDocument() {
        // Every task shares one document per user id, with one field per task name plus the date
        // field.
        return db.collection(Constants.TASK_TABLE).document(storeUserData.getString(Constants.USER_ID));
    }

    void addCount() { //one more ad of this task watched to the end
        count++;
        Map<String, Object> updates = new HashMap<>();
        updates.put(taskName, count);
        updates.put("date", sufix);
        // set overwrites the whole shared document, so every other task's count is dropped as
        // well; update changes only this task's field and the date.
        Task<Void> write = today ? taskDocument().update(updates) : taskDocument().set(updates); //a new day replaces the other day's counts
        // Set before the write finishes, so a quick second reward updates rather than replaces.
        today = true;
        write.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful() && count >= TASK_ADS) {
                    // The key joins task name and date, so completion is kept per task per day.
                    storeUserData.setBoolean(taskName + sufix, true); //storing task status
                    Toast.makeText(TaskActivity.this, "Task Completed", Toast.LENGTH_LONG).show();
                }
            }
        });
        showProgress();
    }

    void showProgress() {
        // Shown as, for example, 7/20; at 20 the button is disabled.
        tvProgress.setText(count + "/" + TASK_ADS);
        btnWatch.setEnabled(count < TASK_ADS);
    }
}
