/*
 * Inflates fragment_survey through the Fragment constructor, then wraps the created view so its
 * indicator view can be reached once onViewCreated has run.
 */
package com.bravevan.myapplication.ui.survey

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bravevan.myapplication.R

class SurveyFragment : Fragment(R.layout.fragment_survey) {
    /**
     * Reading this before onViewCreated throws, because it is only assigned there.
     */
    lateinit var binding: FragmentSurveyBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentSurveyBinding(view)
    }
}

class FragmentSurveyBinding(val root: View) {
    /**
     * The !! makes construction throw a NullPointerException when the layout has no indicator
     * view.
     */
    val indicator: View = root.findViewById<View>(R.id.indicator)!!
}
