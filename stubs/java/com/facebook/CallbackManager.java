// Stand-in for the Facebook SDK class com.facebook.CallbackManager, written from the app's calls.
package com.facebook;

import android.content.Intent;
import android.util.SparseArray;

/**
 * Hands the activity results of the Facebook screens (started for result by the stand-ins) to
 * whoever registered for their request code, e.g. LoginManager.registerCallback.
 */
public class CallbackManager {

    /**
     * Receives one activity result.
     */
    public interface ResultHandler {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private final SparseArray<ResultHandler> handlers = new SparseArray<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void registerHandler(int requestCode, ResultHandler handler) {
        handlers.put(requestCode, handler);
    }

    /**
     * Returns false when nothing is registered for the request code.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        return handler != null && handler.onActivityResult(resultCode, data);
    }
}
