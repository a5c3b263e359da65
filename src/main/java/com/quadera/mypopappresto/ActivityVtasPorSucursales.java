/*
 * Shows sales for the user's branches on two line charts: one series per enabled metric summed
 * over the selected branches, and one sales line per selected branch. Each branch in
 * ActivityScrolling.datosRestos is wrapped in a DatosRestoFiltro, which subscribes to that
 * branch's node under "restos" in Firebase Realtime Database between onStart and onStop. Every
 * snapshot is stored on its wrapper and triggers updateResto, which collapses bursts of updates
 * into one actualizarRestos call. That call merges the stored data per descriptor key, feeds the
 * summed chart (through armaResto and dibujaAcumulativo) and the per-branch chart (through
 * dibujaComparativo), and then refreshes the menu badge. Which branches are shown and which
 * metrics are drawn are kept in shared preferences, so they survive restarts.
 */
package com.quadera.mypopappresto;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quadera.mypopappresto.POJOs.Resto;
import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ActivityVtasPorSucursales extends AppCompatActivity {

    private ProgressBar progress;
    private Context context;
    private LineChart lChartComparativos, lChartAcumulados;
    /**
     * One wrapper per DatosResto, in the same order as ActivityScrolling.datosRestos; the branch
     * dialog and the OK handler both rely on this order to map list positions to branches.
     */
    private ArrayList<DatosRestoFiltro> restos;

    /**
     * One flag per series of the summed chart; each is loaded from preferences in
     * inicoLineChartAcumulativo, changed by its checkbox and read by dibujaAcumulativo to decide
     * which data sets to add.
     */
    private boolean grafVtasCDsctos, grafVtasSDsctos, grafDescuentos, grafIngresosExtra
            , grafEgresosExtra, grafItemsEliminados, grafEntradas
            , grafPropinas, grafSaldoCaja, grafEfectivo, grafOtrosTiposDeCobro;

    /**
     * Timestamp from SystemClock.elapsedRealtime taken in onResume, used in onPause to measure how
     * long the screen stayed in the foreground.
     */
    private long resume;
    /**
     * Badge view inside the custom menu action view; it stays null until onCreateOptionsMenu runs,
     * and setBadgeSucursales does nothing while it is null.
     */
    private TextView tvBadgeSucursales;
    private MenuItem menuItemSucursales;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vtas_por_sucursal);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        progress = findViewById(R.id.progress);

        lChartComparativos = findViewById(R.id.lChartComparativos);
        lChartAcumulados = findViewById(R.id.lChartAcumulados);

        // Only builds the wrappers when there is at least one branch; each new wrapper reads its
        // own show flag from preferences in its constructor.
        if (ActivityScrolling.datosRestos != null && ActivityScrolling.datosRestos.size() >= 1) {
            restos = new ArrayList<>();
            for (DatosResto datosResto : ActivityScrolling.datosRestos) {
                restos.add(new DatosRestoFiltro(datosResto));
            }
        } else {
            // Closes the screen when there are no branches to show; the toast tells the user to
            // try again.
            finish();
            Toast.makeText(this, "No se pudieron cargar los datos. Intente nuevamente", Toast.LENGTH_SHORT).show();
        }

        // The spinner stays visible until the first debounced redraw in updateResto or until
        // onStop hides it.
        TallyMethods.changeVisibilityView(progress, View.VISIBLE);

        // Both charts are configured before any data arrives, so the summed chart's checkboxes are
        // restored from preferences before the first redraw reads them.
        inicoLineChartAcumulativo();
        inicoLineChartComparativo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribes every branch whose show flag is set; startResto skips branches that are
        // hidden or already subscribed.
        for (DatosRestoFiltro lineaResto : restos) {
            lineaResto.startResto();
        }
    }

    @Override
    protected void onStop() {
        // Removes every database listener so that no snapshot triggers a redraw while the activity
        // is stopped; onStart subscribes again.
        for (DatosRestoFiltro lineaResto : restos) {
            lineaResto.stopResto();
        }

        TallyMethods.changeVisibilityView(progress, View.GONE);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored so onPause can compute the elapsed foreground time.
        resume = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        // Saves the foreground time in milliseconds under the "vtasxSuc" key, for example 45000
        // for a 45 second visit.
        TallyMethods.saveTime(SystemClock.elapsedRealtime() - resume, "vtasxSuc");
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        getMenuInflater().inflate(R.menu.filtro_vtas_por_sucursal, menu);
        menuItemSucursales = menu.findItem(R.id.menu_sucursales);
        // Replaces the menu item's icon with a custom layout that holds an image and a count
        // badge.
        MenuItemCompat.setActionView(menuItemSucursales, R.layout.layout_badge_sucursales);
        RelativeLayout notifCount = (RelativeLayout) MenuItemCompat.getActionView(menuItemSucursales);
        tvBadgeSucursales = notifCount.findViewById(R.id.actionbar_notifcation_textview);
        ImageButton imageMensajes = notifCount.findViewById(R.id.imageMensajes);
        // The action view receives the taps itself, so the image button needs its own listener to
        // open the branch filter.
        imageMensajes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSucursales();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any of these ids opens the same branch filter dialog; other items go to the default
        // handling.
        int id = item.getItemId();

        if (id == R.id.actionbar_notifcation_textview || id == R.id.imageMensajes
                || id == R.id.menu_mensajes || id == R.id.relativeActionMenuMensajes) {
            //Al clickear el icono de sucursales se muestra el filtro
            showDialogSucursales();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Counts the branches whose show flag is set and shows that count on the badge, hiding the
     * badge when nothing is filtered out; with 5 branches and 3 shown it reads "3", with all 5
     * shown it is hidden.
     */
    private void setBadgeSucursales() {
        if (tvBadgeSucursales != null && restos != null) {
            int cant = 0;
            for (DatosRestoFiltro resto : restos) {
                if (resto.showResto)
                    cant ++;
            }

            if(cant == restos.size()) {
                tvBadgeSucursales.setVisibility(View.GONE);
            } else {
                tvBadgeSucursales.setVisibility(View.VISIBLE);
                tvBadgeSucursales.setText("" + cant);
            }

        }
    }

    /**
     * Opens a multi-choice dialog with one row per branch, prechecked from each branch's show
     * flag; selections stay local to the dialog until OK is pressed.
     */
    public void showDialogSucursales(){
        // Holds Integer positions of the checked rows; it is seeded from the current show flags so
        // that unchanged rows keep their state.
        final ArrayList mSelectedItems = new ArrayList();  // Where we track the selected items

        //fill the nombres and checks
        final CharSequence[] myCharSequenceArray = new CharSequence[restos.size()];
        boolean[] checks = new boolean[restos.size()];
        int i = 0;
        for (DatosRestoFiltro resto : restos) {
            // Position i in the dialog always matches position i in restos, since both arrays are
            // filled in a single pass over the list.
            if (resto.showResto) mSelectedItems.add(i);
            checks[i] = resto.showResto;
            myCharSequenceArray[i] = resto.datosResto.getNombre();
            i++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Filtrar por sucursales")
                .setMultiChoiceItems(myCharSequenceArray, checks
                        , new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which,
                                                boolean isChecked) {
                                // Keeps the list in step with each tap; unchecking removes the
                                // position only when it is present, so a position is never listed
                                // twice.
                                if (isChecked) {
                                    mSelectedItems.add(which);
                                } else if (mSelectedItems.contains(which)) {
                                    // Removes by index found with indexOf, because passing the int
                                    // position straight to remove would drop the element at that
                                    // index instead of the matching value.
                                    mSelectedItems.remove(mSelectedItems.indexOf(which));
                                }
                            }
                        })
                // Set the action buttons
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // Writes every branch's flag from the final selection, which also subscribes
                    // branches that were just turned on, and then redraws both charts and the
                    // badge.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        int i = 0;
                        for (DatosRestoFiltro resto : restos) {
                            if(mSelectedItems.contains(i)) {
                                resto.escribeShowResto(true);
                            } else {
                                resto.escribeShowResto(false);
                            }
                            i++;
                        }
                        actualizarRestos();
                    }
                })
                .setNegativeButton("CANCELAR", null);

        // Cancel has no listener, so closing the dialog that way leaves every show flag as it was.
        builder.show();
    }

    //Adentro de actualizarRestos se hace el armado de la data de cada restaurante
    //La data por restaurante está en DatosRestoFiltro.resto que es un objeto POJO con todos los datos que queremos usar
    private void actualizarRestos() {
        //Esta almacena los descriptors y el monto acumulado total
        HashMap<String, Float> acumulado = new HashMap<>();
        //Y por cada descriptor la suma de las otras ocho métricas, en el orden de grafs
        HashMap<String, float[]> acumuladoGrafs = new HashMap<>();

        //Esta almacena los descriptors y una key por cada MAC, con el valor del monto
        HashMap<String, HashMap<String, Float>> comparativo = new HashMap<>();

        // Only branches that are shown and already have a snapshot are merged; a branch whose
        // first snapshot has not arrived yet adds nothing.
        for (DatosRestoFiltro restito: restos) {
            if(restito.showResto && restito.resto != null) {
                ArrayList<String> descripciones = restito.resto.getVentasDescr();

                //Aca obtengo los dias, para armar el comparativo
                if (descripciones != null) {
                    // Walks descriptor keys and daily amounts side by side by index; a branch
                    // whose amount list is missing or a different length from its key list is left
                    // out entirely.
                    int cant = descripciones.size();
                    List<ArrayList<Float>> series = grafs(restito.resto);
                    for (int i = 0; i < cant; i++) {
                        String key = restito.resto.getVentasDescr().get(i);
                        if(restito.resto.getVentasDia() != null && restito.resto.getVentasDia().size() == cant) {
                            //Agrego el resto al acumulado
                            Float importe = acumulado.get(key);
                            // Sums amounts from different branches under the same key; if branch A
                            // has 100 and branch B has 50 for one key, the summed value is 150.
                            if (importe == null) {
                                importe = restito.resto.getVentasDia().get(i);
                            } else {
                                importe += restito.resto.getVentasDia().get(i);
                            }
                            acumulado.put(key, importe);
                            float[] sumas = acumuladoGrafs.get(key);
                            if (sumas == null) acumuladoGrafs.put(key, sumas = new float[8]);
                            // A metric the branch did not upload adds nothing.
                            for (int g = 0; g < sumas.length; g++)
                                if (series.get(g) != null && series.get(g).size() == cant)
                                    sumas[g] += series.get(g).get(i);

                            //Agrego el resto al comparativo
                            HashMap<String, Float> inheritador = comparativo.get(key);
                            // The inner map is keyed by the branch's getMac value, so each branch
                            // keeps its own amount per key in the per-branch chart.
                            if (inheritador == null){
                                inheritador = new HashMap<>();
                                inheritador.put(restito.datosResto.getMac(), restito.resto.getVentasDia().get(i));
                            } else {
                                // When one branch lists the same key twice, its amounts for that
                                // key are added together rather than overwritten.
                                Float importe2 = inheritador.get(restito.datosResto.getMac());
                                if (importe2 == null) {
                                    importe2 = restito.resto.getVentasDia().get(i);
                                } else {
                                    importe2 += restito.resto.getVentasDia().get(i);
                                }
                                inheritador.put(restito.datosResto.getMac(), importe2);
                            }
                            // Puts the inner map back each time, which also stores any map that
                            // was created new on this iteration.
                            comparativo.put(key, inheritador);
                        }
                    }
                }
            }
        }
        // Both charts are redrawn from the freshly merged maps, and the badge is updated after
        // them.
        dibujaAcumulativo(armaResto(acumulado, acumuladoGrafs));
        dibujaComparativo(comparativo);
        setBadgeSucursales();
    }

    /**
     * Turns the summed map into a Resto whose key list is sorted with DiaHardCoded and whose
     * amount list follows the same order, so index i of both lists refers to the same key.
     */
    private Resto armaResto(HashMap<String, Float> acumulado, HashMap<String, float[]> acumuladoGrafs) {
        if (acumulado == null) return null;

        Resto restoAux = new Resto();

        ArrayList<String> dias = new ArrayList<>();
        ArrayList<Float> ventas = new ArrayList<>();
        ArrayList<DiaHardCoded> diasHardCoded = new ArrayList<>();
        // HashMap keys come in no fixed order, so they are wrapped to be sorted before the chart
        // uses them.
        for (String key : acumulado.keySet()) {
            diasHardCoded.add(new DiaHardCoded(key));
        }
        Collections.sort(diasHardCoded);

        ArrayList<ArrayList<Float>> sumasGrafs = new ArrayList<>();
        for (int g = 0; g < 8; g++) sumasGrafs.add(new ArrayList<Float>());
        // Amounts are read back by key in sorted order, which keeps each amount aligned with its
        // label on the x axis.
        for (DiaHardCoded diaHardCoded : diasHardCoded) {
            dias.add(diaHardCoded.diaLu09);
            ventas.add(acumulado.get(diaHardCoded.diaLu09));
            float[] sumas = acumuladoGrafs.get(diaHardCoded.diaLu09);
            for (int g = 0; g < sumas.length; g++) sumasGrafs.get(g).add(sumas[g]);
        }

        restoAux.setVentasDescr(dias);
        restoAux.setVentasDia(ventas);

        // Every other metric is summed per key as sales are, in the same order, so all sizes
        // match and dibujaAcumulativo's length check passes.
        restoAux.setGrafDto(sumasGrafs.get(0));
        restoAux.setGrafEfectivo(sumasGrafs.get(1));
        restoAux.setGrafEgresos(sumasGrafs.get(2));
        restoAux.setGrafEliminados(sumasGrafs.get(3));
        restoAux.setGrafEntradas(sumasGrafs.get(4));
        restoAux.setGrafIngresos(sumasGrafs.get(5));
        restoAux.setGrafOtrosTC(sumasGrafs.get(6));
        restoAux.setGrafPropina(sumasGrafs.get(7));
        return restoAux;
    }

    /** A branch's eight metrics besides sales, in the order that armaResto sets them. */
    private static List<ArrayList<Float>> grafs(Resto resto) {
        return Arrays.asList(resto.getGrafDto(), resto.getGrafEfectivo(), resto.getGrafEgresos(),
                resto.getGrafEliminados(), resto.getGrafEntradas(), resto.getGrafIngresos(),
                resto.getGrafOtrosTC(), resto.getGrafPropina());
    }

    /**
     * Restores each metric flag from preferences, checks its box to match, then attaches a single
     * shared listener and sets the look of the summed chart.
     */
    private void inicoLineChartAcumulativo() {
        AppCompatCheckBox checkVtasCDEsc = findViewById(R.id.checkVtas);
        AppCompatCheckBox checkDtos = findViewById(R.id.checkDtos);
        AppCompatCheckBox checkIngresosExtra = findViewById(R.id.checkIngresosExtra);
        AppCompatCheckBox checkSaldo = findViewById(R.id.checkSaldo);
        AppCompatCheckBox checkItemsEliminados = findViewById(R.id.checkItemsEliminados);
        AppCompatCheckBox checkEgresos = findViewById(R.id.checkEgresos);
        AppCompatCheckBox checkEfectivo = findViewById(R.id.checkEfectivo);
        AppCompatCheckBox checkOtrosTC = findViewById(R.id.checkOtrosTC);
        AppCompatCheckBox checkEntradas = findViewById(R.id.checkEntradas);
        AppCompatCheckBox checkVtasSDesc = findViewById(R.id.checkVtasSDesc);
        AppCompatCheckBox checkPropinas = findViewById(R.id.checkPropinas);

        // Only the sales-with-discount series is on by default; every other metric starts off
        // until the user enables it.
        grafVtasCDsctos = SharedPrefGAMR.leeSharedBool("VtasxSuc" + Consts.KEY_GRAF_VTAS, true, this);
        grafVtasSDsctos = SharedPrefGAMR.leeSharedBool("VtasxSuc" + Consts.KEY_GRAF_VTAS_S_DESCTOS, false, this);
        grafDescuentos = SharedPrefGAMR.leeSharedBool("VtasxSuc" + Consts.KEY_GRAF_DTOS, false, this);
        grafIngresosExtra = SharedPrefGAMR.leeSharedBool("VtasxSuc" + Consts.KEY_GRAF_INGRESOS_EXTRAS, false, this);
        grafEgresosExtra = SharedPrefGAMR.leeSharedBool("VtasxSuc" + Consts.KEY_GRAF_EGRESOS_CAJA, false, this);
        grafItemsEliminados = SharedPrefGAMR.leeSharedBool("VtasxSuc" + Consts.KEY_GRAF_ITEMS_ELIMINADOS, false, this);
        grafEntradas = SharedPrefGAMR.leeSharedBool("VtasxSuc" + Consts.KEY_GRAF_ENTRADAS, false, this);
        grafPropinas = SharedPrefGAMR.leeSharedBool("VtasxSuc" + Consts.KEY_GRAF_PROPINAS, false, this);
        grafSaldoCaja = SharedPrefGAMR.leeSharedBool("VtasxSuc" + Consts.KEY_GRAF_SALDO_CAJA, false, this);
        grafEfectivo = SharedPrefGAMR.leeSharedBool("VtasxSuc" + Consts.KEY_GRAF_EFECTIVO, false, this);
        grafOtrosTiposDeCobro = SharedPrefGAMR.leeSharedBool("VtasxSuc" + Consts.KEY_GRAF_OTROS_TC, false, this);

        // Boxes are checked before the listener is attached, so restoring the saved state does not
        // trigger a redraw or a preference write.
        checkVtasCDEsc.setChecked(grafVtasCDsctos);
        checkDtos.setChecked(grafDescuentos);
        checkIngresosExtra.setChecked(grafIngresosExtra);
        checkEgresos.setChecked(grafEgresosExtra);
        checkItemsEliminados.setChecked(grafItemsEliminados);
        checkSaldo.setChecked(grafSaldoCaja);
        checkEfectivo.setChecked(grafEfectivo);
        checkOtrosTC.setChecked(grafOtrosTiposDeCobro);
        checkEntradas.setChecked(grafEntradas);
        checkVtasSDesc.setChecked(grafVtasSDsctos);
        checkPropinas.setChecked(grafPropinas);

        // One listener serves all eleven checkboxes and finds which one fired by comparing the
        // view; it updates the flag, saves it and redraws.
        CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.equals(checkVtasCDEsc)) {
                    grafVtasCDsctos = isChecked;
                    SharedPrefGAMR.escribeSharedBool("VtasxSuc" + Consts.KEY_GRAF_VTAS, isChecked, context);
                } else if (buttonView.equals(checkDtos)) {
                    grafDescuentos = isChecked;
                    SharedPrefGAMR.escribeSharedBool("VtasxSuc" + Consts.KEY_GRAF_DTOS, isChecked, context);
                } else if (buttonView.equals(checkIngresosExtra)) {
                    grafIngresosExtra = isChecked;
                    SharedPrefGAMR.escribeSharedBool("VtasxSuc" + Consts.KEY_GRAF_INGRESOS_EXTRAS, isChecked, context);
                } else if (buttonView.equals(checkEgresos)) {
                    grafEgresosExtra = isChecked;
                    SharedPrefGAMR.escribeSharedBool("VtasxSuc" + Consts.KEY_GRAF_EGRESOS_CAJA, isChecked, context);
                } else if (buttonView.equals(checkItemsEliminados)) {
                    grafItemsEliminados = isChecked;
                    SharedPrefGAMR.escribeSharedBool("VtasxSuc" + Consts.KEY_GRAF_ITEMS_ELIMINADOS, isChecked, context);
                } else if (buttonView.equals(checkSaldo)) {
                    grafSaldoCaja = isChecked;
                    SharedPrefGAMR.escribeSharedBool("VtasxSuc" + Consts.KEY_GRAF_SALDO_CAJA, isChecked, context);
                } else if (buttonView.equals(checkEfectivo)) {
                    grafEfectivo = isChecked;
                    SharedPrefGAMR.escribeSharedBool("VtasxSuc" + Consts.KEY_GRAF_EFECTIVO, isChecked, context);
                } else if (buttonView.equals(checkOtrosTC)) {
                    grafOtrosTiposDeCobro = isChecked;
                    SharedPrefGAMR.escribeSharedBool("VtasxSuc" + Consts.KEY_GRAF_OTROS_TC, isChecked, context);
                } else if (buttonView.equals(checkEntradas)) {
                    grafEntradas = isChecked;
                    SharedPrefGAMR.escribeSharedBool("VtasxSuc" + Consts.KEY_GRAF_ENTRADAS, isChecked, context);
                } else if (buttonView.equals(checkVtasSDesc)) {
                    grafVtasSDsctos = isChecked;
                    SharedPrefGAMR.escribeSharedBool("VtasxSuc" + Consts.KEY_GRAF_VTAS_S_DESCTOS, isChecked, context);
                } else if (buttonView.equals(checkPropinas)) {
                    grafPropinas = isChecked;
                    SharedPrefGAMR.escribeSharedBool("VtasxSuc" + Consts.KEY_GRAF_PROPINAS, isChecked, context);
                }

                //Hay que volver a dibujar el grafico
                actualizarRestos();
            }
        };

        // Every box gets the same listener; a box left out here would still toggle on screen but
        // would change neither its flag nor the chart.
        checkVtasCDEsc.setOnCheckedChangeListener(checkedListener);
        checkDtos.setOnCheckedChangeListener(checkedListener);
        checkIngresosExtra.setOnCheckedChangeListener(checkedListener);
        checkEgresos.setOnCheckedChangeListener(checkedListener);
        checkItemsEliminados.setOnCheckedChangeListener(checkedListener);
        checkSaldo.setOnCheckedChangeListener(checkedListener);
        checkEfectivo.setOnCheckedChangeListener(checkedListener);
        checkOtrosTC.setOnCheckedChangeListener(checkedListener);
        checkEntradas.setOnCheckedChangeListener(checkedListener);
        checkPropinas.setOnCheckedChangeListener(checkedListener);
        checkVtasSDesc.setOnCheckedChangeListener(checkedListener);

        // Plain chart with dragging, scaling and pinch zoom, x labels at the bottom and both y
        // axes hidden.
        lChartAcumulados.setDrawGridBackground(false);
