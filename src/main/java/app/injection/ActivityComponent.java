/*
 * Supplies activity-scoped dependencies by holding the application component, the retained
 * component and one state holder, and filling fields of BaseActivity, GalleryActivity and
 * NavActivity from them. Shared objects come from providers on the application component, while
 * banner loaders, state wrappers and navigation helpers are built anew on each inject call. It
 * also hands out view and view-model builders, and it creates an AdItemDaoImpl that carries all
 * three components, passing itself in so the holder can reach createDataSource. a() pairs the key
 * map from c() with a view-model builder.
 */
package app.injection;

import activity.BaseActivity;
import app.ads.banner.BannerAdLoader;
import adview.AdRequest;
import com.bravevan.myapplication.ui.articles.details.gallery.GalleryActivity;
import com.bravevan.myapplication.ui.navigation.NavActivity;
import com.google.common.collect.M_2;
import detail.GetArticleDetailIntentUseCaseImpl;
import feedmapping.FeedArticleMappingUseCaseImpl;
import navigation.NavMapsUseCaseImpl;
import navigation.NavigateFragmentUseCaseImpl;
import recommendation.RecommendationMappingUseCaseImpl;
import state.RemakeStateHolder;
import view.ViewComponentBuilderImpl;
import viewmodel.ViewModelComponentBuilderImpl;

public final class ActivityComponent extends ActivityComponentBase {
  /**
   * Always this instance; h() passes it on as the activity component.
   */
  public final ActivityComponent selfRef;

  public final ApplicationComponent appComponent;

  public final ActivityRetainedComponent module;

  /**
   * One instance for this component, so every injected activity gets its own RemakeStateHolder
   * wrapping this same object.
   */
  public final l.e_2 stateHolder;

  public ActivityComponent(ApplicationComponent appComponent, ActivityRetainedComponent module, l.e_2 stateHolder) {
    this.selfRef = this;
    this.appComponent = appComponent;
    this.module = module;
    this.stateHolder = stateHolder;
  }

  /**
   * Pairs a freshly built key map from c() with a new view-model builder over the same application
   * and retained components, so each call rebuilds the map.
   */
  @Override
  public final vi.a_2.c_2 a() {
    return new vi.a_2.c_2(c(), new ViewModelComponentBuilderImpl(appComponent, module));
  }

  /**
   * Builds a new BannerAdLoader on every call, from the provider's data source and an AdRequest
   * over the application context, so no two callers share a loader object.
   */
  public final BannerAdLoader createDataSource() {
    return new BannerAdLoader(
        appComponent.adDataSourceProvider.get(),
        new AdRequest((MainApplication) appComponent.applicationContextModule.a)
    );
  }

  /**
   * Sets five fields; injectNavActivity repeats these same five assignments before its navigation
   * fields, so a new base dependency has to be added in both places.
   */
  @Override
  public final void injectBaseActivity(BaseActivity activity) {
    activity.openScreenAnalyticsUseCase = appComponent.identitySdkWrapper();
    activity.subEventToRepositoryGameUseCase = appComponent.isUserSubscribedUseCase();
    // A new wrapper per activity around the one stateHolder this component owns.
    activity.remakeStateHolder = new RemakeStateHolder(stateHolder);
    activity.repository = createDataSource();
    activity.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
  }

  /**
   * GalleryActivity receives only the remote config, none of the base-activity fields.
   */
  @Override
  public final void injectGalleryActivity(GalleryActivity activity) {
    activity.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
  }

  @Override
  public final void injectNavActivity(NavActivity activity) {
    activity.openScreenAnalyticsUseCase = appComponent.identitySdkWrapper();
    activity.subEventToRepositoryGameUseCase = appComponent.isUserSubscribedUseCase();
    activity.remakeStateHolder = new RemakeStateHolder(stateHolder);
    activity.repository = createDataSource();
    activity.remoteConfigUseCase = appComponent.remoteConfigProvider.get();
    activity.navigationState = appComponent.navigationStateProvider.get();
    // Assembled from eight collaborators; the navigation repository provider is asked twice, once
    // for the article-detail intent mapper and once for the recommendation mapper.
    activity.fragmentNavigationUseCase = new NavigateFragmentUseCaseImpl(
          (MainApplication) appComponent.applicationContextModule.a,
          new GetArticleDetailIntentUseCaseImpl(appComponent.navigationRepositoryProvider.get()),
          new RecommendationMappingUseCaseImpl(appComponent.navigationRepositoryProvider.get()),
          appComponent.reviewManagerProvider.get(),
          new FeedArticleMappingUseCaseImpl(),
          appComponent.feedRepository(),
          appComponent.identitySdkWrapper(),
          new NavMapsUseCaseImpl());
  }

  @Override
  public final Ai.c_2 c() {
    // 35 is the exact number of keys added below; it is passed here and again as the builder's
    // expected size, so both must change with the key list.
    Da.b.i(35, "expectedSize");
    com.google.common.collect.v_2.a_2 builder = new com.google.common.collect.v_2.a_2<>(35);
    // Every key maps to this same TRUE value, so only the set of keys distinguishes entries.
    Boolean allowed = Boolean.TRUE;
    builder.b("N7.f", allowed);
    builder.b("d8.c", allowed);
    builder.b("J7.j", allowed);
    builder.b("j8.i", allowed);
    builder.b("O7.e", allowed);
    builder.b("d8.h", allowed);
    builder.b("d8.m", allowed);
    builder.b("W7.b", allowed);
    builder.b("R7.a", allowed);
    builder.b("R7.c", allowed);
    builder.b("R7.k", allowed);
    builder.b("M7.r", allowed);
    builder.b("b7.m", allowed);
    builder.b("t7.b", allowed);
    builder.b("d8.t", allowed);
    builder.b("a8.g", allowed);
    builder.b("R7.u", allowed);
    builder.b("U7.j", allowed);
    builder.b("b8.b", allowed);
    builder.b("d8.D", allowed);
    builder.b("K7.i", allowed);
    builder.b("i7.c", allowed);
    builder.b("D7.h", allowed);
    builder.b("com.bravevan.myapplication.ui.articles.feeds.search.b", allowed);
    builder.b("g8.u", allowed);
    builder.b("v7.g", allowed);
    builder.b("Z6.v", allowed);
    builder.b("e8.p", allowed);
    builder.b("S7.d", allowed);
    builder.b("k8.t", allowed);
    builder.b("R7.A", allowed);
    builder.b("e7.F", allowed);
    builder.b("L7.l", allowed);
    builder.b("L7.q", allowed);
    builder.b("m8.e", allowed);
    M_2 keys = builder.a();
    return new Ai.c_2<>(keys);
  }

  /**
   * The returned builder has only its application component set.
   */
  @Override
  public final ViewComponentBuilderImpl f() {
    ViewComponentBuilderImpl builder = new ViewComponentBuilderImpl();
    builder.applicationComponent = appComponent;
    return builder;
  }

  @Override
  public final ViewModelComponentBuilderImpl g() {
    return new ViewModelComponentBuilderImpl(appComponent, module);
  }

  /**
   * Uses the three-component AdItemDaoImpl constructor, which stores the application, retained and
   * activity components in its three Object fields.
   */
  @Override
  public final AdItemDaoImpl h() {
    return new AdItemDaoImpl(appComponent, module, selfRef);
  }
}
