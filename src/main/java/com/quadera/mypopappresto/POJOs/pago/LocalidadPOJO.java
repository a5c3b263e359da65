package com.quadera.mypopappresto.POJOs.pago;

/**
 * A locality of a province, read from the local provinces database and kept under
 * popappgo/<mac>/localidad.
 */
public class LocalidadPOJO {
    private int id;
    private String nombre;
    private int idProvincia;
    private String nombreProv;

    public LocalidadPOJO() {
    }

    public LocalidadPOJO(int id, String nombre, int idProvincia, String nombreProv) {
        this.id = id;
        this.nombre = nombre;
        this.idProvincia = idProvincia;
        this.nombreProv = nombreProv;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getIdProvincia() {
        return idProvincia;
    }

    public void setIdProvincia(int idProvincia) {
        this.idProvincia = idProvincia;
    }

    public String getNombreProv() {
        return nombreProv;
    }

    public void setNombreProv(String nombreProv) {
        this.nombreProv = nombreProv;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalidadPOJO that = (LocalidadPOJO) o;
        return id == that.id && idProvincia == that.idProvincia
                && (nombre == null ? that.nombre == null : nombre.equals(that.nombre))
                && (nombreProv == null ? that.nombreProv == null : nombreProv.equals(that.nombreProv));
    }

    @Override
    public int hashCode() {
        return 31 * id + idProvincia;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
