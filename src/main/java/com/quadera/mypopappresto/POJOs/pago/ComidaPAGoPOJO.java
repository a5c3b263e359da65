/*
 * Data holder for a food entry with categ, desact, descr and name strings, an int idPAR and a
 * string-keyed map of FraccPAGoPOJO values; equality and hashing rest on idPAR alone.
 */
package com.quadera.mypopappresto.POJOs.pago;

import java.util.HashMap;

public class ComidaPAGoPOJO
{
    private String categ;
    private String desact;
    private String descr;
    private String name;
    private int idPAR;
    /**
     * The constructor and setter keep the given map reference, so later changes the caller makes
     * to that map show up here.
     */
    private HashMap<String,FraccPAGoPOJO> keysFr;

    public ComidaPAGoPOJO() {}

    public ComidaPAGoPOJO(String categ, String desact, String descr, String name, int idPAR, HashMap<String, FraccPAGoPOJO> keysFr) {
        this.categ = categ;
        this.desact = desact;
        this.descr = descr;
        this.name = name;
        this.idPAR = idPAR;
        this.keysFr = keysFr;
    }

    public String getCateg() {
        return categ;
    }

    public void setCateg(String categ) {
        this.categ = categ;
    }

    public String getDesact() {
        return desact;
    }

    public void setDesact(String desact) {
        this.desact = desact;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIdPAR() {
        return idPAR;
    }

    public void setIdPAR(int idPAR) {
        this.idPAR = idPAR;
    }

    public HashMap<String, FraccPAGoPOJO> getKeysFr() {
        return keysFr;
    }

    public void setKeysFr(HashMap<String, FraccPAGoPOJO> keysFr) {
        this.keysFr = keysFr;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ComidaPAGoPOJO that = (ComidaPAGoPOJO) o;
        return idPAR == that.idPAR;
    }

    @Override
    public int hashCode() {
        return idPAR;
    }
}
