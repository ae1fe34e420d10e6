package com.dorvorio.taskearn.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The UserDetail/{USER_ID} document: the user's balance, which a missing key leaves at 0.
 */
public class UserDetail implements Serializable {

    @SerializedName("balance")
    private float balance;

    public UserDetail() {
    }

    public UserDetail(float balance) {
        this.balance = balance;
    }

    public float getBalance() {
        return balance;
    }
}
