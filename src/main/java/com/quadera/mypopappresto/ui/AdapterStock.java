/*
 * Feeds a RecyclerView with stock rows grouped under category headers, built once from the
 * parallel lists of a StockDuenio. Every row, header or product, is wrapped by newObject in an
 * ObjectStockForAdapter whose anonymous subclass draws the row, handles its tap and defines the
 * sort order. The visible rows live in lista and stay sorted because each one is inserted where
 * buscaPos finds its place. listaCompleta keeps every row built in the constructor, so expand and
 * filtrar can bring rows back after collapse, remove or filtering hid them. Filtering also stores
 * the filter words that the bind code highlights in product names.
 */
package com.quadera.mypopappresto.ui;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadera.mypopappresto.ActivityStock;
import com.quadera.mypopappresto.Consts;
import com.quadera.mypopappresto.POJOs.ObjectStockForAdapter;
import com.quadera.mypopappresto.POJOs.StockAqui;
import com.quadera.mypopappresto.POJOs.StockDuenio;
import com.quadera.mypopappresto.R;
import com.quadera.mypopappresto.herramientas.TallyMethods;

import java.util.ArrayList;

import static com.quadera.mypopappresto.herramientas.TallyMethods.decimalText;
import static com.quadera.mypopappresto.herramientas.TallyMethods.reemplazaacentos;

public class AdapterStock extends RecyclerView.Adapter<ViewHolderStocl> {
    /**
     * Rows currently shown, kept in the order buscaPos produces; getItemCount and binding read
     * only this list.
     */
    private ArrayList<ObjectStockForAdapter> lista;
    /**
     * Every header and product built in the constructor, in input order; it is not changed
     * afterwards and is the source that expand and filtrar add rows back from.
     */
    private ArrayList<StockAqui> listaCompleta;
    private ActivityStock activityStock;
    /**
     * Words of the current filter after accent replacement and splitting on spaces; the bind code
     * highlights each of them in product names.
     */
    private ArrayList<String> listaFiltros;
    /**
     * Raw text of the last filtrar call; while it is non-empty, product names are drawn with
     * highlights.
     */
    private String filtro;

    /**
     * Walks the product names by index, and getProdStock, getAlertas and, when present, getPrecios
     * are read at the same index. Products whose index falls inside getCategorias take that
     * category, and the rest fall under Consts.INGREDIENTES. A header is built only when the
     * category differs from the previous product's.
     */
    public AdapterStock(ActivityStock activityStock, StockDuenio lista) {
        this.activityStock = activityStock;
        listaCompleta = new ArrayList<>();
        this.lista = new ArrayList<>();
        String cat = "";
        // Index into getMedidas, advanced only when a product takes a measure from it.
        int medi = 0;
        for (int i = 0; i < lista.getProdNombre().size(); i++) {
            if (i < lista.getCategorias().size()) {
                if (!cat.equals(lista.getCategorias().get(i))) {
                    cat = lista.getCategorias().get(i);
                    // Headers carry the category as both parent and name, with no measure, zero
                    // stock and a price of -1, so no price is shown for them.
                    StockAqui header = new StockAqui(cat, cat, null, 0f, true, lista.getAlertas().get(i), -1f);
                    listaCompleta.add(header);
                    add(header);
                }
            } else {
                if (!cat.equals(Consts.INGREDIENTES)) {
                    cat = Consts.INGREDIENTES;
                    StockAqui header = new StockAqui(cat, cat, null, 0f, true, lista.getAlertas().get(i), -1f);
                    listaCompleta.add(header);
                    add(header);
                }
            }
            StockAqui objecto;
            // Measures belong to the last getMedidas().size() products and are taken in order
            // through medi. With 5 products and 2 measures, i=3 gives 5-3=2 and takes measure 0,
            // and i=4 takes measure 1, while i=0..2 go to the else branch.
            if (lista.getMedidas() != null && lista.getMedidas().size() > 0 && lista.getProdNombre().size() - i <= lista.getMedidas().size()) {
                objecto = new StockAqui(cat, lista.getProdNombre().get(i), lista.getMedidas().get(medi), lista.getProdStock().get(i), false, lista.getAlertas().get(i), -1f);
                listaCompleta.add(objecto);
                add(objecto);
                medi++;
            } else {
                // Products without a measure take the price at the same index when prices exist,
                // otherwise -1, which hides the price.
                if (lista.getPrecios() != null) {
                    objecto = new StockAqui(cat, lista.getProdNombre().get(i), null, lista.getProdStock().get(i), false, lista.getAlertas().get(i), lista.getPrecios().get(i));
                } else
                    objecto = new StockAqui(cat, lista.getProdNombre().get(i), null, lista.getProdStock().get(i), false, lista.getAlertas().get(i), -1f);
                listaCompleta.add(objecto);
                add(objecto);
            }
        }
    }

