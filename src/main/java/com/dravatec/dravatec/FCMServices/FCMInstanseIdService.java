/*
 * Sends the device's current Firebase messaging token to a remote PHP endpoint each time Firebase
 * reports a token refresh. onTokenRefresh reads the token and hands it to registerToken, which
 * posts it as the form field fcm_token and waits for the reply.
 */
package com.dravatec.dravatec.FCMServices;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FCMInstanseIdService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String recentToken = FirebaseInstanceId.getInstance().getToken();
        registerToken(recentToken);
    }

    private void registerToken(String recentToken) {
        OkHttpClient client = new OkHttpClient();

        RequestBody body = new FormBody.Builder()
                .add("fcm_token", recentToken)
                .build();
        Request request = new Request.Builder()
                .url("http://www.betting-tips.example/store_tokens.php")
                .post(body)
                .build();
        try {
            // Closing the response frees its connection. The reply body is never read, and an I/O
            // failure is only printed.
            client.newCall(request).execute().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
