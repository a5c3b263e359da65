/*
 * Wraps one model object as a list row with its row type, key, parent header key and collapsed and
 * selected flags, while subclasses decide visibility, filtering, text binding and click handling.
 * The adapter sorts rows by their Comparable order and finds them by equals, which compares only
 * the wrapped models.
 */
package com.quadera.mypopappresto.firegeneric;

import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public abstract class ObjectForAdapter<ClaseDeModelo> implements Comparable<ClaseDeModelo> {
    private Tipo tipo;
    private ClaseDeModelo objeto;
    private String key;
    private String headerKey;
    private boolean collapsed;
    /**
     * Set only at construction; the adapter tracks selection in its own list.
     */
    private boolean seleccionado;

    public ObjectForAdapter(Tipo tipo, ClaseDeModelo objeto, String key, String headerKey, boolean collapsed, boolean seleccionado) {
        this.tipo = tipo;
        this.objeto = objeto;
        this.key = key;
        this.headerKey = headerKey;
        this.collapsed = collapsed;
        this.seleccionado = seleccionado;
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
     * Header rows are the ones the adapter expands, collapses and drops during filtering; the
     * other values are ordinary row types.
     */
    public enum Tipo {Header, Tipo1, Tipo2, Tipo3, Tipo4}

    /**
     * Returns true when the row matches the query words, which decides whether a search keeps or
     * removes it.
     */
    abstract public boolean filtrarItem(ArrayList<String> filtros);

    abstract public void onClickAction1();

    abstract public void onLongClickAction1();

    abstract public void onBindViewHolder(AppCompatTextView tvPrimero, AppCompatTextView tvSegundo, RelativeLayout layoutContainer, AppCompatTextView tvTercero, AppCompatTextView tvCuarto, ArrayList<String> listaFiltros, AppCompatTextView tvQuinto);

    /**
     * A false result makes add and change remove the row instead of showing it.
     */
    abstract public boolean shouldAddToAdapter();

    abstract public String getNombreCompletoParaFiltrar();

    /**
     * Two wrappers are equal when their models are equal, regardless of key, type or flags.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectForAdapter) {
            return ((ObjectForAdapter) obj).getObjeto().equals(this.getObjeto());
        }
        return false;
    }

    @Override
    public String toString() {
        return objeto.toString();
    }

    public String getHeaderKey() {
        return headerKey;
    }
}
