/*
 * Wraps the crash reporting and analytics kits. inicioFabric starts Crashlytics and, when the flag
 * allows, Answers. registraEvento logs a custom event with one attribute, and logUser tags crash
 * reports with the user's id, email and name. The kits need inicioFabric to run before the other
 * calls.
 */
package com.quadera.mypopappresto;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.fabric.sdk.android.Fabric;

public class ClassFabric {
    public final static String ANSWER_ERROR="Error";

    /**
     * Fixed switch that guards both the Answers setup and the event logging, so setting it false
     * turns both off together.
     */
    private final static boolean ANSWERS_ACTIVADO=true;


    public static void   registraEvento(final String evento, final String atributo,final String valor){

        if (ANSWERS_ACTIVADO) Answers.getInstance().logCustom(new CustomEvent(evento)
                .putCustomAttribute(atributo, valor));

    }

    public static void inicioFabric(Context context){
        Fabric.with(context, new Crashlytics());
        if (ANSWERS_ACTIVADO)    Fabric.with(context, new Answers());
    }

    public static void logUser( String email, String nombreUsuario,String idUsuario) {

        Crashlytics.setUserIdentifier(idUsuario);
        Crashlytics.setUserEmail(email);
        Crashlytics.setUserName(nombreUsuario);

    }
}
