/*
 * Holds a numbered group of tabs in a mutable list that callers fill through getTabs. Equality and
 * hash code cover both the id and the list contents, so adding tabs to a group already stored in a
 * hash-based set changes its hash.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class TabGroup {
  private final int groupId;
  private final List<Tab> tabs = new ArrayList<>();

  TabGroup(int groupId) {
    this.groupId = groupId;
  }

  List<Tab> getTabs() {
    return tabs;
  }

  int getGroupId() {
    return groupId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TabGroup tabGroup = (TabGroup) o;
    return groupId == tabGroup.groupId &&
        Objects.equals(tabs, tabGroup.tabs);
  }

  @Override
  public int hashCode() {
    return Objects.hash(groupId, tabs);
  }
}
