/*
 * Shows the signed-in user's profile and lets them edit it. When the view is created it shows the
 * loading dialog, fetches the user record through retService.userInfo() and fills in the name,
 * phone, email and picture. Picking a picture goes through a storage-permission check, a system
 * chooser and onActivityResult, which stores a file path; the change-picture button then confirms
 * through Common's shared dialog and uploads that file as multipart. The profile-update button
 * posts the edited fields. After a successful upload or update, login() signs in again, saves the
 * returned user data through Common.sharedpreferences and restarts MainActivity.
 */
package com.obrizo.quizbuzz.Fragment.More

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Fragment.DashBoardFragment
import com.obrizo.quizbuzz.ImageUpload.UriUtil
import com.obrizo.quizbuzz.MainActivity
import com.obrizo.quizbuzz.databinding.FragmentProfileBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.squareup.picasso.Picasso
import java.util.Locale
import net.gotev.uploadservice.MultipartUploadRequest
import net.gotev.uploadservice.ServerResponse
import net.gotev.uploadservice.UploadInfo
import net.gotev.uploadservice.UploadStatusDelegate
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFragment : Fragment() {
    /**
     * Filesystem path of the chosen image, produced by UriUtil in onActivityResult. While it is
     * null or empty, the change-picture button shows a snackbar instead of starting an upload.
     */
    var fullFilePathmain: String?=null
    /**
     * Content Uri returned by the chooser. It is kept for display; the upload itself uses
     * fullFilePathmain.
     */
    var profileImageUri:Uri?=null
    /**
     * Assigned in onCreateView; login() reads it, so login() must not run before the view has been
     * created.
     */
    lateinit var sharedPreference: SharedPreferences
    /**
     * Stored mobile number, "" if the "mobile_no" preference is missing; ProfileUpdate sends it as
     * contact_no instead of the value in the phone field.
     */
    var userNumber:String?=null
    /**
     * Request code passed to startActivityForResult in imageChooser and matched in
     * onActivityResult to recognise the picture result.
     */
    var SELECT_PICTURE = 200
    lateinit var binding:FragmentProfileBinding
    lateinit var navController: NavController
    /**
     * Built once when the fragment instance is constructed and shared by the info, update and
     * login calls.
     */
    val retService= Rettrofit.getInstance().create(Services::class.java)

    /**
     * Wires every button before starting the profile fetch, so taps work as soon as the view is
     * shown; the fetched values are written into the views asynchronously in the callback.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentProfileBinding.inflate(layoutInflater)
        // The chooser opens only after the storage permission is granted; a denial shows a toast
        // listing the denied permissions instead.
        binding.userImage.setOnClickListener(View.OnClickListener {
            checkPermission(object : PermissionListener {
                override fun onPermissionGranted() {
                    imageChooser()
                }

                override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                    Toast.makeText(activity, "Permission Denied\n$deniedPermissions", Toast.LENGTH_SHORT).show()
                }
            })
        })
        // The loading dialog is created and shown before the userInfo request; both of that
        // request's callbacks dismiss it.
        Common.loading(requireContext())
        Common.pDialog.show()
        sharedPreference=requireActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
        userNumber=sharedPreference.getString("mobile_no","")
        // Tapping this before a picture has been picked only shows a snackbar; after a pick it
        // asks for confirmation first.
        binding.changeProfilePicture.setOnClickListener(View.OnClickListener {
            Log.e("click","yes")
            if ((fullFilePathmain.isNullOrEmpty())){
                activity?.let {
                    Common.SnackBarText(it.findViewById(android.R.id.content),"Please selected image first !","","ED0000")
                }
            }else{
                Common.CustomeDialog(requireContext(),"Yes","No","Are you sure went to update your profile picture?")
                Common.customDialog.show()
                // The listeners are set after CustomeDialog builds the dialog, so Yes and No act
                // on the dialog that was just created. Yes shows the loading dialog, which the
                // upload callbacks dismiss on error.
                Common.customeYesBtn.setOnClickListener(View.OnClickListener {
                    Common.customDialog.dismiss()
                    Common.pDialog.show()
                    UploadImageToServer()
                })
                Common.customeNoBtn.setOnClickListener(View.OnClickListener {
                    Common.customDialog.dismiss()
                })
            }
        })
        binding.profileInfoUpdate.setOnClickListener(View.OnClickListener {
            Common.CustomeDialog(requireContext(),"OptionOne","OptionTwo","BodyMessage")
            Common.customDialog.show()
            Common.customeYesBtn.setOnClickListener(View.OnClickListener {
                Log.e("Click","Yes")
            })
        })
        // Confirmation comes first; only Yes sends the update request.
        binding.profileUpdate.setOnClickListener(View.OnClickListener {
            Common.CustomeDialog(requireContext(),"Yes","No","Are you sure went to update your profile?")
            Common.customDialog.show()
            Common.customeYesBtn.setOnClickListener(View.OnClickListener {
                Common.customDialog.dismiss()
                ProfileUpdate();
            })
            Common.customeNoBtn.setOnClickListener(View.OnClickListener {
                Common.customDialog.dismiss()
            })
        })
        // Loads the current profile. The main layout stays hidden until any response arrives,
        // including an error body.
        retService.userInfo().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val responseJson = response.body()
                binding.mainLayout.visibility= View.VISIBLE
                Common.pDialog.dismiss()
                try {
                    // If the body is null, toString() gives "null". JSONObject then throws, and
                    // the catch block shows the server-error toast.
                    val response = JSONObject(responseJson.toString())
                    val jsonData = response.getJSONObject("data")
                    binding.userName.setText(jsonData.getString("name"))
                    binding.userPhone.setText(jsonData.getString("mobile_no"))
                    // A JSON null email comes back from getString as the text "null", so the field
                    // is blanked instead of showing that word.
                    if ((jsonData.getString("email")=="null")){
                        binding.userEmail.setText("")
                    }else{
                        binding.userEmail.setText(jsonData.getString("email"))
                    }
                    // The picture URL is the profilePicture base, a slash and the file name; for
                    // example, profile_pic "a.jpg" gives profilePicture + "/a.jpg".
                    Picasso.get().load(Rettrofit.profilePicture+"/"+jsonData.getString("profile_pic")).into(binding.userImage)
                    Log.e("ImagePath",Rettrofit.profilePicture+"/"+jsonData.getString("profile_pic"))

                }catch (e:Exception){
                    e.printStackTrace()
                    // isAdded is checked so the toast is skipped if the fragment has already left
                    // its activity when the reply arrives.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error",t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }

        })
        return binding.root
    }

    fun imageChooser() {
        val intent = Intent()
        intent.setType("image/*")
        intent.setAction(Intent.ACTION_GET_CONTENT)
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE)

    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE through TedPermission. The listener receives the result, and
     * the denial message points the user to the settings screen.
     */
    private fun checkPermission(listener: PermissionListener) {
        TedPermission.with(activity)
            .setPermissionListener(listener)
            .setDeniedMessage("If you reject permission,you can not use this service\n\n"
                    +"Please turn on permissions at [Setting] > [Permission]")
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .check();
    }

    /**
     * Reacts only to an OK result carrying SELECT_PICTURE. A cancelled pick or a null Uri leaves
     * the earlier picture and path unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode==RESULT_OK){
            if (requestCode == SELECT_PICTURE){
                val uri: Uri? = data?.getData()
                profileImageUri=uri
                if (profileImageUri != null) {
                    binding.userImage.setImageURI(profileImageUri)
                    // The Uri is turned into a file path because the multipart upload adds its
                    // file by path.
                    fullFilePathmain = UriUtil.getPathFromUri(activity, profileImageUri)
                    Log.e("ImageUri", profileImageUri.toString())
                }
            }
        }
    }

    /**
     * Posts the picked file as the "profile_pic" part to baseUrl plus
     * "api/update-user-profile-picture", with the bearer token from DashBoardFragment.token and up
     * to 2 retries. Results arrive through the delegate.
     */
    fun UploadImageToServer() {
        try {
            val request = MultipartUploadRequest(activity, Rettrofit.baseUrl+"api/update-user-profile-picture")
            request.setMaxRetries(2)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer "+ DashBoardFragment.token)
            request.addFileToUpload(fullFilePathmain, "profile_pic")
            request.setDelegate(object : UploadStatusDelegate {
                    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                    }
                    override fun onError(
                        context: Context,
                        uploadInfo: UploadInfo,
                        serverResponse: ServerResponse?,
                        exception: Exception?
                    ) {
                        Common.pDialog.dismiss()
                        // A null serverResponse means no HTTP reply arrived, so a connection
                        // message is shown; otherwise the server-error text is shown.
                        if (serverResponse == null) Toast.makeText(context, "No Internet Connection", Toast.LENGTH_LONG).show()
                        else Toast.makeText(context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }
                    override fun onCompleted(
                        context: Context,
                        uploadInfo: UploadInfo,
                        serverResponse: ServerResponse
                    ) {
                        println(serverResponse)
                        Log.e("Server Response", serverResponse.bodyAsString.toString());
                        try {
                            val jsonObjectResponse= JSONObject(serverResponse.bodyAsString.toString())
                            // The server reports status as the string under key "0", and "200"
                            // counts as success. Success then calls login() to refresh the saved
                            // user data.
                            if ((jsonObjectResponse.getString("0")=="200")){
                                Common.customDialog.dismiss()
                                Toast.makeText(activity,"Update Success",Toast.LENGTH_SHORT).show()
                                login();
                            }else{
                                Common.pDialog.dismiss()
                                // On failure, the message comes from data.errors.profile_pic, with
                                // square brackets removed from the array text.
                                val jsonErrorData=jsonObjectResponse.getJSONObject("data")
                                val jsonDataError=jsonErrorData.getJSONObject("errors")
                                Common.SnackBarText(requireActivity().findViewById(android.R.id.content),jsonDataError.optString("profile_pic").replace("[","").replace("]",""),"","ED0000")
                            }
                        }catch (e:Exception){
                            Common.pDialog.dismiss()
                            e.printStackTrace()
                            if (isAdded) Toast.makeText(context, R.string.server_error, Toast.LENGTH_LONG).show()
                        }
                        // Logs the upload id, elapsed whole seconds (for example, 2500 ms logs as
                        // 2), the rate, the HTTP code and the body.
                        Log.e(ContentValues.TAG, java.lang.String.format(Locale.getDefault(),"ID %1\$s: completed in %2\$ds at %3\$.2f Kbit/s. Response code: %4\$d, body:[%5\$s]",uploadInfo.getUploadId(),uploadInfo.elapsedTime / 1000,uploadInfo.getUploadRate(),serverResponse.httpCode,serverResponse.bodyAsString
                            ))

                    }
                    override fun onCancelled(context: Context, uploadInfo: UploadInfo) {
                    }
                })
                .startUpload()
        }catch (exc: Exception){
            // Exceptions thrown while building or starting the request are shown as a toast and
            // logged; no delegate callback follows in that case.
            Toast.makeText(activity, exc.message, Toast.LENGTH_SHORT).show()
            Log.e(ContentValues.TAG, exc.message, exc)
        }
    }

    /**
     * Sends name, email and the three password fields, with contact_no taken from the stored
     * number. Success leads to login(), so a new password typed here is the one used to sign in
     * again.
     */
    fun ProfileUpdate(){
        Common.pDialog.show()
        val postJsonData=JsonObject()
        postJsonData.addProperty("contact_no",userNumber)
        postJsonData.addProperty("name",binding.userName.text.toString())
        postJsonData.addProperty("email",binding.userEmail.text.toString())
        postJsonData.addProperty("current_password",binding.currentPassword.text.toString())
        postJsonData.addProperty("password",binding.password.text.toString())
        postJsonData.addProperty("confirm_password",binding.reTypePassword.text.toString())
        retService.profileUpdate(postJsonData).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                var responseJson=response.body()
                try {
                    Common.pDialog.dismiss()
                    val responseData= JSONObject(responseJson.toString())
                    // "data" is read before the status check, so a reply without it goes to the
                    // catch block even when the status is "200".
                    val dataJson=responseData.getJSONObject("data")
                    Log.e("DataObject",dataJson.toString())
                    if ((responseData.getString("0")=="200")){
                        Toast.makeText(requireContext(),"Profile update success",Toast.LENGTH_SHORT).show()
                        login();
                    }else{
                        var jsonData=dataJson.getJSONObject("errors")
                        Common.pDialog.dismiss()
                        // One snackbar call is made for each error field, in this order; optString
                        // gives "" for any field the server did not report.
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),jsonData.optString("contact_no"),"","ED0000")
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),jsonData.optString("name"),"","ED0000")
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),jsonData.optString("current_password"),"","ED0000")
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),jsonData.optString("password"),"","ED0000")
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),jsonData.optString("confirm_password"),"","ED0000")
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),jsonData.optString("custom_msg"),"","ED0000")
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error",t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
      }
    /**
     * Registers a back callback tied to the activity's lifecycle that pops the navigation back
     * stack instead of the default back action.
     */
    private fun callOnBackPress() {
        val onBackPressed: OnBackPressedCallback = object :
            OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), onBackPressed)
    }
    /**
     * Clears every "UserInfo" preference, then calls login(), which reads mobile_no and password
     * from the now-empty preferences. Both therefore default to "" unless a password has been
     * typed.
     */
    fun LogOut(){
        val preferences = activity!!.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
        Toast.makeText(context,"Logout Success", Toast.LENGTH_SHORT).show()
        login();
    }

    /**
     * Signs in again with the stored mobile number and a password. On success it saves the
     * returned user record and replaces the current activity with a fresh MainActivity.
     */
    fun login(){
        Common.loading(requireContext())
        Common.pDialog.show()
        var postJson= JsonObject()
        postJson.addProperty("contact_no",sharedPreference.getString("mobile_no",""))
        // An empty password field falls back to the stored password
        if ((binding.password.text.toString().isEmpty())){
            postJson.addProperty("password",sharedPreference.getString("password",""))
        }else{
            postJson.addProperty("password",binding.password.text.toString())
        }
        retService.login(postJson).enqueue(object :Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val responseJson=response.body()
                try {
                    val jsonObject=JSONObject(responseJson.toString())
                    val jsonData=jsonObject.getJSONObject("data")
                    // MainActivity is started before the preferences are saved and before this
                    // activity finishes; a non-"200" status only dismisses the loading dialog.
                    if ((jsonObject.getString("0")=="200")){
                        val intent= Intent(activity,MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("EXIT", true)
                        startActivity(intent)
                        Common.pDialog.dismiss()
                        // The password is chosen by the same rule as in the request, so the stored
                        // password is the one that just worked.
                        val password = if ((binding.password.text.toString()).isEmpty()) {
                            sharedPreference.getString("password","").toString()
                        } else {
                            binding.password.text.toString()
                        }
                        // Every value except the password comes from the server's data object; any
                        // missing key throws and ends in the catch block.
                        Common.sharedpreferences(
                            activity!!,
                            jsonData.getString("mobile_no"),
                            password,
                            jsonData.getString("user_id"),
                            jsonData.getString("name"),
                            jsonData.getString("email"),
                            jsonData.getString("profile_pic"),
                            jsonData.getString("token")
                        )
                        // Closes the hosting activity after the new MainActivity has been started.
                        activity!!.finish()
                    }else{
                        Common.pDialog.dismiss()
                    }
                }catch (e:Exception){
                    Common.pDialog.dismiss()
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }

        })
    }
}
