/*
 * Back-press handler, enabled from construction, that tells the script side a back press happened
 * by sending a Device/backIcon message with empty args through AppActivity.sendJsonToJs.
 */
package com.dalsania.box;

import androidx.activity.OnBackPressedCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback() {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
        // A JSONException is rethrown unchecked.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("class", "Device");
            jSONObject.put("function", "backIcon");
            jSONObject.put("args", "");
            AppActivity.sendJsonToJs(jSONObject.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
