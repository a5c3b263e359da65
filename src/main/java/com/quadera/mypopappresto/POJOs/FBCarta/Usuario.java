/*
 * Mutable bean for a user record: a mail list, a stockCentralizado flag, a nombre, a carta string,
 * a numSucursal int and a map of VinculadoCon entries. Each field has a plain getter and setter
 * and no logic.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

import java.util.ArrayList;
import java.util.HashMap;

public class Usuario {

    /**
     * No initializer, so getMails returns null until setMails is called.
     */
    private ArrayList<String> mails;
    private boolean stockCentralizado;
    private String nombre;
    private String carta;
    private int numSucursal;
    private HashMap<String, VinculadoCon> vinculadoCon;

    public Usuario() {
    }

    public ArrayList<String> getMails() {
        return mails;
    }

    public String getNombre() {
        return nombre;
    }

    public String getCarta() {
        return carta;
    }

    public int getNumSucursal() {
        return numSucursal;
    }

    public boolean isStockCentralizado() {
        return stockCentralizado;
    }

    /**
     * Returns the stored map itself, so callers that modify it change this object's state.
     */
    public HashMap<String, VinculadoCon> getVinculadoCon() {
        return vinculadoCon;
    }

    public void setMails(ArrayList<String> mails) {
        this.mails = mails;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setCarta(String carta) {
        this.carta = carta;
    }

    public void setNumSucursal(int numSucursal) {
        this.numSucursal = numSucursal;
    }

    public void setStockCentralizado(boolean stockCentralizado) {
        this.stockCentralizado = stockCentralizado;
    }

    public void setVinculadoCon(HashMap<String, VinculadoCon> vinculadoCon) {
        this.vinculadoCon = vinculadoCon;
    }

}
