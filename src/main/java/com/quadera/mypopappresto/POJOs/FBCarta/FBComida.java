/*
 * Holds one comida: numeric ids and code, name and description, stock thresholds and cost as
 * floats, several boolean flags, its own keyfb, the key of its category, and two maps that link it
 * to fractions and ingredients. Only the empty constructor exists, so every value arrives through
 * its setter, and fields never set keep false, 0 or null. toString returns nombreComida and equals
 * compares keyfb only.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

import java.util.HashMap;

public class FBComida {

    private int idPAR;
    private String descripcion;
    private String nombreComida;
    private int idRubro;
    /**
     * These flags are stored apart from keysFracciones and ingredientes; nothing in this class
     * keeps them in step with whether those maps are null or empty.
     */
    private boolean tieneFracciones;
    private boolean tieneIngredientes;
    /**
     * Thresholds and cost are float, so fractional amounts such as 0.5 are kept, with float
     * rounding (0.1f is not exactly one tenth).
     */
    private float stockAlerta;
    private float stockMinimo;
    private boolean alertaStock;
    private float costo;
    private int codigo;
    private boolean esCombo;
    private boolean activado;
    private boolean eliminado;
    private String keyfb;
    /**
     * Holds a category key string rather than an FBCategoria, so finding the category means
     * matching this string against a category's keyfb.
     */
    private String keyCategoria;
    /**
     * A map of strings to strings, so fractions are referenced by key only and the FBFraccion
     * objects must be looked up elsewhere.
     */
    private HashMap<String, String> keysFracciones;
    /**
     * Uses the same link type as FBIngrediente.comidas, so one comida-ingrediente pairing with its
     * cantidad can be reached from either side.
     */
    private HashMap<String, FBIntegranteIngrediente> ingredientes;

    public FBComida(){}

    public int getIdPAR() {
        return idPAR;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getNombreComida() {
        return nombreComida;
    }

    public int getIdRubro() {
        return idRubro;
    }

    public boolean isTieneFracciones() {
        return tieneFracciones;
    }

    public boolean isTieneIngredientes() {
        return tieneIngredientes;
    }

    public float getStockAlerta() {
        return stockAlerta;
    }

    public float getStockMinimo() {
        return stockMinimo;
    }

    public boolean isAlertaStock() {
        return alertaStock;
    }

    public float getCosto() {
        return costo;
    }

    public int getCodigo() {
        return codigo;
    }

    public boolean isEsCombo() {
        return esCombo;
    }

    public boolean isActivado() {
        return activado;
    }

    public boolean isEliminado() {
        return eliminado;
    }

    public String getKeyfb() {
        return keyfb;
    }

    public String getKeyCategoria() {
        return keyCategoria;
    }

    public HashMap<String, String> getKeysFracciones() {
        return keysFracciones;
    }

    public HashMap<String, FBIntegranteIngrediente> getIngredientes() {
        return ingredientes;
    }

    public void setIdPAR(int idPAR) {
        this.idPAR = idPAR;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setNombreComida(String nombreComida) {
        this.nombreComida = nombreComida;
    }

    public void setIdRubro(int idRubro) {
        this.idRubro = idRubro;
    }

    public void setTieneFracciones(boolean tieneFracciones) {
        this.tieneFracciones = tieneFracciones;
    }

    public void setTieneIngredientes(boolean tieneIngredientes) {
        this.tieneIngredientes = tieneIngredientes;
    }

    public void setStockAlerta(float stockAlerta) {
        this.stockAlerta = stockAlerta;
    }

    public void setStockMinimo(float stockMinimo) {
        this.stockMinimo = stockMinimo;
    }

    public void setAlertaStock(boolean alertaStock) {
        this.alertaStock = alertaStock;
    }

    public void setCosto(float costo) {
        this.costo = costo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public void setEsCombo(boolean esCombo) {
        this.esCombo = esCombo;
    }

    public void setActivado(boolean activado) {
        this.activado = activado;
    }

    public void setEliminado(boolean eliminado) {
        this.eliminado = eliminado;
    }

    public void setKeyfb(String keyfb) {
        this.keyfb = keyfb;
    }

    public void setKeyCategoria(String keyCategoria) {
        this.keyCategoria = keyCategoria;
    }

    public void setKeysFracciones(HashMap<String, String> keysFracciones) {
        this.keysFracciones = keysFracciones;
    }

    public void setIngredientes(HashMap<String, FBIntegranteIngrediente> ingredientes) {
        this.ingredientes = ingredientes;
    }

    @Override
    public String toString() {
        return nombreComida;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FBComida)) return false;
        // Identity rests on keyfb alone, so two snapshots of the same comida with different prices
        // or flags compare equal; a null keyfb on the receiver throws NullPointerException.
        return this.keyfb.equals(((FBComida) o).keyfb);
    }
}
