/*
 * Robolectric tests for the context-free shared-preference helpers and for TallyMethods: time
 * logging into the database under "timme", deferred push-token sending, and elapsed-time wording.
 * Each test starts from the empty database and null Statics that setUp prepares. Database results
 * are read back through FirebaseTestData after idling the main looper. The leaf helper walks the
 * nested single-child maps that saveTime writes.
 */
package com.quadera.mypopappresto;

import com.dalrolio.librerias.gam.sharedpreferencesgam.SharedPrefsGAM;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Before
    public void setUp() {
        // Resets the database and sets Statics.MAC and Statics.user to null, which the placeholder
        // test depends on.
        FirebaseTestData.clear();
    }

    @Test
    public void sharedPrefsAreWrittenAndReadWithoutAContextOnceStarted() {
        // Must run once before the reads and writes below, which take no context of their own.
        SharedPrefsGAM.inicioSharedPrefs(RuntimeEnvironment.getApplication());
        SharedPrefsGAM.escribeSharedBool("activo", true);
        SharedPrefsGAM.escribeSharedString("nombre", "La Esquina");
        SharedPrefsGAM.escribeSharedInt("cantidad", 3);

        assertTrue(SharedPrefsGAM.leeSharedBool("activo", false));
        assertEquals("La Esquina", SharedPrefsGAM.leeSharedString("nombre", null));
        assertEquals(3, SharedPrefsGAM.leeSharedInt("cantidad", 0));
        // A key that was never written returns the given default, here 7.
        assertEquals(7, SharedPrefsGAM.leeSharedInt("otra", 7));
    }

    @Test
    public void saveTimeWritesBothTimmePathsInSeconds() {
        Statics.MAC = "a1b2c3d4e5f6";
        // The user key is the e-mail with its dot written as a comma, as IngresoTest shows for the
        // signed-in owner.
        Statics.user = "duenio@mail,com";
        // 2500 ms is stored as whole seconds: both paths below hold 2, not 2.5.
        TallyMethods.saveTime(2500, "tutorial");
        FirebaseTestData.idle();

        Map<?, ?> timme = (Map<?, ?>) FirebaseTestData.read("timme");
        Map<?, ?> byUser = (Map<?, ?>) ((Map<?, ?>) timme.get("duenio@mail,com")).get("a1b2c3d4e5f6");
        // Under timme/user/MAC, the value sits five single-child levels down, under the "tutorial"
        // key.
        assertEquals(2L, leaf(byUser, 5));
        // The first key under the MAC node is also a direct child of timme and starts the second
        // path, which is six levels deep.
        String year = byUser.keySet().iterator().next().toString();
        Map<?, ?> byDate = (Map<?, ?>) timme.get(year);
        assertEquals(2L, leaf(byDate, 6));
    }

    @Test
    public void saveTimeWithoutMacOrUserUsesThePlaceholderAndSkipsShortTimes() {
        // 999 ms is below one second, so nothing is written and read returns null.
        TallyMethods.saveTime(999, "tutorial");
        assertNull(FirebaseTestData.read("timme"));

        TallyMethods.saveTime(1000, "tutorial");
        Map<?, ?> timme = (Map<?, ?>) FirebaseTestData.read("timme");
        // With MAC and user still null, one "SinMACoUser" key replaces both the user level and the
        // MAC level, and the word null never becomes a key.
        assertEquals(1L, leaf((Map<?, ?>) timme.get("SinMACoUser"), 5));
        assertFalse(timme.containsKey("null"));
    }

    @Test
    public void aTokenGotBeforeTheLocalIsChosenIsSentOnceItIs() {
        // The token arrives while MAC and user are null, so it cannot be written yet. The second
        // stretch of looper time, after they are set, is when the write happens.
        TallyMethods.sendRegistrationToServer("token1");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Statics.MAC = "a1b2c3d4e5f6";
        Statics.user = "duenio@mail,com";
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("token1", FirebaseTestData.read("tokens/a1b2c3d4e5f6/tokens/duenio@mail,com"));
    }

    @Test
    public void anElapsedTimeIsToldInTheLargestUnitWhateverTheTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // A non-UTC default zone checks that the result depends only on the duration. The finally
        // block restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
        try {
            long hour = 60 * 60 * 1000L;
            // Each result uses the largest whole unit. 2 h 1 min gives "2 horas", 25 h gives "1
            // día", and 65 days gives "2 meses".
            assertEquals("un instante", TallyMethods.formatDate2(1000, "H"));
            assertEquals("2 horas", TallyMethods.formatDate2(2 * hour + 60000, "H"));
            assertEquals("1 día", TallyMethods.formatDate2(25 * hour, "H"));
            assertEquals("3 días", TallyMethods.formatDate2(3 * 24 * hour, "H"));
            assertEquals("2 meses", TallyMethods.formatDate2(65 * 24 * hour, "H"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Goes down the only child depth times, then reads "tutorial". */
    private static Object leaf(Map<?, ?> node, int depth) {
        // Checking for exactly one child at each level makes an extra entry fail the test instead
        // of being passed over.
        for (int i = 0; i < depth; i++) {
            assertEquals(1, node.size());
            node = (Map<?, ?>) node.values().iterator().next();
        }
        return node.get("tutorial");
    }
}
