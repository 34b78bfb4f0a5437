/*
 * Robolectric tests that open the suggestions and bugs screen through AppRun, pick a radio choice,
 * type a text and click the send button. Each test then checks two things: the button's texts and
 * what the in-memory backend recorded. The setup clears the backend's suggestion and bug lists
 * after opening the screen, so every test starts from empty lists whatever ran before. The send
 * helper does the driving and reports the button's text right after the click and again after the
 * answer, joined by a space.
 */
package com.dravatec.dravatec;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.RadioButton;

import com.dx.dxloadingbutton.lib.LoadingButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SugestoesBugsTest {

    private SugestoesBugs screen;

    @Before
    public void open() throws Exception {
        screen = AppRun.open(AppRun.start(), R.id.sugestoes_bugs, SugestoesBugs.class);
        AppRun.backend.suggestions.clear();
        AppRun.backend.bugs.clear();
    }

    /** The button's texts: once clicked, then once the server has answered what was sent. */
    private String send(int choice, String text) {
        // A choice of 0 checks no radio button, which is how the no-choice case is tested.
        if (choice != 0)
            ((RadioButton) screen.findViewById(choice)).setChecked(true);
        ((EditText) screen.findViewById(R.id.etText)).setText(text);
        LoadingButton button = screen.findViewById(R.id.btEnviar);
        button.performClick();
        String clicked = button.getText().toString();
        // The second read waits until the button has left its "A enviar..." state, so it shows the
        // outcome rather than the loading text.
        AppRun.waitFor(() -> !button.getText().toString().startsWith("A enviar"));
        return clicked + " " + button.getText();
    }

    @Test
    public void sendsSuggestionsAndBugsEachToItsOwnPlace() {
        assertEquals("A enviar... Enviado", send(R.id.rbSug, "Mais jogos de ténis"));
        send(R.id.rbBug, "A lista não carrega");
        // The backend stores each entry as id_fb, ": ", text, so one entry in each list shows each
        // send reached only its own URL.
        assertEquals("[42: Mais jogos de ténis]", AppRun.backend.suggestions.toString());
        assertEquals("[42: A lista não carrega]", AppRun.backend.bugs.toString());
    }

    @Test
    public void sendsNothingWithoutAChoiceOrWithAnEmptyText() {
        // "Enviar" both after the click and after the wait means sending never started.
        assertEquals("Enviar Enviar", send(0, "Sem escolha"));
        assertEquals("Enviar Enviar", send(R.id.rbSug, ""));
        assertEquals("[][]", AppRun.backend.suggestions.toString() + AppRun.backend.bugs);
    }

    @Test
    public void showsAFailureWhenTheServerCannotBeReached() {
        // setProperty returns the old port, and the finally block puts it back so later tests
        // still reach the backend; port 1 makes the request fail, giving "Falhou".
        String port = System.setProperty("http.proxyPort", "1");
        try {
            assertEquals("A enviar... Falhou", send(R.id.rbBug, "Erro"));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
