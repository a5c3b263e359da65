/*
 * Shows the entries of one or more FireGenericGAMR sources as a sorted RecyclerView list of
 * ObjectForAdapter wrappers, which the subclass builds in newObject. Items arrive through add,
 * change and remove, which keep lista in compareTo order and send the matching notify call for
 * each insert, update or removal. Header rows record their collapsed state in collapsedHash, so
 * wrappers built later pick that state up. Filtering splits the query into words and either
 * reloads everything (empty query) or starts SearchTask, which tests entries off the main thread
 * and applies them in batches through onProgressUpdate. Selection is kept separately in
 * listaSeleccionados.
 */
package com.quadera.mypopappresto.firegeneric;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AdapterGenericGAMR extends RecyclerView.Adapter<VHGenericGAMR> {
    // FUNCIONA CON OBJETOS DE CLASE ObjectForAdapter
    private int row_layout_id;
    /**
     * Used to inflate rows and, when it implements SearchInterface, to report search progress and
     * scroll back to the top.
     */
    private Activity activity;
    /**
     * Rows currently shown, kept in compareTo order by buscaPos; each insert or removal here is
     * paired with a notify call at the same index.
     */
    private ArrayList<ObjectForAdapter> lista;
    /**
     * Selected wrappers, created lazily; it can hold rows no longer in lista, which is why the
     * selection methods check indexOf before notifying.
     */
    private ArrayList<ObjectForAdapter> listaSeleccionados;
    /**
     * Sources scanned by the running SearchTask, set by filtrar just before the task starts.
     */
    private FireGenericGAMR[] genericsForSearch;
    /**
     * Query words from getFiltros; null until the first non-empty query, emptied when the query is
     * cleared, and passed to every bind.
     */
    private ArrayList<String> listaFiltros;
    /**
     * Maps a header key to its collapsed flag; created on first use, and a key with no entry
     * counts as collapsed.
     */
    private HashMap<String, Boolean> collapsedHash;

    /**
     * Loads the entries already held by each non-null source through add, so shouldAddToAdapter
     * and the sort order apply from the start.
     */
    public AdapterGenericGAMR(Activity activity, int row_layout_id, FireGenericGAMR... genericGAMRS) {
        this.activity = activity;
        this.row_layout_id = row_layout_id;
        lista = new ArrayList<>();
        for (FireGenericGAMR gamr : genericGAMRS) {
            if (gamr != null) {
                for (Object key : gamr.getHashMap().keySet()) {
                    add(gamr.getHashMap().get(key), ((String) key));
                }
            }
        }
    }

    @Override
    public VHGenericGAMR onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(row_layout_id, parent, false);
        return new VHGenericGAMR(view);
    }

    @Override
    public void onBindViewHolder(VHGenericGAMR holder, int position) {
        if (lista.size() > 0) {
            holder.bindObjectForAdapter(lista.get(position), listaFiltros);
        }
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Wraps the model unselected and with its key's remembered collapsed state, then inserts it at
     * its sorted position if it is new. A row already in lista, matched by equals on the wrapped
     * model, keeps its index and is only redrawn. A wrapper that shouldAddToAdapter rejects is
     * removed instead, so an update can hide a shown row.
     */
    public <T> void add(T objeto, String key) {
        ObjectForAdapter objectForAdapter = newObject(objeto, key, isCollapsed(key), false);
        if (objectForAdapter.shouldAddToAdapter()) {
            int index = lista.indexOf(objectForAdapter);
            if (index == -1) {
                int position = buscaPos(objectForAdapter);
                lista.add(position, objectForAdapter);
                notifyItemInserted(position);
            } else {
                int newPosition = buscaPos(objectForAdapter);
                if (newPosition == index) {
                    notifyItemChanged(index);
                } else {
                    notifyItemChanged(index);
                }
            }
        } else {
            remove(objectForAdapter);
        }
    }

    /**
     * Same placement rules as the generic add, but for a wrapper that is already built, as
     * SearchTask produces.
     */
    public void add(ObjectForAdapter objectForAdapter) {
        if (objectForAdapter.shouldAddToAdapter()) {
            int index = lista.indexOf(objectForAdapter);
            if (index == -1) {
                int position = buscaPos(objectForAdapter);
                lista.add(position, objectForAdapter);
                notifyItemInserted(position);
            } else {
                int newPosition = buscaPos(objectForAdapter);
                if (newPosition == index) {
                    notifyItemChanged(index);
                } else {

                    notifyItemChanged(index);
                }
            }
        } else {
            remove(objectForAdapter);
        }
    }

    /**
     * Returns the index of the first row that compares greater than the new one, or the list size
     * if none does, so equal rows keep their arrival order. Example: with rows A, C and a new B,
     * A.compareTo(B) <= 0 and C.compareTo(B) > 0, so B goes to index 1.
     */
    private int buscaPos(ObjectForAdapter objectForAdapter) {
        int position = 0;
        for (ObjectForAdapter objeto : lista) {
            if (objeto.compareTo(objectForAdapter) > 0) {
                return position;
            }
            position++;
        }
        return position;
    }

    /**
     * Replaces the listed wrapper in place and redraws it without re-sorting. An unlisted item
     * goes through add, and an item that shouldAddToAdapter now rejects is removed.
     */
    public <T> void change(T objeto, String key) {
        ObjectForAdapter objectForAdapter = newObject(objeto, key, isCollapsed(key), false);
        if (objectForAdapter.shouldAddToAdapter()) {
            int index = lista.indexOf(objectForAdapter);
            if (index == -1) {
                add(objeto, key);
            } else {
                lista.set(index, objectForAdapter);
                notifyItemChanged(index);
            }
        } else {
            remove(objeto, key);
        }
    }

    public void remove(ObjectForAdapter objectForAdapter) {
        int index = lista.indexOf(objectForAdapter);
        if (index != -1) {
            lista.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * State shared by SearchTask's background loop and its main-thread onProgressUpdate.
     * publicando is raised before each batch is published and lowered once the batch is applied.
     * searched and totalSizeSearch feed the progress percentage, and the two lists buffer the rows
     * to add and remove.
     */
    boolean publicando;
    int searched;
    int totalSizeSearch;
    ArrayList<ObjectForAdapter> objetsToAdd = new ArrayList<>();
    ArrayList<ObjectForAdapter> objetsToRemove = new ArrayList<>();

    private SearchTask searchTask;

    /**
     * Matches by equals on the wrapped model, so the stored wrapper is found whatever key or type
     * the new wrapper gets.
     */
    public <T> void remove(T objeto, String key) {
        ObjectForAdapter objectForAdapter = newObject(objeto, key, isCollapsed(key), false);
        int index = lista.indexOf(objectForAdapter);
        if (index != -1) {
            lista.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Marks the header expanded and redraws it, then offers every entry of the given sources to
     * checkIfAndAddExpanded, which keeps only the entries under this header. The collapsed flag is
     * stored first, so the wrappers built afterwards see the header's new state.
     */
    public void expand(ObjectForAdapter objeto, FireGenericGAMR... genericGAMRS) {
        changeHeader(objeto, false);
        if (genericGAMRS != null) {
            for (FireGenericGAMR genericGAMR : genericGAMRS) {
                if (genericGAMR != null && genericGAMR.getHashMap() != null) {
                    for (Object key : genericGAMR.getHashMap().keySet()) {
                        Object item = genericGAMR.getHashMap().get(key);
                        // getClase casts to the runtime class that the source was created with.
                        checkIfAndAddExpanded(genericGAMR.getClase().cast(item), objeto.getKey());
                    }
                }
            }
        }
    }

    /**
     * Updates the wrapper's flag and collapsedHash together, so the state survives the wrapper
     * being rebuilt by newObject; the header is redrawn only if it is listed.
     */
    private void changeHeader(ObjectForAdapter objectForAdapter, boolean collapsed) {
        objectForAdapter.setCollapsed(collapsed);
        updateHashCollapsed(collapsed, objectForAdapter.getKey());
        int index = lista.indexOf(objectForAdapter);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    private void updateHashCollapsed(boolean collapsed, String key) {
        if (collapsedHash == null) {
            collapsedHash = new HashMap<>();
        }
        collapsedHash.put(key, collapsed);
    }

    /**
     * Unknown keys default to collapsed, so new headers start closed.
     */
    private boolean isCollapsed(String key) {
        if (collapsedHash != null && collapsedHash.get(key) != null) {
            return collapsedHash.get(key);
        } else {
            return true;
        }
    }

    /**
     * Adds or redraws an entry only when shouldAddToAdapter accepts it and its header key equals
     * the expanded header's key. The wrapper is built with that header key and its collapsed
     * state. Unlike add, a rejected entry is left as it is rather than removed.
     */
    private <T> void checkIfAndAddExpanded(T objeto, String key) {
        ObjectForAdapter objectForAdapter = newObject(objeto, key, isCollapsed(key), false);
        if (objectForAdapter.shouldAddToAdapter() && objectForAdapter.getHeaderKey() != null
                && objectForAdapter.getHeaderKey().equals(key)) {
            int index = lista.indexOf(objectForAdapter);
            if (index == -1) {
                int position = buscaPos(objectForAdapter);
                lista.add(position, objectForAdapter);
                notifyItemInserted(position);
            } else {
                int newPosition = buscaPos(objectForAdapter);
                if (newPosition == index) {
                    notifyItemChanged(index);
                } else {

                    notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Removes each row whose header key is this header's key, then marks the header collapsed; the
     * header row itself stays in lista.
     */
    public void collapse(ObjectForAdapter objeto) {
        for (int i = 0; i < lista.size(); i++) {
            ObjectForAdapter objectForAdapter = lista.get(i);
            if (objectForAdapter.getHeaderKey() != null && objectForAdapter.getHeaderKey().equals(objeto.getKey())) {
                lista.remove(i);
                notifyItemRemoved(i);
                // Steps back so the row that shifted into index i is not skipped.
                i--;
            }
        }
        changeHeader(objeto, true);
    }

    /**
     * Subclasses turn a model and key into the wrapper that decides the header key, visibility,
     * sort order and filtering.
     */
    abstract public <T> ObjectForAdapter newObject(T object, String key, boolean collapsed, boolean seleccionado);

    /**
     * Synchronous variant of filtrar: on the calling thread it tests each source entry against the
     * query words, adds or removes it directly, and then drops the header rows. An empty query
     * clears the list and reloads all entries.
     */
    public void filtrar2(String constraint, FireGenericGAMR[] genericGAMRS) {
        if (constraint.length() == 0) {
            removeAll();
            if (genericGAMRS != null) {
                for (FireGenericGAMR genericGAMR : genericGAMRS) {
                    if (genericGAMR != null && genericGAMR.getHashMap() != null) {
                        for (Object key : genericGAMR.getHashMap().keySet()) {
                            add(genericGAMR.getHashMap().get(key), ((String) key));
                        }
                    }
                }
            }
            if (listaFiltros != null) {
                listaFiltros.clear();
            }
        } else {
            listaFiltros = getFiltros(TallyMethods.reemplazaacentos(constraint));
            {
                if (listaFiltros.size() > 0 && genericGAMRS != null) {
                    for (FireGenericGAMR genericGAMR : genericGAMRS) {
                        if (genericGAMR != null && genericGAMR.getHashMap() != null) {
                            for (Object key : genericGAMR.getHashMap().keySet()) {
                                Object object = genericGAMR.getHashMap().get(key);
                                ObjectForAdapter item = newObject(genericGAMR.getClase().cast(object), (String) key, isCollapsed((String) key), false);
                                if (item.filtrarItem(listaFiltros)) {
                                    // The cast gives back the raw model, which add then wraps
                                    // again.
                                    add(((ObjectForAdapter<Object>) item).getObjeto(), item.getKey());
                                } else {
                                    remove(((ObjectForAdapter<Object>) item).getObjeto(), item.getKey());
                                }
                            }
                        }
                    }
                    removeHeaders();
                }
            }
        }
    }

    /**
     * Cancels any running search and discards its unapplied batches before starting over, so
     * results from an older query are not mixed in. An empty query reloads every entry
     * synchronously and scrolls to the top. Otherwise the header rows are removed at once and
     * SearchTask applies the matches in batches.
     */
    public void filtrar(String constraint, FireGenericGAMR... genericGAMRS) {
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        objetsToAdd.clear();
        objetsToRemove.clear();
        if (constraint.length() == 0) {
            removeAll();
            if (genericGAMRS != null) {
                for (FireGenericGAMR genericGAMR : genericGAMRS) {
                    if (genericGAMR != null && genericGAMR.getHashMap() != null) {
                        for (Object key : genericGAMR.getHashMap().keySet()) {
                            add(genericGAMR.getHashMap().get(key), ((String) key));
                        }
                    }
                }
            }
            if (listaFiltros != null) {
                listaFiltros.clear();
            }
            if (activity instanceof SearchInterface) {
                ((SearchInterface) activity).scrollAlPrincipio();
            }
        } else {
            listaFiltros = getFiltros(TallyMethods.reemplazaacentos(constraint));
            {
                this.genericsForSearch = genericGAMRS;
                removeHeaders();
                searchTask = new SearchTask();
                searchTask.execute();
            }
        }
    }

    /**
     * Runs the filter test off the main thread and applies the results on it. doInBackground
     * counts the entries and sorts each one into objetsToAdd or objetsToRemove. Every 200 entries,
     * and at the last one, it publishes and waits until onProgressUpdate has drained both buffers.
     * Example: 450 entries publish at 200, 400 and 450, reporting 44, 88 and 100 percent.
     */
    private class SearchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            if (listaFiltros.size() > 0 && genericsForSearch != null) {
                totalSizeSearch = 0;
                searched = 0;
                for (FireGenericGAMR genericGAMR : genericsForSearch) {
                    if (genericGAMR != null && genericGAMR.getHashMap() != null) {
                        totalSizeSearch += genericGAMR.getHashMap().size();
                    }
                }
                int revisados = 0;
                for (FireGenericGAMR genericGAMR : genericsForSearch) {
                    if (genericGAMR != null && genericGAMR.getHashMap() != null) {
                        for (Object key : genericGAMR.getHashMap().keySet()) {
                            revisados++;
                            Object object = genericGAMR.getHashMap().get(key);
                            ObjectForAdapter item = newObject(genericGAMR.getClase().cast(object), (String) key, isCollapsed((String) key), false);
                            if (item.filtrarItem(listaFiltros)) {
                                objetsToAdd.add(item);
                            } else {
                                objetsToRemove.add(item);
                            }
                            // publica cada 200 items y espera a que el hilo principal los procese
                            if (revisados % 200 == 0 || revisados == totalSizeSearch) {
                                searched = revisados;
                                publicando = true;
                                publishProgress();
                                // A cancelled task gets no progress delivery, so it stops waiting.
                                while (publicando && !isCancelled()) {
                                    try {
                                        // Polls every 400 ms; the wait keeps this loop from
                                        // appending to the buffers while the main thread empties
                                        // them.
                                        Thread.sleep(400);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Cancellation is checked after each entry and again at each loop
                            // level, so a new filtrar call stops the scan quickly.
                            if (isCancelled()) {
                                break;
                            }
                        }
                        if (isCancelled()) {
                            break;
                        }
                    }
                    if (isCancelled()) {
                        break;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // AsyncTask skips this after cancel, so the scroll happens only when a scan finishes.
            if (activity instanceof SearchInterface) {
                ((SearchInterface) activity).scrollAlPrincipio();
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {

            // Applies the buffered batch through add and remove, so each row is sorted and
            // notified on its own.
            for (int i = 0; i < objetsToAdd.size(); i++) {
                ObjectForAdapter objeto = objetsToAdd.get(i);
                add(objeto);
            }
            objetsToAdd.clear();
            for (int i = 0; i < objetsToRemove.size(); i++) {
                ObjectForAdapter object = objetsToRemove.get(i);
                remove(object);
            }
            objetsToRemove.clear();
            // Integer percentage of entries tested so far; the zero check avoids dividing by zero.
            if (totalSizeSearch != 0 && activity instanceof SearchInterface) {
                ((SearchInterface) activity).progressBar(searched * 100 / totalSizeSearch);
            }
            // Releases the background loop waiting in doInBackground.
            publicando = false;
        }
    }

    /**
     * Empties lista, then sends one range removal that covers the old size.
     */
    private void removeAll() {
        int cantidad = lista.size();
        while (lista.size() > 0) {
            lista.remove(0);
        }
        notifyItemRangeRemoved(0, cantidad);
    }

    /**
     * Drops header rows, stepping back after each removal so the next row is not skipped.
     */
    private void removeHeaders() {
        for (int i = 0; i < lista.size(); i++) {
            if (lista.get(i).getTipo().equals(ObjectForAdapter.Tipo.Header)) {
                lista.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }
    }

    /**
     * Splits the query into words on spaces and drops empty runs; a query with no space becomes a
     * single word as given. Example: " pan  queso" gets a trailing space so the last word is
     * flushed, giving [pan, queso].
     */
    public ArrayList<String> getFiltros(String constrained) {
        ArrayList<String> lista = new ArrayList<>();
        String aux = "";
        if (constrained.contains(" ")) {
            constrained += " ";
            for (int i = 0; i < constrained.length(); i++) {
                if (constrained.charAt(i) != ' ') {
                    aux += constrained.charAt(i);
                } else {
                    if (aux.length() > 0) {
                        lista.add(aux);
                        aux = "";
                    }
                }
            }
        } else {
            lista.add(constrained);
        }
        return lista;
    }

    /**
     * Expands each header row met while walking lista; rows inserted by expanding are visited too,
     * and those that are not headers are passed over.
     */
    public void expandAll(FireGenericGAMR... genericGAMRS) {
        for (int i = 0; i < lista.size(); i++) {
            ObjectForAdapter objectForAdapter = lista.get(i);
            if (objectForAdapter.getTipo().equals(ObjectForAdapter.Tipo.Header)) {
                expand(objectForAdapter, genericGAMRS);
            }
        }
    }

    /**
     * Collapses the header rows met while walking lista.
     */
    public void collapseAll() {
        for (int i = 0; i < lista.size(); i++) {
            ObjectForAdapter objectForAdapter = lista.get(i);
            if (objectForAdapter.getTipo().equals(ObjectForAdapter.Tipo.Header)) {
                collapse(objectForAdapter);
            }
        }
    }

    /**
     * Sends one change notification per row rather than a single data-set change.
     */
    public void updateAll() {
        for (int i = 0; i < lista.size(); i++) {
            notifyItemChanged(i);
        }
    }

    public boolean isHeaderCollapsed(String key) {
        return isCollapsed(key);
    }

    /**
     * Empties the selection from the front, redrawing each formerly selected row that is still
     * listed.
     */
    public void deseleccionaTodos() {
        if (listaSeleccionados != null && lista != null) {
            while (listaSeleccionados.size() > 0) {
                int index = lista.indexOf(listaSeleccionados.get(0));
                listaSeleccionados.remove(0);
                if (index != -1) {
                    notifyItemChanged(index);
                }
            }
        }
    }

    public ArrayList<ObjectForAdapter> getItemsSeleccionados() {
        if (listaSeleccionados == null) {
            listaSeleccionados = new ArrayList<>();
        }
        return listaSeleccionados;
    }

    /**
     * Toggles the row's membership in the selection and redraws it if it is listed; matching is by
     * equals on the wrapped model.
     */
    public <T> void seleccionaONo(ObjectForAdapter<T> objectForAdapter) {
        if (listaSeleccionados == null) {
            listaSeleccionados = new ArrayList<>();
        }
        // mandar el objeto no el item
        int index = lista.indexOf(objectForAdapter);
        int indexSeleccionado = listaSeleccionados.indexOf(objectForAdapter);
        if (indexSeleccionado == -1) {
            listaSeleccionados.add(objectForAdapter);
        } else {
            listaSeleccionados.remove(indexSeleccionado);
        }
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * Adds each listed non-header row whose header key equals the header's key, skipping rows
     * already selected; it never deselects.
     */
    public <T> void seleccionaHijos(ObjectForAdapter<T> objectForAdapter_header) {
        // SELECCIONA HIJOS DIRECTOS
        if (lista != null) {
            if (listaSeleccionados == null) {
                listaSeleccionados = new ArrayList<>();
            }
            for (ObjectForAdapter objeto : lista) {
                if (!objeto.getTipo().equals(ObjectForAdapter.Tipo.Header) && objeto.getHeaderKey().equals(objectForAdapter_header.getKey())) {
                    if (!listaSeleccionados.contains(objeto)) {
                        listaSeleccionados.add(objeto);
                        int index = lista.indexOf(objeto);
                        if (index != -1) {
                            notifyItemChanged(index);
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts only listed non-header rows under the key, so children hidden by collapsing or
     * filtering are not counted.
     */
    public int getItemCountFromParent(String key) {
        int count = 0;
        for (ObjectForAdapter objeto : lista) {
            if (!objeto.getTipo().equals(ObjectForAdapter.Tipo.Header) && objeto.getHeaderKey().equals(key)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the live list; changing it directly bypasses the notify calls the adapter depends
     * on.
     */
    public ArrayList<ObjectForAdapter> getLista() {
        return lista;
    }
}
