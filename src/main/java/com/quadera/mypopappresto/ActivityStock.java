/*
 * Shows one restaurant's stock and lets the user filter it by text. The stock is read live from
 * the realtime database under the stock node plus the restaurant id held in Statics.MAC. onStart
 * attaches a value listener and onStop removes it, so updates arrive only while the screen is
 * visible. Each change rebuilds the adapter and reapplies the query currently in the search box.
 * The search view passes every text change to the adapter's filter, and onResume and onPause time
 * the visit and record it under the name stock.
 */
package com.quadera.mypopappresto;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quadera.mypopappresto.POJOs.StockDuenio;
import com.quadera.mypopappresto.herramientas.TallyMethods;
import com.quadera.mypopappresto.ui.AdapterStock;

public class ActivityStock extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private AppCompatTextView textViewNoHayStock;
    private  SearchView searchView;
    private RelativeLayout relativeContentStock ;
    private SwipeRefreshLayout swiperefreshRecyclerStock;
    private StockDuenio stockDuenioActual;
    /**
     * Reference the listener is attached to; it is kept with listenerStock so both can be detached
     * together.
     */
    private DatabaseReference frStock;
    /**
     * Current value listener; a new one replaces it on every onStart.
     */
    ValueEventListener listenerStock;
    /**
     * Null until the first non-null snapshot and again after the stock disappears; the query
     * handler and the removal branch test it before use.
     */
    private AdapterStock adapter;
    /**
     * Looked up only when stock first arrives, so it stays null until then; scrollTobegin checks
     * for that.
     */
    private RecyclerView recyclerStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without a restaurant id there is no node to read, so the screen shows a message and
        // closes.
        if (Statics.MAC==null ){
            Toast.makeText(this,"No se detectó el restaurant, intenta nuevamente",Toast.LENGTH_SHORT).show();
            finish();
        }
        textViewNoHayStock= findViewById(R.id.tvNoHayStock);

        searchView = findViewById(R.id.searchViewFiltraStock);
        searchView.setOnQueryTextListener(this);

        swiperefreshRecyclerStock =  findViewById(R.id.swiperefreshRecyclerStock);
        swiperefreshRecyclerStock.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myUpdateOperation();
            }
        });
        // The spinner shows from creation until the first snapshot or a cancelled read clears it.
        swiperefreshRecyclerStock.setRefreshing(true);

    }

    /**
     * The value listener already delivers every change, so a pull-to-refresh has nothing to reload
     * and only hides the spinner.
     */
    private void myUpdateOperation() {
        swiperefreshRecyclerStock.setRefreshing(false);
    }
    @Override
    protected void onStart() {
        super.onStart();
        swiperefreshRecyclerStock.setRefreshing(true);
        DatabaseReference referenceStock = FirebaseDatabase.getInstance().getReference().child(Consts.FIREBASE_STOCK_URL);
        // Drops a listener left from an earlier start so that two never update the same screen.
        if (frStock!=null && listenerStock!=null) {
            frStock.removeEventListener(listenerStock);
        }
        // For example, a MAC of abc gives the node stock/abc under the database root.
        frStock =referenceStock.child(Statics.MAC);

        listenerStock=new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Null when the node does not exist; the "no stock" text then shows.
                stockDuenioActual=snapshot.getValue(StockDuenio.class);
                swiperefreshRecyclerStock.setRefreshing(false);
                if (stockDuenioActual!=null) {
                    recyclerStock = findViewById(R.id.recyclerStock);
                    recyclerStock.setLayoutManager(new LinearLayoutManager(ActivityStock.this));
                    // A new adapter is built on every change, and the search in the box is applied
                    // to it again.
                    adapter=new AdapterStock(ActivityStock.this,stockDuenioActual);
                    recyclerStock.setAdapter(adapter);
                    if (searchView.getQuery().length() > 0) adapter.filtrar(searchView.getQuery().toString());
                    TallyMethods.changeVisibilityView(textViewNoHayStock, View.GONE);
                    // The title becomes "Stock " followed by the date from the snapshot.
                    setTitle("Stock "+stockDuenioActual.getFecha());
                } else if (adapter != null) {
                    // Stock removed after it was shown: the list empties and the "no stock" text
                    // shows again.
                    adapter = null;
                    // recyclerStock is set here because adapter can only be non-null after the
                    // branch above has assigned it.
                    recyclerStock.setAdapter(null);
                    TallyMethods.changeVisibilityView(textViewNoHayStock, View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On a cancelled read only the spinner stops; the list and the text keep their
                // last state.
                swiperefreshRecyclerStock.setRefreshing(false);
            }
        };
        frStock.addValueEventListener(listenerStock);
    }


    @Override
    protected void onStop() {
        // Detaching here stops updates while the screen is hidden; onStart attaches a fresh
        // listener.
        if (frStock!=null && listenerStock!=null) {
            frStock.removeEventListener(listenerStock);
        }
        super.onStop();
    }
    /**
     * elapsedRealtime at the last onResume; onPause subtracts it to get the time the screen was
     * visible.
     */
    private long resume;
    @Override
    protected void onResume() {
        super.onResume();
        // Monotonic clock in milliseconds: resumed at 10000 and paused at 25000 saves 15000 for
        // stock.
        resume =SystemClock.elapsedRealtime();
        if (relativeContentStock == null)
            relativeContentStock = findViewById(R.id.content_stock);
        if (relativeContentStock != null) {
            // Moves focus to the content layout instead of the search field, provided the layout
            // can take focus.
            relativeContentStock.requestFocus();
        }
    }

    @Override
    protected void onPause() {
        TallyMethods.saveTime((SystemClock.elapsedRealtime() - resume), "stock");
        super.onPause();
    }

    @Override
    public boolean onQueryTextChange(String nuevoTexto) {
        // Text typed before any stock arrives is not lost, because the snapshot handler reapplies
        // the query when it builds the adapter.
        if (adapter != null)
            adapter.filtrar(nuevoTexto);
        return true;
    }





    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the search view's default handling; filtering already
        // happens on each change.
        return false;
    }



    /**
     * Does nothing before the list has been created.
     */
    public void scrollTobegin() {
        if (recyclerStock!=null)
            recyclerStock.scrollToPosition(0);
    }

}
