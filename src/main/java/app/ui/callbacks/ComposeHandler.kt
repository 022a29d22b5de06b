/*
 * Runs one of five small UI callbacks chosen by kind, casting the target per branch. The callbacks
 * are a debug error toast, setting Compose content for a debug subscription list, clearing Nativo
 * ads from a layout, dismissing a dialog, and toggling a survey indicator. Kinds 2 and 3 do the
 * same as DialogHandler kinds 1 and 2, and every branch returns Unit.
 */
package app.ui.callbacks

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.debug.payment.DebugSubscriptionItemListFragment
import com.bravevan.myapplication.ui.survey.SurveyFragment
import dialogs.AppDialog
import net.nativo.sdk.NativoSDK

class ComposeHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value as Unit
                val debugFragment = target as DebugFragment
                // The loading dialog is dismissed first. FragmentValueHandler takes this path when
                // the typed text is not a URL.
                debugFragment.loadingDialog.dismiss()
                Toast.makeText(
                    debugFragment.requireContext(),
                    "having trouble extracting arc id, would you mind double check the link! Thanks :)",
                    Toast.LENGTH_LONG,
                ).show()
                Unit
            }
            1 -> {
                // The list may be null and is handed unchanged to ItemListContent, which becomes
                // the Compose content of composeView.
                val list = value as List<*>?
                val debugList = target as DebugSubscriptionItemListFragment
                val composeView = debugList.binding.composeView
                val content = DebugSubscriptionItemListFragment.ItemListContent(list, debugList)
                composeView.setContent(composableLambdaInstance(-789862664, true, content) as @Composable () -> Unit)
                Unit
            }
            2 -> {
                val layout = value as FrameLayout
                NativoSDK.clearAds(target as String?, layout)
                Unit
            }
            3 -> {
                // value must be an AppDialog but is not used, because only the target dialog is
                // dismissed.
                value as AppDialog
                (target as AppDialog).dismiss()
                Unit
            }
            else -> {
                val show = value as Boolean
                val surveyFragment = target as SurveyFragment
                // false sets INVISIBLE rather than GONE, so the indicator keeps its space and
                // the layout does not shift.
                if (show) {
                    surveyFragment.binding.indicator.setVisibility(View.VISIBLE)
                } else {
                    surveyFragment.binding.indicator.setVisibility(View.INVISIBLE)
                }
                Unit
            }
        }
    }
}
