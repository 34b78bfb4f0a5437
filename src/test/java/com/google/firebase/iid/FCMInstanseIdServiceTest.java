/*
 * Checks that the FCM instance-id service posts a refreshed token to the backend. The test clears
 * the backend's token list and starts FirebaseInitProvider by hand. It then saves "token-1"
 * through Firebase's Store before calling onTokenRefresh, so that token is there to send. It
 * expects it as the only recorded entry.
 */
package com.google.firebase.iid;

import static org.junit.Assert.assertEquals;

import com.dravatec.dravatec.AppRun;
import com.dravatec.dravatec.FCMServices.FCMInstanseIdService;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In Firebase's package so that it can hand Firebase a token through Firebase's own Store, as Google's service would. */
@RunWith(RobolectricTestRunner.class)
public class FCMInstanseIdServiceTest {

    @Test
    public void postsTheNewTokenToTheServer() throws Exception {
        AppRun.backend().tokens.clear();
        // Android starts the manifest's FirebaseInitProvider with the app; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dravatec.dravatec.firebaseinitprovider");
        new Store(RuntimeEnvironment.getApplication()).saveToken("", "000000000000", "*", "token-1", "1");
        Robolectric.setupService(FCMInstanseIdService.class).onTokenRefresh();
        assertEquals("[token-1]", AppRun.backend.tokens.toString());
    }
}
