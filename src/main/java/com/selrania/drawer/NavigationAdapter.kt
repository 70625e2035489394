/*
 * Drawer list adapter that shows each NavigationItem by its string resource, painting the update
 * entry red and every other entry with the drawer's state color list.
 */
package com.selrania.drawer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.droidsoft.onfwa.R

class NavigationAdapter(context: Context, resource: Int, mNavigationDrawerItems: List<NavigationItem>) : ArrayAdapter<NavigationItem>(context, resource, mNavigationDrawerItems) {

    private val items: List<NavigationItem>

    init {
        items = mNavigationDrawerItems
    }

    override fun getCount(): Int {
        return this.items.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var v: View? = convertView
        // Only a missing row is built by the parent adapter; recycled rows are reused and their
        // text and color overwritten.
        if (v == null) {
            v = super.getView(position, v, parent)
        }

        val title = v?.findViewById<TextView>(android.R.id.text1)

        val item = this.items[position]
        title?.setText(item.titleResId)

        if (item == NavigationItem.UPDATE_APP) {
            title?.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            title?.setTextColor(ContextCompat.getColorStateList(context, R.color.navigation_drawer_list_item_color))
        }

        return v
    }

}