// enable touch gestures
        lChartAcumulados.setTouchEnabled(true);
        lChartAcumulados.setDragEnabled(true);
        lChartAcumulados.setScaleEnabled(true);
        lChartAcumulados.setPinchZoom(true);

        XAxis xAxis = lChartAcumulados.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(1);

        // Extra padding of 30 on the left, top and right around the chart content, none at the
        // bottom.
        lChartAcumulados.setExtraOffsets(30, 30, 30, 0);
        lChartAcumulados.setDescription("");
        lChartAcumulados.setLogEnabled(false);
        lChartAcumulados.setNoDataText("No hay datos");

        // The y range is recalculated from the entries currently in view while the user scrolls or
        // zooms.
        lChartAcumulados.setAutoScaleMinMaxEnabled(true);

        lChartAcumulados.getAxisLeft().setEnabled(false);
        lChartAcumulados.getAxisRight().setEnabled(false);
        lChartAcumulados.getXAxis().setEnabled(true);
    }

    /**
     * Builds all eleven series from the given Resto and adds only those whose flag is on; it
     * clears the chart if any list is missing or their lengths differ.
     */
    private void dibujaAcumulativo(Resto resto) {
        // A null Resto or any null list means there is nothing consistent to draw, so the chart
        // falls back to its no-data text.
        if (resto == null || resto.getVentasDia() == null
                || resto.getGrafDto() == null || resto.getGrafEfectivo() == null
                || resto.getGrafEgresos() == null || resto.getGrafEntradas() == null
                || resto.getGrafIngresos() == null || resto.getGrafOtrosTC() == null
                || resto.getGrafPropina() == null || resto.getGrafEliminados() == null) {
            lChartAcumulados.setData(null);
            lChartAcumulados.notifyDataSetChanged();
        } else {
            ArrayList<Entry> valsAcumulados, valsDtos, valsAcumuladosSinDescuentos,
                    valsPropina, valsEntradas, valsEfectivo, valsEgresos,
                    valsOtrosTipoCobro, valsSaldoCaja, valsIngExtra, valsEliminados;
            valsAcumulados = new ArrayList<>();
            valsAcumuladosSinDescuentos = new ArrayList<>();
            valsDtos = new ArrayList<>();
            valsEfectivo = new ArrayList<>();
            valsEgresos = new ArrayList<>();
            valsEntradas = new ArrayList<>();
            valsOtrosTipoCobro = new ArrayList<>();
            valsPropina = new ArrayList<>();
            valsIngExtra = new ArrayList<>();
            valsEliminados = new ArrayList<>();
            valsSaldoCaja = new ArrayList<>();

            ArrayList<Float> ventasDia = resto.getVentasDia();

            int cant = ventasDia.size();

            // Entries are matched by index across all lists, so a single list of a different
            // length would misalign them; such input clears the chart.
            if (cant != resto.getGrafDto().size() || cant != resto.getGrafEfectivo().size()
                    || cant != resto.getGrafEgresos().size() || cant != resto.getGrafEntradas().size()
                    || cant != resto.getGrafIngresos().size() || cant != resto.getGrafOtrosTC().size()
                    || cant != resto.getGrafPropina().size() || cant != resto.getGrafEliminados().size()) {
                lChartAcumulados.setData(null);
                lChartAcumulados.notifyDataSetChanged();
            } else {
                // Each entry uses the list index as its x position, which matches the index of its
                // label in getVentasDescr.
                for (int i = 0; i < ventasDia.size(); i++) {
                    valsAcumulados.add(new Entry(ventasDia.get(i), i));
                    valsDtos.add(new Entry(resto.getGrafDto().get(i), i));
                    // Sales without discount is derived as the discount amount plus the discounted
                    // sales at the same index; 80 plus 20 gives 100.
                    valsAcumuladosSinDescuentos.add(new Entry(resto.getGrafDto().get(i) + ventasDia.get(i), i));
                    valsEfectivo.add(new Entry(resto.getGrafEfectivo().get(i), i));
                    valsEgresos.add(new Entry(resto.getGrafEgresos().get(i), i));
                    valsEntradas.add(new Entry(resto.getGrafEntradas().get(i), i));
                    valsOtrosTipoCobro.add(new Entry(resto.getGrafOtrosTC().get(i), i));
                    valsPropina.add(new Entry(resto.getGrafPropina().get(i), i));
                    valsIngExtra.add(new Entry(resto.getGrafIngresos().get(i), i));
                    valsEliminados.add(new Entry(resto.getGrafEliminados().get(i), i));
                    // Cash balance is derived as entries minus outflows; 500 entries and 120
                    // outflows give 380.
                    valsSaldoCaja.add(new Entry(resto.getGrafEntradas().get(i) - resto.getGrafEgresos().get(i), i));
                }

                // Every series gets a label from string resources, which the chart shows in its
                // legend.
                LineDataSet setValsAcumulados = new LineDataSet(valsAcumulados, getString(R.string.graf_ventas_con_descuento));
                LineDataSet setValDtos = new LineDataSet(valsDtos, getString(R.string.descuentos));
                LineDataSet setValsAcumuladosSinDesctos = new LineDataSet(valsAcumuladosSinDescuentos, getString(R.string.graf_ventas_sin_descuento));
                LineDataSet setEfectivo = new LineDataSet(valsEfectivo, getString(R.string.graf_cobros_efectivo));
                LineDataSet setEgresos = new LineDataSet(valsEgresos, getString(R.string.graf_egresos_de_caja));
                LineDataSet setEntradas = new LineDataSet(valsEntradas, getString(R.string.graf_total_entradas_de_caja));
                LineDataSet setOtrosTipoCobro = new LineDataSet(valsOtrosTipoCobro, getString(R.string.graf_otros_tipos_de_cobro));
                LineDataSet setPropinas = new LineDataSet(valsPropina, getString(R.string.graf_propinas));
                LineDataSet setIngExtra = new LineDataSet(valsIngExtra, getString(R.string.graf_ingresos_extra_de_caj));
                LineDataSet setEliminados = new LineDataSet(valsEliminados, getString(R.string.graf_items_eliminados));
                LineDataSet setSaldoCaja = new LineDataSet(valsSaldoCaja, getString(R.string.graf_saldo_caja));

                // All series use the left axis, even though it is hidden, so they share one
                // vertical scale.
                setValsAcumulados.setAxisDependency(YAxis.AxisDependency.LEFT);
                setValsAcumuladosSinDesctos.setAxisDependency(YAxis.AxisDependency.LEFT);
                setValDtos.setAxisDependency(YAxis.AxisDependency.LEFT);
                setEfectivo.setAxisDependency(YAxis.AxisDependency.LEFT);
                setEgresos.setAxisDependency(YAxis.AxisDependency.LEFT);
                setEntradas.setAxisDependency(YAxis.AxisDependency.LEFT);
                setOtrosTipoCobro.setAxisDependency(YAxis.AxisDependency.LEFT);
                setPropinas.setAxisDependency(YAxis.AxisDependency.LEFT);
                setIngExtra.setAxisDependency(YAxis.AxisDependency.LEFT);
                setEliminados.setAxisDependency(YAxis.AxisDependency.LEFT);
                setSaldoCaja.setAxisDependency(YAxis.AxisDependency.LEFT);

                //Seteo de los colores
                setValsAcumulados.setColor(Color.BLUE);
                setValsAcumulados.setCircleColor(Color.BLUE);

                setValsAcumuladosSinDesctos.setColor(Color.CYAN);
                setValsAcumuladosSinDesctos.setCircleColor(Color.CYAN);

                setValDtos.setColor(Color.RED);
                setValDtos.setCircleColor(Color.RED);

                setEfectivo.setColor(getResources().getColor(R.color.dark_green));
                setEfectivo.setCircleColor(getResources().getColor(R.color.dark_green));

                setEgresos.setColor(Color.MAGENTA);
                setEgresos.setCircleColor(Color.MAGENTA);

                setEntradas.setColor(getResources().getColor(R.color.colorPrimaryDark));
                setEntradas.setCircleColor(getResources().getColor(R.color.colorPrimaryDark));

                setOtrosTipoCobro.setColor(getResources().getColor(R.color.colorPink));
                setOtrosTipoCobro.setCircleColor(getResources().getColor(R.color.colorPink));

                setPropinas.setColor(Color.YELLOW);
                setPropinas.setCircleColor(Color.YELLOW);

                setIngExtra.setColor(Color.GRAY);
                setIngExtra.setCircleColor(Color.GRAY);

                setEliminados.setColor(Color.DKGRAY);
                setEliminados.setCircleColor(Color.DKGRAY);

                setSaldoCaja.setColor(getResources().getColor(R.color.colorAccent));
                setSaldoCaja.setCircleColor(getResources().getColor(R.color.colorAccent));

                // The order of these adds sets the order of the series in the chart and its
                // legend.
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                if (grafSaldoCaja) dataSets.add(setSaldoCaja);
                if (grafVtasCDsctos) dataSets.add(setValsAcumulados);
                if (grafDescuentos) dataSets.add(setValDtos);
                if (grafItemsEliminados) dataSets.add(setEliminados);
                if (grafEgresosExtra) dataSets.add(setEgresos);
                if (grafEfectivo) dataSets.add(setEfectivo);
                if (grafOtrosTiposDeCobro) dataSets.add(setOtrosTipoCobro);
                if (grafEntradas) dataSets.add(setEntradas);
                if (grafIngresosExtra) dataSets.add(setIngExtra);
                if (grafVtasSDsctos) dataSets.add(setValsAcumuladosSinDesctos);
                if (grafPropinas) dataSets.add(setPropinas);

                // The x labels are the sorted keys, one per entry index.
                LineData data = new LineData(resto.getVentasDescr()
                        , dataSets);
                lChartAcumulados.setData(data);
                lChartAcumulados.notifyDataSetChanged();
                // Animates the lines along the x axis over 1500 milliseconds on each redraw.
                lChartAcumulados.animateX(1500);
            }
        }
    }

    /**
     * Applies the same interaction and axis settings as the summed chart, so both charts look and
     * behave alike.
     */
    private void inicoLineChartComparativo() {
        lChartComparativos.setDrawGridBackground(false);
// enable touch gestures
        lChartComparativos.setTouchEnabled(true);
        lChartComparativos.setDragEnabled(true);
        lChartComparativos.setScaleEnabled(true);
        lChartComparativos.setPinchZoom(true);

        XAxis xAxis = lChartComparativos.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(1);

        lChartComparativos.setExtraOffsets(30, 30, 30, 0);
        lChartComparativos.setDescription("");
        lChartComparativos.setLogEnabled(false);
        lChartComparativos.setNoDataText("No hay datos");

        lChartComparativos.setAutoScaleMinMaxEnabled(true);

        lChartComparativos.getAxisLeft().setEnabled(false);
        lChartComparativos.getAxisRight().setEnabled(false);
        lChartComparativos.getXAxis().setEnabled(true);
    }

    //El hashmap trae por cada dia otro hashmap
    //que por cada mac de los restaurantes tiene el monto
    private void dibujaComparativo(HashMap<String, HashMap<String, Float>> comparativo) {
        // Keys of the outer map are the descriptor keys, each inner map is keyed by a branch's
        // getMac value; a null map or branch list clears the chart.
        if (comparativo == null || restos == null) {
            lChartComparativos.setData(null);
            lChartComparativos.notifyDataSetChanged();
        } else {
            // Sorts the keys in the same way as armaResto, so both charts order the x axis alike.
            ArrayList<DiaHardCoded> dias = new ArrayList<>();
            for (String key : comparativo.keySet()) {
                dias.add(new DiaHardCoded(key));
            }

            Collections.sort(dias);

            //La key es la MAC, el value es la linea del grafico
            HashMap<String, ArrayList<Entry>> maps = new HashMap<>();
            // cant is the x index of each entry and restarts at 0 for every branch, so index i
            // always stands for the i-th sorted key.
            int cant = 0;
            for (DatosRestoFiltro restoLinea : restos) {
                cant = 0;
                if(restoLinea.showResto) {
                    ArrayList<Entry> entries = new ArrayList<>();
                    for (DiaHardCoded dia : dias) {

                        //Aca obtengo el comparativo para el restaurante por cada dia
                        HashMap<String, Float> inheritador = comparativo.get(dia.diaLu09);
                        // Every key comes from the same map, so each lookup finds an inner map and
                        // each shown branch gets one entry per key.
                        if (inheritador != null) {
                            if (inheritador.get(restoLinea.datosResto.getMac()) != null) {
                                entries.add(new Entry(inheritador.get(restoLinea.datosResto.getMac()), cant));
                            } else {
                                // A shown branch with no amount for a key is drawn at 0 there,
                                // which keeps every line the same length as the labels.
                                entries.add(new Entry(0, cant));
                            }
                        }
                        cant++;
                    }
                    // Lines are stored by getMac value, so two branches with the same value would
                    // share a single line.
                    maps.put(restoLinea.datosResto.getMac(), entries);
                }
            }

            ArrayList<LineDataSet> sets = new ArrayList<>();
            cant = 0;
            // Colors are handed out in the iteration order of the HashMap, so a branch's color
            // comes from that order and not from its place in restos.
            for (String s : maps.keySet()) {
                LineDataSet set1 = new LineDataSet(maps.get(s), buscaNombrePorMac(s));
                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                // The color index wraps every ten lines, so the eleventh line reuses the first
                // color.
                set1.setColor(buscaColorModular(cant));
                set1.setCircleColor(buscaColorModular(cant));
                cant ++;
                sets.add(set1);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            for (LineDataSet set : sets) {
                dataSets.add(set);
            }

            // x labels come from the same sorted key list the entries were indexed against.
            LineData data = new LineData(toArrayString(dias), dataSets);
            lChartComparativos.setData(data);
            lChartComparativos.notifyDataSetChanged();
            lChartComparativos.animateX(1500);
        }
    }

    /**
     * Wraps a descriptor key so lists of keys can be sorted; the comparison skips the first two
     * characters of each string.
     */
    class DiaHardCoded implements Comparable<DiaHardCoded> {
        String diaLu09;

        public DiaHardCoded(String dia) {
            this.diaLu09 = dia;
        }

        @Override
        public int compareTo(@NonNull DiaHardCoded diaHardCoded) {
            // Compares the strings from their third character on, so "Xa05" sorts before "Yb03"
            // only if "a05" is less than "b03"; a key shorter than two characters makes substring
            // throw.
            return diaLu09.substring(2).compareTo(diaHardCoded.diaLu09.substring(2));
        }
    }

    /**
     * Picks one of ten colors from the remainder of the index; for example 12 gives 2, which is
     * green.
     */
    private int buscaColorModular(int cant) {
        //10 colores dispuestos
        switch (cant % 10) {
            // The default branch can only be reached with a negative index, since cant % 10 is 0
            // to 9 for any index that is zero or more.
            case 0: return getResources().getColor(R.color.blue);
            case 1: return getResources().getColor(R.color.red);
            case 2: return getResources().getColor(R.color.green);
            case 3: return getResources().getColor(R.color.yellow);
            case 4: return getResources().getColor(R.color.colorPink);
            case 5: return getResources().getColor(R.color.cyan);
            case 6: return getResources().getColor(R.color.gray_dark);
            case 7: return getResources().getColor(R.color.magenta);
            case 8: return getResources().getColor(R.color.gray);
            case 9: return getResources().getColor(R.color.colorAccent);

            default: return getResources().getColor(R.color.blue);
        }
    }

    /**
     * Extracts the key strings in the order of the given list, which here is the sorted order used
     * for the entry indices.
     */
    private List<String> toArrayString (ArrayList<DiaHardCoded> dias) {
        ArrayList<String> diaLus = new ArrayList<>();
        for (DiaHardCoded dia : dias) {
            diaLus.add(dia.diaLu09);
        }
        return diaLus;
    }

    /**
     * Returns the name of the first branch whose getMac value equals the given one, used as the
     * line's legend label.
     */
    private String buscaNombrePorMac(String mac) {
        if (restos != null) {
            for (DatosRestoFiltro resto : restos) {
                if (resto.datosResto.getMac().equals(mac))
                    return resto.datosResto.getNombre();
            }
        }
        // An unknown value or a null list gives an empty label.
        return "";
    }

    /**
     * The handler and runnable are created once and reused, so removeCallbacks can always cancel
     * the pending redraw before posting a new one.
     */
    Handler handleEsperar = null;
    Runnable runnableEsperar = null;
    private boolean esperar;
    int cant = 0;

    /**
     * Called after each snapshot; it delays the redraw so that snapshots arriving close together
     * cause a single actualizarRestos call.
     */
    private void updateResto (final DatosRestoFiltro resto) {
        esperar = true;
        if (handleEsperar == null ) {
            handleEsperar = new Handler();
        }
        if (runnableEsperar == null) {
            runnableEsperar = new Runnable() {
                @Override
                public void run() {
                    Log.i("ACTUALIZA RESTO", "ACTUALIZA RESTO");
                    // Runs on the main thread after 300 milliseconds of quiet, redraws both
                    // charts, then hides the spinner.
                    esperar = false;
                    actualizarRestos();
                    TallyMethods.changeVisibilityView(progress, View.GONE);
                }
            };
        }

        //Agrupa las actualizaciones seguidas en un solo redibujado
        handleEsperar.removeCallbacks(runnableEsperar);
        // Each call pushes the redraw back by 300 milliseconds; three snapshots arriving 100 ms
        // apart lead to one redraw 300 ms after the last.
        handleEsperar.postDelayed(runnableEsperar, 300L);
    }

    /**
     * Links one branch with its show flag, its latest snapshot and its live database subscription.
     */
    class DatosRestoFiltro {
        /**
         * ref and listener are both set while subscribed and both null otherwise; startResto and
         * stopResto keep them in step.
         */
        DatabaseReference ref;
        ValueEventListener listener;
        /**
         * Mirrors the preference Consts.KEY_SHOW_RESTO plus the branch's getMac value, which defaults to
         * true.
         */
        boolean showResto;
        DatosResto datosResto;
        /**
         * Latest Resto read from the database; it stays null until the first non-null snapshot
         * arrives.
         */
        Resto resto;

        DatosRestoFiltro(DatosResto datosResto) {
            this.datosResto = datosResto;
            this.showResto = leeShowResto();
        }

        /**
         * Subscribes to this branch's node only when it is shown and not already subscribed, so
         * repeated calls never add a second listener.
         */
        void startResto () {
            if (showResto && ref == null && listener == null) {
                ref = FirebaseDatabase.getInstance().getReference().child("restos").child(datosResto.getMac());
                final DatosRestoFiltro lineaResto = this;
                listener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A snapshot that maps to null keeps the previous data, yet the redraw
                        // still runs so the charts stay in step with the flags.
                        Resto resto = dataSnapshot.getValue(Resto.class);
                        if (resto != null) {
                            lineaResto.resto = resto;
                        }

                        // Every snapshot, including the first one delivered after subscribing,
                        // schedules the debounced redraw.
                        updateResto(lineaResto);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A refused read still redraws with what is there, which hides the spinner.
                        updateResto(lineaResto);
                    }
                };
                ref.addValueEventListener(listener);
            }
        }

        /**
         * Removes the listener when subscribed, then clears both references so a later startResto
         * subscribes again.
         */
        void stopResto() {
            if (ref != null && listener != null) {
                ref.removeEventListener(listener);
            }
            ref = null;
            listener = null;
        }

        /**
         * Reads the stored flag for this branch, with true as the default for a branch never seen
         * before.
         */
        boolean leeShowResto() {
            return SharedPrefGAMR.leeSharedBool(Consts.KEY_SHOW_RESTO + datosResto.getMac(), true, ActivityVtasPorSucursales.this);
        }

        /**
         * Writes the preference only when the value changes, then subscribes if the branch is now
         * shown; startResto ignores the call when already subscribed.
         */
        void escribeShowResto (boolean showResto) {
            if (showResto != this.showResto) {
                SharedPrefGAMR.escribeSharedBool(Consts.KEY_SHOW_RESTO + datosResto.getMac(), showResto, ActivityVtasPorSucursales.this);
                this.showResto = showResto;
            }

            if (showResto) startResto();
        }
    }
}
