/*
 * Callback with one method that receives a LocalPAGO and a first-time flag.
 */
package com.quadera.mypopappresto;

public interface ListenerFireFotoSubida {
    void succesSubirFoto(LocalPAGO resto, boolean primerVez);
}
