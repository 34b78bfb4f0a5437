package com.dravatec.dravatec.Fragments.Apostas;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dravatec.dravatec.ComunicateServices.MySingleton;
import com.dravatec.dravatec.R;
import com.facebook.Profile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterApostas extends RecyclerView.Adapter<AdapterApostas.ViewHolder> {
    /**
     * Holds the most recently inflated row. Later code uses only its context, so it need not be
     * the row being acted on.
     */
    View itemView;
    private Context context;
    private List<MyDataApostas> myDataApostas;
    public AdapterApostas(Context context, List<MyDataApostas> myDataApostas){
        this.context=context;
        this.myDataApostas=myDataApostas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_apostas, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Any positive apostei value means the user has already bet, so the button offers to
        // change the amount.
        holder.idAPosta.setText("Aposta " + myDataApostas.get(position).getId());
        if (myDataApostas.get(position).getApostei()>0)
            holder.btApostei.setText("Alterar valor");
        else
            holder.btApostei.setText("Apostar");

        // resultado 1 shows a red badge, 2 a green one and 0 a transparent "no result" badge. Any
        // other value leaves the badge as the recycled view last had it.
        if (myDataApostas.get(position).getResultado()==1){
            holder.txResultado.setText("RED");
            holder.txResultado.setBackgroundColor(Color.RED);
            holder.txResultado.setTextColor(Color.WHITE);
        }
        else if (myDataApostas.get(position).getResultado()==2){
            holder.txResultado.setText("GREEN");
            holder.txResultado.setBackgroundColor(Color.GREEN);
            holder.txResultado.setTextColor(Color.WHITE);
        }
        else if (myDataApostas.get(position).getResultado()==0)
        {
            holder.txResultado.setText("Sem Resultado");
            // cor sem resultado
            holder.txResultado.setBackgroundColor(Color.TRANSPARENT);
            holder.txResultado.setTextColor(Color.WHITE);
        }

        // The image field holds Base64 text. decodeByteArray returns null when the bytes are not
        // an image, and a null bitmap leaves the ImageView empty.
        byte[] decodedString = Base64.decode(myDataApostas.get(position).getImage(), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        holder.imgAposta.setImageBitmap(decodedByte);

        // The click reads the entry again at the position captured for this bind. It opens the
        // dialog in change mode or place mode, with the stored amount preselected.
        holder.btApostei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myDataApostas.get(position).getApostei()>0)
                {
                    holder.btApostei.setText("Alterar valor");
                    showDialog(true, myDataApostas.get(position).getId()+"",myDataApostas.get(position).getValAposta());
                }

                else
                {
                    holder.btApostei.setText("Apostar");
                    showDialog(false, myDataApostas.get(position).getId()+"",myDataApostas.get(position).getValAposta());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return myDataApostas.size();
    }
    /**
     * Looks up the four row views once for each inflated row, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView idAPosta, txResultado;
        public ImageView imgAposta;
        public Button btApostei;
        public ViewHolder(View itemView) {
            super(itemView);
            idAPosta=(TextView)itemView.findViewById(R.id.numAposta);
            txResultado=(TextView)itemView.findViewById(R.id.txResultado);
            imgAposta=(ImageView)itemView.findViewById(R.id.imgAposta);
            btApostei=(Button)itemView.findViewById(R.id.btApostei);
        }
    }
    /**
     * Posts the Facebook id, bet id, amount and mode. The dialog passes apostei as 0 for a new
     * stake, 1 for a changed one, and 3 with amount 0 for a cancel. Volley calls getParams when it
     * builds the body, so a logged-in profile must exist at that time.
     */
    public void sendApostaUser(final String idAposta, final int val, final int apostada)
    {
        String urlServer = "http://betting-tips.example/apostas/aposta_user.php";
        StringRequest requestStringApostaUser = new StringRequest(Request.Method.POST, urlServer,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        reloadLists();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                reloadLists();
                // The toast shows the error text after the reload has already started.
                Toast.makeText(itemView.getContext(), ""+error, Toast.LENGTH_LONG).show();
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id_fb", Profile.getCurrentProfile().getId());
                params.put("id_aposta", idAposta);
                params.put("val", val+"");
                params.put("apostei", apostada+"");
                return params;
            }
        };
        MySingleton.getInstance(itemView.getContext()).addToRequestQueue(requestStringApostaUser);
    }
    // Reloads once the server has the stake, so the lists show it
    private void reloadLists()
    {
        // In Basquetebol.loadData, id 0 with mode 3 clears the list, shows the refresh spinner and
        // fetches from the start.
        Todos.loadData(0,3);
        Futebol.loadData(0,3);
        Basquetebol.loadData(0,3);
        Tenis.loadData(0,3);
    }
    /**
     * In change mode the dialog shows the cancel-bet button and relabels OK. The radio button that
     * matches valAposta is preselected, and any amount other than 1, 2, 5, 10, 20, 50 or 100
     * leaves none checked.
     */
    public void showDialog (final boolean isAposted, final String idAposta, int valAposta)
    {
        DisplayMetrics dm = itemView.getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        final Dialog dialog = new Dialog(itemView.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.apostei_layout);
        dialog.setCancelable(true);

        // The window takes six sevenths of the screen width and half its height. For example, a
        // 1080x1920 screen gives 925x960 pixels, after integer division.
        dialog.getWindow().setLayout((6 * width) / 7, (4 * height) / 8);

        final Button btOk = (Button) dialog.findViewById(R.id.btOk);
        Button btCancelar = (Button) dialog.findViewById(R.id.btCancelar);
        final Button btCancelarAposta  = (Button) dialog.findViewById(R.id.btCancelarAposta);

        if (isAposted)
        {
            btCancelarAposta.setVisibility(View.VISIBLE);
            btOk.setText("Alterar Valor");
        }
        else
        {
            btCancelarAposta.setVisibility(View.GONE);
            btOk.setText("Apostar");
        }
        final RadioGroup rgValores = (RadioGroup) dialog.findViewById(R.id.radioGroup);
        final RadioButton rb1,rb2,rb5,rb10,rb20,rb50,rb100;

           rb1 = (RadioButton) dialog.findViewById(R.id.rb1);
           rb2 = (RadioButton) dialog.findViewById(R.id.rb2);
          rb5 = (RadioButton) dialog.findViewById(R.id.rb5);
        rb10 = (RadioButton) dialog.findViewById(R.id.rb10);
        rb20 = (RadioButton) dialog.findViewById(R.id.rb20);
        rb50 = (RadioButton) dialog.findViewById(R.id.rb50);
        rb100 = (RadioButton) dialog.findViewById(R.id.rb100);

        if(valAposta==1)
            rb1.setChecked(true);
        if(valAposta==2)
            rb2.setChecked(true);
        if(valAposta==5)
            rb5.setChecked(true);
        if(valAposta==10)
            rb10.setChecked(true);
        if(valAposta==20)
            rb20.setChecked(true);
        if(valAposta==50)
            rb50.setChecked(true);
        if(valAposta==100)
            rb100.setChecked(true);

        btCancelarAposta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        sendApostaUser(idAposta,0,3);
                        dialog.dismiss();
                        Todos.swipeContainer.setRefreshing(true);
                        Snackbar.make(Todos.view,"Aposta cancelada",Snackbar.LENGTH_SHORT).show();
            }
        });
        btCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getCheckedRadioButtonId returns -1 when no amount is chosen. In that case the
                // click does nothing and the dialog stays open.
                if (rgValores.getCheckedRadioButtonId() != -1)
                {
                    int val = 0;

                    // Each checked button sets val to its amount, so if more than one is checked
                    // the later test wins.
                    if (rb1.isChecked())
                        val=1;
                    if (rb2.isChecked())
                        val=2;
                    if (rb5.isChecked())
                        val=5;
                    if (rb10.isChecked())
                        val=10;
                    if (rb20.isChecked())
                        val=20;
                    if (rb50.isChecked())
                        val=50;
                    if (rb100.isChecked())
                        val=100;


                    if (isAposted)
                    {
                        Todos.swipeContainer.setRefreshing(true);
                        Futebol.swipeContainer.setRefreshing(true);
                        Basquetebol.swipeContainer.setRefreshing(true);
                        Tenis.swipeContainer.setRefreshing(true);
                        Snackbar.make(Todos.view,"Aposta alterada",Snackbar.LENGTH_SHORT).show();
                        sendApostaUser(idAposta,val, 1);
                    }
                    else
                    {
                        Todos.swipeContainer.setRefreshing(true);
                        Snackbar.make(Todos.view,"Aposta inserida",Snackbar.LENGTH_SHORT).show();
                        sendApostaUser(idAposta,val,0);
                    }
                    dialog.dismiss();

                }
            }
        });



        dialog.show();
    }
}
