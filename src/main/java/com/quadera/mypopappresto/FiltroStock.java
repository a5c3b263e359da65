/*
 * Names five stock filter states; the enum holds no logic or data.
 */
package com.quadera.mypopappresto;

enum FiltroStock {
    NINGUNO, OFFX, OFF, ONX, ON;
}
