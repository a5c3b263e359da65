/*
 * Lists the stock movements of the current branch and the branches linked to it, over a chosen
 * date range, and shows each movement's details on tap. onCreate builds the set of enabled branch
 * keys and sets the default range, and onStart opens one database listener per calendar month of
 * the range. Every listener feeds one shared adapter, which drops entries outside the exact days
 * of the range and sorts newest first. Picking a new range through the two chained date dialogs
 * stops the old listeners and starts a new set. A connection banner follows the database's
 * connected flag between onStart and onStop.
 */
package com.quadera.mypopappresto;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quadera.mypopappresto.POJOs.FBCarta.FBMovimiento;
import com.quadera.mypopappresto.POJOs.FBCarta.Usuario;
import com.quadera.mypopappresto.POJOs.FBCarta.VinculadoCon;
import com.quadera.mypopappresto.firegeneric.AdapterGenericGAMR;
import com.quadera.mypopappresto.firegeneric.FireGenericEventsGAMR;
import com.quadera.mypopappresto.firegeneric.FireGenericGAMR;
import com.quadera.mypopappresto.firegeneric.ObjectForAdapter;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.regex.Pattern;

public class ActivityRegMovimientos extends AppCompatActivity {

    /**
     * Reference to the database's connected flag, created once and reused across onStart/onStop
     * cycles.
     */
    private DatabaseReference connectedRef;
    private ValueEventListener connectedListener;
    /**
     * Previous value of the connected flag, compared with each new value to tell which banner
     * transition to show; starting at true means a first report of "connected" only hides the
     * banner.
     */
    private boolean connected = true;
    /**
     * Handler and runnable used to hide the green "connected" banner after a delay; kept as fields
     * so a later disconnect can cancel the pending hide.
     */
    private Handler handlerTvConnection;
    private Runnable runnableTvConnection;
    /**
     * elapsedRealtime taken in onResume; onPause subtracts it to get how long the screen stayed in
     * front.
     */
    private long resume;
    private AppCompatTextView textViewNoConnection, textViewFecha;
    private RelativeLayout relativeContent;

    private String email;
    /**
     * Branch the screen works for, copied from Statics; when it is null the activity finishes in
     * onCreate.
     */
    private Usuario sucursalActual;

    private AdapterGenericGAMR adapterFBMovimientoes;
    private RecyclerView recyclerViewFBMovimientoes;
    /**
     * One listener per calendar month of the selected range, rebuilt by onStartFBMovimientoes and
     * stopped in onStop.
     */
    private FireGenericGAMR[] fireFBMovimientoes;

    private String mac;
    /**
     * Keys of the branches whose movements may be listed: the current branch first, then each
     * linked branch whose mail list holds the user's email.
     */
    private ArrayList<String> sucursalesDelUsuarioHabilitadas;
    /**
     * Maps each enabled branch key to its display name, used for the source and target lines of
     * the detail dialog.
     */
    private HashMap<String, String> nombresSucursalesDelUsuarioHabilitadas;
    /**
     * Selected range; months are 0-based as in Calendar and DatePicker, and the days are inclusive
     * at both ends.
     */
    private int diaDesde, mesDesde, yearDesde;
    private int diaHasta, mesHasta, yearHasta;

