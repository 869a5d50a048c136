/*
 * Base fragment: onCreate fetches the shared MySharePreference instance, onCreateView inflates the
 * layout from getLayoutId, and the framework's onViewCreated is forwarded to an abstract
 * one-argument overload; lifecycle steps are logged under the class name.
 */
package com.lt.englishidioms.common.baseclass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lt.englishidioms.common.utils.AppLog
import com.lt.englishidioms.common.utils.MySharePreference

abstract class BaseFragment : Fragment() {
    var TAG = javaClass.simpleName
    lateinit var mySharePreference: MySharePreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is detached, but by onCreate the fragment is
        // already attached.
        mySharePreference = MySharePreference(requireActivity()).getInstance()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return setViewContent(inflater, getLayoutId(), container)
    }

    private fun setViewContent(inflater: LayoutInflater, resLayout: Int, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(resLayout, container, false)
    }

    abstract fun getLayoutId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclasses get only the bundle and reach the inflated view through view or requireView.
        onViewCreated(savedInstanceState)
    }


    abstract fun onViewCreated(savedInstanceState: Bundle?)

    fun getStr(resId: Int): String {
        return getString(resId)
    }


    override fun onResume() {
        super.onResume()
        AppLog.log("onResume", TAG)
    }

    override fun onStop() {
        super.onStop()
        AppLog.log("onStop ", TAG)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.log("onDestroy ", TAG)
    }
}
