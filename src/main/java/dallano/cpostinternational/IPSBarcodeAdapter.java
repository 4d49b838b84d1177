/*
 * Feeds a RecyclerView with scanned IPS barcodes, one ipsbarcodes row each. onCreateViewHolder
 * inflates a row, and its ViewHolder finds the four text views once. onBindViewHolder then fills
 * them from the list entry at that position, styles the status label by status code, and hides
 * consignee or receiver when null. The list given to the constructor is held by reference, and its
 * size is the item count.
 */
package dallano.cpostinternational;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.Objects;

import dallano.cpostinternational.com.cpostscanandroid.R;

/**
 * The type Ips barcode adapter.
 */
public class IPSBarcodeAdapter extends RecyclerView.Adapter<IPSBarcodeAdapter.ViewHolder> {

    /**
     * The type View holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per row in the constructor, so each bind writes to them without searching the
         * view tree again.
         */
        private final TextView barcodeNumber;
        private final TextView statusMessage;
        private final TextView consignee;
        private final TextView receiver;

        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        public ViewHolder(View view) {
            super(view);
            barcodeNumber = view.findViewById(R.id.barcodeNumber);
            statusMessage = view.findViewById(R.id.statusmessage);
            consignee = view.findViewById(R.id.consignee);
            receiver = view.findViewById(R.id.receiver);
        }

        /**
         * Gets barcode number.
         *
         * @return the barcode number
         */
        public TextView getBarcodeNumber() {
            return barcodeNumber;
        }
        /**
         * Gets status message.
         *
         * @return the status message
         */
        public TextView getStatusMessage() {
            return statusMessage;
        }
        /**
         * Gets consignee.
         *
         * @return the consignee
         */
        public TextView getConsignee() { return consignee; }
        /**
         * Gets receiver.
         *
         * @return the receiver
         */
        public TextView getReceiver() { return receiver; }
    }

    /**
     * The caller's own list: edits to it appear on later binds once the RecyclerView is told of
     * the change.
     */
    private final LinkedList<IPSBarcode>  localDataSet;


    @NonNull
    @Override
    public IPSBarcodeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.ipsbarcodes, viewGroup, false);

        // The holder keeps the inflated view for reuse across many positions.
        return new IPSBarcodeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IPSBarcodeAdapter.ViewHolder viewHolder, final int position) {
        // Each text is written on every bind, because the holder may still show text from another
        // barcode.
        viewHolder.getBarcodeNumber().setText(localDataSet.get(position).getBarcode());
        viewHolder.getStatusMessage().setText(localDataSet.get(position).getStatusMessage());

        // mutate gives each drawable its own state, so changes to one do not reach other views
        // using the same resource; requireNonNull throws if a drawable cannot be loaded.
        Drawable green = Objects.requireNonNull(ContextCompat.getDrawable(viewHolder.getBarcodeNumber().getContext(), R.drawable.package_green)).mutate();
        Drawable yellow = Objects.requireNonNull(ContextCompat.getDrawable(viewHolder.getBarcodeNumber().getContext(), R.drawable.package_yellow)).mutate();
        Drawable red = Objects.requireNonNull(ContextCompat.getDrawable(viewHolder.getBarcodeNumber().getContext(), R.drawable.package_red)).mutate();
        Drawable gray = Objects.requireNonNull(ContextCompat.getDrawable(viewHolder.getBarcodeNumber().getContext(), R.drawable.package_gray)).mutate();

        // The status code picks the label style: 1 is green with white text, 0 yellow with black,
        // 2 red with white, 3 gray with black. Any other value sets neither, so the label keeps
        // the style the reused holder already had.
        if (localDataSet.get(position).getStatus() == 1) {
            viewHolder.getStatusMessage().setBackgroundDrawable(green);
            viewHolder.getStatusMessage().setTextColor(ContextCompat.getColor(viewHolder.getBarcodeNumber().getContext(), R.color.white));
        }
        if (localDataSet.get(position).getStatus() == 0) {
            viewHolder.getStatusMessage().setBackgroundDrawable(yellow);
            viewHolder.getStatusMessage().setTextColor(ContextCompat.getColor(viewHolder.getBarcodeNumber().getContext(), R.color.black));
        }
        if (localDataSet.get(position).getStatus() == 2) {
            viewHolder.getStatusMessage().setBackgroundDrawable(red);
            viewHolder.getStatusMessage().setTextColor(ContextCompat.getColor(viewHolder.getBarcodeNumber().getContext(), R.color.white));
        }
        if (localDataSet.get(position).getStatus() == 3) {
            viewHolder.getStatusMessage().setBackgroundDrawable(gray);
            viewHolder.getStatusMessage().setTextColor(ContextCompat.getColor(viewHolder.getBarcodeNumber().getContext(), R.color.black));
        }

        // A null consignee hides its view, so a recycled holder shows no other row's name.
        if (localDataSet.get(position).getConsignee() != null) {
            viewHolder.getConsignee().setVisibility(View.VISIBLE);
            viewHolder.getConsignee().setText(localDataSet.get(position).getConsignee());
        } else {
            viewHolder.getConsignee().setVisibility(View.GONE);
        }
        // Same rule as consignee: a null receiver hides its view.
        if (localDataSet.get(position).getReceiver() != null) {
            viewHolder.getReceiver().setVisibility(View.VISIBLE);
            viewHolder.getReceiver().setText(localDataSet.get(position).getReceiver());
        } else {
            viewHolder.getReceiver().setVisibility(View.GONE);
        }
    }

    /**
     * Instantiates a new Ips barcode adapter.
     *
     * @param dataSet the data set
     */
    public IPSBarcodeAdapter(LinkedList<IPSBarcode> dataSet) { localDataSet = dataSet; }

    @Override
    public int getItemCount() {
        // Read on each call, so the count follows the shared list's current size.
        return localDataSet.size();
    }

}
