/*
 * Holds typed references to the views of the dialog_content_view_triple_selection layout: a
 * FrameLayout root, a bottom spacer, and three choice rows, each a frame with a checkmark image
 * and a text. Callers get an instance from inflate, which builds the layout and passes its root to
 * bind, or call bind directly on a view that already holds this layout. bind resolves all ten
 * children by id in a fixed order and either returns a fully populated binding or throws. Because
 * the constructor is private and only bind calls it, no field is null once an instance exists.
 */
package com.mivabex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivabex.android.R;

public final class DialogContentViewTripleSelectionBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; it is the same object as dialogSelectionRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set by casting the root itself rather than by an id lookup, so it refers to the same
   * FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout dialogSelectionRoot;

  @NonNull
  public final View settingsDialogBottomSpacer;

  @NonNull
  public final FrameLayout settingsDialogChoiceFirst;

  @NonNull
  public final ImageView settingsDialogChoiceFirstCheckmark;

  @NonNull
  public final TextView settingsDialogChoiceFirstChoiceText;

  @NonNull
  public final FrameLayout settingsDialogChoiceSecond;

  @NonNull
  public final ImageView settingsDialogChoiceSecondCheckmark;

  @NonNull
  public final TextView settingsDialogChoiceSecondChoiceText;

  @NonNull
  public final FrameLayout settingsDialogChoiceThird;

  @NonNull
  public final ImageView settingsDialogChoiceThirdCheckmark;

  @NonNull
  public final TextView settingsDialogChoiceThirdChoiceText;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private DialogContentViewTripleSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogSelectionRoot, @NonNull View settingsDialogBottomSpacer,
      @NonNull FrameLayout settingsDialogChoiceFirst,
      @NonNull ImageView settingsDialogChoiceFirstCheckmark,
      @NonNull TextView settingsDialogChoiceFirstChoiceText,
      @NonNull FrameLayout settingsDialogChoiceSecond,
      @NonNull ImageView settingsDialogChoiceSecondCheckmark,
      @NonNull TextView settingsDialogChoiceSecondChoiceText,
      @NonNull FrameLayout settingsDialogChoiceThird,
      @NonNull ImageView settingsDialogChoiceThirdCheckmark,
      @NonNull TextView settingsDialogChoiceThirdChoiceText) {
    this.rootView = rootView;
    this.dialogSelectionRoot = dialogSelectionRoot;
    this.settingsDialogBottomSpacer = settingsDialogBottomSpacer;
    this.settingsDialogChoiceFirst = settingsDialogChoiceFirst;
    this.settingsDialogChoiceFirstCheckmark = settingsDialogChoiceFirstCheckmark;
    this.settingsDialogChoiceFirstChoiceText = settingsDialogChoiceFirstChoiceText;
    this.settingsDialogChoiceSecond = settingsDialogChoiceSecond;
    this.settingsDialogChoiceSecondCheckmark = settingsDialogChoiceSecondCheckmark;
    this.settingsDialogChoiceSecondChoiceText = settingsDialogChoiceSecondChoiceText;
    this.settingsDialogChoiceThird = settingsDialogChoiceThird;
    this.settingsDialogChoiceThirdCheckmark = settingsDialogChoiceThirdCheckmark;
    this.settingsDialogChoiceThirdChoiceText = settingsDialogChoiceThirdChoiceText;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static DialogContentViewTripleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentViewTripleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it derive layout params
    // for the root from that container.
    View root = inflater.inflate(R.layout.dialog_content_view_triple_selection, parent, false);
    // Attachment is done by hand, so parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a FrameLayout holding all ten
   * ids.
   */
  @NonNull
  public static DialogContentViewTripleSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child could be reported.
      FrameLayout dialogSelectionRoot = (FrameLayout) rootView;

      id = R.id.settings_dialog_bottom_spacer;
      // findChildViewById searches below rootView and returns null when nothing has the id. The
      // result is cast to the declared type, so a view with the right id but another class throws
      // ClassCastException.
      View settingsDialogBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (settingsDialogBottomSpacer == null) {
        break missingId;
      }

      id = R.id.settings_dialog_choice_first;
      FrameLayout settingsDialogChoiceFirst = ViewBindings.findChildViewById(rootView, id);
      if (settingsDialogChoiceFirst == null) {
        break missingId;
      }

      id = R.id.settings_dialog_choice_first_checkmark;
      ImageView settingsDialogChoiceFirstCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (settingsDialogChoiceFirstCheckmark == null) {
        break missingId;
      }

      id = R.id.settings_dialog_choice_first_choice_text;
      TextView settingsDialogChoiceFirstChoiceText = ViewBindings.findChildViewById(rootView, id);
      if (settingsDialogChoiceFirstChoiceText == null) {
        break missingId;
      }

      id = R.id.settings_dialog_choice_second;
      FrameLayout settingsDialogChoiceSecond = ViewBindings.findChildViewById(rootView, id);
      if (settingsDialogChoiceSecond == null) {
        break missingId;
      }

      id = R.id.settings_dialog_choice_second_checkmark;
      ImageView settingsDialogChoiceSecondCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (settingsDialogChoiceSecondCheckmark == null) {
        break missingId;
      }

      id = R.id.settings_dialog_choice_second_choice_text;
      TextView settingsDialogChoiceSecondChoiceText = ViewBindings.findChildViewById(rootView, id);
      if (settingsDialogChoiceSecondChoiceText == null) {
        break missingId;
      }

      id = R.id.settings_dialog_choice_third;
      FrameLayout settingsDialogChoiceThird = ViewBindings.findChildViewById(rootView, id);
      if (settingsDialogChoiceThird == null) {
        break missingId;
      }

      id = R.id.settings_dialog_choice_third_checkmark;
      ImageView settingsDialogChoiceThirdCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (settingsDialogChoiceThirdCheckmark == null) {
        break missingId;
      }

      id = R.id.settings_dialog_choice_third_choice_text;
      TextView settingsDialogChoiceThirdChoiceText = ViewBindings.findChildViewById(rootView, id);
      if (settingsDialogChoiceThirdChoiceText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; rootView is cast again to fill the private root
      // field.
      return new DialogContentViewTripleSelectionBinding((FrameLayout) rootView, dialogSelectionRoot,
          settingsDialogBottomSpacer, settingsDialogChoiceFirst, settingsDialogChoiceFirstCheckmark,
          settingsDialogChoiceFirstChoiceText, settingsDialogChoiceSecond,
          settingsDialogChoiceSecondCheckmark, settingsDialogChoiceSecondChoiceText,
          settingsDialogChoiceThird, settingsDialogChoiceThirdCheckmark,
          settingsDialogChoiceThirdChoiceText);
    }
    // Reached only through a break, so id still holds the first id that failed. getResourceName
    // returns it in package:type/entry form; for example, a missing third checkmark gives a name
    // ending in id/settings_dialog_choice_third_checkmark.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
