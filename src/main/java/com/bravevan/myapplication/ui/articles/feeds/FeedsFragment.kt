/*
 * The first screen's story list: onCreateView builds a RecyclerView in code with a vertical
 * LinearLayoutManager and the fragment's adapter. The adapter is created lazily, once per fragment
 * instance, so a recreated view reuses the same adapter.
 */
package com.bravevan.myapplication.ui.articles.feeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.FragmentValueHandler
import com.bravevan.myapplication.user.UserService
import stories.StoryAdapter
import tracking.Analytics

/** The feeds screen: the story list, the app's first screen. */
class FeedsFragment : Fragment() {
    var userService = UserService()

    /** Tapping a story opens the article pager over the list. */
    val adapter: StoryAdapter by lazy {
        // lifecycleScope belongs to the fragment, not its view, so its coroutines run until the
        // fragment is destroyed.
        StoryAdapter(Analytics(), "feeds", FragmentValueHandler(3, this), null, lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeedsFragment.adapter
        }
}
