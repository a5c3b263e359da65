/*
 * Shows one shared menu (carta) as a sectioned, searchable list with per-branch stock, active
 * flags and stock-alert thresholds. The user can filter by the branches linked to their account
 * and switch alerts on or off for selected items. Six FireGenericGAMR sources (categories,
 * ingredients, dishes, fractions, active flags, stock) feed one AdapterGenericGAMR, which calls
 * back here to decide which rows appear, their order and how each is painted. onStart starts
 * categories and dishes at once, then chains the other sources and four timestamp listeners at
 * 2.5-second steps through controlRunnable; onStop tears them all down. The timestamp listeners
 * compare modified, read and applied times per branch to drive the branch badge and the statuses
 * in the branch filter dialog.
 */
package com.quadera.mypopappresto;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.quadera.mypopappresto.POJOs.FBCarta.FBActivo;
import com.quadera.mypopappresto.POJOs.FBCarta.FBCategoria;
import com.quadera.mypopappresto.POJOs.FBCarta.FBComida;
import com.quadera.mypopappresto.POJOs.FBCarta.FBFraccion;
import com.quadera.mypopappresto.POJOs.FBCarta.FBIngrediente;
import com.quadera.mypopappresto.POJOs.FBCarta.FBIntegranteIngrediente;
import com.quadera.mypopappresto.POJOs.FBCarta.FBMedida;
import com.quadera.mypopappresto.POJOs.FBCarta.FBStock;
import com.quadera.mypopappresto.POJOs.FBCarta.FBTipoImpresion;
import com.quadera.mypopappresto.POJOs.FBCarta.FBUltimosModificados;
import com.quadera.mypopappresto.POJOs.FBCarta.Usuario;
import com.quadera.mypopappresto.POJOs.FBCarta.VinculadoCon;
import com.quadera.mypopappresto.firegeneric.AdapterGenericGAMR;
import com.quadera.mypopappresto.firegeneric.FireGenericEventsGAMR;
import com.quadera.mypopappresto.firegeneric.FireGenericGAMR;
import com.quadera.mypopappresto.firegeneric.ObjectForAdapter;
import com.quadera.mypopappresto.firegeneric.SearchInterface;
import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Serves as the SearchView listener and as the SearchInterface through which the adapter reports
 * filtering progress and completion. Most per-row decisions live in the anonymous ObjectForAdapter
 * built in iniciaAdapterFBCarta.
 */
public class ActivityCartaCentralizada extends AppCompatActivity implements SearchView.OnQueryTextListener, SearchInterface {

    private RecyclerView recyclerViewFBCarta;
    /**
     * Created lazily by whichever data source first calls update(), and attached to the
     * RecyclerView only once, by seteaAdapter.
     */
    private AdapterGenericGAMR adapterFBCarta;

    private Activity activity;
    /**
     * Non-null while the contextual selection bar is open. ctxMode creates it and
     * onDestroyActionMode clears it, and a plain tap on an item toggles selection only while it is
     * set.
     */
    public ActionMode mActionMode;

    /**
     * Each source is built once and reused: onStart calls start on it again and onStop stops it.
     * Their getHashMap() maps are read directly to resolve cross-references, such as a dish's
     * category or an ingredient's stock, when rows are compared and painted.
     */
    private FireGenericGAMR fireFBCategorias;
    private FireGenericGAMR fireFBIngredientes;
    private FireGenericGAMR fireFBComidas;
    private FireGenericGAMR fireFBFracciones;
    private FireGenericGAMR fireFBActivos;
    private FireGenericGAMR fireFBStocks;

    private AppCompatTextView textViewNoConnection, textViewNoHay;

    /**
     * Copied from Statics on creation. email decides which linked branches the user may see, and
     * mac is the key of the current branch.
     */
    private String email, mac;

    /**
     * Last value seen from .info/connected. It starts true, so the first connected event just
     * hides the banner without flashing the green message.
     */
    private boolean connected = true;
    private DatabaseReference connectedRef;
    private ValueEventListener connectedListener;

    private TextView tvBadgeSucursales, tvBadgeAlertaStock;
    private RelativeLayout relativeContent;
    private MenuItem menuItemSucursales, menuItemFiltrarAlertasStock;

    private Usuario sucursalActual;
    /**
     * Branch keys the user can view: the current branch first, then linked branches whose mail
     * list contains email. It is null when no current branch was loaded.
     */
    private ArrayList<String> sucursalesDelUsuarioHabilitadas; //keys
    private HashMap<String, String> nombresSucursalesDelUsuarioHabilitadas; //<key,nombre>
    /**
     * Checkbox state per branch from the filter dialog. Only branches mapped to true add to stock
     * sums, per-branch stock lines and the list of active branches.
     */
    private HashMap<String, Boolean> filtrosSucursalesDelUsuarioHabilitadas; //estado de los checks
    /**
     * Number of branches mapped to true. When it equals the size of
     * sucursalesDelUsuarioHabilitadas, the badge shows no count.
     */
    private int cantSucursalesFiltradas;
    /**
     * Status text per branch, built by updateBadge. It stays null until modified, read and applied
     * timestamps have all arrived, and alertFiltrarLocales refuses to open while it is null.
     */
    private HashMap<String, String> estadosSucursalesDelUsuarioHabilitadas; //define si hay o no actualizacion

    private SwipeRefreshLayout swiperefreshRecyclerStock;

    /**
     * True when at least one branch's read timestamp differs from the carta's latest modification;
     * updateBadge recomputes it on each call.
     */
    private boolean alerta;

    private Toolbar toolbar;
    private SearchView searchView;

    /**
     * Current search text. Empty means no search: category headers are then visible and collapsed
     * headers hide their children.
     */
    private String filtro = "";
    private MenuItem ctxMenuItemAlerta, ctxMenuItemDesAlerta;

    private ProgressBar progressSearchHorizontal;

    /**
     * Hides the green reconnected banner after a delay. The runnable is kept so that a new
     * disconnection can cancel the pending hide.
     */
    private Handler handlerTvConnection;
    private Runnable runnableTvConnection;

    /**
     * Latest modification timestamps of the carta as a whole, one value per kind of data, replaced
     * whole on every change.
     */
    FBUltimosModificados ultimosModificados;
    DatabaseReference refUltimosModificados;
    ValueEventListener listenerUltimosModificados;

    DatabaseReference refUltimosLeidos;
    ChildEventListener listenerUltimosLeidos;

    DatabaseReference refUltimosActualizados;
    ChildEventListener listenerUltimosActualizados;

    private DatabaseReference refUltimoSubidoStock;
    ChildEventListener listenerUltimoSubidoStock;

    /**
     * Per-branch timestamps of what each branch has read and what it has applied, keyed by branch
     * key and filled by child listeners. updateBadge needs both maps non-empty before it computes
     * any status.
     */
    HashMap<String,FBUltimosModificados> ultimosLeidos;
    HashMap<String,FBUltimosModificados> ultimosActualizados;
    /**
     * Per-branch time of the last stock upload, in epoch milliseconds. Zero or missing means no
     * upload is recorded, and the status text then omits the sync age.
     */
    private HashMap<String,Long> ultimosSubidosStock;

    /**
     * Largest of the carta's modification timestamps, cached so the branch dialog can say how long
     * ago the carta last changed. It is zero until first computed.
     */
    private long maxUltimoModificado;
    private Handler handlerStartUltimos;
    private Runnable rStartUltimos;
    /**
     * Step counter for the staged start in onStart. Each data-source starter increments it and
     * reposts rStartUltimos, so the runnable knows which source to start next.
     */
    int controlRunnable = 0;

    /**
     * elapsedRealtime at the last onResume; onPause subtracts it to log time spent on screen.
     */
    private long resume;

    /**
     * The four stock-filter checkboxes, persisted under KEY_FILTRO_* preferences. filtroStock
     * reduces them to a single FiltroStock mode.
     */
    private boolean filtroShowProdsEnAlerta,filtroShowProdsPorDebajoDeAlerta,filtroShowProdsQNoTenganAlerta,
            filtroShowProdsEnNegativo;

    @AddTrace(name = "onCreateTrace", enabled = true /* optional */)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("onCreateTrace");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        activity = this;
        recyclerViewFBCarta = findViewById(R.id.recyclerStock);
        textViewNoConnection = findViewById(R.id.textViewNoConnection);
        progressSearchHorizontal = findViewById(R.id.progressSearchHorizontal);
        progressSearchHorizontal.setMax(100);

        // The current branch comes from static state. Without it there is no carta key to listen
        // to, so the activity finishes.
        email = Statics.emailSucursalActual;
        mac = Statics.macSucursalActual;
        sucursalActual = Statics.sucursalActual;

        // finish() does not return early, so the rest of onCreate still runs; the later loops
        // check whether the branch list is null.
        if (sucursalActual == null) {
            Toast.makeText(this, "No se pudo cargar la sucursal, intente nuevamente", Toast.LENGTH_LONG).show();
            finish();
        } else {
            sucursalesDelUsuarioHabilitadas = new ArrayList<>();
            nombresSucursalesDelUsuarioHabilitadas = new HashMap<>();
            // The current branch is added first, so index 0 is the current branch whenever one
            // exists.
            sucursalesDelUsuarioHabilitadas.add(mac);//la primera es la sucursal actual
            nombresSucursalesDelUsuarioHabilitadas.put(mac, sucursalActual.getNombre());
            if (sucursalActual.getVinculadoCon() != null) {
                for (String key : sucursalActual.getVinculadoCon().keySet()) {
                    VinculadoCon vinculadoCon = sucursalActual.getVinculadoCon().get(key);
                    // A linked branch is included only when its mail list contains the signed-in
                    // email. Example: links {A: mails [x], B: mails [y]} with email x give the
                    // list [mac, A].
                    if (vinculadoCon.getMails() != null && vinculadoCon.getMails().contains(email)) {
                        sucursalesDelUsuarioHabilitadas.add(key);
                        nombresSucursalesDelUsuarioHabilitadas.put(key, vinculadoCon.getNombre());
                    }
                }
            }
        }

        textViewNoHay = findViewById(R.id.tvNoHayStock);

        searchView = findViewById(R.id.searchViewFiltraStock);
        searchView.setOnQueryTextListener(this);

