/*
 * Fills the two loader fields of a banner view from the application component: bannerLoader
 * directly, and adLoader as a new AdUnitTargeting built from the application context, a new
 * Il.i_2(4), a second bannerLoader() call and the identity wrapper.
 */
package app.injection;

import app.ads.banner.AdUnitTargeting;
import adview.PubMaticBannerView;
import adview.PubMaticBannerViewInjection;

public final class WorkerInjector implements PubMaticBannerViewInjection, zi.a_2 {
  public final ApplicationComponent appComponent;

  public WorkerInjector(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void injectWorker(PubMaticBannerView view) {
    view.bannerLoader = appComponent.bannerLoader();
    view.adLoader = new AdUnitTargeting(
          (MainApplication) appComponent.applicationContextModule.a,
          new Il.i_2(4),
          appComponent.bannerLoader(),
          appComponent.identitySdkWrapper()
        );
  }
}
