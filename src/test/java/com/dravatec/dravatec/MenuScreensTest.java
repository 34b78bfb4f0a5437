package com.dravatec.dravatec;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravatec.dravatec.Fragments.Estatisticas.EstatisticasGrupo;
import com.dravatec.dravatec.Fragments.Estatisticas.EstatisticasPessoais;
import com.dravatec.dravatec.Fragments.Pagamentos.ConsultarPagamentos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    private String grupo() throws Exception {
        EstatisticasGrupo screen = AppRun.open(AppRun.start(), R.id.estatisticas_grupo, EstatisticasGrupo.class);
        ProgressBar bar = screen.findViewById(R.id.percGanhos);
        TextView text = screen.findViewById(R.id.txPerc);
        AppRun.waitFor(() -> text.length() > 0);
        return bar.getProgress() + " " + text.getText();
    }

    @Test
    public void grupoShowsTheShareOfTipsWon() throws Exception {
        // the stand-in's tips: 4 green, 2 red
        assertEquals("66 66% de apostas ganhas", grupo());
    }

    @Test
    public void grupoLeavesBarAndTextAsTheyAreWithoutResults() throws Exception {
        AppRun.backend();
        String port = System.setProperty("http.proxyPort", "1");
        try {
            assertEquals("0 ", grupo());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    private String title(Activity screen) {
        return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void pessoaisAndPagamentosOpenTheirScreens() throws Exception {
        MainActivity main = AppRun.start();
        assertEquals("Estatísticas pessoais", title(AppRun.open(main, R.id.estatisticas_pessoais, EstatisticasPessoais.class)));
        assertEquals("Pagamentos", title(AppRun.open(main, R.id.pagamentos, ConsultarPagamentos.class)));
    }
}
