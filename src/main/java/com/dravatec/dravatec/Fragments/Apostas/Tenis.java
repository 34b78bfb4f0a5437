package com.dravatec.dravatec.Fragments.Apostas;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

public class Tenis extends ApostasTab {
    public static View view;
    public static SwipeRefreshLayout swipeContainer;
    private static Tenis tab;

    public Tenis() {
        super("get_apostas_tenis.php");
        tab = this;
    }

    public static void loadData(int id, int swipeRefresh) {
        tab.load(id, swipeRefresh);
    }

    @Override
    void created(View view, SwipeRefreshLayout swipeContainer) {
        Tenis.view = view;
        Tenis.swipeContainer = swipeContainer;
    }

    @Override
    void reloadOthers() {
        Futebol.loadData(0,3);
        Basquetebol.loadData(0,3);
    }
}
