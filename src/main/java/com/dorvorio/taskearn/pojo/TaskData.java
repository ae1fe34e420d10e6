/*
 * Holds ten integer task fields and a date string as one record that Gson maps to and from JSON,
 * binding each field by its @SerializedName key. The empty constructor lets Gson create an
 * instance and then fill the fields. The eleven-argument constructor sets every field at once, and
 * each field is then read or replaced through its own getter and setter. Implementing Serializable
 * lets whole records go through Java object serialization.
 */
package com.dorvorio.taskearn.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskData implements Serializable {

    /**
     * Gson reads and writes this field under the key "Task1", keeping the capital T.
     * Constants.TASK1TABLE holds the same string, and the fields below follow the same pattern up
     * to Task10.
     */
    @SerializedName("Task1")
    private int Task1;

    @SerializedName("Task2")
    private int Task2;

    @SerializedName("Task3")
    private int Task3;

    @SerializedName("Task4")
    private int Task4;

    @SerializedName("Task5")
    private int Task5;

    @SerializedName("Task6")
    private int Task6;

    @SerializedName("Task7")
    private int Task7;

    @SerializedName("Task8")
    private int Task8;

    @SerializedName("Task9")
    private int Task9;

    @SerializedName("Task10")
    private int Task10;

    @SerializedName("date")
    private String date;

    /**
     * When Gson builds an object through this constructor, any key missing from the JSON leaves
     * its int field at 0 and the date at null.
     */
    public TaskData() {
    }

    /**
     * The arguments run from Task1 to Task10 and then date. All ten task parameters are int, so
     * two swapped arguments still compile and silently land in the wrong fields.
     */
    public TaskData(int task1, int task2, int task3, int task4, int task5, int task6, int task7, int task8, int task9, int task10, String date) {
        Task1 = task1;
        Task2 = task2;
        Task3 = task3;
        Task4 = task4;
        Task5 = task5;
        Task6 = task6;
        Task7 = task7;
        Task8 = task8;
        Task9 = task9;
        Task10 = task10;
        this.date = date;
    }

    public int getTask1() {
        return Task1;
    }

    public void setTask1(int task1) {
        Task1 = task1;
    }

    public int getTask2() {
        return Task2;
    }

    public void setTask2(int task2) {
        Task2 = task2;
    }

    public int getTask3() {
        return Task3;
    }

    public void setTask3(int task3) {
        Task3 = task3;
    }

    public int getTask4() {
        return Task4;
    }

    public void setTask4(int task4) {
        Task4 = task4;
    }

    public int getTask5() {
        return Task5;
    }

    public void setTask5(int task5) {
        Task5 = task5;
    }

    public int getTask6() {
        return Task6;
    }

    public void setTask6(int task6) {
        Task6 = task6;
    }

    public int getTask7() {
        return Task7;
    }

    public void setTask7(int task7) {
        Task7 = task7;
    }

    public int getTask8() {
        return Task8;
    }

    public void setTask8(int task8) {
        Task8 = task8;
    }

    public int getTask9() {
        return Task9;
    }

    public void setTask9(int task9) {
        Task9 = task9;
    }

    public int getTask10() {
        return Task10;
    }

    public void setTask10(int task10) {
        Task10 = task10;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
