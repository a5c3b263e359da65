/*
 * Bundles a dated stock snapshot as parallel lists of units, categories, quantities, names, alert
 * levels and prices, set together in the constructor and only read afterwards. The no-argument
 * constructor leaves every field null.
 */
package com.quadera.mypopappresto.POJOs;

import java.util.ArrayList;

public class StockDuenio {
    private String fecha;
    private ArrayList<String> medidas;
    private ArrayList<String> categorias;
    private ArrayList<Float> prodStock;
    private ArrayList<String> prodNombre;
    private ArrayList<Float> alertas;
    private ArrayList<Float> precios;

    public StockDuenio() {

    }

    /**
     * Nothing checks that the six lists have equal length, and the lists are kept as passed, so
     * the caller's later edits show through the getters.
     */
    public StockDuenio(String fecha, ArrayList<String> medidas, ArrayList<String> categorias, ArrayList<Float> prodStock, ArrayList<String> prodNombre,ArrayList<Float> alertas,ArrayList<Float> precios) {
        this.fecha = fecha;
        this.medidas = medidas;
        this.categorias = categorias;
        this.prodStock = prodStock;
        this.prodNombre = prodNombre;
        this.alertas = alertas;
        this.precios = precios;
    }

    public String getFecha() {
        return fecha;
    }

    public ArrayList<String> getMedidas() {
        return medidas;
    }

    public ArrayList<String> getCategorias() {
        return categorias;
    }

    public ArrayList<Float> getProdStock() {
        return prodStock;
    }

    public ArrayList<String> getProdNombre() {
        return prodNombre;
    }

    public ArrayList<Float> getAlertas() {
        return alertas;
    }

    public ArrayList<Float> getPrecios() {
        return precios;
    }
}
