/*
 * Shows a ZFileAudioPlayDialog for the file at the joined directory and name, but only when the
 * view's context is an AppCompatActivity. For any other context nothing happens.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.kathline.library.ui.dialog.ZFileAudioPlayDialog

import java.io.File

class PlayAudioFileAction(private val view: View, private val destFileDie: String, private val destFileName: String) : () -> Unit {
    override fun invoke() {
        // The directory must end in a slash, as both callers' paths do, because the two parts are
        // joined directly.
        val file = File("$destFileDie$destFileName")
        if (view.context is AppCompatActivity){
            val activity = view.context as AppCompatActivity
            com.kathline.library.content.ZFileContent.checkFragmentByTag(activity, "ZFileAudioPlayDialog")
            ZFileAudioPlayDialog.getInstance(file.absolutePath).show(activity.supportFragmentManager, "ZFileAudioPlayDialog")
        }
    }
}
