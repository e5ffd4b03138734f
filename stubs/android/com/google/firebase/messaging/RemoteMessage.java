// Stand-in for Firebase Cloud Messaging's RemoteMessage: Google's push service cannot be reached
// here, so tests build messages themselves. The app reads only the data payload (getData()); the
// public constructor lets a test make the message the push service would deliver.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    /** A message whose data payload is a copy of {@code data}. */
    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    /** The data payload; never null, and a key that was not sent maps to null. */
    public Map<String, String> getData() {
        return data;
    }
}
