package com.hg.auto_permission.module.external_dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.hg.auto_permission.databinding.FragmentExternalDialogBinding

/**
 * A small dialog-styled screen that shows a guide text over the settings screen just opened.
 */
class ExternalDialogActivity : AppCompatActivity() {

    object DialogOpener {
        @JvmStatic
        fun open(context: Context, guide: String) {
            val intent = Intent(context, ExternalDialogActivity::class.java)
            intent.putExtra(EXTRA_GUIDE, guide)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        const val EXTRA_GUIDE = "extra_guide"
    }

    private val viewModel by viewModels<ExternalDialogViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentExternalDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        viewModel.guide.value = intent.getStringExtra(EXTRA_GUIDE)
    }

    fun close(view: View) {
        finish()
    }
}
