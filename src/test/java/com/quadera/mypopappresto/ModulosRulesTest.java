/*
 * Plain rule tests for modules, with no screens involved. Cliente and ModuloActivo objects are
 * built straight from their POJOs, with dates counted from today through ModulosTest.day. The
 * tests check which state estadoDelModulo derives, what puedeContratar allows in each state, and
 * what Cuenta totals for this month and the next. The account test sets the static lists
 * Modulo.modulos and ModuloActivo.modulosActivos before building the Cuenta, and its expected
 * values depend on those lists.
 */
package com.quadera.mypopappresto;

import com.quadera.mypopappresto.POJOs.modulos.Cliente;
import com.quadera.mypopappresto.POJOs.modulos.ClientePOJO;
import com.quadera.mypopappresto.POJOs.modulos.Cuenta;
import com.quadera.mypopappresto.POJOs.modulos.Modulo;
import com.quadera.mypopappresto.POJOs.modulos.ModuloActivo;
import com.quadera.mypopappresto.POJOs.modulos.ModuloActivo.Estado;
import com.quadera.mypopappresto.POJOs.modulos.ModuloActivoPOJO;
import com.quadera.mypopappresto.POJOs.modulos.ModuloPOJO;
import com.quadera.mypopappresto.POJOs.modulos.Precio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static com.quadera.mypopappresto.ModulosTest.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModulosRulesTest {

    /**
     * The client's period is 30 days and ends endsIn days from today. For example, cliente(20)
     * runs from day(-10) to day(20), while a negative endsIn gives a period that has already
     * ended.
     */
    private static Cliente cliente(int endsIn) {
        ClientePOJO pojo = new ClientePOJO();
        pojo.setId("a1b2c3d4e5f6");
        pojo.setKeyPrecio("ARS");
        pojo.setFechaInicio(day(endsIn - 30));
        pojo.setFechaFin(day(endsIn));
        return new Cliente(pojo, 0);
    }

    /**
     * Arguments are passed to ModuloActivoPOJO in its constructor order. descrDto is "Promo" only
     * when dto is nonzero, which is why the promo text appears in account lines only for
     * discounted modules.
     */
    private static ModuloActivo activo(String id, boolean activo, boolean desactEnFechaFin, int precio, int dto, String finPrueba) {
        return new ModuloActivo(new ModuloActivoPOJO(activo, desactEnFechaFin, dto == 0 ? null : "Promo", dto,
                finPrueba, id, "a1b2c3d4e5f6", precio, null, 0));
    }

    @Test
    public void stateOfAModuleFollowsTrialAndPeriodDates() {
        Cliente vigente = cliente(20);
        // A module that was never active and is not set to end counts as never tried. A trial end
        // still in the future gives A_PRUEBA, while a past date or an unparsable one such as "sin
        // fecha" gives DESACTIVADO.
        assertEquals(Estado.NUNCA_PROBO, activo("m", false, false, 0, 0, null).estadoDelModulo(vigente));
        assertEquals(Estado.A_PRUEBA, activo("m", false, true, 0, 0, day(5)).estadoDelModulo(vigente));
        assertEquals(Estado.DESACTIVADO, activo("m", false, true, 0, 0, day(-3)).estadoDelModulo(vigente));
        assertEquals(Estado.DESACTIVADO, activo("m", false, true, 0, 0, "sin fecha").estadoDelModulo(vigente));
        // An active module stays ACTIVO even with 1 day left in the period; with desactEnFechaFin
        // it is marked to be dropped. Once the period has ended it is in grace 5 days after the
        // end and expired 11 days after, so the grace limit lies between those two.
        assertEquals(Estado.ACTIVO, activo("m", true, false, 500, 0, null).estadoDelModulo(vigente));
        assertEquals(Estado.ACTIVO, activo("m", true, false, 500, 0, null).estadoDelModulo(cliente(1)));
        assertEquals(Estado.ACTIVO_PERO_POR_DAR_DE_BAJA, activo("m", true, true, 500, 0, null).estadoDelModulo(vigente));
        assertEquals(Estado.ACTIVO_EN_DIAS_DE_GRACIA, activo("m", true, false, 500, 0, null).estadoDelModulo(cliente(-5)));
        assertEquals(Estado.VENCIDO, activo("m", true, false, 500, 0, null).estadoDelModulo(cliente(-11)));
    }

    @Test
    public void whatEachStateAllowsToContract() {
        Cliente vigente = cliente(20);
        // No module record means the module can be contracted if there is a client, but never
        // without one.
        assertTrue(ModuloActivo.puedeContratar(null, vigente));
        assertFalse(ModuloActivo.puedeContratar(null, null));
        assertTrue(ModuloActivo.puedeContratar(activo("m", false, true, 0, 0, day(5)), vigente));
        assertTrue(ModuloActivo.puedeContratar(activo("m", false, true, 0, 0, day(-3)), vigente));
        assertTrue(ModuloActivo.puedeContratar(activo("m", true, true, 500, 0, null), vigente));
        // Only modules on trial, deactivated, or set to be dropped can be contracted again; an
        // active module cannot, whether the period is current, in grace or expired.
        assertFalse(ModuloActivo.puedeContratar(activo("m", true, false, 500, 0, null), vigente));
        assertFalse(ModuloActivo.puedeContratar(activo("m", true, false, 500, 0, null), cliente(-5)));
        assertFalse(ModuloActivo.puedeContratar(activo("m", true, false, 500, 0, null), cliente(-11)));
    }

    @Test
    public void accountSumsActiveModulesAndLeavesEndingOnesOutOfNextMonth() throws Exception {
        // The catalogue entry's price amount 600 is what the next month charges, against the 500
        // stored on the active record.
        ModuloPOJO pojo = new ModuloPOJO("conexion", null, null, null, null, new Precio(600, 5000, 12), "Conexión");
        Modulo.modulos = new ArrayList<>(Arrays.asList(new Modulo(pojo)));
        ModuloActivo.modulosActivos = new ArrayList<>(Arrays.asList(
                activo("conexion", true, false, 500, -50, null),
                activo("otro", true, false, 300, 0, null),
                activo("baja", true, true, 200, 0, null),
                activo("prueba", false, true, 0, 0, day(3))));
        Cliente cliente = cliente(5);
        Cuenta cuenta = new Cuenta(cliente);

        // This month: conexion 500 with dto -50 gives 550, listed as "(500 + 50)", so a negative
        // dto adds to the price; otro adds 300 and baja 200, while the trial module adds nothing,
        // for 1050 in all.
        assertEquals(550 + 300 + 200, cuenta.getActual());
        // Next month lists only Conexión at its catalogue 600. Neither otro, which has no
        // catalogue entry here, nor baja, which is set to end, appears.
        assertEquals(600, cuenta.getProx());
        // The line for conexion uses the catalogue title, while the modules that have no catalogue
        // entry show their raw id.
        assertEquals("Conexión= 550 (500 + 50) Promo\notro= 300\nbaja= 200", cuenta.getDetalleActual());
        assertEquals("Conexión= 600", cuenta.getDetalleProx());
        // With 5 or 1 days left the remaining days are shown, with 15 only "Pagado", and 2 days
        // after the end the text becomes "VENCIDO hace 2 días".
        assertEquals("Pagado 5 días restantes", cuenta.getPagado());
        assertEquals(R.color.colorAccent, cuenta.getColorPagado());
        assertEquals("VENCIDO hace 2 días", new Cuenta(cliente(-2)).getPagado());
        assertEquals("Pagado 1 días restantes", new Cuenta(cliente(1)).getPagado());
        assertEquals("Pagado", new Cuenta(cliente(15)).getPagado());
    }
}