    /**
     * Starts listening to the connected flag; onStop removes the same listener, so each onStart
     * adds it exactly once more.
     */
    private void onStartBarritaConexion() {
        if (connectedRef == null)
            connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");

        if (connectedListener == null)
            connectedListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Compares the new value with the stored previous one to pick one of four
                    // banner states.
                    boolean connectedAux = dataSnapshot.getValue(Boolean.class);

                    // Still connected: the banner stays hidden.
                    if (connected && connectedAux)
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.GONE);
                    else if (!connected && connectedAux) {
                        // Reconnected after a loss: shows a green banner and hides it 1500 ms
                        // later.
                        textViewNoConnection.setBackgroundColor(Color.GREEN);
                        textViewNoConnection.setText(getString(R.string.connected));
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
                        // Still disconnected: keeps the red banner on screen.
                        textViewNoConnection.setBackgroundColor(Color.RED);
                        textViewNoConnection.setText(getString(R.string.no_connection));
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.VISIBLE);
                    } else {
                        // Just lost the connection: cancels any pending hide from a recent
                        // reconnect, so the red banner is not hidden 1500 ms later.
                        if (handlerTvConnection != null && runnableTvConnection != null)
                            handlerTvConnection.removeCallbacks(runnableTvConnection);
                        textViewNoConnection.setBackgroundColor(Color.RED);
                        textViewNoConnection.setText(getString(R.string.no_connection));
                        TallyMethods.changeVisibilityView(textViewNoConnection, View.VISIBLE);
                    }
                    // Stored last, because every branch above reads the previous value.
                    connected = connectedAux;

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            };
        connectedRef.addValueEventListener(connectedListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movims);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        textViewFecha = findViewById(R.id.textViewFechaActual);
        recyclerViewFBMovimientoes = findViewById(R.id.recycler);
        textViewNoConnection = findViewById(R.id.textViewNoConnection);

        // Branch data comes from static fields set elsewhere, not from the intent.
        email = Statics.emailSucursalActual;
        mac = Statics.macSucursalActual;
        sucursalActual = Statics.sucursalActual;
        // Without a branch there is no database path to read, so the screen closes with a message.
        if (sucursalActual == null) {
            // volver al inicio
            Toast.makeText(this, "No se pudo cargar la sucursal, intente nuevamente", Toast.LENGTH_LONG).show();
            finish();
        } else {
            // The lists are built only when the branch exists, so later readers of these fields
            // depend on finish() having ended the activity otherwise.
            sucursalesDelUsuarioHabilitadas = new ArrayList<>();
            nombresSucursalesDelUsuarioHabilitadas = new HashMap<>();
            sucursalesDelUsuarioHabilitadas.add(mac);
            nombresSucursalesDelUsuarioHabilitadas.put(mac, sucursalActual.getNombre());
            // A linked branch counts only when its mail list holds the signed-in email; links with
            // no mail list are skipped.
            if (sucursalActual.getVinculadoCon() != null)
                for (String macAux : sucursalActual.getVinculadoCon().keySet()) {
                    VinculadoCon vinculoAux = sucursalActual.getVinculadoCon().get(macAux);
                    if (vinculoAux.getMails() != null && vinculoAux.getMails().contains(email)) {
                        sucursalesDelUsuarioHabilitadas.add(macAux);
                        nombresSucursalesDelUsuarioHabilitadas.put(macAux, vinculoAux.getNombre());
                    }
                }
        }

        textViewFecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDatePickerDesde();
            }
        });

        // Default range runs from day 1 of the current month to today, so at first a single month
        // listener is opened.
        Calendar calendar = Calendar.getInstance();
        int mesAux = calendar.get(Calendar.MONTH);
        int diaAux = calendar.get(Calendar.DAY_OF_MONTH);
        int anioAux = calendar.get(Calendar.YEAR);
        yearDesde = anioAux;
        yearHasta = anioAux;
        mesDesde = mesAux;
        mesHasta = mesAux;
        diaDesde = 1;
        diaHasta = diaAux;

        updateTextViewFecha();
    }
    /**
     * Step counter for the date sequence typed in the "desde" picker; replaced with a new one each
     * time that dialog opens.
     */
    ObjetoPaso objetoPaso;

    /**
     * When true, muestraObjeto also prints the internal keys it otherwise hides.
     */
    private boolean MODO_DESARROLLADOR = false;

    /**
     * First of the two range dialogs; OK passes the chosen day to the "hasta" dialog and does not
     * yet change the stored range.
     */
    private void showAlertDatePickerDesde() {
        objetoPaso = new ObjetoPaso();
        final Calendar calendar = Calendar.getInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Desde");
        final DatePicker myDatePicker = new DatePicker(this);
        // The picker starts at the stored start date, so cancelling leaves the range as it was.
        myDatePicker.init(yearDesde, mesDesde, diaDesde, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Each change advances the step counter only when it is the expected next pick in
                // a fixed sequence of ten day picks within one fixed month; the tenth sets
                // developer mode, and any other change resets the counter to 0 and clears the
                // flag.
                if (year == 2017 && month == 3 && dayOfMonth == 5 && objetoPaso.getPasos() == 0)
                    objetoPaso.setPasos(1);
                else if (year == 2017 && month == 3 && dayOfMonth == 6 && objetoPaso.getPasos() == 1)
                    objetoPaso.setPasos(2);
                else if (year == 2017 && month == 3 && dayOfMonth == 7 && objetoPaso.getPasos() == 2)
                    objetoPaso.setPasos(3);
                else if (year == 2017 && month == 3 && dayOfMonth == 8 && objetoPaso.getPasos() == 3)
                    objetoPaso.setPasos(4);
                else if (year == 2017 && month == 3 && dayOfMonth == 5 && objetoPaso.getPasos() == 4)
                    objetoPaso.setPasos(5);
                else if (year == 2017 && month == 3 && dayOfMonth == 6 && objetoPaso.getPasos() == 5)
                    objetoPaso.setPasos(6);
                else if (year == 2017 && month == 3 && dayOfMonth == 7 && objetoPaso.getPasos() == 6)
                    objetoPaso.setPasos(7);
                else if (year == 2017 && month == 3 && dayOfMonth == 5 && objetoPaso.getPasos() == 7)
                    objetoPaso.setPasos(8);
                else if (year == 2017 && month == 3 && dayOfMonth == 6 && objetoPaso.getPasos() == 8)
                    objetoPaso.setPasos(9);
                else if (year == 2017 && month == 3 && dayOfMonth == 5 && objetoPaso.getPasos() == 9) {
                    objetoPaso.setPasos(0);
                    MODO_DESARROLLADOR = true;
                    Toast.makeText(ActivityRegMovimientos.this, "ok", Toast.LENGTH_SHORT).show();
                } else {
                    objetoPaso.setPasos(0);
                    MODO_DESARROLLADOR = false;
                }
            }
        });
        // Dates before this fixed minimum cannot be chosen as the start.
        myDatePicker.setMinDate(new GregorianCalendar(2017, 3, 1).getTimeInMillis());
        // The maximum is now plus one day, so today can always be picked whatever time of day it
        // is.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        myDatePicker.setMaxDate(calendar.getTimeInMillis());
        builder.setView(myDatePicker);
        // Reads the picked date here, not in the change listener, so only the value shown at OK is
        // carried on.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int diaAux = myDatePicker.getDayOfMonth();
                int mesAux = myDatePicker.getMonth();
                int anioAux = myDatePicker.getYear();

                showAlertDatePickerHasta(anioAux, mesAux, diaAux);
            }
        });
        // Cancel only closes the dialog; the stored range is unchanged.
        builder.setNeutralButton("CANCELAR", null);
        builder.show();
        Toast.makeText(this, "Elige fecha desde", Toast.LENGTH_LONG).show();
    }

    /**
     * Second range dialog; the start date arrives as arguments and is committed together with the
     * end date only on OK.
     */
    private void showAlertDatePickerHasta(final int anioAux, final int mesAux, final int diaAux) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Desde " + TallyMethods.formatDate(diaAux, mesAux, anioAux) + " Hasta");
        final DatePicker myDatePicker = new DatePicker(this);
        // The change listener does nothing here; the picker starts at the stored end date.
        myDatePicker.init(yearHasta, mesHasta, diaHasta, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {

            }
        });
        // The end cannot be earlier than the start that was just chosen.
        myDatePicker.setMinDate(new GregorianCalendar(anioAux, mesAux, diaAux).getTimeInMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        myDatePicker.setMaxDate(calendar.getTimeInMillis());
        builder.setView(myDatePicker);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Start and end are written together, so a dialog cancelled halfway never leaves a
                // mixed range.
                ActivityRegMovimientos.this.diaDesde = diaAux;
                ActivityRegMovimientos.this.mesDesde = mesAux;
                ActivityRegMovimientos.this.yearDesde = anioAux;

                ActivityRegMovimientos.this.diaHasta = myDatePicker.getDayOfMonth();
                ActivityRegMovimientos.this.mesHasta = myDatePicker.getMonth();
                ActivityRegMovimientos.this.yearHasta = myDatePicker.getYear();

                // Restarts the month listeners for the new range, then refreshes the label.
                onStartFBMovimientoes();
                updateTextViewFecha();
            }
        });
        // "VOLVER" reopens the start dialog, which also resets the sequence counter.
        builder.setNegativeButton("VOLVER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showAlertDatePickerDesde();
            }
        });
        builder.setNeutralButton("CANCELAR", null);
        builder.show();
        Toast.makeText(this, "Elige fecha hasta", Toast.LENGTH_LONG).show();
    }

    /**
     * Label format is start " a " end, each formatted by TallyMethods.formatDate.
     */
    private void updateTextViewFecha() {
        String aux = TallyMethods.formatDate(diaDesde, mesDesde, yearDesde) + " a " +
                TallyMethods.formatDate(diaHasta, mesHasta, yearHasta);
        textViewFecha.setText(aux);
    }

    /**
     * Both the connection listener and the month listeners are reattached each time the screen
     * becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        onStartBarritaConexion();
        onStartFBMovimientoes();
    }

    /**
     * Stops every month listener and the connection listener, balancing what onStart added.
     */
    @Override
    protected void onStop() {
        if (fireFBMovimientoes != null)
            for (FireGenericGAMR auxFire : fireFBMovimientoes)
                auxFire.stop();
        if (connectedRef != null && connectedListener != null)
            connectedRef.removeEventListener(connectedListener);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the visible-time measurement and moves focus to the content layout.
        resume = SystemClock.elapsedRealtime();
        if (relativeContent == null)
            relativeContent = findViewById(R.id.relative_content);
        if (relativeContent != null)
            relativeContent.requestFocus();
    }

    @Override
    protected void onPause() {
        // Time in front is measured from the last onResume and handed to TallyMethods.saveTime
        // under the "regMovs" tag.
        long resume_local = SystemClock.elapsedRealtime() - resume;
        TallyMethods.saveTime(resume_local, "regMovs");
        super.onPause();
    }

    /**
     * Jumps the list back to its first row, which holds the newest movement.
     */
    public void scrollTobegin() {
        if (recyclerViewFBMovimientoes != null)
            recyclerViewFBMovimientoes.scrollToPosition(0);
    }

    /**
     * Builds the shared adapter; newObject wraps each item so rows, filtering, ordering and range
     * checks work on FBMovimiento.
     */
    private AdapterGenericGAMR iniciaAdapterFBMovimientoes() {
        return new AdapterGenericGAMR(this, R.layout.row_header, fireFBMovimientoes) {
            @Override
            public <T> ObjectForAdapter newObject(final T object,
                                                  final String lineaHeader, final boolean boolTipo2,
                                                  final boolean collapsed) {
                // Each item becomes a Tipo1 row with no detail list; the item and its header text
                // are captured for the overrides below.
                return new ObjectForAdapter<T>(ObjectForAdapter.Tipo.Tipo1,
                        object, lineaHeader, null, boolTipo2, collapsed) {

                    @Override
                    public void onBindViewHolder(AppCompatTextView lineaHeader,
                                                 AppCompatTextView textViewCollapseExpand,
                                                 RelativeLayout relativeAction,
                                                 AppCompatTextView textViewAction1,
                                                 AppCompatTextView textViewAction2,
                                                 ArrayList<String> lineaDetalle,
                                                 AppCompatTextView textViewLineaDetalleTipo1) {

                        // Row layout: header, one action area and one detail line are shown; the
                        // collapse toggle and second action are hidden.
                        TallyMethods.changeVisibilityView(lineaHeader, View.VISIBLE);
                        TallyMethods.changeVisibilityView(textViewCollapseExpand, View.GONE);
                        TallyMethods.changeVisibilityView(relativeAction, View.VISIBLE);
                        TallyMethods.changeVisibilityView(textViewAction1, View.VISIBLE);
                        TallyMethods.changeVisibilityView(textViewAction2, View.GONE);
                        TallyMethods.changeVisibilityView(textViewLineaDetalleTipo1, View.VISIBLE);

                        // The item's toString is both the header text and the text searched by the
                        // filter.
                        lineaHeader.setText(object.toString());

                        if (object instanceof FBMovimiento) {
                            // The action area shows the completion state, and tapping it opens the
                            // detail dialog.
                            pintaColor(((FBMovimiento) object).isCompletado(), relativeAction, textViewAction1);
                            // Stored fecha values are offset by this constant; the same
                            // subtraction is used in shouldAddToAdapter so the shown time and the
                            // range check agree.
                            long nroBBDD = new Date(2039, 0, 0, 18, 0, 0).getTime();
                            textViewLineaDetalleTipo1.setText(DateFormat.format("dd/MM/yyyy", ((FBMovimiento) object).getFecha() - nroBBDD).toString() + " " + DateUtils.formatDateTime(ActivityRegMovimientos.this, ((FBMovimiento) object).getFecha() - nroBBDD, DateUtils.FORMAT_SHOW_TIME));
                        }
                    }

                    @Override
                    public boolean filtrarItem(ArrayList<String> listaPalabrasAFiltrar) {
                        // Accents are stripped from the row text but not from the filter words.
                        String palabrasCompletas = TallyMethods.reemplazaacentos(getNombreCompletoParaFiltrar());
                        // Every filter word must be found, and each match is removed once, so a
                        // word repeated in the filter must appear that many times; for example
                        // ["pan","pan"] fails against "pan dulce" on the second word.
                        // Pattern.quote makes replaceFirst treat the word literally.
                        for (int i = 0; i < listaPalabrasAFiltrar.size(); i++)
                            if (!palabrasCompletas.contains(listaPalabrasAFiltrar.get(i)))
                                return false;
                            else
                                palabrasCompletas = palabrasCompletas.replaceFirst(Pattern.quote(listaPalabrasAFiltrar.get(i)), "");
                        return true;
                    }

                    @Override
                    public String getNombreCompletoParaFiltrar() {
                        return object.toString();
                    }

                    @Override
                    public void onClickAction1() {
                        // The cast assumes the wrapped object is an FBMovimiento, as every item
                        // from these listeners is.
                        showDialogMovimiento((FBMovimiento) this.getObjeto());
                    }

                    @Override
                    public void onLongClickAction1() {
                    }

                    // Orders by fecha descending, so the newest movement comes first; equal dates,
                    // or any non-FBMovimiento, compare as 0.
                    @Override
                    public int compareTo(@NonNull Object o) {
                        if (this.getObjeto() instanceof FBMovimiento) {
                            FBMovimiento esto = (FBMovimiento) this.getObjeto();
                            ObjectForAdapter otroObjetoForAdapter = (ObjectForAdapter) o;
                            if (otroObjetoForAdapter.getObjeto() instanceof FBMovimiento) {
                                FBMovimiento otroObjeto = (FBMovimiento) otroObjetoForAdapter.getObjeto();
                                if (esto.getFecha() > otroObjeto.getFecha())
                                    return -1;
                                else if (esto.getFecha() < otroObjeto.getFecha())
                                    return 1;
                            } else
                                return 0;
                        } else
                            return 0;
                        // Reached when both dates are equal.
                        return 0;
                    }

                    @Override
                    public boolean shouldAddToAdapter() {
                        // The listeners fetch whole months, so this check drops days outside the
                        // exact range; for example a range ending on the 10th keeps only the first
                        // ten days of the last month.
                        if (object instanceof FBMovimiento) {
                            long nroBBDD = new Date(2039, 0, 0, 18, 0, 0).getTime();
                            // Same offset removal as in onBindViewHolder, giving a value
                            // comparable with Calendar millis.
                            long nroSegundosFecha = ((FBMovimiento) object).getFecha() - nroBBDD;
                            Calendar auxCal = Calendar.getInstance();
                            // The range runs from the start of the desde day to the end of the
                            // hasta day.
                            auxCal.set(yearDesde, mesDesde, diaDesde, 0, 0, 0);
                            auxCal.set(Calendar.MILLISECOND, 0);
                            long filtroFechaDesde = auxCal.getTimeInMillis();
                            auxCal.set(yearHasta, mesHasta, diaHasta, 23, 59, 59);
                            auxCal.set(Calendar.MILLISECOND, 999);
                            long filtroFechaHasta = auxCal.getTimeInMillis();
                            // Both ends are inclusive; items that are not FBMovimiento are never
                            // added.
                            return nroSegundosFecha >= filtroFechaDesde && nroSegundosFecha <= filtroFechaHasta;
                        }
                        return false;
                    }
                };
            }
        };
    }

    /**
     * Completed movements get a white action area, pending ones red, each with a matching label.
     */
    private void pintaColor(boolean completado, RelativeLayout relativeLayout, AppCompatTextView textView) {
        if (completado) {
            relativeLayout.setBackgroundColor(Color.WHITE);
            textView.setText("Completado");
        } else {
            relativeLayout.setBackgroundColor(Color.RED);
            textView.setText("Sin Completar");
        }
    }

    /**
     * Builds the detail text line by line, adding only the fields that are set; the title goes in
     * the message and the text in a scrollable view below it.
     */
    private void showDialogMovimiento(FBMovimiento fbMovimiento) {
        AppCompatTextView textView = new AppCompatTextView(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(fbMovimiento.getTitle())
                .setPositiveButton("OK", null);
        textView.setPadding(16, 8, 16, 8);
        String mensaje = "";
        // Each line starts with a newline, so the text begins with an empty line.
        if (fbMovimiento.getObservacion() != null)
            mensaje += "\nObservación: " + fbMovimiento.getObservacion();
        if (fbMovimiento.getUsuario() != null)
            mensaje += "\nUsuario: " + fbMovimiento.getUsuario();
        // A branch name is shown only when its key is among the enabled branches; other keys are
        // left out rather than printed raw.
        if (fbMovimiento.getKeyDesdeSucursal() != null && this.nombresSucursalesDelUsuarioHabilitadas != null && this.nombresSucursalesDelUsuarioHabilitadas.get(fbMovimiento.getKeyDesdeSucursal()) != null)
            mensaje += "\nDesde Sucursal: " + this.nombresSucursalesDelUsuarioHabilitadas.get(fbMovimiento.getKeyDesdeSucursal());
        if (fbMovimiento.getKeyParaSucursal() != null && this.nombresSucursalesDelUsuarioHabilitadas != null && this.nombresSucursalesDelUsuarioHabilitadas.get(fbMovimiento.getKeyParaSucursal()) != null)
            mensaje += "\nPara Sucursal: " + this.nombresSucursalesDelUsuarioHabilitadas.get(fbMovimiento.getKeyParaSucursal());
        // The stored operation number is used as an index into the Operacion values, and only when
        // it is in range.
        if (fbMovimiento.getOperacion() >= 0 && fbMovimiento.getOperacion() < FBMovimiento.Operacion.values().length)
            mensaje += "\nOperacion: " + FBMovimiento.Operacion.values()[fbMovimiento.getOperacion()].name();

        // Previous and new values are printed as key/value lines by muestraObjeto; values that are
        // not maps give no lines.
        if (fbMovimiento.getvAnterior() != null)
            mensaje += "\nValor anterior" + muestraObjeto(fbMovimiento.getvAnterior());

        if (fbMovimiento.getvNuevo() != null)
            mensaje += "\nValor nuevo" + muestraObjeto(fbMovimiento.getvNuevo());

        textView.setText(mensaje);
        // The text sits in a RelativeLayout with an 80 px bottom margin inside a ScrollView, so
        // long change lists scroll within the dialog.
        final RelativeLayout ll = new RelativeLayout(this);
        ll.addView(textView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 80);
        ll.setLayoutParams(params);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(ll);
        scroll.setPadding(4, 4, 4, 8);
        builder.setView(scroll);
        builder.show();
    }

    /**
     * Turns a map into "\n   key: value" lines, recursing into nested maps; non-map input and
     * non-String keys add nothing.
     */
    private String muestraObjeto(Object o) {
        String aux = "";
        // Nested maps are printed at the same three-space indent, so their entries look like
        // siblings of the parent key.
        if (o != null && o instanceof HashMap) {
            HashMap rta = (HashMap) o;
            for (Object key : rta.keySet())
                if (key instanceof String) {
                    String keyAux = (String) key;
                    // Keys containing any of these substrings are internal fields, matched by
                    // substring so "keyDesde" also counts.
                    if (keyAux.contains("idPAR") || keyAux.contains("key")
                            || keyAux.contains("idRubro") || keyAux.contains("idpar")
                            || keyAux.contains("comidas") || keyAux.contains("ingredientes")
                            || keyAux.contains("idMedida") || keyAux.contains("codigo")
                            || keyAux.contains("sincronizado") || keyAux.contains("ordenlista")
                            || keyAux.contains("idTipoImpresion")) {
                        // Internal fields appear only in developer mode and are left out
                        // completely otherwise.
                        if (MODO_DESARROLLADOR) {
                            aux += "\n   " + keyAux + ": ";
                            // A map value is expanded recursively; any other value is printed with
                            // toString.
                            if (rta.get(keyAux) instanceof HashMap)
                                aux += muestraObjeto(rta.get(keyAux));
                            else
                                aux += rta.get(keyAux).toString();
                        }
                    } else {
                        // Ordinary keys are always printed, in the map's iteration order.
                        aux += "\n   " + keyAux + ": ";
                        if (rta.get(keyAux) instanceof HashMap)
                            aux += muestraObjeto(rta.get(keyAux));
                        else
                            aux += rta.get(keyAux).toString();
                    }
                }
        }
        return aux;
    }

    /**
     * Toggles a row; expand needs the listener array passed along with the row.
     */
    private void collapseOrExpandFBMovimiento(ObjectForAdapter objectForAdapter) {
        if (objectForAdapter.isCollapsed())
            adapterFBMovimientoes.expand(objectForAdapter, fireFBMovimientoes);
        else
            adapterFBMovimientoes.collapse(objectForAdapter);
    }

    /**
     * Rebuilds the listeners for the stored range; called from onStart and after a new range is
     * picked.
     */
    private void onStartFBMovimientoes() {
        if (fireFBMovimientoes != null)
            for (FireGenericGAMR auxFire : fireFBMovimientoes)
                auxFire.stop();
        // The shared adapter is emptied, so only the months of the new range are listed.
        if (adapterFBMovimientoes != null) {
            // Cleared in place, because the same adapter instance stays attached to the
            // RecyclerView.
            adapterFBMovimientoes.getLista().clear();
            adapterFBMovimientoes.notifyDataSetChanged();
        }

        // one listener per month in the range, which may span several years
        int mesesAAdministrar = (yearHasta - yearDesde) * 12 + mesHasta + 1 - mesDesde;
        // For example, a start in November (month 10) of one year and an end in February (month 1)
        // of the next give 12 + 1 + 1 - 10 = 4 listeners.
        fireFBMovimientoes = new FireGenericGAMR[mesesAAdministrar];

        FirebaseDatabase fire = FirebaseDatabase.getInstance();
        for (int i = 0; i < mesesAAdministrar; i++)
            if (fireFBMovimientoes[i] == null) {
                FBMovimiento fbMovimiento = new FBMovimiento();
                fireFBMovimientoes[i] = new FireGenericGAMR<FBMovimiento>(fbMovimiento, new FireGenericEventsGAMR<FBMovimiento>() {
                    @Override
                    public boolean shouldAddToList(FBMovimiento item, String key) {
                        // A movement is kept when its source branch is enabled, or its target
                        // branch is set and enabled.
                        if (sucursalesDelUsuarioHabilitadas.contains(item.getKeyDesdeSucursal()))
                            return true;
                        else if (item.getKeyParaSucursal() != null && sucursalesDelUsuarioHabilitadas.contains(item.getKeyParaSucursal()))
                            return true;
                        return false;
                    }

                    @Override
                    public void endRemove(FBMovimiento item, String key) {

                    }

                    @Override
                    public void endAdd(FBMovimiento item) {

                    }

                    @Override
                    public void endChange(FBMovimiento oldItem, FBMovimiento item) {

                    }

                    @Override
                    public void beginRemove(String key) {

                    }

                    @Override
                    public AdapterGenericGAMR update() {
                        // Every month's listener returns the same adapter, created by the first
                        // one that asks.
                        if (adapterFBMovimientoes == null)
                            adapterFBMovimientoes = iniciaAdapterFBMovimientoes();
                        // Attaches the adapter to the list; seteaAdapter does this only once.
                        seteaAdapter(adapterFBMovimientoes);
                        return adapterFBMovimientoes;
                    }
                });
            }

        for (int i = 0; i < mesesAAdministrar; i++) {
            // The month counter runs past 11 across years; for the example above, values 10 to 13
            // become paths for months 11 and 12 of the first year and months 1 and 2 of the next.
            int mesAbsoluto = mesDesde + i;
            // Path is cartas/<carta>/movimientos/<year>/<month>/, with the month written 1-based.
            fireFBMovimientoes[i].start(fire, "cartas/" + sucursalActual.getCarta() + "/movimientos/" + (yearDesde + mesAbsoluto / 12) + "/" + (mesAbsoluto % 12 + 1) + "/");
        }
    }

    /**
     * Attaches the adapter only while the list has none, so the repeated update() calls from each
     * month's listener set the layout manager and separator only once.
     */
    private void seteaAdapter(AdapterGenericGAMR adapterGenericGAMR) {
        if (recyclerViewFBMovimientoes != null && recyclerViewFBMovimientoes.getAdapter() == null) {
            recyclerViewFBMovimientoes.setAdapter(adapterGenericGAMR);
            recyclerViewFBMovimientoes.setLayoutManager(new LinearLayoutManager(this));
            TallyMethods.decorateSeparator(recyclerViewFBMovimientoes, LinearLayoutManager.VERTICAL, this);
        }

    }

    /**
     * Gives outside callers the shared adapter, which is null until the first listener asks for
     * it.
     */
    public AdapterGenericGAMR getAdapterFBMovimientoes() {
        return adapterFBMovimientoes;
    }
}