        filtrosSucursalesDelUsuarioHabilitadas = new HashMap<>();
        cantSucursalesFiltradas = 0;
        if (sucursalesDelUsuarioHabilitadas != null) {
            for (String sucursal : sucursalesDelUsuarioHabilitadas) {
                // Each branch defaults to checked, so on a first visit every branch counts and the
                // badge shows no number.
                boolean filtrada = SharedPrefGAMR.leeSharedBool(Consts.FILTRAR_CARTA + sucursal, true, this);
                filtrosSucursalesDelUsuarioHabilitadas.put(sucursal, filtrada);
                if (filtrada) cantSucursalesFiltradas++;
            }
        }
        // The menu is not inflated yet and the adapter does not exist, so this call changes
        // nothing visible. updateBadge redraws the badge later, as timestamps arrive.
        setBadgeSucursales(cantSucursalesFiltradas, alerta);
        swiperefreshRecyclerStock = findViewById(R.id.swiperefreshRecyclerStock);
        swiperefreshRecyclerStock.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner. The list is kept current by the data
                // listeners, so there is nothing to reload.
                myUpdateOperation();
            }
        });

        // The filter flags must be read before setBadgeAlerta, which derives the badge from them.
        leeConfigBadgeAlerta();
        setBadgeAlerta();

        myTrace.stop();
    }

    @AddTrace(name = "onStartTrace", enabled = true /* optional */)
    @Override
    protected void onStart() {
        Trace myTrace = FirebasePerformance.startTrace("onStartTrace");
        super.onStart();

        FirebaseDatabase database = FirebaseDatabase.getInstance();

        // Reset on every start so the staged sequence below begins again from the first step after
        // a stop.
        controlRunnable = 0;

        // A new handler and runnable are made on each start; onStop removes pending callbacks for
        // the current pair.
        handlerStartUltimos = new Handler();
        rStartUltimos= new Runnable() {
            @Override
            public void run() {

                // Step trace: onStartComidas leaves the counter at 1 and posts this runnable. Step
                // 1 starts fractions (→2), step 2 stock (→3), step 3 ingredients (→4) and step 4
                // active flags (→5), each posting again after 2.5 s. Step 5 attaches the four
                // timestamp listeners and bumps the counter to 6 by hand; step 6 ends the refresh
                // spinner. Loading therefore finishes about 15 s after start.
                if (controlRunnable == 1) {
                    onStartFBFracciones(database);
                } else if (controlRunnable == 2) {
                    // onStartFB returns the source it created and the field is assigned from it;
                    // reassigning the parameter inside onStartFB does not change the field.
                    fireFBStocks = onStartFB(database, new FBStock(),fireFBStocks,"stocks");
                } else if (controlRunnable == 3) {
                    onStartFBIngredientes(database);
                } else if (controlRunnable == 4) {
                    fireFBActivos = onStartFB(database, new FBActivo(),fireFBActivos,"activos");
                } else if (controlRunnable == 5) {
                    onStartUltimosActualizados(database);
                    onStartUltimosLeidos(database);
                    onStartUltimosModificados(database);
                    onStartUltimoSubidoStock(database);

                    controlRunnable++;
                    handlerStartUltimos.postDelayed(this, 2500);
                } else {
                    swiperefreshRecyclerStock.setRefreshing(false);
                }

            }
        };

        onStartBarritaConexion();
        // The spinner stays on until the final staged step clears it.
        swiperefreshRecyclerStock.setRefreshing(true);
        // Categories start without bumping controlRunnable. Dishes bump it to 1 and post the first
        // staged step.
        onStartFBCategorias(database);
        onStartComidas(database);

        myTrace.stop();
    }

    @AddTrace(name = "onStopTrace", enabled = true /* optional */)
    @Override
    protected void onStop() {
        Trace myTrace = FirebasePerformance.startTrace("onStopTrace");
        // Sources are stopped before super.onStop. An entry is null when its staged step never ran
        // before the stop.
        FireGenericGAMR[] fires = {fireFBCategorias, fireFBIngredientes, fireFBComidas, fireFBFracciones,fireFBActivos,fireFBStocks};
        for (FireGenericGAMR aFire : fires) {
            if (aFire != null) aFire.stop();
        }

        // Each remove pairs with the add in the matching onStart* method. Refs and listeners are
        // reused across starts, so a listener left attached would be added a second time on the
        // next start.
        if (connectedListener != null && connectedRef != null) {
            connectedRef.removeEventListener(connectedListener);
        }

        if (refUltimosModificados != null && listenerUltimosModificados != null) {
            refUltimosModificados.removeEventListener(listenerUltimosModificados);
        }

        if (refUltimosActualizados != null && listenerUltimosActualizados != null) {
            refUltimosActualizados.removeEventListener(listenerUltimosActualizados);
        }

        if (refUltimoSubidoStock != null && listenerUltimoSubidoStock != null) {
            refUltimoSubidoStock.removeEventListener(listenerUltimoSubidoStock);
        }

        if (refUltimosLeidos != null && listenerUltimosLeidos != null) {
            refUltimosLeidos.removeEventListener(listenerUltimosLeidos);
        }

        if (refUltimosLeidos != null && listenerUltimosLeidos != null) {
            refUltimosLeidos.removeEventListener(listenerUltimosLeidos);
        }

        // Cancels any pending staged step, so no source or listener is started after the activity
        // has stopped.
        if (handlerStartUltimos != null && rStartUltimos != null) {
            handlerStartUltimos.removeCallbacks(rStartUltimos);
        }

        super.onStop();

        myTrace.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Start of the visible interval that onPause measures.
        resume = SystemClock.elapsedRealtime();
        if (relativeContent == null) {
            relativeContent = findViewById(R.id.content_stock);
        }
        // Moves focus to the content container rather than leaving it on the SearchView.
        if (relativeContent != null) relativeContent.requestFocus();
    }

    @Override
    protected void onPause() {
        // Logs the on-screen time under the cartaCentral key.
        TallyMethods.saveTime(SystemClock.elapsedRealtime() - resume,"cartaCentral");
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filtro_carta, menu);
        menuItemSucursales = menu.findItem(R.id.menu_sucursales);
        menuItemFiltrarAlertasStock = menu.findItem(R.id.menu_filtro_alerta_stock);

        // Each of these menu items gets a custom badge layout as its action view, so clicks arrive
        // on the inner ImageButton rather than through onOptionsItemSelected.
        MenuItemCompat.setActionView(menuItemSucursales, R.layout.layout_badge_sucursales);
        MenuItemCompat.setActionView(menuItemFiltrarAlertasStock, R.layout.layout_badge_alertas);

        RelativeLayout viewSucursales = (RelativeLayout) MenuItemCompat.getActionView(menuItemSucursales);
        RelativeLayout viewAlertas = (RelativeLayout) MenuItemCompat.getActionView(menuItemFiltrarAlertasStock);

        tvBadgeSucursales = viewSucursales.findViewById(R.id.actionbar_notifcation_textview);
        ImageButton imageBtnSucursales = viewSucursales.findViewById(R.id.imageMensajes);
        imageBtnSucursales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertFiltrarLocales();
            }
        });

        tvBadgeAlertaStock = viewAlertas.findViewById(R.id.actionbar_notifcation_textview);
        ImageButton imageBtnAlertasStock = viewAlertas.findViewById(R.id.imageMensajes);
        imageBtnAlertasStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertFiltrarAlertasStock();
            }
        });


        // The alert badge view exists only from this point, so it is redrawn here; the call in
        // onCreate found it null.
        setBadgeAlerta();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Several ids lead to the branch dialog, covering the menu item and the parts of the
            // badge layout.
            case R.id.menu_mensajes:
            case R.id.imageMensajes:
            case R.id.relativeActionMenuMensajes:
            case R.id.actionbar_notifcation_textview:
                alertFiltrarLocales();
                return true;
            case R.id.menu_collapsar_expandir:
                if (adapterFBCarta != null) {
                    adapterFBCarta.collapseAll();
                }
                return true;
            case R.id.menu_expandir_all:
                if (adapterFBCarta != null) {
                    // Expanding needs the category, ingredient and dish sources to rebuild the
                    // child rows under every header.
                    adapterFBCarta.expandAll(new FireGenericGAMR[]{fireFBCategorias, fireFBIngredientes, fireFBComidas});
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void alertFiltrarLocales() {
        // The status map exists only after updateBadge has seen all timestamp data. Until then the
        // dialog is not built, and a toast asks the user to try again.
        if (nombresSucursalesDelUsuarioHabilitadas != null && nombresSucursalesDelUsuarioHabilitadas.size() > 0 && estadosSucursalesDelUsuarioHabilitadas != null && filtrosSucursalesDelUsuarioHabilitadas != null) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Filtrar por sucursales");
            // Elapsed time is current UTC milliseconds minus the carta's latest modification. Zero
            // means the value was never computed, and then no message is shown.
            if (maxUltimoModificado != 0) {
                builder.setMessage("Ultima modif. de carta hace " + TallyMethods.formatDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+0")).getTimeInMillis() - maxUltimoModificado, "H"));
            }

            ScrollView sv = new ScrollView(this);
            sv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final LinearLayoutCompat ll = new LinearLayoutCompat(this);
            ll.setOrientation(LinearLayoutCompat.VERTICAL);

            Integer v = 1;
            final HashMap<String, CheckBox> checkboxes = new HashMap<>();
            for (String key : nombresSucursalesDelUsuarioHabilitadas.keySet()) {
                AppCompatCheckBox checkboxTipoEntrega = new AppCompatCheckBox(this);
                // A branch with no status entry (read or applied timestamps missing) shows its
                // name only. It is colored red, like every branch whose status lacks the
                // up-to-date text.
                String ctrl = estadosSucursalesDelUsuarioHabilitadas.get(key);
                if (ctrl != null) {
                    checkboxTipoEntrega.setText(nombresSucursalesDelUsuarioHabilitadas.get(key) + "  (" + ctrl + ")");
                } else {
                    checkboxTipoEntrega.setText(nombresSucursalesDelUsuarioHabilitadas.get(key));
                }
                // Black means the status contains the carta_actualizada text. Every other state,
                // including no status, is red.
                if (ctrl != null && ctrl.contains(getString(R.string.carta_actualizada))) {
                    checkboxTipoEntrega.setTextColor(Color.BLACK);
                } else {
                    checkboxTipoEntrega.setTextColor(Color.RED);
                }
                // Ids run from 1 in map iteration order. The checkboxes are found again through
                // the checkboxes map, not by id.
                checkboxTipoEntrega.setId(v);
                checkboxTipoEntrega.setPadding(16, 8, 8, 16);

                // Both maps are filled from sucursalesDelUsuarioHabilitadas in onCreate and share
                // the same keys, so every key here has a filter value to unbox.
                checkboxTipoEntrega.setChecked(filtrosSucursalesDelUsuarioHabilitadas.get(key));
                checkboxes.put(key, checkboxTipoEntrega);
                ll.addView(checkboxTipoEntrega);
                v++;
            }
            sv.addView(ll);
            final LinearLayoutCompat botones = new LinearLayoutCompat(this);
            botones.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            botones.setOrientation(LinearLayoutCompat.HORIZONTAL);

            final TypedValue outValue = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            AppCompatButton btnOk = new AppCompatButton(this);
            btnOk.setText("OK");
            btnOk.setPadding(32, 32, 32, 32);
            btnOk.setBackgroundResource(outValue.resourceId);
            btnOk.setTextColor(getResources().getColor(R.color.colorAccent));


            AppCompatButton btnCancel = new AppCompatButton(this);
            btnCancel.setText("CANCELAR");
            btnCancel.setPadding(150, 32, 32, 32);
            btnCancel.setBackgroundResource(outValue.resourceId);
            btnCancel.setTextColor(getResources().getColor(R.color.colorAccent));

            botones.addView(btnCancel);
            botones.addView(btnOk);
            // The button row goes inside the scrolling column, below the checkboxes, in place of
            // the builder's own buttons.
            ll.addView(botones);
            builder.setView(sv);
            final AlertDialog alertDialog = builder.create();
            // OK saves each checkbox under FiltrarCarta plus the branch key, recounts the selected
            // branches and redraws the badge. Redrawing also rebinds every row, so stock sums and
            // per-branch lines use the new selection; the alert filter then runs again on them.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int cantSucFiltradas = 0;
                    for (String key : checkboxes.keySet()) {
                        CheckBox cb = checkboxes.get(key);
                        if (cb != null) {
                            SharedPrefGAMR.escribeSharedBool(Consts.FILTRAR_CARTA + key, cb.isChecked(), ActivityCartaCentralizada.this);
                            filtrosSucursalesDelUsuarioHabilitadas.put(key, cb.isChecked());
                            if (cb.isChecked()) cantSucFiltradas++;
                        }
                    }
                    cantSucursalesFiltradas = cantSucFiltradas;
                    setBadgeSucursales(cantSucursalesFiltradas, alerta);
                    setBadgeAlerta();
                    alertDialog.dismiss();
                }
            });


            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();
        } else {
            Toast.makeText(this, "No hay locales cargados, intente nuevamente", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With every branch selected, the badge is hidden, or shows ' ! ' when alerta is set. With a
     * subset, it shows the count, followed by ' ! ' when alerta is set. Example: 3 branches, 2
     * selected, alerta true gives '2 ! '. The method always ends by asking the adapter to rebind
     * all rows, because branch selection changes what the rows display.
     */
    private void setBadgeSucursales(int count, boolean alerta) {
        if (tvBadgeSucursales != null && sucursalesDelUsuarioHabilitadas != null) {
            if (count == sucursalesDelUsuarioHabilitadas.size()) {
                if (alerta) {
                    tvBadgeSucursales.setVisibility(View.VISIBLE);
                    tvBadgeSucursales.setText(" ! ");
                } else {
                    tvBadgeSucursales.setVisibility(View.GONE);
                }
            } else {
                if (alerta) {
                    tvBadgeSucursales.setVisibility(View.VISIBLE);
                    tvBadgeSucursales.setText(count + " ! ");
                } else {
                    tvBadgeSucursales.setVisibility(View.VISIBLE);
                    tvBadgeSucursales.setText("" + count);
                }
            }
        }
        if (adapterFBCarta != null) {
            adapterFBCarta.updateAll();
        }
    }

    private void updateBadge() {
        // Needs the carta's modification times plus non-empty read and applied maps. Until all
        // three have arrived, it draws the badge without alert and leaves the statuses unchanged.
        if (ultimosModificados == null || (ultimosLeidos == null || ultimosActualizados == null) || (ultimosLeidos.size() <= 0 || ultimosActualizados.size() <= 0)) {
            setBadgeSucursales(cantSucursalesFiltradas,false);
            return;
        }

        // Each branch's maxima are compared, not each kind of data separately. Example: latest
        // carta change 500. Read 480 and applied 480 gives se_actualizara and sets alerta; read
        // 480 and applied 450 gives no_ultima_version and sets alerta; read 500 gives
        // carta_actualizada.
        maxUltimoModificado = max(ultimosModificados);

        if (nombresSucursalesDelUsuarioHabilitadas != null) {
            // alerta is recomputed from scratch on every call and becomes true if any branch's
            // read maximum differs from the carta's.
            alerta = false;
            // Only branches present in both the read and the applied map get a status; any other
            // branch keeps its earlier entry or has none.
            for (String s : nombresSucursalesDelUsuarioHabilitadas.keySet()) {
                FBUltimosModificados ultimoActualizado = ultimosActualizados.get(s);
                FBUltimosModificados ultimoVisto = ultimosLeidos.get(s);

                if (ultimoActualizado != null && ultimoVisto != null) {
                    long maximoLeido = max(ultimoVisto);
                    long maximoActualizado = max(ultimoActualizado);

                    if (maxUltimoModificado != maximoLeido) {
                        if (maximoActualizado == maximoLeido) {
                            if (estadosSucursalesDelUsuarioHabilitadas == null) {
                                estadosSucursalesDelUsuarioHabilitadas = new HashMap<>();
                            }

                            // When a branch has a recorded stock upload, its status is its
                            // own case's text plus the time since that upload.
                            if (ultimosSubidosStock != null && ultimosSubidosStock.get(s) != null && ultimosSubidosStock.get(s) != 0) {
                                estadosSucursalesDelUsuarioHabilitadas.put(s, getString(R.string.se_actualizara) + "  -  Stock sincronizado hace " + TallyMethods.formatDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+0")).getTimeInMillis() - ultimosSubidosStock.get(s),"H"));
                            } else {
                                estadosSucursalesDelUsuarioHabilitadas.put(s, getString(R.string.se_actualizara));
                            }

                            alerta = true;
                        } else {
                            if (estadosSucursalesDelUsuarioHabilitadas == null) {
                                estadosSucursalesDelUsuarioHabilitadas = new HashMap<>();
                            }
                            if (ultimosSubidosStock != null && ultimosSubidosStock.get(s) != null && ultimosSubidosStock.get(s) != 0) {
                                estadosSucursalesDelUsuarioHabilitadas.put(s, getString(R.string.no_ultima_version) + "  -  Stock sincronizado hace " + TallyMethods.formatDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+0")).getTimeInMillis() - ultimosSubidosStock.get(s),"H"));
                            } else {
                                estadosSucursalesDelUsuarioHabilitadas.put(s, getString(R.string.no_ultima_version));
                            }
                            alerta = true;
                        }
                    } else {
                        if (estadosSucursalesDelUsuarioHabilitadas == null) {
                            estadosSucursalesDelUsuarioHabilitadas = new HashMap<>();
                        }
                        if (ultimosSubidosStock != null && ultimosSubidosStock.get(s) != null && ultimosSubidosStock.get(s) != 0) {
                            estadosSucursalesDelUsuarioHabilitadas.put(s, getString(R.string.carta_actualizada) + "  -  Stock sincronizado hace " + TallyMethods.formatDate(Calendar.getInstance(TimeZone.getTimeZone("GMT+0")).getTimeInMillis() - ultimosSubidosStock.get(s),"H"));
                        } else {
                            estadosSucursalesDelUsuarioHabilitadas.put(s, getString(R.string.carta_actualizada));
                        }
                    }
                }
            }
            setBadgeSucursales(cantSucursalesFiltradas,alerta);
        } else {
            setBadgeSucursales(cantSucursalesFiltradas,false);
        }

    }

    /**
     * The defaults show only items with an alert enabled, so a first visit uses the ON mode.
     */
    private void leeConfigBadgeAlerta() {
        filtroShowProdsEnAlerta = SharedPrefGAMR.leeSharedBool(Consts.KEY_FILTRO_SHOW_PRODS_EN_ALERTA, true, activity);
        filtroShowProdsPorDebajoDeAlerta = SharedPrefGAMR.leeSharedBool(Consts.KEY_FILTRO_SHOW_PRODS_POR_DEBAJO_ALERTA, false, activity);
        filtroShowProdsQNoTenganAlerta = SharedPrefGAMR.leeSharedBool(Consts.KEY_FILTRO_SHOW_PRODS_Q_NO_TENGAN_ALERTA, false, activity);
        filtroShowProdsEnNegativo = SharedPrefGAMR.leeSharedBool(Consts.KEY_FILTRO_SHOW_PRODS_EN_NEGATIVO, false, activity);
    }

    private void alertFiltrarAlertasStock() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Filtrar productos");


        LinearLayoutCompat ll = new LinearLayoutCompat(this);

        ll.setOrientation(LinearLayoutCompat.VERTICAL);

        final AppCompatCheckBox sw1 = new AppCompatCheckBox(this);
        final AppCompatCheckBox sw2 = new AppCompatCheckBox(this);
        final AppCompatCheckBox sw3 = new AppCompatCheckBox(this);
        final AppCompatCheckBox sw4 = new AppCompatCheckBox(this);

        sw1.setPadding(16, 8, 8, 16);
        sw2.setPadding(16, 8, 8, 16);
        sw3.setPadding(16, 8, 8, 16);
        sw4.setPadding(16, 8, 8, 16);

        sw1.setText("ON    - Productos con alerta de stock Activada");
        sw2.setText("ON !  - Productos con stock SOLO por Debajo de la Cantidad de Alerta");
        sw3.setText("OFF   - Productos con alerta de stock Desactivada");
        sw4.setText("OFF ! - Productos SOLO con stock Negativo");

        sw1.setChecked(filtroShowProdsEnAlerta);
        sw2.setChecked(filtroShowProdsPorDebajoDeAlerta);
        sw3.setChecked(filtroShowProdsQNoTenganAlerta);
        sw4.setChecked(filtroShowProdsEnNegativo);

        // The four listeners keep each '!' option tied to its parent. Unchecking ON clears 'below
        // alert', and checking 'below alert' checks ON; OFF and 'negative only' are paired the
        // same way.
        sw1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked && sw2.isChecked()) {
                    sw2.setChecked(false);
                }
            }
        });
        sw2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !sw1.isChecked()) {
                    sw1.setChecked(true);
                }
            }
        });
        sw3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked && sw4.isChecked()) {
                    sw4.setChecked(false);
                }
            }
        });
        sw4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !sw3.isChecked()) {
                    sw3.setChecked(true);
                }
            }
        });

        ll.addView(sw1);
        ll.addView(sw2);
        ll.addView(sw3);
        ll.addView(sw4);
        builder.setView(ll);

        final ActivityCartaCentralizada context = this;

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean ctrl1 = sw1.isChecked();
                boolean ctrl2 = sw2.isChecked();
                boolean ctrl3 = sw3.isChecked();
                boolean ctrl4 = sw4.isChecked();

                // Only changed flags are written to preferences. The fields are updated together
                // with them, so filtroStock sees the new values at once.
                if (ctrl1 != filtroShowProdsEnAlerta) {
                    SharedPrefGAMR.escribeSharedBool(Consts.KEY_FILTRO_SHOW_PRODS_EN_ALERTA, ctrl1, context);
                    filtroShowProdsEnAlerta = ctrl1;
                }
                if (ctrl2 != filtroShowProdsPorDebajoDeAlerta) {
                    SharedPrefGAMR.escribeSharedBool(Consts.KEY_FILTRO_SHOW_PRODS_POR_DEBAJO_ALERTA, ctrl2, context);
                    filtroShowProdsPorDebajoDeAlerta = ctrl2;
                }
                if (ctrl3 != filtroShowProdsQNoTenganAlerta) {
                    SharedPrefGAMR.escribeSharedBool(Consts.KEY_FILTRO_SHOW_PRODS_Q_NO_TENGAN_ALERTA, ctrl3, context);
                    filtroShowProdsQNoTenganAlerta = ctrl3;
                }
                if (ctrl4 != filtroShowProdsEnNegativo) {
                    SharedPrefGAMR.escribeSharedBool(Consts.KEY_FILTRO_SHOW_PRODS_EN_NEGATIVO, ctrl4, context);
                    filtroShowProdsEnNegativo = ctrl4;
                }
                // Redraws the alert badge and filters the list again with the new mode.
                setBadgeAlerta();
            }
        });

        builder.setNegativeButton("CANCELAR", null);
        builder.show();
    }

    private void setBadgeAlerta() {
        if (tvBadgeAlertaStock != null) {
            // This local enum hides the search-text field only inside this block. The empty-search
            // check further down refers to the String field.
            FiltroStock filtro = filtroStock();
            // NINGUNO covers both 'show everything' (ON and OFF both checked) and 'nothing
            // checked', and hides the badge in either case.
            if (filtro.equals(FiltroStock.NINGUNO)) {
                TallyMethods.changeVisibilityView(tvBadgeAlertaStock, View.GONE);
            } else {


                if (filtro.equals(FiltroStock.ONX)) {
                    TallyMethods.changeVisibilityView(tvBadgeAlertaStock, View.VISIBLE);
                    tvBadgeAlertaStock.setText(" ON! ");
                } else if (filtro.equals(FiltroStock.ON)) {
                    TallyMethods.changeVisibilityView(tvBadgeAlertaStock, View.VISIBLE);
                    tvBadgeAlertaStock.setText(" ON ");
                } else if (filtro.equals(FiltroStock.OFFX)) {
                    TallyMethods.changeVisibilityView(tvBadgeAlertaStock, View.VISIBLE);
                    tvBadgeAlertaStock.setText("OFF!");
                } else if (filtro.equals(FiltroStock.OFF)) {
                    TallyMethods.changeVisibilityView(tvBadgeAlertaStock, View.VISIBLE);
                    tvBadgeAlertaStock.setText("OFF");
                } else {
                    TallyMethods.changeVisibilityView(tvBadgeAlertaStock, View.GONE);
                }
            }
        }

        if (adapterFBCarta != null) {
            // With no search text, the fixed ingredients header is put back into the category map
            // before filtering, so the ingredients section keeps its header.
            if (filtro == null || filtro.length() == 0) {
                if (fireFBCategorias != null && fireFBCategorias.getHashMap() != null) {
                    fireFBCategorias.getHashMap().put(Consts.INGREDIENTES, new FBCategoria(false, Consts.INGREDIENTES, Consts.ID_PAR_CAT_INGREDIENTES, -2, Consts.INGREDIENTES, 1, true));
                }
            }
            // Filtering again runs shouldAddToAdapter on each item, and that applies the current
            // stock mode.
            adapterFBCarta.filtrar(filtro, new FireGenericGAMR[]{fireFBCategorias, fireFBIngredientes, fireFBComidas});
        }
    }

    /**
     * Opens the contextual bar on the first selection and keeps it in step. With zero items
     * selected it closes the bar; otherwise the title shows the count. Whether 'alert' or 'remove
     * alert' is offered depends only on the item at index 0 of the selection.
     */
    public boolean ctxMode() {
        if (mActionMode == null) {
            // Starting the mode calls onCreateActionMode, which sets the two context menu fields
            // used below.
            mActionMode = toolbar.startActionMode(mActionModeCallback);
        }

        int countSeleccionados = adapterFBCarta.getItemsSeleccionados().size();

        if (countSeleccionados == 0) {
            mActionMode.finish();
        } else {
            mActionMode.setTitle("" + countSeleccionados);

            ObjectForAdapter unObjectForAdapter = adapterFBCarta.getItemsSeleccionados().get(0);
            boolean hayAlerta = false;

            if (unObjectForAdapter.getObjeto() instanceof FBComida) {
                if (((FBComida) unObjectForAdapter.getObjeto()).isAlertaStock()) hayAlerta = true;
            } else if (unObjectForAdapter.getObjeto() instanceof FBIngrediente) {
                if (((FBIngrediente) unObjectForAdapter.getObjeto()).isAlerta()) hayAlerta = true;
            }

            if (hayAlerta) {
                if (ctxMenuItemAlerta.isVisible())
                    ctxMenuItemAlerta.setVisible(false);
                if (!ctxMenuItemDesAlerta.isVisible())
                    ctxMenuItemDesAlerta.setVisible(true);
            } else {
                if (!ctxMenuItemAlerta.isVisible())
                    ctxMenuItemAlerta.setVisible(true);
                if (ctxMenuItemDesAlerta.isVisible())
                    ctxMenuItemDesAlerta.setVisible(false);
            }
        }
        return false;
    }

    /**
     * Runs the contextual selection bar: it tints the toolbar, search view and status bar while
     * open, and on close clears the selection and restores the colors.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.context_menu_carta, menu);

            // Depends on the context menu resource listing the alert action first and the
            // remove-alert action second.
            ctxMenuItemAlerta = menu.getItem(0);
            ctxMenuItemDesAlerta = menu.getItem(1);

            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
            searchView.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));

            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            ArrayList<ObjectForAdapter> seleccionados = adapterFBCarta.getItemsSeleccionados();
            switch (item.getItemId()) {
                case R.id.action_ctx_alerta:
                    // Setting an alert first asks for the threshold; that dialog closes the bar
                    // itself, and only after valid input.
                    showDialogCantidadAlerta(mode, seleccionados);
                    return true;
                case R.id.action_ctx_desalerta:
                    // Turning alerts off writes only the flag. The stored threshold is left as it
                    // was, and the 0 passed here is not written.
                    updateAlertaEnFirebase(false, seleccionados, 0);
                    adapterFBCarta.deseleccionaTodos();
                    mode.finish(); // Action picked, so close the CAB
                    return true;
                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            adapterFBCarta.deseleccionaTodos();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary, getTheme()));
                searchView.setBackgroundColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                searchView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            mActionMode = null;
        }
    };

    /**
     * Builds one multi-path update for all selected items, so flags, thresholds and modification
     * stamps go out in a single updateChildren call. Dishes use alertaStock and stockAlerta;
     * ingredients use alerta and cantAlerta. Headers and other row types in the selection add
     * nothing.
     */
    private void updateAlertaEnFirebase(boolean activar, ArrayList<ObjectForAdapter> seleccionados, double cantidadAlerta) {
        if (Statics.sucursalActual != null && Statics.sucursalActual.getCarta() != null && Statics.sucursalActual.getCarta().length() > 0) {
            String keyCarta = Statics.sucursalActual.getCarta();
            if (seleccionados != null) {
                Map<String, Object> childUpdates = new HashMap<>();
                boolean updateComidas = false;
                boolean updateIngredientes = false;

                for (ObjectForAdapter objectForAdapter : seleccionados) {
                    if (objectForAdapter.getObjeto() instanceof FBComida) {
                        childUpdates.put("/cartas/" + keyCarta + "/comidas/" + ((FBComida) objectForAdapter.getObjeto()).getKeyfb() + "/alertaStock/", activar);
                        if (activar)
                            childUpdates.put("/cartas/" + keyCarta + "/comidas/" + ((FBComida) objectForAdapter.getObjeto()).getKeyfb() + "/stockAlerta/", cantidadAlerta);
                        updateComidas = true;
                    } else if (objectForAdapter.getObjeto() instanceof FBIngrediente) {
                        childUpdates.put("/cartas/" + keyCarta + "/ingredientes/" + ((FBIngrediente) objectForAdapter.getObjeto()).getKeyfb() + "/alerta/", activar);
                        if (activar)
                            childUpdates.put("/cartas/" + keyCarta + "/ingredientes/" + ((FBIngrediente) objectForAdapter.getObjeto()).getKeyfb() + "/cantAlerta/", cantidadAlerta);
                        updateIngredientes = true;
                    }
                }

                // Stamping ultimosModificados with the server time raises the carta's latest
                // modification, which updateBadge then compares with each branch's read time.
                if (updateComidas)
                    childUpdates.put("/cartas/" + keyCarta + "/ultimosModificados/" + "comidas" + "/", ServerValue.TIMESTAMP);
                if (updateIngredientes)
                    childUpdates.put("/cartas/" + keyCarta + "/ultimosModificados/" + "ingredientes" + "/", ServerValue.TIMESTAMP);

                DatabaseReference refRoot = FirebaseDatabase.getInstance().getReference();
                refRoot.updateChildren(childUpdates);
            }
        } else {
            // A missing carta key stops the operation before anything is written.
            Toast.makeText(activity, "No se pudo completar la operaci\u00f3n, revise su conexi\u00f3n a Internet e intente nuevamente", Toast.LENGTH_LONG).show();
        }
    }

    private void showDialogCantidadAlerta(final ActionMode mode, final ArrayList<ObjectForAdapter> seleccionados) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final TextInputLayout input_layout = new TextInputLayout(this);
        input_layout.setPadding(32, 16, 32, 16);
        final AppCompatEditText edittext = new AppCompatEditText(this);
        edittext.setHint("Cantidad");
        // The keyboard offers signed whole numbers, but the value is parsed as a double and stored
        // as the threshold; a negative threshold is accepted.
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        alert.setMessage("Elige la cantidad de stock para que te notifiquemos");

        input_layout.addView(edittext);
        alert.setView(input_layout);

        // Both buttons get null listeners and the positive one is rewired in onShow, so invalid
        // input leaves the dialog open instead of dismissing it.
        alert.setPositiveButton("OK", null);
        alert.setNegativeButton("CANCELAR", null);

        final AlertDialog alertDialog = alert.create();

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        String textoCantidad = edittext.getText().toString();
                        if (!TextUtils.isEmpty(textoCantidad)) {

                            try {
                                // A parse failure shows an error on the field and leaves the
                                // dialog and the selection as they were.
                                Double cantAlerta = Double.parseDouble(textoCantidad);

                                updateAlertaEnFirebase(true, seleccionados, cantAlerta);
                                adapterFBCarta.deseleccionaTodos();

                                mode.finish();
                                alertDialog.dismiss();
                            } catch (Exception e) {
                                edittext.setError("Ingrese un n\u00famero");
                                edittext.requestFocus();
                            }
                        } else {
                            edittext.setError("Ingrese cantidad");
                            edittext.requestFocus();
                        }
                    }
                });

                // Requests the soft keyboard for the field once the dialog has been shown.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String nuevoFiltro) {
        // A null argument keeps the previous search text.
        if (nuevoFiltro != null) {
            filtro = nuevoFiltro;
        }

        TallyMethods.changeVisibilityView(textViewNoHay, View.GONE);
        TallyMethods.changeVisibilityView(progressSearchHorizontal, View.VISIBLE);
        // Progress starts at a small value. The adapter moves it through progressBar and ends it
        // through scrollAlPrincipio.
        progressSearchHorizontal.setProgress(2);

        if (adapterFBCarta != null) {
            if (nuevoFiltro == null || nuevoFiltro.length() == 0) {
                if (fireFBCategorias != null && fireFBCategorias.getHashMap() != null) {
                    fireFBCategorias.getHashMap().put(Consts.INGREDIENTES, new FBCategoria(false, Consts.INGREDIENTES, Consts.ID_PAR_CAT_INGREDIENTES, -2, Consts.INGREDIENTES, 1, true));
                }
            }
            adapterFBCarta.filtrar(nuevoFiltro, new FireGenericGAMR[]{fireFBCategorias, fireFBIngredientes, fireFBComidas});

            // false means this call does not mark the end of filtering, so the progress bar stays
            // visible.
            scrollTobegin(false);
        }
        return true;
    }

    /**
     * fromBackground is true only when the adapter reports that filtering is done. The progress
     * bar is then hidden, and the empty-list text appears if no rows remain.
     */
    public void scrollTobegin(boolean fromBackground) {
        if (recyclerViewFBCarta != null) recyclerViewFBCarta.scrollToPosition(0);
        if (fromBackground) {
            //Terminó
            progressSearchHorizontal.setProgress(100);
            TallyMethods.changeVisibilityView(progressSearchHorizontal, View.GONE);
            if (adapterFBCarta.getItemCount() == 0) {
                TallyMethods.changeVisibilityView(textViewNoHay, View.VISIBLE);
            } else {
                TallyMethods.changeVisibilityView(textViewNoHay, View.GONE);
            }
        }
    }

    /**
     * Builds the adapter with an item factory whose rows carry every filtering, ordering, click
     * and binding rule for this screen. The fixed ingredients header is added before the adapter
     * is returned.
     */
    private AdapterGenericGAMR iniciaAdapterFBCarta() {
        AdapterGenericGAMR adapter = new AdapterGenericGAMR(this, R.layout.row_header_carta, new FireGenericGAMR[]{fireFBCategorias, fireFBIngredientes, fireFBComidas, fireFBFracciones, fireFBActivos, fireFBStocks}) {
            @Override
            public <T> ObjectForAdapter newObject(T object, String key, boolean collapsed, boolean selectable) {
                // Categories become headers; dishes become Tipo1 under their category key;
                // ingredients become Tipo2 under the fixed ingredients header; anything else
                // becomes Tipo3 with no header.
                ObjectForAdapter.Tipo tipo;
                String keyHeader = null;
                if (object instanceof FBCategoria) {
                    tipo = ObjectForAdapter.Tipo.Header;
                } else if (object instanceof FBComida) {
                    tipo = ObjectForAdapter.Tipo.Tipo1;
                    keyHeader = ((FBComida) object).getKeyCategoria();
                } else if (object instanceof FBIngrediente) {
                    tipo = ObjectForAdapter.Tipo.Tipo2;
                    keyHeader = Consts.INGREDIENTES;
                } else {
                    tipo = ObjectForAdapter.Tipo.Tipo3;
                }
                return new ObjectForAdapter<T>(tipo, object, key, keyHeader, collapsed, selectable) {
                    @Override
                    public boolean filtrarItem(ArrayList<String> listaFiltros) {
                        String cadenaCompleta = getNombreCompletoParaFiltrar();
                        String s = TallyMethods.reemplazaacentos(cadenaCompleta);
                        for (int i = 0; i < listaFiltros.size(); i++) {
                            if (s.contains(listaFiltros.get(i))) {
                                s = s.replaceFirst(Pattern.quote(listaFiltros.get(i)), "");
                            } else {
                                return false;
                            }
                        }

                        return true;
                    }

                    @Override
                    public String getNombreCompletoParaFiltrar() {
                        // The search runs against the item's toString, which is also the text
                        // painted as the row name.
                        return getObjeto().toString();
                    }

                    @Override
                    public void onClickAction1() {
                        // A tap on a header toggles it. A tap on an item toggles selection only
                        // while the contextual bar is open; otherwise it does nothing.
                        if (getTipo().equals(Tipo.Header)) {
                            collapseOrExpand(this);
                        } else {
                            if (mActionMode != null) {
                                adapterFBCarta.seleccionaONo(this);
                                // ctxMode runs after each toggle, so deselecting the last item
                                // closes the bar.
                                ctxMode();
                            }
                        }
                    }

                    @Override
                    public void onLongClickAction1() {
                        // A long press on a dish or ingredient starts a selection. On a category
                        // it first expands a collapsed header, so the children exist, and then
                        // selects them.
                        if (object instanceof FBComida || object instanceof FBIngrediente) {
                            adapterFBCarta.seleccionaONo(this);
                            ctxMode();
                        } else if (object instanceof FBCategoria) {
                            if (isCollapsed()) {
                                collapseOrExpand(this);
                            }
                            adapterFBCarta.seleccionaHijos(this);
                            ctxMode();
                        }
                    }

                    @Override
                    public int compareTo(@NonNull Object another) {
                        if (another instanceof ObjectForAdapter) {
                            if (getObjeto().equals(((ObjectForAdapter) another).getObjeto())) {
                                return 0;
                            } else {
                                if (getObjeto() instanceof FBCategoria) {
                                    if (((ObjectForAdapter) another).getObjeto() instanceof FBCategoria) {
                                        return toString().compareTo(another.toString());

                                    } else if (((ObjectForAdapter) another).getObjeto() instanceof FBIngrediente) {
                                        // Against an ingredient, only the fixed ingredients header
                                        // sorts first; every other category sorts after all
                                        // ingredients.
                                        if (toString().equals(Consts.INGREDIENTES)) {
                                            return -1;
                                        } else {
                                            return 1;
                                        }
                                    } else if (((ObjectForAdapter) another).getObjeto() instanceof FBComida) {
                                        // A category sorts before its own dishes. Against another
                                        // category's dish, it compares its name with that dish's
                                        // category name.
                                        if (((FBComida) ((ObjectForAdapter) another).getObjeto()).getKeyCategoria().equals(key)) {
                                            return -1;
                                        } else {
                                            String keyDeCategoria2 = ((FBComida) ((ObjectForAdapter) another).getObjeto()).getKeyCategoria();
                                            if (fireFBCategorias != null && fireFBCategorias.getHashMap() != null) {
                                                FBCategoria categoria2 = (FBCategoria) fireFBCategorias.getHashMap().get(keyDeCategoria2);
                                                if (categoria2 != null) {
                                                    return toString().compareTo(categoria2.toString());
                                                } else {
                                                    Log.i("Paso", "Paso");
                                                    return 1;
                                                }
                                            } else {
                                                Log.i("Paso", "Paso");
                                                return 1;
                                            }
                                        }
                                    } else {
                                        Log.i("Paso", "Paso");
                                        return key.compareTo(((ObjectForAdapter) another).getKey());
                                    }
                                } else if (getObjeto() instanceof FBIngrediente) {
                                    if (((ObjectForAdapter) another).getObjeto() instanceof FBCategoria) {
                                        if (((ObjectForAdapter) another).getObjeto().toString().equals(Consts.INGREDIENTES)) {
                                            return 1;
                                        } else {
                                            return -1;
                                        }
                                    } else if (((ObjectForAdapter) another).getObjeto() instanceof FBIngrediente) {
                                        return toString().compareTo(another.toString());
                                    } else if (((ObjectForAdapter) another).getObjeto() instanceof FBComida) {
                                        // Ingredients always sort before dishes.
                                        return -1;
                                    } else {
                                        Log.i("Paso", "Paso");
                                        return key.compareTo(((ObjectForAdapter) another).getKey());
                                    }
                                } else if (getObjeto() instanceof FBComida) {
                                    if (((ObjectForAdapter) another).getObjeto() instanceof FBCategoria) {
                                        if (((FBComida) getObjeto()).getKeyCategoria().equals(((ObjectForAdapter) another).getKey())) {
                                            return 1;
                                        } else {
                                            String keyDeCategoria1 = ((FBComida) getObjeto()).getKeyCategoria();
                                            if (fireFBCategorias != null && fireFBCategorias.getHashMap() != null) {
                                                FBCategoria categoria1 = (FBCategoria) fireFBCategorias.getHashMap().get(keyDeCategoria1);
                                                if (categoria1 != null) {
                                                    return categoria1.toString().compareTo(another.toString());
                                                } else {
                                                    Log.i("Paso", "Paso");
                                                    return 1;
                                                }
                                            } else {
                                                Log.i("Paso", "Paso");
                                                return 1;
                                            }
                                        }
                                    } else if (((ObjectForAdapter) another).getObjeto() instanceof FBIngrediente) {
                                        return 1;
                                    } else if (((ObjectForAdapter) another).getObjeto() instanceof FBComida) {
                                        // Dishes under the same header sort by name. Otherwise
                                        // they sort by category name, or by key when either
                                        // category is not loaded.
                                        if (getHeaderKey().equals(((ObjectForAdapter) another).getHeaderKey())) {
                                            return toString().compareTo(another.toString());
                                        } else {
                                            String keyDeCategoria1 = ((FBComida) getObjeto()).getKeyCategoria();
                                            String keyDeCategoria2 = ((FBComida) ((ObjectForAdapter) another).getObjeto()).getKeyCategoria();
                                            if (fireFBCategorias != null && fireFBCategorias.getHashMap() != null) {
                                                FBCategoria categoria1 = (FBCategoria) fireFBCategorias.getHashMap().get(keyDeCategoria1);
                                                FBCategoria categoria2 = (FBCategoria) fireFBCategorias.getHashMap().get(keyDeCategoria2);

                                                if (categoria1 != null && categoria2 != null) {
                                                    return categoria1.toString().compareTo(categoria2.toString());
                                                } else {
                                                    Log.i("Paso", "Paso");
                                                    return key.compareTo(((ObjectForAdapter) another).getKey());
                                                }
                                            } else {
                                                Log.i("Paso", "Paso");
                                                return key.compareTo(((ObjectForAdapter) another).getKey());
                                            }
                                        }
                                    } else {
                                        Log.i("Paso", "Paso");
                                        return key.compareTo(((ObjectForAdapter) another).getKey());
                                    }
                                } else {
                                    Log.i("Paso", "Paso");
                                    return key.compareTo(((ObjectForAdapter) another).getKey());
                                }
                            }
                        }
                        // This item sorts before any object that is not an ObjectForAdapter.
                        Log.i("Paso", "Paso");
                        return -1;
                    }

                    @Override
                    public boolean shouldAddToAdapter() {
                        if (object instanceof FBCategoria) {
                            if (((FBCategoria) object).isEliminado()) {
                                return false;
                            } else {
                                return filtro != null && filtro.length() == 0;
                            }

                        } else if (object instanceof FBIngrediente) {
                            if (((FBIngrediente) object).isCreadoPorElUsuario()) {
                                if (adapterFBCarta != null &&
                                        (((filtro == null || filtro.length() == 0) && !adapterFBCarta.isHeaderCollapsed(Consts.INGREDIENTES)) || (filtro != null && filtro.length() != 0))) {
                                    if (filtro != null && filtro.length() != 0) {
                                        // The adapter turns the search text, lowered and without
                                        // accents as its own search has it, into the token list
                                        // that filtrarItem checks.
                                        if (filtrarItem(adapterFBCarta.getFiltros(TallyMethods.reemplazaacentos(filtro)))) {
                                            if (((FBIngrediente) object).isEliminado()) {
                                                return false;
                                            } else {
                                                return filtroIngredienteStock((FBIngrediente) object);
                                            }
                                        } else {
                                            return false;
                                        }
                                    } else {
                                        if (((FBIngrediente) object).isEliminado()) {
                                            return false;
                                        } else {
                                            return filtroIngredienteStock((FBIngrediente) object);
                                        }
                                    }
                                } else {
                                    return false;
                                }

                            } else {
                                return false;
                            }
                        } else if (object instanceof FBFraccion) {
                            return false;
                        } else if (object instanceof FBComida) {
                            // A dish is hidden with its own category header. During a search
                            // headers are not consulted, so matches from collapsed categories
                            // still appear.
                            if (adapterFBCarta != null &&
                                    (((filtro == null || filtro.length() == 0) && !adapterFBCarta.isHeaderCollapsed(((FBComida) object).getKeyCategoria())) || (filtro != null && filtro.length() != 0))) {
                                if (filtro != null && filtro.length() != 0) {
                                    if (filtrarItem(adapterFBCarta.getFiltros(TallyMethods.reemplazaacentos(filtro)))) {
                                        if (((FBComida) object).isEliminado()) {
                                            return false;
                                        } else {
                                            return filtroComidaStock((FBComida) object);
                                        }
                                    } else {
                                        return false;
                                    }
                                } else {
                                    if (((FBComida) object).isEliminado()) {
                                        return false;
                                    } else {
                                        return filtroComidaStock((FBComida) object);
                                    }
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public void onBindViewHolder(AppCompatTextView nombre, AppCompatTextView info, RelativeLayout relative, AppCompatTextView tipo, AppCompatTextView fecha, ArrayList<String> listaFiltros, AppCompatTextView bajada) {
                        if (getTipo().equals(Tipo.Header) && object instanceof FBCategoria) {
                            updateRow((FBCategoria) object, isCollapsed(), relative, nombre, fecha, info, tipo, listaFiltros, bajada);
                        } else if (getTipo().equals(Tipo.Tipo2) && object instanceof FBIngrediente) {
                            updateRow(this, (FBIngrediente) object, isCollapsed(), relative, nombre, fecha, info, tipo, listaFiltros, bajada);
                        } else if (getTipo().equals(Tipo.Tipo1) && object instanceof FBComida) {
                            updateRow(this, (FBComida) object, isCollapsed(), relative, nombre, fecha, info, tipo, listaFiltros, bajada);
                        }
                    }
                };
            }
        };
        // Cabecera fija de ingredientes
        adapter.add(new FBCategoria(false, Consts.INGREDIENTES, Consts.ID_PAR_CAT_INGREDIENTES, -2, Consts.INGREDIENTES, 1, true), Consts.INGREDIENTES);
        return adapter;
    }

    /**
     * Applies the stock mode to a dish. NINGUNO shows all, ON shows dishes with an alert, and OFF
     * those without. ONX shows alerted dishes whose threshold exceeds the summed stock of the
     * selected branches. OFFX shows non-alerted dishes whose sum is negative. Example: stock {A:
     * 3, B: -5} with both selected sums to -2, so OFFX shows the dish; with only A selected the
     * sum is 3 and it is hidden.
     */
    private boolean filtroComidaStock(FBComida comida) {
        FiltroStock filtroStock = filtroStock();
        if (filtroStock.equals(FiltroStock.NINGUNO)) {
            return true;
        }
        if (filtroStock.equals(FiltroStock.ON)) {
            if (comida.isAlertaStock()) return true;
        } else if (filtroStock.equals(FiltroStock.ONX)) {
            if (comida.isAlertaStock()) {
                //Ver stock actual
                float sumatoria = 0;
                // A summed stock is computed only for a dish that is not a combo, is not flagged
                // as having ingredients, and lists exactly one ingredient. Every other dish is
                // compared using a sum of 0.
                if (comida.isEsCombo()) {
                } else if (comida.isTieneIngredientes()) {
                } else {
                    //busco su ingrediente que respalda la comida
                    if (comida.getIngredientes() != null && comida.getIngredientes().size() == 1) {
                        // The backing ingredient's key also keys its stock record, which maps
                        // branch keys to quantities.
                        String keyIngrediente = comida.getIngredientes().keySet().iterator().next();

                        if (fireFBStocks != null && fireFBStocks.getHashMap() != null) {
                            FBStock s = (FBStock) fireFBStocks.getHashMap().get(keyIngrediente);
                            if (s != null && s.getStock() != null) {
                                for (String key : s.getStock().keySet()) {
                                    // Branches that are unchecked, or not the user's, are left out
                                    // of the sum.
                                    if (filtrosSucursalesDelUsuarioHabilitadas != null && filtrosSucursalesDelUsuarioHabilitadas.get(key) != null && filtrosSucursalesDelUsuarioHabilitadas.get(key)) {
                                        sumatoria += s.getStock().get(key);
                                    }
                                }
                            }
                        }
                    }
                }


                // The test is strictly greater, so a threshold equal to the sum is not shown in
                // ONX mode.
                if (comida.getStockAlerta() > sumatoria) {
                    return true;
                }
            }
        } else if (filtroStock.equals(FiltroStock.OFF)) {
            return !comida.isAlertaStock();
        } else {
            if (!comida.isAlertaStock()) {
                //Ver stock actual
                float sumatoria = 0;
                if (comida.isEsCombo()) {
                } else if (comida.isTieneIngredientes()) {
                } else {
                    //busco su ingrediente que respalda la comida
                    if (comida.getIngredientes() != null && comida.getIngredientes().size() == 1) {
                        String keyIngrediente = comida.getIngredientes().keySet().iterator().next();

                        if (fireFBStocks != null && fireFBStocks.getHashMap() != null) {
                            FBStock s = (FBStock) fireFBStocks.getHashMap().get(keyIngrediente);
                            if (s != null && s.getStock() != null) {
                                for (String key : s.getStock().keySet()) {
                                    if (filtrosSucursalesDelUsuarioHabilitadas != null && filtrosSucursalesDelUsuarioHabilitadas.get(key) != null && filtrosSucursalesDelUsuarioHabilitadas.get(key)) {
                                        sumatoria += s.getStock().get(key);
                                    }
                                }
                            }
                        }
                    }
                }


                if (0 > sumatoria) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Applies the same modes as for dishes, using the ingredient's alerta flag and cantAlerta
     * threshold.
     */
    private boolean filtroIngredienteStock(FBIngrediente ingrediente) {
        FiltroStock filtroStock = filtroStock();
        if (filtroStock.equals(FiltroStock.NINGUNO)) {
            return true;
        }
        if (filtroStock.equals(FiltroStock.ON)) {
            if (ingrediente.isAlerta()) return true;
        } else if (filtroStock.equals(FiltroStock.ONX)) {
            if (ingrediente.isAlerta()) {
                //Ver stock actual
                float sumatoria = 0;
                if (fireFBStocks != null && fireFBStocks.getHashMap() != null) {
                    // Ingredient stock is read under the ingredient's own key; dishes reach it
                    // through their single backing ingredient.
                    FBStock s = (FBStock) fireFBStocks.getHashMap().get(ingrediente.getKeyfb());
                    if (s != null && s.getStock() != null) {
                        for (String key : s.getStock().keySet()) {
                            if (filtrosSucursalesDelUsuarioHabilitadas != null && filtrosSucursalesDelUsuarioHabilitadas.get(key) != null && filtrosSucursalesDelUsuarioHabilitadas.get(key)) {
                                sumatoria += s.getStock().get(key);
                            }
                        }
                    }
                }

                if (ingrediente.getCantAlerta() > sumatoria) {
                    return true;
                }
            }
        } else if (filtroStock.equals(FiltroStock.OFF)) {
            return !ingrediente.isAlerta();
        } else {
            if (!ingrediente.isAlerta()) {
                //Ver stock actual
                float sumatoria = 0;
                if (fireFBStocks != null && fireFBStocks.getHashMap() != null) {
                    FBStock s = (FBStock) fireFBStocks.getHashMap().get(ingrediente.getKeyfb());
                    if (s != null && s.getStock() != null) {
                        for (String key : s.getStock().keySet()) {
                            if (filtrosSucursalesDelUsuarioHabilitadas != null && filtrosSucursalesDelUsuarioHabilitadas.get(key) != null && filtrosSucursalesDelUsuarioHabilitadas.get(key)) {
                                sumatoria += s.getStock().get(key);
                            }
                        }
                    }
                }

                // OFFX keeps non-alerted ingredients whose total is negative. Example: {A: -1}
                // with A selected gives -1, so the row is shown.
                return 0 > sumatoria;
            }

        }

        return false;
    }

    /**
     * Checks run in priority order. ON and OFF both checked → NINGUNO (show all); ON with 'below
     * alert' → ONX; ON alone → ON; OFF with 'negative' → OFFX; OFF alone → OFF; nothing checked →
     * NINGUNO. Example: all four checked give NINGUNO, because the first test wins.
     */
    private FiltroStock filtroStock() {
        if (filtroShowProdsEnAlerta && filtroShowProdsQNoTenganAlerta) {
            return FiltroStock.NINGUNO;
        } else if (filtroShowProdsEnAlerta && filtroShowProdsPorDebajoDeAlerta) {
            return FiltroStock.ONX;
        } else if (filtroShowProdsEnAlerta) {
            return FiltroStock.ON;
        } else if (filtroShowProdsQNoTenganAlerta && filtroShowProdsEnNegativo) {
            return FiltroStock.OFFX;
        } else if (filtroShowProdsQNoTenganAlerta) {
            return FiltroStock.OFF;
        } else {
            return FiltroStock.NINGUNO;
        }
    }

    /**
     * Paints an ingredient row: selection mark and background, count of linked dishes, highlighted
     * name, unit, per-branch stock with a total over the selected branches, and the alert
     * threshold.
     */
    private void updateRow(ObjectForAdapter objectForAdapter, final FBIngrediente fbIngrediente, boolean collapsed, final RelativeLayout relativeRow, AppCompatTextView nombre, AppCompatTextView fecha, AppCompatTextView info, AppCompatTextView tipo, ArrayList<String> listaFiltros, AppCompatTextView bajada) {
        TallyMethods.changeVisibilityView(relativeRow, View.VISIBLE);
        TallyMethods.changeVisibilityView(nombre, View.VISIBLE);
        TallyMethods.changeVisibilityView(tipo, View.VISIBLE);
        TallyMethods.changeVisibilityView(fecha, View.VISIBLE);
        TallyMethods.changeVisibilityView(info, View.VISIBLE);

        if (adapterFBCarta.getItemsSeleccionados().contains(objectForAdapter)) {
            nombre.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_accent_15pad, 0, 0, 0);
            TallyMethods.setBackgroundColor(relativeRow, R.color.colorSeleccionadoPrimaryLight, activity);
        } else {
            TallyMethods.setBackgroundColor(relativeRow, R.color.colorPrimaryLight, activity);
            nombre.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        info.setTextColor(Color.BLACK);
        nombre.setTextColor(Color.BLACK);
        fecha.setTextColor(Color.BLACK);
        tipo.setTextColor(Color.GRAY);
        tipo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        TallyMethods.changeVisibilityView(bajada, View.VISIBLE);

        String comidasProductos = "";
        // The dish count uses a plural resource, so one dish and many dishes both read correctly.
        if (fbIngrediente.getComidas() != null && fbIngrediente.getComidas().size() > 0) {
            comidasProductos = getResources().getQuantityString(R.plurals.comida_s, fbIngrediente.getComidas().size(), fbIngrediente.getComidas().size());
            bajada.setTextColor(Color.BLUE);
        } else {
            comidasProductos = getString(R.string.no_hay_comidas_vinculadas);
            bajada.setTextColor(Color.GRAY);
        }

        bajada.setText(comidasProductos);

        String comidaABuscar = fbIngrediente.toString();
        // Each search token is highlighted where it occurs in the name.
        if (listaFiltros != null && listaFiltros.size() > 0) {
            final Spannable wordtoSpan = new SpannableString(fbIngrediente.toString());
            for (int i = 0; i < listaFiltros.size(); i++) {
                pinta(listaFiltros.get(i), comidaABuscar, wordtoSpan);
            }
            nombre.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
        } else {
            nombre.setText(fbIngrediente.toString());
        }
        tipo.setText(nombreMedida(fbIngrediente.getIdMedida()));

        String cantidadesPorSucursal = "";
        float stockTotal = 0;

        if (fireFBStocks != null && fireFBStocks.getHashMap() != null) {
            FBStock s = (FBStock) fireFBStocks.getHashMap().get(fbIngrediente.getKeyfb());
            if (s != null && s.getStock() != null) {
                // Each selected branch adds a 'name: quantity' line and feeds the total. The total
                // line is added only when at least one branch contributed.
                for (String key : s.getStock().keySet()) {
                    if (filtrosSucursalesDelUsuarioHabilitadas != null && filtrosSucursalesDelUsuarioHabilitadas.get(key) != null && filtrosSucursalesDelUsuarioHabilitadas.get(key)) {
                        if (cantidadesPorSucursal.length() > 0) cantidadesPorSucursal += "\n";
                        cantidadesPorSucursal += nombresSucursalesDelUsuarioHabilitadas.get(key) + ": " + TallyMethods.decimalText(s.getStock().get(key));
                        stockTotal += s.getStock().get(key);
                    }
                }

                if (cantidadesPorSucursal.length() > 0) {
                    cantidadesPorSucursal += "\n-------\nTotal: " + TallyMethods.decimalText(stockTotal);
                }
            }
        }

        info.setText(cantidadesPorSucursal);

        // With an alert set, fecha shows 'Alert:' plus the threshold and an alarm icon; otherwise
        // it is cleared.
        if (fbIngrediente.isAlerta()) {
            fecha.setText("Alert:" + TallyMethods.decimalText(fbIngrediente.getCantAlerta()));
            fecha.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_lock_idle_alarm, 0);
        } else {
            fecha.setText("");
            fecha.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The stock is red when the total is negative, or when an alert is on and the total is not
        // above the threshold. Example: threshold 5 with total 5 is red; total 6 is black.
        if (stockTotal < 0) {
            info.setTextColor(Color.RED);
        } else {
            if (fbIngrediente.isAlerta() && !(stockTotal > fbIngrediente.getCantAlerta())) {
                info.setTextColor(Color.RED);
            } else {
                info.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Paints a dish row. fecha shows fraction prices and the alert, bajada the amounts of
     * user-created ingredients, info the stock, and tipo the unit and active branches.
     */
    private void updateRow(ObjectForAdapter objectForAdapter, final FBComida fbComida, boolean collapsed, final RelativeLayout relativeRow, AppCompatTextView nombre, AppCompatTextView fecha, AppCompatTextView info, AppCompatTextView tipo, ArrayList<String> listaFiltros, AppCompatTextView bajada) {
        TallyMethods.changeVisibilityView(relativeRow, View.VISIBLE);
        TallyMethods.changeVisibilityView(nombre, View.VISIBLE);
        TallyMethods.changeVisibilityView(fecha, View.VISIBLE);
        TallyMethods.changeVisibilityView(info, View.VISIBLE);
        TallyMethods.changeVisibilityView(tipo, View.VISIBLE);
        TallyMethods.changeVisibilityView(bajada, View.VISIBLE);
        fecha.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        fecha.setTextColor(Color.BLACK);


        if (adapterFBCarta.getItemsSeleccionados().contains(objectForAdapter)) {
            TallyMethods.setBackgroundColor(relativeRow, R.color.colorSeleccionado, activity);
            nombre.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_accent_15pad, 0, 0, 0);
        } else {
            nombre.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            relativeRow.setBackgroundColor(Color.WHITE);
        }

        String comidasProductos = "";
        // Lists each loaded fraction on its own line as name plus '$' and price. A fraction named
        // '-' shows only the price part.
        if (fbComida.getKeysFracciones() != null && fireFBFracciones != null && fireFBFracciones.getHashMap() != null) {
            int i = 0;
            for (String keyFraccion : fbComida.getKeysFracciones().keySet()) {
                FBFraccion fraccion = (FBFraccion) fireFBFracciones.getHashMap().get(keyFraccion);
                if (fraccion != null) {
                    if (i != 0) comidasProductos += "\n";
                    if (fraccion.getNombre() != null && !fraccion.getNombre().equals("-"))
                        comidasProductos += fraccion.getNombre();
                    comidasProductos += " $" + TallyMethods.decimalText(fraccion.getPrecio());
                    i++;
                }
            }
            fecha.setText(comidasProductos);
        } else {
            fecha.setText("sin fracciones");
        }

        comidasProductos = "";

        FBIngrediente unIngrediente = null;
        if (fbComida.getIngredientes() != null && fireFBIngredientes != null) {
            if (fireFBIngredientes.getHashMap() != null) {
                int i = 0;
                for (String keyIngrediente : fbComida.getIngredientes().keySet()) {
                    FBIntegranteIngrediente integrante = fbComida.getIngredientes().get(keyIngrediente);
                    FBIngrediente ingrediente = (FBIngrediente) fireFBIngredientes.getHashMap().get(keyIngrediente);
                    if (ingrediente != null && integrante != null) {
                        if (i != 0) comidasProductos += "\n";

                        if (ingrediente.isCreadoPorElUsuario()) {
                            String simbolicMedida = nombreMedida(ingrediente.getIdMedida());
                            String medida = nombreMedidaChica(simbolicMedida);

                            comidasProductos += TallyMethods.decimalText(integrante.getCantidad()) + " " + medida + " " + ingrediente.getNombre();

                            i++;
                        } else {
                            unIngrediente = ingrediente;
                        }
                    }
                }
            }
        }

        bajada.setText(comidasProductos);
        // With no user-created ingredients, the sub-line is hidden.
        if (comidasProductos.length() == 0) {
            TallyMethods.changeVisibilityView(bajada, View.GONE);
        } else {
            bajada.setTextColor(Color.BLUE);
        }

        nombre.setTextColor(Color.BLACK);

        String comidaABuscar = fbComida.toString();
        if (listaFiltros != null && listaFiltros.size() > 0) {
            final Spannable wordtoSpan = new SpannableString(fbComida.toString());
            for (int i = 0; i < listaFiltros.size(); i++) {
                pinta(listaFiltros.get(i), comidaABuscar, wordtoSpan);
            }
            nombre.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
        } else {
            nombre.setText(fbComida.toString());
        }

        // Consts.pi marks a stock that was not computed. It becomes 0 only when a stock record
        // exists for the single backing ingredient.
        float stockTotal = Consts.pi;
        String cantidadesPorSucursal = "";
        if (fbComida.isEsCombo()) {
            cantidadesPorSucursal += "Stock a trav\u00e9s de los integrantes del combo";
        } else if (fbComida.isTieneIngredientes()) {
            cantidadesPorSucursal += "Stock a trav\u00e9s de los ingredientes";
        } else {
            if (fbComida.getIngredientes() != null && fbComida.getIngredientes().size() == 1) {
                String keyIngrediente = fbComida.getIngredientes().keySet().iterator().next();

                if (fireFBStocks != null && fireFBStocks.getHashMap() != null) {
                    FBStock s = (FBStock) fireFBStocks.getHashMap().get(keyIngrediente);
                    if (s != null && s.getStock() != null) {
                        stockTotal = 0;
                        for (String key : s.getStock().keySet()) {
                            if (filtrosSucursalesDelUsuarioHabilitadas != null && filtrosSucursalesDelUsuarioHabilitadas.get(key) != null && filtrosSucursalesDelUsuarioHabilitadas.get(key)) {
                                if (cantidadesPorSucursal.length() > 0) cantidadesPorSucursal += "\n";
                                cantidadesPorSucursal += nombresSucursalesDelUsuarioHabilitadas.get(key) + ": " + TallyMethods.decimalText(s.getStock().get(key));
                                stockTotal += s.getStock().get(key);
                            }
                        }

                        if (cantidadesPorSucursal.length() > 0) {
                            cantidadesPorSucursal += "\n-------\nTotal: " + TallyMethods.decimalText(stockTotal);
                        }
                    }
                }
            } else {
                cantidadesPorSucursal += "NO DEBERIA PASAR1";
            }
        }
        info.setTextColor(Color.BLACK);
        info.setText(cantidadesPorSucursal);

        // The fraction text is read back from the view so that the alert line can be put before
        // it.
        String fraccionesTexto = fecha.getText().toString();
        if (fbComida.isAlertaStock()) {

            fecha.setText("Alert:" + TallyMethods.decimalText(fbComida.getStockAlerta()) + "\n\n" + fraccionesTexto);
            fecha.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_lock_idle_alarm, 0);
        } else {
            fecha.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Tests in order: a negative total is red; an alert with the total above the threshold is
        // black; an uncomputed stock is black; any other alerted dish (total at or below the
        // threshold) is red; a dish with no alert is black.
        if (stockTotal < 0) {
            info.setTextColor(Color.RED);
        } else {
            if (fbComida.isAlertaStock() && stockTotal > fbComida.getStockAlerta()) {
                info.setTextColor(Color.BLACK);
            } else if (stockTotal == Consts.pi) {
                //stock no calculado (combos o comidas con ingredientes)
                info.setTextColor(Color.BLACK);
            } else if (fbComida.isAlertaStock()) {
                info.setTextColor(Color.RED);
            } else {
                info.setTextColor(Color.BLACK);
            }
        }

        String activosTexto = "";
        int countActivo = 0;

        if (fbComida.getKeyfb() != null && fireFBActivos != null && fireFBActivos.getHashMap() != null) {
            FBActivo fbActivo = (FBActivo) fireFBActivos.getHashMap().get(fbComida.getKeyfb());
            if (fbActivo != null && fbActivo.getActivo() != null) {
                // Counts the selected branches where the dish is active and lists their names; a
                // selected branch with no known name is skipped.
                for (String key : fbActivo.getActivo().keySet()) {
                    if (filtrosSucursalesDelUsuarioHabilitadas.get(key) != null && filtrosSucursalesDelUsuarioHabilitadas.get(key)) {
                        String nombreSucursal = nombresSucursalesDelUsuarioHabilitadas.get(key);
                        if (nombreSucursal != null) {
                            boolean activo = fbActivo.getActivo().get(key);
                            if (activo) {
                                countActivo++;
                                activosTexto += "\n" + nombreSucursal;
                            }
                        }
                    }
                }
            }
        }

        String medidaAMostrar = "";
        if (fbComida.getIngredientes() != null && fbComida.getIngredientes().size() == 1) {
            if (unIngrediente != null) {
                if (unIngrediente.getIdMedida() != 0) {
                    medidaAMostrar = nombreMedida(unIngrediente.getIdMedida());
                }
            }
        }

        // tipo shows the unit on the first line and one active branch per following line. More
        // than one active branch adds the shared icon.
        tipo.setText(medidaAMostrar + "\n" + activosTexto);
        if (countActivo > 1) {
            //Activa en más de una sucursal filtrada
            tipo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_shared);
        } else {
            tipo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Maps the long unit names from nombreMedida to abbreviations. Any other text, including an
     * empty one, is returned unchanged.
     */
    private String nombreMedidaChica(String simbolicMedida) {
        String medida = "";
        if (simbolicMedida.equals("Mililitros")) {
            medida = "ml";
        } else if (simbolicMedida.equals("Gramos")) {
            medida = "gr";
        } else if (simbolicMedida.equals("Kilogramos")) {
            medida = "kg";
        } else if (simbolicMedida.equals("Litros")) {
            medida = "lt";
        } else if (simbolicMedida.equals("Unidades")) {
            medida = "u.";
        } else {
            medida = simbolicMedida;
        }
        return medida;
    }

    /**
     * Header rows hide info, fecha and bajada. The fixed ingredients header uses the accent color
     * and the other headers the dark primary color. The arrow points down when collapsed and up
     * when expanded.
     */
    private void updateRow(FBCategoria objectCategoria, boolean collapsed, RelativeLayout relativeRow, final AppCompatTextView nombre, final AppCompatTextView fecha, final AppCompatTextView info, final AppCompatTextView tipo, ArrayList<String> listaFiltros, AppCompatTextView bajada) {
        TallyMethods.changeVisibilityView(relativeRow, View.VISIBLE);
        TallyMethods.changeVisibilityView(nombre, View.VISIBLE);
        TallyMethods.changeVisibilityView(tipo, View.VISIBLE);
        TallyMethods.changeVisibilityView(bajada, View.GONE);



        nombre.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tipo.setText("");
        nombre.setText(objectCategoria.toString());
        if (objectCategoria.toString().equals(Consts.INGREDIENTES)) {
            TallyMethods.setBackgroundColor(relativeRow, R.color.colorAccent, activity);
        } else {
            TallyMethods.setBackgroundColor(relativeRow, R.color.colorPrimaryDark, activity);
        }


        if (collapsed) {
            tipo.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        } else {
            tipo.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_up_float, 0);
        }

        nombre.setTextColor(Color.WHITE);
        TallyMethods.changeVisibilityView(info, View.GONE);
        TallyMethods.changeVisibilityView(fecha, View.GONE);
    }

    /**
     * Highlights only the first occurrence of the token. The index is found in the accent-stripped
     * text and then applied to the span of the original name.
     */
    private void pinta(String s, String textoAComparar, Spannable wordtoSpan) {
        textoAComparar = TallyMethods.reemplazaacentos(textoAComparar);
        int indice = textoAComparar.indexOf(s);
        if (indice != -1) {
            wordtoSpan.setSpan(new BackgroundColorSpan(Color.YELLOW), indice, indice + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Expanding needs every source so the adapter can rebuild and paint the children; collapsing
     * only removes them.
     */
    private void collapseOrExpand(final ObjectForAdapter objectForAdapter) {
        if (objectForAdapter.isCollapsed()) {

            adapterFBCarta.expand(objectForAdapter, new FireGenericGAMR[]{fireFBCategorias, fireFBIngredientes, fireFBComidas, fireFBFracciones, fireFBActivos, fireFBStocks});
        } else {
            adapterFBCarta.collapse(objectForAdapter);
        }
    }

    /**
     * Listens to the database's .info/connected flag and drives a banner: red while offline, green
     * for 1.5 s after reconnecting, hidden while already online.
     */
    private void onStartBarritaConexion() {
        if (connectedRef == null) {
            connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
        }

        if (connectedListener == null) {
            connectedListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    boolean connect = snapshot.getValue(Boolean.class);

                    // Four cases from the previous and new state. Online→online hides the banner;
                    // offline→online shows green, then hides after 1.5 s; offline→offline keeps
                    // red; online→offline cancels any pending hide and shows red.
                    if (connected && connect) {
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.GONE);
                    } else if (!connected && connect) {
                        textViewNoConnection.setBackgroundColor(Color.GREEN);
                        textViewNoConnection.setText(getString(R.string.connected));

                        if (handlerTvConnection == null) handlerTvConnection = new Handler();
                        if (runnableTvConnection == null)
                            runnableTvConnection = new Runnable() {
                                @Override
                                public void run() {
                                    TallyMethods.changeVisibilityView(textViewNoConnection, View.GONE);
                                }
                            };
                        handlerTvConnection.postDelayed(runnableTvConnection, 1500);
                    } else if (!connected) {
                        textViewNoConnection.setBackgroundColor(Color.RED);
                        textViewNoConnection.setText(getString(R.string.no_connection));
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.VISIBLE);
                    } else {
                        if (handlerTvConnection != null && runnableTvConnection != null) {
                            handlerTvConnection.removeCallbacks(runnableTvConnection);
                        }
                        textViewNoConnection.setBackgroundColor(Color.RED);
                        textViewNoConnection.setText(getString(R.string.no_connection));
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.VISIBLE);
                    }
                    connected = connect;

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            };
        }
        // The ref and listener are reused across starts, and onStop removes the listener, so each
        // start adds it exactly once.
        connectedRef.addValueEventListener(connectedListener);
    }

    /**
     * Copies each branch's read timestamps under ultimosLeidos into a map keyed by branch, and
     * recomputes the badge on every add, change or remove.
     */
    private void onStartUltimosLeidos(FirebaseDatabase database) {
        if (refUltimosLeidos == null) {
            // The path is built from the current branch's carta key, so sucursalActual must be
            // set.
            refUltimosLeidos = database.getReference("cartas/" + sucursalActual.getCarta() + "/ultimosLeidos/");
        }

        if (listenerUltimosLeidos == null) {
            listenerUltimosLeidos = new ChildEventListener() {
                @Override
                public void onChildAdded(final DataSnapshot dataSnapshot, String previousChildName) {
                    String key = dataSnapshot.getKey();
                    FBUltimosModificados fbUltimosModificados = dataSnapshot.getValue(FBUltimosModificados.class);
                    if (ultimosLeidos == null) ultimosLeidos = new HashMap<>();
                    ultimosLeidos.put(key, fbUltimosModificados);
                    updateBadge();
                }

                @Override
                public void onChildChanged(final DataSnapshot dataSnapshot, String previousChildName) {
                    String key = dataSnapshot.getKey();
                    FBUltimosModificados fbUltimosModificados = dataSnapshot.getValue(FBUltimosModificados.class);
                    if (ultimosLeidos == null) ultimosLeidos = new HashMap<>();
                    ultimosLeidos.put(key, fbUltimosModificados);
                    updateBadge();

                }

                @Override
                public void onChildRemoved(final DataSnapshot dataSnapshot) {
                    String key = dataSnapshot.getKey();
                    if (ultimosLeidos != null) ultimosLeidos.remove(key);
                    updateBadge();
                }

                @Override
                public void onChildMoved(final DataSnapshot dataSnapshot, String previousChildName) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            };
        }
        refUltimosLeidos.addChildEventListener(listenerUltimosLeidos);
    }

    /**
     * Same pattern, for each branch's applied timestamps under ultimoActualizado.
     */
    private void onStartUltimosActualizados(FirebaseDatabase database) {
        if (refUltimosActualizados == null) {
            refUltimosActualizados = database.getReference("cartas/" + sucursalActual.getCarta() + "/ultimoActualizado/");
        }

        if (listenerUltimosActualizados == null) {
            listenerUltimosActualizados = new ChildEventListener() {
                @Override
                public void onChildAdded(final DataSnapshot dataSnapshot, String previousChildName) {
                    String key = dataSnapshot.getKey();
                    FBUltimosModificados fbUltimosModificados = dataSnapshot.getValue(FBUltimosModificados.class);
                    if (ultimosActualizados == null) ultimosActualizados = new HashMap<>();
                    ultimosActualizados.put(key, fbUltimosModificados);
                    updateBadge();
                }

                @Override
                public void onChildChanged(final DataSnapshot dataSnapshot, String previousChildName) {
                    String key = dataSnapshot.getKey();
                    FBUltimosModificados fbUltimosModificados = dataSnapshot.getValue(FBUltimosModificados.class);
                    if (ultimosActualizados == null) ultimosActualizados = new HashMap<>();
                    ultimosActualizados.put(key, fbUltimosModificados);
                    updateBadge();

                }

                @Override
                public void onChildRemoved(final DataSnapshot dataSnapshot) {
                    String key = dataSnapshot.getKey();
                    if (ultimosActualizados != null) ultimosActualizados.remove(key);
                    updateBadge();
                }

                @Override
                public void onChildMoved(final DataSnapshot dataSnapshot, String previousChildName) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            };
        }
        refUltimosActualizados.addChildEventListener(listenerUltimosActualizados);
    }

    /**
     * Same pattern, for each branch's last stock upload, stored as a Long timestamp.
     */
    private void onStartUltimoSubidoStock(FirebaseDatabase database) {
        if (refUltimoSubidoStock == null) {
            refUltimoSubidoStock = database.getReference("cartas/" + sucursalActual.getCarta() + "/ultimoSubidoStock/");
        }

        if (listenerUltimoSubidoStock == null) {
            listenerUltimoSubidoStock = new ChildEventListener() {
                @Override
                public void onChildAdded(final DataSnapshot dataSnapshot, String previousChildName) {
                    String key = dataSnapshot.getKey();
                    // The value is cast directly to Long, so each child is expected to hold a
                    // number.
                    Long timeStamp = (Long) dataSnapshot.getValue();
                    if (ultimosSubidosStock == null) ultimosSubidosStock = new HashMap<>();
                    ultimosSubidosStock.put(key, timeStamp);
                    updateBadge();
                }

                @Override
                public void onChildChanged(final DataSnapshot dataSnapshot, String previousChildName) {
                    String key = dataSnapshot.getKey();
                    Long timeStamp = (Long) dataSnapshot.getValue();
                    if (ultimosSubidosStock == null) ultimosSubidosStock = new HashMap<>();
                    ultimosSubidosStock.put(key, timeStamp);
                    updateBadge();

                }

                @Override
                public void onChildRemoved(final DataSnapshot dataSnapshot) {
                    String key = dataSnapshot.getKey();
                    if (ultimosSubidosStock != null) ultimosSubidosStock.remove(key);
                    updateBadge();
                }

                @Override
                public void onChildMoved(final DataSnapshot dataSnapshot, String previousChildName) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            };
        }
        refUltimoSubidoStock.addChildEventListener(listenerUltimoSubidoStock);
    }

    /**
     * The whole ultimosModificados node is held as one object, so a single ValueEventListener
     * replaces it on every change.
     */
    private void onStartUltimosModificados(FirebaseDatabase database) {
        if (refUltimosModificados == null) {
            refUltimosModificados = database.getReference("cartas/" + sucursalActual.getCarta() + "/ultimosModificados/");
        }

        if (listenerUltimosModificados == null) {
            listenerUltimosModificados = new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    ultimosModificados = snapshot.getValue(FBUltimosModificados.class);
                    updateBadge();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            };
        }
        refUltimosModificados.addValueEventListener(listenerUltimosModificados);

    }

    /**
     * Returns the latest of the carta's per-kind timestamps. The stock field is not considered,
     * and non-positive values never win. Example: activos 100, comidas 300, all others 0 gives
     * 300.
     */
    private long max(FBUltimosModificados ultimosModificados) {
        long maximo = 0;
        if (ultimosModificados.getActivos() > 0) {
            maximo = ultimosModificados.getActivos();
        }
        if (ultimosModificados.getCategorias() > maximo) {
            maximo = ultimosModificados.getCategorias();
        }
        if (ultimosModificados.getComidas() > maximo) {
            maximo = ultimosModificados.getComidas();
        }
        if (ultimosModificados.getFracciones() > maximo) {
            maximo = ultimosModificados.getFracciones();
        }
        if (ultimosModificados.getIngredientes() > maximo) {
            maximo = ultimosModificados.getIngredientes();
        }
        if (ultimosModificados.getMedidas() > maximo) {
            maximo = ultimosModificados.getMedidas();
        }
        if (ultimosModificados.getTipoImpresion() > maximo) {
            maximo = ultimosModificados.getTipoImpresion();
        }

        return maximo;

    }

    private long minDiferencia(FBUltimosModificados viejos, FBUltimosModificados nuevos) {
        long diferencia = 9999999999999L;

        diferencia = resta(diferencia, nuevos.getActivos(), viejos.getActivos());
        diferencia = resta(diferencia, nuevos.getCategorias(), viejos.getCategorias());
        diferencia = resta(diferencia, nuevos.getComidas(), viejos.getComidas());
        diferencia = resta(diferencia, nuevos.getFracciones(), viejos.getFracciones());
        diferencia = resta(diferencia, nuevos.getIngredientes(), viejos.getIngredientes());
        diferencia = resta(diferencia, nuevos.getMedidas(), viejos.getMedidas());
        diferencia = resta(diferencia, nuevos.getStocks(), viejos.getStocks());
        diferencia = resta(diferencia, nuevos.getTipoImpresion(), viejos.getTipoImpresion());

        return diferencia;
    }

    private long resta(long diferenciaActual, long nuevo, long viejo) {
        long resta = nuevo - viejo;
        if (resta < diferenciaActual) {
            diferenciaActual = resta;
        }
        return diferenciaActual;
    }

    private void myUpdateOperation() {
        swiperefreshRecyclerStock.setRefreshing(false);
    }

    /**
     * Every category is accepted into the source's list, so visibility is left to the adapter. A
     * category marked deleted is removed from the adapter when it changes.
     */
    private void onStartFBCategorias(FirebaseDatabase database) {
        if (fireFBCategorias == null) {
            fireFBCategorias = new FireGenericGAMR<>(new FBCategoria(), new FireGenericEventsGAMR<FBCategoria>() {
                @Override
                public boolean shouldAddToList(FBCategoria fbCategoria, String keyFB) {
                    return true;
                }

                @Override
                public void endChange(FBCategoria fbCategoria, FBCategoria value) {
                    if (fbCategoria.isEliminado()) {
                        adapterFBCarta.remove(fbCategoria, fbCategoria.getKeyfb());
                    }
                }

                @Override
                public void endAdd(FBCategoria fbCategoria) {

                }

                @Override
                public void endRemove(FBCategoria fbCategoria, String keyFB) {

                }

                @Override
                public void beginRemove(String keyFB) {

                }


                // update() is how each source gets the adapter: whichever source fires first
                // creates it, and all six share that one instance.
                @Override
                public AdapterGenericGAMR update() {
                    if (adapterFBCarta == null) {
                        adapterFBCarta = iniciaAdapterFBCarta();
                    }
                    seteaAdapter(adapterFBCarta);

                    return adapterFBCarta;
                }
            });
        }
        // Unlike the other starters, this one does not advance the staged sequence.
        fireFBCategorias.start(database, "cartas/" + sucursalActual.getCarta() + "/categorias/");
    }

    private void onStartFBIngredientes(FirebaseDatabase database) {
        if (fireFBIngredientes == null) {
            fireFBIngredientes = new FireGenericGAMR<>(new FBIngrediente(), new FireGenericEventsGAMR<FBIngrediente>() {
                @Override
                public boolean shouldAddToList(FBIngrediente fbIngrediente, String keyFB) {
                    return true;
                }

                @Override
                public void endChange(FBIngrediente fbIngrediente, FBIngrediente value) {
                    if (fbIngrediente.isEliminado()) {
                        adapterFBCarta.remove(fbIngrediente, fbIngrediente.getKeyfb());
                    }
                    actualizaComidaPorIngredienteAutogenerado(fbIngrediente);
                }

                @Override
                public void endAdd(FBIngrediente fbIngrediente) {
                    actualizaComidaPorIngredienteAutogenerado(fbIngrediente);
                }

                @Override
                public void endRemove(FBIngrediente fbIngrediente, String keyFB) {
                    actualizaComidaPorIngredienteAutogenerado(fbIngrediente);
                }

                @Override
                public void beginRemove(String keyFB) {

                }


                @Override
                public AdapterGenericGAMR update() {
                    if (adapterFBCarta == null) {
                        adapterFBCarta = iniciaAdapterFBCarta();
                    }
                    seteaAdapter(adapterFBCarta);
                    return adapterFBCarta;
                }
            });
        }
        fireFBIngredientes.start(database, "cartas/" + sucursalActual.getCarta() + "/ingredientes/");
        // Advances the staged start and schedules the next step in 2.5 s.
        controlRunnable++;
        if (handlerStartUltimos != null && rStartUltimos != null)
            handlerStartUltimos.postDelayed(rStartUltimos, 2500);

    }

    private void actualizaComidaPorIngredienteAutogenerado(FBIngrediente fbIngrediente) {
        if (fbIngrediente != null && !fbIngrediente.isCreadoPorElUsuario() && fbIngrediente.getComidas() != null && fbIngrediente.getComidas().keySet().size() == 1 ) {
            //Ingrediente autogenerado vinculado a una sola comida
            if (fireFBComidas != null && fireFBComidas.getHashMap() != null) {
                for (String keyComida : fbIngrediente.getComidas().keySet()) {
                    FBComida fbComida = (FBComida) fireFBComidas.getHashMap().get(keyComida);
                    if (fbComida != null) {
                        // change asks the adapter to rebind the dish with its current data.
                        adapterFBCarta.change(fbComida, keyComida);
                    }
                }
            }
        }
    }

    /**
     * Every fraction add, change or remove refreshes the dish that owns it, since dish rows print
     * fraction prices.
     */
    private void onStartFBFracciones(FirebaseDatabase database) {
        if (fireFBFracciones == null) {
            fireFBFracciones = new FireGenericGAMR<>(new FBFraccion(), new FireGenericEventsGAMR<FBFraccion>() {
                @Override
                public boolean shouldAddToList(FBFraccion fbFraccion, String keyFB) {
                    return true;
                }

                @Override
                public void endChange(FBFraccion fbFraccion, FBFraccion value) {
                    actualizaComidaPorFraccion(fbFraccion);
                }

                @Override
                public void endAdd(FBFraccion fbFraccion) {
                    actualizaComidaPorFraccion(fbFraccion);
                }

                @Override
                public void endRemove(FBFraccion fbFraccion, String keyFB) {
                    actualizaComidaPorFraccion(fbFraccion);
                }

                @Override
                public void beginRemove(String keyFB) {

                }

                @Override
                public AdapterGenericGAMR update() {
                    if (adapterFBCarta == null) {
                        adapterFBCarta = iniciaAdapterFBCarta();
                    }
                    seteaAdapter(adapterFBCarta);
                    return adapterFBCarta;
                }
            });
        }
        fireFBFracciones.start(database, "cartas/" + sucursalActual.getCarta() + "/fracciones/");
        controlRunnable++;
        if (handlerStartUltimos != null && rStartUltimos != null)
            handlerStartUltimos.postDelayed(rStartUltimos, 2500);
    }

    /**
     * A fraction with no dish key, or whose dish is not loaded yet, triggers nothing.
     */
    private void actualizaComidaPorFraccion(FBFraccion fbFraccion) {
        if (fbFraccion != null && fbFraccion.getKeyComida() != null) {
            //fraccion asignada a una comida
            if (fireFBComidas != null && fireFBComidas.getHashMap() != null) {
                FBComida fbComida = (FBComida) fireFBComidas.getHashMap().get(fbFraccion.getKeyComida());
                if (fbComida != null) {
                    adapterFBCarta.change(fbComida, fbFraccion.getKeyComida());
                }
            }

        }
    }

    /**
     * Deleted dishes are removed from the adapter on change. Passing a dish to
     * actualizaComidaoCateg matches none of its types, so it only updates the empty-list message.
     */
    private void onStartComidas(FirebaseDatabase database) {
        if (fireFBComidas == null) {
            fireFBComidas = new FireGenericGAMR<>(new FBComida(), new FireGenericEventsGAMR<FBComida>() {
                @Override
                public boolean shouldAddToList(FBComida fbComida, String keyFB) {
                    return true;
                }

                @Override
                public void endChange(FBComida fbComida, FBComida value) {
                    if (fbComida.isEliminado()) {
                        adapterFBCarta.remove(fbComida, fbComida.getKeyfb());
                    }
                    actualizaComidaoCateg(fbComida);

                }

                @Override
                public void endAdd(FBComida fbComida) {
                    actualizaComidaoCateg(fbComida);
                }

                @Override
                public void endRemove(FBComida fbComida, String keyFB) {
                    actualizaComidaoCateg(fbComida);

                }

                @Override
                public void beginRemove(String keyFB) {

                }


                @Override
                public AdapterGenericGAMR update() {
                    if (adapterFBCarta == null) {
                        adapterFBCarta = iniciaAdapterFBCarta();
                    }
                    seteaAdapter(adapterFBCarta);
                    return adapterFBCarta;
                }
            });
        }
        // Starting dishes moves the counter from 0 to 1 and posts the first staged step.
        fireFBComidas.start(database, "cartas/" + sucursalActual.getCarta() + "/comidas");
        controlRunnable++;
        if (handlerStartUltimos != null && rStartUltimos != null)
            handlerStartUltimos.postDelayed(rStartUltimos, 2500);
    }

    /**
     * Generic starter used for the stock and active-flag sources. It creates the source on first
     * use, starts it under cartas/<carta>/<rutaDatos>, advances the staged start and returns the
     * source for the caller to store.
     */
    private <FBObj> FireGenericGAMR onStartFB(FirebaseDatabase database, FBObj fb, FireGenericGAMR fireFBClase, final String rutaDatos) {
        if (fireFBClase == null) {
            fireFBClase = new FireGenericGAMR<>(fb, new FireGenericEventsGAMR<FBObj>() {
                @Override
                public boolean shouldAddToList(FBObj fbObj, String keyFB) {
                    return true;
                }

                @Override
                public void endChange(FBObj fbObj, FBObj value) {
                    // Only dish objects are checked for deletion here; stock and active records
                    // never have rows of their own.
                    if (fbObj instanceof FBComida) {
                        if (((FBComida) fbObj).isEliminado()) {
                            adapterFBCarta.remove(fbObj, ((FBComida) fbObj).getKeyfb());
                        }
                    }
                    actualizaComidaoCateg(fbObj);
                }

                @Override
                public void endAdd(FBObj fbObj) {
                    actualizaComidaoCateg(fbObj);
                }

                @Override
                public void endRemove(FBObj fbObj, String keyFB) {
                    actualizaComidaoCateg(fbObj);
                }

                @Override
                public void beginRemove(String keyFB) {

                }

                @Override
                public AdapterGenericGAMR update() {
                    if (adapterFBCarta == null) {
                        adapterFBCarta = iniciaAdapterFBCarta();
                    }
                    seteaAdapter(adapterFBCarta);
                    return adapterFBCarta;
                }
            });
        }
        fireFBClase.start(database, "cartas/" + sucursalActual.getCarta() + "/" + rutaDatos);
        controlRunnable++;
        if (handlerStartUltimos != null && rStartUltimos != null)
            handlerStartUltimos.postDelayed(rStartUltimos, 2500);

        return fireFBClase;
    }

    private <T> void actualizaComidaoCateg(T fbObj) {
        if (fbObj != null) {

            if (fbObj instanceof FBStock) {
                String keyIngrediente = ((FBStock) fbObj).getKeyIngrediente();
                if (keyIngrediente != null && fireFBIngredientes != null && fireFBIngredientes.getHashMap() != null) {
                    FBIngrediente fbIngrediente = (FBIngrediente) fireFBIngredientes.getHashMap().get(keyIngrediente);
                    if (fbIngrediente != null) {
                        if (fbIngrediente.isCreadoPorElUsuario()) {
                            adapterFBCarta.change(fbIngrediente, keyIngrediente);
                        } else {
                            actualizaComidaPorIngredienteAutogenerado(fbIngrediente);
                        }
                    }
                }
            } else if (fbObj instanceof FBActivo) {
                String keyComida = ((FBActivo) fbObj).getKeyComida();
                if (keyComida != null && fireFBComidas != null && fireFBComidas.getHashMap() != null) {
                    FBComida fbComida = (FBComida) fireFBComidas.getHashMap().get(keyComida);
                    if (fbComida != null) {
                        adapterFBCarta.change(fbComida, keyComida);
                    }
                }
            } else if (fbObj instanceof FBTipoImpresion) {

                String idTipoImpresion = ((FBTipoImpresion) fbObj).getKeyfb();
                if (idTipoImpresion != null) {
                    if (fireFBCategorias != null && fireFBCategorias.getHashMap() != null) {
                        for (Object obj : fireFBCategorias.getHashMap().keySet()) {
                            FBCategoria fbCategoria = (FBCategoria) fireFBCategorias.getHashMap().get(obj);
                            if (fbCategoria != null) {
                                adapterFBCarta.change(fbCategoria, (String) obj);
                            }
                        }
                    }
                }
            } else if (fbObj instanceof FBMedida) {
                String idMedida = ((FBMedida) fbObj).getKeyfb();
                if (idMedida != null) {
                    if (fireFBIngredientes != null && fireFBIngredientes.getHashMap() != null) {
                        for (Object obj : fireFBIngredientes.getHashMap().keySet()) {
                            FBIngrediente fbIngrediente = (FBIngrediente) fireFBIngredientes.getHashMap().get(obj);
                            if (fbIngrediente != null) {
                                if (fbIngrediente.isCreadoPorElUsuario()) {
                                    adapterFBCarta.change(fbIngrediente, (String) obj);
                                } else {
                                    actualizaComidaPorIngredienteAutogenerado(fbIngrediente);
                                }
                            }
                        }
                    }
                }
            }

            if (adapterFBCarta != null && adapterFBCarta.getItemCount() == 0) {
                TallyMethods.changeVisibilityView(textViewNoHay,View.VISIBLE);
            } else {
                TallyMethods.changeVisibilityView(textViewNoHay,View.GONE);
            }

        }
    }

    @Override
    public void scrollAlPrincipio() {
        scrollTobegin(true);
    }

    @Override
    public void progressBar(int progreso) {
        TallyMethods.changeVisibilityView(progressSearchHorizontal, View.VISIBLE);
        if (progressSearchHorizontal != null) progressSearchHorizontal.setProgress(progreso);
    }

    /**
     * Maps unit ids 1 to 5 to their names; any other id, including 0, yields an empty string.
     */
    private String nombreMedida(int idMedida) {
        if (idMedida == 1) {
            return "Unidades";
        } else if (idMedida == 2) {
            return "Kilogramos";
        } else if (idMedida == 3) {
            return "Gramos";
        } else if (idMedida == 4) {
            return "Litros";
        } else if (idMedida == 5) {
            return "Mililitros";
        } else {
            return "";
        }
    }

    /**
     * Returns the shared adapter, which is null until a data source first calls update().
     */
    public AdapterGenericGAMR getAdapterFBCarta() {
        return adapterFBCarta;
    }

    /**
     * Attaches the adapter, layout manager and separator only while the list has no adapter, so
     * after the first attach the repeated update() calls from the six sources change nothing here.
     */
    private void seteaAdapter(AdapterGenericGAMR adapterFBCarta) {
        if (recyclerViewFBCarta != null && recyclerViewFBCarta.getAdapter() == null) {
            recyclerViewFBCarta.setAdapter(adapterFBCarta);
            recyclerViewFBCarta.setLayoutManager(new LinearLayoutManager(this));
            TallyMethods.decorateSeparator(recyclerViewFBCarta, LinearLayoutManager.VERTICAL, this);
        }
    }
}
