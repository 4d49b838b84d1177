/*
 * Turns a list of Awbitem records into rows of the airwaybills layout: each row shows the AWB
 * number and warehouse location, and turns green when delivered is 1. Rows the list hands back are
 * reused instead of inflated again.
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

/**
 * The type Awbitem adapter.
 */
public class AwbitemAdapter extends ArrayAdapter<Awbitem> {
    /**
     * Kept to look up the green color resource.
     */
    private Context context;

    /**
     * Instantiates a new Awbitem adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public AwbitemAdapter(Context context, ArrayList<Awbitem> items) {
        // Layout id 0 is passed because getView inflates its own row layout.
        super(context, 0, items);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Awbitem item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.airwaybills, parent, false);
        }

        LinearLayout elementSet = convertView.findViewById(R.id.elementset);

        // Comparing with 1 unboxes delivered, so it must not be null; the default of -1 gives a
        // clear background.
        if (item.getDelivered() == 1) {
            elementSet.setBackgroundColor(context.getResources().getColor(R.color.green_1));
        } else {
            // Set explicitly, since a reused row may still be green from its earlier item.
            elementSet.setBackgroundColor(Color.TRANSPARENT);
        }

        TextView number = convertView.findViewById(R.id.awbnew_number);
        number.setText(item.getAwb());

        TextView location = convertView.findViewById(R.id.warehouselocation);
        location.setText(item.getWarehouseLocation());
        return convertView;
    }
}
