/*
 * Holds the task layout's ad views, video button and ten task buttons, found once by id from the
 * inflated root, and lets a TaskFragment handler receive clicks on the task buttons. setHandler
 * must run after construction, once the fields are filled.
 */
package com.dorvorio.taskearn.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.fragments.TaskFragment;
import com.google.android.gms.ads.AdView;

public class FragmentTaskBinding extends LayoutBinding {
    public final AdView adView;
    public final AdView adView1;
    public final Button btnVideo;
    public final Button btnTask1;
    public final Button btnTask2;
    public final Button btnTask3;
    public final Button btnTask4;
    public final Button btnTask5;
    public final Button btnTask6;
    public final Button btnTask7;
    public final Button btnTask8;
    public final Button btnTask9;
    public final Button btnTask10;

    public FragmentTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        adView = root.findViewById(R.id.adView);
        adView1 = root.findViewById(R.id.adView1);
        btnVideo = root.findViewById(R.id.btnVideo);
        btnTask1 = root.findViewById(R.id.btnTask1);
        btnTask2 = root.findViewById(R.id.btnTask2);
        btnTask3 = root.findViewById(R.id.btnTask3);
        btnTask4 = root.findViewById(R.id.btnTask4);
        btnTask5 = root.findViewById(R.id.btnTask5);
        btnTask6 = root.findViewById(R.id.btnTask6);
        btnTask7 = root.findViewById(R.id.btnTask7);
        btnTask8 = root.findViewById(R.id.btnTask8);
        btnTask9 = root.findViewById(R.id.btnTask9);
        btnTask10 = root.findViewById(R.id.btnTask10);
    }

    // the layout's android:onClick="@{handler::onClick}" on each task button
    public void setHandler(final TaskFragment.onClickListner handler) {
        // One listener is shared by all ten buttons and passes the clicked view on, so the handler
        // tells the tasks apart by that view.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.onClick(view);
            }
        };
        // btnVideo and the ad views are not in this array and get no click handling here; every
        // button listed must be present in the layout, since setOnClickListener is called on each.
        for (Button button : new Button[]{btnTask1, btnTask2, btnTask3, btnTask4, btnTask5,
                btnTask6, btnTask7, btnTask8, btnTask9, btnTask10})
            button.setOnClickListener(listener);
    }
}
