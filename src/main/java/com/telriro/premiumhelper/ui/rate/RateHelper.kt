/*
 * The exit prompt depends on one boolean in private preferences, which is written only when the
 * user takes the positive button. The dialog is a DialogFragment that reports to its listener with
 * RateUi.DIALOG exactly once per ending. The positive button reports true, while the negative
 * button and cancel report false.
 */
package com.telriro.premiumhelper.ui.rate

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telriro.premiumhelper.R

/**
 * The rate flow: a dialog asking the user to rate the app; the positive answer opens the app's
 * store page.
 */
object RateHelper {

    /** VALIDATE_INTENT: leaving the main screen asks for a rating until the user has rated. */
    enum class RateMode { NONE, VALIDATE_INTENT }

    /**
     * This dialog always reports DIALOG.
     */
    enum class RateUi { DIALOG, IN_APP_REVIEW }

    interface OnRateFlowCompleteListener {
        fun onRateFlowComplete(reviewUiShown: RateUi, success: Boolean)
    }

    /**
     * shouldShowOnExit and rate() must use the same file and key, or the rated flag would never be
     * seen.
     */
    private const val PREFS = "premium_helper"
    private const val KEY_RATED = "rated"

    /**
     * NONE always gives false; VALIDATE_INTENT gives true until the rated flag has been stored.
     */
    fun shouldShowOnExit(context: Context, mode: RateMode): Boolean =
        mode == RateMode.VALIDATE_INTENT &&
            !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_RATED, false)

    fun showRateDialog(fm: FragmentManager, listener: OnRateFlowCompleteListener?) {
        // The listener lives only in this instance's field. A dialog the system recreates starts
        // with a null listener, and its answer then reaches no one.
        RateDialog().apply { this.listener = listener }.show(fm, "rate_dialog")
    }

    class RateDialog : DialogFragment() {
        var listener: OnRateFlowCompleteListener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.ph_rate_title)
                .setMessage(R.string.ph_rate_message)
                .setPositiveButton(R.string.ph_rate_positive) { _, _ -> rate() }
                .setNegativeButton(R.string.ph_rate_negative) { _, _ -> complete(false) }
                .create()

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            complete(false)
        }

        private fun rate() {
            val context = requireContext()
            // The flag is stored before leaving for the store, so from then on shouldShowOnExit
            // stays false. apply() writes in the background.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_RATED, true).apply()
            // The market scheme needs a store app. Without one, startActivity throws and complete
            // is not reached.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
            complete(true)
        }

        private fun complete(success: Boolean) {
            listener?.onRateFlowComplete(RateUi.DIALOG, success)
        }
    }
}
