// Stand-in for Cloud Firestore: a copy of a document as read (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DocumentSnapshot {
    private final JsonObject fields;

    DocumentSnapshot(JsonObject fields) {
        this.fields = fields == null ? null : fields.deepCopy();
    }

    public boolean exists() {
        return fields != null;
    }

    public <T> T toObject(Class<T> valueType) {
        return fields == null ? null : FirebaseFirestore.GSON.fromJson(fields, valueType);
    }

    public Long getLong(String field) {
        JsonElement value = fields == null ? null : fields.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsLong();
    }

    /**
     * A numeric field gives its text here, where the real snapshot throws instead.
     */
    public String getString(String field) {
        JsonElement value = fields == null ? null : fields.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
