/*
 * Holds a coupon title, an activado flag and a fecha string, with a no-argument constructor and
 * setters so the fields can be filled one by one.
 */
package com.quadera.mypopappresto.POJOs.pago;

public class Cupon
{
    private String title;
    private boolean activado;
    /**
     * Kept as a plain String; nothing here parses or checks its format.
     */
    private String fecha;

    public Cupon() {
    }

    public Cupon(String title, boolean activado, String fecha) {
        this.title = title;
        this.activado = activado;
        this.fecha = fecha;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isActivado() {
        return activado;
    }

    public void setActivado(boolean activado) {
        this.activado = activado;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
