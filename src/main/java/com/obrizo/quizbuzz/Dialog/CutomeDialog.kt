/*
 * Builds a title-less dialog with a transparent window over R.layout.dialog and wires up its two
 * buttons. The yes button passes the string "logout" to the caller's callback, and the no button
 * only dismisses the dialog.
 */
package com.obrizo.quizbuzz.Dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.obrizo.quizbuzz.R

/**
 * The default callback ignores its argument, so if no callback is given, the yes button does
 * nothing.
 */
class CutomeDialog(
    val callback: (String) -> Unit = {}
): DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog)
        val yesBtn = dialog.findViewById(R.id.yesLogout) as Button
        val noBtn = dialog.findViewById(R.id.noLogout) as Button
        yesBtn.setOnClickListener {
            callback.invoke("logout")
        }
        noBtn.setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

}
