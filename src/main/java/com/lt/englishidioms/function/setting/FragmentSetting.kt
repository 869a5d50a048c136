package com.lt.englishidioms.function.setting

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.databinding.DialogWheelPickerBinding
import com.lt.englishidioms.function.notification.ScheduleUtils
import kotlinx.android.synthetic.main.activity_setting.*
import java.util.Locale

/**
 * The settings screen (an activity, whatever its name says): dark mode, speech voice, auto sound and
 * the hour of the daily idiom notification.
 */
class FragmentSetting : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.setting_title)

        // The saved values are shown before the listeners are set, so showing them saves nothing.
        switch_dark_mode.isChecked = mySharePreference.getDART()
        if (mySharePreference.getLangSpeak()) rb_uk.isChecked = true else rb_us.isChecked = true
        switch_auto_sound.isChecked = mySharePreference.getAutoSound()
        tv_push_time.text = formatHour(mySharePreference.getPushTime())

        switch_dark_mode.setOnCheckedChangeListener { _, isChecked ->
            mySharePreference.saveDART(isChecked)
            // BaseActivity picks the theme in onCreate, so the screen is made again to take it.
            recreate()
        }
        rg_voice.setOnCheckedChangeListener { _, checkedId ->
            mySharePreference.saveLangSpeak(checkedId == R.id.rb_uk)
        }
        switch_auto_sound.setOnCheckedChangeListener { _, isChecked ->
            mySharePreference.saveAutoSound(isChecked)
        }
        layout_push_time.setOnClickListener { showPushTimeDialog() }
    }

    /** The wheel lists the hours 0 to 23; select saves the hour and schedules the notification for it. */
    private fun showPushTimeDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogWheelPickerBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.wheelList.setData((0..23).map { formatHour(it) })
        binding.wheelList.setSelectedItemPosition(mySharePreference.getPushTime())
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnSelect.setOnClickListener {
            val hour = binding.wheelList.currentItemPosition
            mySharePreference.savePushTime(hour)
            tv_push_time.text = formatHour(hour)
            ScheduleUtils.scheduleJob(this)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun formatHour(hour: Int): String = String.format(Locale.US, "%02d:00", hour)
}
