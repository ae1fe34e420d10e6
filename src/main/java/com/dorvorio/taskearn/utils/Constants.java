/*
 * Collects shared string constants, grouped by comments into user, notification, task, transaction
 * and ad settings. The class has only static fields and no logic.
 */
package com.dorvorio.taskearn.utils;

public class Constants {

    // Database related
    public static final String USER_TABLE = "UserDetail";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_EMAIL = "USER_EMAIL";
    /**
     * The constant is named USER_MOBILE_NO, but its value is just "MOBILE_NO". Any stored data
     * must match this value, not the constant name.
     */
    public static final String USER_MOBILE_NO = "MOBILE_NO";
    public static final String USER_ID = "USER_ID";
    public static final String USER_BALANCE = "USER_BALANCE";
    public static final String ADSID = "adsId";
    public static String User_Date = "User_Date";
    public static final String USER_FCM = "USER_FCM";
    public static final String REFERRAL_CODE = "REFERRAL_CODE";
    public static final String REFERRAL_URL = "REFERRAL_URL";

    // Notification Table
    public static final String NOTIFICATION_COUNT = "NOTIFICATION_COUNT";
    public static final String NOTIFICATION_TABLE = "Notification";

    // Task related
    public static final String TASK_TABLE = "Task";
    public static final String TASKCOUNT = "TaskCount";
    public static final String TASKNAME = "TASKNAME";
    public static final String TASK1TABLE = "Task1";
    public static final String TASK2TABLE = "Task2";
    public static final String TASK3TABLE = "Task3";
    public static final String TASK4TABLE = "Task4";
    public static final String TASK5TABLE = "Task5";
    public static final String TASK6TABLE = "Task6";
    public static final String TASK7TABLE = "Task7";
    public static final String TASK8TABLE = "Task8";
    public static final String TASK9TABLE = "Task9";
    public static final String TASK10TABLE = "Task10";


    //Transaction Table
    public static String TrANSACTION_TABLE = "Transactions";

    public static final String BASE64KEY = "YOUR_BASE64_PUBLIC_KEY";

    // ADCOLONY
    public static final String ADCOLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";
    public static final String ADCOLONY_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    public static final String ADCOLONY_API_KEY = "YOUR_ADCOLONY_API_KEY";

}
