package com.quadera.mypopappresto.POJOs.pago;

/**
 * A province of the local provinces database; a spinner shows its name.
 */
public class ProvinciaPOJO {
    private int id;
    private String nombre;

    public ProvinciaPOJO(int id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
