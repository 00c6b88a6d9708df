/*
 * newInstance stores a CheckUpEntity in the arguments under KEY_CHECK. initView reads it back and
 * shows the version and the text of changes. It hides the close button for a forced update, and
 * its update button opens the entity's URL with ACTION_VIEW.
 */
package com.tt.txjsq.page.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BaseCenterDialog
import com.tt.txjsq.entity.CheckUpEntity
import databinding.DialogCheckUpBinding

/**
 * The update dialog: the new version and what changed; update opens the download URL, close is
 * offered unless the update is forced ("1").
 */
class UpdateDialog : BaseCenterDialog<DialogCheckUpBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_check_up

    override fun initView() {
        // requireArguments throws if the dialog was created without newInstance.
        val check = requireArguments().getSerializable(KEY_CHECK) as CheckUpEntity
        binding.tvVersion.text = "发现新版本 ${check.versionShow}"
        binding.tvContent.text = check.content
        // The check is a string comparison with "1"; any other value, null included, shows the
        // close button.
        binding.btnClose.visibility = if (check.force == "1") View.GONE else View.VISIBLE
        binding.btnClose.setOnClickListener { dismiss() }
        // The dialog stays open after the URL is opened.
        binding.btnUpdate.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(check.url))) }
    }

    companion object {
        private const val KEY_CHECK = "CHECK"

        /**
         * Arguments are restored when the system recreates the dialog, which constructor fields
         * would not be.
         */
        fun newInstance(check: CheckUpEntity) = UpdateDialog().apply { arguments = bundleOf(KEY_CHECK to check) }
    }
}
