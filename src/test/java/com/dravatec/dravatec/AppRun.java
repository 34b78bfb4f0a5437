package com.dravatec.dravatec;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravatec.dravatec.Fragments.Apostas.Basquetebol;
import com.dravatec.dravatec.Fragments.Apostas.Futebol;
import com.dravatec.dravatec.Fragments.Apostas.Tenis;
import com.dravatec.dravatec.Fragments.Apostas.Todos;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

/** The host's part of a run: the backend stand-in as proxy, a user signed in as Facebook would, MainActivity started. */
public class AppRun {

    public static BackendStub backend;

    public static BackendStub backend() throws Exception {
        if (backend == null)
            backend = new BackendStub(0).useAsProxy();
        return backend;
    }

    public static void signIn() {
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        Profile.setCurrentProfile(new Profile("42", "Ana", null, "Silva", "Ana Silva", null));
    }

    public static MainActivity start() throws Exception {
        backend();
        signIn();
        // The snackbar queue is static: one left from an earlier test's activity would hold back every new one
        Field snackbars = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForLists();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // the user reads the first snackbar
        return activity;
    }

    public static void waitForLists() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)
                && !Todos.swipeContainer.isRefreshing() && !Futebol.swipeContainer.isRefreshing()
                && !Basquetebol.swipeContainer.isRefreshing() && !Tenis.swipeContainer.isRefreshing());
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        shadowOf(getMainLooper()).idle();
    }

    /** Opens a screen from the main menu, as a user would. */
    public static <T extends Activity> T open(MainActivity main, int item, Class<T> screen) {
        shadowOf(main).clickMenuItem(item);
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The texts of the snackbars that the activity shows from now on. */
    public static List<String> snackbars(Activity activity) {
        List<String> shown = new ArrayList<>();
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        shown.add(texts(child).trim());
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        return shown;
    }

    /** A tab's rows as the list shows them, each the texts of its views. */
    public static List<String> rows(MainActivity activity, int tab) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = fragment.getView().findViewById(R.id.rv);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            rows.add(texts(holder.itemView).trim());
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText() + " ";
        String texts = "";
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts += texts(((ViewGroup) view).getChildAt(i));
        return texts;
    }
}
