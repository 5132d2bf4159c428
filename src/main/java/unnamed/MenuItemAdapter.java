/*
 * List adapter over a presenter's menu that leaves out the checked item. It records the index of
 * that item and shifts every later position up by one, so the list shows every other item. The
 * index is recomputed at construction and on each notifyDataSetChanged, before observers are told.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import mibeto.MeetingRoomSchedule.OD.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
	public int checkedPosition = -1;
	public final MenuPresenter presenter;

	public MenuItemAdapter(MenuPresenter presenter) {
		this.presenter = presenter;
		updateCheckedPosition();
	}

	/**
	 * Items are compared by identity. When no item is checked, or the checked item is not in the
	 * list, checkedPosition becomes -1 and no item is hidden.
	 */
	public final void updateCheckedPosition() {
		MenuWrapper menuWrapper = this.presenter.menu;
		MenuItemImpl menuItemImpl = menuWrapper.checkedItem;
		if (menuItemImpl != null) {
			// ensureItems is called before items is read here and in getItem and getCount.
			menuWrapper.ensureItems();
			ArrayList arrayList = menuWrapper.items;
			int size = arrayList.size();
			for (int i = 0; i < size; i++) {
				if (((MenuItemImpl) arrayList.get(i)) == menuItemImpl) {
					this.checkedPosition = i;
					return;
				}
			}
		}
		this.checkedPosition = -1;
	}

	@Override
	public final MenuItemImpl getItem(int position) {
		MenuWrapper menuWrapper = this.presenter.menu;
		menuWrapper.ensureItems();
		ArrayList arrayList = menuWrapper.items;
		int i = this.checkedPosition;
		// Example: with items A, B, C, D and C checked (index 2), positions 0, 1 and 2 return A, B
		// and D.
		if (i >= 0 && position >= i) {
			position++;
		}
		return (MenuItemImpl) arrayList.get(position);
	}

	@Override
	public final int getCount() {
		MenuWrapper menuWrapper = this.presenter.menu;
		menuWrapper.ensureItems();
		int size = menuWrapper.items.size();
		int i = this.checkedPosition;
		// The count is one less than the list size whenever an item is hidden.
		return i < 0 ? size : size - 1;
	}

	@Override
	public final long getItemId(int position) {
		// The ID is the adapter position, so it moves when the hidden item changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			MenuPresenter menuPresenter = this.presenter;
			convertView = menuPresenter.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
		}
		((MenuItemView) convertView).initialize(getItem(position));
		return convertView;
	}

	@Override
	public final void notifyDataSetChanged() {
		// The checked index must be refreshed before observers call getCount and getItem, or they
		// would use the old offset.
		updateCheckedPosition();
		super.notifyDataSetChanged();
	}
}
