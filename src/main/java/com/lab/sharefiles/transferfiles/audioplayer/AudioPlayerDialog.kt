/*
 * Shows the audio player in a dialog fragment built from an inflated layout. The content URI is
 * kept in the fragment arguments, and onCreateDialog resolves it to a file path and builds an
 * AudioController over the inflated root. The close button stops playback before dismissing.
 * dismiss and onDestroy also call onStop, whose own catch absorbs the repeated calls.
 */
package com.lab.sharefiles.transferfiles.audioplayer

import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ralrivex.filesharing.databinding.AudioPlayerDialogViewBinding
import com.lab.sharefiles.transferfiles.R
import com.lab.sharefiles.transferfiles.util.FilePathHelper
import java.io.File

class AudioPlayerDialog() : DialogFragment() {
    /**
     * Keeping the URI in the arguments lets the framework rebuild it when it recreates the
     * fragment through the no-argument constructor.
     */
    constructor(uri: Uri) : this() { arguments = Bundle().apply { putParcelable("uri", uri) } }
    /**
     * Throws if the fragment was created without a URI.
     */
    val uri: Uri get() = requireArguments().getParcelable("uri")!!

    private lateinit var  audioController: AudioController
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = AudioPlayerDialogViewBinding.inflate(layoutInflater, null, false)
        val builder = AlertDialog.Builder(requireContext(), R.style.MyAlertDialogTheme)
        builder.setView(binding.root)
        // A null path throws before the controller exists, so no dialog is built.
        val path = FilePathHelper.getSafePath(requireContext(), uri)
        val myFile = File(path)
        // audioController is initialised only once onCreateDialog has run. dismiss and onDestroy
        // call it without checking for that.
        audioController=
            AudioController(binding.root,path!!,requireContext(),myFile.name)

        val alertDialog = builder.create()
        binding.btnclose.setOnClickListener {
            audioController.onStop()
            alertDialog.dismiss()
        }
        return alertDialog

    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun onDestroy() {
        super.onDestroy()
        audioController.onStop()
    }

    override fun dismiss() {
        super.dismiss()
        audioController.onStop()

    }

    /**
     * The width comes from the whole-screen display metrics, so 90 on a 1080-pixel-wide screen
     * gives 972 pixels, and the height wraps its content. Nothing happens while the dialog or its
     * window is null.
     */
    fun DialogFragment.setWidthPercent(percentage: Int) {
        val percent = percentage.toFloat() / 100
        val dm = Resources.getSystem().displayMetrics
        val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        val percentWidth = rect.width() * percent
        dialog?.window?.setLayout(percentWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun DialogFragment.setFullScreen() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object{
        const val TAG="AudioPlayerDialog"
    }
}
