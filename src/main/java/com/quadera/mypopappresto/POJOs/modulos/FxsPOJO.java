package com.quadera.mypopappresto.POJOs.modulos;

import android.support.annotation.NonNull;

import java.util.ArrayList;

/**
 * One function (fx) of a module, with the slides of its tutorial. idModulo is not stored: it is
 * stamped after every load. Two fxs are equal when they belong to the same module and have the
 * same name, and they sort by name.
 */
public class FxsPOJO implements Comparable<FxsPOJO> {
    private String nom;
    private String desc;
    private ArrayList<SlidesPOJO> slides;
    private String idModulo;

    public FxsPOJO() {
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ArrayList<SlidesPOJO> getSlides() {
        return slides;
    }

    public void setSlides(ArrayList<SlidesPOJO> slides) {
        this.slides = slides;
    }

    public String getIdModulo() {
        return idModulo;
    }

    public void setIdModulo(String idModulo) {
        this.idModulo = idModulo;
    }

    @Override
    public int compareTo(@NonNull FxsPOJO fxsPOJO) {
        return String.valueOf(this.nom).compareTo(String.valueOf(fxsPOJO.nom));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FxsPOJO)) return false;
        FxsPOJO that = (FxsPOJO) o;
        return String.valueOf(idModulo).equals(String.valueOf(that.idModulo))
                && String.valueOf(nom).equals(String.valueOf(that.nom));
    }

    @Override
    public int hashCode() {
        return (String.valueOf(idModulo) + "/" + nom).hashCode();
    }
}
