/*
 * Injects fragments and bottom sheets: each inject method assigns fields on the given fragment
 * from providers on the application component, and from the activity component wherever a banner
 * loader is needed. createDataSource on the activity component and createBundleHelper here build
 * new objects on every call, so two fragments never share a loader or a bundle helper. a()
 * delegates to the activity component, so fragments get the same kind of key map and view-model
 * builder as their activity. Several targets receive only the remote config.
 */
package app.injection;

import basefragment.BaseFragment;
import bottomsheet.BottomSheetFragment;
import bundle.BundleHelper;
import com.bravevan.myapplication.compose.articles.feeds.FeedsParentFragment;
import com.bravevan.myapplication.compose.articles.home.HomeFragment;
import com.bravevan.myapplication.compose.articles.topstories.TopStoriesParentFragment;
import com.bravevan.myapplication.compose.puzzles.PuzzlesFragment;
import com.bravevan.myapplication.ui.articles.details.gift.NoMoreGiftFragment;
import com.bravevan.myapplication.ui.articles.details.swipe.StoriesDetailsFragment;
import com.bravevan.myapplication.ui.articles.feeds.FeedsFragment;
import com.bravevan.myapplication.ui.articles.feeds.readitlater.ReadItLaterFragment;
import com.bravevan.myapplication.ui.articles.feeds.search.SearchFragment;
import com.bravevan.myapplication.ui.articles.home.XmlHomeFragment;
import com.bravevan.myapplication.ui.auth0.Auth0Fragment;
import com.bravevan.myapplication.ui.campaign.notification.NotificationCampaignFragment;
import com.bravevan.myapplication.ui.campaign.trial.TrialBottomSheetFragment;
import com.bravevan.myapplication.ui.campaign.trial.TrialCounterBottomSheetFragment;
import com.bravevan.myapplication.ui.debug.DebugFragment;
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateFragment;
import com.bravevan.myapplication.ui.debug.fragments.OpenAnalyticsFragment;
import com.bravevan.myapplication.ui.interest.InterestFragment;
import com.bravevan.myapplication.ui.login.LoginScreenFragment;
import com.bravevan.myapplication.ui.payment.PromoFragment;
import com.bravevan.myapplication.ui.payment.SubscribeFragment;
import com.bravevan.myapplication.ui.setting.SettingsFragment;
import com.bravevan.myapplication.ui.survey.SurveyFragment;
import com.bravevan.myapplication.ui.survey.SurveyIntroFragment;
import com.bravevan.myapplication.ui.survey.SurveyOutroFragment;
import com.bravevan.myapplication.ui.webview.WebViewFragment;
import config.RemoteConfigUseCase;
import generic.GenericFragment;
import update.UpdateUseCaseImpl;

public final class FragmentComponent extends AppComponentBase {
  public final ApplicationComponent appComponent;

  /**
   * Source of createDataSource and a(); every fragment injected through this component draws
   * loaders from the same activity component.
   */
  public final ActivityComponent activityComponent;

