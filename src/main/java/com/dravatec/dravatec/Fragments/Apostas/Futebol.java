package com.dravatec.dravatec.Fragments.Apostas;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

public class Futebol extends ApostasTab {
    public static View view;
    public static SwipeRefreshLayout swipeContainer;
    private static Futebol tab;

    public Futebol() {
        super("get_apostas_fut.php");
        tab = this;
    }

    public static void loadData(int id, int swipeRefresh) {
        tab.load(id, swipeRefresh);
    }

    @Override
    void created(View view, SwipeRefreshLayout swipeContainer) {
        Futebol.view = view;
        Futebol.swipeContainer = swipeContainer;
    }

    @Override
    void reloadOthers() {
        Basquetebol.loadData(0,3);
        Tenis.loadData(0,3);
    }
}
