package com.quadera.mypopappresto;

/**
 * A local stored on this device by the sign-in: the owner's e-mail as a database key (with ","
 * for "."), the local's 12-character code and its name.
 */
public class DatosResto {
    private final String email;
    private final String mac;
    private final String nombre;

    public DatosResto(String email, String mac, String nombre) {
        this.email = email;
        this.mac = mac;
        this.nombre = nombre;
    }

    public String getEmail() {
        return email;
    }

    public String getMac() {
        return mac;
    }

    public String getNombre() {
        return nombre;
    }
}
