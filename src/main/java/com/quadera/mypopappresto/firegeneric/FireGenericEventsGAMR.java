/*
 * Callbacks that FireGenericGAMR invokes around each child event; update returns the adapter to
 * refresh, or null.
 */
package com.quadera.mypopappresto.firegeneric;

public interface FireGenericEventsGAMR<T> {

    public boolean shouldAddToList(T object, String key);

    public void endAdd(T datos);

    public void endRemove(T object, String key);

    public void beginRemove(String key);

    public void endChange(T nuevo, T anterior);

    public AdapterGenericGAMR update();
}
