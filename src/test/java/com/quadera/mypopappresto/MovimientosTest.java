/*
 * Robolectric tests of the movements log, ActivityRegMovimientos, which is opened from the
 * signed-in main screen by clicking "Movimientos". Movements are seeded under
 * cartas/carta1/movimientos/<year>/<month>/ in the form the existing comment on putMovimiento
 * describes. rows reduces each bound list row to a "name|status|dd/MM/yyyy" string. Tests cover
 * the default range of the current month, the filter by the user's branches, the two date pickers,
 * the detail dialog, a missing branch, and the connection banner.
 */
package com.quadera.mypopappresto;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.quadera.mypopappresto.IngresoTest.MAC1;
import static com.quadera.mypopappresto.IngresoTest.MAC2;
import static com.quadera.mypopappresto.FirebaseTestData.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MovimientosTest {
    /**
     * Each put takes the current value for the key and stores the incremented one in the record,
     * so key m0 holds operacion 1. JUnit builds a new instance per test, so keys restart at m0 in
     * each test.
     */
    private int operacion;

    @Before
    public void setUp() {
        FirebaseTestData.clear();
    }

    static Calendar at(Calendar day, int hour, int minute) {
        // Works on a clone so the caller's day is left unchanged; seconds and milliseconds are
        // zeroed so the time is exact to the minute.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** A movement stored as the POS stores it: its time plus the app's fixed offset, under its month. */
    private void putMovimiento(String title, Calendar when, String desde, boolean completado) {
        // The stored fecha is the real time plus this constant. The rows are expected to show the
        // real date, so the screen must take the offset off again.
        long offset = new Date(2039, 0, 0, 18, 0, 0).getTime();
        // Calendar.MONTH counts from 0, so 1 is added to get the month key.
        FirebaseTestData.put("cartas/carta1/movimientos/" + when.get(Calendar.YEAR) + "/" + (when.get(Calendar.MONTH) + 1)
                        + "/m" + (operacion++),
                map("title", title, "fecha", when.getTimeInMillis() + offset, "keyDesdeSucursal", desde,
                        "completado", completado, "observacion", "Cambio de precio", "usuario", "Caja 1",
                        "operacion", operacion, "vAnterior", map("precio", 100), "vNuevo", map("precio", 120)));
    }

    static ActivityRegMovimientos openMovimientos() {
        Host host = IngresoTest.startSignedIn();
        Screens.click(host.top(), "Movimientos");
        // settle lets the activity started by the click come up before top is read.
        host.settle();
        return host.top(ActivityRegMovimientos.class);
    }

    static List<String> rows(ActivityRegMovimientos activity) {
        List<String> rows = new ArrayList<>();
        for (View row : Screens.boundRows((RecyclerView) activity.findViewById(R.id.recycler))) {
            // The first 10 characters of tvSubName are exactly a dd/MM/yyyy date.
            rows.add(((TextView) row.findViewById(R.id.tvName)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tvUnidad)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tvSubName)).getText().toString().substring(0, 10));
        }
        return rows;
    }

    static String ddMMyyyy(Calendar c) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(c.getTime());
    }

    @Test
    public void listTheMonthsMovementsNewestFirstFromTheUsersBranches() {
        Calendar today = Calendar.getInstance();
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The first of the month at 00:30 falls inside the default range. MAC2 is a branch linked
        // to the user and is listed, while 0a0b0c0d0e0f is not and is left out, so 3 of the 4 rows
        // are shown.
        putMovimiento("Primero del mes", at(first, 0, 30), MAC1, true);
        putMovimiento("Hoy tarde", at(today, 23, 50), MAC1, false);
        putMovimiento("De una sucursal vinculada", at(today, 10, 0), MAC2, true);
        putMovimiento("De una sucursal ajena", at(today, 11, 0), "0a0b0c0d0e0f", true);
        ActivityRegMovimientos activity = openMovimientos();

        // The default range runs from the first of the current month to today.
        assertEquals(ddMMyyyy(first) + " a " + ddMMyyyy(today),
                ((TextView) activity.findViewById(R.id.textViewFechaActual)).getText().toString());
        Screens.waitFor(() -> rows(activity).size() == 3);
        List<String> rows = rows(activity);
        // Newest first: today 23:50, then today 10:00, then the first of the month.
        assertEquals("Hoy tarde|Sin Completar|" + ddMMyyyy(today), rows.get(0));
        assertTrue(rows.get(1).startsWith("De una sucursal vinculada|Completado|"));
        assertEquals("Primero del mes|Completado|" + ddMMyyyy(first), rows.get(2));

        // A change to the other branch's movement still leaves it out, and a change that cannot
        // be read leaves the list as it was.
        String month = "cartas/carta1/movimientos/" + today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1);
        // m3 is the foreign branch's movement and m1 is "Hoy tarde"; after both changes the list
        // must equal the earlier snapshot.
        FirebaseTestData.put(month + "/m3/completado", false);
        FirebaseTestData.put(month + "/m1/fecha", "ayer");
        assertEquals(rows, rows(activity));
    }

    @Test
    public void withoutTheBranchTheScreenCloses() {
        // With no current branch the activity finishes already in onCreate and shows a toast.
        Statics.sucursalActual = null;
        ActivityRegMovimientos activity = Robolectric.buildActivity(ActivityRegMovimientos.class).create().get();
        assertTrue(activity.isFinishing());
        assertEquals("No se pudo cargar la sucursal, intente nuevamente", ShadowToast.getTextOfLatestToast());
    }

    private static void pick(String title, Calendar day) {
        AlertDialog dialog = (AlertDialog) Screens.dialog();
        assertTrue(Screens.dialogShows(title));
        // The first DatePicker found in the dialog's window is the one that gets set.
        DatePicker picker = Screens.views(dialog.getWindow().getDecorView(), DatePicker.class).get(0);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FirebaseTestData.idle();
    }

    @Test
    public void changeTheRangeWithTheTwoPickersKeepsOnlyItsDaysWhole() {
        // Last month's 3rd and 10th bound the range to choose. The movements at 00:05 on the 3rd
        // and 23:59 on the 10th are at the very edges, and 00:01 on the 11th is just outside.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 10);
        Calendar eleventh = (Calendar) lastMonth.clone();
        eleventh.set(Calendar.DAY_OF_MONTH, 11);
        Calendar third = (Calendar) lastMonth.clone();
        third.set(Calendar.DAY_OF_MONTH, 3);
        putMovimiento("Tercero temprano", at(third, 0, 5), MAC1, true);
        putMovimiento("Décimo a la noche", at(lastMonth, 23, 59), MAC1, true);
        putMovimiento("Once", at(eleventh, 0, 1), MAC1, true);
        putMovimiento("Este mes", at(Calendar.getInstance(), 0, 0), MAC1, true);
        ActivityRegMovimientos activity = openMovimientos();
        // Before the range changes, only "Este mes" lies in the default current-month range.
        Screens.waitFor(() -> rows(activity).size() == 1);

        // The range label is the only text containing " a ", so clicking it opens the first
        // picker.
        Screens.click(activity, " a ");
        pick("Desde", third);
        // The second picker's title includes the date already chosen as "Desde".
        pick("Desde " + ddMMyyyy(third) + " Hasta", lastMonth);
        assertEquals(ddMMyyyy(third) + " a " + ddMMyyyy(lastMonth),
                ((TextView) activity.findViewById(R.id.textViewFechaActual)).getText().toString());
        // The whole 3rd and the whole 10th count, while the 11th and the current month drop out,
        // leaving two rows, newest first.
        Screens.waitFor(() -> rows(activity).size() == 2);
        assertTrue(rows(activity).get(0).startsWith("Décimo a la noche|"));
        assertTrue(rows(activity).get(1).startsWith("Tercero temprano|"));
    }

    @Test
    public void aMovementsDetail() {
        putMovimiento("Pizza napolitana", at(Calendar.getInstance(), 0, 1), MAC1, true);
        ActivityRegMovimientos activity = openMovimientos();
        Screens.waitFor(() -> rows(activity).size() == 1);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Gives the list a size so its rows are laid out before one is clicked.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        Screens.click(recycler, "Pizza napolitana");
        assertTrue(Screens.dialogShows("Pizza napolitana"));
        assertTrue(Screens.dialogShows("Observación: Cambio de precio"));
        assertTrue(Screens.dialogShows("Usuario: Caja 1"));
        // The branch key MAC1 is shown by its name in the detail.
        assertTrue(Screens.dialogShows("Desde Sucursal: La Esquina"));
        assertTrue(Screens.dialogShows("Valor nuevo"));
    }

    @Test
    public void connectionBanner() {
        ActivityRegMovimientos activity = openMovimientos();
        Screens.checkConnectionBanner(activity);
    }
}
