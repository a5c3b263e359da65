package com.quadera.mypopappresto.POJOs.FBCarta;

/**
 * Print type of the carta, under cartas/<carta>/tipoImpresion; only its key is read.
 */
public class FBTipoImpresion {
    private String keyfb;

    public String getKeyfb() {
        return keyfb;
    }

    public void setKeyfb(String keyfb) {
        this.keyfb = keyfb;
    }
}
