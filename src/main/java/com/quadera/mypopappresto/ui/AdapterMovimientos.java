/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.quadera.mypopappresto.ui;

public class AdapterMovimientos {
}
