/*
 * Keeps a Cliente, a Modulo, a ModuloActivo, a list of ModuloActivo, a mac string and an int
 * idNavElegido inside a ViewModel, so the values outlive configuration changes of the owner that
 * shares it. Each field changes only through its setter; the objects stay null and idNavElegido
 * stays 0 until set.
 */
package com.quadera.mypopappresto.db;

import android.arch.lifecycle.ViewModel;

import com.quadera.mypopappresto.POJOs.modulos.Cliente;
import com.quadera.mypopappresto.POJOs.modulos.Modulo;
import com.quadera.mypopappresto.POJOs.modulos.ModuloActivo;

import java.util.ArrayList;

public class ModuloClienteViewModel extends ViewModel
{
    /**
     * The setter keeps the given list reference, so changes the caller later makes to that list
     * appear here as well.
     */
    private ArrayList<ModuloActivo> moduloActivos;
    private Cliente clienteElegido;
    private ModuloActivo moduloActivoElegido;
    private Modulo moduloElegido;
    private String mac;
    private int idNavElegido;

    public ModuloClienteViewModel() {
    }

    public Cliente getClienteElegido() {
        return clienteElegido;
    }

    public void setClienteElegido(Cliente clienteElegido) {
        this.clienteElegido = clienteElegido;
    }

    public int getIdNavElegido() {
        return idNavElegido;
    }

    public void setIdNavElegido(int idNavElegido) {
        this.idNavElegido = idNavElegido;
    }

    public ArrayList<ModuloActivo> getModuloActivos() {
        return moduloActivos;
    }

    public void setModuloActivos(ArrayList<ModuloActivo> moduloActivos) {
        this.moduloActivos = moduloActivos;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModuloElegido(Modulo moduloElegido) {
        this.moduloElegido = moduloElegido;
    }

    public void setModuloActivoElegido(ModuloActivo moduloActivoElegido) {
        this.moduloActivoElegido = moduloActivoElegido;
    }

    public Modulo getModuloElegido() {
        return moduloElegido;
    }

    public ModuloActivo getModuloActivoElegido() {
        return moduloActivoElegido;
    }
}
