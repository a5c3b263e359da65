/*
 * Links a padre fraction to a hijo fraction with an integer cantidad, naming each side both by
 * numeric id and by string key; it is a plain bean with no equals, so instances compare by
 * reference.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

public class FBIntegranteCombo {

    /**
     * The link's own number, distinct from the two fraction ids below.
     */
    private int idpar;
    private int idPARFraccionHijo;
    private int idPARFraccionPadre;
    /**
     * An int, so a combo part counts only whole units, such as 2 of a fraction.
     */
    private int cantidad;
    private String keyFraccionHijo;
    private String keyFraccionPadre;

    public int getIdpar() {
        return idpar;
    }

    public int getIdPARFraccionHijo() {
        return idPARFraccionHijo;
    }

    public int getIdPARFraccionPadre() {
        return idPARFraccionPadre;
    }

    public int getCantidad() {
        return cantidad;
    }

    public String getKeyFraccionHijo() {
        return keyFraccionHijo;
    }

    public String getKeyFraccionPadre() {
        return keyFraccionPadre;
    }

    public void setIdpar(int idpar) {
        this.idpar = idpar;
    }

    public void setIdPARFraccionHijo(int idPARFraccionHijo) {
        this.idPARFraccionHijo = idPARFraccionHijo;
    }

    public void setIdPARFraccionPadre(int idPARFraccionPadre) {
        this.idPARFraccionPadre = idPARFraccionPadre;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public void setKeyFraccionHijo(String keyFraccionHijo) {
        this.keyFraccionHijo = keyFraccionHijo;
    }

    public void setKeyFraccionPadre(String keyFraccionPadre) {
        this.keyFraccionPadre = keyFraccionPadre;
    }
}
