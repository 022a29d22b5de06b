/*
 * Dispatches one of seven UI actions chosen by kind, casting the held target and the incoming
 * value to the types that branch expects. Kinds 0 to 5 each cover one screen or view, and any
 * other kind opens the settings confirmation dialog. A mismatched target or value fails at its
 * cast with ClassCastException, before that branch has any side effect. Only kind 1 returns
 * something other than Unit, a restored NavHostController. The settings dialog uses DialogHandler
 * kind 2 as its positive action, and that action dismisses the dialog.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import androidx.navigation.NavHostController
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.payment.PromoFragment
import com.bravevan.myapplication.ui.setting.SettingsFragment
import dialogext.DialogBinder
import dialogs.AppDialog
import listeners.PromoClickListener
import navigation.ArticleFragment
import navutil.FragmentNavigation
import promo.PromoState
import routes.DestinationRoute
import spans.ClickableSpanForSignIn
import story.StoryFragment

/**
 * Target and kind are fixed at construction, so each instance always runs the same branch.
 */
class ClickHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // The loading dialog is dismissed before navigation, and the tag is passed as the only
            // element of the array.
            0 -> {
                val tag = value as String
                val debugFragment = target as DebugFragment
                debugFragment.loadingDialog.dismiss()
                FragmentNavigation
                    .navigator(debugFragment)
                    .openStories(0, "undefined", null, false, arrayOf(tag))
                Unit
            }
            1 -> {
                val bundle = value as Bundle?
                val controller = NavHostController(target as Context)
                // The controller is returned to the caller after restoreState is applied. The bundle may be
                // null.
                controller.restoreState(bundle)
                controller
            }
            2 -> {
                value as Unit?
                FragmentNavigation.navigator(target as StoryFragment).router()
                    .navigate(DestinationRoute("GIFT"))
                Unit
            }
            3 -> {
                // value must be a non-null Int resource id, because the cast to Int fails on null.
                val iconRes = value as Int
                (target as ImageView).setImageResource(iconRes)
                Unit
            }
            4 -> {
                val link = value as String
                (target as ArticleFragment).handleLink(link)
                Unit
            }
            5 -> {
                val state = value as PromoState
                val fragment = target as PromoFragment
                fragment.binding.premiumFeaturesListView.setText(state.premiumFeatures)
                fragment.binding.premiumAdFreeDesc.setText(state.premiumAdFreeDesc)
                fragment.binding.premiumUnlimitedAccess.setText(state.premiumUnlimitedAccess)
                fragment.binding.subscriptionItemDescription.setText(state.subscriptionItemDescription)
                // tvSubsPlan is left untouched when reAuth is null, while the four fields above
                // are always overwritten.
                val reAuth = state.reAuth
                if (reAuth != null) {
                    val compat = Html.fromHtml(reAuth, Html.FROM_HTML_MODE_COMPACT)
                    fragment.binding.tvSubsPlan.setText(compat)

                    val tvStart = compat.indexOf("sign in")
                    // The span covers exactly the seven characters of "sign in". For "Already
                    // paid? sign in now", tvStart is 14, tvEnd is 21 and the length is 25, so the
                    // span is set. A match at index 0, no match (-1), or a match ending on the
                    // last character goes to the else branch.
                    val tvEnd = tvStart + 7
                    if (tvStart > 0 && tvStart < compat.length && tvEnd > 0 && tvEnd < compat.length) {
                        val tvSubs = fragment.binding.tvSubsPlan
                        // The offsets were measured on compat, which is the text just set on
                        // tvSubs, so they line up with this copy.
                        val spannable = SpannableString(tvSubs.text)
                        spannable.setSpan(
                            ClickableSpanForSignIn(tvSubs, fragment),
                            tvStart,
                            tvEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        tvSubs.setText(spannable)
                        // LinkMovementMethod lets the ClickableSpan receive taps, and the
                        // transparent highlight hides the tap highlight.
                        tvSubs.movementMethod = LinkMovementMethod.getInstance()
                        tvSubs.setHighlightColor(Color.TRANSPARENT)
                    } else {
                        // In this case the whole text view becomes clickable instead of just the
                        // phrase.
                        fragment.binding.tvSubsPlan.setOnClickListener(PromoClickListener(fragment, 1))
                    }
                }
                Unit
            }
            else -> {
                value as Unit
                val settingsFragment = target as SettingsFragment
                // The view model is told first, then the dialog is built and tied to the
                // fragment's lifecycle through DialogBinder, and only then shown.
                settingsFragment.viewModel().onDialogRequested()
                val title = settingsFragment.requireContext().getString(R.string.settings_confirm_title)
                val message = settingsFragment.requireContext().getString(R.string.settings_confirm_message)
                val alertDialogBuilder = AppDialog(settingsFragment.requireContext())
                AppDialog.setTitle(alertDialogBuilder, title)
                AppDialog.setMessage(alertDialogBuilder, message)
                AppDialog.setPositiveAction(
                    alertDialogBuilder,
                    DialogHandler(alertDialogBuilder, 2),
                    2,
                )
                DialogBinder.bindToLifecycle(alertDialogBuilder, settingsFragment)
                alertDialogBuilder.show()
                Unit
            }
        }
    }
}
