package com.quadera.mypopappresto.ui;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quadera.mypopappresto.DialogMisMensajes;
import com.quadera.mypopappresto.Mensaje;
import com.quadera.mypopappresto.R;

import java.util.ArrayList;

/**
 * Adapter over a caller-owned list of messages; deleting a row removes it from that same list.
 */
public class AdapterMensajes extends RecyclerView.Adapter<AdapterMensajes.ViewHolderMsjs> {

    /**
     * clase que implementa el patron viewHolder mientras utiliza el RecyclerView para mostrar informacion.
     */
    public class ViewHolderMsjs extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        private final AppCompatTextView tvTitulo;
        private final AppCompatTextView tvMensaje;
        private final ImageView imgDelete;

        private Mensaje mensaje;


        /**
         * parametro:
         * - view: vista inflada desde row_mensaje.xml
         */
        public ViewHolderMsjs(View view) {
            super(view);

            // get views
            tvTitulo = view.findViewById(R.id.tvTitulo);
            tvMensaje = view.findViewById(R.id.tvMensaje);
            imgDelete = view.findViewById(R.id.imgDelete);

            imgDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            deleteMensaje(mensaje);
        }

        /**
         * Binding del Mensaje y views.
         * @param mensaje
         */
        public void bindObjectForAdapter(Mensaje mensaje) {

            if (mensaje == null)
                return;

            this.mensaje = mensaje;

            // linkificacion por regEx de los cuadros de texto; a message without body shows none.
            SpannableString text = new SpannableString(mensaje.getBody() == null ? "" : mensaje.getBody());
            // Only web URLs become clickable; the movement method below is what makes the link
            // spans react to taps.
            Linkify.addLinks(text, Linkify.WEB_URLS);
            tvMensaje.setText(text);
            tvMensaje.setMovementMethod(LinkMovementMethod.getInstance());


            tvTitulo.setText(mensaje.getTitle());



        }

    }

    private ArrayList<Mensaje> lista;
    private DialogMisMensajes dialog;


    public AdapterMensajes(DialogMisMensajes dialog, ArrayList<Mensaje> lista) {
        super();
        this.lista = lista;
        this.dialog = dialog;
    }

    @Override
    public ViewHolderMsjs onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // creamos una nueva vista
        View view = LayoutInflater.from(dialog.getActivity()).inflate(R.layout.row_mensaje, viewGroup, false);
        ViewHolderMsjs dataViewHolder = new ViewHolderMsjs(view);

        return dataViewHolder;

    }

    @Override

    public void onBindViewHolder(ViewHolderMsjs viewHolder, int position) {
        // Guards against an empty list, though getItemCount already returns zero then.
        if (lista.size() > 0) {
            Mensaje mensaje = lista.get(position);
            viewHolder.bindObjectForAdapter(mensaje);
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
     * Removes the message from this list first so the row animation matches the data, then always
     * tells the dialog, even when the message was not found here.
     */
    private void deleteMensaje(Mensaje mensaje) {

        //buscar en lista el mensaje para borrarlo, notificar a sistema que el item desaparecio del recycler y llamar metodo de dialog eliminaMensaje
        int index = lista.indexOf(mensaje);

        // indexOf uses equals, so with duplicates only the first equal message is removed.
        if (index != -1) {    //quitar el item si esta presente del adapter
            lista.remove(index);
            notifyItemRemoved(index);
        }

        dialog.eliminaMensaje(mensaje);
    }

}
