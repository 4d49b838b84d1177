/*
 * Shows the shipments of one route, fetched from the scanner API, as a numbered list of barcodes
 * with colored status pills. onCreate reads the route id and key from the launching Intent and
 * wires the list, then fetch runs one authorized GET while a Lottie loader overlay is visible. The
 * response passes two success gates before its shipments become Row objects for the nested
 * Adapter; every failure path ends in the empty state. Tapping a row returns its barcode to the
 * caller as the "selected_barcode" extra with RESULT_OK.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

public class BarcodeListActivity extends BaseActivity {

    /**
     * Required. Without it the screen closes right after setup. routeKey is used only in the
     * title.
     */
    private String routeId;
    private String routeKey;

    private RecyclerView recycler;
    private View empty;
    private Adapter adapter;

    // Loader
    private View listLoaderOverlay;
    private LottieAnimationView listLoaderIcon;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_barcode_list);
        loadLoginInstance();

        // Loader overlay
        listLoaderOverlay = findViewById(R.id.listLoaderOverlay);
        if (listLoaderOverlay != null) listLoaderOverlay.setBackgroundColor(Color.TRANSPARENT);
        listLoaderIcon = findViewById(R.id.lmdStripLoaderIcon);

        routeId  = getIntent().getStringExtra("route_id");
        routeKey = getIntent().getStringExtra("route_key");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // For example, a route key "R12" gives the title "Shipments List - R12". An empty or
            // missing key gives "Shipments".
            setTitle(TextUtils.isEmpty(routeKey) ? "Shipments" : "Shipments List - " + routeKey);

            Toolbar tb = findViewById(R.id.toolbar);
            // Tints the up arrow white on top of its own colors.
            if (tb != null && tb.getNavigationIcon() != null) {
                tb.getNavigationIcon().setColorFilter(
                        ContextCompat.getColor(this, android.R.color.white),
                        PorterDuff.Mode.SRC_ATOP
                );
            }
        }

        recycler = findViewById(R.id.recycler_barcodes);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        empty = findViewById(R.id.empty_state);

        // Picking a row hands its barcode back in the result Intent and closes this screen.
        adapter = new Adapter(row -> {
            // return selected barcode to the caller
            Intent data = new Intent().putExtra("selected_barcode", row.barcode);
            setResult(RESULT_OK, data);
            finish();
        });
        recycler.setAdapter(adapter);

        // Closing here sends no explicit result, so the caller gets the default RESULT_CANCELED.
        if (TextUtils.isEmpty(routeId)) {
            finish();
            return;
        }
        fetch(routeId);
    }

    // ---- loader helpers ----
    private void showListLoading() {
        if (listLoaderOverlay != null) {
            listLoaderOverlay.setVisibility(View.VISIBLE);
            // Avoids restarting an animation that is already running when the loader is shown
            // twice.
            if (listLoaderIcon != null && !listLoaderIcon.isAnimating()) {
                listLoaderIcon.playAnimation();
            }
        }
    }

    private void hideListLoading() {
        if (listLoaderIcon != null) listLoaderIcon.cancelAnimation();
        if (listLoaderOverlay != null) listLoaderOverlay.setVisibility(View.GONE);
    }

    private void fetch(String id) {
        showListLoading();
        // The route id is appended unchanged as a path segment of the shipments endpoint.
        final String url = "https://api2.example/api/v1/scanner/track/routes/" + id + "/shipments";

        StringRequest req = new StringRequest(Request.Method.GET, url,
                (String raw) -> {
                    // The loader is hidden first, so it disappears whether the outcome is rows, an
                    // API error or a parse failure.
                    hideListLoading();
                    JSONObject root;
                    try {
                        String clean = raw;
                        // Removes a leading byte-order mark, so the JSON text starts at its
                        // opening brace.
                        if (clean != null && clean.startsWith("\uFEFF")) {
                            clean = clean.substring(1);
                        }

                        root = new JSONObject(clean);

                        // A missing code reads as -1 and fails this check. Even a 200 code still
                        // needs response.success to be true below.
                        if (root.optInt("code", -1) != 200) {
                            toastErr(root);
                            showEmpty();
                            return;
                        }
                        JSONObject resp = root.optJSONObject("response");
                        if (resp == null || !resp.optBoolean("success", false)) {
                            toastErr(root);
                            showEmpty();
                            return;
                        }

                        JSONObject routes = resp.optJSONObject("routes");
                        // A missing routes object or shipments array leaves rows empty, which
                        // leads to the empty state rather than an error.
                        JSONArray shipments = (routes == null) ? null : routes.optJSONArray("shipments");

                        List<Row> rows = new ArrayList<>();
                        if (shipments != null) {
                            for (int i = 0; i < shipments.length(); i++) {
                                // Entries that are not objects are skipped. A missing serial_no
                                // falls back to the 1-based array index, so the third element
                                // shows 3 even if an earlier entry was skipped.
                                JSONObject s = shipments.optJSONObject(i);
                                if (s == null) continue;
                                rows.add(new Row(
                                        s.optString("barcode", ""),
                                        s.optString("status_text", ""),
                                        s.optString("status_color", ""),
                                        s.optInt("serial_no", i + 1)
                                ));
                            }
                        }

                        if (rows.isEmpty()) showEmpty();
                        else {
                            // The empty view is hidden and the list made visible again, because an
                            // earlier failure may have swapped them.
                            empty.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            adapter.setData(rows);
                        }
                    } catch (Exception e) {
                        // Covers malformed JSON, including a null body.
                        Toast.makeText(this, "Parse error", Toast.LENGTH_SHORT).show();
                        showEmpty();
                    }
                },
                (VolleyError err) -> {
                    hideListLoading();
                    String msg = "API Error";
                    try {
                        // Only an error with a response body is inspected. The body's "error" is
                        // preferred, then "message". An unparsable body leaves "API Error".
                        if (err != null && err.networkResponse != null && err.networkResponse.data != null) {
                            String body = new String(err.networkResponse.data, StandardCharsets.UTF_8);
                            JSONObject j = new JSONObject(body);
                            msg = j.optString("error", j.optString("message", msg));
                        }
                    } catch (Exception ignore) {}
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                    showEmpty();
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> h = new HashMap<>();
                h.put("Accept", "application/json");
                // The bearer token is read from stored preferences each time Volley asks for
                // headers.
                h.put("Authorization", "Bearer " + SaveSharedPreference.getToken(BarcodeListActivity.this));
                return h;
            }
        };

        // 30-second timeout, zero retries and a backoff multiplier of 1, so the GET is sent at
        // most once.
        req.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        Helper.getRequestQueue(this).add(req);
    }

    private void toastErr(JSONObject root) {
        // Uses the same lookup order as the network-error path: "error", then "message", then "API
        // Error".
        String msg = root.optString("error", root.optString("message", "API Error"));
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Used by every failure path and by an empty result.
     */
    private void showEmpty() {
        recycler.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) { finish(); return true; }
        return super.onOptionsItemSelected(item);
    }

    // --------------------------- Models / Adapters ---------------------------

    static class Row {
        /**
         * Values come straight from the shipment JSON with empty-string defaults. serial is
         * serial_no or the fallback index.
         */
        final String barcode, status, statusColor;
        final int serial;
        Row(String barcode, String status, String statusColor, int serial) {
            this.barcode = barcode;
            this.status = status;
            this.statusColor = statusColor;
            this.serial = serial;
        }
    }

    /**
     * Replaces its rows only through setData and reports taps through OnClick.
     */
    static class Adapter extends RecyclerView.Adapter<VH> {
        interface OnClick { void onPick(Row row); }

        private final ArrayList<Row> data = new ArrayList<>();
        private final OnClick onClick;

        Adapter(OnClick onClick) { this.onClick = onClick; }

        /**
         * A null list clears the rows. Otherwise the old rows are replaced completely.
         */
        void setData(List<Row> rows) {
            data.clear();
            if (rows != null) data.addAll(rows);
            notifyDataSetChanged();
        }

        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup p, int vt) {
            View v = LayoutInflater.from(p.getContext()).inflate(R.layout.item_barcode_row, p, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            Row r = data.get(pos);

            // - serial comes from API serial_no
            // - status pill-capsule colored by status_color
            h.serial.setText(String.valueOf(r.serial));
            h.barcode.setText(r.barcode);

            // ---- Status pill ----
            if (r.status == null || r.status.trim().isEmpty() || "null".equalsIgnoreCase(r.status)) {
                // Hide text, but keep space: set whitespace so line height remains
                h.status.setVisibility(View.VISIBLE);
                // The background is also cleared, so a recycled holder does not keep the previous
                // row's pill.
                h.status.setText(" ");
                h.status.setBackground(null);
            } else {
                h.status.setVisibility(View.VISIBLE);
                h.status.setText(r.status);

                // draw colored capsule from drawable
                Context ctx = h.itemView.getContext();
                // Loaded fresh on each bind and mutated, so this row's tint does not leak into
                // other pills built from the same resource.
                Drawable base = AppCompatResources.getDrawable(ctx, R.drawable.bg_status_pill);
                if (base != null) {
                    Drawable d = base.mutate();
                    // tint color only; on failure keep the drawable's own color
                    try {
                        // Adds '#' only when it is missing. For example, "F44336" becomes
                        // "#F44336" and "#F44336" stays as is. An empty color stays empty and
                        // fails to parse, and a drawable that is not a GradientDrawable fails the
                        // cast; both cases reach the catch.
                        String hex = (!TextUtils.isEmpty(r.statusColor) && !r.statusColor.startsWith("#"))
                                ? "#" + r.statusColor : r.statusColor;
                        int color = Color.parseColor(hex);
                        ((GradientDrawable) d).setColor(color);
                        h.status.setBackground(d);
                    } catch (Exception ignore) {
                        h.status.setBackground(d);
                    }
                }
            }

            // Captures this bind's Row, so a recycled holder reports the row it currently shows.
            h.itemView.setOnClickListener(v -> {
                if (onClick != null) onClick.onPick(r);
            });
        }

        @Override public int getItemCount() { return data.size(); }
    }

    /**
     * Caches the serial, barcode and status views of one row.
     */
    static class VH extends RecyclerView.ViewHolder {
        final TextView serial, barcode, status;
        VH(@NonNull View v) {
            super(v);
            serial  = v.findViewById(R.id.rowSerial);
            barcode = v.findViewById(R.id.rowBarcode);
            status  = v.findViewById(R.id.rowStatus);
        }
    }
}
