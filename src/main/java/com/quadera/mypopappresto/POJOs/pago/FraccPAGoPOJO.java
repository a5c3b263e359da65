package com.quadera.mypopappresto.POJOs.pago;

/**
 * A fraction of a PopApp Go dish (a size or portion) with its price, under
 * cartasPAGo/<mac>/comidas/<dish>/keysFr/<fraction>.
 */
public class FraccPAGoPOJO {
    private String name;
    private float precio;

    public FraccPAGoPOJO() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrecio() {
        return precio;
    }

    public void setPrecio(float precio) {
        this.precio = precio;
    }
}
