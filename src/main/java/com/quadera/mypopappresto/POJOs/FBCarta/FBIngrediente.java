/*
 * Holds one ingrediente: its keyfb and idPAR, a name, the id of its medida, a float cost, an alert
 * flag with its threshold quantity, flags for user creation and deletion, and the map of comidas
 * that use it. toString returns nombre and equals compares keyfb only.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

import java.util.HashMap;

public class FBIngrediente {

    private int idPAR;
    private String keyfb;
    private String nombre;
    /**
     * Refers to a medida by its numeric idPAR, not by its string keyfb or an FBMedida object.
     */
    private int idMedida;
    private float costo;
    /**
     * The flag and the threshold are separate fields, so cantAlerta keeps its value even while
     * alerta is false.
     */
    private boolean alerta;
    private float cantAlerta;
    private boolean creadoPorElUsuario;
    private boolean eliminado;
    /**
     * Same link type as FBComida.ingredientes, so each entry carries both keys and the cantidad of
     * this ingrediente in one comida.
     */
    private HashMap<String, FBIntegranteIngrediente> comidas; //INGREDIENTE

    public int getIdPAR() {
        return idPAR;
    }

    public String getKeyfb() {
        return keyfb;
    }

    public String getNombre() {
        return nombre;
    }

    public int getIdMedida() {
        return idMedida;
    }

    public float getCosto() {
        return costo;
    }

    public boolean isAlerta() {
        return alerta;
    }

    public float getCantAlerta() {
        return cantAlerta;
    }

    public boolean isCreadoPorElUsuario() {
        return creadoPorElUsuario;
    }

    public boolean isEliminado() {
        return eliminado;
    }

    public HashMap<String, FBIntegranteIngrediente> getComidas() {
        return comidas;
    }

    public void setIdPAR(int idPAR) {
        this.idPAR = idPAR;
    }

    public void setKeyfb(String keyfb) {
        this.keyfb = keyfb;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setIdMedida(int idMedida) {
        this.idMedida = idMedida;
    }

    public void setCosto(float costo) {
        this.costo = costo;
    }

    public void setAlerta(boolean alerta) {
        this.alerta = alerta;
    }

    public void setCantAlerta(float cantAlerta) {
        this.cantAlerta = cantAlerta;
    }

    public void setCreadoPorElUsuario(boolean creadoPorElUsuario) {
        this.creadoPorElUsuario = creadoPorElUsuario;
    }

    public void setEliminado(boolean eliminado) {
        this.eliminado = eliminado;
    }

    public void setComidas(HashMap<String, FBIntegranteIngrediente> comidas) {
        this.comidas = comidas;
    }

    @Override
    public String toString() {
        return nombre;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FBIngrediente)) return false;
        // Only keyfb decides equality; a null keyfb on the receiver throws NullPointerException.
        return this.keyfb.equals(((FBIngrediente) o).keyfb);
    }
}
