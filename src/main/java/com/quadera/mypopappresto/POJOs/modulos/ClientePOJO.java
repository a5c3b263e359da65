package com.quadera.mypopappresto.POJOs.modulos;

/**
 * The subscription of a local under modulosactv/<mac>: its id is the MAC, the period runs from
 * fechaInicio to fechaFin ("yyyy-MM-dd"), keyPrecio names the currency and v is bumped on each
 * change so the desktop reloads its modules.
 */
public class ClientePOJO {
    private String id;
    private String nom;
    private String fechaInicio;
    private String fechaFin;
    private String keyPrecio;
    private int v;

    public ClientePOJO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public String getKeyPrecio() {
        return keyPrecio;
    }

    public void setKeyPrecio(String keyPrecio) {
        this.keyPrecio = keyPrecio;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