    @Override
    public ViewHolderStocl onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both headers and products; the bound object restyles it for each row.
        return new ViewHolderStocl(LayoutInflater.from(activityStock).inflate(R.layout.row_header, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolderStocl holder, final int position) {
        if (lista.size() > 0)
            holder.bindObjectForAdapter(lista.get(position));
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
     * Inserts the row at its sorted position if indexOf, and so the wrapper's equals, finds no
     * equal row yet. A row already present stays where it is and is only redrawn.
     */
    public void add(StockAqui item) {
        ObjectStockForAdapter obj = newObject(item);
        int index = lista.indexOf(obj);
        int pos = buscaPos(obj);
        if (index == -1) {
            lista.add(pos, obj);
            notifyItemInserted(pos);
        } else {
            if (pos == index) {  //dejo en su misma posicion
                notifyItemChanged(index);
            } else {
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Headers get type Header and a null header key, while products get Tipo1 and their parent
     * category as key, which is what expand and collapse match against a header's key. A new
     * wrapper is built on every call, so lookups in lista go through equals.
     */
    private ObjectStockForAdapter newObject(final StockAqui objeto) {
        String headerKey = null;
        ObjectStockForAdapter.Tipo tipo = ObjectStockForAdapter.Tipo.Header;
        if (!objeto.isCat()) {
            headerKey = objeto.getCatPadre();
            tipo = ObjectStockForAdapter.Tipo.Tipo1;
        }
        final ObjectStockForAdapter.Tipo finalTipo = tipo;
        return new ObjectStockForAdapter(tipo, objeto, objeto.getName(), headerKey) {
            @Override
            public void onClickAction1() {
                // A header tap toggles its products: while collapsed it re-adds them from
                // listaCompleta, otherwise it removes them. A product tap opens its detail dialog.
                if (finalTipo.equals(Tipo.Header)) {
                    if (isCollapsed()) {
                        expand(this, listaCompleta);
                    } else {
                        collapse(this);
                    }
                } else {
                    showAlertDetail((StockAqui) this.getObjeto());
                }
            }

            @Override
            public void onLongClickAction1() {

            }

            @Override
            public void onBindViewHolder(AppCompatTextView tvName, AppCompatTextView tvDerecha, RelativeLayout frameRow, AppCompatTextView tvUnidad, AppCompatTextView tvPrecio) {
                // Row views are recycled, so each branch below sets visibility, colours and
                // drawables both ways to clear what a previous row left behind.
                tvName.setText(((StockAqui) (getObjeto())).getName());
                if (((StockAqui) (this.getObjeto())).isCat()) {
                    tvDerecha.setVisibility(View.GONE);
                    tvUnidad.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        frameRow.setBackgroundColor(activityStock.getColor(R.color.colorPrimaryDark));
                    else
                        frameRow.setBackgroundColor(activityStock.getResources().getColor(R.color.colorPrimaryDark));
                    // The arrow points down while collapsed and up while the products are shown.
                    if (isCollapsed())
                        tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
                    else
                        tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_up_float, 0);
                    tvName.setTextColor(Color.WHITE);
                } else {
                    // Highlighting applies only while a filter is set, and pinta gives each filter
                    // word a yellow span.
                    if (filtro != null && filtro.length() > 0 && !objeto.isCat()) {
                        Spannable spannable = new SpannableString(objeto.getName());
                        if (listaFiltros != null)
                            for (int i = 0; i < listaFiltros.size(); i++)
                                pinta(listaFiltros.get(i), objeto.getName(), spannable);
                        tvName.setText(spannable, TextView.BufferType.SPANNABLE);
                    } else
                        tvName.setText(objeto.getName());
                    tvName.setTextColor(Color.BLACK);
                    tvDerecha.setVisibility(View.VISIBLE);
                    tvUnidad.setVisibility(View.VISIBLE);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    frameRow.setBackgroundColor(Color.WHITE);
                    tvDerecha.setText(decimalText(((StockAqui) this.getObjeto()).getCant()));
                    // With stock above zero, an alert of -1 shows plain black, and an alert below
                    // the stock adds a check icon. Otherwise the stock is at or under the alert
                    // and is shown magenta with a delete icon: stock 3 with alert 5 gives magenta.
                    // With stock zero or below the number is red, with a warning icon unless the
                    // alert is -1.
                    if (((StockAqui) this.getObjeto()).getCant() > 0) {
                        if (((StockAqui) this.getObjeto()).getAlerta() == -1)  //me alegro de tenerlo
                        {
                            tvDerecha.setTextColor(Color.BLACK);
                            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        } else if (((StockAqui) this.getObjeto()).getAlerta() < ((StockAqui) this.getObjeto()).getCant())   //me alegro de tenerlo
                        {
                            tvDerecha.setTextColor(Color.BLACK);
                            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.checkbox_on_background, 0);
                        } else {                                      // magenta de pocas unidades
                            tvDerecha.setTextColor(Color.MAGENTA);
                            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_delete, 0);
                        }
                    } else {
                        tvDerecha.setTextColor(Color.RED);
                        if (((StockAqui) this.getObjeto()).getAlerta() == -1) //no me importan
                            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        else                                    //no se si me alegro de tenerlo
                            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_dialog_alert, 0);
                    }
                    // Without a measure the unit falls back to Consts.UNIDADES.
                    if (((StockAqui) this.getObjeto()).getMedida() != null)
                        tvUnidad.setText(((StockAqui) this.getObjeto()).getMedida());
                    else
                        tvUnidad.setText(Consts.UNIDADES);
                }
                // A price of -1 means none, which headers always have.
                if (((StockAqui) (this.getObjeto())).getPrecio() != -1) {
                    tvPrecio.setVisibility(View.VISIBLE);
                    tvPrecio.setText("$" + decimalText(((StockAqui) (this.getObjeto())).getPrecio()));
                } else {
                    tvPrecio.setVisibility(View.GONE);
                }
            }

            @Override
            public int compareTo(Object compareObj) {
                if (compareObj instanceof ObjectStockForAdapter)
                    if (getObjeto() instanceof StockAqui && ((ObjectStockForAdapter) compareObj).getObjeto() instanceof StockAqui) {
                        StockAqui thisOb = (StockAqui) getObjeto();
                        StockAqui compareOb = (StockAqui) ((ObjectStockForAdapter) compareObj).getObjeto();
                        if (thisOb.isCat() && compareOb.isCat())
                            return thisOb.getName().compareTo(compareOb.getName());
                        if (!thisOb.isCat() && !compareOb.isCat()) {
                            if (thisOb.getCatPadre().equals(compareOb.getCatPadre()))
                                return (thisOb.getName().compareTo(compareOb.getName()));
                            else
                                return ((thisOb.getCatPadre()).compareTo(compareOb.getCatPadre()));
                        }
                        if (thisOb.getCatPadre().equals(compareOb.getCatPadre())) {
                            if (thisOb.isCat())
                                return -1;
                            else
                                return 1;
                        } else
                            return (thisOb.getCatPadre().compareTo(compareOb.getCatPadre()));
                    }
                return 0;
            }
        };
    }

    /**
     * Finds the first occurrence of one filter word in the accent-replaced name and paints that
     * same index range yellow on the spannable of the displayed name. A word that is not found is
     * left unpainted, and later occurrences are never painted.
     */
    private void pinta(String letra, String nombre, Spannable spannable) {
        int idxCola = reemplazaacentos(nombre).indexOf(letra);

        if (idxCola != -1)
            spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), idxCola, letra.length() + idxCola, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds a dialog showing the category, or Ingrediente for the ingredients group, then the
     * name, the quantity with its unit, the price when it is not -1, and the alert level, or No
     * when the alert is -1.
     */
    private void showAlertDetail(StockAqui stock) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activityStock);
        alert.setTitle(stock.getName());
        String med;
        if (stock.getMedida() != null)
            med = stock.getMedida();
        else
            med = Consts.UNIDADES;
        String alerta = "No";
        if (stock.getAlerta() != -1)
            alerta = decimalText(stock.getAlerta()) + " " + med;
        String esIngrediente = "Categor\u00eda:  " + stock.getCatPadre();
        if (stock.getCatPadre().equals(Consts.INGREDIENTES))
            esIngrediente = "Ingrediente";
        String precio = "";
        if (stock.getPrecio() != -1) precio = "\nPrecio:       $" + decimalText(stock.getPrecio());
        alert.setMessage(esIngrediente + "\nNombre:     " + stock.getName() + "\nCantidad:   " + decimalText(stock.getCant()) + " " + med + precio + "\nAlerta:         " + alerta);
        alert.setPositiveButton("OK", null);
        alert.show();
    }

    /**
     * Linear scan for the insertion point: the index of the first shown row that sorts after obj,
     * or the list size if none does. Rows that compare equal to obj count as before it. The result
     * is only right because every insert keeps lista sorted.
     */
    private int buscaPos(ObjectStockForAdapter obj) {
        int pos = 0;
        for (ObjectStockForAdapter item : lista) {
            if (item.compareTo(obj) > 0)
                break;
            pos++;
        }
        return pos;
    }

    /**
     * Replaces the equal row in place with a fresh wrapper; an item that is not shown is ignored.
     */
    public void change(StockAqui item) {
        ObjectStockForAdapter itemChanged = newObject(item);
        int idx = lista.indexOf(itemChanged);
        if (idx != -1) {
            lista.set(idx, itemChanged);
            notifyItemChanged(idx);
        }
    }

    /**
     * Removes the equal row if it is shown; otherwise nothing happens.
     */
    public void remove(StockAqui item) {
        ObjectStockForAdapter itemRemoved = newObject(item);
        int idx = lista.indexOf(itemRemoved);
        if (idx != -1) {
            lista.remove(idx);
            notifyItemRemoved(idx);
        }
    }

    /**
     * Adds back, each at its sorted position, every product in the given list whose header key
     * matches this header's key. It then flips the header's collapsed flag and redraws the header.
     */
    public void expand(ObjectStockForAdapter obj, ArrayList<StockAqui> lista) {
        if (lista != null)
            for (StockAqui item : lista)
                checkIfAndAddExpanded(item, obj.getKey());
        changeHeader(obj);
    }

    private void changeHeader(ObjectStockForAdapter obj) {
        // This toggles rather than sets, so each expand or collapse must lead to exactly one call
        // here.
        boolean collapsed = !obj.isCollapsed();
        obj.setCollapsed(collapsed);
        int index = lista.indexOf(obj);
        if (index != -1) notifyItemChanged(index);
    }

    private void checkIfAndAddExpanded(StockAqui item, String idHeader) {
        ObjectStockForAdapter obj = newObject(item);
        // Headers have a null key and are skipped here, and products already shown are left as
        // they are.
        if (obj.getHeaderKey() != null && obj.getHeaderKey().equals(idHeader)) {
            int index = lista.indexOf(obj);
            if (index == -1) {
                int pos = buscaPos(obj);
                lista.add(pos, obj);
                notifyItemInserted(pos);
            } else {
                int pos = buscaPos(obj);
            }
        }
    }

    public void collapse(ObjectStockForAdapter obj) {
        // Removes every shown product under this header. Stepping i back after a removal keeps the
        // next row, which has shifted into slot i, from being skipped.
        for (int i = 0; i < lista.size(); i++) {
            ObjectStockForAdapter item = lista.get(i);
            if (item.getHeaderKey() != null && item.getHeaderKey().equals(obj.getKey())) {
                lista.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }
        changeHeader(obj);
    }

    /**
     * filtro must not be null, since length() is read on it. An empty filter re-adds every header
     * and product from listaCompleta, which opens every category. Otherwise items passing
     * filtrarItem are added and the rest removed, then all headers are dropped and the list
     * scrolls to the top. A filter of only spaces yields no words, so rows stay as they were apart
     * from losing their headers.
     */
    public void filtrar(String filtro) {
        this.filtro = filtro;
        if (filtro.length() == 0) {
            for (StockAqui item : listaCompleta)
                add(item);
        } else {
            listaFiltros = getFiltros(TallyMethods.reemplazaacentos(filtro));
            if (listaFiltros.size() > 0) {
                for (StockAqui item : listaCompleta) {
                    if (item.filtrarItem(listaFiltros))
                        add(item);
                    else
                        remove(item);
                }
            }
            removeHeaders();
            activityStock.scrollTobegin();
        }
    }

    /**
     * The same step back after each removal as in collapse, so adjacent headers are all removed.
     */
    private void removeHeaders() {
        for (int i = 0; i < lista.size(); i++) {
            ObjectStockForAdapter item = lista.get(i);
            if (item.getTipo().equals(ObjectStockForAdapter.Tipo.Header)) {
                lista.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }
    }

    /**
     * Splits on spaces and ignores runs of them, so sal  azu gives [sal, azu]. A trailing space is
     * appended so the loop flushes the last word. Text without spaces is returned whole as one
     * word.
     */
    private ArrayList<String> getFiltros(String filter) {
        ArrayList<String> filtros = new ArrayList<>();
        if (filter.contains(" ")) {
            String word = "";
            filter = filter + " ";
            for (int i = 0; i < filter.length(); i++) {
                if (filter.charAt(i) != ' ')
                    word += filter.charAt(i);
                else {
                    if (word.length() > 0) {
                        filtros.add(word);
                        word = "";
                    }
                }
            }
        } else {
            filtros.add(filter);
        }
        return filtros;
    }
}
