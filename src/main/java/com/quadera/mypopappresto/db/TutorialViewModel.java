package com.quadera.mypopappresto.db;

import android.arch.lifecycle.ViewModel;

import com.quadera.mypopappresto.POJOs.modulos.FxsPOJO;
import com.quadera.mypopappresto.POJOs.modulos.Modulo;

import java.util.ArrayList;

/**
 * Holds the tutorial being read across configuration changes; nothing here is saved.
 */
public class TutorialViewModel extends ViewModel {
    private ArrayList<Modulo> modulos;
    private Modulo modulo;
    private FxsPOJO fxsPOJO;

    public TutorialViewModel() {
    }

    public ArrayList<Modulo> getModulos() {
        return modulos;
    }

    public void setModulos(ArrayList<Modulo> modulos) {
        this.modulos = modulos;
    }

    public Modulo getModulo() {
        return modulo;
    }

    public void setModulo(Modulo modulo) {
        this.modulo = modulo;
    }

    public FxsPOJO getFxsPOJO() {
        return fxsPOJO;
    }

    public void setFxsPOJO(FxsPOJO fxsPOJO) {
        this.fxsPOJO = fxsPOJO;
    }
}
