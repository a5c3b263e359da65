/*
 * Robolectric tests of the tutorial screen, which shows a function's slides in a ViewPager beside
 * a drawer of modules and functions. setUp loads the module catalogue and uploads one picture into
 * storage kept in a per-test temporary folder. openIngresar reaches the tutorial as a user would,
 * building it from the Intent that the modules screen starts. Loading is asynchronous, so each
 * check polls with Screens.waitFor before it asserts.
 */
package com.quadera.mypopappresto;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.quadera.mypopappresto.FirebaseTestData.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void setUp() {
        FirebaseTestData.clear();
        // Gives storage a directory in this test's temporary folder, which JUnit makes anew for
        // each test; it is set before the upload below.
        System.setProperty("firebase.storage.dir", storage.getRoot().getPath());
        ModulosTest.putCatalogue();
        // Three bytes, so readAFunctionsSlidesWithTheirPicturesFromStorage can check the cached
        // copy's length as 3.
        FirebaseStorage.getInstance().getReference().child("tutoriales/paso1.jpg").putBytes(new byte[]{1, 2, 3});
    }

    /** Opens "Conexión - Ingresar" from the Info tab of the modules screen, as the app does. */
    private ActivityTutorial openIngresar() {
        ActivityModulos modulos = ModulosTest.openModulos();
        ModulosTest.openInfo(modulos, "Conexión");
        Screens.click(modulos, "Cómo ingresar");
        // Robolectric does not launch the next activity itself, so the Intent the modules screen
        // asked for is used to build the tutorial, as the app would start it.
        Intent intent = shadowOf(modulos).getNextStartedActivity();
        ActivityTutorial activity = Robolectric.buildActivity(ActivityTutorial.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.container);
        // Waits until the title, the two slide pages and the first slide's text are all present,
        // since they arrive asynchronously.
        Screens.waitFor(() -> "Conexión - Ingresar".equals(activity.getSupportActionBar().getTitle())
                && pager.getAdapter().getCount() == 2 && Screens.shows(activity, "Paso uno"));
        return activity;
    }

    private static void waitForTitle(ActivityTutorial activity, String title) {
        // toString is needed because getTitle returns a CharSequence, and String.equals is false
        // for a CharSequence that is not a String.
        Screens.waitFor(() -> title.equals(activity.getSupportActionBar().getTitle().toString()));
    }

    @Test
    public void readAFunctionsSlidesWithTheirPicturesFromStorage() {
        ActivityTutorial activity = openIngresar();
        File cached = new File(activity.getFilesDir(), "tutoriales/paso1.jpg");
        // The picture is expected to be copied under the same path in the app's files folder; the
        // wait covers the asynchronous download.
        Screens.waitFor(cached::exists);
        assertEquals(3, cached.length());

        // The drawer lists the modules, and under the chosen one its functions with slides only.
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        FirebaseTestData.idle();
        RecyclerView drawer = activity.findViewById(R.id.recyclerModsFxs);
        assertTrue(Screens.findText(drawer, "Ingresar") != null);
        assertTrue(Screens.findText(drawer, "Gratis") != null);
        assertTrue(Screens.findText(drawer, "Sin tutorial") == null);

        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvNext).getVisibility());
        pager.setCurrentItem(1);
        Screens.waitFor(() -> Screens.shows(activity, "Paso dos"));
    }

    @Test
    public void nextGoesToTheFollowingFunction() {
        // A function without slides is passed over, as the drawer does.
        FirebaseTestData.put("modulos/v2/gratis/fxs/anotar", map("nom", "Anotar", "desc", "Sin pasos"));
        ActivityTutorial activity = openIngresar();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        // The label holds two lines: Siguiente, then the next function as module - function.
        Screens.waitFor(() -> Screens.shows(activity, "Siguiente\nGratis - Imprimir"));
        Screens.click(activity, "Siguiente");
        waitForTitle(activity, "Gratis - Imprimir");
        Screens.waitFor(() -> Screens.shows(activity, "Elegí la impresora"));
    }

    @Test
    public void linksJumpInsideTheAppOrOpenTheBrowser() {
        ActivityTutorial activity = openIngresar();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        Screens.waitFor(() -> Screens.shows(activity, "Ver imprimir"));
        Screens.click(activity, "Ver imprimir");
        waitForTitle(activity, "Gratis - Imprimir");

        Screens.waitFor(() -> Screens.shows(activity, "Ayuda en línea"));
        Screens.click(activity, "Ayuda en línea");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The outside link is expected as an ACTION_VIEW Intent carrying the address from the test
        // data, while the tutorial stays open.
        assertEquals("http://www.example.com/ayuda", browser.getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAChosenFunctionTheDrawerOpensOnTheModules() {
        // Statics holds static fields, so a choice made by an earlier test in this process would
        // otherwise remain.
        Statics.modulo = null;
        Statics.fxsPOJO = null;
        ActivityTutorial activity = Robolectric.buildActivity(ActivityTutorial.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Screens.waitFor(() -> "Tutoriales".equals(activity.getSupportActionBar().getTitle().toString()));
        // The drawer slides open over the frames that follow.
        for (int frame = 0; frame < 40; frame++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView modules = activity.findViewById(R.id.recyclerModsFxs);
        Screens.waitFor(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 2);
    }
}
