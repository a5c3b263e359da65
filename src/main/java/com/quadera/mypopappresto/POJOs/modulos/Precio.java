/*
 * Holds three integer amounts, ARS, CLP and USD, which the database layer stores as three nullable
 * INTEGER columns of the modulopojo row that embeds a Precio.
 */
package com.quadera.mypopappresto.POJOs.modulos;

import android.arch.persistence.room.Ignore;

public class Precio
{
    private int ARS;
    private int CLP;
    private int USD;

    /**
     * Room skips this constructor and builds each read Precio through the three-argument one
     * instead.
     */
    @Ignore
    public Precio(){}

    public Precio(int ARS, int CLP, int USD) {
        this.ARS = ARS;
        this.CLP = CLP;
        this.USD = USD;
    }

    public int getARS() {
        return ARS;
    }

    public void setARS(int ARS) {
        this.ARS = ARS;
    }

    public int getCLP() {
        return CLP;
    }

    public void setCLP(int CLP) {
        this.CLP = CLP;
    }

    public int getUSD() {
        return USD;
    }

    public void setUSD(int USD) {
        this.USD = USD;
    }
}
