package com.dravatec.dravatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;

import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFacebookLoginThenShowsTheFourTabsOnceSignedIn() throws Exception {
        AppRun.backend();
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        Profile.setCurrentProfile(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(FacebookActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.findViewById(R.id.tabs));

        AppRun.signIn();
        AppRun.waitForLists();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String titles = "";
        for (int tab = 0; tab < tabs.getTabCount(); tab++)
            titles += tabs.getTabAt(tab).getText() + " ";
        assertEquals("Todos Futebol Basquetebol Ténis ", titles);
        assertEquals(4, AppRun.rows(activity, 1).size());
    }
}
