/*
 * Runs a scanner screen where staff look up a ticket, by typing it or by a broadcast barcode, then
 * list its pieces and report each piece handed over to a web API through Volley. The stored
 * service type ("localdelivery", "mrb", "cargo" or any other value) chooses the ticket prefix, the
 * lookup method and the update method throughout. Lookups fill itemlist and pData. Later list
 * clicks or scans read those, ask for confirmation and post updates, and several successes also
 * emit a message on the local Socket.IO connection. onResume registers the barcode receiver and
 * onPause unregisters it, while the requestSubmitted flag keeps a second request from starting
 * while most requests are in flight.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.nkzawa.socketio.client.Socket;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dallano.cpostinternational.Awbitem;
import dallano.cpostinternational.AwbitemAdapter;
import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

public class PickerActivity extends BaseActivity {

    /**
     * Rows shown in awblist. Lookups append to this list from their responses, updates change an
     * item's delivered value in place, and reset() empties it. The barcode receiver and
     * updateItemInformation both walk it, so it must hold only the current ticket's items.
     */
    private ArrayList<Awbitem> itemlist;
    /**
     * Adapter built on itemlist. Each change to the list is followed by notifyDataSetChanged on
     * this adapter so the ListView redraws.
     */
    private AwbitemAdapter awbitemAdapter;
    /**
     * Adapter of the last clicked row, or awbitemAdapter after a matching scan. It is kept in a
     * field because dialog callbacks and LocalDeliveryDialogFragment read it after the click
     * handler has returned.
     */
    private AwbitemAdapter currentItemAdapter;
    private Button doneButton;
    /**
     * Item picked by the last list click or matching scan. The local-delivery popup reads it when
     * it sends a "single" update, so it must be set before popupLocalDelivery is called.
     */
    private Awbitem currentItem;
    private Button closeticket;
    private Button markallpickedup;
    private ListView awblist;
    /**
     * Ticket field. It holds the service prefix until the user types or a scan replaces it. Its
     * current text is what updateallitemmarked and updateDeliveryItem send as "awb" and what
     * updatecart posts as the keyword.
     */
    private EditText ticketnumber;
    private Button markMrbDeliveredButton;
    private TextView localdeliverymsg;
    /**
     * Panel for an "mrb" lookup, filled and shown by getPaidOrders and hidden again by done().
     */
    private LinearLayout mrbContainer;
    /**
     * Panel for a cargo lookup, showing the order's suite. getPaidCargoOrders shows it and done()
     * hides it.
     */
    private LinearLayout cargoContainer;
    /**
     * Reloaded from SaveSharedPreference just before each socket emit. Only its "local_socket_url"
     * entry is checked, and a missing or empty value stops the emit.
     */
    private JSONObject settingsData;
    /**
     * True from just before a request is queued until one of its listeners runs. Scans, editor
     * actions and confirmation callbacks check it so that no second request starts in the
     * meantime. mrbSubmitDelivered neither sets nor clears it.
     */
    private Boolean requestSubmitted = false;
    /**
     * Each lookup first sets this to false. Only getLocalOrderPieces and getOrderTicket set it to
     * true, and only when they receive a non-empty list. While it is false, the mark-all and
     * close-ticket buttons ignore clicks and scanned barcodes are not matched against listed
     * pieces.
     */
    private Boolean ticketResults = false;
    /**
     * Local Socket.IO client from BaseActivity, connected in onCreate. It may be null, so each
     * emit first checks that it exists and is connected.
     */
    private Socket mSocket;
    /**
     * Service chosen in ServiceActivity, read again in onCreate, onResume and reset(). The values
     * "localdelivery", "mrb" and "cargo" have their own branches, and any other value takes the
     * generic ticket flow.
     */
    private String _serviceType = new String();
    /**
     * Values carried from a lookup to a later submit. getPaidOrders stores "mrb_sticker_number"
     * and "mrb_batch_code" for mrbSubmitDelivered, and getPaidCargoOrders stores "cargo_batch_id".
     * done() clears the map.
     */
    private HashMap<String, String> pData = new HashMap<String, String>();
    /**
     * Barcode receiver. A new one is created and registered in each onResume and the current one
     * is unregistered in onPause, so scans are handled only while this screen is in front.
     */
    private BroadcastReceiver receiver;
    /**
     * Status codes ticked in LocalDeliveryDialogFragment. They are kept between popups so the
     * checkboxes open as last chosen, sent comma-joined with local-delivery updates, and emptied
     * by reset().
     */
    private ArrayList<String> statuses = new ArrayList<String>();


    CoordinatorLayout pickerLayout;
    PopupWindow popupWindow;
    /**
     * Sets up the screen: service and branch checks, the ticket prefix, and the listeners for the
     * field, the list and the buttons. No lookup runs here; lookups start later from the editor
     * action or a scan.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);

        _serviceType = SaveSharedPreference.getService(getApplicationContext());
        loadLoginInstance();

        // A failure getting or connecting the socket is swallowed so the screen still opens. Later
        // emits test mSocket for null and for a live connection.
        try {
            mSocket = super.getLocalSocketInstance();
            if (mSocket != null) {
                mSocket.connect();
            }
        } catch (Exception e) {}

        // Opens BranchActivity when the stored branch has no "id", but this activity keeps
        // building its views either way.
        checkBranch();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        _serviceType = SaveSharedPreference.getService(getApplicationContext());
        // An empty service opens ServiceActivity while setup here continues. onResume reads the
        // service again when the user comes back.
        if(_serviceType.equals("")){
            startActivity(new Intent(getApplicationContext(), ServiceActivity.class));
        }



        closeticket = findViewById(R.id.closeticket);

        markallpickedup  = findViewById(R.id.markallpickedup);
        localdeliverymsg = findViewById(R.id.localdeliverymsg);

        doneButton = findViewById(R.id.done_button);

        pickerLayout = findViewById(R.id.pickerlayout);
        ticketnumber = findViewById(R.id.ticketnumber);
        mrbContainer = findViewById(R.id.mrb_container);
        cargoContainer = findViewById(R.id.cargo_container);
        markMrbDeliveredButton = findViewById(R.id.mark_mrb_delivered_button);


        // The prefix follows the service: none for "localdelivery", "MB-" for "mrb", "OC-" for
        // "cargo", and otherwise the branch's "kiosk_ticket_prefix" plus a dash, so a prefix of
        // "K" gives "K-". A missing prefix key makes getString throw, and "C-" is used instead.
        // The same chain repeats in onResume and reset().
        if(_serviceType.equals("localdelivery")){
            ticketnumber.setText(null);
        }else if(_serviceType.equals("mrb")){
            ticketnumber.setText("MB-");
        }else if(_serviceType.equals("cargo")){
            ticketnumber.setText("OC-");
        }else{
            try {
                JSONObject branch = SaveSharedPreference.getBranch(this);
                this.ticketnumber.setText(branch.getString("kiosk_ticket_prefix") + "-");
            }catch(JSONException e){
                this.ticketnumber.setText("C-");
            }
        }

        // Both buttons of the mark-delivered dialog share this listener. Only the positive button
        // matches the switch, so "No" just closes the dialog.
        DialogInterface.OnClickListener markconfirmDialogListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        mrbSubmitDelivered();
                        break;
                }
            }
        };
        markMrbDeliveredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PickerActivity.this);
                builder.setMessage("Are you sure want to mark this sticker as delivered?").setPositiveButton("Yes", markconfirmDialogListener)
                        .setNegativeButton("No", markconfirmDialogListener).show();
            }
        });


        // Place text at the end of string
        ticketnumber.setSelection(ticketnumber.getText().length());
        awblist = findViewById(R.id.awbitemlist);
        // An editor action starts the lookup for the current service with the whole field text,
        // prefix included, unless a request is already running. Returning false does not consume
        // the action, so its default handling still happens.
        ticketnumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                System.out.println(v.getText().toString());
                if(!requestSubmitted){
                    if(_serviceType.equals("localdelivery")){
                        getLocalOrderPieces(v.getText().toString());
                    }else if(_serviceType.equals("mrb")){
                        getPaidOrders(v.getText().toString());
                    }else if(_serviceType.equals("cargo")){
                        getPaidCargoOrders(v.getText().toString());
                    }else{
                        getOrderTicket(v.getText().toString());
                    }
                }
                return false;
            }
        });


        // Done returns the screen to its empty state for the next ticket.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });

        // itemlist is created here and never replaced, so the adapter and every later method share
        // this one list.
        itemlist = new ArrayList<>();
        awbitemAdapter = new AwbitemAdapter(this, itemlist);

        // Assign adapter to ListView
        awblist.setAdapter(awbitemAdapter);
        // Only rows whose delivered value is 0 react to a click. The clicked item and its adapter
        // are saved in fields before the dialog opens because the dialog's callback runs later.
        awblist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView Clicked item value
                currentItemAdapter = (AwbitemAdapter) parent.getAdapter();
                currentItem = currentItemAdapter.getItem(position);
                if(currentItem.getDelivered() == 0) {
                    // Local delivery goes through the status popup instead of a direct request.
                    // The popup sends the update only once "PIC" is chosen.
                    if(_serviceType.equals("localdelivery")){

                        new AlertDialog.Builder(PickerActivity.this).setMessage("Are you sure want Mark this Item PICKED?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (!requestSubmitted) {
                                    popupLocalDelivery("single");
                                }
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();



                    }else if(_serviceType.equals("cargo")){
                        new androidx.appcompat.app.AlertDialog.Builder(PickerActivity.this).setMessage("Are you sure want to scan OUT this package?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (!requestSubmitted) {
                                    System.out.println(currentItem.getDelivered());
                                    updateCargoItem(currentItem.getId(),currentItem,currentItemAdapter);
                                }
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                    }else{
                        new androidx.appcompat.app.AlertDialog.Builder(PickerActivity.this).setMessage("Are you sure want to scan OUT this package?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (!requestSubmitted) {
                                    System.out.println(currentItem.getDelivered());
                                    updateItem(currentItem.getId(),currentItem,currentItemAdapter);
                                }
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();

                    }
                }
            }
        });

        markallpickedup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button does nothing until a lookup has found items.
                if(ticketResults) {
                    new AlertDialog.Builder(PickerActivity.this).setMessage("Are you sure want mark all item as picked?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (!requestSubmitted) {
                                // The "multiple" popup ends in updateallitemmarked, which marks
                                // every piece of the ticket.
                                popupLocalDelivery("multiple");
                            }
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();
                }
            }
        });

        closeticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close-ticket button is shown only after getOrderTicket finds items. The text
                // in the field at confirmation time is what gets closed.
                if(ticketResults) {
                    new AlertDialog.Builder(PickerActivity.this).setMessage("Are you sure want to close this ticket? Note: closing ticket will remove from the customer screen.").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (!requestSubmitted) {
                               updatecart(ticketnumber.getText().toString());
                            }
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();
                }
            }
        });

    }

    /**
     * Sends the user to BranchActivity when the stored branch has no "id" key. It only starts that
     * activity and does not finish this one.
     */
    private void checkBranch(){
        JSONObject _branch = SaveSharedPreference.getBranch(this);
        if(! _branch.has("id")){
            startActivity(new Intent(getApplicationContext(), BranchActivity.class));
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so each return resets the field to
     * the service prefix and replaces any typed or scanned ticket. Only the last branch moves the
     * cursor to the end. It then registers a new barcode receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();
        _serviceType = SaveSharedPreference.getService(getApplicationContext());
        if(_serviceType.equals("localdelivery")){
            ticketnumber.setText(null);
        }else if(_serviceType.equals("mrb")){
            ticketnumber.setText("MB-");
        }else if(_serviceType.equals("cargo")){
            ticketnumber.setText("OC-");
        }else{
            try {
                JSONObject branch = SaveSharedPreference.getBranch(this);
                this.ticketnumber.setText(branch.getString("kiosk_ticket_prefix") + "-");
            }catch(JSONException e){
                this.ticketnumber.setText("C-");
            }
            ticketnumber.setSelection(ticketnumber.getText().length());
        }

        // Scanner broadcasts carry this action and a "barcode_string" extra. The receiver is
        // registered as exported below, so broadcasts sent by other apps are delivered to it.
        IntentFilter intFilt = new IntentFilter("com.cpost.dallano.BARCODE");
        //receiver
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A wrong action or a missing extra shows the configuration toast, and a null
                // string shows "Empty Barcode". A scan that arrives while a request is in flight
                // is dropped without a message.
                if (Objects.equals(intent.getAction(), "com.cpost.dallano.BARCODE") && intent.hasExtra("barcode_string")) {
                    // get the barcode string
                    String barcode_string = intent.getStringExtra("barcode_string");
                    if(barcode_string != null) {
                        if(!requestSubmitted){

                            // startsWith decides whether a scan is a ticket or a piece: "MB-" for
                            // "mrb", "OC-" for "cargo", and otherwise the branch prefix plus a
                            // dash, which stays "C-" if the prefix key is missing. "localdelivery"
                            // also takes the branch prefix here, although its field starts empty.
                            String startsWith = "C-";
                            if(_serviceType.equals("mrb")){
                                startsWith = "MB-";
                            }else if(_serviceType.equals("cargo")){
                                startsWith = "OC-";
                            }else{
                                try {
                                    JSONObject branch = SaveSharedPreference.getBranch(PickerActivity.this);
                                    startsWith = branch.getString("kiosk_ticket_prefix") + "-";
                                }catch(JSONException e){

                                }
                            }


                            // This is a contains test, not a prefix test: with "MB-", both
                            // "MB-1042" and "X-MB-1" count as tickets. A ticket scan replaces the
                            // field text, hides the keyboard and starts the same lookup the editor
                            // action would.
                            if (barcode_string.contains(startsWith)){
                                ticketnumber.setText(barcode_string);
                                ticketnumber.setSelection(ticketnumber.getText().length());
                                closeKeyboard();
                                if(_serviceType.equals("localdelivery")){
                                    getLocalOrderPieces(barcode_string);
                                }else if(_serviceType.equals("mrb")){
                                    getPaidOrders(barcode_string);
                                }else if(_serviceType.equals("cargo")){
                                    getPaidCargoOrders(barcode_string);
                                }else{
                                    getOrderTicket(barcode_string);
                                }
                            }else{
                                // Any other scan is compared with each listed awb. Every
                                // undelivered match gets its own confirmation dialog, and the
                                // chosen path then mirrors a list click but always uses
                                // awbitemAdapter.
                                if(ticketResults){
                                    System.out.println(itemlist);
                                    for (int i=0;i < itemlist.size();i++) {
                                        final Awbitem item = itemlist.get(i);
                                        if(barcode_string.equals(item.getAwb()) && item.getDelivered() == 0){
                                            new AlertDialog.Builder(PickerActivity.this).setMessage("Are you sure want to scan OUT this package?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (!requestSubmitted) {
                                                        System.out.println(item.getDelivered());
                                                        if(_serviceType.equals("localdelivery")){
                                                            // The popup reads currentItem and currentItemAdapter
                                                            // rather than the matched item, so both are set here
                                                            // before it opens.
                                                            currentItem = item;
                                                            currentItemAdapter = awbitemAdapter;
                                                            popupLocalDelivery("single");
                                                        }else if(_serviceType.equals("cargo")){
                                                            updateCargoItem(item.getId(),item,awbitemAdapter);
                                                        }else{
                                                            updateItem(item.getId(),item,awbitemAdapter);
                                                        }
                                                    }
                                                }
                                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).show();
                                        }
                                    }

                                }
                            }
                        }

                    }else{
                        Toast.makeText(PickerActivity.this, "Empty Barcode", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(PickerActivity.this, "Intent Configuration is not correct", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Registered in onResume and paired with the unregister in onPause.
        ContextCompat.registerReceiver(this, receiver, intFilt, ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Shows the status popup. With "single" it updates currentItem, and with any other type it
     * marks the whole ticket. setParent and setType must be called before show because
     * onCreateDialog reads both.
     */
    private void popupLocalDelivery(String type) {
        LocalDeliveryDialogFragment fragment = new LocalDeliveryDialogFragment();
        fragment.setParent(this);
        fragment.setType(type);
        fragment.show(getSupportFragmentManager(), "invoices");
    }

    /**
     * Status dialog for local delivery. It holds a direct reference to the activity so it can read
     * and write the activity's statuses, current item, adapter and ticket field.
     */
    public static class LocalDeliveryDialogFragment extends DialogFragment {
        /**
         * Set only through setParent, so it is null when the system recreates the fragment by
         * itself. onCreateDialog checks for that case.
         */
        PickerActivity parent;
        String type;
        public void setParent(PickerActivity parent) {
            this.parent = parent;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parent == null) {
                // Restored after the picker was recreated (e.g. on rotation): its item and list
                // are gone, so close.
                setShowsDialog(false);
                dismiss();
                return super.onCreateDialog(savedInstanceState);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.activity_picker_popup_localdelivery, null);
            builder.setView(view);
            final Button  closePopupBtn    = view.findViewById(R.id.closePopupBtn);
            final CheckBox pickupcheckbox        = view.findViewById(R.id.pickupcheckbox);
            final CheckBox outofdeliverycheckbox = view.findViewById(R.id.outofdeliverycheckbox);
            // The checkboxes start from the statuses stored in the activity, so a second popup
            // shows the earlier choice.
            if(parent.statuses.size() > 0){
                if(parent.statuses.contains("PIC")){
                    pickupcheckbox.setChecked(true);
                }
                if(parent.statuses.contains("OTD")){
                    outofdeliverycheckbox.setChecked(true);
                }
            }

            // The stored list is updated before the send check. Unticking both boxes and pressing
            // the button therefore leaves statuses empty and shows the toast, and the choice stays
            // stored even when nothing is sent. The contains checks keep each code in the list at
            // most once.
            closePopupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Store the chosen statuses, then submit when "picked up" is among them
                    if (pickupcheckbox.isChecked()) {
                        if (!parent.statuses.contains("PIC"))
                        parent.statuses.add("PIC");
                    } else {
                        parent.statuses.remove("PIC");
                    }

                    if (outofdeliverycheckbox.isChecked()) {
                        if (!parent.statuses.contains("OTD"))
                        parent.statuses.add("OTD");
                    } else {
                        parent.statuses.remove("OTD");
                    }

                    if (!parent.requestSubmitted) {
                        // A request is sent only when "PIC" is present. For "single", the piece's
                        // awb is passed as the item id, and any other type marks every item of the
                        // ticket. While a request is running, the button does nothing and the
                        // dialog stays open.
                        if(parent.statuses.size() > 0 && parent.statuses.contains("PIC")) {
                            if (type.equals("single")) {
                                parent.updateDeliveryItem(parent.currentItem.getAwb(), parent.currentItem, parent.currentItemAdapter);
                                dismiss();
                            } else {
                                parent.updateallitemmarked(parent.ticketnumber.getText().toString());
                                dismiss();
                            }
                        }else{
                            Toast.makeText(parent,"Choose one and Picked up must be chosen",Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });


            return builder.create();
        }
    }

    /**
     * Each resume creates a new receiver, so this unregisters the current one and keeps
     * registrations paired one to one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    /**
     * Posts the ticket field text and the joined statuses to mark every piece of a local-delivery
     * ticket. The ticket argument is not read; the body uses the field's text at the moment Volley
     * builds it. On success every listed item is set delivered locally without a reload, and
     * updateItemInformation then shows the finished message.
     */
    private void updateallitemmarked(final String ticket) {
        RequestQueue MyRequestQueue = Helper.getRequestQueue(this);
        String myUrl = "https://api.parcelhub.example/api/v1/bams/localdelivery/scanner/updateallscanned?service_type="+SaveSharedPreference.getService(getApplicationContext());
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, myUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject resultObj = new JSONObject(response);
                    System.out.println(resultObj);
                    // Success needs code 200, a "response" object and a true "success" in it. A
                    // false success shows a toast, and any other shape changes nothing. JSON
                    // errors are only logged, and the loader and flag are cleared below in every
                    // case.
                    if(resultObj.has("code") && resultObj.getInt("code") == 200){
                        if(resultObj.get("response") instanceof JSONObject) {
                            JSONObject orderObj = resultObj.getJSONObject("response");
                            if(orderObj.getBoolean("success")){
                                Toast.makeText(PickerActivity.this,"Information Updated.",Toast.LENGTH_LONG).show();
                                for (int i=0;i < itemlist.size();i++) {
                                    Awbitem item = itemlist.get(i);
                                    item.setDelivered(1);
                                }
                                awbitemAdapter.notifyDataSetChanged();
                                updateItemInformation();
                            }else{
                                Toast.makeText(PickerActivity.this,"Problem in Updating. Please try again",Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                hideLoader();
                requestSubmitted=false;

            }
        }, new Response.ErrorListener() {
            // handle error response
            @Override
            public void onErrorResponse(VolleyError e) {
                // When handleAuthenticationError takes the error, the method returns at once and
                // the lines below, including hideLoader and clearing requestSubmitted, are
                // skipped.
                if(handleAuthenticationError(e))
                    return;

                // The error body is read as UTF-8 JSON and its "error" text is shown. A body
                // without that key makes getString throw, which is caught and logged without a
                // toast.
                if (e.networkResponse != null && e.networkResponse.data != null) {
                    try {
                        String body = new String(e.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(body);
                        if(!data.getString("error").isEmpty()){
                            Toast.makeText(PickerActivity.this,data.getString("error"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }

                hideLoader();
                requestSubmitted=false;
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Initialize a new HashMap to put parameters.
                HashMap<String, String> params = new HashMap<String, String>();
                try {
                    // Add parameters to request.
                    params.put("awb", ticketnumber.getText().toString());
                    // ArrayList.toString gives "[PIC, OTD]". Stripping the brackets and spaces
                    // yields "PIC,OTD", and an empty list yields an empty string.
                    params.put("statuses", statuses.toString().replace("[", "").replace("]", "").replace(" ",""));
                }catch(Exception e){
                    e.printStackTrace();
                }


                // Return the parameters.
                return params;
            }
            // Every request in this class sends a JSON Accept header and the stored token as a
            // Bearer Authorization header.
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PickerActivity.this));

                return headers;
            }
        };
        showLoader();
        requestSubmitted = true;
        // DefaultRetryPolicy(30000, 0, 1f) sets a 30 second timeout with zero retries, so a POST
        // that times out is not sent a second time.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        MyRequestQueue.add(MyStringRequest);

    }

    /**
     * Returns the screen to its empty state. It restores the prefix, asks for the keyboard, hides
     * the done button and finished message, clears the list and statuses, and calls done() to
     * clear pData and hide both panels. The mark-all and close-ticket buttons keep their current
     * visibility.
     */
    private void reset(){
        _serviceType = SaveSharedPreference.getService(getApplicationContext());
        if(_serviceType.equals("localdelivery")){
            ticketnumber.setText(null);
        }else if(_serviceType.equals("mrb")){
            ticketnumber.setText("MB-");
        }else if(_serviceType.equals("cargo")){
            ticketnumber.setText("OC-");
        }else {
            try {
                JSONObject branch = SaveSharedPreference.getBranch(this);
                this.ticketnumber.setText(branch.getString("kiosk_ticket_prefix") + "-");
            }catch(JSONException e){
                this.ticketnumber.setText("C-");
            }
            ticketnumber.setSelection(ticketnumber.getText().length());
        }
        openKeyboard();
        doneButton.setVisibility(View.GONE);
        localdeliverymsg.setVisibility(View.GONE);
        itemlist.clear();
        awbitemAdapter.notifyDataSetChanged();
        statuses.clear();
        done();
    }

    /**
     * Posts the sticker number and batch code saved by getPaidOrders to mark an "mrb" sticker
     * delivered. It shows the loader but leaves requestSubmitted alone. On success it emits a
     * pickerMRBUpdate message to the local socket when one is set up, then resets the screen.
     */
    private void mrbSubmitDelivered() {
        RequestQueue MyRequestQueue = Helper.getRequestQueue(this);


        String myUrl = "https://api.stickerpay.example/api/ontvanger/sticker/markdelivered";
        showLoader();

        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, myUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject resultObj = new JSONObject(response);
                    System.out.println(resultObj);
                    // This endpoint wraps its result in "data", not "response". A non-200 reply
                    // that has an "error" key is shown as a toast.
                    if (resultObj.has("code") && resultObj.getInt("code") == 200) {
                        JSONObject orderObj = resultObj.getJSONObject("data");

                        if (orderObj.getBoolean("success")) {
                            Toast.makeText(PickerActivity.this, "Information Updated", Toast.LENGTH_LONG).show();


                            settingsData = SaveSharedPreference.getSettings(getApplicationContext());
                            // Try to send an update to the local socket.
                            System.out.println(mSocket != null && mSocket.connected());
                            System.out.println(settingsData);
                            // The emit happens only with a connected socket and a non-empty
                            // "local_socket_url" setting. The envelope has a random id (a UUID
                            // without dashes, 32 hex digits), type "directdata", app "cpostkiosk",
                            // and params holding the server reply plus a flag naming the update.
                            // updatecart, updateCargoItem and updateItem build the same envelope
                            // with their own flag.
                            if (mSocket != null && mSocket.connected() && settingsData != null && settingsData.has("local_socket_url") && !settingsData.getString("local_socket_url").isEmpty()) {
                                JSONObject jsonObject = new JSONObject();

                                JSONObject params = new JSONObject();
                                params.put("response", orderObj);
                                params.put("pickerMRBUpdate", true);

                                String uuid = UUID.randomUUID().toString().replace("-", "");
                                Log.i("Msocket_DALLANO", uuid.toString());
                                jsonObject.put("id", uuid);
                                jsonObject.put("type", "directdata");
                                jsonObject.put("app", "cpostkiosk");
                                jsonObject.put("params", params);
                                mSocket.emit("portal:getFn", jsonObject);
                            }

                            // Reset happens only after a successful reply, so after a failure the
                            // sticker stays on screen for another try.
                            reset();
                        }
                    } else if (resultObj.has("error")) {
                        Toast.makeText(PickerActivity.this, resultObj.getString("error"), Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoader();
            }
        }, new Response.ErrorListener() {
            // handle error response
            @Override
            public void onErrorResponse(VolleyError e) {
                if(handleAuthenticationError(e))
                    return;
                // Unlike the other handlers, this one reads "message" instead of "error". A JSON
                // body without "message" shows the generic "Problem in Server" toast.
                if (e.networkResponse != null && e.networkResponse.data != null) {
                    try {
                        String body = new String(e.networkResponse.data, "utf-8");
                        System.out.println(body);
                        JSONObject data = new JSONObject(body);
                        if(!data.has("message")){
                            Toast.makeText(PickerActivity.this,"Problem in Server",Toast.LENGTH_LONG).show();
                        }
                        if(data.has("message") && !data.getString("message").isEmpty()){
                            Toast.makeText(PickerActivity.this,data.getString("message"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }

                hideLoader();
            }
        }) {
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PickerActivity.this));
                return headers;
            }
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Initialize a new HashMap to put parameters.
                HashMap<String, String> params = new HashMap<String, String>();
                try {
                    System.out.println(pData);
                    // Add parameters to request.
                    params.put("batch_code", pData.get("mrb_batch_code"));
                    params.put("service_type", _serviceType);
                    params.put("sticker_number", pData.get("mrb_sticker_number"));
                    System.out.println(params);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Return the parameters.
                return params;
            }

        };
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        MyRequestQueue.add(MyStringRequest);


    }

    /**
     * Clears the values carried between lookup and submit and hides the mrb and cargo panels. Only
     * reset() calls it.
     */
    private void done(){
        pData.clear();
        mrbContainer.setVisibility(View.GONE);
        cargoContainer.setVisibility(View.GONE);
    }



    /**
     * Asks the server to close the ticket on the customer screen by posting the keyword and
     * close_screen=1. On success it sends pickerUpdateCart to the local socket. The item list and
     * the rest of the screen are left as they are.
     */
    private void updatecart(final String ticket) {
        RequestQueue MyRequestQueue = Helper.getRequestQueue(this);
        String myUrl = "https://api.parcelhub.example/api/v1/customer/updatecart?service_type="+SaveSharedPreference.getService(getApplicationContext());
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, myUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject resultObj = new JSONObject(response);
                    System.out.println(resultObj);
                    // There is no has("code") check here, so a reply without "code" throws
                    // JSONException. That is caught, and only the loader and flag are reset.
                    if(resultObj.getInt("code") == 200){
                        if(resultObj.get("response") instanceof JSONObject) {
                            JSONObject orderObj = resultObj.getJSONObject("response");
                            if(orderObj.getBoolean("success")){
                                Toast.makeText(PickerActivity.this,"Information Updated. Customer Screen will be updated.",Toast.LENGTH_LONG).show();


                                settingsData = SaveSharedPreference.getSettings(getApplicationContext());
                                // Try to send an update to the local socket.

                                if(mSocket != null && mSocket.connected() && settingsData != null && settingsData.has("local_socket_url") && !settingsData.getString("local_socket_url").isEmpty()){
                                    JSONObject jsonObject = new JSONObject();

                                    JSONObject params = new JSONObject();
                                    params.put("response",orderObj);
                                    params.put("pickerUpdateCart",true);

                                    String uuid = UUID.randomUUID().toString().replace("-","");
                                    Log.i("Msocket_DALLANO",uuid.toString());
                                    jsonObject.put("id",uuid);
                                    jsonObject.put("type","directdata");
                                    jsonObject.put("app","cpostkiosk");
                                    jsonObject.put("params",params);
                                    mSocket.emit("portal:getFn",jsonObject);
                                }


                            }else{
                                Toast.makeText(PickerActivity.this,"Problem in Closing. Please try again",Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                hideLoader();
                requestSubmitted=false;

            }
        }, new Response.ErrorListener() {
            // handle error response
            @Override
            public void onErrorResponse(VolleyError e) {
                if(handleAuthenticationError(e))
                    return;

                if (e.networkResponse != null && e.networkResponse.data != null) {
                    try {
                        String body = new String(e.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(body);
                        if(!data.getString("error").isEmpty()){
                            Toast.makeText(PickerActivity.this,data.getString("error"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }

                hideLoader();
                requestSubmitted=false;
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Initialize a new HashMap to put parameters.
                HashMap<String, String> params = new HashMap<String, String>();
                try {
                    // Add parameters to request.
                    params.put("keyword", ticket);
                    params.put("close_screen", "1");
                }catch(Exception e){
                    e.printStackTrace();
                }


                // Return the parameters.
                return params;
            }
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PickerActivity.this));

                return headers;
            }
        };
        showLoader();
        requestSubmitted = true;
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        MyRequestQueue.add(MyStringRequest);

    }


    /**
     * Marks one local-delivery piece with the chosen statuses. It is called with the piece's awb
     * as itemid and sends the ticket field as "awb". On success it copies the server's
     * "scanned_out" value into the item and refreshes the counts through updateItemInformation.
     */
    private void updateDeliveryItem(final String itemid, final Awbitem item, final AwbitemAdapter adapter){

        RequestQueue MyRequestQueue = Helper.getRequestQueue(this);
        String myUrl = "https://api.parcelhub.example/api/v1/bams/localdelivery/scanner/updatepiecepicked?service_type="+SaveSharedPreference.getService(getApplicationContext());
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, myUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    System.out.println(response);
                    JSONObject resultObj = new JSONObject(response);
                    if(resultObj.has("code") && resultObj.getInt("code") == 200){
                        if(resultObj.get("response") instanceof JSONObject){

                            // The item takes whatever scanned_out value the server returns, so a 0
                            // leaves the row clickable.
                            JSONObject Obj = resultObj.getJSONObject("response").getJSONObject("data");
                            item.setDelivered(Obj.getInt("scanned_out"));
                            adapter.notifyDataSetChanged();
                            updateItemInformation();

                        }
                    }

                    // An "error" key is shown as a toast even when the code was 200.
                    if(resultObj.has("error")){
                        Toast.makeText(PickerActivity.this,resultObj.getString("error"),Toast.LENGTH_LONG).show();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoader();
                requestSubmitted=false;
            }
        }, new Response.ErrorListener() {
            // handle error response
            @Override
            public void onErrorResponse(VolleyError e) {
                if(handleAuthenticationError(e))
                    return;
                if (e.networkResponse != null && e.networkResponse.data != null) {
                    try {
                        String body = new String(e.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(body);
                        if(!data.getString("error").isEmpty()){
                            Toast.makeText(PickerActivity.this,data.getString("error"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }
                hideLoader();
                requestSubmitted=false;
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Initialize a new HashMap to put parameters.
                HashMap<String, String> params = new HashMap<String, String>();
                // The branch is fetched first but its id is put last. If the stored branch lacks
                // "id", getString throws after item_id, awb and statuses are already in the map,
                // and the request goes out without branch_id.
                try {
                    JSONObject branch = SaveSharedPreference.getBranch(PickerActivity.this);

                    // Add parameters to request.
                    params.put("item_id",itemid);
                    params.put("awb", ticketnumber.getText().toString());
                    params.put("statuses", statuses.toString().replace("[", "").replace("]", "").replace(" ",""));
                    params.put("branch_id", branch.getString("id"));
                    System.out.println(params);

                }catch(Exception e){
                    e.printStackTrace();
                }


                // Return the parameters.
                return params;
            }
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PickerActivity.this));
                return headers;
            }
        };
        showLoader();
        requestSubmitted = true;
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        MyRequestQueue.add(MyStringRequest);
    }


    /**
     * Scans out one cargo piece by sending its id, the branch, its awb, and the order id kept as
     * its reference (as batch_id). Success needs "success" to be present and true. The item is
     * then set delivered to 1 locally, the counts refresh, and a pickerCargoUpdateItem message
     * carrying the awb and reference goes to the local socket.
     */
    private void updateCargoItem(final Integer itemid, final Awbitem item,final AwbitemAdapter adapter) {
        RequestQueue MyRequestQueue = Helper.getRequestQueue(this);
        String myUrl = "https://api.parcelhub.example/api/v1/ocean/picker/updateitemdelivered";
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, myUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject resultObj = new JSONObject(response);
                    System.out.println(resultObj);
                    if(resultObj.getInt("code") == 200){
                        if(resultObj.get("response") instanceof JSONObject) {
                            JSONObject orderObj = resultObj.getJSONObject("response");
                            // Without a true "success", nothing changes and no toast is shown.
                            if(orderObj.has("success") && orderObj.getBoolean("success")){


                                item.setDelivered(1);
                                adapter.notifyDataSetChanged();
                                updateItemInformation();

                                settingsData = SaveSharedPreference.getSettings(getApplicationContext());
                                // Try to send an update to the local socket.

                                if(mSocket != null && mSocket.connected() && settingsData != null && settingsData.has("local_socket_url") && !settingsData.getString("local_socket_url").isEmpty()){
                                    JSONObject jsonObject = new JSONObject();

                                    JSONObject params = new JSONObject();
                                    params.put("response",orderObj);
                                    params.put("awb",item.getAwb());
                                    params.put("reference",item.getReference());
                                    params.put("pickerCargoUpdateItem",true);

                                    String uuid = UUID.randomUUID().toString().replace("-","");
                                    Log.i("Msocket_DALLANO",uuid.toString());
                                    jsonObject.put("id",uuid);
                                    jsonObject.put("app","cpostkiosk");
                                    jsonObject.put("type","directdata");
                                    jsonObject.put("params",params);
                                    mSocket.emit("portal:getFn",jsonObject);
                                }

                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }



                hideLoader();
                requestSubmitted=false;


            }
        }, new Response.ErrorListener() {
            // handle error response
            @Override
            public void onErrorResponse(VolleyError e) {
                if(handleAuthenticationError(e))
                    return;
                if (e.networkResponse != null && e.networkResponse.data != null) {
                    try {
                        String body = new String(e.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(body);
                        if(!data.getString("error").isEmpty()){
                            Toast.makeText(PickerActivity.this,data.getString("error"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }
                hideLoader();
                requestSubmitted=false;
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Initialize a new HashMap to put parameters.
                HashMap<String, String> params = new HashMap<String, String>();
                try {
                    JSONObject branch = SaveSharedPreference.getBranch(PickerActivity.this);
                    // This println already calls getString("id"), so a branch without "id" throws
                    // before any put and the request body is empty.
                    System.out.println(branch.getString("id"));

                    // Add parameters to request.
                    params.put("item_id",itemid.toString());
                    params.put("branch_id",branch.getString("id"));
                    params.put("awb", item.getAwb());
                    params.put("batch_id", item.getReference());

                }catch(Exception e){
                    e.printStackTrace();
                }


                // Return the parameters.
                return params;
            }
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PickerActivity.this));
                return headers;
            }
        };
        showLoader();
        requestSubmitted = true;
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        MyRequestQueue.add(MyStringRequest);
    }

    /**
     * Scans out one item of a generic ticket. The delivered value comes from the reply's
     * response.data.delivered, and a pickerUpdateItem message with the reply goes to the local
     * socket. updateItemInformation is not called here, so the done and mark-all buttons keep
     * their state.
     */
    private void updateItem(final Integer itemid, final Awbitem item,final AwbitemAdapter adapter) {
        RequestQueue MyRequestQueue = Helper.getRequestQueue(this);
        String myUrl = "https://api.parcelhub.example/api/v1/customer/updateitemdelivered?service_type="+SaveSharedPreference.getService(getApplicationContext());
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, myUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject resultObj = new JSONObject(response);
                    if(resultObj.getInt("code") == 200){
                        if(resultObj.get("response") instanceof JSONObject) {
                            JSONObject orderObj = resultObj.getJSONObject("response");
                            JSONObject Obj = orderObj.getJSONObject("data");
                            item.setDelivered(Obj.getInt("delivered"));
                            adapter.notifyDataSetChanged();
                            settingsData = SaveSharedPreference.getSettings(getApplicationContext());
                            // Try to send an update to the local socket.

                            if(mSocket != null && mSocket.connected() && settingsData != null && settingsData.has("local_socket_url") && !settingsData.getString("local_socket_url").isEmpty()){
                                JSONObject jsonObject = new JSONObject();

                                JSONObject params = new JSONObject();
                                params.put("response",orderObj);
                                params.put("pickerUpdateItem",true);

                                String uuid = UUID.randomUUID().toString().replace("-","");
                                Log.i("Msocket_DALLANO",uuid.toString());
                                jsonObject.put("id",uuid);
                                jsonObject.put("app","cpostkiosk");
                                jsonObject.put("type","directdata");
                                jsonObject.put("params",params);
                                mSocket.emit("portal:getFn",jsonObject);
                            }



                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON problem in the reply, including a missing key, ends here and shows
                    // the retry toast.
                    Toast.makeText(PickerActivity.this,"Problem in Updating. Please try again",Toast.LENGTH_LONG).show();
                }


                hideLoader();
                requestSubmitted=false;

            }
        }, new Response.ErrorListener() {
            // handle error response
            @Override
            public void onErrorResponse(VolleyError e) {
                if(handleAuthenticationError(e))
                    return;
                if (e.networkResponse != null && e.networkResponse.data != null) {
                    try {
                        String body = new String(e.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(body);
                        if(!data.getString("error").isEmpty()){
                            Toast.makeText(PickerActivity.this,data.getString("error"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }
                hideLoader();
                requestSubmitted=false;
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Initialize a new HashMap to put parameters.
                HashMap<String, String> params = new HashMap<String, String>();
                try {
                    JSONObject branch = SaveSharedPreference.getBranch(PickerActivity.this);
                    // As in updateCargoItem, getString("id") runs before any put, so a branch
                    // without "id" leaves the body empty.
                    System.out.println(branch.getString("id"));

                    // Add parameters to request.
                    params.put("item_id",itemid.toString());
                    params.put("branch_id",branch.getString("id"));
                }catch(Exception e){
                    e.printStackTrace();
                }


                // Return the parameters.
                return params;
            }
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PickerActivity.this));
                return headers;
            }
        };
        showLoader();
        requestSubmitted = true;
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        MyRequestQueue.add(MyStringRequest);
    }

    /**
     * Counts items whose delivered value is 0 or below and always shows the done button. For
     * example, delivered values 1, 0, 0 give a count of 2, so mark-all is shown (except for
     * "cargo") and the finished message is hidden. Values 1, 1 give 0, so mark-all is hidden and
     * localdeliverymsg is shown. An empty list also counts 0.
     */
    private  void updateItemInformation(){
        Integer cnt = 0;
        for (int i=0;i < itemlist.size();i++) {
            if(itemlist.get(i).getDelivered() <= 0){
                cnt+=1;
            }
        }
        doneButton.setVisibility(View.VISIBLE);
        if(cnt > 0){
            if(!_serviceType.equals("cargo")) {
                markallpickedup.setVisibility(View.VISIBLE);
            }
            localdeliverymsg.setVisibility(View.GONE);
        }else{
            markallpickedup.setVisibility(View.GONE);
            localdeliverymsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up a paid cargo order by ticket for the stored date, or for today's tickets when no
     * date is stored. It lists every item of every transaction of the first order found and shows
     * the suite in the cargo panel.
     */
    private void getPaidCargoOrders(String ticket) {
        ticketResults = false;
        closeticket.setVisibility(View.GONE);
        RequestQueue MyRequestQueue = Helper.getRequestQueue(this);
        String date = SaveSharedPreference.getDate(getApplicationContext());
        // limit=1 asks for a single order, and the ticket string is inserted into the query as
        // given.
        String myUrl = "https://api.parcelhub.example/api/v1/ocean/orders?limit=1&filter[ticket-string]="+ticket+"&filter[status-string]=PAID&with=transactions&filter[service_for-string]=PUNTOMIO";

        if(date != null){
            myUrl += "&date="+date;
        }else{
            myUrl += "&todayTickets=true";
        }

        // The branch id falls back to 1 when no branch is stored or it has no "id".
        try {
            JSONObject branch = SaveSharedPreference.getBranch(this);
            if(branch != null){
                myUrl += "&branch_id="+branch.getString("id");
            }else{
                myUrl += "&branch_id=1";
            }
        }catch(JSONException e){
            myUrl += "&branch_id=1";
        }
        System.out.println(myUrl);
        cargoContainer.setVisibility(View.GONE);
        StringRequest MyStringRequest = new StringRequest(Request.Method.GET, myUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject resultObj = new JSONObject(response);
                    System.out.println(resultObj);
                    if(resultObj.has("code") && resultObj.getInt("code") == 200){
                        // The expected shape is response.data.data, an array of orders, where each
                        // transaction of the first order has subvalues.items. Other shapes lead
                        // either to a "No Results" toast or to no change at all.
                        if(resultObj.get("response") instanceof JSONObject) {
                            JSONObject dataObj = resultObj.getJSONObject("response");
                            if(dataObj.get("data") instanceof JSONObject) {
                                JSONObject paginatedObj = dataObj.getJSONObject("data");
                                if(paginatedObj.get("data") instanceof JSONArray) {
                                    JSONArray orders = paginatedObj.getJSONArray("data");
                                    if(orders.length() > 0){
                                        JSONObject orderObj = orders.getJSONObject(0);
                                        if(orderObj.has("id")) {
                                            JSONObject cargoDetails = orderObj.getJSONObject("subvalues");
                                            cargoContainer.setVisibility(View.VISIBLE);
                                            TextView customer_name = findViewById(R.id.cargo_suite);
                                            customer_name.setText(cargoDetails.getString("suite"));
                                            doneButton.setVisibility(View.VISIBLE);
                                            JSONArray transactions = orderObj.getJSONArray("transactions");
                                            for(int i = 0; i < transactions.length(); i++){
                                                JSONObject transaction = transactions.getJSONObject(i);
                                                JSONObject transactionDetails = transaction.getJSONObject("subvalues");
                                                if(transactionDetails.get("items") instanceof JSONArray){
                                                    JSONArray items = transactionDetails.getJSONArray("items");
                                                    for(int j = 0; j < items.length(); j++){
                                                        JSONObject item = items.getJSONObject(j);
                                                        // Each row starts with delivered 0 and takes the
                                                        // order id as its reference, which updateCargoItem
                                                        // later sends back as batch_id.
                                                        Awbitem tempAwbitem = new Awbitem();
                                                        tempAwbitem.setAwb(item.getString("awb"));
                                                        tempAwbitem.setWarehouseLocation(item.getString("warehouse_location"));
                                                        tempAwbitem.setId(item.getInt("id"));
                                                        tempAwbitem.setDelivered(0);
                                                        tempAwbitem.setReference(orderObj.get("id").toString());
                                                        itemlist.add(tempAwbitem);
                                                    }
                                                }
                                            }

                                            // This lookup leaves ticketResults false, so scanned
                                            // piece barcodes are not matched for cargo and pieces
                                            // are scanned out by tapping rows.
                                            updateItemInformation();
                                            awbitemAdapter.notifyDataSetChanged();

                                        }else {
                                            Toast.makeText(PickerActivity.this,"No Results",Toast.LENGTH_LONG).show();
                                        }
                                        // The order id is stored after the if/else, using the same
                                        // "id" key the check above tested.
                                        pData.put("cargo_batch_id",orderObj.get("id").toString());



                                    }else{
                                        Toast.makeText(PickerActivity.this,"No Results",Toast.LENGTH_LONG).show();
                                    }
                                }else{
                                    Toast.makeText(PickerActivity.this,"No Results",Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                    if(resultObj.has("error")){
                        Toast.makeText(PickerActivity.this,resultObj.getString("error"),Toast.LENGTH_LONG).show();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


                hideLoader();requestSubmitted=false;


            }
        }, new Response.ErrorListener() {
            // handle error response
            @Override
            public void onErrorResponse(VolleyError e) {
                if(handleAuthenticationError(e))
                    return;
                if (e.networkResponse != null && e.networkResponse.data != null) {
                    try {
                        String body = new String(e.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(body);
                        if(!data.getString("error").isEmpty()){
                            Toast.makeText(PickerActivity.this,data.getString("error"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }
                hideLoader();
                requestSubmitted=false;
            }
        }) {
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PickerActivity.this));
                return headers;
            }
        };
        // The adapter is cleared before the request goes out. The response handler then appends
        // into itemlist, the list the adapter was built on.
        awbitemAdapter.clear();
        showLoader();
        requestSubmitted = true;
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        MyRequestQueue.add(MyStringRequest);
        closeKeyboard();
    }


    /**
     * Looks up an "mrb" sticker by ticket and shows its plate, sticker number and, when not empty,
     * the customer name. Instead of list rows it stores the sticker number and batch code in pData
     * for mrbSubmitDelivered, and it shows the done button.
     */
    private void getPaidOrders(String ticket) {
        ticketResults = false;
        closeticket.setVisibility(View.GONE);
        RequestQueue MyRequestQueue = Helper.getRequestQueue(this);
        String myUrl = "https://api.stickerpay.example/api/ontvanger/scanner/pick?ticket="+ticket;
         System.out.println(myUrl);
        mrbContainer.setVisibility(View.GONE);
        StringRequest MyStringRequest = new StringRequest(Request.Method.GET, myUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject resultObj = new JSONObject(response);
                    System.out.println(resultObj);
                    if(resultObj.has("code") && resultObj.getInt("code") == 200){
                        if(resultObj.get("data") instanceof JSONObject) {
                            JSONObject orderObj = resultObj.getJSONObject("data");
                            // license_plate marks a found sticker. Each later getString needs its
                            // key; a missing one throws JSONException and skips the remaining
                            // steps, leaving the panel partly filled.
                            if(orderObj.has("license_plate")){

                                mrbContainer.setVisibility(View.VISIBLE);
                                TextView license_plate = findViewById(R.id.mrb_platenumber);
                                license_plate.setText(orderObj.getString("license_plate"));

                               TextView sticker_number = findViewById(R.id.mrb_stickernumber);
                               sticker_number.setText(orderObj.getString("sticker_number"));

                               pData.put("mrb_sticker_number",orderObj.getString("sticker_number"));


                               // The customer row is hidden first and shown again only when the
                               // name is not empty, so a previous customer's name never stays
                               // visible.
                               TableRow customer_row = findViewById(R.id.mrb_customer_row);
                               customer_row.setVisibility(View.GONE);
                               if(!orderObj.getString("customer_name").isEmpty()){
                                   customer_row.setVisibility(View.VISIBLE);
                                   TextView customer_name = findViewById(R.id.mrb_customer_name);
                                   customer_name.setText(orderObj.getString("customer_name"));
                               }



                               pData.put("mrb_batch_code",orderObj.getString("batch_code"));


                                doneButton.setVisibility(View.VISIBLE);



                            }else{
                                Toast.makeText(PickerActivity.this,"No Results",Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    if(resultObj.has("error")){
                        Toast.makeText(PickerActivity.this,resultObj.getString("error"),Toast.LENGTH_LONG).show();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


                hideLoader();requestSubmitted=false;


            }
        }, new Response.ErrorListener() {
            // handle error response
            @Override
            public void onErrorResponse(VolleyError e) {
                if(handleAuthenticationError(e))
                    return;
                if (e.networkResponse != null && e.networkResponse.data != null) {
                    try {
                        String body = new String(e.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(body);
                        if(!data.getString("error").isEmpty()){
                            Toast.makeText(PickerActivity.this,data.getString("error"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }
                hideLoader();
                requestSubmitted=false;
            }
        }) {
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PickerActivity.this));
                return headers;
            }
        };
        awbitemAdapter.clear();
        showLoader();
        requestSubmitted = true;
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        MyRequestQueue.add(MyStringRequest);
        closeKeyboard();
    }
    /**
     * Lists the pieces of a local-delivery shipment by awb. Each piece's identifier becomes the
     * row awb, its content becomes the location ("-" when null), scanned_out becomes the delivered
     * value and piecenumber becomes the id. A non-empty result sets ticketResults, which enables
     * mark-all and barcode matching.
     */
    private void getLocalOrderPieces(String ticket) {
        ticketResults = false;
        closeticket.setVisibility(View.GONE);
        RequestQueue MyRequestQueue = Helper.getRequestQueue(this);
        String myUrl = "https://api.parcelhub.example/api/v1/bams/localdelivery/scanner/pick?result_by=single&awb="+ticket+"&service_type="+SaveSharedPreference.getService(getApplicationContext());

        try {
            JSONObject branch = SaveSharedPreference.getBranch(this);
            // A stored branch without "id" makes getString throw, and branch 1 is used instead.
            myUrl += "&branch_id="+branch.getString("id");
        }catch(JSONException e){
            myUrl += "&branch_id=1";
        }
        System.out.println(myUrl);
        StringRequest MyStringRequest = new StringRequest(Request.Method.GET, myUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject resultObj = new JSONObject(response);
                    System.out.println(resultObj);
                    if(resultObj.has("code") && resultObj.getInt("code") == 200){
                        if(resultObj.get("response") instanceof JSONObject) {
                            JSONObject orderObj = resultObj.getJSONObject("response");
                            JSONObject dataObj = orderObj.getJSONObject("data");
                            if(dataObj.has("pieces")){
                                JSONArray orders = dataObj.getJSONArray("pieces");
                                System.out.println(orders.length());
                                if(orders.length() > 0){
                                    ticketResults = true;
                                }else{
                                    Toast.makeText(PickerActivity.this,"No Results",Toast.LENGTH_LONG).show();
                                }
                                for(int i = 0; i < orders.length(); i++){
                                    JSONObject resultOrders = orders.getJSONObject(i);
                                    Awbitem tempAwbitem = new Awbitem();
                                    tempAwbitem.setAwb(resultOrders.getString("piece_identifier"));
                                    if(!resultOrders.isNull("piece_content")){
                                        tempAwbitem.setWarehouseLocation(resultOrders.getString("piece_content"));
                                    }else{
                                        tempAwbitem.setWarehouseLocation("-");
                                    }

                                    tempAwbitem.setDelivered(resultOrders.getInt("scanned_out"));
                                    tempAwbitem.setId(resultOrders.getInt("piecenumber"));
                                    itemlist.add(tempAwbitem);
                                }

                                updateItemInformation();
                                awbitemAdapter.notifyDataSetChanged();
                            }else{
                                Toast.makeText(PickerActivity.this,"No Results",Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // A top-level "error" key is shown even when the code was 200.
                    if(resultObj.has("error")){
                        Toast.makeText(PickerActivity.this,resultObj.getString("error"),Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


                hideLoader();requestSubmitted=false;


            }
        }, new Response.ErrorListener() {
            // handle error response
            @Override
            public void onErrorResponse(VolleyError e) {
                if(handleAuthenticationError(e))
                    return;
                if (e.networkResponse != null && e.networkResponse.data != null) {
                    try {
                        String body = new String(e.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(body);
                        if(!data.getString("error").isEmpty()){
                            Toast.makeText(PickerActivity.this,data.getString("error"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }
                hideLoader();
                requestSubmitted=false;
            }
        }) {
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PickerActivity.this));
                return headers;
            }
        };
        awbitemAdapter.clear();
        showLoader();
        requestSubmitted = true;
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        MyRequestQueue.add(MyStringRequest);
        closeKeyboard();
    }
    /**
     * Generic ticket lookup. It lists the ticket's items with their room location, delivered flag
     * and id, and it shows the close-ticket button when any were found. It does not call
     * updateItemInformation, so the done and mark-all buttons are not changed here.
     */
    private void getOrderTicket(String ticket) {
        ticketResults = false;
        closeticket.setVisibility(View.GONE);
        RequestQueue MyRequestQueue = Helper.getRequestQueue(this);
        String myUrl = "https://api.parcelhub.example/api/v1/customer/getneworders?result_by=single&keyword="+ticket+"&service_type="+SaveSharedPreference.getService(getApplicationContext());

        try {
            JSONObject branch = SaveSharedPreference.getBranch(this);
            myUrl += "&branch_id="+branch.getString("id");
        }catch(JSONException e){
            myUrl += "&branch_id=1";
        }
        System.out.println(myUrl);
        StringRequest MyStringRequest = new StringRequest(Request.Method.GET, myUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject resultObj = new JSONObject(response);
                    System.out.println(resultObj);
                    // There is no has("code") check, so a reply without "code" throws
                    // JSONException. That is caught, and only the loader and flag are reset.
                    if(resultObj.getInt("code") == 200){
                        if(resultObj.get("response") instanceof JSONObject) {
                            JSONObject orderObj = resultObj.getJSONObject("response");
                            JSONObject dataObj = orderObj.getJSONObject("data");
                            if(dataObj.has("items")){

                                JSONArray orders = dataObj.getJSONArray("items");

                                System.out.println(orders.length());
                                if(orders.length() > 0){
                                    ticketResults = true;
                                    closeticket.setVisibility(View.VISIBLE);
                                }else{
                                    Toast.makeText(PickerActivity.this,"No Results",Toast.LENGTH_LONG).show();
                                }
                                for(int i = 0; i < orders.length(); i++){
                                    JSONObject resultOrders = orders.getJSONObject(i);
                                    Awbitem tempAwbitem = new Awbitem();
                                    tempAwbitem.setAwb(resultOrders.getString("awb"));

                                    // A null warehouse shows "-". Otherwise the room_location of
                                    // the nested warehouse object is used.
                                    if(!resultOrders.isNull("warehouse")){
                                        tempAwbitem.setWarehouseLocation(resultOrders.getJSONObject("warehouse").getString("room_location"));
                                    }else{
                                        tempAwbitem.setWarehouseLocation("-");
                                    }

                                    tempAwbitem.setDelivered(resultOrders.getInt("delivered"));
                                    tempAwbitem.setId(resultOrders.getInt("id"));
                                    itemlist.add(tempAwbitem);
                                }
                                awbitemAdapter.notifyDataSetChanged();
                            }else{
                                Toast.makeText(PickerActivity.this,"No Results",Toast.LENGTH_LONG).show();
                            }
                        }
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }


                hideLoader();requestSubmitted=false;


            }
        }, new Response.ErrorListener() {
            // handle error response
            @Override
            public void onErrorResponse(VolleyError e) {
                if(handleAuthenticationError(e))
                    return;
                if (e.networkResponse != null && e.networkResponse.data != null) {
                    try {
                        String body = new String(e.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(body);
                        if(!data.getString("error").isEmpty()){
                            Toast.makeText(PickerActivity.this,data.getString("error"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }
                hideLoader();
                requestSubmitted=false;
            }
        }) {
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PickerActivity.this));
                return headers;
            }
        };
        awbitemAdapter.clear();
        showLoader();
        requestSubmitted = true;
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        MyRequestQueue.add(MyStringRequest);
        closeKeyboard();
    }

    /**
     * Hides the soft keyboard from the focused view and does nothing when no view has focus. It
     * runs after each lookup is queued and on a ticket scan.
     */
    private void closeKeyboard(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks for the soft keyboard on the focused view through toggleSoftInput and does nothing when
     * no view has focus. reset() uses it so the next ticket can be typed.
     */
    private void openKeyboard(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            view.requestFocus();
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
        }
    }


}
