/*
 * One quiz question in QuizzListActivity's pager. onViewCreated reads the Quizzes from the
 * arguments, binds the view, and fills in the question and the four options. Choosing an option
 * colours it by comparing its text with the answer, shows the correct answer and disables the
 * group. It then either toasts on the last question or moves the host pager on after a second.
 * Translation goes through TranslatePresenter, whose result comes back through the TranslateView
 * callbacks.
 */
package com.lt.englishidioms.function.quizzes

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseFragment
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.databinding.FragmentQuizzBinding
import com.lt.englishidioms.function.quizzes.activity.QuizzListActivity
import com.lt.englishidioms.function.translate.TranslatePresenter
import com.lt.englishidioms.function.translate.TranslateView
import com.lt.englishidioms.model.Quizzes
import com.lt.englishidioms.model.Translation
import kotlinx.android.synthetic.main.activity_quizz_detail.*

/**
 * One question page of QuizzListActivity: pick an option, see right or wrong and the correct
 * answer, then the pager moves on; share the question, translate it.
 */
class FragmentQuizz : BaseFragment(), TranslateView {
    // Bound in onViewCreated. The translate callbacks use it only after their isAdded check.
    private lateinit var binding: FragmentQuizzBinding

    // Called on a throwaway instance; the key "Quizzes" must match the one read in onViewCreated.
    fun newInstance(quizzes: Quizzes): FragmentQuizz {
        val f = FragmentQuizz()
        val args = Bundle()
        args.putSerializable("Quizzes", quizzes)
        f.arguments = args
        return f
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quizz
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val quizzes = requireArguments().getSerializable("Quizzes") as Quizzes
        // Binds the view already inflated from getLayoutId instead of inflating a new one, so that
        // layout must hold these ids.
        binding = FragmentQuizzBinding.bind(requireView())
        binding.tvQuizzQuestion.text = quizzes.question
        binding.optionOne.text = quizzes.optionOne
        binding.optionTwo.text = quizzes.optionTwo
        binding.optionThree.text = quizzes.optionThree
        binding.optionFor.text = quizzes.optionFor

        binding.groupOption.setOnCheckedChangeListener { group, checkedId ->
            val option = group.findViewById<AppCompatRadioButton>(checkedId)
            // Right or wrong is an exact text match: an option reading "go" against the answer
            // "Go" counts as wrong.
            val color = if (option.text.toString() == quizzes.answer) R.color.right_answer else R.color.wrong_answer
            option.setTextColor(ContextCompat.getColor(requireActivity(), color))
            binding.tvLableCorrect.text = getString(R.string.quizz_correct_answer, quizzes.answer)
            binding.tvLableCorrect.visibility = View.VISIBLE
            // Every option is disabled, so a tap cannot change the choice once one is made.
            for (i in 0 until group.childCount) group.getChildAt(i).isEnabled = false

            // This cast throws if the fragment is hosted by any other activity.
            val activity = requireActivity() as QuizzListActivity
            if (activity.isLastQuestion()) {
                Toast.makeText(activity, getString(R.string.quizz_done), Toast.LENGTH_SHORT).show()
            } else {
                // A short pause so the answer can be read before the next question.
                Handler(Looper.getMainLooper()).postDelayed({
                    // The delayed jump holds the activity captured above; isAdded stops it once
                    // the fragment is detached.
                    if (!isAdded) return@postDelayed
                    // Moves to the page after the position that checkPosition reports.
                    activity.view_pager_quizz.currentItem = activity.checkPosition() + 1
                }, 1000)
            }
        }

        binding.btnAskFriends.setOnClickListener {
            // The options are labelled A to D in the order they are shown.
            Utils.shareText(
                requireActivity(),
                "${quizzes.question}\nA. ${quizzes.optionOne}\nB. ${quizzes.optionTwo}\nC. ${quizzes.optionThree}\nD. ${quizzes.optionFor}"
            )
        }

        binding.btnChooseLanguage.setOnClickListener {
            // The source language is always English; the target comes from the saved language
            // preference.
            TranslatePresenter(this).translateLanguage(quizzes.question, "en", mySharePreference.getLanguageTarget().language)
        }
    }

    override fun showResultTranslate(translation: Translation) {
        // The result can arrive after the page is gone.
        if (!isAdded) return
        binding.tvQuestionTranslate.visibility = View.VISIBLE
        Utils.showHTMLTextView(binding.tvQuestionTranslate, translation.translatedText)
    }

    // The same guard as above: the error shows only while the page is attached.
    override fun showErrorRequest(throwable: Throwable) {
        if (!isAdded) return
        Utils.showErrorRequest(throwable, requireActivity())
    }
}
