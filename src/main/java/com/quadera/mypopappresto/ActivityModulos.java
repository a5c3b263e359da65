/*
 * Shows a catalog of modules in a bottom-navigation screen with three panels: a grid of modules,
 * the client's account, and the details of one chosen module with buttons to try or contract it.
 * The module list is read from a local Room table on a worker thread. A remote version number in
 * Firebase Realtime Database is compared with one kept in shared preferences, and a higher remote
 * number triggers a download that overwrites the table and is read back. The client record and its
 * active-module records are watched under the device mac while the screen is started. Selections
 * live in ModuloClienteViewModel, and the module lists live in static fields of Modulo and
 * ModuloActivo.
 */
package com.quadera.mypopappresto;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quadera.mypopappresto.POJOs.modulos.Cliente;
import com.quadera.mypopappresto.POJOs.modulos.ClientePOJO;
import com.quadera.mypopappresto.POJOs.modulos.Cuenta;
import com.quadera.mypopappresto.POJOs.modulos.FxsPOJO;
import com.quadera.mypopappresto.POJOs.modulos.Modulo;
import com.quadera.mypopappresto.POJOs.modulos.ModuloActivo;
import com.quadera.mypopappresto.POJOs.modulos.ModuloActivoPOJO;
import com.quadera.mypopappresto.POJOs.modulos.ModuloPOJO;
import com.quadera.mypopappresto.db.AppDatabase;
import com.quadera.mypopappresto.db.ModuloClienteViewModel;
import com.quadera.mypopappresto.herramientas.AbstractListAdapter;
import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;
import com.quadera.mypopappresto.herramientas.TallyMethods;
import com.quadera.mypopappresto.ui.AdapterFxs;
import com.quadera.mypopappresto.ui.AdapterModulos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityModulos extends AppCompatActivity {

    /**
     * Shared-preferences key for the version of the module list saved into the Room table. It is
     * read in onCreate with a default of 0 and written when a download arrives.
     */
    private static final String KEY_VERSION_MODULOS = "mypopapp_keyVersionModulos";
    /**
     * Used as the context and callback target handed to adapters and ModuloActivo helpers;
     * reassigned in onStart.
     */
    private ActivityModulos activity;
    private AppDatabase db;
    private ModuloClienteViewModel moduloClienteViewModel;
    private Cliente clienteElegido;
    /**
     * References are built lazily and reused across onStart calls. Only refMActivo is cleared in
     * onStop, so it alone is rebuilt from the current mac on the next start.
     */
    private DatabaseReference mFBDatabase, refCliente, refMActivo, refVMod, refModulos;
    /**
     * Each listener object is kept so that onStop can detach the same instance that was attached.
     */
    private ValueEventListener listenerCliente, listenerMActivo, listenerVersionModulos, listenerModulos;

    AdapterModulos adapterModulos;
    private RecyclerView recyclerView;
    private AppCompatTextView textViewNoConnection, tvTitulo, tvNovedades, tvDescripcion, tvBeneficios,
    tvPrecio, tvPrueba, tvContratar, tvFxs, tvNombreCta, tvPeriodoCta, tvImporte,
    tvDetalleCta, tvProxMes, tvDetalleProxCta;
    private RecyclerView recyclerFxs;
    /**
     * Device key under which the client and active-module records are stored remotely; while it is
     * null, neither leeCliente nor leeActivos attaches anything.
     */
    private String mac;
    private View progressMain;
    private NestedScrollView scrollInfo;
    private ScrollView scrollCuenta;
    BottomNavigationView navigation;

    private DatabaseReference connectedRef;
    private ValueEventListener connectedListener;
    /**
     * Handler and runnable that hide the "Conectado" banner after a delay; they are kept so that a
     * disconnect can cancel a pending hide.
     */
    private Handler handlerTvConnection;
    private Runnable runnableTvConnection;

    /**
     * Switches between the three panels by toggling visibility and then redraws the panel just
     * opened.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // The tab id is saved first so that leeCliente can reselect the same tab after a
            // client update, including after the activity is recreated.
            moduloClienteViewModel.setIdNavElegido(item.getItemId());
            switch (item.getItemId()) {
                case R.id.navigation_modulos:
                    // The try and contract buttons belong only to the info panel, so every other
                    // case hides them together with the panels it does not show.
                    TallyMethods.changeVisibilityView(recyclerView, View.VISIBLE);
                    TallyMethods.changeVisibilityView(scrollInfo, View.GONE);
                    TallyMethods.changeVisibilityView(tvPrueba, View.GONE);
                    TallyMethods.changeVisibilityView(tvContratar, View.GONE);
                    TallyMethods.changeVisibilityView(scrollCuenta, View.GONE);
                    // force is passed because this listener runs before the tapped item becomes
                    // selected, so the tab check inside the redraw would still see the previous
                    // tab.
                    updateUIAdapter(true);
                    return true;
                case R.id.navigation_cuenta:
                    TallyMethods.changeVisibilityView(recyclerView, View.GONE);
                    TallyMethods.changeVisibilityView(scrollInfo, View.GONE);
                    TallyMethods.changeVisibilityView(tvPrueba, View.GONE);
                    TallyMethods.changeVisibilityView(tvContratar, View.GONE);
                    TallyMethods.changeVisibilityView(scrollCuenta, View.VISIBLE);
                    updateUICuenta(true);
                    return true;
                case R.id.navigation_info:
                    TallyMethods.changeVisibilityView(recyclerView, View.GONE);
                    TallyMethods.changeVisibilityView(scrollInfo, View.VISIBLE);
                    TallyMethods.changeVisibilityView(tvPrueba, View.VISIBLE);
                    TallyMethods.changeVisibilityView(tvContratar, View.VISIBLE);
                    TallyMethods.changeVisibilityView(scrollCuenta, View.GONE);
                    updateUIInfo(true);
                    return true;
            }
            // An unknown item id returns false, so the selection is not changed.
            return false;
        }
    };
    /**
     * Version of the module list held locally; leeVersionModulos compares it with the remote
     * number.
     */
    private int version;
    /**
     * Last value reported by .info/connected. It starts true, so a first "connected" report only
     * keeps the banner hidden.
     */
    private boolean connected=true;
    /**
     * Guard flags so that each RecyclerView gets its separator decoration only once per activity
     * instance.
     */
    private boolean decoroFxs=false;
    boolean decoro=false;
    /**
     * Number of deliveries to the module listener since the last leeModulosFB call.
     */
    int cantLeidos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modulos);

        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The ViewModel outlives configuration changes, so the chosen client, the active modules
        // and the tab survive rotation; the static active list is seeded from it here.
        moduloClienteViewModel = ViewModelProviders.of(this).get(ModuloClienteViewModel.class);
        clienteElegido = moduloClienteViewModel.getClienteElegido();
        ModuloActivo.modulosActivos = moduloClienteViewModel.getModuloActivos();

        ModuloActivo.modulosActivos = moduloClienteViewModel.getModuloActivos();
        mac = Statics.MAC;
        // Statics.MAC is used when it is set and non-empty. Otherwise the value kept in the
        // ViewModel is used, and the result is saved back so the next recreation has it.
        if (mac == null ||mac.length()==0){
            mac=moduloClienteViewModel.getMac();
        }
        moduloClienteViewModel.setMac(mac);

        textViewNoConnection = findViewById(R.id.textViewNoConnection);
        progressMain = findViewById(R.id.progressMain);
        recyclerView = findViewById(R.id.recyclerView);
        scrollInfo = findViewById(R.id.scrollInfo);
        tvTitulo = findViewById(R.id.tvTitulo);
        tvNovedades = findViewById(R.id.tvNovedades);
        tvDescripcion = findViewById(R.id.tvDescripcion);
        tvBeneficios = findViewById(R.id.tvBeneficios);
        tvPrecio = findViewById(R.id.tvPrecio);
        tvPrueba = findViewById(R.id.tvPrueba);
        // The try button acts on the module and active record that the ViewModel holds at click
        // time, not on values captured here.
        tvPrueba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModuloActivo.attemptProbar(activity,moduloClienteViewModel.getModuloActivoElegido(),
                        moduloClienteViewModel.getModuloElegido(), moduloClienteViewModel.getClienteElegido());
            }
        });
        tvContratar = findViewById(R.id.tvContratar);
        tvContratar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contratarModulo(moduloClienteViewModel.getModuloElegido(), moduloClienteViewModel.getModuloActivoElegido());
            }
        });
        recyclerFxs = findViewById(R.id.recyclerFxs);
        tvFxs = findViewById(R.id.tvFxs);

        scrollCuenta = findViewById(R.id.scrollCuenta);
        tvNombreCta = findViewById(R.id.tvNombreCta);
        tvPeriodoCta = findViewById(R.id.tvPeriodoCta);
        tvImporte = findViewById(R.id.tvImporte);
        tvDetalleCta = findViewById(R.id.tvDetalleCta);
        tvProxMes = findViewById(R.id.tvProxMes);
        tvDetalleProxCta = findViewById(R.id.tvDetalleProxCta);

        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // Room refuses queries on the main thread unless configured otherwise, so every read and
        // write of this database below runs on a new Thread.
        db = Room.databaseBuilder(activity.getApplicationContext(),
                AppDatabase.class, "database-par1")
                .addMigrations(AppDatabase.MIGRATION_1_2)
                .build();

        // With the default 0, a fresh install treats any positive remote version as newer and
        // downloads the modules.
        version = SharedPrefGAMR.leeSharedInt(KEY_VERSION_MODULOS, 0, this);
        mFBDatabase = FirebaseDatabase.getInstance().getReference();

        // Cached modules are shown from the local table at once, before the remote version number
        // arrives.
        new Thread(new Runnable() {
           @Override
           public void run() {
               leeModulosBD(activity);
           }
       }).start();

    }

    @Override
    protected void onStart() {
        super.onStart();
        activity = this;
        // All four listeners attach here and detach in onStop, so remote changes reach the screen
        // only while it is started.
        leeVersionModulos();
        leeCliente();
        leeActivos();
        onStartBarritaConexion();
    }

    /**
     * Shows a banner while the database connection is down and shows it briefly again when the
     * connection returns.
     */
    private void onStartBarritaConexion() {

        // barra de conexión
        if (connectedRef==null) {
            connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
        }
        if (connectedListener==null) {
            connectedListener=new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    boolean connectedOnDC = snapshot.getValue(Boolean.class);
                    // The previous and new states are compared. Staying connected hides the
                    // banner. Reconnecting shows "Conectado" in the accent color and hides it
                    // after 1500 ms. Staying disconnected or becoming disconnected shows "Sin
                    // conexión" on dark gray.
                    if (connected && connectedOnDC) {
                        // sigue conectado
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.GONE);
                    } else if (!connected && connectedOnDC) {
                        // Se acaba de conectar
                        textViewNoConnection.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        textViewNoConnection.setText("Conectado");
                        if (handlerTvConnection==null) {
                            handlerTvConnection = new Handler();
                        }
                        if (runnableTvConnection==null) {
                            runnableTvConnection = new Runnable() {
                                @Override
                                public void run() {
                                    TallyMethods.changeVisibilityView(textViewNoConnection, View.GONE);
                                }
                            };
                        }
                        handlerTvConnection.postDelayed(runnableTvConnection, 1500);

                    }else if (!connected) {
                        // Sigue desconectada
                        textViewNoConnection.setBackgroundColor(Color.DKGRAY);
                        textViewNoConnection.setText("Sin conexión");
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.VISIBLE);
                    } else {
                        // Se desconecta
                        if (handlerTvConnection!=null && runnableTvConnection!=null) {
                            // Cancels a pending hide so that the "Conectado" timer cannot remove
                            // the "Sin conexión" banner shown next.
                            handlerTvConnection.removeCallbacks(runnableTvConnection);
                        }
                        textViewNoConnection.setBackgroundColor(Color.DKGRAY);
                        textViewNoConnection.setText("Sin conexión");
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.VISIBLE);
                    }
                    // Stored for comparison in the next callback; estaConectada also reads it.
                    connected = connectedOnDC;
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
        }
        connectedRef.addValueEventListener(connectedListener);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from the modules tab; from either other tab it first
        // returns to the modules tab.
        if (navigation.getSelectedItemId()==R.id.navigation_modulos){
            super.onBackPressed();
        }else {
            navigation.setSelectedItemId(R.id.navigation_modulos);
        }
    }

    /**
     * Firebase listeners keep firing until they are removed, so each one attached in onStart is
     * detached here to stop callbacks into a stopped activity.
     */
    @Override
    protected void onStop() {
        if (listenerVersionModulos!=null && refVMod!=null) {
            refVMod.removeEventListener(listenerVersionModulos);
        }
        if (listenerModulos!=null && refModulos!=null) {
            refModulos.removeEventListener(listenerModulos);
        }
        if (listenerCliente!=null && refCliente!=null) {
            refCliente.removeEventListener(listenerCliente);
        }
        if (listenerMActivo!=null && refMActivo!=null) {
            refMActivo.removeEventListener(listenerMActivo);
            refMActivo=null;
        }
        if (connectedListener!=null && connectedRef!=null) {
            connectedRef.removeEventListener(connectedListener);
        }
        super.onStop();
    }

    /**
     * Watches modulosActivos/<mac>. Each change rebuilds the whole active list and stores it in
     * the static field, the ViewModel and the adapter, then redraws whichever tab is shown.
     */
    private void leeActivos() {
        if (mac != null) {
            if (refMActivo == null) {
                refMActivo = mFBDatabase.child("modulosActivos").child(mac);
            }
            if (listenerMActivo == null) {
                listenerMActivo = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                        ArrayList<ModuloActivo> listaModActiv = new ArrayList<>();
                        ModuloActivoPOJO modAct;
                        while (iterator.hasNext()) {
                            // Each child node becomes one ModuloActivoPOJO and is wrapped in a
                            // ModuloActivo.
                            modAct = iterator.next().getValue(ModuloActivoPOJO.class);
                            listaModActiv.add(new ModuloActivo(modAct));
                        }
                        ModuloActivo.modulosActivos = listaModActiv;
                        moduloClienteViewModel.setModuloActivos(listaModActiv);
                        if (adapterModulos != null) {
                            adapterModulos.setListaDeActivados(listaModActiv);
                        }
                        // The chosen module's record is looked up by the module's id in the new
                        // list, so a first trial or contract shows at once; null when it has none.
                        if (moduloClienteViewModel.getModuloElegido() != null) {
                            String id = moduloClienteViewModel.getModuloElegido()
                                    .getModuloPOJO().getId();
                            ModuloActivo mActivoElegido = ModuloActivo.buscaActivoPorId(
                                    ModuloActivo.modulosActivos, id);
                            moduloClienteViewModel.setModuloActivoElegido(mActivoElegido);
                        }

                        // With force false, only the tab currently selected is actually redrawn.
                        updateUIAdapter(false);
                        updateUIInfo(false);
                        updateUICuenta(false);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                };
            }
            // Adding the listener again on every start is needed because onStop removed it.
            refMActivo.addValueEventListener(listenerMActivo);
        }
    }

    /**
     * Watches modulosactv/<mac>. An absent node clears the client field; otherwise a Cliente is
     * built and passed to eligeCliente.
     */
    private void leeCliente() {
        if (mac != null) {
            if (refCliente == null) {
                refCliente = mFBDatabase.child("modulosactv").child(mac);
            }
            if (listenerCliente == null) {
                listenerCliente = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        ClientePOJO clietePOJO = dataSnapshot.getValue(ClientePOJO.class);
                        if (clietePOJO==null) {
                            clienteElegido = null;
                        } else {
                            clienteElegido = new Cliente(clietePOJO, 0);
                        }
                        if (moduloClienteViewModel!=null) {
                            // Reselecting the saved tab runs the navigation listener, which
                            // redraws that tab with the client just read.
                            navigation.setSelectedItemId(moduloClienteViewModel.getIdNavElegido());
                            if (clienteElegido!=null) {
                                eligeCliente(clienteElegido);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                };
            }
            refCliente.addValueEventListener(listenerCliente);
        }
    }

    /**
     * Reads the remote modules version and picks the source of the module list: the network when
     * the remote number is higher, the local table otherwise.
     */
    private void leeVersionModulos() {
        final Context context=activity;
        if (refVMod==null) {
            refVMod = mFBDatabase.child(Modulo.FIRE_URL_Version);
        }
        if (listenerModulos==null) {
            listenerVersionModulos = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Firebase returns whole numbers as Long. Example: with 3 stored, a remote 4
                    // starts a download, while a remote 3 or lower reads the Room table on a
                    // worker thread.
                    long vdb=(long)dataSnapshot.getValue();
                    if (vdb>version) {
                        leeModulosFB(context, vdb);
                    }else{
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                leeModulosBD(context);
                            }
                        }).start();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
        }
        refVMod.addValueEventListener(listenerVersionModulos);
    }

    /**
     * Must be called off the main thread because of the Room query; it loads every row and hands
     * them to updateListaModulos.
     */
    private void leeModulosBD(Context context) {
        List<ModuloPOJO> listaM = db.moduloDao().getAll();
        updateListaModulos(listaM);
    }

    /**
     * Runs on the worker thread. It wraps each row in a Modulo, replaces the static list, and then
     * posts the redraw to the UI thread.
     */
    private void updateListaModulos(List<ModuloPOJO> listaM) {
        ArrayList<ModuloPOJO> arrayList = (ArrayList)listaM;
        ArrayList<Modulo> listaModulos = new ArrayList<Modulo>();
        FxsPOJO fxsPOJO;
        Iterator<String> iteratorIdFx;
        for (ModuloPOJO m : arrayList) {
            if (m.getFxs()!=null) {
                iteratorIdFx=m.getFxs().keySet().iterator();
                while (iteratorIdFx.hasNext()) {
                    String idFx=iteratorIdFx.next();
                    fxsPOJO=m.getFxs().get(idFx);
                    // Each function gets its module's id, so a FxsPOJO taken alone still carries
                    // the module it belongs to.
                    if (fxsPOJO!=null) {
                        fxsPOJO.setIdModulo(m.getId());
                    }
                }
            }
            listaModulos.add(new Modulo(m));
        }
        Modulo.modulos=listaModulos;
        // The chosen module is looked up again by id, so the info tab shows the newly loaded
        // object rather than one from the old list.
        if (moduloClienteViewModel.getModuloElegido()!=null) {
            // update modulo elegido
            String id = moduloClienteViewModel.getModuloElegido().getModuloPOJO().getId();
            Modulo modElegido = Modulo.buscaModuloById(id);
            moduloClienteViewModel.setModuloElegido(modElegido);
        }
        // Views may only be changed on the UI thread, so the three redraws are posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateUIAdapter(false);
                updateUIInfo(false);
                updateUICuenta(false);
            }
        });
    }

    /**
     * Creates the grid adapter on first use and reuses it afterwards. In both paths the client and
     * the active list are refreshed before the adapter is attached again.
     */
    private void updateUIAdapter(boolean force) {
        if (force || navigation.getSelectedItemId()==R.id.navigation_modulos) {
            if (adapterModulos == null) {
                adapterModulos = new AdapterModulos(Modulo.modulos, activity);
                adapterModulos.setCliente(clienteElegido);
                adapterModulos.setListaDeActivados(ModuloActivo.modulosActivos);
            } else {
                adapterModulos.setData(Modulo.modulos);
                adapterModulos.setCliente(clienteElegido);
                adapterModulos.setListaDeActivados(ModuloActivo.modulosActivos);
            }
            updateAdapter(adapterModulos);
        }
    }

    /**
     * Fills the account tab from the client and a Cuenta computed from it. Both a client and a
     * loaded active list are needed; without them every field is blanked.
     */
    private void updateUICuenta(boolean force) {
        if (force || navigation.getSelectedItemId()==R.id.navigation_cuenta) {
            if (clienteElegido != null && ModuloActivo.modulosActivos != null) {
                try {
                    Cuenta cuenta = new Cuenta(clienteElegido);
                    tvNombreCta.setText(clienteElegido.getClietePOJO().getNom());
                    tvPeriodoCta.setText(clienteElegido.getPeriodoActual());
                    tvImporte.setText(clienteElegido.getImporte(cuenta));
                    tvImporte.setBackgroundColor(getResources().getColor(cuenta.getColorPagado()));
                    tvDetalleCta.setText(cuenta.getDetalleActual());
                    tvProxMes.setText(clienteElegido.getCuentaProx(cuenta));
                    tvDetalleProxCta.setText(cuenta.getDetalleProx());
                } catch (Exception e) {
                    e.printStackTrace();
                    tvNombreCta.setText("Error al leer la cuenta");
                    tvPeriodoCta.setText("");
                    tvImporte.setText("");
                    tvDetalleCta.setText("");
                    tvProxMes.setText("");
                    tvDetalleProxCta.setText("");
                }
            } else {
                tvNombreCta.setText("");
                tvPeriodoCta.setText("");
                tvImporte.setText("");
                tvDetalleCta.setText("");
                tvProxMes.setText("");
                tvDetalleProxCta.setText("");
            }
        }
    }

    /**
     * Without a chosen module the tab cannot be filled. A prompt is shown and the selection goes
     * back to the modules tab, which runs the navigation listener again.
     */
    private void updateUIInfo(boolean force) {
        if (force || navigation.getSelectedItemId()==R.id.navigation_info) {
            if (moduloClienteViewModel.getModuloElegido() != null) {
                Modulo mElegido = moduloClienteViewModel.getModuloElegido();
                ModuloActivo mActivoElegido = moduloClienteViewModel.getModuloActivoElegido();
                uiInfo(mElegido, mActivoElegido);
            } else {
                Snackbar.make(recyclerView, "Elije un Módulo", Snackbar.LENGTH_SHORT).show();
                TallyMethods.changeVisibilityView(scrollInfo, View.GONE);
                TallyMethods.changeVisibilityView(tvPrueba, View.GONE);
                TallyMethods.changeVisibilityView(tvContratar, View.GONE);
                navigation.setSelectedItemId(R.id.navigation_modulos);
            }
        }
    }

    private void uiInfo(Modulo mElegido, ModuloActivo mActivoElegido) {
        tvTitulo.setText(mElegido.getModuloPOJO().getTitulo());
        tvNovedades.setText(mElegido.getModuloPOJO().getNovedades());
        tvDescripcion.setText(mElegido.getModuloPOJO().getDescripcion());
        tvBeneficios.setText(mElegido.getModuloPOJO().getBeneficios());
        // A null function map counts as 0; a map with three entries gives "Funciones Principales
        // (3)".
        int cfx = mElegido.getModuloPOJO().getFxs()==null? 0 : mElegido.getModuloPOJO().getFxs().size();
        tvFxs.setText("Funciones Principales ("+cfx+")");

        // A fresh function adapter and layout manager are set on each redraw.
        AdapterFxs ad = new AdapterFxs(mElegido, activity);
        recyclerFxs.setAdapter(ad);
        recyclerFxs.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        if (!decoroFxs) {
            TallyMethods.decorateSeparator(recyclerFxs, LinearLayout.VERTICAL, activity);
            decoroFxs =true;
        }

        // Price text and the state of the try and contract buttons are decided from the module,
        // its active record and the client.
        ModuloActivo.updateUi(mElegido, mActivoElegido, activity, clienteElegido, tvPrecio, tvContratar, tvPrueba);
    }

    /**
     * Attaches the adapter to the module grid and sizes the grid to the screen width.
     */
    private void updateAdapter(AbstractListAdapter ad) {
        recyclerView.setAdapter(ad);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        float density  = getResources().getDisplayMetrics().density;
        float dpWidth  = outMetrics.widthPixels / density;
        // One column per 140 dp, rounded. Example: 1080 px at density 3.0 is 360 dp; 360 / 140 ≈
        // 2.57, which rounds to 3 columns.
        int columns = Math.round(dpWidth/140);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), columns);
        recyclerView.setLayoutManager(mLayoutManager);
        if (!decoro) {
            TallyMethods.decorateSeparator(recyclerView, LinearLayout.VERTICAL, activity);
            decoro=true;
        }
    }

    private void leeModulosFB(final Context context, final long v) {
        // The counter is reset on every new download. The listener below records the version and
        // stays attached for two data deliveries, then removes itself.
        cantLeidos=0;
        // refModulos and listenerModulos are created on the first download and reused by later
        // calls.
        if (refModulos==null) {
            refModulos = mFBDatabase.child(Modulo.FIRE_URL_Modulos);
        }
        if (listenerModulos==null) {
            listenerModulos = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Iterable<DataSnapshot> it = dataSnapshot.getChildren();
                    Iterator<DataSnapshot> itUsr = it.iterator();
                    final ArrayList<ModuloPOJO> listaM = new ArrayList<>();
                    ModuloPOJO m;
                    while (itUsr.hasNext()) {
                        // Each child node is read as one ModuloPOJO in the order the snapshot
                        // returns them.
                        m = itUsr.next().getValue(ModuloPOJO.class);
                        listaM.add(m);
                    }

                    // The table is emptied and refilled on a worker thread and then read back
                    // through leeModulosBD, so the grid shows the rows as stored.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            db.moduloDao().deleteAll(db.moduloDao().getAll());
                            db.moduloDao().insertAll(listaM);
                            leeModulosBD(context);
                        }
                    });
                    thread.start();
                    cantLeidos++;
                    // The new version is saved to memory and to shared preferences with the first
                    // delivery, which may be the only one when the data does not change; the
                    // listener is removed after the second.
                    // The remote long is narrowed to int because the stored preference is an int.
                    version=(int)v;
                    SharedPrefGAMR.escribeSharedInt(KEY_VERSION_MODULOS, (int)v, context);
                    if (cantLeidos==2) {
                        refModulos.removeEventListener(this);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
        }
        // Removing before adding keeps a single attachment even when a new version arrives while
        // the listener is still attached.
        refModulos.removeEventListener(listenerModulos);
        refModulos.addValueEventListener(listenerModulos);
    }

    /**
     * Records the chosen module and its active record, then selects the info tab; the navigation
     * listener then draws that tab.
     */
    public void eligeModulo(Modulo mElegido, ModuloActivo mActivoElegido) {
        moduloClienteViewModel.setModuloElegido(mElegido);
        moduloClienteViewModel.setModuloActivoElegido(mActivoElegido);
        navigation.setSelectedItemId(R.id.navigation_info);
    }

    /**
     * The field and the ViewModel are kept in step: the redraws read the field, while a recreated
     * activity restores from the ViewModel.
     */
    public void eligeCliente(Cliente clienteElegido) {
        this.clienteElegido=clienteElegido;
        moduloClienteViewModel.setClienteElegido(this.clienteElegido);
        if(adapterModulos!=null){
            adapterModulos.setCliente(clienteElegido);
        }
        // Each redraw runs only if its tab is the one shown.
        updateUIInfo(false);
        updateUICuenta(false);
        updateUIAdapter(false);
    }

    /**
     * Uses the client field as it is at call time.
     */
    public void pruebaModulo(Modulo mElegido, ModuloActivo mActivoElegido) {
        ModuloActivo.attemptProbar(activity, mActivoElegido, mElegido, clienteElegido);
    }

    public void contratarModulo(Modulo mElegido, ModuloActivo mActivoElegido) {
        ModuloActivo.attemptContratar(activity, mActivoElegido, mElegido, clienteElegido);
    }

    /**
     * A multi-path update writes the record to modulosActivos/<idLocal>/<id> and v to
     * modulosactv/<idLocal>/v in one call. When idLocal equals the mac, the listeners in
     * leeActivos and leeCliente both receive the change.
     */
    public void subirAFireBase(ModuloActivoPOJO mActPOJO, int v) {
        Map<String, Object> valores = new HashMap<>();
        valores.put("modulosActivos/"+mActPOJO.getIdLocal()+"/"+mActPOJO.getId(), mActPOJO);
        valores.put("modulosactv/"+mActPOJO.getIdLocal()+"/v", v);
        mFBDatabase.updateChildren(valores);
    }

    public void subirAFireBase(Map<String, Object> valores) {
        mFBDatabase.updateChildren(valores);
    }

    public void snack(String mensaje) {
        Snackbar.make(recyclerView, mensaje, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Returns true until the first .info/connected report, and the last reported state after that.
     */
    public boolean estaConectada() {
        return connected;
    }

    /**
     * The module and the function are handed over through static fields of Statics before
     * ActivityTutorial starts with request code 1. A function with a null or empty slide list only
     * gets a snackbar.
     */
    public void tutorialFx(Modulo mElegido, FxsPOJO fxsPOJO) {
        if (fxsPOJO.getSlides()!=null && fxsPOJO.getSlides().size()>0) {
            Statics.modulo=mElegido;
            Statics.fxsPOJO=fxsPOJO;
            Intent intent = new Intent(this, ActivityTutorial.class);
            startActivityForResult(intent, 1);
        } else {
            snack(fxsPOJO.getNom()+" no cuenta con tutorial por el momento");
        }
    }
}
