/*
 * Wraps a ClientePOJO together with the last version number read, and turns it plus a Cuenta into
 * display strings for the period, amount and payment state. Equality follows the POJO's id. A
 * static list shares known clients across the app.
 */
package com.quadera.mypopappresto.POJOs.modulos;

import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;

public class Cliente {

    public static final String FIRE_URL_Version = "modulosactv";

    public static final String FECHAINICIO = "fechaInicio";
    public static final String FECHAFIN = "fechaFin";
    public static final String ALIAS = "alias";
    /**
     * Static and mutable, so every caller sees and edits the same list.
     */
    public static ArrayList<Cliente> clientes = new ArrayList<>();
    private ClientePOJO clietePOJO;
    private int ultimaVersionLeida;

    public Cliente(ClientePOJO clietePOJO, int ultimaVersionLeida) {
        this.clietePOJO = clietePOJO;
        this.ultimaVersionLeida = ultimaVersionLeida;
    }

    public ClientePOJO getClietePOJO() {
        return clietePOJO;
    }

    public int getUltimaVersionLeida() {
        return ultimaVersionLeida;
    }

    public void setUltimaVersionLeida(int ultimaVersionLeida) {
        this.ultimaVersionLeida = ultimaVersionLeida;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Cliente cliente = (Cliente) o;
        // Two clients are equal when their POJOs have the same id; both POJOs and that id must be
        // non-null or this throws.
        return clietePOJO.getId().equals(cliente.clietePOJO.getId());
    }

    @Override
    public int hashCode() {
        return clietePOJO.hashCode();
    }

    /**
     * Yields four lines; for keyPrecio ARS and actual 1500 the second line reads ARS $1500. The
     * cuenta argument must be non-null.
     */
    public String getCuentaActual(Cuenta cuenta) {
        return getClietePOJO().getFechaInicio() + " a " + getClietePOJO().getFechaFin()
                + "\n" + getClietePOJO().getKeyPrecio() + " $" + cuenta.getActual()
                + "\n" + cuenta.getPagado() + "\n" + cuenta.getDetalleActual();
    }

    public String getPeriodoActual() {
        return TallyMethods.formatDate(getClietePOJO().getFechaInicio())
                + " a " + TallyMethods.formatDate(getClietePOJO().getFechaFin());
    }

    public String getImporte(Cuenta cuenta) {
        // Unlike getCuentaActual and getCuentaProx, a null cuenta gives an empty string instead of
        // throwing.
        if (cuenta != null) {
            return getClietePOJO().getKeyPrecio() + " $" + cuenta.getActual()
                    + "   " + cuenta.getPagado();
        }
return "";
    }

    public String getCuentaProx(Cuenta cuenta) {
        return "Próx. Mes = " + getClietePOJO().getKeyPrecio() + " $" + cuenta.getProx();

    }
}
