/*
 * Exposes four views of the help drawer layout to callers: the floating button, the drawer, and
 * the FAQ and terms buttons. The constructor also receives buttonsPanel, helpCenterContainer and
 * leftDrawer but keeps no reference to them.
 */
package com.selrania.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

abstract public class HelpDrawerBinding extends ViewDataBinding {
  public final FloatingActionButton fab;
  public final DrawerLayout drawer;
  public final Button faqButton;
  public final Button tcButton;

  protected HelpDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout buttonsPanel, FloatingActionButton fab, DrawerLayout drawer, Button faqButton, FrameLayout helpCenterContainer, ListView leftDrawer, Button tcButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.drawer = drawer;
    this.faqButton = faqButton;
    this.tcButton = tcButton;
  }
}
