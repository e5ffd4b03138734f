/*
 * Builds the start screen from three server requests started in onCreateView. The dashboard
 * request fills the package card, the subject and past-year rows, the leaders and the promo. It
 * also stores the job categories and education types, from which showJobs and showEducation build
 * tabbed pagers. The other two requests fill the SAT updates and the self-challenge tabs. Each
 * pager's tabs are linked through showPages, which keeps one TabLayoutMediator per pager. The
 * question mode, exam id and token sit in the companion, so they are shared by every instance and
 * outlive the view.
 */
package com.obrizo.quizbuzz.Fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import com.obrizo.quizbuzz.Adapter.PastYearHomeAdapter
import com.obrizo.quizbuzz.Adapter.QuizLeaderBoardAdapter
import com.obrizo.quizbuzz.Adapter.SatUpdateAdapter
import com.obrizo.quizbuzz.Adapter.SubjectPreparetionAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Dashboard.EduModelTest
import com.obrizo.quizbuzz.Dashboard.Job.JobAllFragment
import com.obrizo.quizbuzz.Dashboard.Job.JobAllModelTest
import com.obrizo.quizbuzz.Dashboard.Job.JobFragment
import com.obrizo.quizbuzz.Fragment.SAT.EducationCornerFragment
import com.obrizo.quizbuzz.Fragment.SAT.SelfChallengeFragment
import com.obrizo.quizbuzz.Model.PagerItem
import com.obrizo.quizbuzz.Model.QuizLeader
import com.obrizo.quizbuzz.Model.SatExam
import com.obrizo.quizbuzz.Model.SubjectPreparetion
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentDashboardBinding
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The start screen: the user's package, shortcuts, the job, self-assessment and education corners, subjects and leaders. */
class DashBoardFragment : Fragment() {

