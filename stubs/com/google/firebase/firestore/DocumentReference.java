// Stand-in for Cloud Firestore: a document of the in-memory store (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final CollectionReference parent;
    private final String id;

    DocumentReference(FirebaseFirestore db, CollectionReference parent, String id) {
        this.db = db;
        this.parent = parent;
        this.id = id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, parent.path + "/" + id + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(db.documents(parent.path).get(id)));
    }

    // replaces the whole document
    public Task<Void> set(Object data) {
        db.documents(parent.path).put(id, FirebaseFirestore.GSON.toJsonTree(data).getAsJsonObject());
        return Tasks.forResult(null);
    }

    // changes the given fields of a document that exists, as the real store does
    public Task<Void> update(Map<String, Object> data) {
        JsonObject fields = db.documents(parent.path).get(id);
        if (fields == null)
            return Tasks.forException(new IllegalStateException("No document to update: " + parent.path + "/" + id));
        for (Map.Entry<String, Object> field : data.entrySet()) {
            Object value = field.getValue();
            if (value instanceof FieldValue) { // an increment adds to a number, and replaces anything else
                JsonElement old = fields.get(field.getKey());
                boolean number = old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber();
                value = (number ? old.getAsDouble() : 0) + ((FieldValue) value).increment;
            }
            fields.add(field.getKey(), FirebaseFirestore.GSON.toJsonTree(value));
        }
        return Tasks.forResult(null);
    }
}
