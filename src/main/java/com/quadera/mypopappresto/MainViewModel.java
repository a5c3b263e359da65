/*
 * Keeps session state for the main screen across configuration changes. It holds the restaurant
 * list and its count, numRestoElegido, the MAC and user, and the current branch with its email and
 * MAC. Every member is a plain field with a getter and setter, so nothing is notified when a value
 * changes and callers must read it again.
 */
package com.quadera.mypopappresto;

import android.arch.lifecycle.ViewModel;

import com.quadera.mypopappresto.POJOs.FBCarta.Usuario;

import java.util.ArrayList;

public class MainViewModel extends ViewModel {

    /**
     * Defaults are 0 and false; the object fields stay null until a setter runs, and
     * numRestoElegido also starts at 0.
     */
    private int cantRestos = 0;
    private boolean iniciado = false;
    private ArrayList<DatosResto> datosRestos;
    private int numRestoElegido;

    public boolean isLeyendo() {
        return leyendo;
    }

    public void setLeyendo(boolean leyendo) {
        this.leyendo = leyendo;
    }

    /**
     * Declared after its accessors; it is false until set.
     */
    private boolean leyendo;


    public int getCantRestos() {
        return cantRestos;
    }

    public void setCantRestos(int cantRestos) {
        this.cantRestos = cantRestos;
    }

    public ArrayList<DatosResto> getDatosRestos() {
        return datosRestos;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through here.
     */
    public void setDatosRestos(ArrayList<DatosResto> datosRestos) {
        this.datosRestos = datosRestos;
    }


    private String MAC;
    private String user;
    private Usuario sucursalActual;
    private String emailSucursalActual;
    private String macSucursalActual;

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public Usuario getSucursalActual() {
        return sucursalActual;
    }

    public void setSucursalActual(Usuario sucursalActual) {
        this.sucursalActual = sucursalActual;
    }

    public String getEmailSucursalActual() {
        return emailSucursalActual;
    }

    public void setEmailSucursalActual(String emailSucursalActual) {
        this.emailSucursalActual = emailSucursalActual;
    }

    public String getMacSucursalActual() {
        return macSucursalActual;
    }

    public void setMacSucursalActual(String macSucursalActual) {
        this.macSucursalActual = macSucursalActual;
    }

    public boolean isIniciado() {
        return iniciado;
    }

    public void setIniciado(boolean iniciado) {
        this.iniciado = iniciado;
    }

    public int getNumRestoElegido() {
        return numRestoElegido;
    }

    public void setNumRestoElegido(int numRestoElegido) {
        this.numRestoElegido = numRestoElegido;
    }


}
