/*
 * Names one medida by keyfb, numeric idPAR and display nombre; toString shows the name and equals
 * compares keyfb only.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

public class FBMedida {
    private String keyfb;
    private int idPAR;
    private String nombre;

    public String getKeyfb() {
        return keyfb;
    }

    public int getIdPAR() {
        return idPAR;
    }

    public String getNombre() {
        return nombre;
    }

    public void setKeyfb(String keyfb) {
        this.keyfb = keyfb;
    }

    public void setIdPAR(int idPAR) {
        this.idPAR = idPAR;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public String toString() {
        return nombre;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FBMedida)) return false;
        // A null keyfb on the receiver throws NullPointerException here.
        return this.keyfb.equals(((FBMedida) o).keyfb);
    }
}
