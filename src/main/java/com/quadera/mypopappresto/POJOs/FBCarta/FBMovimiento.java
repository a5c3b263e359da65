/*
 * Records one movimiento on the carta: a long fecha with separate month and year, a title, note,
 * user and completion flag, the path of the affected object, source and target sucursal keys,
 * untyped old and new values, and an int operation code. Unlike the other beans here, equals and
 * hashCode are both overridden and agree, using only fecha and operacion.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

public class FBMovimiento {

    /**
     * Month and year are kept as their own fields; nothing in this class derives them from fecha,
     * so the three can disagree if set separately.
     */
    private long fecha;
    private int month;
    private int year;
    private String keyfb;
    private String title;
    private String observacion;
    private String usuario;
    private boolean completado;
    /**
     * A path string to the changed object, kept as text and not resolved by this class.
     */
    private String rutaDeObjeto;
    private String keyDesdeSucursal;
    private String keyParaSucursal;
    /**
     * Both values are typed Object, so whatever was written before and after a change is kept
     * uncast.
     */
    private Object vAnterior;
    private Object vNuevo;
    /**
     * Stored as an int, not as Operacion; this class does no conversion, so if ordinals are
     * stored, inserting a constant mid-list would shift every later value.
     */
    private int operacion;

    /**
     * Tipos posibles de movimiento realizado sobre la carta
     */
    public enum Operacion {
        /**
         * The 34 constants have ordinals 0 to 33 in the order listed: ten groups of three prefixed
         * A_, B_ and M_, then four stock and purchase operations.
         */
        A_CATEGORIA,
        B_CATEGORIA,
        M_CATEGORIA,
        A_COMIDA,
        B_COMIDA,
        M_COMIDA,
        A_FRACCION,
        B_FRACCION,
        M_FRACCION,
        A_ACTIVO,
        B_ACTIVO,
        M_ACTIVO,
        A_INGREDIENTE,
        B_INGREDIENTE,
        M_INGREDIENTE,
        A_INTEGRANTE_COMBO,
        B_INTEGRANTE_COMBO,
        M_INTEGRANTE_COMBO,
        A_INTEGRANTE_INGREDIENTE,
        B_INTEGRANTE_INGREDIENTE,
        M_INTEGRANTE_INGREDIENTE,
        A_MEDIDA,
        B_MEDIDA,
        M_MEDIDA,
        A_STOCK,
        B_STOCK,
        M_STOCK,
        A_TIPO_IMPRESION,
        B_TIPO_IMPRESION,
        M_TIPO_IMPRESION,
        ENTRADA_MERCADERIA,
        SALIDA_MERCADERIA,
        TRANSFERENCIA_MERCADERIA,
        COMPRA
    }

    public long getFecha() {
        return fecha;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public String getKeyfb() {
        return keyfb;
    }

    public String getTitle() {
        return title;
    }

    public String getObservacion() {
        return observacion;
    }

    public String getUsuario() {
        return usuario;
    }

    public boolean isCompletado() {
        return completado;
    }

    public String getRutaDeObjeto() {
        return rutaDeObjeto;
    }

    public String getKeyDesdeSucursal() {
        return keyDesdeSucursal;
    }

    public String getKeyParaSucursal() {
        return keyParaSucursal;
    }

    public Object getvAnterior() {
        return vAnterior;
    }

    public Object getvNuevo() {
        return vNuevo;
    }

    public int getOperacion() {
        return operacion;
    }

    public void setFecha(long fecha) {
        this.fecha = fecha;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setKeyfb(String keyfb) {
        this.keyfb = keyfb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public void setCompletado(boolean completado) {
        this.completado = completado;
    }

    public void setRutaDeObjeto(String rutaDeObjeto) {
        this.rutaDeObjeto = rutaDeObjeto;
    }

    public void setKeyDesdeSucursal(String keyDesdeSucursal) {
        this.keyDesdeSucursal = keyDesdeSucursal;
    }

    public void setKeyParaSucursal(String keyParaSucursal) {
        this.keyParaSucursal = keyParaSucursal;
    }

    public void setvAnterior(Object vAnterior) {
        this.vAnterior = vAnterior;
    }

    public void setvNuevo(Object vNuevo) {
        this.vNuevo = vNuevo;
    }

    public void setOperacion(int operacion) {
        this.operacion = operacion;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; a different class, including a subclass, is never
        // equal.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FBMovimiento that = (FBMovimiento) o;
        if (fecha != that.fecha)
            return false;
        // Only fecha and operacion count, so two movements with the same fecha and operation code
        // are equal even with different titles or users.
        return operacion == that.operacion;
    }

    @Override
    public int hashCode() {
        // Folds the long into an int by XORing its high and low halves: fecha 5 gives 5, while
        // fecha 4294967296 (2^32) gives 4294967297, whose low 32 bits are 1.
        int result = (int) (fecha ^ (fecha >>> 32));
        // Mixes in the operation code; with a folded fecha of 5 and operacion 3 the result is
        // 31*5+3 = 158.
        result = 31 * result + operacion;
        return result;
    }
}
