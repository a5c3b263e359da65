/*
 * Wraps one named, checkable choice and turns a list of them into the parallel name and
 * checked-state arrays that a multiple-choice list needs. Both static helpers walk the same list
 * in the same order, so index i in each array refers to the same item. Each call also replaces the
 * shared static array it fills, so an array from an earlier call is no longer the one getArre
 * returns.
 */
package com.quadera.mypopappresto;

import android.support.annotation.NonNull;

import java.util.ArrayList;

class ObjetoMultipleChoice implements Comparable<ObjetoMultipleChoice> {
    private static CharSequence[] arre;
    private static boolean[] arreBools;
    private boolean checkedTag;
    private String nombre;
    private int index;

    public ObjetoMultipleChoice(boolean checkedTag, String nombre, int index) {
        this.checkedTag = checkedTag;
        this.nombre = nombre;
        this.index = index;
    }

    public static CharSequence[] getArre() {
        return arre;
    }

    public static void setArre(CharSequence[] arre) {
        ObjetoMultipleChoice.arre = arre;
    }

    public boolean isCheckedTag() {
        return checkedTag;
    }

    public void setCheckedTag(boolean checkedTag) {
        this.checkedTag = checkedTag;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Orders by name alone, case-sensitively as String.compareTo does, so sorting the list first
     * yields alphabetical arrays; a null name throws.
     */
    @Override
    public int compareTo(@NonNull ObjetoMultipleChoice objetoMultipleChoice) {
        return this.nombre.compareTo(objetoMultipleChoice.nombre);
    }

    public static CharSequence[] getCharArrayNames(ArrayList<ObjetoMultipleChoice> listado) {
        arre = new CharSequence[listado.size()];
        int cuenta = 0;
        for (ObjetoMultipleChoice t : listado) {
            arre[cuenta] = (t.getNombre());
            cuenta++;
        }
        return arre;
    }

    public static boolean[] getCharArrayChecked(ArrayList<ObjetoMultipleChoice> listado) {
        arreBools = new boolean[listado.size()];

        int cuenta = 0;
        for (ObjetoMultipleChoice t : listado) {
            arreBools[cuenta] = (t.isCheckedTag());
            cuenta++;
        }
        return arreBools;
    }
}
