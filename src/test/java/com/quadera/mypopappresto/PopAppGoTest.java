/*
 * Robolectric tests that drive the PopApp Go configuration screens as a user would, starting from
 * a signed-in main screen, and check both what the screens show and what lands in the test
 * Firebase data. Before each test, setUp clears the fake database, points Firebase storage at a
 * new temporary folder and seeds one local's record under LOCAL plus the tag catalogue. openConfig
 * walks the entry, policy and acceptance steps and waits for the config screen. The row helpers
 * open a row's dialog, type into one of its fields and press its positive button. Each test then
 * reads paths back after FirebaseTestData.idle.
 */
package com.quadera.mypopappresto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.quadera.mypopappresto.IngresoTest.MAC1;
import static com.quadera.mypopappresto.FirebaseTestData.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopAppGoTest {
    /**
     * Database path of the seeded local's record; the profile writes these tests read back land
     * under it, apart from showPAGO under usuarios.
     */
    static final String LOCAL = "popappgo/" + MAC1;

    /**
     * JUnit gives each test a new folder, so an uploaded logo left by one test cannot satisfy
     * another test's file length check.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void setUp() {
        FirebaseTestData.clear();
        // Set before any screen opens; the logo test later looks for the upload in this folder, at
        // popappgo/logos/ plus MAC1 plus .jpg.
        System.setProperty("firebase.storage.dir", storage.getRoot().getPath());
        // The seeded profile is what theLocalsProfile expects on screen: show true ticks the
        // switch, cantVisibles 12 matches the "12 Productos Visibles" text that openConfig waits
        // for, keyqr is the coupon the coupon test overwrites, and vfoto 0 is the value the logo
        // test raises to 1 and then 2.
        FirebaseTestData.put(LOCAL, map("key", MAC1, "nombreLocal", "La Esquina", "direccion", "Av. Siempreviva 742",
                "cp", "1406", "show", true, "cantVisibles", 12, "tags", map("t1", "Sushi"),
                "tels", Arrays.asList("45678900"), "vfoto", 0,
                "qr", map("keyqr", map("title", "10% off", "activado", true, "fecha", "11/08/2017"))));
        // The tag dialog lists these sorted by name, so Empanadas (t3) is row 0 and Sushi (t1) row
        // 2, while saved tags keep their own keys.
        FirebaseTestData.put("tagsGo", map("t1", "Sushi", "t2", "Pizza", "t3", "Empanadas"));
    }

    /**
     * Set by openConfig and kept so the logo test can reopen the config screen from the same
     * activity stack.
     */
    private Host host;

    /** From the main screen's entry, accepts the policy and opens the local's configuration. */
    private ActivityConfigPopAppGo openConfig() {
        host = IngresoTest.startSignedIn();
        Screens.click(host.top(), "PopApp Go");
        host.settle();
        ActivityPoliticaPopAppGo politica = host.top(ActivityPoliticaPopAppGo.class);
        // This first Empezar tap comes before the acceptance box is ticked, and the following top
        // check shows the policy screen is still in front.
        politica.findViewById(R.id.buttonEmpezar).performClick();
        host.settle();
        host.top(ActivityPoliticaPopAppGo.class);
        // Ticking "acepto" is what lets the second Empezar tap open the config screen.
        Screens.click(politica, "acepto");
        politica.findViewById(R.id.buttonEmpezar).performClick();
        host.settle();
        ActivityConfigPopAppGo config = host.top(ActivityConfigPopAppGo.class);
        // The profile arrives asynchronously, so the screen is handed over only once the seeded
        // visible-products count shows.
        Screens.waitFor(() -> Screens.shows(config, "12 Productos Visibles"));
        return config;
    }

    /**
     * Every EditText in the dialog in layout order; callers pick one by index, such as 1 for the
     * second phone field.
     */
    private static List<EditText> fields(AlertDialog dialog) {
        return Screens.views(dialog.getWindow().getDecorView(), EditText.class);
    }

    private static AlertDialog openRow(Activity activity, String label) {
        Screens.click(activity, label);
        // Screens.dialog returns null when no dialog is showing, so a row that opens none makes
        // the caller fail on first use.
        return (AlertDialog) Screens.dialog();
    }

    /** Opens the row's dialog, types the text in its field and saves; the dialog is returned. */
    private static AlertDialog enter(Activity activity, String row, int field, String text) {
        AlertDialog dialog = openRow(activity, row);
        fields(dialog).get(field).setText(text);
        ok(dialog);
        return dialog;
    }

    /**
     * Pending Firebase work is run after the tap, so callers can read the written value or the
     * field's error straight away.
     */
    private static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FirebaseTestData.idle();
    }

    @Test
    public void theLocalsProfile() {
        ActivityConfigPopAppGo config = openConfig();
        assertTrue(((SwitchCompat) config.findViewById(R.id.switchMostrarLocal)).isChecked());
        assertEquals("Sushi", ((TextView) config.findViewById(R.id.tvTags)).getText().toString());
        assertEquals("La Esquina", ((TextView) config.findViewById(R.id.tvNombreLocal)).getText().toString());
        assertEquals("Av. Siempreviva 742", ((TextView) config.findViewById(R.id.tvDireccion)).getText().toString());
        assertEquals("1406", ((TextView) config.findViewById(R.id.tvCP)).getText().toString());
        assertEquals("45678900", ((TextView) config.findViewById(R.id.tvTels)).getText().toString());
        // The coupon line is the title, three spaces, the date and an asterisk; only its start is
        // compared.
        assertTrue(((TextView) config.findViewById(R.id.tvCupones)).getText().toString().startsWith("10% off   11/08/2017*"));
    }

    @Test
    public void hidingTheLocalAsksFirstThenShowingIsAtOnce() {
        ActivityConfigPopAppGo config = openConfig();
        // Unticking does not write at once: the row opens a confirmation dialog, and only its OK
        // writes.
        AlertDialog confirm = openRow(config, "Mostrar mi local en PopApp Go");
        assertTrue(Screens.dialogShows("no se mostrará tu local en PopApp Go"));
        ok(confirm);
        // Hiding writes false in two places, the local's show flag and the user's showPAGO.
        assertEquals(false, FirebaseTestData.read(LOCAL + "/show"));
        assertEquals(false, FirebaseTestData.read("usuarios/" + MAC1 + "/showPAGO"));
        assertFalse(((SwitchCompat) config.findViewById(R.id.switchMostrarLocal)).isChecked());

        ((SwitchCompat) config.findViewById(R.id.switchMostrarLocal)).setChecked(true);
        FirebaseTestData.idle();
        assertEquals(true, FirebaseTestData.read(LOCAL + "/show"));
        assertEquals(true, FirebaseTestData.read("usuarios/" + MAC1 + "/showPAGO"));
    }

    @Test
    public void chosenTagsAreTheOnesSavedThoughTheListIsSortedByName() {
        // Four more tags make seven, so the sorted list has rows 0 to 6, enough to pass the
        // five-tag limit below.
        FirebaseTestData.put("tagsGo/t4", "Tacos");
        FirebaseTestData.put("tagsGo/t5", "Tartas");
        FirebaseTestData.put("tagsGo/t6", "Vegano");
        FirebaseTestData.put("tagsGo/t7", "Wok");
        ActivityConfigPopAppGo config = openConfig();
        AlertDialog tags = openRow(config, "Tags");
        // Rows follow the name order, not the keys: row 0 is Empanadas and row 2 is Sushi.
        assertEquals("Empanadas", tags.getListView().getAdapter().getItem(0).toString());
        assertEquals("Sushi", tags.getListView().getAdapter().getItem(2).toString());
        // Ticking row 0 adds Empanadas to the seeded Sushi; the saved map keeps each tag under its
        // catalogue key.
        tags.getListView().performItemClick(null, 0, 0);
        ok(tags);
        assertEquals(map("t1", "Sushi", "t3", "Empanadas"), FirebaseTestData.read(LOCAL + "/tags"));

        tags = openRow(config, "Tags");
        // Row 2 is Sushi, already ticked, so this click unticks it and only t3 is left.
        tags.getListView().performItemClick(null, 2, 2);
        ok(tags);
        assertEquals(map("t3", "Empanadas"), FirebaseTestData.read(LOCAL + "/tags"));

        // Five at most: a sixth tick is refused and unticked in the list.
        tags = openRow(config, "Tags");
        // Rows 1, 3, 4, 5 and 6 are Pizza, Tacos, Tartas, Vegano and Wok; with Empanadas already
        // ticked, Vegano is the fifth tag and Wok the sixth.
        for (int row : new int[]{1, 3, 4, 5, 6}) tags.getListView().performItemClick(null, row, row);
        assertEquals("Máximo 5 tags", ShadowToast.getTextOfLatestToast());
        assertFalse(tags.getListView().isItemChecked(6));
        ok(tags);
        // Only the five accepted tags are saved; Wok's t7 is absent.
        assertEquals(map("t2", "Pizza", "t3", "Empanadas", "t4", "Tacos", "t5", "Tartas", "t6", "Vegano"),
                FirebaseTestData.read(LOCAL + "/tags"));
    }

    @Test
    public void nameAddressPostalCodeAndPhonesAreChangedAndAnEmptyFieldIsRefused() {
        ActivityConfigPopAppGo config = openConfig();
        AlertDialog nombre = openRow(config, "Nombre");
        // An empty name gets an error on the field and the dialog stays open, so the same dialog
        // is reused for the valid entry.
        fields(nombre).get(0).setText("");
        ok(nombre);
        assertEquals("Nombre inválido", fields(nombre).get(0).getError().toString());
        assertTrue(nombre.isShowing());
        fields(nombre).get(0).setText("El Rincón");
        ok(nombre);
        assertEquals("El Rincón", FirebaseTestData.read(LOCAL + "/nombreLocal"));

        enter(config, "Dirección", 0, "Calle Falsa 123");
        assertEquals("Calle Falsa 123", FirebaseTestData.read(LOCAL + "/direccion"));

        enter(config, "Código postal", 0, "5000");
        assertEquals("5000", FirebaseTestData.read(LOCAL + "/cp"));

        // Field 1 is the second phone; the first keeps the seeded number, so the saved list holds
        // both in field order.
        enter(config, "Teléfonos", 1, "43210000");
        assertEquals(Arrays.asList("45678900", "43210000"), FirebaseTestData.read(LOCAL + "/tels"));

        // The record had no cels, and the saved list holds only the number typed in the third
        // field.
        enter(config, "Celulares", 2, "1155551234");
        assertEquals(Arrays.asList("1155551234"), FirebaseTestData.read(LOCAL + "/cels"));
    }

    @Test
    public void offlineEveryWriteIsRefused() {
        ActivityConfigPopAppGo config = openConfig();
        // The idle lets the connection change reach the screen before the write is tried.
        FirebaseDatabase.getInstance().goOffline();
        FirebaseTestData.idle();
        // The refusal shows three ways: a toast, an error on the field, and the stored name still
        // the seeded one.
        AlertDialog nombre = enter(config, "Nombre", 0, "Otro");
        assertEquals("Debes conectarte a internet", ShadowToast.getTextOfLatestToast());
        assertEquals("No tienes internet", fields(nombre).get(0).getError().toString());
        assertEquals("La Esquina", FirebaseTestData.read(LOCAL + "/nombreLocal"));
    }

    @Test
    public void setTheDiscountCoupon() {
        ActivityConfigPopAppGo config = openConfig();
        // Saving a title replaces the seeded coupon under keyqr, turns it on and stamps it with
        // today's date, so the expected map formats the date at test time as dd/MM/yyyy in the
        // default locale.
        enter(config, "Cupón de descuento", 0, "2x1 en pizzas");
        assertEquals(map("title", "2x1 en pizzas", "activado", true,
                "fecha", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date())),
                FirebaseTestData.read(LOCAL + "/qr/keyqr"));
    }

    @Test
    public void chooseProvinceAndLocalityFromTheLocalDatabase() {
        ActivityConfigPopAppGo config = openConfig();
        // The dialog holds two spinners: provinces first, localities second, both filled from the
        // bundled database.
        AlertDialog dialog = openRow(config, "Provincia y localidad");
        List<Spinner> spinners = Screens.views(dialog.getWindow().getDecorView(), Spinner.class);
        assertEquals(25, spinners.get(0).getAdapter().getCount());
        int cordoba = -1;
        // Córdoba's position is looked up by name rather than fixed.
        for (int i = 0; i < 25; i++) if (spinners.get(0).getAdapter().getItem(i).toString().equals("Córdoba")) cordoba = i;
        spinners.get(0).setSelection(cordoba);
        // Choosing a province refills the locality spinner, so pending work runs before its first
        // entry is picked.
        FirebaseTestData.idle();
        spinners.get(1).setSelection(0);
        FirebaseTestData.idle();
        // The locality is read from the spinner rather than hard-coded, so the test does not
        // depend on locality order.
        String localidad = spinners.get(1).getSelectedItem().toString();
        ok(dialog);
        Map<?, ?> stored = (Map<?, ?>) FirebaseTestData.read(LOCAL + "/localidad");
        assertEquals("Córdoba", stored.get("nombreProv"));
        assertEquals(localidad, stored.get("nombre"));
        // Province and locality appear together on the row, joined by two spaces, a bar and two
        // spaces.
        Screens.waitFor(() -> Screens.shows(config, "Córdoba  |  " + localidad));
    }

    @Test
    public void theProvincesDatabaseHoldsEveryProvinceAndLocality() {
        SQLiteDatabase db = new ProvinciasDBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor provincias = db.rawQuery("SELECT COUNT(*) FROM provincias", null);
             Cursor localidades = db.rawQuery("SELECT COUNT(*) FROM localidades", null);
             Cursor huerfanas = db.rawQuery("SELECT COUNT(*) FROM localidades WHERE id_provincia NOT IN (SELECT id FROM provincias)", null);
             Cursor nombres = db.rawQuery("SELECT group_concat(nombre, '|') FROM (SELECT nombre FROM localidades WHERE id IN (358, 665, 906, 968, 994) ORDER BY id)", null)) {
            provincias.moveToFirst();
            localidades.moveToFirst();
            huerfanas.moveToFirst();
            // 25 provinces, 2382 localities, and no locality pointing at a missing province.
            assertEquals(25, provincias.getInt(0));
            assertEquals(2382, localidades.getInt(0));
            assertEquals(0, huerfanas.getInt(0));
            // Localities named after a province keep its name.
            nombres.moveToFirst();
            assertEquals("S.F.V de Catamarca|La Pampa|Villa Santa Cruz|San Luis del Palmar|Aldea San Juan", nombres.getString(0));
        }
    }

    /** After a frame, which lays the logo out for Picasso, the colour in its middle; 0 while none. */
    private static int logo(Activity config) {
        // 20 ms of the main looper give Picasso a laid-out view to load into.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        Drawable shown = ((ImageView) config.findViewById(R.id.imgFoto)).getDrawable();
        // A drawable that is not a BitmapDrawable, or none at all, counts as 0.
        if (!(shown instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        // The centre pixel, e.g. (4, 4) of an 8x8 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Colours match when the summed difference over alpha, red, green and blue is under 48, which
     * absorbs JPEG loss; e.g. pure blue read back as (255, 0, 6, 250) differs by 6 + 5 = 11.
     */
    private static boolean near(int color, int expected) {
        return Math.abs(Color.alpha(color) - Color.alpha(expected)) + Math.abs(Color.red(color) - Color.red(expected))
                + Math.abs(Color.green(color) - Color.green(expected)) + Math.abs(Color.blue(color) - Color.blue(expected)) < 48;
    }

    /**
     * Native graphics mode so bitmaps are really encoded, decoded and drawn and their pixels can
     * be read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadTheLogoAndShowItWhenItsVersionGoesUp() throws Exception {
        ActivityConfigPopAppGo config = openConfig();
        Screens.click(config, "Logo");
        // Tapping Logo starts a chooser for a result; the test answers it itself.
        Intent chooser = shadowOf(config).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // An 8x8 PNG is registered as the content of a made-up media URI, so the app can open what
        // the chooser returns.
        shadowOf(config.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(config).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        FirebaseTestData.idle();
        // The pick is followed by a dialog whose OK uploads the logo, which then appears as a
        // non-empty file in the temporary folder.
        ok((AlertDialog) Screens.dialog());
        File uploaded = new File(storage.getRoot(), "popappgo/logos/" + MAC1 + ".jpg");
        assertTrue(uploaded.length() > 0);

        // Raising vfoto to 1 makes the screen download the logo into its external files folder and
        // store 1 under numFoto plus MAC1.
        FirebaseTestData.put(LOCAL + "/vfoto", 1);
        File logo = new File(config.getExternalFilesDir(null), "logos/" + MAC1 + ".jpg");
        Screens.waitFor(logo::exists);
        // Same length as the upload, so the file on the device is the uploaded one.
        assertEquals(uploaded.length(), logo.length());
        assertEquals(1, SharedPrefGAMR.leeSharedInt("numFoto" + MAC1, 0, config));
        // The picked image reads back black from Robolectric's media store.
        Screens.waitFor(() -> near(logo(config), Color.BLACK));

        // A second logo, uploaded elsewhere, replaces the first on screen.
        Bitmap blue = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        blue.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The blue JPEG goes straight into storage, and vfoto 2 then makes the screen fetch it
        // again.
        FirebaseStorage.getInstance().getReference().child("popappgo/logos/" + MAC1 + ".jpg").putBytes(jpeg.toByteArray());
        FirebaseTestData.put(LOCAL + "/vfoto", 2);
        Screens.waitFor(() -> near(logo(config), Color.BLUE));

        // Opened again, the profile shows the stored logo.
        config.finish();
        // Finishing the config screen leaves the policy screen on top, where one Empezar tap now
        // opens the config again because the policy was accepted before.
        host.settle();
        host.top(ActivityPoliticaPopAppGo.class).findViewById(R.id.buttonEmpezar).performClick();
        host.settle();
        ActivityConfigPopAppGo again = host.top(ActivityConfigPopAppGo.class);
        Screens.waitFor(() -> near(logo(again), Color.BLUE));
    }

    @Test
    public void browseThePopAppGoMenuCollapsedByCategoryAndSearchIt() {
        ActivityConfigPopAppGo config = openConfig();
        Screens.click(config, "Carta");
        host.settle();
        ActivityCartaPAGo carta = host.top(ActivityCartaPAGo.class);
        // With no dish yet, a search leaves no progress bar on.
        SearchView search = carta.findViewById(R.id.searchViewFiltraStock);
        // Searching an empty menu must leave the horizontal progress bar hidden.
        search.setQuery("MUZZA", false);
        assertEquals(View.GONE, carta.findViewById(R.id.progressSearchHorizontal).getVisibility());
        search.setQuery("", false);

        // Dishes are kept under cartasPAGo and MAC1, apart from the local's record.
        String comidas = "cartasPAGo/" + MAC1 + "/comidas";
        // Three dishes in two categories: Muzzarella has two sizes, one named "-", and Agua
        // carries desact.
        FirebaseTestData.put(comidas, map(
                "c1", map("idPAR", 1, "categ", "Pizzas", "name", "Muzzarella", "keysFr", map(
                        "f1", map("name", "Grande", "precio", 900), "f2", map("name", "-", "precio", 500))),
                "c2", map("idPAR", 2, "categ", "Pizzas", "name", "Napolitana"),
                "c3", map("idPAR", 3, "categ", "Bebidas", "name", "Agua", "desact", "Sin stock")));
        RecyclerView list = carta.findViewById(R.id.recyclerCartaPago);
        // The list starts collapsed, so only the category headers show, sorted by name.
        Screens.waitFor(() -> names(list).equals(Arrays.asList("Bebidas", "Pizzas")));

        // Tapping a header lists its dishes under it by name.
        Screens.click(list, "Pizzas");
        FirebaseTestData.idle();
        assertEquals(Arrays.asList("Bebidas", "Pizzas", "Muzzarella", "Napolitana"), names(list));
        // A named size shows with its price, as in "Grande $900".
        assertTrue(Screens.findText(list, "Grande $900") != null);

        shadowOf(carta).clickMenuItem(R.id.menu_expandir_all);
        // Expanding all gives five rows: two headers and three dishes, Agua included.
        Screens.waitFor(() -> names(list).size() == 5);
        shadowOf(carta).clickMenuItem(R.id.menu_collapsar_expandir);
        Screens.waitFor(() -> names(list).size() == 2);
        // While collapsed, a category keeps its header as long as it has dishes.
        FirebaseTestData.put(comidas + "/c2/categ", "Bebidas");
        FirebaseTestData.put(comidas + "/c2", null);
        assertEquals(Arrays.asList("Bebidas", "Pizzas"), names(list));

        // Upper case and an added accent still match Muzzarella, so the search folds case and
        // accents.
        search.setQuery("MUZZÁ", false);
        Screens.waitFor(() -> names(list).equals(Arrays.asList("Muzzarella")));
    }

    /** The names on the list's rows, in order. */
    private static List<String> names(RecyclerView list) {
        // Built on Screens.boundRows, so rows that are not laid out count too.
        List<String> names = new ArrayList<>();
        for (View row : Screens.boundRows(list)) names.add(((TextView) row.findViewById(R.id.tvName)).getText().toString());
        return names;
    }
}
