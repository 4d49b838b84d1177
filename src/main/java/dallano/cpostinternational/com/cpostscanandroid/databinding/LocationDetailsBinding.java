/*
 * Binds the location_details layout, a NestedScrollView holding shipment text fields, photo and
 * signature buttons with their previews, a delivered checkbox and a Lottie loader. inflate builds
 * the tree, attaches it if asked, and passes it to bind. bind resolves fourteen children by id and
 * reuses the root itself for detailsScroll. Lookups stop at the first absent id, which becomes the
 * exception message, so a returned binding always has every field set.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class LocationDetailsBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAddPhoto;

  @NonNull
  public final Button btnAddSignature;

  @NonNull
  public final CheckBox chkMarkDelivered;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Same object as the root returned by getRoot; both names refer to one NestedScrollView.
   */
  @NonNull
  public final NestedScrollView detailsScroll;

  @NonNull
  public final ImageView imgPhotoPreview;

  @NonNull
  public final ImageView imgSignaturePreview;

  @NonNull
  public final TextView lmdAddress;

  @NonNull
  public final TextView lmdBarcode;

  @NonNull
  public final TextView lmdSerialNo;

  @NonNull
  public final TextView lmdStatus;

  @NonNull
  public final LottieAnimationView loaderPhoto;

  @NonNull
  public final LinearLayout shipmentDetails;

  @NonNull
  public final LinearLayout viewBtn;

  @NonNull
  public final LinearLayout viewImg;

  private LocationDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAddPhoto, @NonNull Button btnAddSignature,
      @NonNull CheckBox chkMarkDelivered, @NonNull FrameLayout contentContainer,
      @NonNull NestedScrollView detailsScroll, @NonNull ImageView imgPhotoPreview,
      @NonNull ImageView imgSignaturePreview, @NonNull TextView lmdAddress,
      @NonNull TextView lmdBarcode, @NonNull TextView lmdSerialNo, @NonNull TextView lmdStatus,
      @NonNull LottieAnimationView loaderPhoto, @NonNull LinearLayout shipmentDetails,
      @NonNull LinearLayout viewBtn, @NonNull LinearLayout viewImg) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.btnAddSignature = btnAddSignature;
    this.chkMarkDelivered = chkMarkDelivered;
    this.contentContainer = contentContainer;
    this.detailsScroll = detailsScroll;
    this.imgPhotoPreview = imgPhotoPreview;
    this.imgSignaturePreview = imgSignaturePreview;
    this.lmdAddress = lmdAddress;
    this.lmdBarcode = lmdBarcode;
    this.lmdSerialNo = lmdSerialNo;
    this.lmdStatus = lmdStatus;
    this.loaderPhoto = loaderPhoto;
    this.shipmentDetails = shipmentDetails;
    this.viewBtn = viewBtn;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps root as the layout's own NestedScrollView. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.btnAddPhoto;
      // btnAddPhoto is checked first, so a root with no matching children produces an error naming
      // it.
      Button btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btnAddSignature;
      Button btnAddSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSignature == null) {
        break missingId;
      }

      id = R.id.chkMarkDelivered;
      CheckBox chkMarkDelivered = ViewBindings.findChildViewById(rootView, id);
      if (chkMarkDelivered == null) {
        break missingId;
      }

      // The layout id is content_container while the field is contentContainer. The lookup uses
      // the R.id name, and the field name matters only to Java callers.
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing. The cast throws
      // ClassCastException here, before the remaining lookups, if the root is not a
      // NestedScrollView.
      NestedScrollView detailsScroll = (NestedScrollView) rootView;

      id = R.id.imgPhotoPreview;
      ImageView imgPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoPreview == null) {
        break missingId;
      }

      id = R.id.imgSignaturePreview;
      ImageView imgSignaturePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgSignaturePreview == null) {
        break missingId;
      }

      id = R.id.lmd_address;
      TextView lmdAddress = ViewBindings.findChildViewById(rootView, id);
      if (lmdAddress == null) {
        break missingId;
      }

      id = R.id.lmd_barcode;
      TextView lmdBarcode = ViewBindings.findChildViewById(rootView, id);
      if (lmdBarcode == null) {
        break missingId;
      }

      id = R.id.lmdSerialNo;
      TextView lmdSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (lmdSerialNo == null) {
        break missingId;
      }

      id = R.id.lmd_status;
      TextView lmdStatus = ViewBindings.findChildViewById(rootView, id);
      if (lmdStatus == null) {
        break missingId;
      }

      id = R.id.loaderPhoto;
      LottieAnimationView loaderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (loaderPhoto == null) {
        break missingId;
      }

      id = R.id.shipmentDetails;
      // findChildViewById looks inside each child of rootView, so views such as shipmentDetails
      // are found wherever they are nested under the scroll view.
      LinearLayout shipmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDetails == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      LinearLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.viewImg;
      LinearLayout viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // detailsScroll and the cast rootView are the same reference, so the constructor receives
      // the scroll view twice.
      return new LocationDetailsBinding((NestedScrollView) rootView, btnAddPhoto, btnAddSignature,
          chkMarkDelivered, contentContainer, detailsScroll, imgPhotoPreview, imgSignaturePreview,
          lmdAddress, lmdBarcode, lmdSerialNo, lmdStatus, loaderPhoto, shipmentDetails, viewBtn,
          viewImg);
    }
    // id is the last value assigned before the break, so the message names exactly the lookup that
    // returned null. For example, it ends in id/viewImg if only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