    /**
     * Assigned at the start of onCreateView, before any request is queued, so the callbacks can
     * use it.
     */
    lateinit var binding: FragmentDashboardBinding
    /**
     * Created when the fragment is constructed, from the shared Retrofit instance.
     */
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)
    /**
     * Empty until the dashboard response arrives; building tabs from it before then gives no tabs.
     */
    var satCategories = JSONArray()
    var educationTypes = JSONArray()
    /**
     * Indexed by tab position in the tab listener. showJobs rebuilds it together with the tabs, so
     * each index matches the tab at that position.
     */
    var jobList = ArrayList<PagerItem>()
    /**
     * Stays null until a job tab is selected; seeAll then passes null as the title.
     */
    var title: String? = null
    /**
     * Keyed by pager, so rebuilding one pager's tabs detaches only that pager's earlier mediator.
     */
    val mediators = HashMap<ViewPager2, TabLayoutMediator>()

    companion object {
        // "job" while the job corner shows past-year questions, "model" while it shows model tests.
        var questiuonType: String = "job"
        // Refreshed from the saved login data on every onCreateView.
        var token: String = ""
        // Null until a job tab is selected. Being static, it keeps the last selection across
        // dashboard instances.
        var examID: String? = null

        fun setExamId(id: String) {
            examID = id
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        val userInfo = requireContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
        token = userInfo.getString("token", "").toString()
        binding.userName.text = userInfo.getString("name", "")
        val picture = userInfo.getString("profile_pic", "")
        // With no saved picture, no request is made and the photo view keeps its layout image.
        if (!picture.isNullOrEmpty()) {
            Picasso.get().load(Rettrofit.profilePicture + "/" + picture).placeholder(R.drawable.user).into(binding.userPhoto)
        }

        // The progress dialog covers only the dashboard request; both of its callbacks dismiss it.
        Common.loading(requireContext())
        Common.pDialog.show()
        // Rettrofit posts callbacks to the main looper, so these handlers can touch views
        // directly.
        retService.dashboard().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Common.pDialog.dismiss()
                try {
                    // A missing body becomes the text "null", which JSONObject rejects. That
                    // exception, or any missing key below, skips the remaining steps and lands in
                    // the catch.
                    val data = JSONObject(response.body().toString()).getJSONObject("data")
                    // optJSONObject returns null when the key is absent or not an object, and
                    // showPackage then shows the buy card.
                    showPackage(data.optJSONObject("user_package"))

                    binding.subjectPreparationRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    binding.subjectPreparationRecycler.adapter = SubjectPreparetionAdapter(subjectList(data.getJSONArray("subject_list")), requireContext())
                    binding.pastYearRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    binding.pastYearRecycler.adapter = PastYearHomeAdapter(subjectList(data.getJSONArray("past_year_list")), requireContext())

                    val leaders = ArrayList<QuizLeader>()
                    val leaderArray = data.getJSONArray("leader_board")
                    // Ranks come from array order, so the first row is "1", the second "2", and so
                    // on.
                    for (i in 0 until leaderArray.length()) {
                        val obj = leaderArray.getJSONObject(i)
                        leaders.add(QuizLeader((i + 1).toString(), obj.getString("name"), obj.getString("points"), obj.getString("image")))
                    }
                    binding.quizLeaderRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                    binding.quizLeaderRecyclerView.adapter = QuizLeaderBoardAdapter(leaders, requireContext())

                    val promo = data.getJSONObject("promo_video")
                    binding.promoTitle.text = promo.getString("title")
                    Picasso.get().load(Rettrofit.baseUrl + promo.getString("image")).into(binding.promoImage)

                    // Kept in fields so the mode switches can rebuild tabs later without a new
                    // request.
                    satCategories = data.getJSONArray("sat_category_list")
                    educationTypes = data.getJSONArray("education_types")
                    // Restores the mode left in the companion, so returning to the dashboard
                    // reopens the last job-corner mode.
                    showJobs(questiuonType == "model")
                    // The education corner always starts on past-year questions.
                    showEducation(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The toast appears only while the fragment is still attached to its activity.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

        // This request has no progress dialog. A failure or a bad response is only logged, and the
        // SAT list stays empty.
        retService.saInfo().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    val list = ArrayList<SatExam>()
                    val array = JSONObject(response.body().toString()).getJSONObject("data").getJSONArray("sat_update_list")
                    for (i in 0 until array.length()) {
                        val obj = array.getJSONObject(i)
                        list.add(SatExam(obj.getString("id"), obj.getString("name"), obj.getString("date"), obj.getString("date")))
                    }
                    binding.satUpdateRecycler.layoutManager = LinearLayoutManager(requireContext())
                    binding.satUpdateRecycler.adapter = SatUpdateAdapter(list, requireContext())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("Error", t.message.toString())
            }
        })

        // Each campaign becomes a tab whose page is a SelfChallengeFragment given "dashboard" and
        // the campaign id.
        retService.satList().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    val list = ArrayList<PagerItem>()
                    val campaigns = JSONObject(response.body().toString()).getJSONObject("data").getJSONArray("campaigns")
                    for (i in 0 until campaigns.length()) {
                        val obj = campaigns.getJSONObject(i)
                        list.add(PagerItem(obj.getString("id"), obj.getString("name_bn"), SelfChallengeFragment("dashboard", obj.getString("id"))))
                    }
                    showPages(binding.pagerSelf, binding.tabLayoutSelf, list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("Error", t.message.toString())
            }
        })

        // Only the job pager's tabs use this listener, which is why it reads jobList.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setExamId(jobList[tab.position].id)
                // The title joins the current heading and the tab name with "/", so heading "A"
                // and tab "B" give "A/B".
                title = binding.head.text.toString() + "/" + jobList[tab.position].name
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Both switches rebuild every job tab and page from the stored categories; before the
        // dashboard response they give no tabs.
        binding.switchPast.setOnClickListener { showJobs(false) }
        binding.switchModel.setOnClickListener { showJobs(true) }
        binding.switchEduPast.setOnClickListener { showEducation(false) }
        binding.switchEduModel.setOnClickListener { showEducation(true) }
        // ViewPager2 keeps currentItem within the page range, so stepping past either end leaves
        // the page unchanged.
        binding.nextFragment.setOnClickListener { binding.pager.currentItem = binding.pager.currentItem + 1 }
        binding.previewFragment.setOnClickListener { binding.pager.currentItem = binding.pager.currentItem - 1 }

        binding.search.setOnClickListener { findNavController().navigate(R.id.search) }
        binding.dailyQuiz.setOnClickListener { findNavController().navigate(R.id.dailyQuiz) }
        binding.myActivity.setOnClickListener { findNavController().navigate(R.id.myActivity) }
        binding.selfAssessment.setOnClickListener { findNavController().navigate(R.id.selfAccessment) }
        binding.selfaMore.setOnClickListener { findNavController().navigate(R.id.selfAccessment) }
        binding.clickhere.setOnClickListener { findNavController().navigate(R.id.packageFragment) }
        binding.renewNow.setOnClickListener { findNavController().navigate(R.id.packageFragment) }
        binding.subjectMore.setOnClickListener { findNavController().navigate(R.id.navigation_sub_wise_fragment) }
        binding.moveToSub.setOnClickListener { findNavController().navigate(R.id.navigation_sub_wise_fragment) }
        binding.pastYearMore.setOnClickListener { findNavController().navigate(R.id.navigation_past_year_question) }
        binding.moveLeaderItem.setOnClickListener { findNavController().navigate(R.id.lederBoard) }
        binding.promovideo.setOnClickListener { findNavController().navigate(R.id.promoVideo) }
        // The view-all screen gets "model" in model mode and "track" otherwise, plus the selected
        // exam id and title, which may still be null.
        binding.seeAll.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("track", if (questiuonType == "model") "model" else "track")
            bundle.putString("id", examID)
            bundle.putString("title", title)
            findNavController().navigate(R.id.nav_view_all_exam, bundle)
        }
        return binding.root
    }

    /** {id, name, image} rows of a dashboard list. */
    private fun subjectList(array: JSONArray): ArrayList<SubjectPreparetion> {
        // A row missing any of the three keys throws a JSONException, which the caller's catch
        // handles.
        val list = ArrayList<SubjectPreparetion>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            list.add(SubjectPreparetion(obj.getString("id"), obj.getString("name"), obj.getString("image")))
        }
        return list
    }

    /** The job corner's tabs: past-year questions or model tests of each job category. */
    private fun showJobs(model: Boolean) {
        // Stored in the companion so later instances, the seeAll button and the next response
        // reuse the mode.
        questiuonType = if (model) "model" else "job"
        binding.head.text = if (model) "চাকরি/মডেল টেস্ট" else "বিগত সালের প্রশ্ন"
        // A fresh list leaves the list held by the previous adapter untouched until showPages
        // replaces that adapter.
        jobList = ArrayList()
        for (i in 0 until satCategories.length()) {
            val id = satCategories.getJSONObject(i).getString("id")
            // Every call creates new page fragments, so switching modes discards the pages built
            // before.
            jobList.add(PagerItem(id, satCategories.getJSONObject(i).getString("name_bn"), if (model) JobAllModelTest(id) else JobAllFragment(id)))
        }
        showPages(binding.pager, binding.tabLayout, jobList)
        // Hides the spinner once the first set of tabs exists, even if there are no categories.
        binding.progress.visibility = View.GONE
    }

    /** The education corner's tabs: universities' questions or model tests of each education type. */
    private fun showEducation(model: Boolean) {
        val list = ArrayList<PagerItem>()
        for (i in 0 until educationTypes.length()) {
            val id = educationTypes.getJSONObject(i).getString("id")
            list.add(PagerItem(id, educationTypes.getJSONObject(i).getString("name_bn"), if (model) EduModelTest(id) else EducationCornerFragment(id)))
        }
        // Education pages do not update jobList, so job tab selection is not affected.
        showPages(binding.educationPager, binding.educationTabLayout, list)
        binding.progressEdu.visibility = View.GONE
    }

    /**
     * The earlier mediator of this pager is detached first. Only the new one, whose lambda reads
     * the new list, then names the tabs. attach then builds one tab per page from the new adapter.
     */
    private fun showPages(pager: ViewPager2, tabs: TabLayout, list: ArrayList<PagerItem>) {
        mediators[pager]?.detach()
        pager.adapter = JobFragment.DemoCollectionAdapter(this, list)
        mediators[pager] = TabLayoutMediator(tabs, pager) { tab, position -> tab.text = list[position].name }
        mediators[pager]!!.attach()
    }

    /** The user's package card, or the buy-a-package card when the user has none. */
    private fun showPackage(userPackage: JSONObject?) {
        // With no package, only the buy card is shown and the package fields keep their layout
        // values.
        if (userPackage == null) {
            binding.buyPackage.visibility = View.VISIBLE
            return
        }
        binding.buyPackage.visibility = View.GONE
        binding.pName.text = userPackage.getString("name")
        binding.pDetails.text = userPackage.getString("details")
        binding.pPrice.text = userPackage.getString("price")
        binding.pExpired.text = userPackage.getString("expiration_date")
        Picasso.get().load(Rettrofit.packageImage + userPackage.getString("image")).into(binding.pImage)
    }
}
