package com.dorvorio.taskearn.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A document of the Notification collection, as a row of the notification list shows it.
 */
public class NotificationData implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    public NotificationData() {
    }

    public NotificationData(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
