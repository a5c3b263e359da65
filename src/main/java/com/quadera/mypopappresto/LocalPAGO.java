/*
 * Holds one restaurant record: address, coordinates, phones, tags, coupons and flags. The database
 * mapper reads and writes it through the public no-argument constructor and the getter and setter
 * pairs. The full constructor serves code that builds a record by hand. Identity rests on key
 * alone through equals and hashCode, and toString gives the name for display.
 */
package com.quadera.mypopappresto;

import com.quadera.mypopappresto.POJOs.pago.Cupon;
import com.quadera.mypopappresto.POJOs.pago.LocalidadPOJO;

import java.util.ArrayList;
import java.util.HashMap;

public class LocalPAGO {
    /**
     * The only field that equals and hashCode use.
     */
    private String key;
    private int cantVisibles;
    private ArrayList<String> cels;
    private String direccion;
    private String cp;
    private int vfoto;
    private double lat;
    private double lng;
    private String keyCarta;
    private String nombreLocal;
    private boolean policyRead; //para sabes si el usuario ha leido la política de privacidad
    private boolean show;//para saber si el usuario cuenta este resto o no
    private HashMap<String, String> tags;
    private ArrayList<String> tels;
    private HashMap<String, Cupon> qr;
    /**
     * Not set by the full constructor; it stays null until setLocalidad is called.
     */
    private LocalidadPOJO localidad;


    public LocalPAGO(String key, int cantVisibles, ArrayList<String> cels, String direccion, String cp, int vfoto, double lat, double lng, String keyCarta, String nombreLocal, boolean policyRead, boolean show, HashMap<String, String> tags, ArrayList<String> tels, HashMap<String, Cupon> qr) {
        this.key = key;
        this.cantVisibles = cantVisibles;
        this.cels = cels;
        this.direccion = direccion;
        this.cp = cp;
        this.vfoto = vfoto;
        this.lat = lat;
        this.lng = lng;
        this.keyCarta = keyCarta;
        this.nombreLocal = nombreLocal;
        this.policyRead = policyRead;
        this.show = show;
        this.tags = tags;
        this.tels = tels;
        this.qr = qr;
    }

    public LocalidadPOJO getLocalidad() {
        return localidad;
    }

    public void setLocalidad(LocalidadPOJO localidad) {
        this.localidad = localidad;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCantVisibles() {
        return cantVisibles;
    }

    public void setCantVisibles(int cantVisibles) {
        this.cantVisibles = cantVisibles;
    }

    /**
     * Returns the stored list itself, so changes to it alter this record; the other collection
     * getters work the same way.
     */
    public ArrayList<String> getCels() {
        return cels;
    }

    public void setCels(ArrayList<String> cels) {
        this.cels = cels;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public int getVfoto() {
        return vfoto;
    }

    public void setVfoto(int vfoto) {
        this.vfoto = vfoto;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getKeyCarta() {
        return keyCarta;
    }

    public void setKeyCarta(String keyCarta) {
        this.keyCarta = keyCarta;
    }

    public String getNombreLocal() {
        return nombreLocal;
    }

    public void setNombreLocal(String nombreLocal) {
        this.nombreLocal = nombreLocal;
    }

    public boolean isPolicyRead() {
        return policyRead;
    }

    public void setPolicyRead(boolean policyRead) {
        this.policyRead = policyRead;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public HashMap<String, String> getTags() {
        return tags;
    }

    public void setTags(HashMap<String, String> tags) {
        this.tags = tags;
    }

    public ArrayList<String> getTels() {
        return tels;
    }

    public void setTels(ArrayList<String> tels) {
        this.tels = tels;
    }

    public HashMap<String, Cupon> getQr() {
        return qr;
    }

    public void setQr(HashMap<String, Cupon> qr) {
        this.qr = qr;
    }

    /**
     * Needed by the database mapper, which creates an empty object and fills it through the
     * setters.
     */
    public LocalPAGO() {
    }

    @Override
    public String toString() {

        // Returns null when no name is set.
        return nombreLocal;
    }

    @Override
    public boolean equals(Object o) {
        // Two records with the same key are equal even if every other field differs, and two null
        // keys also count as equal. For example, keys r1 and r1 match, but r1 and null do not.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalPAGO localPAGO = (LocalPAGO) o;

        if (key != null) {
            return key.equals(localPAGO.key);
        } else {
            return localPAGO.key == null;
        }
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, which matches equals treating two null keys as equal.
        return key != null ? key.hashCode() : 0;
    }
}
