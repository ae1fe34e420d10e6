/*
 * Holds the wallet layout's two ad views, the balance text and the redeem card, each found once by
 * id from the inflated root; the card is kept as a plain View, so only View methods such as click
 * handling reach it without a cast.
 */
package com.dorvorio.taskearn.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.dorvorio.taskearn.R;
import com.google.android.gms.ads.AdView;

public class FragmentWalletBinding extends LayoutBinding {
    public final AdView adView;
    public final AdView adView1;
    public final TextView tvBalance;
    public final View cardViewRedeem;

    public FragmentWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        adView = root.findViewById(R.id.adView);
        adView1 = root.findViewById(R.id.adView1);
        tvBalance = root.findViewById(R.id.tvBalance);
        cardViewRedeem = root.findViewById(R.id.cardViewRedeem);
    }
}
