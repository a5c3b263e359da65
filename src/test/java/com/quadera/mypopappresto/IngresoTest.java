/*
 * Robolectric tests for the sign-in screen, ActivityIngreso, and for how the main screen,
 * ActivityScrolling, chooses a local. Host starts the activities each screen asks for and returns
 * their results. Before each test, setUp clears the database and writes the owner's e-mail entry
 * with two locals and a record for each. signIn drives the policy box, the Ingresar button and the
 * e-mail form, settling after each step. startSignedIn builds on it and requires the main screen
 * on top. The tests then check Statics, the stored count of locals, titles, dialogs and the
 * intents that buttons start.
 */
package com.quadera.mypopappresto;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.firebase.ui.auth.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.quadera.mypopappresto.herramientas.SharedPrefGAMR;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quadera.mypopappresto.FirebaseTestData.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IngresoTest {
    static final String EMAIL = "duenio@mail.com";
    /**
     * Both MACs are keys under the owner's e-mail entry and under usuarios/.
     */
    static final String MAC1 = "a1b2c3d4e5f6", MAC2 = "f6e5d4c3b2a1";

    @Before
    public void setUp() {
        FirebaseTestData.clear();
        // Every test gets the owner's data. startSignedIn writes the same values again.
        putOwner();
    }

    /** The owner's two locals and their records. */
    static void putOwner() {
        // The e-mail key uses a comma for the dot, and each local's MAC maps to its name.
        FirebaseTestData.put("emails/duenio@mail,com", map(MAC1, "La Esquina", MAC2, "El Puerto"));
        // numSucursal 1 and 2 let chooseAnotherLocal confirm which record loaded, and "carta1" is
        // what getCarta must return.
        FirebaseTestData.put("usuarios/" + MAC1, map("nombre", "La Esquina", "carta", "carta1",
                "mails", java.util.Arrays.asList(EMAIL), "numSucursal", 1, "vinculadoCon",
                map(MAC2, map("nombre", "El Puerto", "mac", MAC2, "aceptado", true, "mails", java.util.Arrays.asList(EMAIL)))));
        FirebaseTestData.put("usuarios/" + MAC2, map("nombre", "El Puerto", "carta", "carta1", "numSucursal", 2));
    }

    /** Ticks the policy box, taps "Ingresar" and types the e-mail in the sign-in stand-in. */
    static void signIn(Host host, String email) {
        ActivityIngreso ingreso = host.top(ActivityIngreso.class);
        ((CheckBox) ingreso.findViewById(R.id.checkTerminosYPolitica)).setChecked(true);
        ingreso.findViewById(R.id.buttonIngresar).performClick();
        // Settling lets Host start the SignInActivity that the button asked for.
        host.settle();
        SignInActivity signIn = host.top(SignInActivity.class);
        ((EditText) signIn.findViewById(android.R.id.input)).setText(email);
        signIn.findViewById(android.R.id.button1).performClick();
        // Settling lets SignInActivity finish and hand its result to ActivityIngreso, which may
        // then start the main screen.
        host.settle();
    }

    /** The app as it starts once the owner has signed in on this device before. */
    static Host startSignedIn() {
        putOwner();
        Host host = Host.launch();
        signIn(host, EMAIL);
        // Throws AssertionError unless sign-in ended on the main screen.
        host.top(ActivityScrolling.class);
        return host;
    }

    @Test
    public void firstRunShowsTheSignInScreen() {
        Host host = Host.launch();
        ActivityIngreso ingreso = host.top(ActivityIngreso.class);
        assertEquals("Bienvenido", ingreso.getSupportActionBar().getTitle());
        assertTrue(Screens.shows(ingreso, "Ingresar"));
    }

    @Test
    public void signInStoresTheLocalsAndTheMainScreenChoosesTheFirst() {
        Host host = startSignedIn();
        ActivityScrolling main = host.top(ActivityScrolling.class);
        // The stored count matches the two locals under the owner's e-mail key.
        assertEquals(2, SharedPrefGAMR.leeSharedInt("cantidad de restos", 0, main));
        assertEquals(2, ActivityScrolling.datosRestos.size());
        assertEquals(MAC1, Statics.MAC);
        assertEquals(MAC1, Statics.macSucursalActual);
        assertEquals("duenio@mail,com", Statics.user);
        // Statics.user keeps the comma form, while emailSucursalActual keeps the dot.
        assertEquals(EMAIL, Statics.emailSucursalActual);
        assertEquals("carta1", Statics.sucursalActual.getCarta());
        assertEquals("La Esquina", main.getSupportActionBar().getTitle());

        // Started again, the app goes straight to the main screen.
        Host again = Host.launch();
        // A second launch, without signing in again, lands on the main screen with the first
        // local.
        again.top(ActivityScrolling.class);
        assertTrue(Screens.shows(again.top(), "La Esquina"));
    }

    @Test
    public void signInNeedsThePolicyAndAnEmailWithLocals() {
        Host host = Host.launch();
        ActivityIngreso ingreso = host.top(ActivityIngreso.class);
        // The box is still unticked, so the click shows the policy message and ActivityIngreso
        // stays on top.
        ingreso.findViewById(R.id.buttonIngresar).performClick();
        host.settle();
        assertTrue(Screens.shows(ingreso, "Debes aceptar la Politica de privacidad"));
        host.top(ActivityIngreso.class);

        // This e-mail has no entry under emails/, so the app stays on ActivityIngreso and stores
        // no locals.
        signIn(host, "otro@mail.com");
        assertTrue(Screens.shows(host.top(ActivityIngreso.class), "No hay un local cargado para ese email"));
        assertEquals(0, SharedPrefGAMR.leeSharedInt("cantidad de restos", 0, ingreso));
    }

    @Test
    public void backFromTheSignInScreenWithNothingLoadedClosesTheApp() {
        Host host = Host.launch();
        host.top().onBackPressed();
        host.settle();
        // With ActivityIngreso finished, Host empties its stack and top returns null.
        assertNull(host.top());
    }

    @Test
    public void signOutFromTheSignInScreen() {
        Host host = Host.launch();
        signIn(host, "otro@mail.com");
        ActivityIngreso ingreso = host.top(ActivityIngreso.class);
        // After a sign-in that found no locals, the screen shows the e-mail and the Cerrar Sesión
        // option.
        assertTrue(Screens.shows(ingreso, "otro@mail.com\nCerrar Sesión"));
        Screens.click(ingreso, "Cerrar Sesión");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(Screens.shows(ingreso, "Ingresar"));
    }

    @Test
    public void chooseAnotherLocal() {
        Host host = startSignedIn();
        ActivityScrolling main = host.top(ActivityScrolling.class);
        Screens.click(main, "Elegir otro local");
        AlertDialog dialog = (AlertDialog) Screens.dialog();
        ListView list = dialog.getListView();
        // Position 1 picks the second local, MAC2. Idling lets its record load, which numSucursal
        // 2 confirms.
        list.performItemClick(null, 1, 1);
        FirebaseTestData.idle();
        assertEquals(MAC2, Statics.MAC);
        assertEquals("El Puerto", main.getSupportActionBar().getTitle());
        assertEquals(2, Statics.sucursalActual.getNumSucursal());
    }

    @Test
    public void addALocalOpensTheSignInScreenInItsMode() {
        Host host = startSignedIn();
        // With nobody signed in, ActivityIngreso offers Ingresar again, so signIn can run for the
        // new e-mail.
        FirebaseAuth.getInstance().signOut();
        Screens.click(host.top(), "Agregar un local");
        host.settle();
        ActivityIngreso ingreso = host.top(ActivityIngreso.class);
        assertEquals("Agregar un local", ingreso.getSupportActionBar().getTitle());
        assertTrue(ingreso.getIntent().getBooleanExtra("ADD_RESTO", false));

        // The partner's e-mail has a single local, which becomes current after sign-in.
        FirebaseTestData.put("emails/socio@mail,com", map("0a0b0c0d0e0f", "La Terraza"));
        signIn(host, "socio@mail.com");
        ActivityScrolling main = host.top(ActivityScrolling.class);
        assertEquals("0a0b0c0d0e0f", Statics.MAC);
        assertEquals("La Terraza", main.getSupportActionBar().getTitle());
    }

    @Test
    public void theSignInScreensOtherButtons() {
        Host host = Host.launch();
        ActivityIngreso ingreso = host.top(ActivityIngreso.class);

        Screens.click(ingreso, "No sé cómo ingresar");
        // Without settle, Host does not start these intents. Each getNextStartedActivity call
        // takes the next recorded one.
        Intent tutorial = shadowOf(ingreso).getNextStartedActivity();
        assertEquals(ActivityTutorial.class.getName(), tutorial.getComponent().getClassName());
        assertEquals("EXTRA_TUTORIAL_DE_INGRESO_MY_POP_APP", tutorial.getStringExtra("EXTRA_TUTORIAL_DE_INGRESO_MY_POP_APP"));

        Screens.click(ingreso, "Capacitación");
        Intent training = shadowOf(ingreso).getNextStartedActivity();
        assertEquals(ActivityTutorial.class.getName(), training.getComponent().getClassName());
        assertFalse(training.hasExtra("EXTRA_TUTORIAL_DE_INGRESO_MY_POP_APP"));

        Screens.click(ingreso, "Módulos");
        assertEquals(ActivityModulos.class.getName(), shadowOf(ingreso).getNextStartedActivity().getComponent().getClassName());

        String[][] links = {{"Video", "https://www.youtube.com/"}, {"Contacto", "https://api.whatsapp.com/send"},
                {"Ver la Política de privacidad", "https://empresa.example/politicas.php"}};
        // Each outside link must be an ACTION_VIEW intent. Only the start of its address is
        // compared, so anything after that is not checked.
        for (String[] link : links) {
            Screens.click(ingreso, link[0]);
            Intent view = shadowOf(ingreso).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().startsWith(link[1]));
        }
        ingreso.findViewById(R.id.imagePopapp).performClick();
        // The logo's address is compared in full.
        assertEquals("http://www.sitio.example", shadowOf(ingreso).getNextStartedActivity().getDataString());
    }
}
