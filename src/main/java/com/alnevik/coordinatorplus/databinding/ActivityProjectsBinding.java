/*
 * Wraps one inflated layout and holds final, non-null references to five of its child views plus
 * the root. inflate(inflater) delegates to the three-argument inflate with no parent, which
 * inflates the layout and hands its root to bind. bind resolves each view under that root and
 * constructs the binding only when all five are present.
 */
package com.alnevik.coordinatorplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevik.coordinatorplus.R;

public final class ActivityProjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lnrAllProjects;

  @NonNull
  public final FrameLayout mainProjects;

  @NonNull
  public final HorizontalScrollView scrollProjects;

  @NonNull
  public final FrameLayout txtProjects;

  @NonNull
  public final TextView txtSavedProject;

  private ActivityProjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lnrAllProjects, @NonNull FrameLayout mainProjects,
      @NonNull HorizontalScrollView scrollProjects, @NonNull FrameLayout txtProjects,
      @NonNull TextView txtSavedProject) {
    this.rootView = rootView;
    this.lnrAllProjects = lnrAllProjects;
    this.mainProjects = mainProjects;
    this.scrollProjects = scrollProjects;
    this.txtProjects = txtProjects;
    this.txtSavedProject = txtSavedProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout parameters and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_projects, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, which was told not to attach; a null
      // parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lnrAllProjects;
      // findChildViewById searches the views below rootView. If the view it finds is not a
      // LinearLayout, the assignment throws a ClassCastException, which bypasses the missing-view
      // path.
      LinearLayout lnrAllProjects = ViewBindings.findChildViewById(rootView, id);
      if (lnrAllProjects == null) {
        break missingId;
      }

      id = R.id.mainProjects;
      FrameLayout mainProjects = ViewBindings.findChildViewById(rootView, id);
      if (mainProjects == null) {
        break missingId;
      }

      id = R.id.scrollProjects;
      HorizontalScrollView scrollProjects = ViewBindings.findChildViewById(rootView, id);
      if (scrollProjects == null) {
        break missingId;
      }

      id = R.id.txtProjects;
      FrameLayout txtProjects = ViewBindings.findChildViewById(rootView, id);
      if (txtProjects == null) {
        break missingId;
      }

      id = R.id.txtSavedProject;
      TextView txtSavedProject = ViewBindings.findChildViewById(rootView, id);
      if (txtSavedProject == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast happens last, so a
      // root that is not a ConstraintLayout fails only after all five views were found.
      return new ActivityProjectsBinding((ConstraintLayout) rootView, lnrAllProjects, mainProjects,
          scrollProjects, txtProjects, txtSavedProject);
    }
    // id holds the lookup that failed. For example, if lnrAllProjects and mainProjects are found
    // but scrollProjects is not, id is R.id.scrollProjects and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
