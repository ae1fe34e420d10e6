/*
 * Represents one transaction as a title, a long stored under the key "mills", a value kept as text
 * and a redeem flag, all mapped to and from JSON by Gson through the @SerializedName keys. The
 * no-argument constructor lets Gson create instances before filling them, and plain getters and
 * setters read and replace each field.
 */
package com.dorvorio.taskearn.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionData implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("mills")
    private long mills;

    /**
     * Kept as a String, so nothing here checks that it holds a number.
     */
    @SerializedName("value")
    private String value;

    @SerializedName("redeem")
    private boolean redeem;

    public TransactionData() {
    }

    public TransactionData(String title, long mills, String value, boolean redeem) {
        this.title = title;
        this.mills = mills;
        this.value = value;
        this.redeem = redeem;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getMills() {
        return mills;
    }

    public void setMills(long mills) {
        this.mills = mills;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isRedeem() {
        return redeem;
    }

    public void setRedeem(boolean redeem) {
        this.redeem = redeem;
    }
}
