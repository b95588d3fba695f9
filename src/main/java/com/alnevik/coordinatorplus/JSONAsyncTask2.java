package com.alnevik.coordinatorplus;

import org.json.JSONObject;

/**
 * JSONAsyncTask called with SubsDatabase's 11 parameters [sku, token, userId, fbMail, client_id,
 * client_secret, refresh_token, orderId, developerPayload, purchaseState, obfuscatedAccountId].
 * They are reordered into the 8 that JSONAsyncTask reads; userId, fbMail and developerPayload are
 * not used. JSONAsyncTask2.OnJSONAsyncTaskCompleted is the inherited JSONAsyncTask interface.
 */
class JSONAsyncTask2 extends JSONAsyncTask {

    JSONAsyncTask2(OnJSONAsyncTaskCompleted callback) {
        super(callback);
    }

    @Override
    protected JSONObject doInBackground(String... p) {
        return super.doInBackground(p[0], p[1], p[10], p[4], p[5], p[6], p[7], p[9]);
    }
}
