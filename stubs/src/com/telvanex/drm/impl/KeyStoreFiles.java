// Stand-in for the player SDK's offline key store reader (com.telvanex.drm.impl), absent from the
// tree. The store is the JSON object VOBaseMediaDrmAgent writes to its file (session id to key set).
package com.telvanex.drm.impl;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class KeyStoreFiles {

    /** The stored keys, or an empty store when the file is missing or unreadable. */
    public static JSONObject load(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (file.exists()) {
            try {
                return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                // an unreadable store starts empty
            }
        }
        return new JSONObject();
    }
}
