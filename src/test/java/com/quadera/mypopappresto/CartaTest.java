package com.quadera.mypopappresto;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.quadera.mypopappresto.IngresoTest.MAC1;
import static com.quadera.mypopappresto.IngresoTest.MAC2;
import static com.quadera.mypopappresto.FirebaseTestData.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartaTest {
    static final String CARTA = "cartas/carta1/";

    @Before
    public void setUp() {
        FirebaseTestData.clear();
        putCarta();
    }

    static Map<String, Object> integrante(String comida, String ingrediente, double cantidad) {
        return map("keyComida", comida, "keyIngrediente", ingrediente, "cantidad", cantidad);
    }

    /** Two categories with dishes and a fraction, a user-made ingredient, stocks for two branches and the timestamps. */
    static void putCarta() {
        FirebaseTestData.put(CARTA + "categorias", map(
                "cat1", map("keyfb", "cat1", "nombre", "Pizzas", "idPAR", 1),
                "cat2", map("keyfb", "cat2", "nombre", "Bebidas", "idPAR", 2)));
        FirebaseTestData.put(CARTA + "comidas", map(
                "com1", map("keyfb", "com1", "idPAR", 1, "nombreComida", "Muzzarella", "keyCategoria", "cat1",
                        "alertaStock", true, "stockAlerta", 5, "keysFracciones", map("fr1", "fr1"),
                        "ingredientes", map("ing1", integrante("com1", "ing1", 1))),
                "com2", map("keyfb", "com2", "idPAR", 2, "nombreComida", "Napolitana", "keyCategoria", "cat1",
                        "ingredientes", map("ing2", integrante("com2", "ing2", 1))),
                "com3", map("keyfb", "com3", "idPAR", 3, "nombreComida", "Agua", "keyCategoria", "cat2",
                        "alertaStock", true, "stockAlerta", 10, "ingredientes", map("ing3", integrante("com3", "ing3", 1)))));
        FirebaseTestData.put(CARTA + "fracciones", map(
                "fr1", map("keyfb", "fr1", "keyComida", "com1", "nombre", "Grande", "precio", 900)));
        FirebaseTestData.put(CARTA + "ingredientes", map(
                "ing1", map("keyfb", "ing1", "idPAR", 1, "nombre", "Muzzarella", "idMedida", 1),
                "ing2", map("keyfb", "ing2", "idPAR", 2, "nombre", "Napolitana", "idMedida", 1),
                "ing3", map("keyfb", "ing3", "idPAR", 3, "nombre", "Agua", "idMedida", 1),
                "ing4", map("keyfb", "ing4", "idPAR", 4, "nombre", "Harina", "idMedida", 3, "creadoPorElUsuario", true,
                        "alerta", true, "cantAlerta", 3, "comidas", map("com1", integrante("com1", "ing4", 250)))));
        FirebaseTestData.put(CARTA + "stocks", map(
                "ing1", map("keyIngrediente", "ing1", "stock", map(MAC1, 8, MAC2, 2)),
                "ing2", map("keyIngrediente", "ing2", "stock", map(MAC1, -2)),
                "ing3", map("keyIngrediente", "ing3", "stock", map(MAC1, 4, MAC2, 3)),
                "ing4", map("keyIngrediente", "ing4", "stock", map(MAC1, 1, MAC2, 1))));
        FirebaseTestData.put(CARTA + "activos", map("com1", map("keyComida", "com1", "activo", map(MAC1, true, MAC2, true))));
        FirebaseTestData.put(CARTA + "ultimosModificados", map("comidas", 1000, "categorias", 900));
        FirebaseTestData.put(CARTA + "ultimosLeidos", map(MAC1, map("comidas", 1000), MAC2, map("comidas", 800)));
        FirebaseTestData.put(CARTA + "ultimoActualizado", map(MAC1, map("comidas", 1000), MAC2, map("comidas", 800)));
        FirebaseTestData.put(CARTA + "ultimoSubidoStock", map(MAC2, System.currentTimeMillis() - 2 * 3600 * 1000 - 60000));
    }

    /** Opens the screen from the main screen's entry and lets its staged loading run. */
    static ActivityCartaCentralizada openCarta() {
        Host host = IngresoTest.startSignedIn();
        Screens.click(host.top(), "Carta centralizada");
        host.settle();
        ActivityCartaCentralizada activity = host.top(ActivityCartaCentralizada.class);
        for (int i = 0; i < 8; i++) ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        return activity;
    }

    static RecyclerView list(ActivityCartaCentralizada activity) {
        return activity.findViewById(R.id.recyclerStock);
    }

    static List<View> rows(ActivityCartaCentralizada activity) {
        return Screens.boundRows(list(activity));
    }

    static List<String> names(ActivityCartaCentralizada activity) {
        List<String> names = new ArrayList<>();
        for (View row : rows(activity)) names.add(text(row, R.id.tvName));
        return names;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View row(ActivityCartaCentralizada activity, String name) {
        for (View row : rows(activity)) if (text(row, R.id.tvName).equals(name)) return row;
        throw new AssertionError("no row " + name + " in " + names(activity));
    }

    /** Taps the laid-out row that shows the name. */
    static void tap(ActivityCartaCentralizada activity, String name, boolean longPress) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        View view = Screens.findText(list, name);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        if (longPress) view.performLongClick();
        else view.performClick();
        FirebaseTestData.idle();
    }

    static View badge(ActivityCartaCentralizada activity, int item) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(item).getActionView();
    }

    static List<CheckBox> checkBoxes(View root) {
        return Screens.views(root, CheckBox.class);
    }

    @Test
    public void browseTheCartaCollapsedWithLiveUpdates() {
        ActivityCartaCentralizada activity = openCarta();
        assertEquals(Arrays.asList("-- Ingredientes", "Bebidas", "Pizzas"), names(activity));
        FirebaseTestData.put(CARTA + "categorias/cat3", map("keyfb", "cat3", "nombre", "Postres", "idPAR", 3));
        assertEquals(Arrays.asList("-- Ingredientes", "Bebidas", "Pizzas", "Postres"), names(activity));
        FirebaseTestData.put(CARTA + "categorias/cat3/eliminado", true);
        assertEquals(Arrays.asList("-- Ingredientes", "Bebidas", "Pizzas"), names(activity));
    }

    @Test
    public void withoutTheBranchTheScreenCloses() {
        Statics.sucursalActual = null;
        ActivityCartaCentralizada activity = Robolectric.buildActivity(ActivityCartaCentralizada.class).create().get();
        assertTrue(activity.isFinishing());
        assertEquals("No se pudo cargar la sucursal, intente nuevamente", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void expandACategoryShowsItsDishesWithStockPerBranch() {
        ActivityCartaCentralizada activity = openCarta();
        tap(activity, "Pizzas", false);
        assertEquals(Arrays.asList("-- Ingredientes", "Bebidas", "Pizzas", "Muzzarella"), names(activity));
        View muzza = row(activity, "Muzzarella");
        assertEquals("Alert:5\n\nGrande $900", text(muzza, R.id.tvMedio));
        assertTrue(text(muzza, R.id.tvDerecha).contains("La Esquina: 8"));
        assertTrue(text(muzza, R.id.tvDerecha).contains("El Puerto: 2"));
        assertTrue(text(muzza, R.id.tvDerecha).endsWith("Total: 10"));
        tap(activity, "Pizzas", false);
        assertEquals(Arrays.asList("-- Ingredientes", "Bebidas", "Pizzas"), names(activity));

        shadowOf(activity).clickMenuItem(R.id.menu_expandir_all);
        FirebaseTestData.idle();
        assertEquals(Arrays.asList("-- Ingredientes", "Harina", "Bebidas", "Agua", "Pizzas", "Muzzarella"), names(activity));
        shadowOf(activity).clickMenuItem(R.id.menu_collapsar_expandir);
        FirebaseTestData.idle();
        assertEquals(Arrays.asList("-- Ingredientes", "Bebidas", "Pizzas"), names(activity));

        tap(activity, "Pizzas", false);
        // On a 360dp screen a longer name still shows whole beside its stock lines.
        FirebaseTestData.put(CARTA + "comidas/com1/nombreComida", "Muzzarella con jamón");
        View row = row(activity, "Muzzarella con jamón");
        row.measure(View.MeasureSpec.makeMeasureSpec((int) (360 * activity.getResources().getDisplayMetrics().density),
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        TextView name = row.findViewById(R.id.tvName);
        assertTrue(name.getPaint().measureText("Muzzarella con jamón") <= name.getWidth());
    }

    @Test
    public void searchByWordsIgnoringCaseAndAccents() {
        ActivityCartaCentralizada activity = openCarta();
        ((SearchView) activity.findViewById(R.id.searchViewFiltraStock)).setQuery("MUZZA", false);
        Screens.waitFor(() -> names(activity).equals(Arrays.asList("Muzzarella")));
        ((SearchView) activity.findViewById(R.id.searchViewFiltraStock)).setQuery("hárina", false);
        Screens.waitFor(() -> names(activity).equals(Arrays.asList("Harina")));
        // Capital accents, and words that are no regular expression.
        FirebaseTestData.put(CARTA + "comidas/com4", map("keyfb", "com4", "idPAR", 4, "nombreComida", "Café + medialunas",
                "keyCategoria", "cat2", "alertaStock", true));
        ((SearchView) activity.findViewById(R.id.searchViewFiltraStock)).setQuery("CAFÉ + medialunas", false);
        Screens.waitFor(() -> names(activity).equals(Arrays.asList("Café + medialunas")));
        ((SearchView) activity.findViewById(R.id.searchViewFiltraStock)).setQuery("", false);
        Screens.waitFor(() -> names(activity).equals(Arrays.asList("-- Ingredientes", "Bebidas", "Pizzas")));
    }

    /** Ticks or unticks the branch in the branches' dialog and presses OK. */
    private static void sucursal(ActivityCartaCentralizada activity, String name, boolean checked) {
        badge(activity, R.id.menu_sucursales).findViewById(R.id.imageMensajes).performClick();
        AlertDialog dialog = (AlertDialog) Screens.dialog();
        for (CheckBox box : checkBoxes(dialog.getWindow().getDecorView())) {
            if (box.getText().toString().startsWith(name)) box.setChecked(checked);
        }
        Screens.click(dialog.getWindow().getDecorView(), "OK");
    }

    @Test
    public void chooseTheBranchesWhoseStockIsShown() {
        ActivityCartaCentralizada activity = openCarta();
        tap(activity, "Pizzas", false);
        sucursal(activity, "El Puerto", false);
        assertFalse(SharedPrefGAMR.leeSharedBool("FiltrarCarta" + MAC2, true, activity));
        View muzza = row(activity, "Muzzarella");
        assertFalse(text(muzza, R.id.tvDerecha).contains("El Puerto"));
        assertTrue(text(muzza, R.id.tvDerecha).endsWith("Total: 8"));
        assertEquals("1 ! ", ((TextView) badge(activity, R.id.menu_sucursales).findViewById(R.id.actionbar_notifcation_textview)).getText().toString());
    }

    @Test
    public void eachBranchsSyncStatusKeepsItsOwnCaseWithTheStockUpload() {
        ActivityCartaCentralizada activity = openCarta();
        TextView count = badge(activity, R.id.menu_sucursales).findViewById(R.id.actionbar_notifcation_textview);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals(" ! ", count.getText().toString());
        badge(activity, R.id.menu_sucursales).findViewById(R.id.imageMensajes).performClick();
        List<String> labels = new ArrayList<>();
        for (CheckBox box : checkBoxes(Screens.dialog().getWindow().getDecorView())) labels.add(box.getText().toString());
        assertTrue(labels.toString(), labels.contains("La Esquina  (carta actualizada)"));
        assertTrue(labels.toString(), labels.contains("El Puerto  (se actualizará  -  Stock sincronizado hace 2 hs.)"));

        // The other lagging case: the branch has not applied what it read.
        FirebaseTestData.put(CARTA + "ultimoActualizado/" + MAC2 + "/comidas", 700);
        Screens.dialog().dismiss();
        badge(activity, R.id.menu_sucursales).findViewById(R.id.imageMensajes).performClick();
        labels.clear();
        for (CheckBox box : checkBoxes(Screens.dialog().getWindow().getDecorView())) labels.add(box.getText().toString());
        assertTrue(labels.toString(), labels.contains("El Puerto  (no tiene la última versión  -  Stock sincronizado hace 2 hs.)"));
    }

    private static void filtro(ActivityCartaCentralizada activity, boolean on, boolean onX, boolean off, boolean offX) {
        badge(activity, R.id.menu_filtro_alerta_stock).findViewById(R.id.imageMensajes).performClick();
        AlertDialog dialog = (AlertDialog) Screens.dialog();
        List<CheckBox> boxes = checkBoxes(dialog.getWindow().getDecorView());
        boolean[] wanted = {on, onX, off, offX};
        for (int i = 0; i < 4; i++) boxes.get(i).setChecked(wanted[i]);
        for (int i = 0; i < 4; i++) boxes.get(i).setChecked(wanted[i]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FirebaseTestData.idle();
    }

    private static String alertBadge(ActivityCartaCentralizada activity) {
        TextView badge = badge(activity, R.id.menu_filtro_alerta_stock).findViewById(R.id.actionbar_notifcation_textview);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void filterByStockAlertStateWithItsModesAndCutOffs() {
        ActivityCartaCentralizada activity = openCarta();
        shadowOf(activity).clickMenuItem(R.id.menu_expandir_all);
        FirebaseTestData.idle();
        assertEquals(" ON ", alertBadge(activity));
        assertEquals(Arrays.asList("-- Ingredientes", "Harina", "Bebidas", "Agua", "Pizzas", "Muzzarella"), names(activity));

        // ON!: alert on and stock below its threshold (Agua 7 < 10, Harina 2 < 3; Muzzarella 10 > 5).
        filtro(activity, true, true, false, false);
        assertEquals(" ON! ", alertBadge(activity));
        assertTrue(SharedPrefGAMR.leeSharedBool("KEY_FILTRO_SHOW_PRODS_POR_DEBAJO_ALERTA", false, activity));
        assertEquals(Arrays.asList("-- Ingredientes", "Harina", "Bebidas", "Agua", "Pizzas"), names(activity));
        // The branches' filter changes the sums that ON! compares: El Puerto alone has 2 Muzzarella.
        sucursal(activity, "La Esquina", false);
        Screens.waitFor(() -> names(activity).equals(Arrays.asList("-- Ingredientes", "Harina", "Bebidas", "Agua", "Pizzas", "Muzzarella")));
        sucursal(activity, "La Esquina", true);
        Screens.waitFor(() -> names(activity).equals(Arrays.asList("-- Ingredientes", "Harina", "Bebidas", "Agua", "Pizzas")));

        // OFF!: alert off and negative stock (Napolitana -2).
        filtro(activity, false, false, true, true);
        assertEquals("OFF!", alertBadge(activity));
        assertEquals(Arrays.asList("-- Ingredientes", "Bebidas", "Pizzas", "Napolitana"), names(activity));

        filtro(activity, false, false, true, false);
        assertEquals("OFF", alertBadge(activity));
        filtro(activity, true, false, true, false);
        assertEquals("", alertBadge(activity));
        assertEquals(Arrays.asList("-- Ingredientes", "Harina", "Bebidas", "Agua", "Pizzas", "Muzzarella", "Napolitana"), names(activity));
        filtro(activity, false, false, false, false);
        assertEquals("", alertBadge(activity));
    }

    /** Long-presses the rows, then taps the contextual bar's action. */
    private static void selectAndAct(ActivityCartaCentralizada activity, String action, String... names) {
        tap(activity, names[0], true);
        for (int i = 1; i < names.length; i++) tap(activity, names[i], false);
        Screens.click(activity, action);
    }

    @Test
    public void selectProductsWithALongPress() {
        ActivityCartaCentralizada activity = openCarta();
        shadowOf(activity).clickMenuItem(R.id.menu_expandir_all);
        FirebaseTestData.idle();
        tap(activity, "Muzzarella", true);
        assertTrue(Screens.shows(activity, "Quitar alerta"));
        tap(activity, "Agua", false);
        assertEquals("2", activity.mActionMode.getTitle().toString());
        tap(activity, "Agua", false);
        tap(activity, "Muzzarella", false);
        assertFalse(Screens.shows(activity, "Quitar alerta"));
    }

    @Test
    public void turnAStockAlertOnWithAThreshold() {
        ActivityCartaCentralizada activity = openCarta();
        filtro(activity, true, false, true, false);
        shadowOf(activity).clickMenuItem(R.id.menu_expandir_all);
        FirebaseTestData.idle();
        selectAndAct(activity, "Activar alerta", "Napolitana");
        AlertDialog dialog = (AlertDialog) Screens.dialog();
        assertTrue(Screens.dialogShows("Elige la cantidad de stock para que te notifiquemos"));
        EditText cantidad = Screens.views(dialog.getWindow().getDecorView(), EditText.class).get(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Ingrese cantidad", cantidad.getError().toString());
        cantidad.setText("x");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Ingrese un número", cantidad.getError().toString());
        assertNull(((Map<?, ?>) FirebaseTestData.read(CARTA + "comidas/com2")).get("alertaStock"));
        cantidad.setText("6");
        long before = System.currentTimeMillis();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FirebaseTestData.idle();

        Map<?, ?> comida = (Map<?, ?>) FirebaseTestData.read(CARTA + "comidas/com2");
        assertEquals(true, comida.get("alertaStock"));
        assertEquals(6L, comida.get("stockAlerta"));
        assertTrue((Long) FirebaseTestData.read(CARTA + "ultimosModificados/comidas") >= before);
        assertEquals(900L, FirebaseTestData.read(CARTA + "ultimosModificados/categorias"));
    }

    @Test
    public void turnAStockAlertOff() {
        ActivityCartaCentralizada activity = openCarta();
        shadowOf(activity).clickMenuItem(R.id.menu_expandir_all);
        FirebaseTestData.idle();
        selectAndAct(activity, "Quitar alerta", "Harina", "Agua");
        assertEquals(false, ((Map<?, ?>) FirebaseTestData.read(CARTA + "ingredientes/ing4")).get("alerta"));
        assertEquals(3L, ((Map<?, ?>) FirebaseTestData.read(CARTA + "ingredientes/ing4")).get("cantAlerta"));
        assertEquals(false, ((Map<?, ?>) FirebaseTestData.read(CARTA + "comidas/com3")).get("alertaStock"));
        assertTrue(FirebaseTestData.read(CARTA + "ultimosModificados/ingredientes") instanceof Long);
    }

    @Test
    public void connectionBannerAndPullToRefresh() {
        ActivityCartaCentralizada activity = openCarta();
        Screens.checkConnectionBanner(activity);

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefreshRecyclerStock);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertFalse(swipe.isRefreshing());
    }
}
