/*
 * Shows a food menu read live from the Firebase path cartasPAGo/<mac>/comidas as a list of items
 * grouped under category header rows that can be collapsed and expanded. A search box narrows the
 * list to matching items and highlights the matched text. onCreate binds the views and takes mac
 * from Statics. onStart attaches a connection banner listener on .info/connected and starts a
 * FireGenericGAMR reader. The reader's callbacks create the adapter lazily and keep one synthetic
 * FBCategoria header per category in step with the items. The search text is kept in filtro, which
 * the adapter rows read when deciding whether to show themselves. onStop detaches both listeners,
 * and onResume/onPause record how long the screen was visible.
 */
package com.quadera.mypopappresto;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quadera.mypopappresto.POJOs.FBCarta.FBCategoria;
import com.quadera.mypopappresto.POJOs.pago.ComidaPAGoPOJO;
import com.quadera.mypopappresto.POJOs.pago.FraccPAGoPOJO;
import com.quadera.mypopappresto.firegeneric.AdapterGenericGAMR;
import com.quadera.mypopappresto.firegeneric.FireGenericEventsGAMR;
import com.quadera.mypopappresto.firegeneric.FireGenericGAMR;
import com.quadera.mypopappresto.firegeneric.ObjectForAdapter;
import com.quadera.mypopappresto.firegeneric.SearchInterface;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class ActivityCartaPAGo extends AppCompatActivity implements SearchView.OnQueryTextListener, SearchInterface {
    private RecyclerView recyclerViewFBCarta;
    private AdapterGenericGAMR adapterFBCarta;
    /**
     * Reader for the menu items. It is created only once, in onStartComidas, and restarted on
     * every onStart. It is also passed to the adapter as the data source for expanding and
     * filtering.
     */
    private FireGenericGAMR fireComidaPAGoPOJOs;
    /**
     * Created lazily and kept across start/stop cycles so that onStop removes exactly the listener
     * object that onStart added.
     */
    private DatabaseReference connectedRef;
    private ValueEventListener connectedListener;
    private Toolbar toolbar;
    private AppCompatTextView textViewNoConnection;
    private ProgressBar progressSearchHorizontal;
    private Handler handlerTvConnection;
    /**
     * Holds the previous connection state so the banner can react to transitions. It starts true,
     * so a first "connected" snapshot simply keeps the banner hidden.
     */
    private boolean connected = true;
    private Runnable runnableTvConnection;
    private RelativeLayout relativeContent;
    /**
     * elapsedRealtime taken in onResume; onPause subtracts it to get the visible duration in
     * milliseconds.
     */
    private long resume;
    private SearchView searchView;
    private AppCompatTextView textViewNoHay;
    /**
     * Current search text; empty means no search. shouldAddToAdapter and scrollAlPrincipio read it
     * to decide whether headers are shown.
     */
    private String filtro = "";
    private Activity activity;
    /**
     * Branch identifier used to build the database path in onStartComidas.
     */
    private String mac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carta_pago);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        activity = this;
        recyclerViewFBCarta = findViewById(R.id.recyclerCartaPago);
        textViewNoConnection = findViewById(R.id.textViewNoConnection);
        progressSearchHorizontal = findViewById(R.id.progressSearchHorizontal);
        // Progress is treated as a percentage: a new query sets 2, and scrollTobegin(true) sets
        // 100 before hiding the bar.
        progressSearchHorizontal.setMax(100);
        mac = Statics.macSucursalActual;
        // Without a branch there is no path to read, so the screen closes. finish() called from
        // onCreate skips onStart, so the reader is never started with a null mac.
        if (mac == null) {
            Toast.makeText(this, "No se pudo cargar la sucursal, intente nuevamente", Toast.LENGTH_LONG).show();
            finish();

        }
        textViewNoHay = findViewById(R.id.tvNoHayStock);
        searchView = findViewById(R.id.searchViewFiltraStock);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        onStartBarritaConexion();
        // The banner listener is attached before the reader, so connection state is tracked from
        // the first load.
        onStartComidas(database);

    }


    @Override
    protected void onStop() {
        // Each reader is stopped only if onStart actually created it.
        for (FireGenericGAMR fgGenericGAMR : new FireGenericGAMR[]{fireComidaPAGoPOJOs}) {
            if (fgGenericGAMR != null)
                fgGenericGAMR.stop();
        }
        // Detaches the connection listener while stopped so the banner is not updated off screen.
        // The same object is re-added by the next onStart.
        if (connectedListener != null && connectedRef != null)
            connectedRef.removeEventListener(connectedListener);
        super.onStop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        resume = SystemClock.elapsedRealtime();
        // The content layout is looked up once and then gets focus each time the screen returns.
        if (relativeContent == null)
            relativeContent = findViewById(R.id.content_stock);
        if (relativeContent != null)
            relativeContent.requestFocus();
    }

    @Override
    protected void onPause() {
        // Duration of this visible period, for example 30000 ms after 30 seconds on screen,
        // recorded under the "cartaPAGO" key.
        TallyMethods.saveTime(SystemClock.elapsedRealtime() - resume, "cartaPAGO");
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.filtro_carta_go, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Both menu actions are ignored until the first data event has created the adapter.
            case R.id.menu_collapsar_expandir:
                if (adapterFBCarta != null) adapterFBCarta.collapseAll();
                return true;
            case R.id.menu_expandir_all:
                if (adapterFBCarta != null)
                    adapterFBCarta.expandAll(fireComidaPAGoPOJOs);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Banner logic, by previous state and then current state. Connected then connected hides the
     * banner. Disconnected then connected shows a green "connected" banner that hides after 1500
     * ms. Disconnected then disconnected keeps the red banner. Connected then disconnected cancels
     * any pending hide and shows the red banner.
     */
    private void onStartBarritaConexion() {
        if (connectedRef == null)
            connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
        if (connectedListener == null) {
            connectedListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    boolean connectedCurrent = dataSnapshot.getValue(Boolean.class);
                    if (connected && connectedCurrent) {
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.GONE);
                    } else if (!connected && connectedCurrent) {
                        textViewNoConnection.setBackgroundColor(Color.GREEN);
                        textViewNoConnection.setText(getString(R.string.connected));
                        // The handler and runnable are built once and reused, so removeCallbacks
                        // can cancel the exact runnable that was posted.
                        if (handlerTvConnection == null)
                            handlerTvConnection = new Handler();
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
                        // Cancelling here stops a recent reconnect's delayed hide from clearing
                        // the red banner after a new disconnect.
                        if (handlerTvConnection != null && runnableTvConnection != null)
                            handlerTvConnection.removeCallbacks(runnableTvConnection);
                        textViewNoConnection.setBackgroundColor(Color.RED);
                        textViewNoConnection.setText(getString(R.string.no_connection));
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.VISIBLE);
                    }
                    // Stored last so that the branches above compare the old state with the new
                    // one.
                    connected = connectedCurrent;
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
        }
        // Added on every onStart and paired with the removal in onStop.
        connectedRef.addValueEventListener(connectedListener);
    }


    /**
     * Each keystroke stores the text, hides the "none" label and, once the first dish has made
     * the adapter, shows the progress bar at 2% and asks the adapter to refilter. Scrolling here
     * passes false because the "no results" decision is made later, in scrollAlPrincipio. A null
     * text leaves filtro unchanged but is still passed to filtrar.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText != null)
            filtro = newText;
        TallyMethods.changeVisibilityView(textViewNoHay, View.GONE);
        if (adapterFBCarta != null) {
            TallyMethods.changeVisibilityView(progressSearchHorizontal, View.VISIBLE);
            progressSearchHorizontal.setProgress(2);
            adapterFBCarta.filtrar(newText, fireComidaPAGoPOJOs);
            scrollTobegin(false);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens on every change, so submit adds nothing, and false leaves
        // default SearchView handling in place.
        return false;
    }

    /**
     * Always jumps to the first row. With true it also completes and hides the progress bar and
     * shows the "none" label only when the adapter holds no rows.
     */
    public void scrollTobegin(boolean mostarMensajeSinResultados) {
        if (recyclerViewFBCarta != null)
            recyclerViewFBCarta.scrollToPosition(0);
        if (mostarMensajeSinResultados) {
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
     * Wraps each value the reader delivers in an ObjectForAdapter. An FBCategoria becomes a Header
     * with no header key. A ComidaPAGoPOJO becomes a Tipo1 row whose header key is its category.
     * Anything else becomes Tipo3.
     */
    private AdapterGenericGAMR iniciaAdapterFBCarta() {
        return new AdapterGenericGAMR(this, R.layout.row_header_pago, fireComidaPAGoPOJOs) {
            @Override
            public <T> ObjectForAdapter newObject(T object, String key, boolean collapsed, boolean isSelected) {
                String headerKey;
                ObjectForAdapter.Tipo tipo;
                if (object instanceof FBCategoria) {
                    tipo = ObjectForAdapter.Tipo.Header;
                    headerKey = null;
                } else if (object instanceof ComidaPAGoPOJO) {
                    tipo = ObjectForAdapter.Tipo.Tipo1;
                    headerKey = ((ComidaPAGoPOJO) object).getCateg();
                } else {
                    tipo = ObjectForAdapter.Tipo.Tipo3;
                    headerKey = null;
                }
                return new ObjectForAdapter<T>(tipo, object, key, headerKey, collapsed, isSelected) {
                    @Override
                    public void onClickAction1() {
                        // Only header rows react to taps, by toggling their category. Item taps do
                        // nothing.
                        if (getTipo().equals(Tipo.Header)) {
                            collapseOrExpand(this);
                        }
                    }

                    @Override
                    public void onLongClickAction1() {

                    }

                    @Override
                    public void onBindViewHolder(AppCompatTextView textViewNombre, AppCompatTextView textViewDesact,
                                                 RelativeLayout relative, AppCompatTextView textViewArrow,
                                                 AppCompatTextView textViewPrecio,
                                                 ArrayList<String> arrayNombres, AppCompatTextView textViewExtra) {
                        // Routes to the matching updateRow overload. A wrapper whose type and
                        // object disagree is only logged and leaves the row as it was.
                        if (getTipo().equals(Tipo.Header) && object instanceof FBCategoria)
                            updateRow((FBCategoria) object, isCollapsed(), relative, textViewNombre,
                                    textViewPrecio, textViewDesact, textViewArrow, arrayNombres, textViewExtra);
                        else if (getTipo().equals(Tipo.Tipo1) && object instanceof ComidaPAGoPOJO)
                            updateRow(this, (ComidaPAGoPOJO) object, isCollapsed(), relative, textViewNombre,
                                    textViewPrecio, textViewDesact, textViewArrow, arrayNombres, textViewExtra);
                        else
                            Log.i("ERROOOOOOOOOOOR PASO", "updateROw " + object);
                    }

                    @Override
                    public boolean filtrarItem(ArrayList<String> arrayNombres) {
                        // Every filter term must occur in the accent-stripped name, and each match
                        // is removed once, so a repeated term needs repeated occurrences. For
                        // example, "pollo al pollo" passes ["pollo","pollo"], but for
                        // ["pollo","pollo","pollo"] the third "pollo" is no longer found, so it
                        // returns false.
                        String texto = TallyMethods.reemplazaacentos(getNombreCompletoParaFiltrar());
                        for (int i = 0; i < arrayNombres.size(); i++) {
                            if (texto.contains(arrayNombres.get(i))) texto = texto.replaceFirst(Pattern.quote(arrayNombres.get(i)), "");
                            else return false;
                        }
                        return true;
                    }

                    @Override
                    public String getNombreCompletoParaFiltrar() {
                        return getObjeto().toString();
                    }

                    @Override
                    public boolean shouldAddToAdapter() {
                        // Headers appear only when there is no search, so results show as a flat
                        // list. Items require an existing adapter. Then, with no search, they show
                        // only if their category header is not collapsed. With a search, they show
                        // only if all terms match, whatever the collapse state.
                        if (object instanceof FBCategoria)
                            return filtro == null || filtro.length() == 0;
                        else if (object instanceof ComidaPAGoPOJO) {
                            if (adapterFBCarta != null &&
                                    ((filtro == null || filtro.length() == 0) &&
                                            !adapterFBCarta.isHeaderCollapsed(((ComidaPAGoPOJO) object).getCateg())
                                            || (filtro != null && filtro.length() != 0)))
                                if (filtro != null && filtro.length() != 0) {
                                    // The adapter splits filtro, lowered and without accents as
                                    // the adapter's own search has it, into the terms that
                                    // filtrarItem checks in turn.
                                    if (filtrarItem(adapterFBCarta.getFiltros(TallyMethods.reemplazaacentos(filtro))))
                                        return true;
                                    else return false;
                                } else return true;
                            else return false;
                        } else return false;
                    }

                    // Orders rows so each header comes before its own items and groups follow
                    // category order. Header against header compares the wrappers' toString. A
                    // header against an item of its own category (the header's key equals the
                    // item's categ) returns -1, and the item side returns 1, so the header is
                    // placed first. Items in the same category compare by toString, and items in
                    // different categories compare by category name. Other combinations fall back
                    // to comparing keys, and a non-wrapper argument always sorts after this one.
                    @Override
                    public int compareTo(@NonNull Object o) {
                        if (o instanceof ObjectForAdapter) {
                            if (getObjeto().equals(((ObjectForAdapter) o).getObjeto()))
                                return 0;
                            else if (getObjeto() instanceof FBCategoria) {
                                if (((ObjectForAdapter) o).getObjeto() instanceof FBCategoria) {
                                    return this.toString().compareTo(o.toString());
                                } else if (((ObjectForAdapter) o).getObjeto() instanceof ComidaPAGoPOJO) {
                                    // Header keys are category names, because headers are always
                                    // added under child.getCateg().
                                    if (((ComidaPAGoPOJO) ((ObjectForAdapter) o).getObjeto()).getCateg().equals(key))
                                        return -1;
                                    else
                                        return this.toString().compareTo(((ComidaPAGoPOJO)
                                                ((ObjectForAdapter) o).getObjeto()).getCateg());
                                } else {
                                    Log.i("Paso", "Paso el otro no es ni categ ni ComidaPago");
                                    return key.compareTo(((ObjectForAdapter) o).getKey());
                                }
                            } else if (getObjeto() instanceof ComidaPAGoPOJO) {
                                if (((ObjectForAdapter) o).getObjeto() instanceof FBCategoria) {
                                    if (((ComidaPAGoPOJO) getObjeto()).getCateg().equals(((ObjectForAdapter) o).getKey()))
                                        return 1;
                                    else
                                        return ((ComidaPAGoPOJO) getObjeto()).getCateg().compareTo(o.toString());
                                } else if (((ObjectForAdapter) o).getObjeto() instanceof ComidaPAGoPOJO) {
                                    if (getHeaderKey().equals(((ObjectForAdapter) o).getHeaderKey()))
                                        return this.toString().compareTo(o.toString());
                                    else
                                        return ((ComidaPAGoPOJO) getObjeto()).getCateg().compareTo(
                                                ((ComidaPAGoPOJO) ((ObjectForAdapter) o).getObjeto()).getCateg());
                                } else {
                                    Log.i("Paso", "Paso otro no es ni comidaPago ni categ");
                                    return key.compareTo(((ObjectForAdapter) o).getKey());
                                }
                            } else {
                                Log.i("Paso", "Paso obj 1 no es ni comidaPago ni categ");
                                return key.compareTo(((ObjectForAdapter) o).getKey());
                            }
                        } else {
                            Log.i("Paso", "Paso no es Object For Adapter");
                            return -1;
                        }
                    }
                };
            }
        };
    }


    /**
     * Item row. Rows are reused by the RecyclerView, so every view and color is reset before
     * filling. Each non-null fraction adds one price line, separated by newlines. For example,
     * fractions named "Chica" and "-" give "Chica $…" and " $…", because a "-" or null name is
     * omitted. With no fractions map, the price shows "---".
     */
    private void updateRow(ObjectForAdapter objectForAdapter, ComidaPAGoPOJO pagoPOJO,
                           boolean collapsed,
                           RelativeLayout relativeLayout,
                           AppCompatTextView textViewNombre,
                           AppCompatTextView textViewPrecio,
                           AppCompatTextView textViewDesact,
                           AppCompatTextView textViewArrow,
                           ArrayList<String> arrayListFiltros,
                           AppCompatTextView textViewExtra) {
        TallyMethods.changeVisibilityView(relativeLayout, View.VISIBLE);
        TallyMethods.changeVisibilityView(textViewNombre, View.VISIBLE);
        TallyMethods.changeVisibilityView(textViewPrecio, View.VISIBLE);
        TallyMethods.changeVisibilityView(textViewDesact, View.VISIBLE);
        TallyMethods.changeVisibilityView(textViewArrow, View.VISIBLE);
        TallyMethods.changeVisibilityView(textViewExtra, View.VISIBLE);
        textViewPrecio.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        textViewPrecio.setTextColor(Color.BLACK);
        textViewNombre.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        textViewArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        relativeLayout.setBackgroundColor(Color.WHITE);
        if (pagoPOJO.getKeysFr() != null) {
            String precioFraccs = "";
            boolean masDeUno = false;
            for (String key : pagoPOJO.getKeysFr().keySet()) {
                FraccPAGoPOJO fpojo = pagoPOJO.getKeysFr().get(key);
                if (fpojo != null) {
                    if (masDeUno)
                        precioFraccs += "\n";
                    if (fpojo.getName() != null && !fpojo.getName().equals("-"))
                        precioFraccs += fpojo.getName();
                    precioFraccs += " $" + TallyMethods.decimalText(fpojo.getPrecio());
                    masDeUno = true;
                }
            }
            textViewPrecio.setText(precioFraccs);
        } else {
            textViewPrecio.setText("---");
        }
        TallyMethods.changeVisibilityView(textViewExtra, View.GONE);
        textViewNombre.setTextColor(Color.BLACK);
        // The name is built as a Spannable so that every search term can be highlighted. Without
        // terms it is plain text.
        if (arrayListFiltros != null && arrayListFiltros.size() > 0) {
            Spannable spanPinta = new SpannableString(pagoPOJO.toString());
            for (int i = 0; i < arrayListFiltros.size(); i++)
                pinta(arrayListFiltros.get(i), pagoPOJO.toString(), spanPinta);
            textViewNombre.setText(spanPinta, TextView.BufferType.SPANNABLE);
        } else textViewNombre.setText(pagoPOJO.toString());
        // Shows the deactivation text in red only when the item has one, and otherwise hides that
        // view.
        if (pagoPOJO.getDesact() != null) {
            TallyMethods.changeVisibilityView(textViewDesact, View.VISIBLE);
            textViewDesact.setTextColor(Color.RED);
            textViewDesact.setText(pagoPOJO.getDesact());
        } else TallyMethods.changeVisibilityView(textViewDesact, View.GONE);
    }

    /**
     * Header row: white category name on the primary dark color, with a down arrow when collapsed
     * and an up arrow when expanded. Price and deactivation views are hidden, since headers carry
     * neither.
     */
    private void updateRow(FBCategoria cat, boolean collapsed, RelativeLayout relativeLayout,
                           AppCompatTextView textViewNombre, AppCompatTextView textViewPrecio,
                           AppCompatTextView textViewDesact, AppCompatTextView textViewArrow, ArrayList<String> arrayListFiltros,
                           AppCompatTextView textViewExtra) {
        TallyMethods.changeVisibilityView(relativeLayout, View.VISIBLE);
        TallyMethods.changeVisibilityView(textViewNombre, View.VISIBLE);
        TallyMethods.changeVisibilityView(textViewArrow, View.VISIBLE);
        TallyMethods.changeVisibilityView(textViewExtra, View.GONE);
        textViewNombre.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        textViewArrow.setText("");
        textViewNombre.setText(cat.toString());
        TallyMethods.setBackgroundColor(relativeLayout, R.color.colorPrimaryDark, activity);
        if (collapsed)
            textViewArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        else
            textViewArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_up_float, 0);
        textViewNombre.setTextColor(Color.WHITE);
        TallyMethods.changeVisibilityView(textViewDesact, View.GONE);
        TallyMethods.changeVisibilityView(textViewPrecio, View.GONE);
    }


    /**
     * Finds only the first occurrence of the term in the accent-stripped text and paints that
     * range yellow on the span. A term that is not found adds nothing.
     */
    private void pinta(String queBuscar, String textoCompleto, Spannable spannable) {
        String textoAux = TallyMethods.reemplazaacentos(textoCompleto);
        int inicio = textoAux.indexOf(queBuscar);
        if (inicio != -1)
            spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), inicio, inicio + queBuscar.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Expanding needs the reader so the adapter can bring back the category's items; collapsing
     * works from the rows already shown.
     */
    private void collapseOrExpand(ObjectForAdapter objectForAdapter) {
        if (objectForAdapter.isCollapsed())
            adapterFBCarta.expand(objectForAdapter, fireComidaPAGoPOJOs);
        else
            adapterFBCarta.collapse(objectForAdapter);
    }

    /**
     * Attaches the adapter only while the RecyclerView has none. update() runs on every data
     * event, and repeating this would reset the layout manager and stack separator decorations.
     */
    private void seteaAdapter(AdapterGenericGAMR adapter) {
        if (recyclerViewFBCarta != null && recyclerViewFBCarta.getAdapter() == null) {
            recyclerViewFBCarta.setAdapter(adapter);
            recyclerViewFBCarta.setLayoutManager(new LinearLayoutManager(this));
            TallyMethods.decorateSeparator(recyclerViewFBCarta, LinearLayoutManager.VERTICAL, this);
        }
    }

    /**
     * The reader and its callbacks are built once, and start runs on every onStart. Category
     * headers are not read from the database. Each item event creates or removes the header keyed
     * by its category name, so all items of one category share one header key.
     */
    private void onStartComidas(FirebaseDatabase database) {
        if (fireComidaPAGoPOJOs == null) {
            fireComidaPAGoPOJOs = new FireGenericGAMR<ComidaPAGoPOJO>(new ComidaPAGoPOJO(), new FireGenericEventsGAMR<ComidaPAGoPOJO>() {
                @Override
                public AdapterGenericGAMR update() {
                    // The adapter is created by the first data event, so menu, search and scroll
                    // code must allow it to be null until then.
                    if (adapterFBCarta == null)
                        adapterFBCarta = iniciaAdapterFBCarta();
                    seteaAdapter(adapterFBCarta);
                    return adapterFBCarta;
                }

                @Override
                public void endChange(ComidaPAGoPOJO child, ComidaPAGoPOJO oldChild) {

                    // When an edit moves the old category's last dish to another category, its
                    // header is removed before the new category's header is changed or added.
                    if (oldChild != null && !oldChild.getCateg().equals(child.getCateg()) && !quedanComidas(oldChild.getCateg())) {
                        adapterFBCarta.remove(categ(oldChild), oldChild.getCateg());
                    }
                    adapterFBCarta.change(categ(child), child.getCateg());
                    actualizaComidaoCateg(child);
                }

                @Override
                public void endAdd(ComidaPAGoPOJO child) {
                    adapterFBCarta.add(categ(child), child.getCateg());
                    actualizaComidaoCateg(child);
                }

                @Override
                public void endRemove(ComidaPAGoPOJO child, String key) {
                    // A header is dropped only when no dish of the menu, shown or collapsed, remains
                    // under that category. For example, removing the last of two "Postres" items
                    // removes the "Postres" header.
                    if (!quedanComidas(child.getCateg())) {
                        adapterFBCarta.remove(categ(child), child.getCateg());
                    }
                    actualizaComidaoCateg(child);
                }

                @Override
                public void beginRemove(String key) {

                }

                @Override
                public boolean shouldAddToList(ComidaPAGoPOJO child, String key) {
                    // Every item is kept in the reader's data. What is shown is decided later, by
                    // shouldAddToAdapter in the adapter rows.
                    return true;
                }
            });
        }
        fireComidaPAGoPOJOs.start(database, "cartasPAGo/" + mac + "/comidas");
    }

    /** Whether a dish still in the menu is of the category, whether its row is shown or not. */
    private boolean quedanComidas(String categ) {
        for (Object comida : fireComidaPAGoPOJOs.getHashMap().values()) {
            if (categ.equals(((ComidaPAGoPOJO) comida).getCateg())) return true;
        }
        return false;
    }

    /**
     * Builds a header from the item's category, passing the name twice with the other arguments
     * fixed. It is used both to add and to remove headers, keyed by that name.
     */
    private FBCategoria categ(ComidaPAGoPOJO child) {
        return new FBCategoria(false, child.getCateg(), 1, 1, child.getCateg(), 1, true);
    }

    /**
     * After each add, change or remove, the "none" label follows whether the adapter is empty. A
     * null item leaves the label as it is.
     */
    private void actualizaComidaoCateg(ComidaPAGoPOJO comidas) {
        if (comidas != null) {
            if (adapterFBCarta != null && adapterFBCarta.getItemCount() == 0)
                TallyMethods.changeVisibilityView(textViewNoHay, View.VISIBLE);
            else
                TallyMethods.changeVisibilityView(textViewNoHay, View.GONE);
        }
    }

    /**
     * Headers are left out while a search is set, so once the search is empty this re-adds one
     * header per distinct category found in the reader's data. The HashMap keeps one entry per
     * category, for example 10 items in 3 categories give 3 adds. It then scrolls to the top and
     * settles the progress bar and "none" label.
     */
    @Override
    public void scrollAlPrincipio() {
        if (filtro == null || filtro.length() == 0) {
            HashMap<String, FBCategoria> hashCategs = new HashMap<>();
            for (Object key : fireComidaPAGoPOJOs.getHashMap().keySet()) {
                ComidaPAGoPOJO comidaPAGoPOJO = (ComidaPAGoPOJO) fireComidaPAGoPOJOs.getHashMap().get(key);
                hashCategs.put(comidaPAGoPOJO.getCateg(), categ(comidaPAGoPOJO));
            }
            for (String key : hashCategs.keySet()) {
                adapterFBCarta.add(hashCategs.get(key), key);
            }
        }
        scrollTobegin(true);
    }

    /**
     * Makes the bar visible and sets its value out of the maximum of 100 set in onCreate.
     */
    @Override
    public void progressBar(int progress) {
        TallyMethods.changeVisibilityView(progressSearchHorizontal, View.VISIBLE);
        if (progressSearchHorizontal != null)
            progressSearchHorizontal.setProgress(progress);
    }
}
