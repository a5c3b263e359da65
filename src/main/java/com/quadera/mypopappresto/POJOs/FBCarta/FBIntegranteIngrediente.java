/*
 * Links one comida to one ingrediente with a float cantidad, naming each side both by numeric id
 * and by string key, while idparcomidaingrediente numbers the link itself. The same type fills the
 * maps on both FBComida and FBIngrediente; it has no equals, so instances compare by reference.
 */
package com.quadera.mypopappresto.POJOs.FBCarta;

public class FBIntegranteIngrediente {

    private int idparcomidaingrediente;
    private int idparcomida;
    private int idparingrediente;
    private String keyComida;
    private String keyIngrediente;
    /**
     * Float, unlike the int cantidad of a combo link, so partial amounts such as 0.25 can be
     * stored.
     */
    private float cantidad;

    public int getIdparcomidaingrediente() {
        return idparcomidaingrediente;
    }

    public int getIdparcomida() {
        return idparcomida;
    }

    public int getIdparingrediente() {
        return idparingrediente;
    }

    public String getKeyComida() {
        return keyComida;
    }

    public String getKeyIngrediente() {
        return keyIngrediente;
    }

    public float getCantidad() {
        return cantidad;
    }

    public void setIdparcomidaingrediente(int idparcomidaingrediente) {
        this.idparcomidaingrediente = idparcomidaingrediente;
    }

    public void setIdparcomida(int idparcomida) {
        this.idparcomida = idparcomida;
    }

    public void setIdparingrediente(int idparingrediente) {
        this.idparingrediente = idparingrediente;
    }

    public void setKeyComida(String keyComida) {
        this.keyComida = keyComida;
    }

    public void setKeyIngrediente(String keyIngrediente) {
        this.keyIngrediente = keyIngrediente;
    }

    public void setCantidad(float cantidad) {
        this.cantidad = cantidad;
    }
}
