package com.dravatec.dravatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.dravatec.dravatec.Fragments.Apostas.AdapterApostas;
import com.dravatec.dravatec.Fragments.Apostas.Todos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class ApostasTest {

    private MainActivity activity;

    @Before
    public void noStakes() throws Exception {
        AppRun.backend().stakes.clear();
    }

    private AdapterApostas.ViewHolder row(int position) {
        RecyclerView list = Todos.view.findViewById(R.id.rv);
        AdapterApostas.ViewHolder holder = (AdapterApostas.ViewHolder) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private Dialog openDialog(int position) {
        row(position).btApostei.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void clickAndReload(Dialog dialog, int button, String message) {
        List<String> snackbars = AppRun.snackbars(activity);
        dialog.findViewById(button).performClick();
        AppRun.waitForLists();
        assertEquals(message, snackbars.get(0));
    }

    private void refresh() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(Todos.swipeContainer)).onRefresh();
    }

    @Test
    public void eachTabListsItsSportsTipsNewestFirst() throws Exception {
        activity = AppRun.start();
        assertEquals("[Aposta 10 Sem Resultado Apostar, Aposta 7 Sem Resultado Apostar, Aposta 4 RED Apostar, "
                + "Aposta 1 GREEN Apostar]", AppRun.rows(activity, 1).toString());
        assertEquals("Aposta 11 Sem Resultado Apostar", AppRun.rows(activity, 2).get(0));
        assertEquals(Color.GREEN, ((ColorDrawable) row(0).txResultado.getBackground()).getColor());
        assertEquals(Color.RED, ((ColorDrawable) row(4).txResultado.getBackground()).getColor());
        assertNotNull(row(0).imgAposta.getDrawable());
    }

    @Test
    public void scrollingToTheEndLoadsTheOlderTips() throws Exception {
        activity = AppRun.start();
        RecyclerView list = Todos.view.findViewById(R.id.rv);
        list.scrollBy(0, 9999);
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
        AppRun.waitFor(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        assertEquals(12, AppRun.rows(activity, 0).size());
        assertEquals("Aposta 1 GREEN Apostar", AppRun.rows(activity, 0).get(11));
    }

    @Test
    public void pullToRefreshReloadsOrSaysThereIsNoNetwork() throws Exception {
        activity = AppRun.start();
        AppRun.backend.stakes.put("42:12", 20);
        refresh();
        AppRun.waitForLists();
        assertEquals("Aposta 12 GREEN Alterar valor", AppRun.rows(activity, 0).get(0));

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        List<String> snackbars = AppRun.snackbars(activity);
        refresh();
        AppRun.waitFor(() -> !snackbars.isEmpty());
        assertEquals("[Não existe conexão à internet]", snackbars.toString());
        assertFalse(Todos.swipeContainer.isRefreshing());
        AppRun.start();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void apostarSendsTheChosenValueAndOkWithoutOneDoesNothing() throws Exception {
        activity = AppRun.start();
        Dialog dialog = openDialog(0);
        dialog.findViewById(R.id.btOk).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(AppRun.backend.stakes.isEmpty());

        ((RadioButton) dialog.findViewById(R.id.rb5)).setChecked(true);
        clickAndReload(dialog, R.id.btOk, "Aposta inserida");
        assertEquals(Integer.valueOf(5), AppRun.backend.stakes.get("42:12"));
        assertEquals("Aposta 12 GREEN Alterar valor", AppRun.rows(activity, 0).get(0));
    }

    @Test
    public void alterarValorChangesTheStakeAndCancelarApostaRemovesIt() throws Exception {
        AppRun.backend.stakes.put("42:12", 5);
        activity = AppRun.start();
        Dialog dialog = openDialog(0);
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb5)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.rb50)).setChecked(true);
        clickAndReload(dialog, R.id.btOk, "Aposta alterada");
        assertEquals(Integer.valueOf(50), AppRun.backend.stakes.get("42:12"));

        clickAndReload(openDialog(0), R.id.btCancelarAposta, "Aposta cancelada");
        assertNull(AppRun.backend.stakes.get("42:12"));
        assertEquals("Aposta 12 GREEN Apostar", AppRun.rows(activity, 0).get(0));
    }
}
