package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.ChildData
import com.obrizo.quizbuzz.Model.ParentData
import com.obrizo.quizbuzz.R

@Suppress("UNREACHABLE_CODE")
class FaqAdapter(var mContext: Context, val list: MutableList<ParentData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View type 0 inflates the header layout for parent rows. Any other type inflates the child
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // responsible for creating the view holder according to the type. There are two types of
        // view holders, one for the parent and one for child.


       val  itemLayoutView: View
        if (viewType == 0) {


            itemLayoutView = LayoutInflater.from(parent.context)
                .inflate(R.layout.header, parent, false)
            return GroupViewHolder(itemLayoutView)

        } else {

            itemLayoutView = LayoutInflater.from(parent.context)
                .inflate(R.layout.childs, parent, false)


            return ChildViewHolder(itemLayoutView)
        }

    }


    override fun getItemCount(): Int {

        return list.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // responsible for binding the data from the list according to the type.
        val parentItem = list[position]
        // The click listener keeps the position from this bind. This holds only because every
        // expand or collapse calls notifyDataSetChanged, which rebinds all rows.
        if (parentItem.type == 0) {
            (holder as GroupViewHolder).parentTV?.text = Html.fromHtml(parentItem.parentTitle)
            holder.main?.setOnClickListener {
                expandOrCollapseParentItem(
                    parentItem, position)


                if (parentItem.isExpanded) {
                    parentItem.subList.size
                }
            }
        } else {

            // A child row always wraps exactly one ChildData (see expandParentRow). An empty
            // subList here makes first() throw.
            val singleChildItem = parentItem.subList.first()
            (holder as ChildViewHolder).childTV?.text = Html.fromHtml(singleChildItem.childTitle)
        }
    }

    private fun expandOrCollapseParentItem(
        parentItem: ParentData, position: Int
    )
    {

        if (parentItem.isExpanded)
            collapseParentRow(position)
        else
            expandParentRow(position)
    }

    private fun expandParentRow(position: Int)
    {

        // Each ChildData becomes its own type 1 row inserted straight after the parent. For
        // example, a parent at 2 with three children fills rows 3, 4 and 5.
        val childList = list[position].subList

        list[position].isExpanded = true
        var nextPosition = position
        if (list[position].type == 0) {
            for (childItem in childList) {
                val child = ParentData()
                child.type = 1

                val childItems: MutableList<ChildData> = ArrayList()
                childItems.add(childItem)
                child.subList = childItems

                list.add(++nextPosition, child)
            }
            // A full refresh rebinds every row, so listeners below the inserted rows pick up their
            // shifted positions.
            notifyDataSetChanged()
        }
    }

    private fun collapseParentRow(position: Int)
    {

        // This assumes the parent's children still sit directly after it and that subList has the
        // same size as when it was expanded.
        val childList = list[position].subList
        list[position].isExpanded = false
        if (list[position].type == 0) {
            for (i in childList) {
                // The index stays at position + 1 because each removal shifts the next child up.
                // For example, a parent at 2 with three children has index 3 removed three times.
                list.removeAt(position + 1)
            }
            notifyDataSetChanged()
        }
    }

    class GroupViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        // parentTV is a text field for the parent title, downIV is an image field for the arrow.
        // Clicking main expands or collapses the parent.

        val parentTV: TextView? = row.findViewById<View>(R.id.parent_Title) as TextView?
        val downIV: ImageView? = row.findViewById<View>(R.id.down_iv) as ImageView?
        val main: RelativeLayout? = row.findViewById<View>(R.id.main) as RelativeLayout?
    }

    class ChildViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        //childTV is a text field for the child title.
        val childTV: TextView? = row.findViewById<View>(R.id.child_Title) as TextView?
    }

    /**
     * 0 means a parent row and 1 means a child row. This value must match what onCreateViewHolder
     * and onBindViewHolder check.
     */
    override fun getItemViewType(position: Int): Int {
        // tells the type of the item.


        return list[position].type
    }

    override fun getItemId(position: Int): Long {
        // tells the id of the item.


        return position.toLong()
    }





}
