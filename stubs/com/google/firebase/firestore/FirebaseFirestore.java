// Stand-in for Cloud Firestore, which no registry here serves: a small in-memory document store
// of this process, with only the members the app calls. Results come back as real gms Tasks.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    static final Gson GSON = new Gson();
    // collection path -> document id -> fields
    final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null)
            instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    Map<String, JsonObject> documents(String collectionPath) {
        Map<String, JsonObject> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collectionPath, documents);
        }
        return documents;
    }
}
