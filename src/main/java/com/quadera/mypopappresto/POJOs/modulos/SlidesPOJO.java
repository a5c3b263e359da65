package com.quadera.mypopappresto.POJOs.modulos;

import java.io.Serializable;

/**
 * One tutorial page: its text, the Storage name of its picture, and an optional link with its
 * text and icon. Any of them may be null.
 */
public class SlidesPOJO implements Serializable {
    private String descr;
    private String foto;
    private String link;
    private String linkDesc;
    private String nameIco;

    public SlidesPOJO() {
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkDesc() {
        return linkDesc;
    }

    public void setLinkDesc(String linkDesc) {
        this.linkDesc = linkDesc;
    }

    public String getNameIco() {
        return nameIco;
    }

    public void setNameIco(String nameIco) {
        this.nameIco = nameIco;
    }
}
