/*
 * Shows the four signed-in pages in a ViewPager, building the task, wallet, invite and
 * notification fragments on demand and titling each page from TITLES.
 */
package com.dorvorio.taskearn.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.fragments.InviteFragment;
import com.dorvorio.taskearn.fragments.NotificationFragment;
import com.dorvorio.taskearn.fragments.TaskFragment;
import com.dorvorio.taskearn.fragments.WalletFragment;

public class MainActivity extends FragmentActivity {
    private static final String[] TITLES = {"Tasks", "Wallet", "Invite", "Notifications"}; //page titles

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) { //the adapter tells each fragment when it is visible
            @Override
            public Fragment getItem(int position) {
                // Positions follow TITLES order; position 3 falls to default, as would any
                // position past the last case, so a new title needs its own case or it gets a
                // notification page.
                switch (position) {
                    case 0:
                        return new TaskFragment();
                    case 1:
                        return new WalletFragment();
                    case 2:
                        return new InviteFragment();
                    default:
                        return new NotificationFragment();
                }
            }

            @Override
            public int getCount() {
                // The page count comes from TITLES, so the titles array and the switch must stay
                // in step.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}
