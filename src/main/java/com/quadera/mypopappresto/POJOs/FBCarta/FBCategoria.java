/*
 * Describes one categoria: a string key, a numeric idPAR, a print-type id, a display name, an
 * untyped ordering value and flags for deletion and synchronisation. It offers a no-argument
 * constructor, a full constructor and a setter per field; toString returns nombre and equals
 * compares keyfb only.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

public class FBCategoria {

    private boolean eliminado;
    private String keyfb;
    private int idPAR;
    private int idTipoImpresion;
    private String nombre;
    /**
     * Typed as Object, so any value assigned is kept without conversion, and getOrdenlista hands
     * it back uncast for the caller to interpret.
     */
    private Object ordenlista;
    private boolean sincronizado;

    public FBCategoria() {
    }

    /**
     * Assigns all seven fields in declared order; the no-argument constructor above instead leaves
     * them at false, null and 0.
     */
    public FBCategoria(boolean eliminado, String keyfb, int idPAR, int idTipoImpresion, String nombre, Object ordenlista, boolean sincronizado) {
        this.eliminado = eliminado;
        this.keyfb = keyfb;
        this.idPAR = idPAR;
        this.idTipoImpresion = idTipoImpresion;
        this.nombre = nombre;
        this.ordenlista = ordenlista;
        this.sincronizado = sincronizado;
    }

    public boolean isEliminado() {
        return this.eliminado;
    }

    public String getKeyfb() {
        return this.keyfb;
    }

    public int getIdPAR() {
        return this.idPAR;
    }

    public int getIdTipoImpresion() {
        return this.idTipoImpresion;
    }

    public String getNombre() {
        return this.nombre;
    }

    public boolean isSincronizado() {
        return this.sincronizado;
    }

    public void setEliminado(boolean eliminado) {
        this.eliminado = eliminado;
    }

    public void setKeyfb(String keyfb) {
        this.keyfb = keyfb;
    }

    public void setIdPAR(int idPAR) {
        this.idPAR = idPAR;
    }

    public void setIdTipoImpresion(int idTipoImpresion) {
        this.idTipoImpresion = idTipoImpresion;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Object getOrdenlista() {
        return ordenlista;
    }

    public void setOrdenlista(Object ordenlista) {
        this.ordenlista = ordenlista;
    }

    public void setSincronizado(boolean sincronizado) {
        this.sincronizado = sincronizado;
    }

    @Override
    public String toString() {
        return nombre;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FBCategoria)) return false;
        // Categories with the same keyfb are equal whatever their names or flags; a null keyfb on
        // the receiver throws NullPointerException.
        return this.keyfb.equals(((FBCategoria) o).keyfb);
    }
}
