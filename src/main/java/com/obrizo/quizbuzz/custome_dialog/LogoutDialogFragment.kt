package com.obrizo.quizbuzz.custome_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.obrizo.quizbuzz.R

/**
 * The caller supplies the action to run when the user confirms; this class only passes it the
 * string "logout". Recreated by the system (e.g. after a rotation) it has no action and closes.
 */
class LogoutDialogFragment(val callback: ((String) -> Unit)? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the layout's own background show around the
        // content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.custom_layout)

        val yesButton = dialog.findViewById<View>(R.id.yesLogout) as Button
        val noButton = dialog.findViewById<View>(R.id.noLogout) as Button

        // Tapping yes does not dismiss the dialog, so the callback must close it or move away.
        yesButton.setOnClickListener {
            // Perform logout action
            callback?.invoke("logout")
        }

        noButton.setOnClickListener {
            dialog.dismiss()
        }

        // Back presses and outside taps cannot close the dialog, so the no button is the only way
        // to dismiss it here.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }
}
