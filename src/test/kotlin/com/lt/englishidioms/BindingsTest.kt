/*
 * Inflates each generated view binding under the light theme. A layout whose ids or view types no
 * longer match its binding fails here. A few ids are checked, and two bindings must have cardView
 * as their root view.
 */
package com.lt.englishidioms

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.lt.englishidioms.databinding.DialogTranslateBinding
import com.lt.englishidioms.databinding.DialogUpgradeBinding
import com.lt.englishidioms.databinding.DialogWheelPickerBinding
import com.lt.englishidioms.databinding.FragmentBaseBinding
import com.lt.englishidioms.databinding.FragmentFavoriteBinding
import com.lt.englishidioms.databinding.FragmentFlashCardBinding
import com.lt.englishidioms.databinding.FragmentQuizzBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    // bind() throws when a view it names is missing from the layout or has another type.
    @Test
    fun eachBindingInflatesAndBindsItsOwnLayout() {
        // Inflating under THEME_LIGHT_MAIN lets the attributes the layouts take from the theme
        // resolve as they do in the light app.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.THEME_LIGHT_MAIN))
        val translate = DialogTranslateBinding.inflate(inflater)
        assertEquals(R.id.btn_translate, translate.btnTranslate.id)
        val base = FragmentBaseBinding.inflate(inflater)
        assertEquals(R.id.rcv_base_fragment, base.rcvBaseFragment.id)
        val upgrade = DialogUpgradeBinding.inflate(inflater)
        // The same object means the card view is the layout's outermost view.
        assertSame(upgrade.root, upgrade.cardView)
        val card = FragmentFlashCardBinding.inflate(inflater)
        assertSame(card.root, card.cardView)
        // These three are only inflated; getting past each call means bind() found every view it
        // names.
        DialogWheelPickerBinding.inflate(inflater)
        FragmentFavoriteBinding.inflate(inflater)
        FragmentQuizzBinding.inflate(inflater)
    }
}
