/*
 * Gathers a whole carta under one keyCarta, keeping each kind of entity in its own HashMap indexed
 * by string, plus a plain list of strings in macs and a single FBUltimosModificados record. The
 * class has only getters and no constructor arguments or setters, so these fields are filled by
 * means outside its methods.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

import java.util.ArrayList;
import java.util.HashMap;

public class FBCarta {

    private String keyCarta;

    /**
     * Every getter returns the stored map object itself, so a change made through one caller's
     * reference is seen by every other holder of this carta.
     */
    private HashMap<String, FBCategoria> categorias;
    private HashMap<String, FBComida> comidas;
    private HashMap<String, FBFraccion> fracciones;
    private HashMap<String, FBIngrediente> ingredientes;
    private HashMap<String, FBStock> stocks;
    private HashMap<String, FBActivo> activos;
    private HashMap<String, FBMedida> medidas;
    private HashMap<String, FBTipoImpresion> tipoImpresion;
    private ArrayList<String> macs;
    private FBUltimosModificados ultimosModificados;

    public String getKeyCarta() {
        return keyCarta;
    }

    public HashMap<String, FBCategoria> getCategorias() {
        return categorias;
    }

    public HashMap<String, FBComida> getComidas() {
        return comidas;
    }

    public HashMap<String, FBFraccion> getFracciones() {
        return fracciones;
    }

    public HashMap<String, FBIngrediente> getIngredientes() {
        return ingredientes;
    }

    public ArrayList<String> getMacs() {
        return macs;
    }

    public HashMap<String, FBStock> getStocks() {
        return stocks;
    }

    public HashMap<String, FBActivo> getActivos() {
        return activos;
    }

    public HashMap<String, FBMedida> getMedidas() {
        return medidas;
    }

    public HashMap<String, FBTipoImpresion> getTipoImpresion() {
        return tipoImpresion;
    }

    public FBUltimosModificados getUltimosModificados() {
        return ultimosModificados;
    }
}
