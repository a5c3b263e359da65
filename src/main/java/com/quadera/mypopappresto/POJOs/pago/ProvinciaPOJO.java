package com.quadera.mypopappresto.POJOs.pago;

/**
 * A province of the local provinces database; a spinner shows its name.
 */
public class ProvinciaPOJO {
    private int id;
    private String nombre;

    public ProvinciaPOJO() {
    }

    public ProvinciaPOJO(int id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
