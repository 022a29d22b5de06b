package com.bravevan.myapplication.ui.articles.feeds

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.FragmentValueHandler
import com.bravevan.myapplication.user.UserService
import stories.StoryAdapter
import tracking.Analytics

class FeedsFragment : Fragment() {
    var userService = UserService()

    /** Tapping a story opens the article pager over the list. */
    val adapter: StoryAdapter by lazy {
        StoryAdapter(Analytics(), "feeds", FragmentValueHandler(3, this), null, lifecycleScope)
    }
}
