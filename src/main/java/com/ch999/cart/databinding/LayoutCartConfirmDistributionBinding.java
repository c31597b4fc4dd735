/*
 * Binds the cart confirmation distribution layout to typed view references. Either inflate
 * overload inflates R.layout.layout_cart_confirm_distribution and passes the root to bind, which
 * looks up every required child by resource id and builds the binding only once all are found. A
 * missing child stops the lookup and raises a NullPointerException naming that id, so a binding
 * never holds a null view. Callers reach the views through the public final fields and the layout
 * root through getRoot.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.jiujibase.view.TextImageView;

/**
 * Instances come only from bind through the private constructor, so every field is fixed at
 * creation and points at a view inside the same root.
 */
public final class LayoutCartConfirmDistributionBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it receives to ConstraintLayout, so any other
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers needing a subclass method must cast it themselves; bind only
   * checks that a view with this id exists.
   */
  @NonNull
  public final View bgDistributionSelector;

  @NonNull
  public final View bgDistributionStore;

  @NonNull
  public final ConstraintLayout clDistributionInfo;

  @NonNull
  public final ConstraintLayout clDistributionStore;

  @NonNull
  public final View hookBottomTips;

  @NonNull
  public final ImageView ivDistributionDeliveryTime;

  @NonNull
  public final ImageView ivDistributionSelectorArc;

  @NonNull
  public final ImageView ivDistributionTitle;

  @NonNull
  public final ImageView ivThreeHourRush;

  @NonNull
  public final View lineDistributionUserInfo;

  @NonNull
  public final LinearLayout llDistributionDeliveryTime;

  /**
   * The second delivery-time row is a separate required container with its own label and text
   * views, bound independently of the first.
   */
  @NonNull
  public final LinearLayout llDistributionDeliveryTime2;

  @NonNull
  public final LinearLayout llDistributionPicker;

  @NonNull
  public final LinearLayout llDistributionSelector;

  @NonNull
  public final LinearLayout llShippingStore;

  /**
   * Filled from the id ll_weatherWarning, whose spelling differs from the field name, so searching
   * the layout by this field name will not find it.
   */
  @NonNull
  public final LinearLayout llWeatherWarning;

  @NonNull
  public final TextView tvDistributionContent;

  /**
   * A RoundButton, as are tvDistributionDeliveryTime2Tips and tvOpenTimeTag; bind reads each of
   * them with that type.
   */
  @NonNull
  public final RoundButton tvDistributionDefaultAddr;

  @NonNull
  public final TextView tvDistributionDeliveryTime;

  @NonNull
  public final TextView tvDistributionDeliveryTime2;

  @NonNull
  public final RoundButton tvDistributionDeliveryTime2Tips;

  @NonNull
  public final TextView tvDistributionDeliveryTimeLabel;

  @NonNull
  public final TextView tvDistributionDeliveryTimeLabel2;

  @NonNull
  public final TextView tvDistributionDistance;

  @NonNull
  public final TextImageView tvDistributionEmpty;

  @NonNull
  public final TextView tvDistributionMemberTips;

  /**
   * Despite the tv prefix this is an EditText, so it accepts user input and its current text can
   * be read back with getText.
   */
  @NonNull
  public final EditText tvDistributionPhone;

  @NonNull
  public final TextView tvDistributionPhoneLabel;

  @NonNull
  public final TextView tvDistributionTips;

  @NonNull
  public final TextView tvDistributionTitle;

  /**
   * Also an EditText rather than a TextView, editable in the same way as tvDistributionPhone.
   */
  @NonNull
  public final EditText tvDistributionUser;

  @NonNull
  public final TextView tvDistributionUserLabel;

  /**
   * Bound from the id tv_open_time, an underscore form that does not match the camel-case field
   * name.
   */
  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final RoundButton tvOpenTimeTag;

  @NonNull
  public final TextView tvShippingStore;

  @NonNull
  public final TextView tvShippingStoreLabel;

  /**
   * Bound from weatherWarning_img, while weatherWarningText below comes from weatherWarning_text;
   * both ids differ in form from their field names.
   */
  @NonNull
  public final ImageView weatherWarningImg;

  @NonNull
  public final TextView weatherWarningText;

  /**
   * Private so that only bind, after checking that every lookup returned non-null, can create an
   * instance; the argument order must match the call in bind, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private LayoutCartConfirmDistributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgDistributionSelector, @NonNull View bgDistributionStore,
      @NonNull ConstraintLayout clDistributionInfo, @NonNull ConstraintLayout clDistributionStore,
      @NonNull View hookBottomTips, @NonNull ImageView ivDistributionDeliveryTime,
      @NonNull ImageView ivDistributionSelectorArc, @NonNull ImageView ivDistributionTitle,
      @NonNull ImageView ivThreeHourRush, @NonNull View lineDistributionUserInfo,
      @NonNull LinearLayout llDistributionDeliveryTime,
      @NonNull LinearLayout llDistributionDeliveryTime2,
      @NonNull LinearLayout llDistributionPicker, @NonNull LinearLayout llDistributionSelector,
      @NonNull LinearLayout llShippingStore, @NonNull LinearLayout llWeatherWarning,
      @NonNull TextView tvDistributionContent, @NonNull RoundButton tvDistributionDefaultAddr,
      @NonNull TextView tvDistributionDeliveryTime, @NonNull TextView tvDistributionDeliveryTime2,
      @NonNull RoundButton tvDistributionDeliveryTime2Tips,
      @NonNull TextView tvDistributionDeliveryTimeLabel,
      @NonNull TextView tvDistributionDeliveryTimeLabel2,
      @NonNull TextView tvDistributionDistance, @NonNull TextImageView tvDistributionEmpty,
      @NonNull TextView tvDistributionMemberTips, @NonNull EditText tvDistributionPhone,
      @NonNull TextView tvDistributionPhoneLabel, @NonNull TextView tvDistributionTips,
      @NonNull TextView tvDistributionTitle, @NonNull EditText tvDistributionUser,
      @NonNull TextView tvDistributionUserLabel, @NonNull TextView tvOpenTime,
      @NonNull RoundButton tvOpenTimeTag, @NonNull TextView tvShippingStore,
      @NonNull TextView tvShippingStoreLabel, @NonNull ImageView weatherWarningImg,
      @NonNull TextView weatherWarningText) {
    // Plain assignments with no further checks; the non-null guarantee rests on bind having left
    // its block for any missing view.
    this.rootView = rootView;
    this.bgDistributionSelector = bgDistributionSelector;
    this.bgDistributionStore = bgDistributionStore;
    this.clDistributionInfo = clDistributionInfo;
    this.clDistributionStore = clDistributionStore;
    this.hookBottomTips = hookBottomTips;
    this.ivDistributionDeliveryTime = ivDistributionDeliveryTime;
    this.ivDistributionSelectorArc = ivDistributionSelectorArc;
    this.ivDistributionTitle = ivDistributionTitle;
    this.ivThreeHourRush = ivThreeHourRush;
    this.lineDistributionUserInfo = lineDistributionUserInfo;
    this.llDistributionDeliveryTime = llDistributionDeliveryTime;
    this.llDistributionDeliveryTime2 = llDistributionDeliveryTime2;
    this.llDistributionPicker = llDistributionPicker;
    this.llDistributionSelector = llDistributionSelector;
    this.llShippingStore = llShippingStore;
    this.llWeatherWarning = llWeatherWarning;
    this.tvDistributionContent = tvDistributionContent;
    this.tvDistributionDefaultAddr = tvDistributionDefaultAddr;
    this.tvDistributionDeliveryTime = tvDistributionDeliveryTime;
    this.tvDistributionDeliveryTime2 = tvDistributionDeliveryTime2;
    this.tvDistributionDeliveryTime2Tips = tvDistributionDeliveryTime2Tips;
    this.tvDistributionDeliveryTimeLabel = tvDistributionDeliveryTimeLabel;
    this.tvDistributionDeliveryTimeLabel2 = tvDistributionDeliveryTimeLabel2;
    this.tvDistributionDistance = tvDistributionDistance;
    this.tvDistributionEmpty = tvDistributionEmpty;
    this.tvDistributionMemberTips = tvDistributionMemberTips;
    this.tvDistributionPhone = tvDistributionPhone;
    this.tvDistributionPhoneLabel = tvDistributionPhoneLabel;
    this.tvDistributionTips = tvDistributionTips;
    this.tvDistributionTitle = tvDistributionTitle;
    this.tvDistributionUser = tvDistributionUser;
    this.tvDistributionUserLabel = tvDistributionUserLabel;
    this.tvOpenTime = tvOpenTime;
    this.tvOpenTimeTag = tvOpenTimeTag;
    this.tvShippingStore = tvShippingStore;
    this.tvShippingStoreLabel = tvShippingStoreLabel;
    this.weatherWarningImg = weatherWarningImg;
    this.weatherWarningText = weatherWarningText;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, so adding it to a parent or
   * changing it acts on the inflated hierarchy directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent LayoutInflater builds no
   * layout params from the root element's layout attributes, so those are lost unless the caller
   * supplies params when adding the root somewhere.
   */
  @NonNull
  public static LayoutCartConfirmDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends its layout params to the inflated root; when attachToParent is true parent must
   * be non-null, since parent.addView is called directly and throws a NullPointerException on
   * null.
   */
  @NonNull
  public static LayoutCartConfirmDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_cart_confirm_distribution, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if bind throws for a missing view the root stays attached
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view, not only one from the inflate overloads; the fixed lookup order
   * decides which missing id is reported when several are absent.
   */
  @NonNull
  public static LayoutCartConfirmDistributionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, for the error message below.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out past the constructor call
    // and lands on the exception code after the block.
    missingId: {
      id = R.id.bgDistributionSelector;
      // findChildViewById searches among rootView's descendants and returns its result as the
      // declared variable type, so a view of a different class under this id fails here with a
      // ClassCastException rather than returning null.
      View bgDistributionSelector = ViewBindings.findChildViewById(rootView, id);
      if (bgDistributionSelector == null) {
        break missingId;
      }

      id = R.id.bgDistributionStore;
      View bgDistributionStore = ViewBindings.findChildViewById(rootView, id);
      if (bgDistributionStore == null) {
        break missingId;
      }

      // Containers are looked up like any other child; finding clDistributionInfo does not by
      // itself imply its children exist, as each one is checked separately.
      id = R.id.clDistributionInfo;
      ConstraintLayout clDistributionInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDistributionInfo == null) {
        break missingId;
      }

      id = R.id.clDistributionStore;
      ConstraintLayout clDistributionStore = ViewBindings.findChildViewById(rootView, id);
      if (clDistributionStore == null) {
        break missingId;
      }

      id = R.id.hookBottomTips;
      View hookBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (hookBottomTips == null) {
        break missingId;
      }

      id = R.id.ivDistributionDeliveryTime;
      ImageView ivDistributionDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDistributionDeliveryTime == null) {
        break missingId;
      }

      id = R.id.ivDistributionSelectorArc;
      ImageView ivDistributionSelectorArc = ViewBindings.findChildViewById(rootView, id);
      if (ivDistributionSelectorArc == null) {
        break missingId;
      }

      id = R.id.ivDistributionTitle;
      ImageView ivDistributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDistributionTitle == null) {
        break missingId;
      }

      id = R.id.ivThreeHourRush;
      ImageView ivThreeHourRush = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeHourRush == null) {
        break missingId;
      }

      id = R.id.lineDistributionUserInfo;
      View lineDistributionUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineDistributionUserInfo == null) {
        break missingId;
      }

      id = R.id.llDistributionDeliveryTime;
      LinearLayout llDistributionDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (llDistributionDeliveryTime == null) {
        break missingId;
      }

      id = R.id.llDistributionDeliveryTime2;
      LinearLayout llDistributionDeliveryTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llDistributionDeliveryTime2 == null) {
        break missingId;
      }

      id = R.id.llDistributionPicker;
      LinearLayout llDistributionPicker = ViewBindings.findChildViewById(rootView, id);
      if (llDistributionPicker == null) {
        break missingId;
      }

      id = R.id.llDistributionSelector;
      LinearLayout llDistributionSelector = ViewBindings.findChildViewById(rootView, id);
      if (llDistributionSelector == null) {
        break missingId;
      }

      id = R.id.llShippingStore;
      LinearLayout llShippingStore = ViewBindings.findChildViewById(rootView, id);
      if (llShippingStore == null) {
        break missingId;
      }

      // The weather warning row is required like every other view: a layout without it makes bind
      // throw here, with id holding this value.
      id = R.id.ll_weatherWarning;
      LinearLayout llWeatherWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherWarning == null) {
        break missingId;
      }

      id = R.id.tvDistributionContent;
      TextView tvDistributionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionContent == null) {
        break missingId;
      }

      id = R.id.tvDistributionDefaultAddr;
      RoundButton tvDistributionDefaultAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionDefaultAddr == null) {
        break missingId;
      }

      id = R.id.tvDistributionDeliveryTime;
      TextView tvDistributionDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvDistributionDeliveryTime2;
      TextView tvDistributionDeliveryTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionDeliveryTime2 == null) {
        break missingId;
      }

      id = R.id.tvDistributionDeliveryTime2Tips;
      RoundButton tvDistributionDeliveryTime2Tips = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionDeliveryTime2Tips == null) {
        break missingId;
      }

      id = R.id.tvDistributionDeliveryTimeLabel;
      TextView tvDistributionDeliveryTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionDeliveryTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvDistributionDeliveryTimeLabel2;
      TextView tvDistributionDeliveryTimeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionDeliveryTimeLabel2 == null) {
        break missingId;
      }

      id = R.id.tvDistributionDistance;
      TextView tvDistributionDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionDistance == null) {
        break missingId;
      }

      // Assigned as TextImageView, so the view under this id must be that class or a subclass of
      // it.
      id = R.id.tvDistributionEmpty;
      TextImageView tvDistributionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionEmpty == null) {
        break missingId;
      }

      id = R.id.tvDistributionMemberTips;
      TextView tvDistributionMemberTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionMemberTips == null) {
        break missingId;
      }

      // Read as an EditText; a plain TextView under this id would pass the null check only to fail
      // with a ClassCastException on assignment.
      id = R.id.tvDistributionPhone;
      EditText tvDistributionPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionPhone == null) {
        break missingId;
      }

      id = R.id.tvDistributionPhoneLabel;
      TextView tvDistributionPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvDistributionTips;
      TextView tvDistributionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTips == null) {
        break missingId;
      }

      id = R.id.tvDistributionTitle;
      TextView tvDistributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTitle == null) {
        break missingId;
      }

      id = R.id.tvDistributionUser;
      EditText tvDistributionUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionUser == null) {
        break missingId;
      }

      id = R.id.tvDistributionUserLabel;
      TextView tvDistributionUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionUserLabel == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvOpenTimeTag;
      RoundButton tvOpenTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeTag == null) {
        break missingId;
      }

      id = R.id.tvShippingStore;
      TextView tvShippingStore = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingStore == null) {
        break missingId;
      }

      id = R.id.tvShippingStoreLabel;
      TextView tvShippingStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingStoreLabel == null) {
        break missingId;
      }

      // Last two lookups; failing here means all earlier views were found, since the checks run
      // strictly in order and stop at the first null.
      id = R.id.weatherWarning_img;
      ImageView weatherWarningImg = ViewBindings.findChildViewById(rootView, id);
      if (weatherWarningImg == null) {
        break missingId;
      }

      id = R.id.weatherWarning_text;
      TextView weatherWarningText = ViewBindings.findChildViewById(rootView, id);
      if (weatherWarningText == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded; the root's type is not checked before this
      // cast, so a root that is not a ConstraintLayout throws a ClassCastException here rather
      // than the missing-view error.
      return new LayoutCartConfirmDistributionBinding((ConstraintLayout) rootView,
          bgDistributionSelector, bgDistributionStore, clDistributionInfo, clDistributionStore,
          hookBottomTips, ivDistributionDeliveryTime, ivDistributionSelectorArc, ivDistributionTitle,
          ivThreeHourRush, lineDistributionUserInfo, llDistributionDeliveryTime,
          llDistributionDeliveryTime2, llDistributionPicker, llDistributionSelector,
          llShippingStore, llWeatherWarning, tvDistributionContent, tvDistributionDefaultAddr,
          tvDistributionDeliveryTime, tvDistributionDeliveryTime2, tvDistributionDeliveryTime2Tips,
          tvDistributionDeliveryTimeLabel, tvDistributionDeliveryTimeLabel2,
          tvDistributionDistance, tvDistributionEmpty, tvDistributionMemberTips,
          tvDistributionPhone, tvDistributionPhoneLabel, tvDistributionTips, tvDistributionTitle,
          tvDistributionUser, tvDistributionUserLabel, tvOpenTime, tvOpenTimeTag, tvShippingStore,
          tvShippingStoreLabel, weatherWarningImg, weatherWarningText);
    }
    // getResourceName returns the full package:type/entry name, so a missing tv_open_time view is
    // reported with a name ending in id/tv_open_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers never receive a binding whose @NonNull fields
    // hold null; the message carries the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
