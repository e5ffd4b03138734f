/*
 * Shows five pages in a ViewPager2 with matching tabs, plus next and previous buttons that step
 * through them. onCreateView builds the PagerItem list and wires both buttons to move the pager by
 * one page. A page-change callback keeps fragmentPosition and the buttons' visibility in line with
 * the page shown. The adapter is then attached, along with a TabLayoutMediator that titles each
 * tab from its item's name. DemoCollectionAdapter turns each entry into a new fragment of the same
 * class, with the page index in its arguments.
 */
package com.obrizo.quizbuzz.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obrizo.quizbuzz.Fragment.SubjectWiseFragment.ChildFragment.SubjectWiseAll
import com.obrizo.quizbuzz.Model.PagerItem
import com.obrizo.quizbuzz.databinding.FragmentHomeBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomeFragment : Fragment() {
    private lateinit var binding: FragmentHomeBinding
    private lateinit var pagerAdapter: DemoCollectionAdapter
    /**
     * Index of the page shown, which the next and previous buttons move from; 0 is the first page.
     */
    var fragmentPosition = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        val list: ArrayList<PagerItem> = ArrayList<PagerItem>()
        // Each item gives its page's fragment class; createFragment makes a new one each time the
        // pager asks, as a page the pager dropped cannot be added again.
        list.add(PagerItem("", "বাংলা", SubjectWiseAll()))
        list.add(PagerItem("", "বাংলা 2", SubjectWiseAll()))
        list.add(PagerItem("", "বাংলা 2", SubjectWiseAll()))
        list.add(PagerItem("", "বাংলা 2", SubjectWiseAll()))
        list.add(PagerItem("", "বাংলা 2", SubjectWiseAll()))
        // The post-increment inside the log call moves fragmentPosition on by one and logs the old
        // value: from page 0 it logs 0, the field becomes 1 and the pager scrolls to page 1.
        binding.nextFragment.setOnClickListener {
            Log.e("Position", ((fragmentPosition++).toString()))
            Log.e("Position 2", ((fragmentPosition).toString()))
            if (fragmentPosition == 1) {
                binding.pager.setCurrentItem(1, true)
            }
            if (fragmentPosition == 2) {
                binding.pager.setCurrentItem(2, true)
            }
            if (fragmentPosition == 3) {
                binding.pager.setCurrentItem(3, true)
            }
            if (fragmentPosition == 4) {
                binding.pager.setCurrentItem(4, true)
                binding.previewFragment.visibility = View.VISIBLE
            }
            if (fragmentPosition == 5) {
                binding.pager.setCurrentItem(5, true)
                binding.previewFragment.visibility = View.VISIBLE
            }
            // With five items the last index is 4, so reaching it hides next and shows previous.
            if (list.size - 1 == fragmentPosition) {
                binding.nextFragment.visibility = View.GONE
                binding.previewFragment.visibility = View.VISIBLE
            }

        }
        binding.previewFragment.setOnClickListener {
            // The post-decrement logs the old value and lowers the field by one; from page 1 it
            // becomes 0, so the pager goes back to the first page, previous hides and next
            // reappears.
            Log.e("previewFragmentPosition", ((fragmentPosition--).toString()))
            if (fragmentPosition == 0) {
                binding.pager.setCurrentItem(0, true)
                binding.previewFragment.visibility = View.GONE
                binding.nextFragment.visibility = View.VISIBLE
            }
            if (fragmentPosition == 1) {
                binding.pager.setCurrentItem(1, true)
            }
            if (fragmentPosition == 2) {
                binding.pager.setCurrentItem(2, true)
            }
            if (fragmentPosition == 3) {
                binding.pager.setCurrentItem(3, true)
            }
            if (fragmentPosition == 4) {
                binding.pager.setCurrentItem(4, true)
            }
        }
        // A swipe changes the page too, so the position and the buttons follow the page shown.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Button calls to setCurrentItem fire this too and write the same index back, so
            // buttons and swipes agree.
            override fun onPageSelected(position: Int) {
                fragmentPosition = position
                binding.previewFragment.visibility = if (position == 0) View.GONE else View.VISIBLE
                binding.nextFragment.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
            }
        })
        Log.e("size", (list.size.toString()))
        pagerAdapter = DemoCollectionAdapter(this, list)
        binding.pager.adapter = pagerAdapter
        // attach needs the adapter already set on the pager, since it builds one tab per adapter
        // item.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = list[position].name
        }.attach()


        return binding.root
    }

    class DemoCollectionAdapter(
        fragment: Fragment,
        val fragmentlist: ArrayList<PagerItem>
    ) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragmentlist.size

        override fun createFragment(position: Int): Fragment {
            // Reflection calls the no-argument constructor of the stored fragment's class, so
            // every page class needs one; the stored instance serves only as a template.
            val fragment = fragmentlist[position].fragment.javaClass.getDeclaredConstructor().newInstance()
            val bundle = Bundle()
            // The key is the tab name and the value the index, e.g. the second page gets বাংলা 2
            // mapped to 1; names repeat, but each page has its own Bundle.
            bundle.putInt(fragmentlist[position].name, position)
            Log.e("fragmentlist", "createFragment: " + fragmentlist[position].name + ", " + position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
