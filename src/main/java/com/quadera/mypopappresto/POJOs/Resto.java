/*
 * Holds a restaurant's summary figures as plain fields with getters and setters: eight float
 * series for graphs, paired lists of descriptions and counts for tables, sales and most-sold
 * items, plus a day label, days until expiry and an amount to pay. Setters store the list passed
 * in as is, so later changes by the caller show through the getters. The constructor sets nothing,
 * so every list stays null until its setter runs.
 */
package com.quadera.mypopappresto.POJOs;

import java.util.ArrayList;

public class Resto {
    //GRAFICOS
    private ArrayList<Float> grafDto;
    /**
     * The graph series share the type ArrayList<Float> and are independent; nothing ties their
     * lengths to one another, so a chart drawing several series at once must check each size.
     */
    private ArrayList<Float> grafOtrosTC;
    private ArrayList<Float> grafPropina;
    private ArrayList<Float> grafIngresos;
    private ArrayList<Float> grafEgresos;
    private ArrayList<Float> grafEfectivo;
    private ArrayList<Float> grafEntradas;
    private ArrayList<Float> grafEliminados;

    /**
     * Descriptions and counts of tables are set separately, and no code here keeps their lengths
     * equal, so code that pairs them by index must check both sizes.
     */
    private ArrayList<String> descrMesas;
    private ArrayList<Integer> cantMesas;

    /**
     * Sale descriptions and daily sale amounts pair by index only if the caller sets them that
     * way; a mismatch goes unnoticed here.
     */
    private ArrayList<String> ventasDescr;
    private ArrayList<Float> ventasDia;

    /**
     * Names and counts of most-sold items are likewise two separate lists whose sizes nothing here
     * checks.
     */
    private ArrayList<String> nombrMasVend;
    private ArrayList<Integer> cantMasVend;

    /**
     * The two int fields default to zero before their setters run, so zero cannot be told apart
     * from unset.
     */
    private String jornada;
    private int venceEnDias;
    private int aPagar;

    public Resto() {
    }

    public int getaPagar() {
        return aPagar;
    }

    public ArrayList<String> getVentasDescr() {
        return ventasDescr;
    }

    public ArrayList<Integer> getCantMasVend() {
        return cantMasVend;
    }

    public ArrayList<Integer> getCantMesas() {
        return cantMesas;
    }

    public ArrayList<String> getDescrMesas() {
        return descrMesas;
    }

    public ArrayList<String> getNombrMasVend() {
        return nombrMasVend;
    }

    public int getVenceEnDias() {
        return venceEnDias;
    }

    public ArrayList<Float> getVentasDia() {
        return ventasDia;
    }

    public String getJornada() {
        return jornada;
    }

    public void setCantMasVend(ArrayList<Integer> cantMasVend) {
        this.cantMasVend = cantMasVend;
    }

    public void setCantMesas(ArrayList<Integer> cantMesas) {
        this.cantMesas = cantMesas;
    }

    public void setDescrMesas(ArrayList<String> descrMesas) {
        this.descrMesas = descrMesas;
    }

    public void setNombrMasVend(ArrayList<String> nombrMasVend) {
        this.nombrMasVend = nombrMasVend;
    }

    public void setVenceEnDias(int venceEnDias) {
        this.venceEnDias = venceEnDias;
    }

    public void setVentasDia(ArrayList<Float> ventasDia) {
        this.ventasDia = ventasDia;
    }

    public void setJornada(String jornada) {
        this.jornada = jornada;
    }

    public void setVentasDescr(ArrayList<String> ventasDescr) {
        this.ventasDescr = ventasDescr;
    }

    public void setaPagar(int aPagar) {
        this.aPagar = aPagar;
    }

    /**
     * Each getter returns the stored list itself, so code that edits it changes this object's data
     * too.
     */
    public ArrayList<Float> getGrafDto() {
        return grafDto;
    }

    public void setGrafDto(ArrayList<Float> grafDto) {
        this.grafDto = grafDto;
    }

    public ArrayList<Float> getGrafPropina() {
        return grafPropina;
    }

    public void setGrafPropina(ArrayList<Float> grafPropina) {
        this.grafPropina = grafPropina;
    }

    public ArrayList<Float> getGrafOtrosTC() {
        return grafOtrosTC;
    }

    public void setGrafOtrosTC(ArrayList<Float> grafOtrosTC) {
        this.grafOtrosTC = grafOtrosTC;
    }

    public ArrayList<Float> getGrafIngresos() {
        return grafIngresos;
    }

    public void setGrafIngresos(ArrayList<Float> grafIngresos) {
        this.grafIngresos = grafIngresos;
    }

    public ArrayList<Float> getGrafEgresos() {
        return grafEgresos;
    }

    public void setGrafEgresos(ArrayList<Float> grafEgresos) {
        this.grafEgresos = grafEgresos;
    }

    public ArrayList<Float> getGrafEfectivo() {
        return grafEfectivo;
    }

    public void setGrafEfectivo(ArrayList<Float> grafEfectivo) {
        this.grafEfectivo = grafEfectivo;
    }

    public ArrayList<Float> getGrafEntradas() {
        return grafEntradas;
    }

    public void setGrafEntradas(ArrayList<Float> grafEntradas) {
        this.grafEntradas = grafEntradas;
    }

    public ArrayList<Float> getGrafEliminados() {
        return grafEliminados;
    }

    public void setGrafEliminados(ArrayList<Float> grafEliminados) {
        this.grafEliminados = grafEliminados;
    }
}
