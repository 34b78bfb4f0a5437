/*
 * Shows the share of winning bets in a group. On creation it fetches a JSON array from a remote
 * endpoint in the background and reads the greens and reds counts from the first element. It then
 * fills a progress bar and a label with the percentage. The background step writes the counts into
 * activity fields, and the main-thread completion step reads them.
 */
package com.dravatec.dravatec.Fragments.Estatisticas;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravatec.dravatec.R;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EstatisticasGrupo extends AppCompatActivity {

    /**
     * Filled by doInBackground. They stay 0 if the request or the parsing fails.
     */
    int greens;
    int reds;
    ProgressBar progressBar;
    TextView txPerc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estatisticas_grupo);

        progressBar = (ProgressBar) findViewById(R.id.percGanhos);
        txPerc = (TextView) findViewById(R.id.txPerc);

        // The views must be bound before this call, because onPostExecute writes to them.
        loadData();
    }

    List<MyDataEstatisticas> datalist;

    public void loadData(){


        AsyncTask<Integer, Void, Void>
                task = new AsyncTask<Integer, Void, Void>() {

            @Override
            protected void onPreExecute() {


            }

            @Override
            protected Void doInBackground(Integer... integers) {


                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("http://apostas.example/estatisticas/estatisticas_grupo.php")
                        .build();

                try {
                    Response response = client.newCall(request).execute();

                    // Expects a JSON array whose first object has integer greens and reds keys.
                    // Any other shape ends in the JSONException branch.
                    JSONArray jsonArray = new JSONArray(response.body().string());

                    JSONObject jsonGreens = jsonArray.getJSONObject(0);

                    greens = jsonGreens.getInt("greens");
                    reds = jsonGreens.getInt("reds");

                    Log.d("TESTE", "GREENS:" + greens + " REDS: " + reds);

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

                int total = greens+reds;

                // Skips the update when both counts are zero. This also covers a failed fetch and
                // avoids dividing by zero.
                if(total > 0) {

                    // The division is done on ints before the float conversion, so 2 greens and 1
                    // red give 200 / 3 = 66.
                    float perc = (greens * 100) / total;
                    int percFinal = (int) perc;

                    progressBar.setProgress(percFinal);
                    txPerc.setText(percFinal + "% de apostas ganhas");
                }



            }
        };




        task.execute();
    }

}
