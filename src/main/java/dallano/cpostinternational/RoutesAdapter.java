/*
 * Shows delivery routes as cards in a RecyclerView. Each card gets the route key, a status label
 * on a rounded background tinted from the route's hex color, and parcel counts. The caller
 * replaces the whole list through setRoutes and receives taps through the OnRouteClick callback
 * given to the constructor.
 */
package dallano.cpostinternational;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dallano.cpostinternational.com.cpostscanandroid.R;

/**
 * Holds its own copy of the route list. Rows are rebuilt only when setRoutes calls
 * notifyDataSetChanged.
 */
public class RoutesAdapter extends RecyclerView.Adapter<RoutesAdapter.RouteVH> {

    /**
     * Gets the RouteModel of the tapped card, the same object that was bound to it.
     */
    public interface OnRouteClick {
        void onRouteClick(RouteModel route);
    }

    /**
     * Adapter-owned list. setRoutes copies the element references in, so later adds or removes on
     * the caller's list do not change what is shown.
     */
    private final List<RouteModel> routeList = new ArrayList<>();
    /**
     * Can be null. The click handler checks it before each call.
     */
    private final OnRouteClick listener;

    public RoutesAdapter(OnRouteClick listener) {
        this.listener = listener;
    }

    /**
     * Passing null or an empty list clears every card. Any non-null list replaces the current
     * contents completely instead of appending.
     */
    public void setRoutes(@Nullable List<RouteModel> routes) {
        routeList.clear();
        if (routes != null) routeList.addAll(routes);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RouteVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates with attachToRoot false, because RecyclerView attaches the card itself.
        View view = inflater.inflate(R.layout.route_card_item, parent, false);
        return new RouteVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteVH holder, int position) {
        RouteModel r = routeList.get(position);

        // Title (Route No)
        holder.tvRouteNo.setText(r.getRouteKey());

        // --- Status text + dynamic rounded color ---
        holder.tvStatus.setText(r.getStatusText());

        int statusColor;
        try {
            // The status color arrives without a leading '#', so one is prepended. For example,
            // "4CAF50" becomes "#4CAF50". A value that already has '#' ("##..."), an empty value
            // or a null value ("#null") fails to parse and falls back to grey_4.
            statusColor = Color.parseColor("#" + r.getStatusColor());
        } catch (Exception e) {
            statusColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_4);
        }

        // Preserve paddings before background swap
        int pl = holder.tvStatus.getPaddingLeft();
        int pt = holder.tvStatus.getPaddingTop();
        int pr = holder.tvStatus.getPaddingRight();
        int pb = holder.tvStatus.getPaddingBottom();

        GradientDrawable bg;
        // mutate() gives this view its own drawable state, so tinting does not recolor other views
        // that share the same background. A recycled holder reuses the GradientDrawable it got on
        // an earlier bind.
        if (holder.tvStatus.getBackground() instanceof GradientDrawable) {
            bg = (GradientDrawable) holder.tvStatus.getBackground().mutate();
        } else {
            bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
        }
        // The corner radius is applied on every bind, so a freshly created drawable matches one
        // inflated from the layout.
        float radius = holder.itemView.getResources().getDimension(R.dimen.corner_radius);
        bg.setCornerRadius(radius);
        bg.setColor(statusColor);

        holder.tvStatus.setBackground(bg);
        holder.tvStatus.setPadding(pl, pt, pr, pb);

        // --- Parcels info ---
        int totalParcels = r.getTotalDelivered() + r.getNotDelivered();
        holder.tvTotalParcels.setText(String.valueOf(totalParcels));
        holder.tvNotDelivered.setText("Not Delivered: " + r.getNotDelivered());
        holder.tvSuccess.setText("Success: " + r.getSuccessDelivered());
        holder.tvFailed.setText("Failed: " + r.getFailedDelivered());

        // --- Click listener ---
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onRouteClick(r);
        });
    }

    @Override
    public int getItemCount() {
        return routeList.size();
    }

    /**
     * Looks up each card's views once at inflation, so binding does not repeat findViewById.
     */
    static class RouteVH extends RecyclerView.ViewHolder {
        final CardView card;
        final TextView tvRouteNo, tvStatus;
        final TextView tvTotalParcels, tvNotDelivered, tvSuccess, tvFailed;

        RouteVH(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.delivery_card);

            tvRouteNo = itemView.findViewById(R.id.tv_route_no);
            tvStatus = itemView.findViewById(R.id.tv_status);

            tvTotalParcels = itemView.findViewById(R.id.tv_total_parcels_number);
            tvNotDelivered = itemView.findViewById(R.id.tv_not_delivered);
            tvSuccess = itemView.findViewById(R.id.tv_success);
            tvFailed = itemView.findViewById(R.id.tv_failed);
        }
    }
}
