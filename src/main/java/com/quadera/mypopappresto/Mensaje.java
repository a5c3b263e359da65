package com.quadera.mypopappresto;

/**
 * A message to the user under tokens/<mac>/user/<user>/mensajes/<id>: its title, body and whether
 * it was read. The id, mac and user come from its path and are filled in by whoever reads it.
 */
public class Mensaje {
    private String title;
    private String body;
    private boolean leido;
    private String id;
    private String mac;
    private String user;

    public Mensaje() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isLeido() {
        return leido;
    }

    public void setLeido(boolean leido) {
        this.leido = leido;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
