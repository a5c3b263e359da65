/*
 * Holds one fraccion of a comida: its own keyfb and idPAR, the owning comida's key and number, a
 * name, float price and percentage, a code, an active flag, a sales counter, a deleted flag and,
 * for combos, a map of FBIntegranteCombo entries. It has only the implicit constructor and a
 * setter per field; toString returns nombre and equals compares keyfb.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

import java.util.HashMap;

public class FBFraccion {

    private int idPAR;
    /**
     * The owning comida is referred to twice, by number here and by string in keyComida; this
     * class does not check that both point to the same comida.
     */
    private int idComidaPAR;
    private String keyfb;
    private String keyComida;
    private String nombre;
    /**
     * Price and percentage are independent floats; nothing here derives one from the other.
     */
    private float precio;
    private float porcentaje;
    private int codigo;
    private boolean activo;
    /**
     * A plain int with only get and set, so each update replaces the whole value; past
     * Integer.MAX_VALUE it would wrap to a negative number.
     */
    private int contadorVentas;
    private boolean eliminado;
    /**
     * Each entry pairs a padre and a hijo fraction with a cantidad; the map stays null until
     * setIntegrantesCombo assigns one.
     */
    private HashMap<String, FBIntegranteCombo> integrantesCombo; //COMBO

    public int getIdPAR() {
        return idPAR;
    }

    public int getIdComidaPAR() {
        return idComidaPAR;
    }

    public String getKeyfb() {
        return keyfb;
    }

    public String getKeyComida() {
        return keyComida;
    }

    public String getNombre() {
        return nombre;
    }

    public float getPrecio() {
        return precio;
    }

    public float getPorcentaje() {
        return porcentaje;
    }

    public int getCodigo() {
        return codigo;
    }

    public boolean isActivo() {
        return activo;
    }

    public int getContadorVentas() {
        return contadorVentas;
    }

    public boolean isEliminado() {
        return eliminado;
    }

    public HashMap<String, FBIntegranteCombo> getIntegrantesCombo() {
        return integrantesCombo;
    }

    public void setIdPAR(int idPAR) {
        this.idPAR = idPAR;
    }

    public void setIdComidaPAR(int idComidaPAR) {
        this.idComidaPAR = idComidaPAR;
    }

    public void setKeyfb(String keyfb) {
        this.keyfb = keyfb;
    }

    public void setKeyComida(String keyComida) {
        this.keyComida = keyComida;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setPrecio(float precio) {
        this.precio = precio;
    }

    public void setPorcentaje(float porcentaje) {
        this.porcentaje = porcentaje;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public void setContadorVentas(int contadorVentas) {
        this.contadorVentas = contadorVentas;
    }

    public void setEliminado(boolean eliminado) {
        this.eliminado = eliminado;
    }

    public void setIntegrantesCombo(HashMap<String, FBIntegranteCombo> integrantesCombo) {
        this.integrantesCombo = integrantesCombo;
    }

    @Override
    public String toString() {
        return nombre;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FBFraccion)) return false;
        // Fractions with the same keyfb are equal regardless of price or counter; a null keyfb on
        // the receiver throws NullPointerException.
        return this.keyfb.equals(((FBFraccion) o).keyfb);
    }
}
