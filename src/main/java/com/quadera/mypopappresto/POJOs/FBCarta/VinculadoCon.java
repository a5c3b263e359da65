/*
 * Mutable bean for one VinculadoCon entry: an aceptado flag, a nombre, a mac string, a numSucursal
 * and a mail list. It is the value type of the map held by Usuario.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

import java.util.ArrayList;

public class VinculadoCon {
    /**
     * Defaults to false and mails defaults to null, because the class has only the implicit
     * no-argument constructor.
     */
    private boolean aceptado;
    private String nombre;
    private String mac;
    private int numSucursal;
    private ArrayList<String> mails;

    public boolean isAceptado() {
        return aceptado;
    }

    public String getMac() {
        return mac;
    }

    public int getNumSucursal() {
        return numSucursal;
    }

    public ArrayList<String> getMails() {
        return mails;
    }

    public String getNombre() {
        return nombre;
    }

    public void setAceptado(boolean aceptado) {
        this.aceptado = aceptado;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNumSucursal(int numSucursal) {
        this.numSucursal = numSucursal;
    }

    public void setMails(ArrayList<String> mails) {
        this.mails = mails;
    }
}
