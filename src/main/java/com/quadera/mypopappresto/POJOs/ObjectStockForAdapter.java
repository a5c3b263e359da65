/*
 * Base for list rows that wrap a model object together with a row type, its own key, the key of
 * its header row and selection and collapse flags. Subclasses fill the row views and handle taps
 * and long presses, while equality depends on the key alone.
 */
package com.quadera.mypopappresto.POJOs;

import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

public abstract class ObjectStockForAdapter<ClaseDeModelo> implements Comparable<ClaseDeModelo> {
    private Tipo tipo;
    private ClaseDeModelo objeto;
    private boolean seleccionado;
    private boolean collapsed;
    private String key;
    private String headerKey;

    public ObjectStockForAdapter(Tipo tipo, ClaseDeModelo objeto, String key, String headerKey) {
        this.tipo = tipo;
        this.objeto = objeto;
        this.key = key;
        this.headerKey = headerKey;
        collapsed = false;
        seleccionado = false;
    }

    public ClaseDeModelo getObjeto() {
        return objeto;
    }

    public boolean isSeleccionado() {
        return seleccionado;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public Tipo getTipo() {
        return tipo;
    }

    public String getKey() {
        return key;
    }

    /**
     * Rows are equal when their keys match, whatever their model objects or types; a null key on
     * this side throws.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectStockForAdapter) {
            ObjectStockForAdapter otroObjetoParaAdapter = (ObjectStockForAdapter) o;
            return this.key.equals(otroObjetoParaAdapter.getKey());
        }
        return false;
    }

    /**
     * Delegates to the wrapped model, so a null objeto throws here.
     */
    @Override
    public String toString() {
        return objeto.toString();
    }

    /**
     * Receives the title, subtitle, layout and two side buttons, leaving each subclass to decide
     * what fills them.
     */
    public abstract void onBindViewHolder(AppCompatTextView titleTextView, AppCompatTextView subTitleTextView, RelativeLayout rvLayout, AppCompatTextView botonIzquierdo, AppCompatTextView botonDerecho);

    public abstract void onClickAction1();

    public abstract void onLongClickAction1();

    public String getHeaderKey() {
        return headerKey;
    }

    public enum Tipo {
        Header, Tipo1, Tipo2, Tipo3, Tipo4
    }
}
