/*
 * Carries one long value for each of nine named areas plus an int idPar. A public no-argument
 * constructor and a setter per field let the object be filled one field at a time, and the
 * nine-argument constructor builds it in one call. It holds no logic: each getter returns exactly
 * what was last stored in its field.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

public class FBUltimosModificados {

    /**
     * Not covered by the nine-argument constructor, so it stays 0 unless setIdPar is called.
     */
    private int idPar;
    private long categorias;
    private long comidas;
    private long fracciones;
    private long ingredientes;
    private long macs;
    private long medidas;
    private long tipoImpresion;
    private long stocks;
    private long activos;

    /**
     * Leaves every field at its default of 0, to be filled later through the setters.
     */
    public FBUltimosModificados() {
    }

    /**
     * Parameters start with activos and then run alphabetically, not in field declaration order.
     * Since all nine are long, swapping two arguments still compiles and silently stores values in
     * the wrong fields.
     */
    public FBUltimosModificados(long activos, long categorias, long comidas, long fracciones, long ingredientes, long macs, long medidas, long stocks, long tipoImpresion) {
        this.activos = activos;
        this.categorias = categorias;
        this.comidas = comidas;
        this.fracciones = fracciones;
        this.ingredientes = ingredientes;
        this.macs = macs;
        this.medidas = medidas;
        this.stocks = stocks;
        this.tipoImpresion = tipoImpresion;
    }

    public long getCategorias() {
        return categorias;
    }

    public long getComidas() {
        return comidas;
    }

    public long getFracciones() {
        return fracciones;
    }

    public long getIngredientes() {
        return ingredientes;
    }

    public long getMacs() {
        return macs;
    }

    public long getMedidas() {
        return medidas;
    }

    public long getTipoImpresion() {
        return tipoImpresion;
    }

    public long getStocks() {
        return stocks;
    }

    public long getActivos() {
        return activos;
    }

    public int getIdPar() {
        return idPar;
    }

    public void setIdPar(int idPar) {
        this.idPar = idPar;
    }

    public void setActivos(long activos) {
        this.activos = activos;
    }

    public void setCategorias(long categorias) {
        this.categorias = categorias;
    }

    public void setComidas(long comidas) {
        this.comidas = comidas;
    }

    public void setFracciones(long fracciones) {
        this.fracciones = fracciones;
    }

    public void setIngredientes(long ingredientes) {
        this.ingredientes = ingredientes;
    }

    public void setMacs(long macs) {
        this.macs = macs;
    }

    public void setMedidas(long medidas) {
        this.medidas = medidas;
    }

    public void setStocks(long stocks) {
        this.stocks = stocks;
    }

    public void setTipoImpresion(long tipoImpresion) {
        this.tipoImpresion = tipoImpresion;
    }
}
