/*
 * Fills a FirebaseService's two use-case fields from providers on the application component, the
 * only state it keeps.
 */
package app.injection;

import com.bravevan.myapplication.notifications.firebase.FirebaseService;
import notifications.FirebaseServiceInjection;

public final class FirebaseServiceInjector implements FirebaseServiceInjection, zi.a_2 {
  public final ApplicationComponent appComponent;

  public FirebaseServiceInjector(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void injectFirebaseService(FirebaseService service) {
    service.updateAppTokenUseCases = appComponent.updateAppTokenUseCasesProvider.get();
    service.addCustomAlertArticleUseCase = appComponent.addCustomAlertArticleUseCaseProvider.get();
  }
}
