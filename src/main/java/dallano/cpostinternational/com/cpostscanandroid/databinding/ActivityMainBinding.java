/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree, adds
 * it to a parent if asked, and always hands the root to bind. bind finds each required child by
 * resource id, in a fixed order. It either builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find. Every public field is final and set
 * once from that lookup, so a binding that exists never holds a null view.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

/**
 * The constructor is private, so instances come only from bind, and callers reach views through
 * these fields instead of calling findViewById again.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes the same object for relativeLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button loginpage;

  @NonNull
  public final TextView logintoaccess;

  @NonNull
  public final RelativeLayout offlineTag;

  /**
   * Not found by an id lookup: bind stores the root view itself here, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final Button step1Button;

  @NonNull
  public final TextView step2Bigtext;

  @NonNull
  public final Button step2Button;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final TextView step3Bigtext;

  @NonNull
  public final Button step3Button;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView stepfollow;

  @NonNull
  public final TableRow tablerowStep2;

  @NonNull
  public final TextView textView5;

  /**
   * Only stores the references; bind has already checked every one for null before calling this.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull Button loginpage, @NonNull TextView logintoaccess,
      @NonNull RelativeLayout offlineTag, @NonNull ConstraintLayout relativeLayout,
      @NonNull Button step1Button, @NonNull TextView step2Bigtext, @NonNull Button step2Button,
      @NonNull TextView step2Text, @NonNull TextView step3Bigtext, @NonNull Button step3Button,
      @NonNull TextView step3Text, @NonNull TextView stepText, @NonNull TextView stepfollow,
      @NonNull TableRow tablerowStep2, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.loginpage = loginpage;
    this.logintoaccess = logintoaccess;
    this.offlineTag = offlineTag;
    this.relativeLayout = relativeLayout;
    this.step1Button = step1Button;
    this.step2Bigtext = step2Bigtext;
    this.step2Button = step2Button;
    this.step2Text = step2Text;
    this.step3Bigtext = step3Bigtext;
    this.step3Button = step3Button;
    this.step3Text = step3Text;
    this.stepText = stepText;
    this.stepfollow = stepfollow;
    this.tablerowStep2 = tablerowStep2;
    this.textView5 = textView5;
  }

  /**
   * The top of the bound tree, the one view to place on screen or attach elsewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is neither attached nor given layout parameters built for a
   * parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent, while a non-null parent still lets it build matching layout parameters. Attaching is
   * then done by hand, so parent must be non-null whenever attachToParent is true, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from activity_main, whether it was produced by inflate or is
   * already on screen.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump past the return with id still holding the id
    // that failed. Reaching the return means every lookup found its view.
    missingId: {
      id = R.id.imageView2;
      // findChildViewById searches below rootView and skips the root itself, so the root's own id
      // is never matched by these lookups.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loginpage;
      Button loginpage = ViewBindings.findChildViewById(rootView, id);
      if (loginpage == null) {
        break missingId;
      }

      id = R.id.logintoaccess;
      TextView logintoaccess = ViewBindings.findChildViewById(rootView, id);
      if (logintoaccess == null) {
        break missingId;
      }

      id = R.id.offline_tag;
      RelativeLayout offlineTag = ViewBindings.findChildViewById(rootView, id);
      if (offlineTag == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly. A root of another type fails here with
      // ClassCastException, but only after the four lookups above have succeeded.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.step1_button;
      Button step1Button = ViewBindings.findChildViewById(rootView, id);
      if (step1Button == null) {
        break missingId;
      }

      id = R.id.step2_bigtext;
      TextView step2Bigtext = ViewBindings.findChildViewById(rootView, id);
      if (step2Bigtext == null) {
        break missingId;
      }

      id = R.id.step2_button;
      Button step2Button = ViewBindings.findChildViewById(rootView, id);
      if (step2Button == null) {
        break missingId;
      }

      id = R.id.step2_text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step3_bigtext;
      TextView step3Bigtext = ViewBindings.findChildViewById(rootView, id);
      if (step3Bigtext == null) {
        break missingId;
      }

      id = R.id.step3_button;
      Button step3Button = ViewBindings.findChildViewById(rootView, id);
      if (step3Button == null) {
        break missingId;
      }

      id = R.id.step3_text;
      TextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.stepfollow;
      TextView stepfollow = ViewBindings.findChildViewById(rootView, id);
      if (stepfollow == null) {
        break missingId;
      }

      id = R.id.tablerow_step2;
      TableRow tablerowStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tablerowStep2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so getRoot and relativeLayout return the
      // same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, imageView2, loginpage,
          logintoaccess, offlineTag, relativeLayout, step1Button, step2Bigtext, step2Button,
          step2Text, step3Bigtext, step3Button, step3Text, stepText, stepfollow, tablerowStep2,
          textView5);
    }
    // getResourceName gives "package:type/entry", so a missing loginpage is reported as
    // "dallano.cpostinternational.com.cpostscanandroid:id/loginpage". Only the first missing view in
    // lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
