// Stand-in for Cloud Firestore: a change that the store makes to the value that it holds when the
// write arrives, so that writes at the same time add up (see DocumentReference.update).
package com.google.firebase.firestore;

public class FieldValue {
    final double increment;

    private FieldValue(double increment) {
        this.increment = increment;
    }

    public static FieldValue increment(double amount) {
        return new FieldValue(amount);
    }
}