  public FragmentComponent(ApplicationComponent appComponent, ActivityRetainedComponent module,
      ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  /**
   * Each call still rebuilds the key map and builder inside the activity component.
   */
  @Override
  public final vi.a_2.c_2 a() {
    return activityComponent.a();
  }

  @Override
  public final void injectAffiliateFragment(AffiliateFragment fragment) {
    fragment.feedRepository = appComponent.feedRepository();
  }

  @Override
  public final void injectAuth0Fragment(Auth0Fragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.sharedPreferencesClient = appComponent.sharedPreferencesClientProvider.get();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
  }

  /**
   * remakeStateHolder here comes from the app UI state data store provider, unlike activities,
   * which get a RemakeStateHolder wrapping the activity's state holder.
   */
  @Override
  public final void injectBaseFragment(BaseFragment fragment) {
    fragment.remakeStateHolder = appComponent.appUiStateDataStoreProvider.get();
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.openScreenAnalyticsUseCase = appComponent.identitySdkWrapper();
    // createBundleHelper builds its own loader too, so a BaseFragment ends up with two separate
    // banner loaders: one in repository and one inside bundleHelper.
    fragment.repository = activityComponent.createDataSource();
    fragment.bundleHelper = createBundleHelper();
    fragment.subEventToRepositoryGameUseCase = appComponent.isUserSubscribedUseCase();
    fragment.surveyRepository = appComponent.surveyRepositoryProvider.get();
  }

  /**
   * Bottom sheets get only the remote config and the shared-preferences client.
   */
  @Override
  public final void injectBottomSheet(BottomSheetFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.sharedPreferencesClient = appComponent.sharedPreferencesClientProvider.get();
  }

  @Override
  public final void injectDebugFragment(DebugFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.prefClient = appComponent.sharedPreferencesClientProvider.get();
    fragment.feedRepository = appComponent.feedRepository();
    fragment.identitySdkWrapper = appComponent.identitySdkWrapper();
    fragment.surveyRepository = appComponent.surveyRepositoryProvider.get();
    // Created directly for each injection, without a provider.
    fragment.updateUseCase = new UpdateUseCaseImpl();
  }

  @Override
  public final void injectFeedsFragment(FeedsFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
    appComponent.identitySdkWrapper();
    appComponent.isUserSubscribedUseCase();
    fragment.bundleHelper = createBundleHelper();
    fragment.repository = activityComponent.createDataSource();
  }

  /**
   * getUserRecommendationsUseCase is filled from identitySdkWrapper(), the same source the home,
   * read-it-later and top-stories fragments use.
   */
  @Override
  public final void injectFeedsParentFragment(FeedsParentFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
    fragment.getUserRecommendationsUseCase = appComponent.identitySdkWrapper();
    fragment.bundleHelper = createBundleHelper();
    fragment.repository = activityComponent.createDataSource();
    fragment.isUserSubscribedUsecase = appComponent.isUserSubscribedUseCase();
  }

  @Override
  public final void injectGenericFragment(GenericFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    appComponent.identitySdkWrapper();
    fragment.repository = activityComponent.createDataSource();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
    createBundleHelper();
    fragment.isUserSubscribedUsecase = appComponent.isUserSubscribedUseCase();
  }

  /**
   * Same six fields as FeedsParentFragment, assigned in a different order; nothing here depends on
   * that order.
   */
  @Override
  public final void injectHomeFragment(HomeFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.getUserRecommendationsUseCase = appComponent.identitySdkWrapper();
    fragment.repository = activityComponent.createDataSource();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
    fragment.bundleHelper = createBundleHelper();
    fragment.isUserSubscribedUsecase = appComponent.isUserSubscribedUseCase();
  }

  /**
   * bundleHelper and repository each hold their own loader, since both come from separate
   * createDataSource calls.
   */
  @Override
  public final void injectInterestFragment(InterestFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    appComponent.identitySdkWrapper();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
    fragment.bundleHelper = createBundleHelper();
    fragment.repository = activityComponent.createDataSource();
  }

  @Override
  public final void injectLoginScreenFragment(LoginScreenFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
  }

  @Override
  public final void injectNoMoreGiftFragment(NoMoreGiftFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
  }

  @Override
  public final void injectNotificationCampaignFragment(NotificationCampaignFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    appComponent.feedRepository();
  }

  @Override
  public final void injectOpenAnalyticsFragment(OpenAnalyticsFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
  }

  @Override
  public final void injectPromoFragment(PromoFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.sharedPreferencesClient = appComponent.sharedPreferencesClientProvider.get();
  }

  @Override
  public final void injectPuzzlesFragment(PuzzlesFragment fragment) {
    fragment.getUserRecommendationsUseCase = appComponent.feedRepository();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.identitySdkWrapper = appComponent.identitySdkWrapper();
    fragment.isUserSubscribedUsecase = activityComponent.createDataSource();
    fragment.subEventToRepositoryGameUseCase = appComponent.isUserSubscribedUseCase();
  }

  @Override
  public final void injectReadItLaterFragment(ReadItLaterFragment fragment) {
    fragment.getUserRecommendationsUseCase = appComponent.identitySdkWrapper();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.bundleHelper = createBundleHelper();
    fragment.repository = activityComponent.createDataSource();
  }

  @Override
  public final void injectSearchFragment(SearchFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    appComponent.identitySdkWrapper();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
    fragment.repository = activityComponent.createDataSource();
    fragment.bundleHelper = createBundleHelper();
  }

  /**
   * sharedPreferencesClient comes from settingsPreferencesProvider here, not from the
   * sharedPreferencesClientProvider used by the Auth0, bottom-sheet, promo, subscribe and trial
   * fragments.
   */
  @Override
  public final void injectSettingsFragment(SettingsFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.feedRepository = appComponent.feedRepository();
    fragment.sharedPreferencesClient = appComponent.settingsPreferencesProvider.get();
  }

  @Override
  public final void injectStoriesDetailsFragment(StoriesDetailsFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
  }

  @Override
  public final void injectSubscribeFragment(SubscribeFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.sharedPreferencesClient = appComponent.sharedPreferencesClientProvider.get();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
  }

  @Override
  public final void injectSurveyFragment(SurveyFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    appComponent.feedRepository();
  }

  @Override
  public final void injectSurveyIntroFragment(SurveyIntroFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    appComponent.feedRepository();
  }

  @Override
  public final void injectSurveyOutroFragment(SurveyOutroFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    appComponent.feedRepository();
  }

  /**
   * Unlike the feeds parent, no repository or subscription use case is assigned.
   */
  @Override
  public final void injectTopStoriesParentFragment(TopStoriesParentFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
    fragment.getUserRecommendationsUseCase = appComponent.identitySdkWrapper();
    fragment.bundleHelper = createBundleHelper();
  }

  @Override
  public final void injectTrialBottomSheetFragment(TrialBottomSheetFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.sharedPreferencesClient = appComponent.sharedPreferencesClientProvider.get();
    appComponent.feedRepository();
  }

  @Override
  public final void injectTrialCounterBottomSheetFragment(TrialCounterBottomSheetFragment fragment) {
    fragment.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    appComponent.feedRepository();
  }

  /**
   * Unlike most targets here, WebViewFragment receives no remote config.
   */
  @Override
  public final void injectWebViewFragment(WebViewFragment fragment) {
    fragment.identitySdkWrapper = appComponent.identitySdkWrapper();
    fragment.surveyRepository = appComponent.surveyRepositoryProvider.get();
  }

  @Override
  public final void injectXmlHomeFragment(XmlHomeFragment fragment) {
    RemoteConfigUseCase remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    fragment.getUserRecommendationsUseCase = appComponent.identitySdkWrapper();
    fragment.appUiStateDataStoreUseCase = appComponent.appUiStateDataStoreProvider.get();
    createBundleHelper();
  }

  /**
   * Each call builds a new helper over the identity wrapper, a new banner loader from the activity
   * component and the shared-preferences client.
   */
  public final BundleHelper createBundleHelper() {
    return new BundleHelper(
        appComponent.identitySdkWrapper(),
        activityComponent.createDataSource(),
        appComponent.sharedPreferencesClientProvider.get()
    );
  }
}
