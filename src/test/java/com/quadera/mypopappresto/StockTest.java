/*
 * Robolectric tests of the stock screen, which lists a local's uploaded stock by category, with
 * products that have no category under an ingredients header. putStock writes one upload as
 * parallel lists under stock plus MAC1, and openStock signs in, taps the Stock entry and waits for
 * rows. rows flattens each bound row into its name plus its visible quantity, price and unit,
 * joined by bars, so whole lists compare at once. setUp clears the fake data before each test.
 */
package com.quadera.mypopappresto;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.quadera.mypopappresto.FirebaseTestData.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Before
    public void setUp() {
        FirebaseTestData.clear();
    }

    /**
     * The lists run parallel by product index but may be shorter: products past the end of
     * categorias are listed as ingredients, units in medidas go to the last products, and the
     * others show Unidades.
     */
    static void putStock(String fecha, List<?> categorias, List<?> nombres, List<?> cantidades, List<?> alertas,
                         List<?> precios, List<?> medidas) {
        // The whole record is replaced in one write, which is how a new upload reaches the live
        // screen.
        FirebaseTestData.put("stock/" + IngresoTest.MAC1, map("fecha", fecha, "categorias", categorias,
                "prodNombre", nombres, "prodStock", cantidades, "alertas", alertas, "precios", precios, "medidas", medidas));
    }

    static void putStock() {
        // Three products in two categories, then Harina and Jamón cocido as ingredients; Cerveza's
        // 2 is under its alert of 3, Muzzarella is at 0 with alert -1, and Harina's 5.5 is over
        // its alert of 2.
        putStock("18/12/2026 10:30", Arrays.asList("Bebidas", "Bebidas", "Pizzas"),
                Arrays.asList("Cerveza", "Agua", "Muzzarella", "Harina", "Jamón cocido"),
                Arrays.asList(2, 10, 0, 5.5, 1), Arrays.asList(3, -1, -1, 2, 4),
                Arrays.asList(250.5, 100, 900, 0, 0), Arrays.asList("Kg", "Kg"));
    }

    /** Opens the stock screen from the main screen's entry. */
    static ActivityStock openStock() {
        Host host = IngresoTest.startSignedIn();
        Screens.click(host.top(), "Stock");
        host.settle();
        ActivityStock activity = host.top(ActivityStock.class);
        // The stock arrives asynchronously, so the screen is returned only once it shows rows.
        Screens.waitFor(() -> !rows(activity).isEmpty());
        return activity;
    }

    static List<View> boundRows(ActivityStock activity) {
        RecyclerView recycler = activity.findViewById(R.id.recyclerStock);
        // A missing recycler reads as no rows, so waitFor keeps polling instead of throwing.
        return recycler == null ? new ArrayList<View>() : Screens.boundRows(recycler);
    }

    /** What each row shows: name, then quantity, price and unit when shown. */
    static List<String> rows(ActivityStock activity) {
        List<String> rows = new ArrayList<>();
        for (View row : boundRows(activity)) {
            StringBuilder text = new StringBuilder(((TextView) row.findViewById(R.id.tvName)).getText());
            // Views are appended only when visible; an ingredient hides its price, e.g.
            // "Harina|5.50|Kg", and a header shows only its name.
            for (int id : new int[]{R.id.tvDerecha, R.id.tvMedio, R.id.tvUnidad}) {
                TextView view = row.findViewById(id);
                if (view.getVisibility() == View.VISIBLE) text.append("|").append(view.getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /**
     * Matches the whole name exactly and returns one view of that row; no match fails the test.
     */
    static TextView row(ActivityStock activity, String name, int id) {
        for (View row : boundRows(activity)) {
            if (((TextView) row.findViewById(R.id.tvName)).getText().toString().equals(name)) return row.findViewById(id);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void seeTheStockByCategoryWithItsAlerts() {
        putStock();
        ActivityStock activity = openStock();
        assertEquals("Stock 18/12/2026 10:30", activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoHayStock).getVisibility());
        // Ingredients come first under their own header, then categories by name with products by
        // name inside; decimal quantities show two places and prices show when set, e.g. 250.5 as
        // $250.50 and 100 as $100.
        assertEquals(Arrays.asList("-- Ingredientes", "Harina|5.50|Kg", "Jamón cocido|1|Kg",
                "Bebidas", "Agua|10|$100|Unidades", "Cerveza|2|$250.50|Unidades",
                "Pizzas", "Muzzarella|0|$900|Unidades"), rows(activity));
        // Magenta for Cerveza at 2 against alert 3, red for Muzzarella at 0, black for Harina at
        // 5.5 against alert 2.
        assertEquals(Color.MAGENTA, row(activity, "Cerveza", R.id.tvDerecha).getCurrentTextColor());
        assertEquals(Color.RED, row(activity, "Muzzarella", R.id.tvDerecha).getCurrentTextColor());
        assertEquals(Color.BLACK, row(activity, "Harina", R.id.tvDerecha).getCurrentTextColor());

        // Live: a new upload replaces the list.
        putStock("19/12/2026 09:00", Arrays.asList("Bebidas"), Arrays.asList("Agua"), Arrays.asList(7),
                Arrays.asList(-1), Arrays.asList(100), null);
        // With medidas null, Agua still shows Unidades.
        Screens.waitFor(() -> rows(activity).equals(Arrays.asList("Bebidas", "Agua|7|$100|Unidades")));
        assertEquals("Stock 19/12/2026 09:00", activity.getTitle().toString());
    }

    @Test
    public void withoutALocalTheScreenCloses() {
        // Clearing Statics.MAC makes the screen finish during create with a toast.
        Statics.MAC = null;
        ActivityStock activity = Robolectric.buildActivity(ActivityStock.class).create().get();
        assertTrue(activity.isFinishing());
        assertEquals("No se detectó el restaurant, intenta nuevamente", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collapseAndExpandACategory() {
        putStock();
        ActivityStock activity = openStock();
        // Tapping a header hides only its products; the header and other categories stay, and a
        // second tap shows them again.
        Screens.click(activity, "Bebidas");
        Screens.waitFor(() -> !rows(activity).contains("Agua|10|$100|Unidades"));
        assertTrue(rows(activity).contains("Bebidas"));
        assertTrue(rows(activity).contains("Muzzarella|0|$900|Unidades"));
        Screens.click(activity, "Bebidas");
        Screens.waitFor(() -> rows(activity).contains("Agua|10|$100|Unidades"));
    }

    @Test
    public void aProductsDetail() {
        putStock();
        ActivityStock activity = openStock();
        Screens.click(activity, "Cerveza");
        assertTrue(Screens.dialogShows("Categoría:  Bebidas"));
        // Labels are padded with spaces, and the unit follows both quantity and alert.
        assertTrue(Screens.dialogShows("Cantidad:   2 Unidades"));
        assertTrue(Screens.dialogShows("Precio:       $250.50"));
        assertTrue(Screens.dialogShows("Alerta:         3 Unidades"));

        Screens.dialog().dismiss();
        Screens.click(activity, "Harina");
        // An ingredient's dialog says so, uses its Kg unit and has no price line.
        assertTrue(Screens.dialogShows("Ingrediente"));
        assertTrue(Screens.dialogShows("Alerta:         2 Kg"));
        assertFalse(Screens.dialogShows("Precio"));
    }

    @Test
    public void searchByWordsIgnoringAccentsAndCase() {
        putStock();
        ActivityStock activity = openStock();
        SearchView search = activity.findViewById(R.id.searchViewFiltraStock);
        // Words match ignoring case and accents, so "JAMÓN coc" finds "Jamón cocido".
        search.setQuery("JAMÓN coc", false);
        Screens.waitFor(() -> rows(activity).equals(Arrays.asList("Jamón cocido|1|Kg")));
        // A new upload is searched with the query still in the box.
        FirebaseTestData.put("stock/" + IngresoTest.MAC1 + "/prodStock/4", 3);
        Screens.waitFor(() -> rows(activity).equals(Arrays.asList("Jamón cocido|3|Kg")));
        search.setQuery("", false);
        // Clearing the query brings back all eight rows: three headers and five products.
        Screens.waitFor(() -> rows(activity).size() == 8);
    }

    @Test
    public void pullToRefreshStopsTheSpinner() {
        putStock();
        ActivityStock activity = openStock();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefreshRecyclerStock);
        swipe.setRefreshing(true);
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called as a pull would call it.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        listener.onRefresh();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void withoutPricesRowsShowNoneAndOnlyTheLastProductsTakeUnits() {
        // Without precios no row shows a price; two categories for three products leave Azúcar as
        // the ingredient, which takes the single Kg while Flan and Helado show Unidades.
        putStock("18/12/2026", Arrays.asList("Postres", "Postres"), Arrays.asList("Flan", "Helado", "Azúcar"),
                Arrays.asList(4, 3, 1.25), Arrays.asList(-1, -1, -1), null, Arrays.asList("Kg"));
        ActivityStock activity = openStock();
        assertEquals(Arrays.asList("-- Ingredientes", "Azúcar|1.25|Kg", "Postres", "Flan|4|Unidades",
                "Helado|3|Unidades"), rows(activity));
    }
}
