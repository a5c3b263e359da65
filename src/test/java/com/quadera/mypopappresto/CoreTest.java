package com.quadera.mypopappresto;

import com.dalrolio.librerias.gam.sharedpreferencesgam.SharedPrefsGAM;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Before
    public void setUp() {
        FirebaseTestData.clear();
    }

    @Test
    public void sharedPrefsAreWrittenAndReadWithoutAContextOnceStarted() {
        SharedPrefsGAM.inicioSharedPrefs(RuntimeEnvironment.getApplication());
        SharedPrefsGAM.escribeSharedBool("activo", true);
        SharedPrefsGAM.escribeSharedString("nombre", "La Esquina");
        SharedPrefsGAM.escribeSharedInt("cantidad", 3);

        assertTrue(SharedPrefsGAM.leeSharedBool("activo", false));
        assertEquals("La Esquina", SharedPrefsGAM.leeSharedString("nombre", null));
        assertEquals(3, SharedPrefsGAM.leeSharedInt("cantidad", 0));
        assertEquals(7, SharedPrefsGAM.leeSharedInt("otra", 7));
    }

    @Test
    public void saveTimeWritesBothTimmePathsInSeconds() {
        Statics.MAC = "a1b2c3d4e5f6";
        Statics.user = "duenio@mail,com";
        TallyMethods.saveTime(2500, "tutorial");
        FirebaseTestData.idle();

        Map<?, ?> timme = (Map<?, ?>) FirebaseTestData.read("timme");
        Map<?, ?> byUser = (Map<?, ?>) ((Map<?, ?>) timme.get("duenio@mail,com")).get("a1b2c3d4e5f6");
        assertEquals(2L, leaf(byUser, 5));
        String year = byUser.keySet().iterator().next().toString();
        Map<?, ?> byDate = (Map<?, ?>) timme.get(year);
        assertEquals(2L, leaf(byDate, 6));
    }

    @Test
    public void saveTimeWithoutMacOrUserUsesThePlaceholderAndSkipsShortTimes() {
        TallyMethods.saveTime(999, "tutorial");
        assertNull(FirebaseTestData.read("timme"));

        TallyMethods.saveTime(1000, "tutorial");
        Map<?, ?> timme = (Map<?, ?>) FirebaseTestData.read("timme");
        assertEquals(1L, leaf((Map<?, ?>) timme.get("SinMACoUser"), 5));
        assertFalse(timme.containsKey("null"));
    }

    /** Goes down the only child depth times, then reads "tutorial". */
    private static Object leaf(Map<?, ?> node, int depth) {
        for (int i = 0; i < depth; i++) {
            assertEquals(1, node.size());
            node = (Map<?, ?>) node.values().iterator().next();
        }
        return node.get("tutorial");
    }
}
