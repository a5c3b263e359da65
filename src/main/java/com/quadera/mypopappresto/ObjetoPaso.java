/*
 * Holds one mutable step counter, starting at zero, behind a getter and setter.
 */
package com.quadera.mypopappresto;

class ObjetoPaso {
    private int pasos = 0;

    public ObjetoPaso() {
    }

    public int getPasos() {
        return pasos;
    }

    public void setPasos(int pasos) {
        this.pasos = pasos;
    }
}
