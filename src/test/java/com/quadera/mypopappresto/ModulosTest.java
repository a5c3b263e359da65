/*
 * Robolectric tests of the modules screen, ActivityModulos. A two-module catalogue is seeded under
 * modulos/v2, with its version kept under modulosv2. A client record can be added under
 * modulosactv and active-module records under modulosActivos, both keyed by MAC. openModulos waits
 * until the grid shows both modules. Tests then move through the Info and Cuenta tabs and confirm
 * the trial and contract dialogs through their positive button, and read the resulting writes back
 * from FirebaseTestData. The static helpers (day, putClient, putActive, openModulos) serve the
 * other module tests as well.
 */
package com.quadera.mypopappresto;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.quadera.mypopappresto.FirebaseTestData.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModulosTest {
    /**
     * The same id as the client in ModulosRulesTest, used both as the client key and as each
     * active record's idLocal.
     */
    static final String MAC = "a1b2c3d4e5f6";

    @Before
    public void setUp() {
        FirebaseTestData.clear();
        // The catalogue is needed in every test, because openModulos waits for exactly two modules
        // in the grid.
        putCatalogue();
    }

    static void putCatalogue() {
        // Version 1 is what the first test expects to find stored in shared preferences
        // afterwards.
        FirebaseTestData.put("modulosv2", 1);
        // Conexión has prices in three currencies and two functions. "ingresar" has slides, the
        // second of which links to the other module's function. "sintutorial" has no slides, which
        // drives the no-tutorial message.
        FirebaseTestData.put("modulos/v2/conexion", map(
                "id", "conexion", "titulo", "Conexión", "descripcion", "Une tus locales",
                "beneficios", "Todo en línea", "novedades", "Nuevo panel",
                "precios", map("ARS", 500, "CLP", 4000, "USD", 10),
                "fxs", map(
                        "ingresar", map("nom", "Ingresar", "desc", "Cómo ingresar", "slides", Arrays.asList(
                                map("descr", "Paso uno", "foto", "paso1"),
                                map("descr", "Paso dos", "link", "mod/gratis/fx/imprimir", "linkDesc", "Ver imprimir"))),
                        "sintutorial", map("nom", "Sin tutorial", "desc", "Todavía no"))));
        // Gratis costs 0 in every currency and has one function, whose single slide holds a help
        // link.
        FirebaseTestData.put("modulos/v2/gratis", map(
                "id", "gratis", "titulo", "Gratis", "descripcion", "Lo básico",
                "precios", map("ARS", 0, "CLP", 0, "USD", 0),
                "fxs", map("imprimir", map("nom", "Imprimir", "desc", "Imprime tickets", "slides", Arrays.asList(
                        map("descr", "Elegí la impresora", "link", "www.example.com/ayuda", "linkDesc", "Ayuda en línea"))))));
    }

    /**
     * Returns today shifted by fromToday days as yyyy-MM-dd; Calendar rolls the month or year over
     * as needed. For example, day(14) is the expected end of a 14-day trial.
     */
    static String day(int fromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.getTime());
    }

    /** A subscribed local whose period ends in the given number of days. */
    static void putClient(String keyPrecio, int endsIn) {
        // Statics.MAC is set to the same id that the client record is stored under. v starts at 3
        // so the tests can check that a trial or a contract bumps it to 4.
        Statics.MAC = MAC;
        FirebaseTestData.put("modulosactv/" + MAC, map("id", MAC, "nom", "La Esquina",
                "fechaInicio", day(endsIn - 30), "fechaFin", day(endsIn), "keyPrecio", keyPrecio, "v", 3));
    }

    static ActivityModulos openModulos() {
        final ActivityModulos activity = Robolectric.buildActivity(ActivityModulos.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Waiting on the adapter's item count and on the shown title covers the asynchronous load
        // of the catalogue.
        Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2
                && Screens.shows(activity, "Conexión"));
        return activity;
    }

    static void openInfo(ActivityModulos activity, String titulo) {
        Screens.click(activity, titulo);
        // Info has opened once tvTitulo shows the chosen title.
        Screens.waitFor(() -> ((TextView) activity.findViewById(R.id.tvTitulo)).getText().toString().equals(titulo));
    }

    @Test
    public void browseTheCatalogueWithoutAClientShowsEveryPrice() {
        ActivityModulos activity = openModulos();
        // With no client, each currency's price is shown, one per line.
        assertTrue(Screens.shows(activity, "ARS $500\nCLP $4000\nUSD $10"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The catalogue's version is kept, so the next start reads the stored modules.
        assertEquals(1, SharedPrefGAMR.leeSharedInt("mypopapp_keyVersionModulos", 0, activity));
    }

    @Test
    public void browseTheCatalogueWithAClientShowsItsCurrency() {
        putClient("CLP", 20);
        ActivityModulos activity = openModulos();
        // With a CLP client only the CLP price is shown, with a monthly suffix, and the ARS price
        // is gone.
        Screens.waitFor(() -> Screens.shows(activity, "CLP $4000 x Mes"));
        assertFalse(Screens.shows(activity, "ARS $500"));
    }

    @Test
    public void infoTabShowsTheChosenModuleOrAsksForOne() {
        ActivityModulos activity = openModulos();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // Choosing Info before any module is picked shows a prompt and leaves the grid in view
        // with scrollInfo GONE.
        navigation.setSelectedItemId(R.id.navigation_info);
        FirebaseTestData.idle();
        assertTrue(Screens.shows(activity, "Elije un Módulo"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scrollInfo).getVisibility());

        openInfo(activity, "Conexión");
        // Clicking a grid cell switches the bottom navigation to the Info tab by itself.
        assertEquals(R.id.navigation_info, navigation.getSelectedItemId());
        assertTrue(Screens.shows(activity, "Une tus locales"));
        // The (2) matches the two functions seeded for Conexión.
        assertTrue(Screens.shows(activity, "Funciones Principales (2)"));
        assertTrue(Screens.shows(activity, "Cómo ingresar"));
    }

    static void putActive(String modulo, boolean activo, int precio, int dto, String finPrueba) {
        // Mirrors the fields used by ModulosRulesTest's activo helper; desactEnFechaFin is always
        // false here, and descrDto is set only when dto is nonzero.
        FirebaseTestData.put("modulosActivos/" + MAC + "/" + modulo, map("id", modulo, "idLocal", MAC,
                "activo", activo, "desactEnFechaFin", false, "precio", precio, "dto", dto,
                "descrDto", dto == 0 ? null : "Promo", "finPrueba", finPrueba, "proxDto", 0));
    }

    /** The Info tab's own button, not the one of a cell in the grid. */
    static View infoButton(ActivityModulos activity, int id) {
        // The Info tab's content is taken as the second-to-last child of the navigation's parent,
        // so a change in that layout's child order breaks this lookup.
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.navigation).getParent();
        return root.getChildAt(root.getChildCount() - 2).findViewById(id);
    }

    /**
     * Checks the label of the positive button before clicking it, then idles so the resulting
     * write is stored.
     */
    static void confirm(String button) {
        AlertDialog dialog = (AlertDialog) Screens.dialog();
        assertNotNull("a dialog is showing", dialog);
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(button, positive.getText().toString());
        positive.performClick();
        FirebaseTestData.idle();
    }

    @Test
    public void startAFreeTrialWritesTheRecordAndTheInfoTabFollowsIt() {
        putClient("ARS", 20);
        ActivityModulos activity = openModulos();
        openInfo(activity, "Conexión");
        Screens.click(infoButton(activity, R.id.tvPrueba), "Probar gratis");
        assertTrue(Screens.dialogShows("Se activará una prueba gratuita por 14 días"));
        confirm("PROBAR");

        Map<?, ?> record = (Map<?, ?>) FirebaseTestData.read("modulosActivos/" + MAC + "/conexion");
        // A trial is stored as an inactive record with desactEnFechaFin true and finPrueba 14 days
        // ahead, the same shape that ModulosRulesTest reads as A_PRUEBA.
        assertEquals(day(14), record.get("finPrueba"));
        assertEquals(false, record.get("activo"));
        assertEquals(true, record.get("desactEnFechaFin"));
        assertEquals(MAC, record.get("idLocal"));
        // The client's version goes from 3 to 4 and is read back as a Long.
        assertEquals(4L, FirebaseTestData.read("modulosactv/" + MAC + "/v"));

        // The Info tab now shows the trial and offers no second one.
        Screens.waitFor(() -> Screens.shows(activity, "A prueba hasta: " + TallyMethods.formatDate(day(14))));
        assertFalse(Screens.shows(activity, "Probar gratis"));
        // With the trial running, clicking the trial button opens no dialog.
        infoButton(activity, R.id.tvPrueba).performClick();
        assertNull(Screens.dialog());
    }

    @Test
    public void aFreeTrialIsRefusedOffline() {
        putClient("ARS", 20);
        ActivityModulos activity = openModulos();
        openInfo(activity, "Conexión");
        // Going offline and idling before the click makes the confirmed trial fail with a message,
        // and nothing at all is written under modulosActivos.
        FirebaseDatabase.getInstance().goOffline();
        FirebaseTestData.idle();
        Screens.click(infoButton(activity, R.id.tvPrueba), "Probar gratis");
        confirm("PROBAR");
        assertTrue(Screens.shows(activity, "Debe estar conectado a Internet"));
        assertNull(FirebaseTestData.read("modulosActivos"));
    }

    @Test
    public void contractAModuleChargesTheDaysLeftInThePeriod() {
        putClient("ARS", 20);
        ActivityModulos activity = openModulos();
        openInfo(activity, "Conexión");
        Screens.click(infoButton(activity, R.id.tvContratar), "Contratar");
        // The 20 days left in the 30-day period give 500 × 20 / 30 = 333.33, kept as 333. The
        // shown total is 500 + 333 = 833, and the record stores dto -333, which adds to the price
        // as in the account rules.
        assertTrue(Screens.dialogShows("Precio mensual: ARS $500"));
        assertTrue(Screens.dialogShows("Se cobrará un proporcional por 20 días de uso"));
        assertTrue(Screens.dialogShows("= ARS $833"));
        confirm("CONTRATAR");

        Map<?, ?> record = (Map<?, ?>) FirebaseTestData.read("modulosActivos/" + MAC + "/conexion");
        assertEquals(true, record.get("activo"));
        assertEquals(500L, record.get("precio"));
        assertEquals(-333L, record.get("dto"));
        assertEquals(4L, FirebaseTestData.read("modulosactv/" + MAC + "/v"));
        Screens.waitFor(() -> Screens.shows(activity, "Contratado"));
    }

    @Test
    public void contractingDuringATrialDeductsTheTrialDaysAndKeepsTheRecord() {
        putClient("ARS", 20);
        putActive("conexion", false, 0, 0, day(5));
        ActivityModulos activity = openModulos();
        openInfo(activity, "Conexión");
        Screens.waitFor(() -> Screens.shows(activity, "A prueba hasta"));
        Screens.click(infoButton(activity, R.id.tvContratar), "Contratar");
        // With 20 days left and the trial running 5 more, the dialog charges 16 days. 500 × 16 /
        // 30 = 266.67 is stored as dto -266, so the fraction is dropped rather than rounded.
        assertTrue(Screens.dialogShows("por 16 días de uso"));
        confirm("CONTRATAR");

        Map<?, ?> record = (Map<?, ?>) FirebaseTestData.read("modulosActivos/" + MAC + "/conexion");
        assertEquals(true, record.get("activo"));
        // The existing trial record is updated in place, so its finPrueba is kept.
        assertEquals(day(5), record.get("finPrueba"));
        assertEquals(-266L, record.get("dto"));
    }

    @Test
    public void contractIsRefusedOnceTheSubscriptionHasEnded() {
        // A period that ended yesterday blocks contracting before any dialog opens.
        putClient("ARS", -1);
        ActivityModulos activity = openModulos();
        openInfo(activity, "Conexión");
        Screens.click(infoButton(activity, R.id.tvContratar), "Contratar");
        assertNull(Screens.dialog());
        assertTrue(Screens.shows(activity, "No se puede sin pagar la suscripción"));
    }

    @Test
    public void accountTabTotalsTheActiveModules() {
        putClient("ARS", 20);
        // Conexión is active at 500 with dto 100, so this month shows 400 as "(500 - 100)". Gratis
        // is only on trial and adds nothing.
        putActive("conexion", true, 500, 100, null);
        putActive("gratis", false, 0, 0, day(3));
        ActivityModulos activity = openModulos();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_cuenta);
        Screens.waitFor(() -> Screens.shows(activity, "La Esquina"));
        assertTrue(Screens.shows(activity, "ARS $400   Pagado"));
        assertTrue(Screens.shows(activity, "Conexión= 400 (500 - 100) Promo"));
        // The next month shows the catalogue price 500, without this month's discount.
        assertTrue(Screens.shows(activity, "Próx. Mes = ARS $500"));
        // putClient(…, 20) made the period run from day(-10) to day(20).
        assertTrue(Screens.shows(activity, TallyMethods.formatDate(day(-10)) + " a " + TallyMethods.formatDate(day(20))));
    }

    @Test
    public void connectionBarFollowsInfoConnected() {
        ActivityModulos activity = openModulos();
        // While connected the bar is hidden. checkConnectionBanner returns it, and it is hidden
        // again 1500 ms later.
        assertEquals(View.GONE, activity.findViewById(R.id.textViewNoConnection).getVisibility());
        TextView bar = Screens.checkConnectionBanner(activity);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void aFunctionOpensItsTutorialOrSaysItHasNone() {
        ActivityModulos activity = openModulos();
        openInfo(activity, "Conexión");
        // A function with no slides only shows a message and starts no activity. A function with
        // slides starts ActivityTutorial and leaves the chosen module and function in Statics.
        Screens.click(activity, "Todavía no");
        assertTrue(Screens.shows(activity, "Sin tutorial no cuenta con tutorial por el momento"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Screens.click(activity, "Cómo ingresar");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTutorial.class.getName(), started.getComponent().getClassName());
        assertEquals("conexion", Statics.modulo.getModuloPOJO().getId());
        assertEquals("Ingresar", Statics.fxsPOJO.getNom());
    }
}
