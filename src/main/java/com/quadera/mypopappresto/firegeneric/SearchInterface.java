/*
 * Activity hooks for search progress percentage and scrolling to the top.
 */
package com.quadera.mypopappresto.firegeneric;

public interface SearchInterface {
    public void progressBar(int progreso);

    public void scrollAlPrincipio();
}
