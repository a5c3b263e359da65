/*
 * Robolectric tests of the sales-per-branch screen, which shows one chart summing all branches per
 * day and one chart with a line per branch. putVentas stores a branch's day labels and amounts
 * under restos/<mac>. openVentas signs in through IngresoTest and opens the screen from the menu.
 * redraw lets the test database deliver its data and lets the delayed merge run. lines turns a
 * chart's LineData into text, so a whole chart can be compared with one assertEquals.
 */
package com.quadera.mypopappresto;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.quadera.mypopappresto.IngresoTest.MAC1;
import static com.quadera.mypopappresto.IngresoTest.MAC2;
import static com.quadera.mypopappresto.FirebaseTestData.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VentasTest {

    @Before
    public void setUp() {
        FirebaseTestData.clear();
    }

    static void putVentas(String mac, List<String> dias, List<?> ventas) {
        // The lists pair by position, the i-th label naming the day of the i-th amount; callers
        // pass them with equal lengths.
        FirebaseTestData.put("restos/" + mac, map("ventasDescr", dias, "ventasDia", ventas));
    }

    static ActivityVtasPorSucursales openVentas() {
        Host host = IngresoTest.startSignedIn();
        Screens.click(host.top(), "Ventas por sucursales");
        host.settle();
        ActivityVtasPorSucursales activity = host.top(ActivityVtasPorSucursales.class);
        redraw();
        return activity;
    }

    /** Lets the screen's 300 ms merge of snapshots run. */
    static void redraw() {
        FirebaseTestData.idle();
        // 400 ms exceeds the 300 ms merge delay, so the charts reflect every snapshot delivered by
        // idle above.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /** Each line of a chart as "label: x=value, ...". */
    static List<String> lines(ActivityVtasPorSucursales activity, int chartId) {
        LineData data = ((LineChart) activity.findViewById(chartId)).getData();
        List<String> lines = new ArrayList<>();
        for (ILineDataSet set : data.getDataSets()) {
            StringBuilder line = new StringBuilder(set.getLabel()).append(":");
            // Values are cast to int, dropping any fraction; each label is looked up by the
            // entry's x index.
            for (Entry e : set.getYVals()) line.append(" ").append(data.getXVals().get(e.getXIndex())).append("=").append((int) e.getVal());
            lines.add(line.toString());
        }
        return lines;
    }

    private static void putTwoBranches() {
        // Ma10 is the only day both branches share.
        putVentas(MAC1, Arrays.asList("Ma10", "Lu09"), Arrays.asList(200, 100));
        putVentas(MAC2, Arrays.asList("Ma10", "Mi11"), Arrays.asList(50, 70));
    }

    @Test
    public void summedChartAddsTheShownBranchesPerDayWithTheChosenMetrics() {
        putTwoBranches();
        FirebaseTestData.put("restos/" + MAC1 + "/grafDto", Arrays.asList(20, 10));
        FirebaseTestData.put("restos/" + MAC2 + "/grafDto", Arrays.asList(5, 7));
        ActivityVtasPorSucursales activity = openVentas();
        // Ma10 sums 200 + 50 = 250; Lu09 and Mi11 come from one branch each, and the days come out
        // ordered Lu09, Ma10, Mi11 whatever the input order.
        assertEquals(Arrays.asList("Ventas con descuento: Lu09=100 Ma10=250 Mi11=70"), lines(activity, R.id.lChartAcumulados));

        ((CheckBox) activity.findViewById(R.id.checkDtos)).setChecked(true);
        redraw();
        assertTrue(SharedPrefGAMR.leeSharedBool("VtasxSucKEY_GRAF_DTOS", false, activity));
        assertEquals(2, lines(activity, R.id.lChartAcumulados).size());
        // The discount lists pair with the same days: branch one gives Ma10=20 and Lu09=10, branch
        // two Ma10=5 and Mi11=7, so Ma10 sums to 25.
        assertEquals("Descuentos: Lu09=10 Ma10=25 Mi11=7", lines(activity, R.id.lChartAcumulados).get(1));

        // Live: a new upload of one branch is merged again.
        putVentas(MAC2, Arrays.asList("Ma10", "Mi11"), Arrays.asList(50, 30));
        redraw();
        // Only Mi11 changes, from 70 to 30, since it comes from branch two alone; Ma10 stays 250.
        assertEquals("Ventas con descuento: Lu09=100 Ma10=250 Mi11=30", lines(activity, R.id.lChartAcumulados).get(0));
    }

    @Test
    public void perBranchChartHasOneNamedLinePerBranch() {
        putTwoBranches();
        ActivityVtasPorSucursales activity = openVentas();
        List<String> lines = lines(activity, R.id.lChartComparativos);
        assertEquals(2, lines.size());
        // A day on which a branch has no sale is drawn as 0, so every line spans the same three
        // days.
        assertTrue(lines.contains("La Esquina: Lu09=100 Ma10=200 Mi11=0"));
        assertTrue(lines.contains("El Puerto: Lu09=0 Ma10=50 Mi11=70"));
    }

    @Test
    public void branchFilterIsKeptAndRedrawsBothChartsWithTheBadge() {
        putTwoBranches();
        ActivityVtasPorSucursales activity = openVentas();
        View badge = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_sucursales).getActionView();
        assertEquals(View.GONE, badge.findViewById(R.id.actionbar_notifcation_textview).getVisibility());
        badge.findViewById(R.id.imageMensajes).performClick();
        FirebaseTestData.idle();
        AlertDialog dialog = (AlertDialog) Screens.dialog();
        assertTrue(Screens.dialogShows("Filtrar por sucursales"));
        assertEquals("El Puerto", dialog.getListView().getAdapter().getItem(1).toString());
        // Clicks position 1, El Puerto (branch two), and the positive button then confirms the
        // choice.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        redraw();

        // Because the default passed is true, only an explicitly stored false passes.
        assertEquals(false, SharedPrefGAMR.leeSharedBool("KEY_SHOW_REST" + MAC2, true, activity));
        // With branch two hidden, Mi11 disappears from both charts and the summed Ma10 drops from
        // 250 to branch one's 200.
        assertEquals(Arrays.asList("La Esquina: Lu09=100 Ma10=200"), lines(activity, R.id.lChartComparativos));
        assertEquals(Arrays.asList("Ventas con descuento: Lu09=100 Ma10=200"), lines(activity, R.id.lChartAcumulados));
        TextView count = badge.findViewById(R.id.actionbar_notifcation_textview);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());

        // The choice is kept: the screen opened again shows one branch.
        ActivityVtasPorSucursales again = Robolectric.buildActivity(ActivityVtasPorSucursales.class).setup().get();
        redraw();
        assertEquals(1, lines(again, R.id.lChartComparativos).size());
    }

    @Test
    public void withoutLocalsTheScreenCloses() {
        // Nulled so the screen finds no branch data, whatever an earlier test in this process
        // left.
        ActivityScrolling.datosRestos = null;
        ActivityVtasPorSucursales activity = Robolectric.buildActivity(ActivityVtasPorSucursales.class).create().get();
        assertTrue(activity.isFinishing());
        assertEquals("No se pudieron cargar los datos. Intente nuevamente", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mergeSumsRepeatedDaysOfABranchAndOrdersByDay() {
        putVentas(MAC1, Arrays.asList("Ju12", "Lu09", "Ju12"), Arrays.asList(10, 20, 5));
        putVentas(MAC2, Arrays.asList("Vi13", "Lu09"), Arrays.asList(1, 2));
        ActivityVtasPorSucursales activity = openVentas();
        // Repeated days within a branch add up (Ju12 = 10 + 5 = 15), as do days across branches
        // (Lu09 = 20 + 2 = 22). As text, Ju12 would sort before Lu09, so the order follows the
        // day.
        assertEquals(Arrays.asList("Ventas con descuento: Lu09=22 Ju12=15 Vi13=1"), lines(activity, R.id.lChartAcumulados));
        assertTrue(lines(activity, R.id.lChartComparativos).contains("La Esquina: Lu09=20 Ju12=15 Vi13=0"));
    }
}
