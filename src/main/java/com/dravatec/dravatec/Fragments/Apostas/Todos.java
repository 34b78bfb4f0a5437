package com.dravatec.dravatec.Fragments.Apostas;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

public class Todos extends ApostasTab {
    public static View view;
    public static SwipeRefreshLayout swipeContainer;
    private static Todos tab;

    public Todos() {
        super("get_apostas.php");
        tab = this;
    }

    public static void loadData(int id, int swipeRefresh) {
        tab.load(id, swipeRefresh);
    }

    @Override
    void created(View view, SwipeRefreshLayout swipeContainer) {
        Todos.view = view;
        Todos.swipeContainer = swipeContainer;
    }

    @Override
    void reloadOthers() {
        Futebol.loadData(0,3);
        Basquetebol.loadData(0,3);
        Tenis.loadData(0,3);
    }
}
