/*
 * Holds activation flags for one comida: its string key, a map from string keys to Boolean values,
 * and the numeric idPARComida; toString shows the key and equals matches instances by that key
 * alone.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

import java.util.HashMap;

public class FBActivo {

    private String keyComida;
    private HashMap<String, Boolean> activo;
    private int idPARComida;

    public int getIdPARComida() {
        return idPARComida;
    }

    public void setIdPARComida(int idPARComida) {
        this.idPARComida = idPARComida;
    }

    public String getKeyComida() {
        return keyComida;
    }

    public void setKeyComida(String keyComida) {
        this.keyComida = keyComida;
    }

    public HashMap<String, Boolean> getActivo() {
        return activo;
    }

    public void setActivo(HashMap<String, Boolean> activo) {
        this.activo = activo;
    }

    @Override
    public String toString() {
        return keyComida;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FBActivo)) return false;
        // Only keyComida counts, so the flag map and id are ignored; the receiver's keyComida must
        // be set, because a null one throws NullPointerException here.
        return this.keyComida.equals(((FBActivo) o).keyComida);
    }
}
