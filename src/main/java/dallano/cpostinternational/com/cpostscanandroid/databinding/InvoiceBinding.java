/*
 * Maps the invoice layout, a ScrollView root holding fourteen TextViews, one Button and one
 * TableRow, to final public fields. Both inflate overloads create the tree and pass it to bind.
 * bind looks up all sixteen views in a fixed order and stops at the first one that is absent,
 * reporting it. Only after every lookup succeeds does it cast the root and call the private
 * constructor. Callers therefore get either an object whose every field is non-null or an
 * exception, never a partly filled binding.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class InvoiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView adminChargeRate;

  @NonNull
  public final TextView adminChargeText;

  @NonNull
  public final TextView airwaySurcharge;

  @NonNull
  public final TextView deliveryMessage;

  @NonNull
  public final TextView deliveryRate;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView hazmatRate;

  @NonNull
  public final TextView importDutyRate;

  @NonNull
  public final TextView insuranceRate;

  /**
   * The only Button among the bound views; every other field except rowAirwaySurcharge is a
   * TextView.
   */
  @NonNull
  public final Button invoiceOk;

  @NonNull
  public final TextView lockerPenalty;

  @NonNull
  public final TextView redeliveryCharge;

  /**
   * The only TableRow field; it refers to a table row rather than a text or button view.
   */
  @NonNull
  public final TableRow rowAirwaySurcharge;

  @NonNull
  public final TextView shipmentRate;

  @NonNull
  public final TextView taxRate;

  @NonNull
  public final TextView totalRate;

  /**
   * Private and reached only from bind, with arguments in the same order as the lookups. Swapping
   * two TextView arguments would still compile but would bind the wrong views to the fields.
   */
  private InvoiceBinding(@NonNull ScrollView rootView, @NonNull TextView adminChargeRate,
      @NonNull TextView adminChargeText, @NonNull TextView airwaySurcharge,
      @NonNull TextView deliveryMessage, @NonNull TextView deliveryRate,
      @NonNull TextView discountRate, @NonNull TextView hazmatRate,
      @NonNull TextView importDutyRate, @NonNull TextView insuranceRate,
      @NonNull Button invoiceOk, @NonNull TextView lockerPenalty,
      @NonNull TextView redeliveryCharge, @NonNull TableRow rowAirwaySurcharge,
      @NonNull TextView shipmentRate, @NonNull TextView taxRate, @NonNull TextView totalRate) {
    this.rootView = rootView;
    this.adminChargeRate = adminChargeRate;
    this.adminChargeText = adminChargeText;
    this.airwaySurcharge = airwaySurcharge;
    this.deliveryMessage = deliveryMessage;
    this.deliveryRate = deliveryRate;
    this.discountRate = discountRate;
    this.hazmatRate = hazmatRate;
    this.importDutyRate = importDutyRate;
    this.insuranceRate = insuranceRate;
    this.invoiceOk = invoiceOk;
    this.lockerPenalty = lockerPenalty;
    this.redeliveryCharge = redeliveryCharge;
    this.rowAirwaySurcharge = rowAirwaySurcharge;
    this.shipmentRate = shipmentRate;
    this.taxRate = taxRate;
    this.totalRate = totalRate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView itself, which bind needs;
    // with true, inflate would return parent instead. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the alphabetical order of the id names, so when several views are absent only
    // the earliest in that order is reported. For example, if delivery_rate and tax_rate are both
    // missing, the first four lookups succeed, the fifth breaks out, and the message names
    // delivery_rate.
    missingId: {
      id = R.id.admin_charge_rate;
      TextView adminChargeRate = ViewBindings.findChildViewById(rootView, id);
      if (adminChargeRate == null) {
        break missingId;
      }

      id = R.id.admin_charge_text;
      TextView adminChargeText = ViewBindings.findChildViewById(rootView, id);
      if (adminChargeText == null) {
        break missingId;
      }

      id = R.id.airway_surcharge;
      TextView airwaySurcharge = ViewBindings.findChildViewById(rootView, id);
      if (airwaySurcharge == null) {
        break missingId;
      }

      id = R.id.delivery_message;
      TextView deliveryMessage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMessage == null) {
        break missingId;
      }

      id = R.id.delivery_rate;
      TextView deliveryRate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRate == null) {
        break missingId;
      }

      id = R.id.discount_rate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.hazmat_rate;
      TextView hazmatRate = ViewBindings.findChildViewById(rootView, id);
      if (hazmatRate == null) {
        break missingId;
      }

      id = R.id.import_duty_rate;
      TextView importDutyRate = ViewBindings.findChildViewById(rootView, id);
      if (importDutyRate == null) {
        break missingId;
      }

      id = R.id.insurance_rate;
      TextView insuranceRate = ViewBindings.findChildViewById(rootView, id);
      if (insuranceRate == null) {
        break missingId;
      }

      id = R.id.invoice_ok;
      // Typed as Button; a view with this id of another type throws ClassCastException at this
      // assignment rather than the missing-view error.
      Button invoiceOk = ViewBindings.findChildViewById(rootView, id);
      if (invoiceOk == null) {
        break missingId;
      }

      id = R.id.locker_penalty;
      TextView lockerPenalty = ViewBindings.findChildViewById(rootView, id);
      if (lockerPenalty == null) {
        break missingId;
      }

      id = R.id.redelivery_charge;
      TextView redeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (redeliveryCharge == null) {
        break missingId;
      }

      id = R.id.row_airway_surcharge;
      TableRow rowAirwaySurcharge = ViewBindings.findChildViewById(rootView, id);
      if (rowAirwaySurcharge == null) {
        break missingId;
      }

      id = R.id.shipment_rate;
      TextView shipmentRate = ViewBindings.findChildViewById(rootView, id);
      if (shipmentRate == null) {
        break missingId;
      }

      id = R.id.tax_rate;
      TextView taxRate = ViewBindings.findChildViewById(rootView, id);
      if (taxRate == null) {
        break missingId;
      }

      id = R.id.total_rate;
      TextView totalRate = ViewBindings.findChildViewById(rootView, id);
      if (totalRate == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all sixteen lookups pass, so a wrongly typed root
      // is reported as ClassCastException, not through missingId.
      return new InvoiceBinding((ScrollView) rootView, adminChargeRate, adminChargeText,
          airwaySurcharge, deliveryMessage, deliveryRate, discountRate, hazmatRate, importDutyRate,
          insuranceRate, invoiceOk, lockerPenalty, redeliveryCharge, rowAirwaySurcharge,
          shipmentRate, taxRate, totalRate);
    }
    // id holds the last id assigned before the break, which is the missing one. getResourceName
    // turns it into a readable package:id/name string, such as one ending in id/total_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
