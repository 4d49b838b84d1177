/*
 * Binds the activity_lastmiledelivery layout under a ConstraintLayout root and exposes ten views.
 * By their ids they form an empty-box block with icon, title and subtitle, an emptyFilteredRow
 * with heading, value and change-filter texts, and the lmd_ClearFilter and lmd_Done buttons.
 * inflate passes the inflated root to bind, which checks each view in turn and builds the binding
 * only when all ten exist.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityLastmiledeliveryBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyBoxIcon;

  @NonNull
  public final LinearLayout emptyBoxLayout;

  @NonNull
  public final LinearLayout emptyFilteredRow;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  /**
   * AppCompatButton extends Button, so this and lmdDone can both be treated as Button even though
   * they are declared as different types.
   */
  @NonNull
  public final AppCompatButton lmdClearFilter;

  @NonNull
  public final Button lmdDone;

  @NonNull
  public final TextView tvChangeFilterEmpty;

  @NonNull
  public final TextView tvFilteredHeadingEmpty;

  @NonNull
  public final TextView tvFilteredValueEmpty;

  /**
   * Private so that only bind creates instances, after every view has been found.
   */
  private ActivityLastmiledeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyBoxIcon, @NonNull LinearLayout emptyBoxLayout,
      @NonNull LinearLayout emptyFilteredRow, @NonNull TextView emptySubtitle,
      @NonNull TextView emptyTitle, @NonNull AppCompatButton lmdClearFilter,
      @NonNull Button lmdDone, @NonNull TextView tvChangeFilterEmpty,
      @NonNull TextView tvFilteredHeadingEmpty, @NonNull TextView tvFilteredValueEmpty) {
    this.rootView = rootView;
    this.emptyBoxIcon = emptyBoxIcon;
    this.emptyBoxLayout = emptyBoxLayout;
    this.emptyFilteredRow = emptyFilteredRow;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.lmdClearFilter = lmdClearFilter;
    this.lmdDone = lmdDone;
    this.tvChangeFilterEmpty = tvChangeFilterEmpty;
    this.tvFilteredHeadingEmpty = tvFilteredHeadingEmpty;
    this.tvFilteredValueEmpty = tvFilteredValueEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastmiledeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastmiledeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attachment is done by addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_lastmiledelivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastmiledeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the missing view. If
      // empty_box_icon is absent, the other nine views are never looked up and the message names
      // empty_box_icon.
      id = R.id.empty_box_icon;
      ImageView emptyBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyBoxIcon == null) {
        break missingId;
      }

      id = R.id.empty_box_layout;
      LinearLayout emptyBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyBoxLayout == null) {
        break missingId;
      }

      id = R.id.emptyFilteredRow;
      LinearLayout emptyFilteredRow = ViewBindings.findChildViewById(rootView, id);
      if (emptyFilteredRow == null) {
        break missingId;
      }

      id = R.id.empty_subtitle;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // This id contains capitals, so R.id.lmd_ClearFilter must match the layout's spelling
      // exactly.
      id = R.id.lmd_ClearFilter;
      AppCompatButton lmdClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (lmdClearFilter == null) {
        break missingId;
      }

      id = R.id.lmd_Done;
      Button lmdDone = ViewBindings.findChildViewById(rootView, id);
      if (lmdDone == null) {
        break missingId;
      }

      id = R.id.tvChangeFilterEmpty;
      TextView tvChangeFilterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFilterEmpty == null) {
        break missingId;
      }

      id = R.id.tvFilteredHeadingEmpty;
      TextView tvFilteredHeadingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFilteredHeadingEmpty == null) {
        break missingId;
      }

      id = R.id.tvFilteredValueEmpty;
      TextView tvFilteredValueEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFilteredValueEmpty == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityLastmiledeliveryBinding((ConstraintLayout) rootView, emptyBoxIcon,
          emptyBoxLayout, emptyFilteredRow, emptySubtitle, emptyTitle, lmdClearFilter, lmdDone,
          tvChangeFilterEmpty, tvFilteredHeadingEmpty, tvFilteredValueEmpty);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
