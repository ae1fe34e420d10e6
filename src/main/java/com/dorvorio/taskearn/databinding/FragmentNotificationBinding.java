/*
 * Holds the notification layout's two ad views, its pull-to-refresh container and its list, each
 * found once by id from the root DataBinderMapper passes in; no listener or adapter is set here,
 * so the user of the binding attaches them.
 */
package com.dorvorio.taskearn.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvorio.taskearn.R;
import com.google.android.gms.ads.AdView;

public class FragmentNotificationBinding extends LayoutBinding {
    public final AdView adView;
    public final AdView adView1;
    public final SwipeRefreshLayout swipeRefreshLayoutOffers;
    public final RecyclerView recyclerViewNotification;

    public FragmentNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        adView = root.findViewById(R.id.adView);
        adView1 = root.findViewById(R.id.adView1);
        swipeRefreshLayoutOffers = root.findViewById(R.id.swipeRefreshLayoutOffers);
        recyclerViewNotification = root.findViewById(R.id.recyclerViewNotification);
    }
}
