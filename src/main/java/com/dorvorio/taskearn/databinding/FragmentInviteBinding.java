/*
 * Holds the invite layout's views, each found once by id from the inflated root and kept in a
 * public final field; DataBinderMapper builds it when the layout id is the invite layout. No
 * listeners are set here, so the code using the binding attaches its own.
 */
package com.dorvorio.taskearn.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.dorvorio.taskearn.R;
import com.google.android.gms.ads.AdView;

public class FragmentInviteBinding extends LayoutBinding {
    public final AdView adView;
    public final AdView adView1;
    public final TextView tvCode;
    public final TextView ivCopy;
    public final TextView imageViewWhatsapp;
    public final TextView imageViewFacebook;
    public final TextView imageViewWhatsappBusiness;
    public final TextView imageViewHike;
    public final TextView imageViewMessage;

    public FragmentInviteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById gives null for an id the layout lacks, so each field is only as present as
        // the layout makes it.
        adView = root.findViewById(R.id.adView);
        adView1 = root.findViewById(R.id.adView1);
        tvCode = root.findViewById(R.id.tvCode);
        ivCopy = root.findViewById(R.id.ivCopy);
        imageViewWhatsapp = root.findViewById(R.id.imageViewWhatsapp);
        imageViewFacebook = root.findViewById(R.id.imageViewFacebook);
        imageViewWhatsappBusiness = root.findViewById(R.id.imageViewWhatsappBusiness);
        imageViewHike = root.findViewById(R.id.imageViewHike);
        imageViewMessage = root.findViewById(R.id.imageViewMessage);
    }
}
