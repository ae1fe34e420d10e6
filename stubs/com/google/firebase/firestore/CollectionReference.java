// Stand-in for Cloud Firestore: a collection of the in-memory store (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CollectionReference {
    private final FirebaseFirestore db;
    final String path;

    CollectionReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(db, this, documentPath);
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document(UUID.randomUUID().toString());
        document.set(data);
        return Tasks.forResult(document);
    }

    /**
     * The real client completes this Task later and orders results by document ID; here it is
     * already complete, in write order.
     */
    public Task<QuerySnapshot> get() {
        List<JsonObject> documents = new ArrayList<>();
        for (JsonObject document : db.documents(path).values())
            documents.add(document.deepCopy()); // a copy as read, like DocumentSnapshot
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
