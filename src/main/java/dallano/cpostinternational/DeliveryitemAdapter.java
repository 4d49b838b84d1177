/*
 * Renders DeliveryItem records into the same airwaybills row layout used for air waybills: the
 * title goes in the number view, the subtitle in the location view, and a delivered value of 1
 * paints the row green. Id and service type are not shown.
 */
package dallano.cpostinternational;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import dallano.cpostinternational.com.cpostscanandroid.R;

public class DeliveryitemAdapter extends ArrayAdapter<DeliveryItem> {
    private Context context;
    public DeliveryitemAdapter(Context context, ArrayList<DeliveryItem> items) {
        super(context, 0, items);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        DeliveryItem item = getItem(position);
        // Inflates only when the list has no old row to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.airwaybills, parent, false);
        }

        LinearLayout elementSet = convertView.findViewById(R.id.elementset);

        // delivered must be non-null, since comparing with 1 unboxes it; the default 0 leaves the
        // row clear.
        if (item.getDelivered() == 1) {
            elementSet.setBackgroundColor(context.getResources().getColor(R.color.green_1));
        } else {
            // Clears any green left over from a reused row.
            elementSet.setBackgroundColor(Color.TRANSPARENT);
        }

        TextView number = convertView.findViewById(R.id.awbnew_number);
        number.setText(item.getTitle());

        TextView subtitle = convertView.findViewById(R.id.warehouselocation);
        subtitle.setText(item.getSubtitle());
        return convertView;
    }
}
