/*
 * Holds stock for one ingrediente: its string key and numeric id, this record's idPAR, and a map
 * from string keys to Float quantities; toString returns the ingrediente key and equals compares
 * only that key.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

import java.util.HashMap;

public class FBStock {

    private String keyIngrediente;
    private int idPAR;
    private int idPARIngrediente;
    /**
     * Quantities are boxed Float values, so get on an absent key returns null, not 0.
     */
    private HashMap<String, Float> stock;

    public int getIdPAR() {
        return idPAR;
    }

    public int getIdPARIngrediente() {
        return idPARIngrediente;
    }

    public String getKeyIngrediente() {
        return keyIngrediente;
    }

    public HashMap<String, Float> getStock() {
        return stock;
    }

    public void setIdPAR(int idPAR) {

        this.idPAR = idPAR;
    }

    public void setIdPARIngrediente(int idPARIngrediente) {
        this.idPARIngrediente = idPARIngrediente;
    }

    public void setKeyIngrediente(String keyIngrediente) {
        this.keyIngrediente = keyIngrediente;
    }

    public void setStock(HashMap<String, Float> stock) {
        this.stock = stock;
    }

    @Override
    public String toString() {
        return keyIngrediente;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FBStock)) return false;
        // Two stock records for the same ingrediente key are equal whatever their quantities; a
        // null key on the receiver throws NullPointerException.
        return this.keyIngrediente.equals(((FBStock) o).keyIngrediente);
    }
}
