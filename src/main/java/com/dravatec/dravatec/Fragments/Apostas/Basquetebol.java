/*
 * Shows the bets returned by get_apostas_basq.php in a one-column RecyclerView, fetching them as
 * JSON in an AsyncTask over OkHttp. The view, list, adapter, progress dialog and swipe layout are
 * static so that other classes can call loadData and reach the spinner and snackbar, which means
 * onCreateView must run first to set them. loadData's second argument picks the mode: 1 for the
 * first load, 2 to append a page when the last row scrolls into view, and 3 for a full reload from
 * pull-to-refresh or from other screens.
 */
package com.dravatec.dravatec.Fragments.Apostas;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravatec.dravatec.MainActivity;
import com.dravatec.dravatec.R;
import com.facebook.Profile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Basquetebol extends Fragment {
    public static View view;
    private RecyclerView recyclerView;
    public static List<MyDataApostas> data_list;
    public static ProgressDialog proDialog;
    private GridLayoutManager gridLayoutManager;
    public static AdapterApostas adapter;
    public static SwipeRefreshLayout swipeContainer;
    /**
     * True only while a mode-2 append is running, so further scrolling cannot start a second
     * append.
     */
    private static boolean loading;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_todos, container,false);
        // The progress dialog opens on every view creation. It is dismissed at once when no load
        // starts, or otherwise when the load finishes.
        proDialog= ProgressDialog.show(getActivity(), "A carregar...", "A carregar as apostas, por favor aguarde");
        recyclerView= (RecyclerView)view.findViewById(R.id.rv);
        data_list=new ArrayList<>();
        // A first load needs a network connection and a logged-in Facebook profile, because the
        // request sends the profile id.
        if (isNetworkAvailable()&&data_list.isEmpty()&& Profile.getCurrentProfile() !=null)
            loadData(0,1);
        else
            proDialog.dismiss();
        gridLayoutManager = new GridLayoutManager(getActivity(),1);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter=new AdapterApostas(getActivity(),data_list);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Appends the next page once the last row is fully visible, passing the last id as
                // the cursor; a last id of 1 or less stops paging. For example, a last row with id
                // 42 calls loadData(42, 2), which requests ?id=42.
                if (gridLayoutManager.findLastCompletelyVisibleItemPosition()==data_list.size()-1 && data_list.size()>0
                        && data_list.get(data_list.size()-1).getId()>1 && !loading)
                {
                    loadData(data_list.get(data_list.size()-1).getId(),2);
                }
            }
        });
        swipeContainer = (SwipeRefreshLayout)view.findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads this list in mode 3, and also Futebol and Tenis.
                if (isNetworkAvailable()){
                    data_list.clear();
                    adapter.notifyDataSetChanged();
                    loadData(0,3);
                    Futebol.loadData(0,3);
                    Tenis.loadData(0,3);
                }
                else
                {
                    snackbarView= Snackbar.make(view, "Não existe conexão à internet",Snackbar.LENGTH_LONG);
                    snackbarView.show();
                    swipeContainer.setRefreshing(false);
                }
            }
        });
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        return view;
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    public static Snackbar snackbarView;
    public static void loadData(final int id, final int swipeRefresh) {

        // Each call runs a new AsyncTask. Only onPreExecute and onPostExecute, which run on the
        // main thread, touch data_list and the views; doInBackground fills the task's private list
        // instead.
        final AsyncTask<Integer, Void, Void> task = new AsyncTask<Integer, Void, Void>() {
            private final List<MyDataApostas> loaded = new ArrayList<>();
            @Override
            protected void onPreExecute() {
                // Modes 1 and 3 empty the list before fetching, so the results replace it. Mode 2
                // keeps the existing rows and appends to them.
                if(swipeRefresh!=2)
                {
                    data_list.clear();
                    if(adapter!=null)
                        adapter.notifyDataSetChanged();

                }
                if(swipeRefresh==2) {
                    loading = true;
                    snackbarView = Snackbar.make(view, "A carregar mais apostas...", Snackbar.LENGTH_INDEFINITE);
                    snackbarView.show();
                }
                if (swipeRefresh==3)
                {
                    // Mode 3 turns on the spinner when the caller has not already done so.
                    if (!swipeContainer.isRefreshing()){
                        swipeContainer.setRefreshing(true);
                }
                }
            }

            @Override
            protected Void doInBackground(Integer... integers) {

                OkHttpClient client = new OkHttpClient();
                // The server selects bets by the posted Facebook id, so getCurrentProfile() must
                // be non-null here.
                RequestBody body = new FormBody.Builder()
                        .add("id_fb", Profile.getCurrentProfile().getId())
                        .build();
                Request request = new Request.Builder()
                        .url("http://betting-tips.example/apostas/get_apostas_basq.php?id=" + id)
                        .post(body)
                        .build();

                // If the request or parsing fails, loaded keeps the rows added before the failure,
                // and the task still completes normally.
                try {
                    Response response = client.newCall(request).execute();
                    // Expects a JSON array of objects with id, image, apostei, sucesso and val.
                    // sucesso becomes the result code that the adapter colours.
                    JSONArray array = new JSONArray(response.body().string());
                    for (int i = 0 ; i < array.length(); i++)
                    {
                        JSONObject object = array.getJSONObject(i);
                        MyDataApostas data = new MyDataApostas(
                                object.getInt("id"),
                                object.getString("image"),
                                object.getInt("apostei"),
                                object.getInt("sucesso"),
                                object.getInt("val")
                        );
                        loaded.add(data);
                    }

                } catch (IOException | JSONException e) {
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs after every fetch, including an empty or failed one, so the spinner and
                // progress dialog are always cleared.
                data_list.addAll(loaded);
                adapter.notifyDataSetChanged();
                swipeContainer.setRefreshing(false);
                proDialog.dismiss();
                if (swipeRefresh==1){
                    // Mode 1 then shows the snackbar held in MainActivity.snackbar.
                    MainActivity.snackbar.show();
                }
                if (swipeRefresh==2){
                    loading = false;
                    snackbarView.dismiss();
                }
                if (swipeRefresh==3){
                    if (swipeContainer.isRefreshing()){
                        swipeContainer.setRefreshing(true);
                    }
                }
            }
        };
        task.execute(id);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
