package com.google.firebase.iid;

/**
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which needs the app's
 * Firebase project: no id is ever created here, so deleting it has nothing to remove.
 */
public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Returns at once; Firebase's call blocks and may throw IOException.
     */
    public void deleteInstanceId() {
    }
}
