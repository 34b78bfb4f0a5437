/*
 * Lets the user send a bug report or a suggestion together with their Facebook id. The button
 * checks that a type is chosen and the text is not empty, then starts its loading animation and
 * calls sendSugBug. sendSugBug posts the text through the Volley queue from MySingleton to the bug
 * URL or the suggestion URL. The reply ends the animation as success or failure.
 */
package com.dravatec.dravatec;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dravatec.dravatec.ComunicateServices.MySingleton;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.facebook.Profile;

import java.util.HashMap;
import java.util.Map;

public class SugestoesBugs extends AppCompatActivity {

    EditText etText;
    RadioButton rbBug, rbSug;
    LoadingButton btEnviar;
    /**
     * Each report type has its own endpoint, and sendSugBug picks one from the checked radio
     * button.
     */
    String bug_url = "http://www.betting-tips.example/envio_sug_bug/bug.php";
    String sugest_url = "http://www.betting-tips.example/envio_sug_bug/sugest.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sugestoes_bugs);

        etText = (EditText) findViewById(R.id.etText);
        rbBug = (RadioButton) findViewById(R.id.rbBug);
        rbSug = (RadioButton) findViewById(R.id.rbSug);
        btEnviar = (LoadingButton) findViewById(R.id.btEnviar);

        btEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no type is chosen or the text is empty, the click does nothing and shows no
                // feedback.
                if (rbBug.isChecked() || rbSug.isChecked())
                {
                    if (!etText.getText().toString().equals("")){
                        btEnviar.startLoading();
                        sendSugBug(etText.getText().toString());
                    }
                }
            }
        });
    }

    private void sendSugBug(final String text) {
        Log.d("TEXT", "Texto: " + text);
        // Suggestion is tested first, so if both buttons are checked the text goes to the
        // suggestion URL.
        if (rbSug.isChecked())
        {
            StringRequest requestStringLogin = new StringRequest(Request.Method.POST, sugest_url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Any reply counts as success, because its body is not checked.
                            btEnviar.loadingSuccessful();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    btEnviar.loadingFailed();
                    error.printStackTrace();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // Volley calls getParams when it builds the body, so a logged-in Facebook
                    // profile is needed at that time.
                    params.put("id_fb", Profile.getCurrentProfile().getId());
                    params.put("text", text);
                    return params;
                }
            };
            MySingleton.getInstance(this).addToRequestQueue(requestStringLogin);
        }
        else if (rbBug.isChecked()){
            // Same request as the suggestion branch, but sent to the bug URL.
            StringRequest requestStringLogin = new StringRequest(Request.Method.POST, bug_url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            btEnviar.loadingSuccessful();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    btEnviar.loadingFailed();
                    error.printStackTrace();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("id_fb", Profile.getCurrentProfile().getId());
                    params.put("text", text);
                    return params;
                }
            };
            MySingleton.getInstance(this).addToRequestQueue(requestStringLogin);
        }
    }
}
