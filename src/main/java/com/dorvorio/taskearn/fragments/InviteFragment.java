package com.dorvorio.taskearn.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.databinding.FragmentInviteBinding;
import com.dorvorio.taskearn.utils.StoreUserData;
import com.dorvorio.taskearn.utils.Utils;
import com.google.android.gms.ads.AdRequest;

public class InviteFragment extends Fragment {

    FragmentInviteBinding binding; //binding object for view
    StoreUserData storeUserData; //Object for communication with shared preferences
    String link; // link of app
    private String content; //content





    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && storeUserData != null)
            binding.tvCode.setText(""+storeUserData.getString("MOBILE_NO")); // showing refer code when visible
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_invite, container, false); // Initializing the view and binding
        binding.adView.loadAd(new AdRequest.Builder().build()); 
        binding.adView1.loadAd(new AdRequest.Builder().build()); // Setting banner ad
        storeUserData = new StoreUserData(getContext()); // object to communicatio with stored data
        binding.tvCode.setText(storeUserData.getString("MOBILE_NO")); // getting refer code which user mobile no
        link ="https://play.google.com/store/apps/details?id="+getActivity().getPackageName(); // link to app playstore url
        binding.ivCopy.setOnClickListener(new View.OnClickListener() { //listener for copy icon
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); // get clip bord service
                ClipData clip = ClipData.newPlainText("code", binding.tvCode.getText().toString());
                clipboard.setPrimaryClip(clip); // store copied content to clip bord
                Toast.makeText(getContext(), "Ivitation Code Copied", Toast.LENGTH_LONG).show(); // toast on copy
            }
        });
        content = "I have gifted you FREE Bonus for joining this App. The use my Code "+storeUserData.getString("MOBILE_NO")+"\n Click to Download & claim:";// content for sending
        initView(); // for initializing on click listener for share buttons
        return binding.getRoot();
    }

    void initView(){ // initilizing
        binding.imageViewWhatsapp.setOnClickListener(new View.OnClickListener() { // on whatsapp click
            @Override
            public void onClick(View view) {
                Utils.shareIntent(getActivity(), content+"\n"+link,"com.whatsapp"); // sending via intent
            }
        });
        binding.imageViewFacebook.setOnClickListener(new View.OnClickListener() { //on facebook click
            @Override
            public void onClick(View view) {
                Utils.shareIntent(getActivity(), content+"\n"+link,"com.facebook.katana"); //sending via intent
            }
        });
        binding.imageViewWhatsappBusiness.setOnClickListener(new View.OnClickListener() {// on whatsapp business click
            @Override
            public void onClick(View view) {
                Utils.shareIntent(getActivity(), content+"\n"+link,"com.whatsapp.w4b"); //sending via intent
            }
        });
        binding.imageViewHike.setOnClickListener(new View.OnClickListener() { //on hike click
            @Override
            public void onClick(View view) {
                Utils.shareIntent(getActivity(), content+"\n"+link,"com.bsb.hike"); //sending via intent
            }
        });
        binding.imageViewMessage.setOnClickListener(new View.OnClickListener() { //on message
            @Override
            public void onClick(View view) {
                Utils.shareIntent(getActivity(), content+"\n"+link,""); //sending via intent
            }
        });
    }
}
