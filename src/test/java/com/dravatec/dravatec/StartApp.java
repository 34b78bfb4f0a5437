package com.dravatec.dravatec;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric, its host here, and prints what the screen shows (see README). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppRun.start();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int tab = 0; tab < tabs.getTabCount(); tab++) {
            System.out.println("== " + tabs.getTabAt(tab).getText());
            for (String row : AppRun.rows(activity, tab))
                System.out.println("   " + row);
        }
    }
}
